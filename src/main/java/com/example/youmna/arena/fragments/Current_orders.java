/*
 * Lists the items of the logged-in client's current order, fetched on each view creation with the
 * stored client id and language. A reply that is missing, unsuccessful or empty reveals the
 * no_orders text instead. A failed call only shows a toast, so neither the list nor no_orders
 * appears.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Current_order_model;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.adapters.Current_order_adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The "current" tab of My_Orders: the items of the client's current order. */
public class Current_orders extends Fragment {
    RecyclerView recyclerView;
    TextView no_orders;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is final because the callback passes it to the adapter.
        final View view = inflater.inflate(R.layout.fragment_current_orders, container, false);
        context = getContext();
        recyclerView = view.findViewById(R.id.recycler_orders);
        no_orders = view.findViewById(R.id.no_orders);
        SharedPrefManager prefs = SharedPrefManager.getInstance(context);
        Api_Service api = Config.getClient().create(Api_Service.class);
        api.get_Current_orders(prefs.getUser().getClient_id(), prefs.getLang()).enqueue(new Callback<Current_order_model>() {
            @Override
            public void onResponse(Call<Current_order_model> call, Response<Current_order_model> response) {
                Current_order_model resource = response.body();
                // All three conditions must hold before the list is set up. The layout manager is
                // attached only here, so an empty result never gets one.
                if (resource != null && resource.getSuccess() == 1 && resource.getProduct().size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // The adapter also receives the fragment's root view, not just the rows.
                    recyclerView.setAdapter(new Current_order_adapter(context, resource.getProduct(), view));
                } else {
                    no_orders.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Current_order_model> call, Throwable t) {
                // On network failure the list stays empty and no_orders stays hidden.
                Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
