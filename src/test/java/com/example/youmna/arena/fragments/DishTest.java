/*
 * Robolectric tests that drive the dish screen and its review widgets through MainActivity, then
 * read the cart or the review list back through ServerRule's API to check what the screen sent.
 * Each test builds a fresh activity, logged in or as a guest, and reaches the dish either by a
 * Home slider tap or by category, tab and row through the HomeTest helpers. Responses arrive
 * asynchronously, so every step that depends on one waits with ServerRule.await, awaitToast or row
 * before tapping or asserting. orderClassicBurger and assertCartLine are shared by the guest and
 * client tests, which differ only in the client id and guest flag used to query the cart.
 */
package com.example.youmna.arena.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.Beans.Review;
import com.example.youmna.arena.R;
import com.example.youmna.arena.ServerRule;
import com.example.youmna.arena.activities.MainActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DishTest {
    /**
     * JUnit needs the rule field to be public; the rule supplies the server every API call and
     * screen in these tests talks to.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** Classic Burger (slider entry 201): no size is refused; 2 Double, Cheese, Jalapeno, no onion and a note go to the cart. */
    private static void orderClassicBurger(MainActivity activity) throws InterruptedException {
        // Index 7 is the last of the eight slider entries, id 201 in the order HomeTest lists
        // them.
        HomeTest.tap(activity, HomeTest.slider(activity), 7);
        Dish_Fragments dish = ServerRule.shown(activity);
        // This first tap comes before any size is chosen, so it must be refused with the
        // R.string.ll toast rather than reach the cart.
        dish.getView().findViewById(R.id.addtocart).performClick();
        ServerRule.awaitToast(activity.getString(R.string.ll));
        // ServerRule.row waits until the list has the row before returning it, so the tap cannot
        // run ahead of the sizes response.
        ServerRule.row(dish.recyclerView_sizes, 1).performClick();
        // The additions section is opened first; the rows at 0 and 2 are the two additions
        // expected back as "Cheese, Jalapeno".
        dish.getView().findViewById(R.id.additions_rel).performClick();
        ServerRule.row(dish.recyclerView_additions, 0).performClick();
        ServerRule.row(dish.recyclerView_additions, 2).performClick();
        dish.getView().findViewById(R.id.removes_rel).performClick();
        ServerRule.row(dish.recyclerView_removes, 0).performClick();
        // One tap on plus raises the quantity from one to two before the dish is sent.
        dish.getView().findViewById(R.id.plus).performClick();
        ((EditText) dish.getView().findViewById(R.id.note)).setText("no salt");
        dish.getView().findViewById(R.id.addtocart).performClick();
        // Reaching MyCart is taken as the sign that the add succeeded, since the screen only
        // switches after the server has answered.
        ServerRule.await(() -> ServerRule.shown(activity) instanceof MyCart);
    }

    /**
     * Reads the cart stored under the given client id and guest flag and checks the first line's
     * additions, price, removal and note.
     */
    private static void assertCartLine(String client_id, String is_guest) throws InterruptedException {
        ArrayList<CartResponse.CartModel> rows = ServerRule.call(ServerRule.api().get_Cart_rows(client_id, "en", is_guest)).getProduct();
        assertEquals(2, rows.size());
        assertEquals("Cheese, Jalapeno", rows.get(0).getAddition_name());
        assertEquals("8.000", rows.get(0).getPrice());
        // The substring match relies on Gson writing remove_id immediately before note, so
        // reordering CartModel's fields would break it even if both values were right.
        assertTrue(new Gson().toJson(rows.get(0)).contains("\"remove_id\":\"1\",\"note\":\"no salt\""));
    }

    @Test
    public void aGuestAddsADishWithASizeAdditionsAndANote() throws InterruptedException {
        // No logIn happens here, so the screen orders as a guest and the cart is read under
        // Dish_Fragments.uuid with guest flag "1".
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        orderClassicBurger(activity);
        assertCartLine(Dish_Fragments.uuid, "1");
    }

    @Test
    public void aClientAddsADishToItsOwnCart() throws InterruptedException {
        // Logging in before the activity is built makes it start as client "1", whose cart is read
        // with guest flag "0".
        ServerRule.logIn(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        orderClassicBurger(activity);
        assertCartLine("1", "0");
    }

    @Test
    public void aMealDishNeedsItsPotatoAndDrink() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dish_Fragments dish = HomeTest.openDish(activity, 0, 1);
        // The row is fetched without a click only to wait for the sizes to load; no potato or
        // drink is chosen yet.
        ServerRule.row(dish.recyclerView_sizes, 0);
        dish.getView().findViewById(R.id.addtocart).performClick();
        // The refusal toast is read immediately after the click, so the meal check has to happen
        // synchronously, before any request is made.
        assertEquals(activity.getString(R.string.select_meal_addition), ShadowToast.getTextOfLatestToast());
        ServerRule.row(dish.recyclerView_potatos, 1).performClick();
        ServerRule.row(dish.recyclerView_drinks, 1).performClick();
        dish.getView().findViewById(R.id.addtocart).performClick();
        ServerRule.await(() -> ServerRule.shown(activity) instanceof MyCart);
        // A guest cart starts empty, so the new line is at index 0.
        assertEquals("3.700", ServerRule.call(ServerRule.api().get_Cart_rows(Dish_Fragments.uuid, "en", "1")).getProduct().get(0).getPrice());
    }

    @Test
    public void additionsAndRemovalsTickedThenUntickedAreNotSent() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dish_Fragments dish = HomeTest.openDish(activity, 0, 0);
        ServerRule.row(dish.recyclerView_sizes, 0).performClick();
        dish.getView().findViewById(R.id.additions_rel).performClick();
        // Tapping the same row twice ticks and then unticks it, and the removal below does the
        // same, so nothing may be sent for either.
        ServerRule.row(dish.recyclerView_additions, 0).performClick();
        ServerRule.row(dish.recyclerView_additions, 0).performClick();
        dish.getView().findViewById(R.id.removes_rel).performClick();
        ServerRule.row(dish.recyclerView_removes, 0).performClick();
        ServerRule.row(dish.recyclerView_removes, 0).performClick();
        dish.getView().findViewById(R.id.addtocart).performClick();
        ServerRule.await(() -> ServerRule.shown(activity) instanceof MyCart);
        CartResponse.CartModel line = ServerRule.call(ServerRule.api().get_Cart_rows(Dish_Fragments.uuid, "en", "1")).getProduct().get(0);
        assertEquals("2.500", line.getPrice());
        assertNoAdditionOrRemoval(line);
    }

    /** Fails unless the cart line was sent with no addition and no removal. */
    static void assertNoAdditionOrRemoval(CartResponse.CartModel line) {
        // Both ids must be serialized as empty strings and next to each other in the JSON, in that
        // field order.
        assertTrue(new Gson().toJson(line).contains("\"addition_id\":\"\",\"remove_id\":\"\""));
    }

    private static ArrayList<Review> reviews(String dish) throws InterruptedException {
        // Fetches the reviews the server holds for the given dish id.
        return ServerRule.call(ServerRule.api().get_Comments(dish)).getProduct();
    }

    private static void confirmDelete(Dish_Fragments dish) {
        // Deleting asks for confirmation in the popup held by the static Get_Address.popupWindow,
        // which is the most recent one opened.
        dish.delete.performClick();
        Get_Address.popupWindow.getContentView().findViewById(R.id.yes).performClick();
    }

    @Test
    public void aReviewAddedShowsOnTheDishAndIsDeleted() throws InterruptedException {
        ServerRule.logIn(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Category 1, row 0 is the dish HomeTest names "Chicken Sandwich"; the final check reads
        // its reviews as id 203.
        HomeTest.openDish(activity, 1, 0);
        // The comment button is looked up through the activity rather than the dish view.
        activity.findViewById(R.id.comment).performClick();
        Add_Rate rate = ServerRule.shown(activity);
        ((RatingBar) rate.getView().findViewById(R.id.rating)).setRating(4);
        ((EditText) rate.getView().findViewById(R.id.review)).setText("Crispy");
        rate.getView().findViewById(R.id.send).performClick();
        // Sending returns to a dish screen, which then loads the new review asynchronously, so the
        // text is awaited before rating and deletion are checked.
        ServerRule.await(() -> ServerRule.shown(activity) instanceof Dish_Fragments);
        Dish_Fragments dish = ServerRule.shown(activity);
        ServerRule.await(() -> dish.usercomment.getText().toString().equals("Crispy"));
        assertEquals(4f, dish.userrate.getRating(), 0);
        confirmDelete(dish);
        ServerRule.awaitToast(activity.getString(R.string.commdeleted));
        assertEquals(0, reviews("203").size());
    }

    @Test
    public void theOwnReviewIsListedAndEdited() throws InterruptedException {
        ServerRule.logIn(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTest.tap(activity, HomeTest.slider(activity), 7);
        Dish_Fragments dish = ServerRule.shown(activity);
        // The seed client already has a review on dish 201, and more only shows once the reviews
        // have loaded.
        ServerRule.await(() -> dish.more.getVisibility() == View.VISIBLE);
        dish.more.performClick();
        Reviews all = ServerRule.shown(activity);
        assertEquals("Juicy and hot", ((TextView) all.getView().findViewById(R.id.usercomment)).getText().toString());
        // Going back may recreate the dish screen, so the fragment is fetched again instead of
        // reusing dish.
        activity.getSupportFragmentManager().popBackStack();
        Dish_Fragments again = ServerRule.shown(activity);
        // The test waits for editt to show before clicking edit, since the edit controls appear
        // only after the own review has loaded.
        ServerRule.await(() -> again.editt.getVisibility() == View.VISIBLE);
        again.edit.performClick();
        Add_Rate rate = ServerRule.shown(activity);
        EditText comment = rate.getView().findViewById(R.id.review);
        assertEquals("Juicy and hot", comment.getText().toString());
        comment.setText("Even better");
        rate.getView().findViewById(R.id.send).performClick();
        // Both conditions are awaited together because leaving the rating screen and refreshing
        // the shown comment happen asynchronously.
        ServerRule.await(() -> ServerRule.shown(activity) instanceof Dish_Fragments && again.usercomment.getText().toString().equals("Even better"));
        assertEquals("Even better", reviews("201").get(0).getComment());
    }

    @Test
    public void deletingTheShownOfTwoOwnReviewsDeletesThatOne() throws InterruptedException {
        ServerRule.logIn(RuntimeEnvironment.getApplication());
        // A second own review is added before the activity starts, so the dish holds two and the
        // shown one, "Juicy and hot", is the one that must go.
        ServerRule.call(ServerRule.api().add_Review("1", "201", 3, "Second"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTest.tap(activity, HomeTest.slider(activity), 7);
        Dish_Fragments dish = ServerRule.shown(activity);
        ServerRule.await(() -> dish.usercomment.getText().toString().equals("Juicy and hot"));
        confirmDelete(dish);
        ServerRule.awaitToast(activity.getString(R.string.commdeleted));
        assertEquals("Second", reviews("201").get(0).getComment());
        // Exactly one review may remain, so the delete removed only the shown review and not both.
        assertEquals(1, reviews("201").size());
    }
}
