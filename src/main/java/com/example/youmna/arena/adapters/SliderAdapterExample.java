/*
 * Feeds an auto image slider with sub-category banners and turns a tap on a banner into a fragment
 * screen. Each page loads its slider image with Glide and falls back to the app logo if the load
 * fails. The click handler reacts only when the item's type is "1". It then matches the
 * sub-category id against a fixed set of ids to choose which meal fragment to open. Any other id
 * opens the generic dish screen. Every branch replaces the content of R.id.container and adds the
 * transaction to the back stack, so Back returns to the slider's screen.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.R;
import com.example.youmna.arena.fragments.BuildYourMeal;
import com.example.youmna.arena.fragments.Dish_Fragments;
import com.example.youmna.arena.fragments.PartyMeal;
import com.example.youmna.arena.fragments.Summer_Meal;
import com.example.youmna.arena.fragments.Twins_Meal;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {
    private Context context;
    AppCompatActivity activity;
    /**
     * The empty list set here is always overwritten by the constructor's argument, so the adapter
     * shows exactly the caller's list.
     */
    private ArrayList<Sub_Category> mSliderItems = new ArrayList<>();
    FragmentManager fragmentManager;
    /**
     * The context must be an AppCompatActivity, because the cast below throws otherwise; the
     * adapter needs that activity's support FragmentManager to switch screens.
     */
    public SliderAdapterExample(Context context, ArrayList<Sub_Category> mSliderItems) {
        this.context = context;
        this.mSliderItems = mSliderItems;
        activity = (AppCompatActivity) context;
        fragmentManager = activity.getSupportFragmentManager();
        notifyDataSetChanged();
    }



    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflating with a null parent means the layout's root layout parameters are not applied;
        // the slider library sizes the page itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, null);
        return new SliderAdapterVH(view);
    }


    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        final Sub_Category sliderItem = mSliderItems.get(position);


        // The error drawable covers failed or invalid loads, such as a bad URL, by showing the
        // logo in place of the banner.
        Glide.with(context)
                .load(sliderItem.getSlider_image())
                .apply(new RequestOptions().error(context.getResources().getDrawable(R.drawable.logo)))
                .into(viewHolder.imageViewBackground);



        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with a null type or a type other than "1" do nothing on tap; they act as
                // image-only banners.
                if (sliderItem.getType()!=null)
                {
                    if (sliderItem.getType().equals("1"))
                    {
                        // Ids are compared as strings, so each must match exactly; for example
                        // "0108" would not match "108" and would fall through to the generic dish
                        // screen.
                        if (sliderItem.getSub_category_id().equals("108"))
                        {
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            // The third argument is a mode label passed to the fragment;
                            // Summer_Meal is opened here with "summer", for id "111" with
                            // "slider", and for id "101023" with "Big_Double".
                            Summer_Meal summer_meal = Summer_Meal.newInstance(sliderItem,sliderItem.getSub_category_name(),"summer");
                            // Every branch uses the same back stack name "xyz", so a back-stack
                            // pop by that name is not tied to any single screen.
                            fragmentManager.beginTransaction().replace(R.id.container, summer_meal).addToBackStack("xyz").commit();
                        }
                        else if (sliderItem.getSub_category_id().equals("101136"))
                        {
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            BuildYourMeal buildYourMeal = BuildYourMeal.newInstance(sliderItem,sliderItem.getSub_category_name());
                            fragmentManager.beginTransaction().replace(R.id.container, buildYourMeal).addToBackStack("xyz").commit();

                        }
                        else if (sliderItem.getSub_category_id().equals("101089"))
                        {
                            // Logs the id under the tag "Fragmentt" before the party screen opens.
                            Log.d("Fragmentt",sliderItem.getSub_category_id());
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            PartyMeal meal = PartyMeal.newInstance(sliderItem,sliderItem.getSub_category_name(),"party");
                            fragmentManager.beginTransaction().replace(R.id.container, meal).addToBackStack("xyz").commit();

                        }
                        else if (sliderItem.getSub_category_id().equals("111"))
                        {
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            Summer_Meal summer_meal = Summer_Meal.newInstance(sliderItem,sliderItem.getSub_category_name(),"slider");
                            fragmentManager.beginTransaction().replace(R.id.container, summer_meal).addToBackStack("xyz").commit();
                        }
                        else if (sliderItem.getSub_category_id().equals("112"))
                        {
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            // Twins_Meal serves two ids and is told them apart only by its label,
                            // "twins" here and "double" for id "113".
                            Twins_Meal twins_meal = Twins_Meal.newInstance(sliderItem,sliderItem.getSub_category_name(),"twins");
                            fragmentManager.beginTransaction().replace(R.id.container, twins_meal).addToBackStack("xyz").commit();

                        }
                        else if (sliderItem.getSub_category_id().equals("113"))
                        {
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            Twins_Meal twins_meal = Twins_Meal.newInstance(sliderItem,sliderItem.getSub_category_name(),"double");
                            fragmentManager.beginTransaction().replace(R.id.container, twins_meal).addToBackStack("xyz").commit();

                        }
                        else if (sliderItem.getSub_category_id().equals("101023"))
                        {
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            Summer_Meal summer_meal = Summer_Meal.newInstance(sliderItem,sliderItem.getSub_category_name(),"Big_Double");
                            fragmentManager.beginTransaction().replace(R.id.container, summer_meal).addToBackStack("xyz").commit();
                        }
                        else {
                            // The catch-all for type "1" items whose id is not in the list above,
                            // using the generic dish screen with the sub-category name.
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            Dish_Fragments dish_fragments = Dish_Fragments.newInstance(sliderItem, sliderItem.getSub_category_name());
                            fragmentManager.beginTransaction().replace(R.id.container, dish_fragments).addToBackStack("xyz").commit();
                        }
                    }
                }
            }
        });
    }

    /**
     * The page count follows the list's current size, so the slider shows one page per
     * sub-category.
     */
    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Keeps its own itemView reference next to the banner image view, and onBindViewHolder uses
     * that reference to attach the tap handler.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView imageViewBackground;
        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.image);
            this.itemView = itemView;
        }
    }
}
