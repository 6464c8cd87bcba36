/*
 * Supplies the two pages of an orders screen: page 0 shows current orders and page 1 shows past
 * orders, each with a localized title read from string resources. getItem builds a new fragment on
 * every call, and getCount fixes the pager at two pages.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.youmna.arena.R;
import com.example.youmna.arena.fragments.Current_orders;
import com.example.youmna.arena.fragments.Last_Orders;

public class last_order_tabs_adapter extends FragmentPagerAdapter {
    private Context mContext;

    public last_order_tabs_adapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // This determines the fragment for each tab
        if (position == 0) {
            return new Current_orders();
        } else {
            // Any position other than 0 gets a Last_Orders fragment.
            return new Last_Orders();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        switch (position) {
            case 0:
                return mContext.getResources().getString(R.string.current);
            case 1:
                return mContext.getResources().getString(R.string.last);
        }
        // A position outside 0 and 1 has no title.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
