/*
 * Shows a rating bar and a comment box, and sends them to the server when Send is tapped. The
 * arguments decide which call is made. A Parcelable under "rate" prefills the form and makes Send
 * call edit_Review with that review's comment id. Without it, Send calls add_Review for the
 * logged-in client and the Sub_Category under "dish". A reply with success 1 pops the back stack;
 * any other reply, or a network failure, shows a toast and leaves the form open for another try.
 */
package com.example.youmna.arena.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Review;
import com.example.youmna.arena.Beans.Review_Response;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rates a dish: edits the client's own review when it comes as "rate", otherwise writes a new
 * review of the dish in "dish". Once the server has it, Back goes to the dish.
 */
public class Add_Rate extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_rate, container, false);
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        final RatingBar rating = view.findViewById(R.id.rating);
        final EditText comment = view.findViewById(R.id.review);
        // getArguments() must be non-null. When "rate" is absent, review is null and "dish" must
        // be present, because add_Review reads the dish's id.
        final Review review = getArguments().getParcelable("rate");
        final Sub_Category dish = (Sub_Category) getArguments().getSerializable("dish");
        if (review != null) {
            rating.setRating(review.getRate());
            comment.setText(review.getComment());
        }
        view.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rating and comment are read at tap time, so the values sent are the ones on
                // screen when Send is tapped.
                Api_Service service = Config.getClient().create(Api_Service.class);
                Call<Review_Response> call = review != null
                        ? service.edit_Review(review.getComment_id(), rating.getRating(), comment.getText().toString())
                        : service.add_Review(SharedPrefManager.getInstance(activity).getUser().getClient_id(), dish.getSub_category_id(), rating.getRating(), comment.getText().toString());
                call.enqueue(new Callback<Review_Response>() {
                    @Override
                    public void onResponse(Call<Review_Response> call, Response<Review_Response> response) {
                        // A null body, which Retrofit gives for an unsuccessful HTTP status, is
                        // handled the same as a success value other than 1.
                        if (response.body() != null && response.body().getSuccess() == 1) {
                            activity.getSupportFragmentManager().popBackStack();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Review_Response> call, Throwable t) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        return view;
    }
}
