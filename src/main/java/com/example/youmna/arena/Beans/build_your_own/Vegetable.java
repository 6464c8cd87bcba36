/*
 * Gson model of one vegetable choice; adds the JSON "id" to BuildPart's shared fields.
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

/** A vegetable; several may be chosen. */
public class Vegetable extends BuildPart {

    @SerializedName("id")
    private String mId;

    public String getId() { return mId; }
}
