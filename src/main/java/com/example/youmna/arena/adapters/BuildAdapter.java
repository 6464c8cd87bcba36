/*
 * Connects the build-type step to BuildPartAdapter and supplies only choose. Because clear is not
 * overridden it returns false, so a second tap on the chosen type keeps it ticked and reports it
 * again through getBuild.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;

import com.example.youmna.arena.Beans.build_your_own.BuildOwn;
import com.example.youmna.arena.GET_DATA;

import java.util.ArrayList;

/**
 * Lists the build types (e.g. burger only, or a meal). The fragment preselects one; a tap hands the chosen type to getBuild.
 */
public class BuildAdapter extends BuildPartAdapter<BuildOwn> {

    public BuildAdapter(Context mContext, ArrayList<BuildOwn> revies, GET_DATA data) {
        super(mContext, revies, data);
    }

    @Override
    protected void choose(BuildOwn part) {
        data.getBuild(part);
    }
}
