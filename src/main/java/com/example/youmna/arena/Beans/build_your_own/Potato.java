/*
 * Gson model of a potato choice; its id comes from the JSON key "potato_id", not "id".
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

/** The potatoes of a build-your-own meal. */
public class Potato extends BuildPart {

    @SerializedName("potato_id")
    private String mPotatoId;

    public String getPotatoId() { return mPotatoId; }
}
