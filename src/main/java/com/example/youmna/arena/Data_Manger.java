/*
 * Each public method builds an Api_Service call for one endpoint and passes it to load with an
 * empty fallback and a Rows pair. In that pair, "of" picks the payload from a successful body and
 * "deliver" passes it to the matching listener method. load enqueues the call, so results arrive
 * asynchronously on the main looper that Config set up. Endpoints that need a language read it
 * from SharedPrefManager on each call.
 */
package com.example.youmna.arena;

import android.content.Context;

import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.Beans.Meal_Additions;
import com.example.youmna.arena.Beans.Prices_Model;
import com.example.youmna.arena.Beans.Remove_Response;
import com.example.youmna.arena.Beans.Review;
import com.example.youmna.arena.Beans.Review_Response;
import com.example.youmna.arena.Beans.Sub_Cat_Images_Model;
import com.example.youmna.arena.Beans.build_your_own.BuildResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads what the dish and meal screens show and hands it to their callback on the main thread.
 * A failed call or an unsuccessful answer hands over an empty list (empty potato and drink lists;
 * null for the build-your-own parts).
 */
public class Data_Manger {

    /**
     * Loads the photos of one sub-category; a fresh empty list is made per call, so no two
     * requests share a fallback list.
     */
    public static void getPhtos(final Get_Photos listener, Context context, String sub_category_id) {
        load(api().get_Photos(sub_category_id), new ArrayList<>(), new Rows<Sub_Cat_Images_Model, ArrayList<Sub_Cat_Images_Model.Images>>() {
            public ArrayList<Sub_Cat_Images_Model.Images> of(Sub_Cat_Images_Model body) { return body.getSuccess() == 1 ? body.getProduct() : null; }
            public void deliver(ArrayList<Sub_Cat_Images_Model.Images> rows) { listener.get_Photos(rows); }
        });
    }

    /**
     * Reviews need no language, so no Context is taken; success 1 hands over the product list, and
     * anything else hands over the empty list.
     */
    public static void getComments(final Get_Photos listener, String sub_category_id) {
        load(api().get_Comments(sub_category_id), new ArrayList<>(), new Rows<Review_Response, ArrayList<Review>>() {
            public ArrayList<Review> of(Review_Response body) { return body.getSuccess() == 1 ? body.getProduct() : null; }
            public void deliver(ArrayList<Review> rows) { listener.get_Comments(rows); }
        });
    }

    /**
     * Additions are fetched in the stored language ("en" or "ar"), so a language change affects
     * the names delivered by the next call.
     */
    public static void get_Additions(final Get_Photos listener, Context context) {
        load(api().get_Additions(lang(context)), new ArrayList<>(), new Rows<Additions_Model, ArrayList<Additions_Model.Addition>>() {
            public ArrayList<Additions_Model.Addition> of(Additions_Model body) { return body.getSuccess() == 1 ? body.getProduct() : null; }
            public void deliver(ArrayList<Additions_Model.Addition> rows) { listener.get_Additions(rows); }
        });
    }

    public static void get_Removes(final Get_Photos listener, Context context) {
        load(api().get_Removes(lang(context)), new ArrayList<>(), new Rows<Remove_Response, ArrayList<Remove_Response.Removes>>() {
            public ArrayList<Remove_Response.Removes> of(Remove_Response body) { return body.getSuccess() == 1 ? body.getProduct() : null; }
            public void deliver(ArrayList<Remove_Response.Removes> rows) { listener.get_Removes(rows); }
        });
    }

    /**
     * Prices are keyed by sub-category and language, and they go to GET_DATA.get_Price rather than
     * to Get_Photos.
     */
    public static void get_Prices(Context context, final GET_DATA listener, String sub_category_id) {
        load(api().get_Prices(sub_category_id, lang(context)), new ArrayList<>(), new Rows<Prices_Model, ArrayList<Prices_Model.Price>>() {
            public ArrayList<Prices_Model.Price> of(Prices_Model body) { return body.getSuccess() == 1 ? body.getProduct() : null; }
            public void deliver(ArrayList<Prices_Model.Price> rows) { listener.get_Price(rows); }
        });
    }

    public static void get_Meal_additions(final GET_DATA listener, Context context) {
        // The fallback is an empty Potato_Drinks, so the listener always gets an object, never
        // null.
        load(api().get_Meal_additions(lang(context)), new Meal_Additions.Potato_Drinks(), new Rows<Meal_Additions, Meal_Additions.Potato_Drinks>() {
            public Meal_Additions.Potato_Drinks of(Meal_Additions body) { return body.getSuccess() == 1 ? body.getProduct() : null; }
            public void deliver(Meal_Additions.Potato_Drinks rows) { listener.get_Meal_additiona(rows); }
        });
    }

    public static void getOwnMeal(final GET_DATA listener, Context context) {
        // The fallback here is null, so getOwnMeal receives null on failure or on an unsuccessful
        // answer; on success the whole body is delivered rather than one list.
        load(api().getOwnMeal(lang(context)), null, new Rows<BuildResponse, BuildResponse>() {
            // getSuccess returns a boxed value here; checking it for null first stops a missing
            // "success" key from throwing on unboxing.
            public BuildResponse of(BuildResponse body) { return body.getSuccess() != null && body.getSuccess() == 1 ? body : null; }
            public void deliver(BuildResponse rows) { listener.getOwnMeal(rows); }
        });
    }

    /** Picks what a successful answer carries (null when there is none) and hands it on. */
    private interface Rows<B, T> {
        /**
         * Returning null means nothing usable, and load turns that into the fallback.
         */
        T of(B body);

        /**
         * Runs on the main looper and receives either the result of "of" or the fallback, never
         * both.
         */
        void deliver(T rows);
    }

    /**
     * Every outcome ends in exactly one deliver call: a 2xx body goes through "of", while a
     * non-2xx response or a failed call gets the fallback. For example, HTTP 500 gives a null
     * body, so found is null and deliver(empty) runs.
     */
    private static <B, T> void load(Call<B> call, final T empty, final Rows<B, T> rows) {
        call.enqueue(new Callback<B>() {
            @Override
            public void onResponse(Call<B> call, Response<B> response) {
                // Retrofit gives a null body for error responses, so "of" is only asked about a
                // parsed body; a null payload from "of", as with success 0, also falls back.
                T found = response.body() == null ? null : rows.of(response.body());
                rows.deliver(found == null ? empty : found);
            }

            @Override
            public void onFailure(Call<B> call, Throwable t) {
                // Network errors, timeouts and conversion errors all land here with the same
                // fallback as an unsuccessful answer, so callers cannot tell them apart.
                rows.deliver(empty);
            }
        });
    }

    /**
     * Creates a new Api_Service proxy from Config's cached client on every request, so a changed
     * base URL takes effect on the next call.
     */
    private static Api_Service api() {
        return Config.getClient().create(Api_Service.class);
    }

    /**
     * Reads the language at request time; SharedPrefManager falls back to the device language when
     * none is stored.
     */
    private static String lang(Context context) {
        return SharedPrefManager.getInstance(context).getLang();
    }
}
