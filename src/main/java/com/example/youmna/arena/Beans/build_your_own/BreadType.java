/*
 * Gson model of one bread choice; adds the JSON "id" to the fields shared through BuildPart.
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

/** A bread. */
public class BreadType extends BuildPart {

    @SerializedName("id")
    private String mId;

    public String getId() { return mId; }
}
