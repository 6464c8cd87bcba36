/*
 * Shows the chosen order type, the place and the total for the last checkout step, and sends the
 * order when confirm is tapped. onCreate copies the arguments into fields, which onCreateView then
 * reads. onCreateView starts two independent requests: one fetches the type names to label
 * deliver_type, and the other runs only for a new order and fetches the cart so that its closing
 * row gives the total. A reorder computes its total locally instead. place_order uses the same
 * reorder flag to choose the request, and on success it clears the back stack and shows My_Orders.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.Beans.Current_order_model;
import com.example.youmna.arena.Beans.Delivery_Response;
import com.example.youmna.arena.Beans.Last_order_pojo;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The last checkout step: the order type, the branch or address and the total. Confirm places the
 * cart's order, or orders a past order again when "reorder" is set, then shows My_Orders.
 */
public class Confirm_Order extends Fragment {
    TextView type, place, total;
    Button confirm;
    String deliver_type, branch_name, branch_id, address;
    /**
     * reorder works only as a flag: any non-null value takes the reorder path for both the total
     * and place_order, and charge is parsed only on that path.
     */
    String order_id, reorder, charge;
    /**
     * Bundle.getDouble returns 0.0 when the key is absent, so a missing discount subtracts nothing
     * from the charge.
     */
    double discount;
    Last_order_pojo.last order;
    String lang, client_id;
    Typeface typeface;
    Context context;
    Api_Service api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every string field stays null and discount stays 0, so this screen
        // expects to be opened with its arguments set.
        if (getArguments() != null) {
            deliver_type = getArguments().getString("deliver_type");
            branch_name = getArguments().getString("branch_name");
            branch_id = getArguments().getString("branch_id");
            address = getArguments().getString("address");
            order = (Last_order_pojo.last) getArguments().getSerializable("order");
            order_id = getArguments().getString("order_id");
            reorder = getArguments().getString("reorder");
            discount = getArguments().getDouble("discount");
            charge = getArguments().getString("charge");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        context = getContext();
        lang = SharedPrefManager.getInstance(context).getLang();
        // Any language other than "en" or "ar" leaves typeface null for the setTypeface calls
        // below.
        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (lang.equals("ar")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/GE SS Two Light.otf");
        }
        client_id = SharedPrefManager.getInstance(context).getUser().getClient_id();
        type = view.findViewById(R.id.order_type);
        place = view.findViewById(R.id.place);
        total = view.findViewById(R.id.total);
        confirm = view.findViewById(R.id.confirm);
        type.setTypeface(typeface);
        place.setTypeface(typeface);
        total.setTypeface(typeface);
        confirm.setTypeface(typeface);
        // Type "1" is delivery, so the typed address is shown; takeaway and in-cafe show the
        // chosen branch's name instead.
        place.setText("1".equals(deliver_type) ? address : branch_name);
        api = Config.getClient().create(Api_Service.class);
        // The type names are the server's, in the order delivery ("1"), takeaway ("2"), in-cafe ("3").
        api.get_Delivery(lang).enqueue(new Callback<Delivery_Response>() {
            @Override
            public void onResponse(Call<Delivery_Response> call, Response<Delivery_Response> response) {
                Delivery_Response resource = response.body();
                if (resource != null && resource.getSuccess() == 1) {
                    // deliver_type is one-based and the list is zero-based, so "2" reads index 1.
                    // deliver_type must therefore be a number from 1 up to the list's size.
                    type.setText(resource.getProduct().get(Integer.parseInt(deliver_type) - 1).getName());
                }
            }

            @Override
            public void onFailure(Call<Delivery_Response> call, Throwable t) {
            }
        });
        // A reorder's total is charge minus discount. For example, charge "12.5" with discount 0,
        // as Last_Orders passes it, shows 12.500.
        if (reorder != null) {
            show_total(Double.parseDouble(charge) - discount);
        } else {
            // The guest flag "0" fetches the cart as a client's, under the stored client_id.
            api.get_Cart_rows(client_id, lang, "0").enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    CartResponse resource = response.body();
                    if (resource != null && resource.getSuccess() == 1) {
                        ArrayList<CartResponse.CartModel> rows = resource.getProduct();
                        // The last row is the server's summary row, and its price is the cart
                        // total, as MyCart also reads it.
                        show_total(Double.parseDouble(rows.get(rows.size() - 1).getPrice()));
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                }
            });
        }
        // Confirm can be tapped before either request answers, because place_order needs neither
        // the type name nor the total.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                place_order();
            }
        });
        return view;
    }

    private void show_total(double value) {
        // Locale.ENGLISH keeps Western digits and a dot separator even in Arabic, and "%.3f"
        // always prints three decimals, so 7.25 shows as "7.250".
        total.setText(context.getResources().getString(R.string.total) + " " + String.format(Locale.ENGLISH, "%.3f", value)
                + " " + context.getResources().getString(R.string.coin));
    }

    /**
     * A new order empties the server's cart, so the stored count goes back to 0; a reorder leaves
     * the cart as it is. Back from My_Orders then leads home, not into the finished checkout.
     */
    private void place_order() {
        // A reorder sends the past order's id where a new order sends the client id. Both send the
        // same deliver_type, branch_id and address as they came in.
        Call<Current_order_model> call = reorder != null
                ? api.reorder(order_id, deliver_type, branch_id, address, lang)
                : api.make_Order(client_id, deliver_type, branch_id, address, lang);
        call.enqueue(new Callback<Current_order_model>() {
            @Override
            public void onResponse(Call<Current_order_model> call, Response<Current_order_model> response) {
                Current_order_model resource = response.body();
                if (resource == null) {
                    Toast.makeText(context, context.getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's message is shown whatever its success value is; only success 1
                // moves on.
                Toast.makeText(context, resource.getMessage(), Toast.LENGTH_SHORT).show();
                if (resource.getSuccess() == 1) {
                    if (reorder == null) {
                        SharedPrefManager.getInstance(context).set_Cart(0);
                    }
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so
                    // My_Orders is pushed onto an empty stack.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    fragmentManager.beginTransaction().replace(R.id.container, new My_Orders()).addToBackStack("xyz").commit();
                }
            }

            @Override
            public void onFailure(Call<Current_order_model> call, Throwable t) {
                // Shows a network-error toast, and the screen stays as it was so confirm can be
                // tapped again.
                Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
