/*
 * Connects the drink step to BuildPartAdapter, which handles rows and single choice. This class
 * routes a pick to getDrink and an untick to remove_drink.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;

import com.example.youmna.arena.Beans.build_your_own.Drink;
import com.example.youmna.arena.GET_DATA;

import java.util.ArrayList;

/**
 * Lists the drinks of a build-your-own meal. A tap hands the choice to getDrink; tapping it again clears it through remove_drink.
 */
public class BuildDrinkAdapter extends BuildPartAdapter<Drink> {

    public BuildDrinkAdapter(Context mContext, ArrayList<Drink> revies, GET_DATA data) {
        super(mContext, revies, data);
    }

    @Override
    protected void choose(Drink part) {
        data.getDrink(part);
    }

    @Override
    protected boolean clear(Drink part) {
        // The drink's id is passed, and returning true lets the base adapter untick the row.
        data.remove_drink(part.getDrinkId());
        return true;
    }
}
