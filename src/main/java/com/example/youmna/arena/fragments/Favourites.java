/*
 * Shows the favourites list. It sets MainActivity's toolbar title, hides the bar view and clears
 * the selected bottom icon. If the device is connected, it requests the favourites for the stored
 * client id and language: success fills the list through Fav_adapter, a refusal shows the server's
 * message, and a null body shows nothing. With no connection it shows a network-error toast and
 * sends no request.
 */
package com.example.youmna.arena.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.fav_Response;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.Fav_adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The logged-in client's favourites from the server, through Fav_adapter. */
public class Favourites extends Fragment {
    String lang;
    RecyclerView recyclerView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favourites, container, false);
        // The host must be MainActivity, because the toolbar and icon calls cast it to that class.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        this.lang = SharedPrefManager.getInstance(activity).getLang();
        ((MainActivity) activity).showToolbar(activity.getResources().getString(R.string.favourites));
        // INVISIBLE hides the bar but keeps its space in the layout.
        activity.findViewById(R.id.bar).setVisibility(View.INVISIBLE);
        ((MainActivity) activity).select_icon("none");
        this.recyclerView = v.findViewById(R.id.recycler_fav);
        // The layout manager is set before the request, so the adapter can be attached whenever
        // the reply arrives.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (new ConnectionDetection(activity).isConnected()) {
            Api_Service service = Config.getClient().create(Api_Service.class);
            service.get_Favourites(SharedPrefManager.getInstance(activity).getUser().getClient_id(), this.lang).enqueue(new Callback<fav_Response>() {
                public void onResponse(Call<fav_Response> call, Response<fav_Response> response) {
                    fav_Response fav_response = response.body();
                    // A null body, for example from an error status or an unreadable reply, leaves
                    // the list empty with no message.
                    if (fav_response != null) {
                        if (fav_response.getSuccess() == 1) {
                            Favourites.this.recyclerView.setAdapter(new Fav_adapter(activity, fav_response.getProduct()));
                        } else {
                            Toast.makeText(activity, fav_response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                public void onFailure(Call<fav_Response> call, Throwable t) {
                }
            });
        } else {
            // The connection is checked first, so offline use costs no request and gives immediate
            // feedback.
            Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }
        return v;
    }
}
