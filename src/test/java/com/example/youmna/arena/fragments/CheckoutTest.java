/*
 * Clicks through checkout on MainActivity against the server. Cart lines are stored straight
 * through the API; the test then walks MyCart, Add_order, the branch or address step and
 * Confirm_Order, and finally checks screen text, toasts, SharedPrefManager's cart count and the
 * server's own data. The helpers follow the app's order: start, then guestLines or addLine,
 * checkout, takeaway, confirm, and tab to read a My_Orders page. Each wait goes through
 * ServerRule.await, so a step that never happens fails after 10 s.
 */
package com.example.youmna.arena.fragments;

import static com.example.youmna.arena.ServerRule.api;
import static com.example.youmna.arena.ServerRule.await;
import static com.example.youmna.arena.ServerRule.awaitToast;
import static com.example.youmna.arena.ServerRule.call;
import static com.example.youmna.arena.ServerRule.row;
import static com.example.youmna.arena.ServerRule.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.R;
import com.example.youmna.arena.ServerRule;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private static MainActivity start(boolean loggedIn) {
        // The login is stored before the activity is built, so the activity starts with that user.
        if (loggedIn) ServerRule.logIn(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Stores one cart line with no addition through the API and fails unless the server answers
     * success 1.
     */
    private static void addLine(String client, String guest, String dish, String size, String quantity) throws InterruptedException {
        CartResponse.CartModel line = new CartResponse.CartModel();
        line.setClient_id(client);
        line.setIs_guest(guest);
        line.setSub_category_id(dish);
        line.setSize_id(size);
        line.setQuantity(quantity);
        assertEquals(1, call(api().addTOCart(line)).getSuccess());
    }

    /** A guest's two lines, as adding them on the dish screen stores them. */
    private static void guestLines(MainActivity activity) throws InterruptedException {
        // Uses the guest id held in Dish_Fragments, so the cart screen reads these lines back for
        // the guest.
        addLine(Dish_Fragments.uuid, "1", "201", "21", "1");
        addLine(Dish_Fragments.uuid, "1", "203", "24", "2");
        // The lines bypass the app's screens, so the stored cart count is set to 2 by hand to
        // match them.
        SharedPrefManager.getInstance(activity).set_Cart(2);
    }

    /** Home's toolbar cart icon, then MyCart's continue. */
    private static Add_order checkout(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.cart1).performClick();
        MyCart cart = shown(activity);
        // continu only shows for a cart that has loaded and is not empty, so this wait also waits
        // for the rows.
        await(() -> cart.continu.getVisibility() == View.VISIBLE);
        cart.continu.performClick();
        Add_order order = shown(activity);
        // Add_order's takeaway button shows only once that screen is ready for a choice.
        await(() -> order.takeaway.getVisibility() == View.VISIBLE);
        return order;
    }

    /** Takeaway, then the branch at position, then continue. */
    private static Confirm_Order takeaway(MainActivity activity, Add_order order, int position) throws InterruptedException {
        // Opens the branch list, picks the row at position and presses continue in the popup;
        // shown then returns the Confirm_Order screen.
        order.takeaway.performClick();
        await(() -> order.recyclerView_branches.getAdapter() != null);
        row(order.recyclerView_branches, position).performClick();
        order.popupWindow.getContentView().findViewById(R.id.continu).performClick();
        return shown(activity);
    }

    private static void confirm(MainActivity activity, Confirm_Order confirm) throws InterruptedException {
        confirm.confirm.performClick();
        // Confirming is finished when the container has switched to My_Orders.
        await(() -> shown(activity) instanceof My_Orders);
    }

    /**
     * Scans My_Orders' child fragments for the page of the given type, and throws an
     * AssertionError naming the type if none exists yet.
     */
    private static <F> F tab(My_Orders orders, Class<F> type) {
        for (Object page : orders.getChildFragmentManager().getFragments()) if (type.isInstance(page)) return type.cast(page);
        throw new AssertionError(type);
    }

    @Test
    public void aGuestSeesBothCartLinesAndTheTotal() throws InterruptedException {
        MainActivity activity = start(false);
        guestLines(activity);
        activity.findViewById(R.id.cart1).performClick();
        MyCart cart = shown(activity);
        await(() -> cart.recyclerView.getAdapter() != null);
        assertEquals(2, cart.recyclerView.getAdapter().getItemCount());
        assertEquals("Chicken Sandwich", ((TextView) row(cart.recyclerView, 1).findViewById(R.id.dish_name)).getText().toString());
        // The total covers both guest lines: one of dish 201 and two of dish 203.
        assertEquals("Total: 6.500 BD", cart.total.getText().toString());
    }

    @Test
    public void anEmptyCartSaysSo() throws InterruptedException {
        MainActivity activity = start(false);
        activity.findViewById(R.id.cart1).performClick();
        MyCart cart = shown(activity);
        // An empty cart shows the empty view and keeps continu GONE, so checkout cannot start from
        // it.
        await(() -> cart.empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.continu.getVisibility());
    }

    @Test
    public void aGuestLogsInAtCheckoutAndKeepsTheCartBesideTheClientsLine() throws InterruptedException {
        MainActivity activity = start(false);
        guestLines(activity);
        // Client 1 already owns one line of its own. After logging in, the cart count becomes 2
        // guest lines + 1 client line = 3.
        addLine("1", "0", "202", "23", "1");
        Add_order order = checkout(activity);
        order.takeaway.performClick();
        // Takeaway while logged out opens the bottom dialog offering login or registration.
        order.mBottomDialogNotificationAction.findViewById(R.id.login_lin).performClick();
        View login = order.popupWindow1.getContentView();
        ((EditText) login.findViewById(R.id.email)).setText("33334444");
        ((EditText) login.findViewById(R.id.password)).setText("4321");
        login.findViewById(R.id.login).performClick();
        // A wrong password keeps the login popup open and shows the server's message as a toast.
        awaitToast("Wrong password");
        ((EditText) login.findViewById(R.id.password)).setText("1234");
        login.findViewById(R.id.login).performClick();
        // A successful login closes the popup and switches the static guest flag to "0".
        await(() -> !order.popupWindow1.isShowing());
        assertEquals("0", Dish_Fragments.is_guest);
        assertEquals(3, SharedPrefManager.getInstance(activity).get_Cart());
        // The toolbar badge shows the same count of 3 as SharedPrefManager.
        assertEquals("3", ((TextView) activity.findViewById(R.id.num)).getText().toString());
        assertEquals(4, call(api().get_Cart_rows("1", "en", "0")).getProduct().size());
    }

    @Test
    public void aGuestSignsUpAtCheckoutAndOrdersTheCart() throws InterruptedException {
        MainActivity activity = start(false);
        guestLines(activity);
        Add_order order = checkout(activity);
        order.takeaway.performClick();
        order.mBottomDialogNotificationAction.findViewById(R.id.register_lin).performClick();
        View signup = order.popupWindow2.getContentView();
        ((EditText) signup.findViewById(R.id.name)).setText("Hala");
        ((EditText) signup.findViewById(R.id.password)).setText("pw");
        ((EditText) signup.findViewById(R.id.phone)).setText("3600112");
        // "3600112" has seven digits and is refused with warning4 shown at once, before any looper
        // run; the eight-digit number below is accepted.
        signup.findViewById(R.id.signup).performClick();
        assertEquals(View.VISIBLE, signup.findViewById(R.id.warning4).getVisibility());
        ((EditText) signup.findViewById(R.id.phone)).setText("36001122");
        signup.findViewById(R.id.signup).performClick();
        await(() -> !order.popupWindow2.isShowing());
        assertEquals("Welcome Hala", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPrefManager.getInstance(activity).isLoggedIn());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_orders).getVisibility());
        // The two guest lines are kept as the new client's cart, so both the badge and the stored
        // count stay at 2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.num)).getText().toString());
        assertEquals(2, SharedPrefManager.getInstance(activity).get_Cart());
        Confirm_Order confirm = takeaway(activity, order, 0);
        await(() -> "Total: 6.500 BD".equals(confirm.total.getText().toString()));
        confirm(activity, confirm);
        String client = SharedPrefManager.getInstance(activity).getUser().getClient_id();
        // After confirming, the new client has two current orders on the server.
        assertEquals(2, call(api().get_Current_orders(client, "en")).getProduct().size());
    }

    @Test
    public void takeawayNeedsABranchThenPlacesTheCartAsTheCurrentOrder() throws InterruptedException {
        MainActivity activity = start(true);
        addLine("1", "0", "201", "21", "2");
        SharedPrefManager.getInstance(activity).set_Cart(1);
        Add_order order = checkout(activity);
        order.takeaway.performClick();
        await(() -> order.recyclerView_branches.getAdapter() != null);
        row(order.recyclerView_branches, 1).performClick();
        // Clicking the same branch row twice leaves no branch selected, so continue shows "Please
        // select a branch"; takeaway below then picks row 1 once.
        row(order.recyclerView_branches, 1).performClick();
        order.popupWindow.getContentView().findViewById(R.id.continu).performClick();
        awaitToast("Please select a branch");
        Confirm_Order confirm = takeaway(activity, order, 1);
        // Row 1 of the seed branches is Juffair, and it becomes the order's place.
        assertEquals("Juffair", confirm.place.getText().toString());
        await(() -> "Takeaway".equals(confirm.type.getText().toString()) && "Total: 5.000 BD".equals(confirm.total.getText().toString()));
        confirm(activity, confirm);
        assertEquals(1, call(api().get_Cart_rows("1", "en", "0")).getProduct().size());
        // Confirming resets the stored cart count to 0.
        assertEquals(0, SharedPrefManager.getInstance(activity).get_Cart());
        My_Orders orders = shown(activity);
        Current_orders current = tab(orders, Current_orders.class);
        // The current-orders page fills from the server, and the wait expects exactly one order.
        await(() -> current.recyclerView.getAdapter() != null && current.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("Classic Burger", ((TextView) row(current.recyclerView, 0).findViewById(R.id.order_name)).getText().toString());
    }

    @Test
    public void deliveryToANewAddressPlacesTheOrder() throws InterruptedException {
        MainActivity activity = start(true);
        addLine("1", "0", "202", "23", "1");
        Add_order order = checkout(activity);
        order.delivery.performClick();
        Client_address address = shown(activity);
        // Lets the address screen's own loading calls finish, so no late answer races the clicks
        // below.
        ServerRule.settle();
        address.continu.performClick();
        // Pressing continue with no address chosen or added is refused with this toast.
        awaitToast("Please choose or add an address");
        address.new_address.setText("Road 12, Manama");
        address.add.performClick();
        // An address counts as chosen once the server has stored it and its radio button is
        // checked.
        await(() -> address.addresses.getCheckedRadioButtonId() != View.NO_ID);
        address.continu.performClick();
        Confirm_Order confirm = shown(activity);
        assertEquals("Road 12, Manama", confirm.place.getText().toString());
        confirm(activity, confirm);
        assertEquals(1, call(api().get_Current_orders("1", "en")).getProduct().size());
        // The new address is stored on the server for client 1.
        assertEquals(1, call(api().get_Addresses("1")).getProduct().size());
    }

    @Test
    public void aPastOrderIsOrderedAgain() throws InterruptedException {
        MainActivity activity = start(true);
        addLine("1", "0", "203", "25", "1");
        assertEquals(1, call(api().make_Order("1", "2", "1", null, "en")).getSuccess());
        addLine("1", "0", "201", "21", "1");
        // Two orders are placed through the API, each after adding one line; the first entry of
        // get_Last_orders is the order reordered below.
        assertEquals(1, call(api().make_Order("1", "3", "2", null, "en")).getSuccess());
        String pastId = call(api().get_Last_orders("1", "en")).getProduct().get(0).getOrder_id();
        activity.findViewById(R.id.nav_orders).performClick();
        My_Orders orders = shown(activity);
        ((ViewPager) orders.getView().findViewById(R.id.orders_pager)).setCurrentItem(1);
        shown(activity);
        Last_Orders last = tab(orders, Last_Orders.class);
        await(() -> last.orders.getChildCount() == 1);
        View item = row((RecyclerView) last.orders.getChildAt(0).findViewById(R.id.recycler_items), 0);
        assertEquals("Chicken Sandwich", ((TextView) item.findViewById(R.id.order_name)).getText().toString());
        // Pressing order again on the single past order opens Add_order for that order.
        last.orders.getChildAt(0).findViewById(R.id.order_again).performClick();
        Add_order order = shown(activity);
        await(() -> order.takeaway.getVisibility() == View.VISIBLE);
        Confirm_Order confirm = takeaway(activity, order, 0);
        assertEquals(pastId, confirm.getArguments().getString("order_id"));
        assertEquals("1", confirm.getArguments().getString("reorder"));
        // The reorder arguments carry the past order's id, the flag "1" and its charge, and the
        // confirm total shows the same 2.750.
        assertEquals("2.750", confirm.getArguments().getString("charge"));
        assertEquals("Total: 2.750 BD", confirm.total.getText().toString());
        confirm(activity, confirm);
        // The reordered dish is listed first among the current orders.
        assertEquals("Chicken Sandwich", call(api().get_Current_orders("1", "en")).getProduct().get(0).getSub_category_name());
    }
}
