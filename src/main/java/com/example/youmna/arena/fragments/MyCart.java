/*
 * Shows the cart and its total, fetched on each view creation by get_cart. onCreateView applies
 * the typeface returned by MainActivity.showToolbar to the labels, wires continue to open
 * Add_order, and then calls get_cart. get_cart reads the guest flag and uuid from Dish_Fragments'
 * static fields and shows the progress bar during the request. On a reply it either lists the rows
 * with Order_adapter, sets the total from the last row and reveals continue, or reveals the empty
 * text.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.Order_adapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart of the client, or of the guest (its device uuid): the rows, the total from the
 * server's closing summary row, and a button on to Add_order.
 */
public class MyCart extends Fragment {
    TextView total, empty;
    Button continu;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    Typeface typeface;
    String lang;
    Context context;
    AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cart, container, false);
        context = getContext();
        activity = (AppCompatActivity) getActivity();
        lang = SharedPrefManager.getInstance(context).getLang();
        // showToolbar both titles the toolbar and returns the typeface that is used for this
        // screen's labels.
        typeface = ((MainActivity) activity).showToolbar(context.getResources().getString(R.string.cart));

        recyclerView = view.findViewById(R.id.recycler_cart);
        empty = view.findViewById(R.id.empty_cart);
        total = view.findViewById(R.id.total);
        progressBar = view.findViewById(R.id.progressBar);
        continu = view.findViewById(R.id.continu);
        empty.setTypeface(typeface);
        total.setTypeface(typeface);
        continu.setTypeface(typeface);
        // continue is made visible here only after a cart with items loads.
        continu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add_order is opened without arguments, and the back stack entry lets back return
                // to the cart.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new Add_order()).addToBackStack("xyz").commit();
            }
        });
        get_cart();
        return view;
    }

    /** A guest's cart is kept under its device uuid, a client's under its id. */
    private void get_cart() {
        // is_guest is also sent to the server as the guest flag. Any value other than "1", null
        // included, is treated as a client and needs a stored user.
        String is_guest = Dish_Fragments.is_guest;
        String client_id = "1".equals(is_guest) ? Dish_Fragments.uuid : SharedPrefManager.getInstance(context).getUser().getClient_id();
        progressBar.setVisibility(View.VISIBLE);
        Api_Service api = Config.getClient().create(Api_Service.class);
        api.get_Cart_rows(client_id, lang, is_guest).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                // The progress bar is hidden on every reply and on failure.
                progressBar.setVisibility(View.INVISIBLE);
                CartResponse resource = response.body();
                // The last row is the summary whose price is the total, so one row means an empty cart.
                if (resource != null && resource.getSuccess() == 1 && resource.getProduct().size() > 1) {
                    ArrayList<CartResponse.CartModel> rows = resource.getProduct();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // The adapter receives every row, including the closing summary row.
                    recyclerView.setAdapter(new Order_adapter(context, rows));
                    // The summary price is shown as the server sent it, without the three-decimal
                    // formatting that Confirm_Order applies.
                    total.setText(context.getResources().getString(R.string.total) + " " + rows.get(rows.size() - 1).getPrice()
                            + " " + context.getResources().getString(R.string.coin));
                    continu.setVisibility(View.VISIBLE);
                } else {
                    // A null body, a failure flag, or a reply holding only the summary row all
                    // show the empty text.
                    empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                // On network failure neither the list nor the empty text appears.
                Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
