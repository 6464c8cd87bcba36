/*
 * Lists the reviews passed in the fragment's arguments under "reviews". It inflates the fragment
 * layout, then for each Review it inflates one review_item row, fills in the client name, the
 * rating and the comment, and appends the row to the reviews LinearLayout.
 */
package com.example.youmna.arena.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.youmna.arena.Beans.Review;
import com.example.youmna.arena.R;

import java.util.ArrayList;

/**
 * All the reviews of a dish ("reviews"): the client's name, rating and comment of each.
 */
public class Reviews extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reviews, container, false);
        LinearLayout list = view.findViewById(R.id.reviews);
        // The caller must set arguments that hold a list under "reviews" before the view is
        // created. An empty list leaves the container with no rows.
        ArrayList<Review> reviews = getArguments().getParcelableArrayList("reviews");
        for (Review review : reviews) {
            // Passing list as the parent with attachToRoot false gives the row LinearLayout layout
            // params, and addView below then attaches it exactly once.
            View item = inflater.inflate(R.layout.review_item, list, false);
            ((TextView) item.findViewById(R.id.username)).setText(review.getClient_name());
            ((RatingBar) item.findViewById(R.id.userrate)).setRating(review.getRate());
            ((TextView) item.findViewById(R.id.usercomment)).setText(review.getComment());
            list.addView(item);
        }
        return view;
    }
}
