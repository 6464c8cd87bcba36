/*
 * Drives the seven Data_Manger loaders with one dynamic proxy that stands in for both screen
 * callback interfaces. It records each callback's first argument under the method's name and then
 * checks the delivered lists, once with the server up and once with it stopped. loadAll starts
 * every loader and then waits until seven distinct callbacks have arrived.
 */
package com.example.youmna.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;

import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.Beans.Meal_Additions;
import com.example.youmna.arena.Beans.Prices_Model;
import com.example.youmna.arena.Beans.Review;
import com.example.youmna.arena.Beans.Sub_Cat_Images_Model;
import com.example.youmna.arena.Beans.build_your_own.BuildResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Data_MangerTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Keyed by callback method name, so a callback invoked twice overwrites its entry. The map's
     * size therefore counts distinct callbacks, not calls.
     */
    private final Map<String, Object> got = new HashMap<>();
    /** A screen: records what each callback got, on the main looper. */
    private final Object screen = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{GET_DATA.class, Get_Photos.class}, (proxy, method, args) -> {
        // Fails the test if a loader hands its result over on any thread other than the main
        // looper's.
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        // Only the first argument is kept; every callback checked here is read through it.
        got.put(method.getName(), args[0]);
        return null;
    });

    private void loadAll() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Data_Manger.getPhtos((Get_Photos) screen, context, "201");
        Data_Manger.getComments((Get_Photos) screen, "201");
        Data_Manger.get_Additions((Get_Photos) screen, context);
        Data_Manger.get_Removes((Get_Photos) screen, context);
        Data_Manger.get_Prices(context, (GET_DATA) screen, "201");
        Data_Manger.get_Meal_additions((GET_DATA) screen, context);
        Data_Manger.getOwnMeal((GET_DATA) screen, context);
        // If any of the seven loaders never calls back, await fails after 10 s with "no answer in
        // time".
        ServerRule.await(() -> got.size() == 7);
    }

    @Test
    public void eachLoaderHandsItsListToItsCallback() throws InterruptedException {
        loadAll();
        // The expected address is built from the same base URL ServerRule set, so the check holds
        // whatever port the server got.
        assertEquals(System.getProperty("arena.base_url") + "images/classic_2.png", ((ArrayList<Sub_Cat_Images_Model.Images>) got.get("get_Photos")).get(1).getSub_category_image());
        Review review = ((ArrayList<Review>) got.get("get_Comments")).get(0);
        assertEquals("Sara", review.getClient_name());
        assertEquals(4.5f, review.getRate(), 0);
        assertEquals("Cheese", ((ArrayList<Additions_Model.Addition>) got.get("get_Additions")).get(0).getAddition_name());
        assertEquals(3, ((List<?>) got.get("get_Removes")).size());
        assertEquals("3.500", ((ArrayList<Prices_Model.Price>) got.get("get_Price")).get(1).getSub_category_size_price());
        Meal_Additions.Potato_Drinks potatoDrinks = (Meal_Additions.Potato_Drinks) got.get("get_Meal_additiona");
        assertEquals("Curly fries", potatoDrinks.getPotatos().get(1).getTitle());
        assertEquals("Orange juice", potatoDrinks.getDrinks().get(1).getTitle());
        BuildResponse own = (BuildResponse) got.get("getOwnMeal");
        assertEquals("1.5", own.getBurgerType().get(0).getPrice());
        assertEquals("2", own.getPotatos().get(1).getPotatoId());
    }

    @Test
    public void withoutTheServerTheListsAreEmpty() throws InterruptedException {
        // With the server stopped before the loads, every request fails. Each list callback must
        // still fire, with an empty list.
        rule.server.stop();
        loadAll();
        for (String callback : new String[]{"get_Photos", "get_Comments", "get_Additions", "get_Removes", "get_Price"})
            assertEquals(callback, 0, ((List<?>) got.get(callback)).size());
        assertEquals(0, ((Meal_Additions.Potato_Drinks) got.get("get_Meal_additiona")).getDrinks().size());
        // After the wait all seven keys are present, so this null is the value getOwnMeal actually
        // received, not a missing key.
        assertNull(got.get("getOwnMeal"));
    }
}
