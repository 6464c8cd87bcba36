/*
 * A JUnit rule plus static helpers shared by the Robolectric tests. before gives each test a fresh
 * server and publishes its address as the arena.base_url system property; after stops it. Every
 * helper waits by polling: it runs the main looper, where Retrofit and UI callbacks are posted,
 * with short sleeps in between. call, settle, awaitToast and row are all built on await.
 */
package com.example.youmna.arena;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Beans.User;
import com.example.youmna.arena.activities.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import arena.server.ArenaServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Starts the server stand-in on a free port for each test, points the app's Config at it, and
 * stops it afterwards. await and call run the main looper, where the app's callbacks arrive.
 */
public class ServerRule extends ExternalResource {
    public ArenaServer server;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the server take any free port; port() then reports the one it got.
        server = ArenaServer.start(0);
        // Tests share one JVM, so each before overwrites the property with that test's port.
        System.setProperty("arena.base_url", "http://127.0.0.1:" + server.port() + "/");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The app's server calls, made after the rule has pointed Config at the stand-in. */
    public static Api_Service api() {
        return Config.getClient().create(Api_Service.class);
    }

    /** Runs the main looper until done holds (at most 10 s), and fails if it never does. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // Each pass runs all queued main-looper work and then sleeps 10 ms so background threads
        // can post more.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a success that lands right at the
        // deadline still passes.
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Runs the main looper until no server call is in flight and every answer has been handed on. */
    public static void settle() throws InterruptedException {
        // This casts Config's call factory to OkHttpClient, so the shared client must be built on
        // OkHttp for settle to work.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) Config.getClient().callFactory()).dispatcher();
        // Both conditions are needed. A call can have finished while its answer still waits in the
        // looper queue, and an idle looper can still have requests in flight.
        await(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until the latest toast says text. */
    public static void awaitToast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast (null) into the string "null", so equals never
        // throws before the first toast.
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Row i of the list, laid out, once the list has it. */
    public static View row(RecyclerView list, int i) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        // A fixed 1000 x 5000 px layout makes the RecyclerView create holders. A row that falls
        // outside that height has no holder, and .itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Stores the seed data's client (id 1) as the logged-in user, as a login would. */
    public static void logIn(Context context) {
        User user = new User();
        user.setClient_id("1");
        user.setClient_name("Sara");
        user.setClient_phone("33334444");
        user.setClient_password("1234");
        // Stored through SharedPrefManager; the call must come before the activity is built for
        // screens to see a logged-in user.
        SharedPrefManager.getInstance(context).userLogin(user);
    }

    /** The screen in MainActivity's container once the main looper has run. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F shown(MainActivity activity) {
        // Idling first commits any pending fragment transaction, so the lookup finds the screen
        // just opened.
        shadowOf(Looper.getMainLooper()).idle();
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Enqueues the call and returns the body its callback got. */
    public static <T> T call(Call<T> call) throws InterruptedException {
        final AtomicReference<Response<T>> got = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                got.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The callback runs on the main looper inside await's idle(), so this error
                // surfaces in the test that is waiting.
                throw new AssertionError(t);
            }
        });
        await(() -> got.get() != null);
        // body() is null for a non-success HTTP status, so the caller then gets null rather than a
        // failure.
        return got.get().body();
    }
}
