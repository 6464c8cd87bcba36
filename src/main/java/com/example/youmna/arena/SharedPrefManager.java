/*
 * Keeps session state in the private preferences file "arena" behind a process-wide singleton.
 * Every getter reads the preferences directly, and apply updates memory at once, so later reads in
 * the same process see new values. The user is stored as four separate keys, and client_id alone
 * decides whether a user counts as logged in.
 */
package com.example.youmna.arena;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.youmna.arena.Beans.User;

import java.util.Locale;
import java.util.UUID;

/**
 * The stored session: the logged-in user, the language ("en" or "ar"), the cart count, the push
 * token and this device's id. getUser never returns null; a guest gets an empty User.
 */
public class SharedPrefManager {
    private static final String PREFS = "arena";
    private static SharedPrefManager instance;
    private final SharedPreferences prefs;

    private SharedPrefManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        // Android normally caches the preferences object for a name, so this usually reuses the
        // instance; a different object yields a fresh manager. synchronized stops two threads from
        // building two managers.
        if (instance == null || instance.prefs != context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)) {
            instance = new SharedPrefManager(context);
        }
        return instance;
    }

    public void userLogin(User user) {
        // apply writes to disk in the background. A null value works as a removal, so a null
        // client_id leaves the user counted as a guest.
        prefs.edit().putString("client_id", user.getClient_id())
                .putString("client_name", user.getClient_name())
                .putString("client_password", user.getClient_password())
                .putString("client_phone", user.getClient_phone()).apply();
    }

    public boolean isLoggedIn() {
        return prefs.getString("client_id", null) != null;
    }

    public User getUser() {
        User user = new User();
        // Keys that were never written give null, so a guest's User has all four fields null.
        user.setClient_id(prefs.getString("client_id", null));
        user.setClient_name(prefs.getString("client_name", null));
        user.setClient_password(prefs.getString("client_password", null));
        user.setClient_phone(prefs.getString("client_phone", null));
        return user;
    }

    /** Ends the session: the user and the cart count go; language, token and device id stay. */
    public void logout() {
        prefs.edit().remove("client_id").remove("client_name").remove("client_password")
                .remove("client_phone").remove("cart").apply();
    }

    public String getLang() {
        // With no stored "lang", the default is "ar" only when the device locale's language is
        // Arabic, otherwise "en"; nothing is written, so the default follows later locale changes.
        return prefs.getString("lang", Locale.getDefault().getLanguage().equals("ar") ? "ar" : "en");
    }

    public int get_Cart() {
        return prefs.getInt("cart", 0);
    }

    public void add_Cart() {
        // Reads, then writes, and apply updates memory at once, so two quick calls each add one:
        // for example, 2 becomes 3, then 4.
        prefs.edit().putInt("cart", get_Cart() + 1).apply();
    }

    public void set_Cart(int count) {
        prefs.edit().putInt("cart", count).apply();
    }

    public String get_token() {
        return prefs.getString("token", "");
    }

    public String get_data() {
        return prefs.getString("data", null);
    }

    public String get_contact() {
        return prefs.getString("contact", null);
    }

    /** A random id made on first use and kept; it identifies a guest's cart. */
    public String getDevice_id() {
        // Created lazily: the first call stores a random UUID, and later calls, including calls
        // after logout, return the same value.
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
