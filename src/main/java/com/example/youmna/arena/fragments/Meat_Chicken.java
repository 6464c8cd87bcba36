/*
 * Shows a tabbed pager of dishes. onCreate reads the category list and the start position, and
 * onCreateView builds one Dishes page per category, labels each tab with the category's name and
 * opens at pos. Each Dishes page builds its own RecyclerView in code and fills it from the server
 * for its category id. Opening this screen also makes the activity's back view visible.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Parent_Category;
import com.example.youmna.arena.Beans.Sub_Category_Model;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.adapters.Dishes_Adapter;
import com.example.youmna.arena.adapters.Meat_Chick_Tab_Adapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dishes of the parent categories in "cat", one tab each, opened at the tab of "pos". It lies
 * over Home, so the toolbar's back button shows while it is there.
 */
public class Meat_Chicken extends Fragment {
    ArrayList<Parent_Category> cats;
    int pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are required, because getArguments() is read without a null check.
        cats = getArguments().getParcelableArrayList("cat");
        pos = getArguments().getInt("pos");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meat_chicken, container, false);
        getActivity().findViewById(R.id.back).setVisibility(View.VISIBLE);
        // The child fragment manager makes the pages belong to this fragment, so they are created
        // and destroyed with it.
        Meat_Chick_Tab_Adapter adapter = new Meat_Chick_Tab_Adapter(getChildFragmentManager());
        // Pages are added in list order, so tab i shows cats entry i and pos counts from 0 in that
        // order.
        for (int i = 0; i < cats.size(); i++) {
            Dishes dishes = new Dishes();
            Bundle bundle = new Bundle();
            // Each page gets only its own category under the key "cat".
            bundle.putParcelable("cat", cats.get(i));
            dishes.setArguments(bundle);
            adapter.addFrag(dishes, cats.get(i).getParent_categorey_name());
        }
        ViewPager viewPager = view.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        // This is set after setupWithViewPager so the tab strip follows the pager to the starting
        // tab.
        viewPager.setCurrentItem(pos);
        return view;
    }

    /** One tab: the dishes of the category in "cat". */
    public static class Dishes extends Fragment {
        /**
         * Returns a RecyclerView built in code as the page's whole view, with no layout file, and
         * starts the dish request for this page's category.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final Context context = getActivity();
            final Parent_Category cat = getArguments().getParcelable("cat");
            final RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            Api_Service service = Config.getClient().create(Api_Service.class);
            // A request runs on each view creation, so a page whose view the pager rebuilds
            // fetches its dishes again.
            service.get_Dishes(cat.getParent_categorey_id(), SharedPrefManager.getInstance(context).getLang()).enqueue(new Callback<Sub_Category_Model>() {
                public void onResponse(Call<Sub_Category_Model> call, Response<Sub_Category_Model> response) {
                    if (response.body() != null && response.body().getSuccess() == 1) {
                        // The adapter also gets the category's name along with the dishes.
                        recyclerView.setAdapter(new Dishes_Adapter(context, response.body().getProduct(), cat.getParent_categorey_name()));
                    }
                }

                public void onFailure(Call<Sub_Category_Model> call, Throwable t) {
                    // A failure is only logged, so the page stays blank.
                    Log.d("respooooonse", t.toString());
                }
            });
            return recyclerView;
        }
    }
}
