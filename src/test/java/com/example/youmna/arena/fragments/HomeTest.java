/*
 * Robolectric tests for the Home screen, plus static helpers the other fragment tests use to reach
 * screens. slider() waits until the Home slider holds the server's eight entries and returns its
 * adapter; tap() instantiates one slide and clicks it; openDish() goes from a Home category row to
 * its tab page and then to a dish row. The tests check which screen each slider id opens, the
 * category title, the menu pages, and that Home stops location updates once it is left.
 */
package com.example.youmna.arena.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.R;
import com.example.youmna.arena.ServerRule;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.Meat_Chick_Tab_Adapter;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Public as JUnit requires; the rule's server supplies the slider, categories, dishes and menu
     * these tests load.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** The Home slider's adapter once the server's entries have come. */
    static SliderViewAdapter<?> slider(MainActivity activity) throws InterruptedException {
        // The SliderView's first child is taken to be its ViewPager; eight is the number of
        // entries the server returns.
        ViewPager pages = (ViewPager) ((SliderView) activity.findViewById(R.id.imageSlider)).getChildAt(0);
        ServerRule.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 8);
        return (SliderViewAdapter<?>) pages.getAdapter();
    }

    static void tap(MainActivity activity, SliderViewAdapter<?> slider, int position) {
        ((SliderViewAdapter.ViewHolder) slider.instantiateItem(new FrameLayout(activity), position)).itemView.performClick();
    }

    /** Home -> category -> the dish at that row of its tab. */
    static Dish_Fragments openDish(MainActivity activity, int category, int dish) throws InterruptedException {
        // The Home row index doubles as the category, and the assertion below requires the opened
        // tab to be at the same index.
        ServerRule.row((RecyclerView) activity.findViewById(R.id.recycler_home), category).performClick();
        Meat_Chicken tabs = ServerRule.shown(activity);
        ViewPager pager = tabs.getView().findViewById(R.id.pager);
        assertEquals(category, ((TabLayout) tabs.getView().findViewById(R.id.tabs)).getSelectedTabPosition());
        // The dish list of the current tab is read from the adapter's fragment, whose root view is
        // the RecyclerView.
        Fragment page = ((Meat_Chick_Tab_Adapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        ServerRule.row((RecyclerView) page.getView(), dish).performClick();
        return ServerRule.shown(activity);
    }

    @Test
    public void sliderOpensTheScreenOfEachSpecialId() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SliderViewAdapter<?> slider = slider(activity);
        // slider ids: 108, 111, 112, 113, 101023, 101089, 101136, 201
        int[] positions = {0, 2, 5, 6, 7};
        Class<?>[] screens = {Summer_Meal.class, Twins_Meal.class, PartyMeal.class, BuildYourMeal.class, Dish_Fragments.class};
        for (int i = 0; i < positions.length; i++) {
            // Settling after each tap lets the previous screen finish before the next slide is
            // tapped from the same adapter.
            tap(activity, slider, positions[i]);
            assertEquals(screens[i], ServerRule.shown(activity).getClass());
            ServerRule.settle();
        }
    }

    @Test
    public void aCategoryOpensItsTabAndADishOfIt() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dish_Fragments dish = openDish(activity, 1, 0);
        assertEquals("Chicken Sandwich", ((TextView) dish.getView().findViewById(R.id.name)).getText().toString());
        // The toolbar title follows the opened category, "Chicken" for category 1.
        assertEquals("Chicken", ((TextView) activity.findViewById(R.id.toolbar_title1)).getText().toString());
    }

    @Test
    public void menuShowsOnePagePerMenuImage() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bar_menu).performClick();
        Menu menu = ServerRule.shown(activity);
        ViewPager pager = menu.getView().findViewById(R.id.pager);
        // The menu pager's adapter is set only once the menu images arrive.
        ServerRule.await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, menu.getView().findViewById(R.id.tabDots).getVisibility());
    }

    @Test
    public void homeStopsAskingForTheLocationWhenLeft() {
        // The permissions are granted before the activity is built, so Home can register its one
        // location listener while starting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
        activity.findViewById(R.id.bar_menu).performClick();
        // The returned screen is not used; the call only lets the Menu transaction finish before
        // the listeners are counted.
        ServerRule.shown(activity);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }
}
