/*
 * Gson model of one side item; adds the JSON "id" to BuildPart's fields, and each item keeps its
 * own tick state.
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

/** A side item (e.g. cheese); several may be chosen. */
public class SideItem extends BuildPart {

    @SerializedName("id")
    private String mId;

    public String getId() { return mId; }
}
