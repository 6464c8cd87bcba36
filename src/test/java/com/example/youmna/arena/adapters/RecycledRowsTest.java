/*
 * Binds two items in turn to a single view holder of the current-order, past-order and favourite
 * adapters. The lists are built with Gson from small JSON strings: the first item carries extra
 * parts (meal, drink, potato, build-your-own), and the second is a plain dish.
 */
package com.example.youmna.arena.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Beans.Current_order_model;
import com.example.youmna.arena.Beans.Last_order_pojo;
import com.example.youmna.arena.Beans.fav_Response;
import com.example.youmna.arena.R;
import com.example.youmna.arena.ServerRule;
import com.example.youmna.arena.activities.MainActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** A list row reused for another item shows only that item's parts. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Unquoted names and single quotes rely on Gson's lenient parsing in fromJson. Item 0 has type
     * '1' with sandwich, drink and potato names, and item 1 has type '0' with only a dish.
     */
    private static final String MEAL_THEN_DISH = "[{type:'1',sub_category_id:'108',summer_meal:[{summer_meal_name:'Halloumi'}],"
            + "drinks_name:'Pepsi',potatos_name:'Fries'},{type:'0',sub_category_id:'201',sub_category_name:'Classic'}]";

    /**
     * Arrays.asList gives a fixed-size view, so it is copied into the ArrayList the adapters take.
     */
    private static <T> ArrayList<T> items(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    /** Binds row 0 and then row 1 to one holder, as a scrolled list reuses it. */
    @SuppressWarnings("unchecked")
    private static View rebind(MainActivity activity, RecyclerView.Adapter<?> adapter) {
        // The unchecked cast lets onBindViewHolder accept the holder that onCreateViewHolder
        // returns, whatever the adapter's holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        // The FrameLayout only supplies a parent for inflation; view type 0 is used for every row.
        RecyclerView.ViewHolder holder = rows.onCreateViewHolder(new FrameLayout(activity), 0);
        rows.onBindViewHolder(holder, 0);
        rows.onBindViewHolder(holder, 1);
        return holder.itemView;
    }

    private static void assertNoMealParts(View row) {
        // These parts are filled only for item 0, so they must be GONE once the same holder shows
        // item 1.
        for (int part : new int[]{R.id.sandwiche_rel, R.id.pepsi_rel, R.id.potato_rel})
            assertEquals(View.GONE, row.findViewById(part).getVisibility());
    }

    @Test
    public void anOrderRowReusedForAPlainItemHidesTheMealsParts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNoMealParts(rebind(activity, new Current_order_adapter(activity, items(MEAL_THEN_DISH, Current_order_model.Order_item[].class), null)));
        assertNoMealParts(rebind(activity, new Last_order_adapter(activity, items(MEAL_THEN_DISH, Last_order_pojo.last.Last[].class))));
    }

    @Test
    public void aFavouriteRowReusedForADishShowsOnlyThatDish() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The picture lives on the running server, so the first bind really loads an image.
        String image = System.getProperty("arena.base_url") + "images/classic_2.png";
        Fav_adapter adapter = new Fav_adapter(activity, items("[{sub_category_id:'101136',sub_category_name:'Burger',sub_category_image:'" + image
                + "',build_your_own_name:'Burger',potatos_name:'Fries'},{sub_category_id:'202',sub_category_name:'Fish',sub_category_desc:'Fried'}]", fav_Response.Fav[].class));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        ImageView picture = holder.itemView.findViewById(R.id.dish_image);
        // Waiting for the picture to load first means the null drawable checked below proves that
        // binding item 1 cleared it, not that the load never finished.
        ServerRule.await(() -> picture.getDrawable() != null);
        adapter.onBindViewHolder(holder, 1);
        // These three parts belong to the build-your-own item 0; item 1 has none of them.
        for (int part : new int[]{R.id.addtocart, R.id.build_type, R.id.potatos})
            assertEquals(View.GONE, holder.itemView.findViewById(part).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.dish_details).getVisibility());
        assertNull(picture.getDrawable());
    }
}
