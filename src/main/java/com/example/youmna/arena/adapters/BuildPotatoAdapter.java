/*
 * Connects the potato step to BuildPartAdapter, which handles rows and single choice. This class
 * routes a pick to getPotato and an untick to remove_potato.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;

import com.example.youmna.arena.Beans.build_your_own.Potato;
import com.example.youmna.arena.GET_DATA;

import java.util.ArrayList;

/**
 * Lists the potatoes of a build-your-own meal. A tap hands the choice to getPotato; tapping it again clears it through remove_potato.
 */
public class BuildPotatoAdapter extends BuildPartAdapter<Potato> {

    public BuildPotatoAdapter(Context mContext, ArrayList<Potato> revies, GET_DATA data) {
        super(mContext, revies, data);
    }

    @Override
    protected void choose(Potato part) {
        data.getPotato(part);
    }

    @Override
    protected boolean clear(Potato part) {
        // The potato's id is passed, and returning true lets the base adapter untick the row.
        data.remove_potato(part.getPotatoId());
        return true;
    }
}
