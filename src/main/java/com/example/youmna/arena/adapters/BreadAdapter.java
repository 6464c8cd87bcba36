/*
 * Connects the bread step to BuildPartAdapter, which draws the rows and keeps the single choice.
 * This class only routes choose and clear to the GET_DATA bread callbacks.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;

import com.example.youmna.arena.Beans.build_your_own.BreadType;
import com.example.youmna.arena.GET_DATA;

import java.util.ArrayList;

/**
 * Lists the breads. A tap hands the chosen bread to getBread; tapping it again clears it through removeBread.
 */
public class BreadAdapter extends BuildPartAdapter<BreadType> {

    public BreadAdapter(Context mContext, ArrayList<BreadType> revies, GET_DATA data) {
        super(mContext, revies, data);
    }

    @Override
    protected void choose(BreadType part) {
        data.getBread(part);
    }

    @Override
    protected boolean clear(BreadType part) {
        // Returning true lets the base adapter untick the row after removeBread.
        data.removeBread();
        return true;
    }
}
