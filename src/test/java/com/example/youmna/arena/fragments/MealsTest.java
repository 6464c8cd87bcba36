/*
 * Robolectric tests for the meal screens reached from the Home slider: each test picks rows in the
 * screen's option lists, adds to the cart, then reads the cart, favourites, orders or reviews back
 * through ServerRule's API. open() logs in or not, builds MainActivity into the shared activity
 * field and taps a slide; pick(), tickAndUntick() and addToCart() then drive the returned root
 * view. The seed client's cart already holds one line before any test adds to it, as the
 * refused-order test's size check of one shows, so tests read the new line's price at index 1. The
 * last three tests loop over several meals in one test, building a new activity for each.
 */
package com.example.youmna.arena.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.Beans.Current_order_model;
import com.example.youmna.arena.Beans.Last_order_pojo;
import com.example.youmna.arena.Beans.Review;
import com.example.youmna.arena.R;
import com.example.youmna.arena.ServerRule;
import com.example.youmna.arena.activities.MainActivity;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The meal screens, opened from the Home slider, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MealsTest {
    /**
     * Public as JUnit requires; the rule's server holds the carts, orders, favourites and reviews
     * these tests read back.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by open() or directly by a test; awaitToast and the screen lookups read it.
     */
    private MainActivity activity;

    /** Starts the app (logged in or not) and taps the slide at index (the server's slider order). */
    private View open(boolean loggedIn, int index) throws InterruptedException {
        // Logging in happens before the activity is built, so the meal adds to client "1"'s cart;
        // otherwise it adds to the guest cart.
        if (loggedIn) ServerRule.logIn(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) ((SliderView) activity.findViewById(R.id.imageSlider)).getChildAt(0);
        // The tap has to wait until the server's eight slider entries are in the pager.
        ServerRule.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 8);
        ((SliderViewAdapter.ViewHolder) pages.getAdapter().instantiateItem(pages, index)).itemView.performClick();
        // Returns the root view of the fragment the tap opened, which the other helpers search for
        // ids.
        return ServerRule.shown(activity).getView();
    }

    /** Opens a section (0: none) and taps a row of its list once the list has it. */
    private static void pick(View screen, int section, int list, int row) throws InterruptedException {
        // Section 0 skips the tap, so an already open section is not tapped again before its row
        // is clicked.
        if (section != 0) screen.findViewById(section).performClick();
        // ServerRule.row waits until the list has that row before it is clicked.
        ServerRule.row((RecyclerView) screen.findViewById(list), row).performClick();
    }

    /** Ticks and unticks the first addition and the first removal, which leaves neither chosen. */
    private static void tickAndUntick(View screen) throws InterruptedException {
        for (int[] options : new int[][]{{R.id.additions_rel, R.id.recycler_additions}, {R.id.removes_rel, R.id.recycler_removes}}) {
            pick(screen, options[0], options[1], 0);
            // The second tap passes section 0 so the same row is untoggled without tapping the
            // section header again.
            pick(screen, 0, options[1], 0);
        }
    }

    private void addToCart(View screen, int priceView) throws InterruptedException {
        // Passing 0 skips the wait; otherwise the add waits until the price view has text, so it
        // is not tapped before prices load.
        if (priceView != 0) ServerRule.await(() -> ((TextView) screen.findViewById(priceView)).length() > 0);
        screen.findViewById(R.id.addtocart).performClick();
    }

    private void awaitToast(int text) throws InterruptedException {
        ServerRule.awaitToast(activity.getString(text));
    }

    private static ArrayList<CartResponse.CartModel> cart(String client, String guest) throws InterruptedException {
        return ServerRule.call(ServerRule.api().get_Cart_rows(client, "en", guest)).getProduct();
    }

    /**
     * Pairs each summer slot's section header with its list, in slot order.
     */
    private static final int[][] SUMMER_SLOTS = {{R.id.option1_rel, R.id.recycler_option1}, {R.id.option2_rel, R.id.recycler_option2},
            {R.id.option3_rel, R.id.recycler_option3}, {R.id.option4_rel, R.id.recycler_option4}};

    @Test
    public void summerMealSendsItsFourSandwichesInSlotOrder() throws InterruptedException {
        View screen = open(true, 0);
        // Slot n picks row 3 - n, rows 3, 2, 1 and 0, so the expected names prove the order sent
        // follows the slots, not the rows.
        for (int slot = 0; slot < 4; slot++) pick(screen, SUMMER_SLOTS[slot][0], SUMMER_SLOTS[slot][1], 3 - slot);
        pick(screen, 0, R.id.recycler_potatos, 1);
        pick(screen, 0, R.id.recycler_drinks, 0);
        tickAndUntick(screen);
        addToCart(screen, R.id.price);
        awaitToast(R.string.addedtocart);
        ArrayList<CartResponse.CartModel> lines = cart("1", "0");
        assertEquals("3.800", lines.get(1).getPrice());
        DishTest.assertNoAdditionOrRemoval(lines.get(0));
        // Placing the order returns it, and its summer_meal entries list the sandwiches in the
        // order they were sent.
        Current_order_model placed = ServerRule.call(ServerRule.api().make_Order("1", "2", "1", null, "en"));
        List<String> names = new ArrayList<>();
        for (Last_order_pojo.Summer_Meal s : placed.getProduct().get(0).getSummer_meal()) names.add(s.getSummer_meal_name());
        assertEquals(List.of("Halloumi", "Fish fillet", "Beef burger", "Chicken fillet"), names);
    }

    @Test
    public void summerMealWithAMissingSandwichIsRefused() throws InterruptedException {
        View screen = open(true, 0);
        // Only three of the four slots are filled, which must be refused with
        // select_meal_sandwiches.
        for (int slot = 0; slot < 3; slot++) pick(screen, SUMMER_SLOTS[slot][0], SUMMER_SLOTS[slot][1], 0);
        pick(screen, 0, R.id.recycler_potatos, 0);
        pick(screen, 0, R.id.recycler_drinks, 0);
        addToCart(screen, R.id.price);
        awaitToast(R.string.select_meal_sandwiches);
        // The count is still one, the line the seed cart held before, so nothing was added.
        assertEquals(1, cart("1", "0").size());
    }

    @Test
    public void sliderMealLandsInTheCart() throws InterruptedException {
        View screen = open(true, 1);
        pick(screen, R.id.option1_rel, R.id.recycler_option1, 1);
        pick(screen, R.id.option2_rel, R.id.recycler_option2, 2);
        // After a pick, the slot's label shows the chosen row's name.
        assertEquals("Halloumi slider", ((TextView) screen.findViewById(R.id.option2)).getText().toString());
        pick(screen, 0, R.id.recycler_potatos, 0);
        pick(screen, 0, R.id.recycler_drinks, 0);
        addToCart(screen, R.id.price);
        awaitToast(R.string.addedtocart);
        assertEquals("2.900", cart("1", "0").get(1).getPrice());
    }

    @Test
    public void twinsMealLandsInTheCart() throws InterruptedException {
        View screen = open(true, 2);
        int[][] slots = {{R.id.option1_rel, R.id.recycler_option1}, {R.id.option2_rel, R.id.recycler_option2}, {R.id.option3_rel, R.id.recycler_option3},
                {R.id.option4_rel, R.id.recycler_option4}, {R.id.option5_rel, R.id.recycler_option5}, {R.id.option6_rel, R.id.recycler_option6}};
        // Row 1 is picked in all six slots.
        for (int[] slot : slots) pick(screen, slot[0], slot[1], 1);
        tickAndUntick(screen);
        addToCart(screen, R.id.price);
        awaitToast(R.string.addedtocart);
        // 5.500 + two curly fries at 0.300 + two orange juices at 0.400
        ArrayList<CartResponse.CartModel> lines = cart("1", "0");
        assertEquals("6.900", lines.get(1).getPrice());
        DishTest.assertNoAdditionOrRemoval(lines.get(0));
    }

    @Test
    public void doubleMealNeedsASizeThenLandsInTheCart() throws InterruptedException {
        View screen = open(true, 3);
        int[][] slots = {{R.id.option1_rel, R.id.recycler_option1}, {R.id.option3_rel, R.id.recycler_option3},
                {R.id.option4_rel, R.id.recycler_option4}, {R.id.option5_rel, R.id.recycler_option5}, {R.id.option6_rel, R.id.recycler_option6}};
        // option2 is never picked here, and the first add must still be refused, but for the
        // missing size.
        for (int[] slot : slots) pick(screen, slot[0], slot[1], 0);
        addToCart(screen, 0);
        awaitToast(R.string.ll);
        pick(screen, 0, R.id.recycler_sizes, 1);
        addToCart(screen, 0);
        awaitToast(R.string.addedtocart);
        assertEquals("4.800", cart("1", "0").get(1).getPrice());
    }

    @Test
    public void partyMealLandsInTheCart() throws InterruptedException {
        View screen = open(true, 5);
        int[] sections = {R.id.option1_rel, R.id.option2_rel, R.id.option3_rel, R.id.option4_rel, R.id.option5_rel, R.id.option6_rel, R.id.option7_rel, R.id.option8_rel};
        int[] lists = {R.id.recycler_option1, R.id.recycler_option2, R.id.recycler_option3, R.id.recycler_option4, R.id.recycler_option5, R.id.recycler_option6, R.id.recycler_option7, R.id.recycler_option8};
        // slot % 4 picks rows 0, 1, 2, 3 and then 0, 1, 2, 3 again over the eight slots.
        for (int slot = 0; slot < 8; slot++) pick(screen, sections[slot], lists[slot], slot % 4);
        PartyMeal meal = ServerRule.shown(activity);
        // The party meal's potato and drink sections are opened only after its potato list has
        // loaded.
        ServerRule.await(() -> !meal.potatos.isEmpty());
        pick(screen, R.id.potato_rel, R.id.recycler_potatos, 0);
        pick(screen, R.id.potato_rel1, R.id.recycler_potatos1, 1);
        pick(screen, R.id.drink_rel, R.id.recycler_drinks, 0);
        pick(screen, R.id.drink_rel1, R.id.recycler_drinks1, 1);
        addToCart(screen, R.id.price);
        awaitToast(R.string.addedtocart);
        assertEquals("12.700", cart("1", "0").get(1).getPrice());
    }

    /** Picks build "Burger" (preselected, 5), beef (1.5), brioche (0.25) and a single piece (0). */
    private static void build(View screen) throws InterruptedException {
        pick(screen, 0, R.id.recycler_burger_type, 0);
        pick(screen, 0, R.id.recycler_bread, 0);
        pick(screen, 0, R.id.recycler_burger_pieces, 0);
        // The burger type row is already chosen, so tapping it again keeps it, and the total is
        // shown without any server call.
        assertEquals("6.750", ((TextView) screen.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void buildYourOwnShowsItsTotalAndLandsInCartAndFavourites() throws InterruptedException {
        View screen = open(true, 6);
        build(screen);
        pick(screen, 0, R.id.recycler_side_items, 0);
        // The side item is ticked and then unticked, so none is sent.
        pick(screen, 0, R.id.recycler_side_items, 0);
        ((EditText) screen.findViewById(R.id.note)).setText("well done");
        // The favourite is added before the cart so both calls use the same choices.
        screen.findViewById(R.id.addtofav).performClick();
        ServerRule.awaitToast("Added to favourites");
        assertEquals("Burger", ServerRule.call(ServerRule.api().get_Favourites("1", "en")).getProduct().get(0).getBuild_your_own_name());
        addToCart(screen, 0);
        awaitToast(R.string.addedtocart);
        assertEquals("6.750", cart("1", "0").get(1).getPrice());
        // The note typed on the screen must reach the cart line.
        assertTrue(new Gson().toJson(cart("1", "0").get(0)).contains("\"note\":\"well done\""));
    }

    @Test
    public void buildYourOwnsTotalIsTheSumOfWhatIsChosen() throws InterruptedException {
        View screen = open(false, 6);
        TextView total = screen.findViewById(R.id.total);
        // Build row 1 with potato row 0 and drink row 0 comes to 6.400.
        pick(screen, 0, R.id.recycler_build, 1);
        pick(screen, 0, R.id.recycler_potatos, 0);
        pick(screen, 0, R.id.recycler_drinks, 0);
        assertEquals("6.400", total.getText().toString());
        pick(screen, 0, R.id.recycler_build, 0);
        // Switching to build row 0 gives 5.000, the Burger base alone, so the potato and drink
        // chosen before no longer count.
        assertEquals("5.000", total.getText().toString());
        build(screen);
        pick(screen, 0, R.id.recycler_bread, 0);
        // Tapping brioche again unticks it: 6.750 - 0.25 = 6.500.
        assertEquals("6.500", total.getText().toString());
    }

    @Test
    public void aGuestsBuildYourOwnNeedsItsBreadAndLandsInTheGuestCart() throws InterruptedException {
        View screen = open(false, 6);
        build(screen);
        pick(screen, 0, R.id.recycler_bread, 0);
        addToCart(screen, 0);
        // With the bread unticked, the add is refused with completedata.
        awaitToast(R.string.completedata);
        pick(screen, 0, R.id.recycler_bread, 0);
        addToCart(screen, 0);
        awaitToast(R.string.addedtocart);
        assertEquals("Build Your Own", cart(Dish_Fragments.uuid, "1").get(0).getSub_category_name());
        // The guest's line goes under Dish_Fragments.uuid with flag "1", and client "1"'s cart
        // keeps its single seed line.
        assertEquals(1, cart("1", "0").size());
    }

    /** Slider indexes of the summer, twins and party meals, and their ids. */
    private static final int[] WITH_REVIEWS = {0, 2, 5};
    /**
     * Parallel to WITH_REVIEWS: THEIR_IDS[i] is the id of the meal at slider index
     * WITH_REVIEWS[i].
     */
    private static final String[] THEIR_IDS = {"108", "112", "101089"};

    @Test
    public void deletingTheShownOfTwoOwnReviewsDeletesThatOne() throws InterruptedException {
        for (int i = 0; i < WITH_REVIEWS.length; i++) {
            // Two own reviews are added before the screen opens; "First" is the one the screen
            // shows and must delete.
            ServerRule.call(ServerRule.api().add_Review("1", THEIR_IDS[i], 4, "First"));
            ServerRule.call(ServerRule.api().add_Review("1", THEIR_IDS[i], 3, "Second"));
            View screen = open(true, WITH_REVIEWS[i]);
            TextView shown = screen.findViewById(R.id.usercomment);
            ServerRule.await(() -> shown.getText().toString().equals("First"));
            screen.findViewById(R.id.delete).performClick();
            // The delete is confirmed through the popup held by the static
            // Get_Address.popupWindow.
            Get_Address.popupWindow.getContentView().findViewById(R.id.yes).performClick();
            // Settling lets the delete request finish before the server's reviews are read.
            ServerRule.settle();
            ArrayList<Review> left = ServerRule.call(ServerRule.api().get_Comments(THEIR_IDS[i])).getProduct();
            assertEquals(1, left.size());
            assertEquals("Second", left.get(0).getComment());
        }
    }

    @Test
    public void aMealScreenLeftForItsReviewsComesBackAfterTheActivityIsRecreated() throws InterruptedException {
        for (int i = 0; i < WITH_REVIEWS.length; i++) {
            ServerRule.call(ServerRule.api().add_Review("1", THEIR_IDS[i], 4, "First"));
            // The controller is kept so the activity can be recreated later.
            ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
            HomeTest.tap(started.get(), HomeTest.slider(started.get()), WITH_REVIEWS[i]);
            Fragment meal = ServerRule.shown(started.get());
            View more = meal.getView().findViewById(R.id.more);
            ServerRule.await(() -> more.getVisibility() == View.VISIBLE);
            // Settling before tapping more lets the meal screen's pending loads finish first.
            ServerRule.settle();
            more.performClick();
            // Recreating the activity must restore Reviews on top and keep the meal screen on the
            // back stack.
            started.recreate();
            assertEquals(Reviews.class, ServerRule.shown(started.get()).getClass());
            started.get().getSupportFragmentManager().popBackStack();
            // Only the class is compared, since recreation can restore a new instance of the meal
            // screen.
            assertEquals(meal.getClass(), ServerRule.shown(started.get()).getClass());
            ServerRule.settle();
        }
    }

    @Test
    public void aMealScreenOpenedOfflineStillOpensItsReviewsAndPickers() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SliderViewAdapter<?> slider = HomeTest.slider(activity);
        // The slider is loaded first while online; only then is the active network cleared, so the
        // meal screens open with no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int index : new int[]{0, 2, 5, 7}) {
            HomeTest.tap(activity, slider, index);
            View screen = ServerRule.shown(activity).getView();
            ServerRule.settle();
            // The test has no assertions; it passes only if the reviews button and, for the party
            // meal, the four picker headers can be tapped offline without throwing.
            screen.findViewById(R.id.more).performClick();
            if (index == 5) {
                for (int picker : new int[]{R.id.potato_rel, R.id.potato_rel1, R.id.drink_rel, R.id.drink_rel1}) screen.findViewById(picker).performClick();
            }
            // Going back to Home before the next slide opens the next meal from the same slider.
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
