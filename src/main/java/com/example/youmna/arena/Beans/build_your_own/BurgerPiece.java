/*
 * Gson model of one burger-piece count choice; adds the JSON "id" to BuildPart's shared fields.
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

/** How many burger pieces. */
public class BurgerPiece extends BuildPart {

    @SerializedName("id")
    private String mId;

    public String getId() { return mId; }
}
