/*
 * Starts MainActivity against the server and checks that it opens on Home with the "Arena" title
 * and that the image slider is filled from the server.
 */
package com.example.youmna.arena.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.R;
import com.example.youmna.arena.ServerRule;
import com.example.youmna.arena.fragments.Home;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void startsOnHomeWithTheServersSlider() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Home);
        assertEquals("Arena", ((TextView) activity.findViewById(R.id.toolbar_title1)).getText().toString());
        // The slider's first child is taken as its ViewPager. The wait passes only once its
        // adapter holds exactly 8 pages, and fails after 10 s otherwise.
        ViewPager pages = (ViewPager) ((SliderView) activity.findViewById(R.id.imageSlider)).getChildAt(0);
        ServerRule.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 8);
    }
}
