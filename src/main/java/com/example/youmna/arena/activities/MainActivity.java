/*
 * The single activity that swaps fragments in R.id.container. onCreate seeds Dish_Fragments'
 * static device id and guest flag, wires the drawer, bottom bar and toolbar buttons, and shows
 * Home on a fresh start. Other screens call back into it: select_icon marks the bar, showToolbar
 * sets up the toolbar, and updateSideMenu (through MainActiviyListener) refreshes the drawer after
 * the login state changes.
 */
package com.example.youmna.arena.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.fragments.Dish_Fragments;
import com.example.youmna.arena.fragments.Edit_Account;
import com.example.youmna.arena.fragments.Favourites;
import com.example.youmna.arena.fragments.Home;
import com.example.youmna.arena.fragments.Menu;
import com.example.youmna.arena.fragments.MyCart;
import com.example.youmna.arena.fragments.My_Orders;
import com.example.youmna.arena.fragments.Our_Staff;

/**
 * The start: hosts every screen in R.id.container under one toolbar, a side drawer and a bottom
 * bar. The drawer and the bar open the screens that no other screen opens.
 */
public class MainActivity extends AppCompatActivity implements MainActiviyListener {
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("");
        SharedPrefManager prefs = SharedPrefManager.getInstance(this);
        // Set before any screen runs so that dish screens can tie a cart to this device; is_guest
        // is "1" when no client_id is stored and "0" otherwise.
        Dish_Fragments.uuid = prefs.getDevice_id();
        Dish_Fragments.is_guest = prefs.isLoggedIn() ? "0" : "1";
        drawer = findViewById(R.id.drawer_layout);
        findViewById(R.id.menu).setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        // Back pops one fragment transaction; Home is never on the back stack, so on Home there is
        // nothing to pop.
        findViewById(R.id.back).setOnClickListener(v -> getSupportFragmentManager().popBackStack());
        // The English turn that the dish screen gives the back button, for the screens that keep it as it is
        findViewById(R.id.back).setRotation(prefs.getLang().equals("en") ? 180 : 0);
        findViewById(R.id.nav_home).setOnClickListener(v -> showHome());
        findViewById(R.id.bar_home).setOnClickListener(v -> showHome());
        // Menu is reachable from both the drawer and the bar. Each tap pushes a new instance, so
        // repeated taps stack copies on the back stack.
        open(R.id.nav_menu, Menu.class);
        open(R.id.bar_menu, Menu.class);
        open(R.id.nav_orders, My_Orders.class);
        open(R.id.nav_fav, Favourites.class);
        open(R.id.nav_staff, Our_Staff.class);
        open(R.id.nav_edit, Edit_Account.class);
        // Clears the stored user and cart count, resets the static guest flag, hides the
        // login-only drawer entries and returns to a fresh Home. The order matters because
        // updateDrawer reads the cleared preferences.
        findViewById(R.id.nav_logout).setOnClickListener(v -> {
            SharedPrefManager.getInstance(this).logout();
            Dish_Fragments.is_guest = "1";
            updateDrawer();
            showHome();
        });
        updateDrawer();
        // After a recreation the FragmentManager restores the shown screen and the back stack, so
        // Home is added only on a fresh start.
        if (savedInstanceState == null) {
            showHome();
        }
    }

    /** Clears the back stack and shows Home. */
    private void showHome() {
        drawer.closeDrawers();
        FragmentManager manager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and it runs immediately so
        // the replace below starts from an empty stack.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Not added to the back stack, so Home stays the bottom screen.
        manager.beginTransaction().replace(R.id.container, new Home()).commit();
    }

    /** A tap on the view opens the screen on top of the back stack. */
    private void open(int id, Class<? extends Fragment> screen) {
        findViewById(id).setOnClickListener(v -> {
            drawer.closeDrawers();
            // Replacing by class lets the FragmentManager create the screen; every pushed screen
            // uses the same entry name, "xyz".
            getSupportFragmentManager().beginTransaction().replace(R.id.container, screen, null).addToBackStack("xyz").commit();
        });
    }

    /** Marks the bottom-bar entry tagged with this name; "none" marks none. */
    public void select_icon(String name) {
        // Each bar child is matched by its view tag; untagged children are deselected, because
        // name.equals(null) is false.
        ViewGroup bar = findViewById(R.id.bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View item = bar.getChildAt(i);
            item.setSelected(name.equals(item.getTag()));
        }
    }

    /** Shows the user's name and the entries that need a login only to a logged-in client. */
    public void updateDrawer() {
        SharedPrefManager prefs = SharedPrefManager.getInstance(this);
        // One visibility value drives the name and the four login-only entries, so they always
        // appear or vanish together.
        int shown = prefs.isLoggedIn() ? View.VISIBLE : View.GONE;
        TextView name = findViewById(R.id.nav_name);
        // For a guest the name is null, which the TextView shows as empty text; the view is hidden
        // anyway.
        name.setText(prefs.getUser().getClient_name());
        name.setVisibility(shown);
        for (int id : new int[]{R.id.nav_orders, R.id.nav_fav, R.id.nav_edit, R.id.nav_logout}) {
            findViewById(id).setVisibility(shown);
        }
    }

    /**
     * Sets the toolbar up for a screen of the drawer or the cart, as the given screens do it: the
     * variant with the count when the stored cart holds items, else the plain one; the title in
     * the language's font; menu and back shown (onCreate gives back its English turn), reviews
     * hidden; the cart icon opens MyCart. Returns the language's font.
     */
    public Typeface showToolbar(String text) {
        setSupportActionBar(findViewById(R.id.toolbar));
        SharedPrefManager prefs = SharedPrefManager.getInstance(this);
        // Stays null for any language other than "en" or "ar", which leaves the title in the
        // default font.
        Typeface typeface = null;
        if (prefs.getLang().equals("en")) {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (prefs.getLang().equals("ar")) {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/GE SS Two Light.otf");
        }
        // With a stored count of 3, yes_cart shows "3", the title goes into toolbar_title and cart
        // gets the listener. With a count of 0, the code uses no_cart, toolbar_title1 and cart1
        // instead.
        int count = prefs.get_Cart();
        findViewById(R.id.yes_cart).setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.no_cart).setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
        ((TextView) findViewById(R.id.num)).setText(String.valueOf(count));
        TextView title = findViewById(count > 0 ? R.id.toolbar_title : R.id.toolbar_title1);
        title.setTypeface(typeface);
        title.setText(text);
        findViewById(R.id.comment).setVisibility(View.GONE);
        findViewById(R.id.menu).setVisibility(View.VISIBLE);
        findViewById(R.id.back).setVisibility(View.VISIBLE);
        View cart = findViewById(count > 0 ? R.id.cart : R.id.cart1);
        cart.setVisibility(View.VISIBLE);
        // setOnClickListener replaces any earlier listener, so calling showToolbar again from each
        // screen never stacks handlers.
        cart.setOnClickListener(v -> getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyCart()).addToBackStack("xyz").commit());
        return typeface;
    }

    @Override
    public void updateSideMenu() {
        // Delegates to updateDrawer so that the name and the login-only entries match the stored
        // session.
        updateDrawer();
    }
}
