/*
 * Lists parent categories on the home screen with a name, description and image, and opens a
 * Meat_Chicken fragment when a row is tapped. The constructor picks a font from the saved
 * language, onBindViewHolder fills each row from its Parent_Category, and the click handler in
 * MyViewHolder passes the whole category list plus the tapped index to the new fragment through a
 * Bundle. The list given to the constructor is the same one that is displayed and passed on.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.youmna.arena.Beans.Parent_Category;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.fragments.Meat_Chicken;

import java.util.ArrayList;

public class Recycler_Home_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private ArrayList<Parent_Category> dishes;
    String lang;
    Typeface typeface;
    public Recycler_Home_Adapter(Context mContext, ArrayList<Parent_Category> dishes){
        this.dishes = dishes;
        this.mContext = mContext;
        lang = SharedPrefManager.getInstance(mContext).getLang();
        // Only "en" and "ar" pick a font; any other language value leaves typeface null.
        if(lang.equals("en")){
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if(lang.equals("ar")){
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/GE SS Two Light.otf");

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_home_item, parent, false);
        return new Recycler_Home_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Parent_Category dish = dishes.get(position);

        if (dish.getParent_categorey_name()   != null) {
            ((MyViewHolder) holder).name.setText(dish.getParent_categorey_name());
            ((MyViewHolder) holder).name.setTypeface(typeface);
        }
        if (dish.getParent_categorey_desc()   != null) {
            ((MyViewHolder) holder).desc.setText(dish.getParent_categorey_desc());
            ((MyViewHolder) holder).desc.setTypeface(typeface);
        }

        // Glide loads the image asynchronously into the row's ImageView; a null image leaves the
        // view untouched.
        if (dish.getParent_categorey_image() != null) {
            Glide.with(mContext).load(dish.getParent_categorey_image()).into(((MyViewHolder) holder).image);
        }
    }


    @Override
    public int getItemCount() {
        return dishes.size();
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;

        private final TextView name;
        private final TextView desc;
        private final ImageView image;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.name);
            desc = this.view.findViewById(R.id.desc);
            image = this.view.findViewById(R.id.image);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context given to the constructor must be an AppCompatActivity, since
                    // this cast fails for any other context.
                    FragmentManager manager = ((AppCompatActivity) mContext).getSupportFragmentManager();
                    Fragment myFragment = new Meat_Chicken();

                    Bundle bundle = new Bundle();
                    // The full list goes under "cat" and the tapped index under "pos", so the
                    // fragment can read both from the same arguments Bundle.
                    bundle.putParcelableArrayList("cat", dishes);
                    bundle.putInt("pos", getLayoutPosition());
                    myFragment.setArguments(bundle);

                    // add places the fragment over the existing content of R.id.container rather
                    // than replacing it, and the back stack entry lets Back remove it again.
                    manager.beginTransaction().add(R.id.container, myFragment).addToBackStack("xyz").commit();
                }
            });
        }
    }
}
