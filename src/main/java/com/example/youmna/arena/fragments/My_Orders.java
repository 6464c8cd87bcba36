package com.example.youmna.arena.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.adapters.last_order_tabs_adapter;
import com.google.android.material.tabs.TabLayout;

/** The client's orders in two tabs: the current order and the past ones. */
public class My_Orders extends Fragment {
    Toolbar toolbar;
    RelativeLayout no, yes;
    TextView title, num;
    ImageView cart;
    Typeface typeface;
    String lang;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_orders, container, false);
        context = getContext();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        lang = SharedPrefManager.getInstance(context).getLang();
        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (lang.equals("ar")) {
            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/GE SS Two Light.otf");
        }
        // The cart count may just have gone back to 0, so the toolbar's cart layout is chosen again.
        no = (RelativeLayout) toolbar.findViewById(R.id.no_cart);
        yes = (RelativeLayout) toolbar.findViewById(R.id.yes_cart);
        num = (TextView) toolbar.getRootView().findViewById(R.id.num);
        ((ImageButton) toolbar.findViewById(R.id.comment)).setVisibility(View.GONE);
        ((ImageButton) toolbar.findViewById(R.id.back)).setVisibility(View.VISIBLE);
        if (SharedPrefManager.getInstance(context).get_Cart() > 0) {
            title = (TextView) toolbar.getRootView().findViewById(R.id.toolbar_title);
            cart = (ImageView) toolbar.getRootView().findViewById(R.id.cart);
            no.setVisibility(View.INVISIBLE);
            yes.setVisibility(View.VISIBLE);
            num.setText(String.valueOf(SharedPrefManager.getInstance(context).get_Cart()));
        } else {
            title = (TextView) toolbar.getRootView().findViewById(R.id.toolbar_title1);
            cart = (ImageView) toolbar.getRootView().findViewById(R.id.cart1);
            yes.setVisibility(View.INVISIBLE);
            no.setVisibility(View.VISIBLE);
        }
        title.setTypeface(typeface);
        title.setText(getResources().getString(R.string.my_orders));
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentManager.beginTransaction().replace(R.id.container, new MyCart()).addToBackStack("xyz").commit();
            }
        });
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.orders_pager);
        viewPager.setAdapter(new last_order_tabs_adapter(context, getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.orders_tabs)).setupWithViewPager(viewPager);
        return view;
    }
}
