/*
 * Keeps two parallel lists, so the fragment and the title at one index belong together. addFrag is
 * the only way to add to them and adds to both, so they stay the same length. getCount follows
 * fragments.size(), and getItem and getPageTitle read the same index.
 */
package com.example.youmna.arena.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment and tab title each, in the order they are added.
 */
public class Meat_Chick_Tab_Adapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public Meat_Chick_Tab_Adapter(FragmentManager fm) {
        super(fm);
    }

    public void addFrag(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
