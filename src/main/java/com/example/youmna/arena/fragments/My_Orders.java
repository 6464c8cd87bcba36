/*
 * Hosts the orders screen. It sets the toolbar title through MainActivity and puts the pages of
 * last_order_tabs_adapter into a pager with a tab strip. The tab pages are child fragments, so
 * they belong to this fragment and are rebuilt with its view.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.R;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.last_order_tabs_adapter;
import com.google.android.material.tabs.TabLayout;

/** The client's orders in two tabs: the current order and the past ones. */
public class My_Orders extends Fragment {
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_orders, container, false);
        context = getContext();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The cart count may just have gone back to 0, so the toolbar's cart layout is chosen again.
        ((MainActivity) activity).showToolbar(getResources().getString(R.string.my_orders));
        ViewPager viewPager = view.findViewById(R.id.orders_pager);
        // The child fragment manager keeps the tab pages tied to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new last_order_tabs_adapter(context, getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.orders_tabs)).setupWithViewPager(viewPager);
        return view;
    }
}
