/*
 * Loads the client's saved addresses into a radio group and lets the client add a new one; the
 * server replies to both are handled by the callback built in show. Continue needs a checked radio
 * button. It copies the fragment's arguments, adds deliver_type "1" and the chosen address text,
 * and replaces the container with Confirm_Order on the back stack. The radio buttons are rebuilt
 * on every successful reply, so the group always reflects the latest list from the server.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Address;
import com.example.youmna.arena.Beans.Address_Response;
import com.example.youmna.arena.Beans.Last_order_pojo;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The delivery step: the client picks one of its saved addresses or adds one, then goes on to
 * Confirm_Order with deliver_type "1" and the address. For a reorder the order keys are passed on.
 */
public class Client_address extends Fragment {
    RadioGroup addresses;
    EditText new_address;
    Button add, continu;
    String client_id, lang;
    Typeface typeface;
    /**
     * Set in onCreateView and used later by the callbacks when the server answers.
     */
    Context context;

    /** The keys are the ones Add_order uses. */
    public static Client_address newInstance(String order_id, String reorder, Last_order_pojo.last order, double discount, String charge) {
        // For example, newInstance("12", "1", order, 5.0, "10") stores those values under
        // order_id, reorder, discount and charge, and they are passed on to Confirm_Order
        // unchanged.
        Client_address fragment = new Client_address();
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        args.putString("order_id", order_id);
        args.putString("reorder", reorder);
        args.putString("charge", charge);
        args.putDouble("discount", discount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_address, container, false);
        context = getContext();
        // The font is chosen from the stored language; for a language other than "en" or "ar",
        // typeface stays null.
        lang = SharedPrefManager.getInstance(context).getLang();
        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (lang.equals("ar")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/GE SS Two Light.otf");
        }
        // A logged-in user must be stored here; the id is used for both the list call and the add
        // call.
        client_id = SharedPrefManager.getInstance(context).getUser().getClient_id();
        addresses = view.findViewById(R.id.addresses);
        new_address = view.findViewById(R.id.new_address);
        add = view.findViewById(R.id.add_address);
        continu = view.findViewById(R.id.continu);
        new_address.setTypeface(typeface);
        add.setTypeface(typeface);
        continu.setTypeface(typeface);
        final Api_Service api = Config.getClient().create(Api_Service.class);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = new_address.getText().toString().trim();
                // An empty or blank address is not sent; focus moves to the field instead.
                if (address.isEmpty()) {
                    new_address.requestFocus();
                    return;
                }
                // show(true) makes the reply check the last address, which the callback treats as
                // the one just added.
                api.add_Address(client_id, address).enqueue(show(true));
            }
        });
        continu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_ID means no button is checked. This is also the state right after the first
                // load, because show clears the check and only checks a button after an add.
                if (addresses.getCheckedRadioButtonId() == View.NO_ID) {
                    Toast.makeText(context, context.getResources().getString(R.string.choose_address), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The address sent on is the radio button's text, so Confirm_Order gets exactly
                // the label shown.
                RadioButton chosen = addresses.findViewById(addresses.getCheckedRadioButtonId());
                // A reorder's keys, when given, go on with the address.
                Bundle bundle = getArguments() == null ? new Bundle() : new Bundle(getArguments());
                // The copy leaves the fragment's own Bundle unchanged while order_id, reorder,
                // order, discount and charge, when present, are passed on; deliver_type and
                // address are added on top.
                bundle.putString("deliver_type", "1");
                bundle.putString("address", chosen.getText().toString());
                Fragment fragment = new Confirm_Order();
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
            }
        });
        // The first load uses show(false), so no address is checked at first.
        api.get_Addresses(client_id).enqueue(show(false));
        return view;
    }

    /** Lists the addresses the server answers with; after an add, the new (last) one is chosen. */
    private Callback<Address_Response> show(final boolean added) {
        return new Callback<Address_Response>() {
            @Override
            public void onResponse(Call<Address_Response> call, Response<Address_Response> response) {
                Address_Response resource = response.body();
                // A null body, or a success value other than 1, leaves the current buttons as they
                // are. The toast shows the server's message when there is a body, and a generic
                // error otherwise.
                if (resource == null || resource.getSuccess() != 1) {
                    Toast.makeText(context, resource == null ? context.getResources().getString(R.string.errortryagain) : resource.getMessage(),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing the check before removing the views means the group's checked id never
                // points to a button that has been removed.
                addresses.clearCheck();
                addresses.removeAllViews();
                for (Address address : resource.getProduct()) {
                    // Buttons are given no id here; RadioGroup assigns one when a button is added,
                    // and check and findViewById rely on that id.
                    RadioButton button = new RadioButton(context);
                    button.setText(address.getAddress());
                    button.setTypeface(typeface);
                    addresses.addView(button);
                }
                // After an add, the last child is taken to be the new address; for example, with 3
                // addresses returned, the one at index 2 is checked. The input field is emptied
                // only in this case.
                if (added && addresses.getChildCount() > 0) {
                    addresses.check(addresses.getChildAt(addresses.getChildCount() - 1).getId());
                    new_address.setText("");
                }
            }

            @Override
            public void onFailure(Call<Address_Response> call, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        };
    }
}
