/*
 * A single static slot: storing a new popup replaces the previous reference for every reader.
 */
package com.example.youmna.arena.fragments;

import android.widget.PopupWindow;

/**
 * Holds the popup that the dish screens show (the delete-review question), so that the popup's
 * own listeners can dismiss it.
 */
public class Get_Address {
    public static PopupWindow popupWindow;
}
