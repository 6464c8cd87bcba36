/*
 * Gson model of a drink choice; unlike most parts, its id comes from the JSON key "drink_id".
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

/** The drink of a build-your-own meal. */
public class Drink extends BuildPart {

    @SerializedName("drink_id")
    private String mDrinkId;

    public String getDrinkId() { return mDrinkId; }
}
