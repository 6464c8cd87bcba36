/*
 * Shows the staff grid. It sets MainActivity's toolbar title, hides the bar view and clears the
 * selected bottom icon. If the device is connected, it requests the staff for the stored language.
 * Only a successful reply fills the grid through gride_adapter; any other reply or a failed call
 * leaves the grid empty with no message. Offline, it shows a network-error toast and sends no
 * request.
 */
package com.example.youmna.arena.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
    String lang;
    GridView grid;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_our_staff, container, false);
        // The host must be MainActivity, because the toolbar and icon calls cast it to that class.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        this.lang = SharedPrefManager.getInstance(activity).getLang();
        ((MainActivity) activity).showToolbar(activity.getResources().getString(R.string.our_staff));
        // INVISIBLE hides the bar but keeps its space in the layout.
        activity.findViewById(R.id.bar).setVisibility(View.INVISIBLE);
        ((MainActivity) activity).select_icon("none");
        this.grid = v.findViewById(R.id.grid_staff);
        // The connection is checked before any request, so offline use gets an immediate toast.
        if (new ConnectionDetection(activity).isConnected()) {
            Api_Service service = Config.getClient().create(Api_Service.class);
            service.get_Staff(this.lang).enqueue(new Callback<Staff_Response>() {
                public void onResponse(Call<Staff_Response> call, Response<Staff_Response> response) {
                    Staff_Response staff_response = response.body();
                    // A null body or a success value other than 1 leaves the grid empty with no
                    // message.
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
