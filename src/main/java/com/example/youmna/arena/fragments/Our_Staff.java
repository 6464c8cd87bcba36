package com.example.youmna.arena.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Staff_Response;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.gride_adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The restaurant's staff from the server, as a grid through gride_adapter. */
public class Our_Staff extends Fragment {
    Toolbar toolbar;
    ImageButton comments;
    TextView title, num;
    RelativeLayout yes, no;
    ImageView cart;
    Typeface typeface;
    String lang;
    GridView grid;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_our_staff, container, false);
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        this.toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(this.toolbar);
        ImageButton back = (ImageButton) this.toolbar.findViewById(R.id.back);
        this.lang = SharedPrefManager.getInstance(activity).getLang();
        if (this.lang.equals("en")) {
            this.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
            back.setRotation(180.0f);
        }
        if (this.lang.equals("ar")) {
            this.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/GE SS Two Light.otf");
        }
        this.no = (RelativeLayout) this.toolbar.findViewById(R.id.no_cart);
        this.yes = (RelativeLayout) this.toolbar.findViewById(R.id.yes_cart);
        this.num = (TextView) this.toolbar.getRootView().findViewById(R.id.num);
        this.comments = (ImageButton) this.toolbar.getRootView().findViewById(R.id.comment);
        this.comments.setVisibility(View.GONE);
        if (SharedPrefManager.getInstance(activity).get_Cart() > 0) {
            this.title = (TextView) this.toolbar.getRootView().findViewById(R.id.toolbar_title);
            this.cart = (ImageView) this.toolbar.getRootView().findViewById(R.id.cart);
            this.no.setVisibility(View.INVISIBLE);
            this.yes.setVisibility(View.VISIBLE);
            this.num.setText(String.valueOf(SharedPrefManager.getInstance(activity).get_Cart()));
        } else {
            this.title = (TextView) this.toolbar.getRootView().findViewById(R.id.toolbar_title1);
            this.cart = (ImageView) this.toolbar.getRootView().findViewById(R.id.cart1);
            this.yes.setVisibility(View.INVISIBLE);
            this.no.setVisibility(View.VISIBLE);
        }
        this.title.setTypeface(this.typeface);
        this.title.setText(activity.getResources().getString(R.string.our_staff));
        ((RelativeLayout) activity.findViewById(R.id.bar)).setVisibility(View.INVISIBLE);
        ((MainActivity) activity).select_icon("none");
        back.setVisibility(View.VISIBLE);
        this.cart.setVisibility(View.VISIBLE);
        ((ImageView) this.toolbar.findViewById(R.id.menu)).setVisibility(View.VISIBLE);
        this.cart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyCart()).addToBackStack("xyz").commit();
            }
        });
        this.grid = (GridView) v.findViewById(R.id.grid_staff);
        if (new ConnectionDetection(activity).isConnected()) {
            Api_Service service = Config.getClient().create(Api_Service.class);
            service.get_Staff(this.lang).enqueue(new Callback<Staff_Response>() {
                public void onResponse(Call<Staff_Response> call, Response<Staff_Response> response) {
                    Staff_Response staff_response = response.body();
                    if (staff_response != null && staff_response.getSuccess() == 1) {
                        Our_Staff.this.grid.setAdapter(new gride_adapter(activity, staff_response.getProduct()));
                    }
                }

                public void onFailure(Call<Staff_Response> call, Throwable t) {
                }
            });
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }
        return v;
    }
}
