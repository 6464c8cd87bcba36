/*
 * Builds the past-orders tab. It fetches the client's past orders and, for each one, inflates a
 * group holding its item list, its total and an order-again button, then appends the group to the
 * orders container. A missing, unsuccessful or empty result shows no_orders instead. Order again
 * opens Add_order with the order's id, "1", the order itself, 0 and the order's price.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Last_order_pojo;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.adapters.Last_order_adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "last" tab of My_Orders: each past order with its items, its total and an order-again
 * button. A past order carries no discount, so it is ordered again for its own price.
 */
public class Last_Orders extends Fragment {
    LinearLayout orders;
    TextView no_orders;
    Context context;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_last_orders, container, false);
        context = getContext();
        orders = view.findViewById(R.id.orders);
        no_orders = view.findViewById(R.id.no_orders);
        SharedPrefManager prefs = SharedPrefManager.getInstance(context);
        Api_Service api = Config.getClient().create(Api_Service.class);
        api.get_Last_orders(prefs.getUser().getClient_id(), prefs.getLang()).enqueue(new Callback<Last_order_pojo>() {
            @Override
            public void onResponse(Call<Last_order_pojo> call, Response<Last_order_pojo> response) {
                Last_order_pojo resource = response.body();
                // Any of the three cases ends here, so the orders container is only filled for a
                // non-empty successful reply.
                if (resource == null || resource.getSuccess() != 1 || resource.getProduct().size() == 0) {
                    no_orders.setVisibility(View.VISIBLE);
                    return;
                }
                for (final Last_order_pojo.last order : resource.getProduct()) {
                    // Passing orders as the parent with attachToRoot false gives the group that
                    // parent's layout params, and addView below attaches it.
                    View group = inflater.inflate(R.layout.last_order_group, orders, false);
                    RecyclerView items = group.findViewById(R.id.recycler_items);
                    items.setLayoutManager(new LinearLayoutManager(context));
                    // Nested scrolling is off so each inner list does not scroll by itself inside
                    // the screen's own scrolling.
                    items.setNestedScrollingEnabled(false);
                    items.setAdapter(new Last_order_adapter(context, order.getItems()));
                    ((TextView) group.findViewById(R.id.total)).setText(context.getResources().getString(R.string.total) + " "
                            + order.getPrice() + " " + context.getResources().getString(R.string.coin));
                    // order is final per iteration, so each button keeps the order of its own
                    // group.
                    group.findViewById(R.id.order_again).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The price is passed as the order's own, and the 0 means no discount
                            // is taken from it.
                            Fragment fragment = Add_order.newInstance(order.getOrder_id(), "1", order, 0, order.getPrice());
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();
                        }
                    });
                    // Groups are appended in the server's order.
                    orders.addView(group);
                }
            }

            @Override
            public void onFailure(Call<Last_order_pojo> call, Throwable t) {
                // On network failure the container stays empty and no_orders stays hidden.
                Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
