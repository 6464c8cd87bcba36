/*
 * Robolectric tests for the drawer's screens: account editing, favourites, staff, log out, and the
 * app logging itself out when the server no longer knows the stored client. open() logs the seed
 * client in, builds MainActivity into the shared activity field and taps a drawer entry, so every
 * test but the last relies on it running first. Results are checked on three sides: the server
 * through ServerRule's API, the stored user through SharedPrefManager, and the views. favourites()
 * seeds two favourites through the API before the screen is opened, so the list shows them in a
 * known order.
 */
package com.example.youmna.arena.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.User;
import com.example.youmna.arena.R;
import com.example.youmna.arena.ServerRule;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The drawer's screens (account, favourites, staff, log out) and the forced log out. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    /**
     * Public as JUnit requires; one test stops rule.server to make the app's requests fail.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by open() or directly by a test, and read by the assertions that follow.
     */
    private MainActivity activity;

    /** Logs the seed client in, starts MainActivity and opens the drawer entry. */
    private <F extends Fragment> F open(int entry) {
        // Logging in before the activity is built makes it start with the client-only drawer
        // entries.
        ServerRule.logIn(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(entry).performClick();
        // The caller's declared type decides F, so asking for the wrong screen fails with a cast
        // error at the call site.
        return ServerRule.shown(activity);
    }

    /**
     * Logs in as the seed phone with the given password and returns the name the server holds, so
     * one call checks both the stored password and the stored name.
     */
    private String nameOnServer(String password) throws InterruptedException {
        User user = new User();
        user.setClient_phone("33334444");
        user.setClient_password(password);
        return ServerRule.call(ServerRule.api().login2(user)).getProduct().get(0).getClient_name();
    }

    private void edit(Edit_Account screen, String name, String password, String confirm) {
        ((EditText) screen.getView().findViewById(R.id.name)).setText(name);
        ((EditText) screen.getView().findViewById(R.id.password)).setText(password);
        ((EditText) screen.getView().findViewById(R.id.confirm_password)).setText(confirm);
        // The edit is sent only on this click; the fields alone change nothing.
        screen.getView().findViewById(R.id.edit).performClick();
    }

    @Test
    public void editAccountRefusesTwoDifferentPasswords() throws InterruptedException {
        edit(open(R.id.nav_edit), "Nadia", "abcd", "abce");
        // The toast is checked right after the click, so the mismatch is caught before any
        // request, and the lines after show neither the stored user nor the server changed.
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        assertEquals("Sara", SharedPrefManager.getInstance(activity).getUser().getClient_name());
        assertEquals("Sara", nameOnServer("1234"));
    }

    @Test
    public void editAccountKeepsTheNewNameAndTheDrawerShowsIt() throws InterruptedException {
        edit(open(R.id.nav_edit), "Nadia", "abcd", "abcd");
        // The stored user changes only when the server's answer is handled, so that change is
        // awaited before reading the server and the drawer.
        ServerRule.await(() -> "Nadia".equals(SharedPrefManager.getInstance(activity).getUser().getClient_name()));
        assertEquals("Nadia", nameOnServer("abcd"));
        assertEquals("Nadia", ((TextView) activity.findViewById(R.id.nav_name)).getText().toString());
    }

    @Test
    public void anEditAnsweredAfterLeavingTheScreenIsStillKept() throws InterruptedException {
        edit(open(R.id.nav_edit), "Nadia", "abcd", "abcd");
        // Leaving the screen before the answer arrives must not drop it; settle lets the pending
        // response be handled after the screen is gone.
        activity.getSupportFragmentManager().popBackStack();
        ServerRule.settle();
        assertEquals("Nadia", SharedPrefManager.getInstance(activity).getUser().getClient_name());
        assertEquals(activity.getString(R.string.dataedit), ShadowToast.getTextOfLatestToast());
    }

    /** Adds dish 202 and a built burger as favourites, opens Favourites and returns its laid-out list. */
    private RecyclerView favourites() throws InterruptedException {
        Api_Service api = ServerRule.api();
        // Dish 202 is added with no choices, so every option argument is null.
        ServerRule.call(api.addToFavo("1", "202", "en", null, null, null, null, null, null, null, null));
        // 101136 is the build-your-own entry, sent with the choices the list row later prints as
        // side items.
        ServerRule.call(api.addToFavo("1", "101136", "en", "1", "2", "1", "1", "2", "1", "1,3", "2"));
        Favourites screen = open(R.id.nav_fav);
        RecyclerView list = screen.getView().findViewById(R.id.recycler_fav);
        // Waiting for row 1 guarantees both rows are loaded and laid out before a test touches
        // either.
        ServerRule.row(list, 1);
        return list;
    }

    private View row(RecyclerView list, int position, int id) throws InterruptedException {
        // Looks up a child view inside the laid-out row at that position.
        return ServerRule.row(list, position).findViewById(id);
    }

    @Test
    public void aBuiltFavouriteShowsItsChoicesAndGoesToTheCart() throws InterruptedException {
        RecyclerView list = favourites();
        assertEquals(2, list.getAdapter().getItemCount());
        // The expected text has two spaces after the colon, so it must match the label format
        // exactly.
        assertEquals("Side items:  Cheese, Mushrooms", ((TextView) row(list, 1, R.id.side_items)).getText().toString());
        row(list, 1, R.id.addtocart).performClick();
        ServerRule.await(() -> ServerRule.shown(activity) instanceof MyCart);
        assertEquals("Build Your Own", ServerRule.call(ServerRule.api().get_Cart_rows("1", "en", "0")).getProduct().get(0).getSub_category_name());
        // Adding from the list also updates the locally stored cart count.
        assertEquals(1, SharedPrefManager.getInstance(activity).get_Cart());
    }

    @Test
    public void aFavouriteOpensItsDishWhichAddsToTheCart() throws InterruptedException {
        RecyclerView list = favourites();
        // Row 0 is the plain dish 202, which opens its dish screen rather than adding straight to
        // the cart.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dish_Fragments dish = ServerRule.shown(activity);
        assertEquals("Cheese Burger Meal", ((TextView) dish.getView().findViewById(R.id.name)).getText().toString());
        // The test waits until the dish screen has loaded its prices before tapping add.
        ServerRule.await(() -> dish.prices != null);
        dish.getView().findViewById(R.id.addtocart).performClick();
        ServerRule.await(() -> ServerRule.shown(activity) instanceof MyCart);
        assertEquals("Cheese Burger Meal", ServerRule.call(ServerRule.api().get_Cart_rows("1", "en", "0")).getProduct().get(0).getSub_category_name());
    }

    @Test
    public void theHeartRemovesAFavouriteOnConfirm() throws InterruptedException {
        RecyclerView list = favourites();
        row(list, 0, R.id.love).performClick();
        // Robolectric's ShadowApplication keeps the latest popup, which is the confirmation opened
        // by the heart.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.yes).performClick();
        // The row count is read right after the confirm click, so the row must leave the list
        // before the server answers.
        assertEquals(1, list.getAdapter().getItemCount());
        ServerRule.awaitToast("Removed from favourites");
        // Only the built favourite 101136 may remain on the server.
        assertEquals("101136", ServerRule.call(ServerRule.api().get_Favourites("1", "en")).getProduct().get(0).getSub_category_id());
        assertEquals(1, ServerRule.call(ServerRule.api().get_Favourites("1", "en")).getProduct().size());
    }

    @Test
    public void theHeartTellsWhenTheServerCannotBeReached() throws InterruptedException {
        RecyclerView list = favourites();
        // With the server stopped, the confirmed removal has to end in the network error toast.
        rule.server.stop();
        row(list, 0, R.id.love).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.yes).performClick();
        ServerRule.awaitToast(activity.getString(R.string.networkerror));
    }

    @Test
    public void ourStaffShowsOneCellPerMember() throws InterruptedException {
        Our_Staff screen = open(R.id.nav_staff);
        GridView grid = screen.getView().findViewById(R.id.grid_staff);
        // The grid's adapter is set only after the staff response, so it is awaited before
        // counting.
        ServerRule.await(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        // getView with a null convertView inflates a fresh cell for position 1 without any layout
        // pass.
        TextView name = grid.getAdapter().getView(1, null, grid).findViewById(R.id.name);
        assertEquals("Mona Saleh", name.getText().toString());
    }

    @Test
    public void logOutForgetsTheUserAndHidesTheClientEntries() {
        open(R.id.nav_logout);
        // The drawer entry logs out at once, so the stored login and the client-only entries are
        // checked without waiting.
        assertFalse(SharedPrefManager.getInstance(activity).isLoggedIn());
        for (int id : new int[]{R.id.nav_name, R.id.nav_orders, R.id.nav_fav, R.id.nav_edit, R.id.nav_logout}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aClientTheServerNoLongerKnowsIsLoggedOutWhenAddingToCart() throws InterruptedException {
        User gone = new User();
        gone.setClient_id("99");
        // Stores client 99 locally through userLogin without asking the server, so the app
        // believes it is logged in as a client the server has no record of.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).userLogin(gone);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) ((SliderView) activity.findViewById(R.id.imageSlider)).getChildAt(0);
        // The eight-entry check waits until the slider has the server's entries before a page is
        // instantiated.
        ServerRule.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 8);
        ((SliderViewAdapter.ViewHolder) pages.getAdapter().instantiateItem(pages, 7)).itemView.performClick();
        Dish_Fragments dish = ServerRule.shown(activity);
        dish.getView().findViewById(R.id.addtocart).performClick();
        ServerRule.await(() -> !SharedPrefManager.getInstance(activity).isLoggedIn());
        // Besides clearing the login, the app restarts MainActivity, which Robolectric records as
        // the next started activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
