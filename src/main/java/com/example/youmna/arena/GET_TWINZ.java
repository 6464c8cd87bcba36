/*
 * Callback from a twins-meal option list; slot says which of the two meals was picked.
 */
package com.example.youmna.arena;

import com.example.youmna.arena.Beans.Twinz_Model;

/** A meal chosen for slot 1 or 2 of the twins meal. */
public interface GET_TWINZ {
    void get_Twin_Options(Twinz_Model meal, int slot);
}
