/*
 * Connects the burger-piece step to BuildPartAdapter, which draws the rows and keeps the single
 * choice. This class routes a pick to getBurgerPiece and an untick to removeBurgerPiece.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;

import com.example.youmna.arena.Beans.build_your_own.BurgerPiece;
import com.example.youmna.arena.GET_DATA;

import java.util.ArrayList;

/**
 * Lists how many burger pieces. A tap hands the choice to getBurgerPiece; tapping it again clears it through removeBurgerPiece.
 */
public class BurgerPiecesAdapter extends BuildPartAdapter<BurgerPiece> {

    public BurgerPiecesAdapter(Context mContext, ArrayList<BurgerPiece> revies, GET_DATA data) {
        super(mContext, revies, data);
    }

    @Override
    protected void choose(BurgerPiece part) {
        data.getBurgerPiece(part);
    }

    @Override
    protected boolean clear(BurgerPiece part) {
        // Returning true lets the base adapter untick the row after removeBurgerPiece.
        data.removeBurgerPiece();
        return true;
    }
}
