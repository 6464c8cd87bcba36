/*
 * Shows a category's dishes as recycler_home_item rows with name, description and picture, and
 * turns a tap into navigation. The click handler builds a Dish_Fragments from the tapped
 * Sub_Category and the category name. It then replaces the activity's container with that fragment
 * on the back stack, so Back returns to this list.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.fragments.Dish_Fragments;

import java.util.ArrayList;

/**
 * Lists the dishes of one category. Tapping one opens its Dish_Fragments, titled with the
 * category's name. The Context must be an AppCompatActivity.
 */
public class Dishes_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private ArrayList<Sub_Category> dishes;
    /**
     * Passed unchanged to every Dish_Fragments opened from this list.
     */
    String parent_name;
    String lang;
    Typeface typeface;

    public Dishes_Adapter(Context mContext, ArrayList<Sub_Category> dishes, String parent_name) {
        this.dishes = dishes;
        this.mContext = mContext;
        this.parent_name = parent_name;
        // The font is chosen once from the stored language; for a language other than "en" or
        // "ar", typeface stays null.
        lang = SharedPrefManager.getInstance(mContext).getLang();
        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (lang.equals("ar")) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/GE SS Two Light.otf");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_home_item, parent, false);
        return new Dishes_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Name and description are set on every bind, so a recycled row always shows its current
        // dish.
        Sub_Category dish = dishes.get(position);
        ((MyViewHolder) holder).name.setText(dish.getSub_category_name());
        ((MyViewHolder) holder).name.setTypeface(typeface);
        ((MyViewHolder) holder).desc.setText(dish.getSub_category_desc());
        ((MyViewHolder) holder).desc.setTypeface(typeface);
        // Glide shows the logo when the dish image cannot be loaded.
        Glide.with(mContext).load(dish.getSub_category_image_name()).error(R.drawable.logo).into(((MyViewHolder) holder).image);
    }

    @Override
    public int getItemCount() {
        return dishes.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        TextView name, desc;
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.name);
            desc = this.view.findViewById(R.id.desc);
            image = this.view.findViewById(R.id.image);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dish is looked up by its position at tap time. The cast needs the
                    // adapter's Context to be an AppCompatActivity, and the back-stack entry lets
                    // Back pop the dish and show this list again.
                    Dish_Fragments dish_fragments = Dish_Fragments.newInstance(dishes.get(getLayoutPosition()), parent_name);
                    ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.container, dish_fragments).addToBackStack("xyz").commit();
                }
            });
        }
    }
}
