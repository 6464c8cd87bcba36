/*
 * Displays one pager page's image, loaded by Glide from the "image_link" argument; the arguments
 * must be set, because they are read without a check.
 */
package com.example.youmna.arena.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youmna.arena.R;

/**
 * One page of a photo pager: the image whose link arrives as "image_link", the logo when it
 * fails to load.
 */
public class Dish_photos extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dish_photos, container, false);
        ImageView image = view.findViewById(R.id.image);
        // Glide.with(this) binds the load to this fragment's lifecycle. The logo serves as the
        // placeholder while loading as well as the error image.
        Glide.with(this).load(getArguments().getString("image_link"))
                .apply(new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo))
                .into(image);
        return view;
    }
}
