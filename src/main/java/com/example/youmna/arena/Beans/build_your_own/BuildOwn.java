/*
 * Gson model of one build type choice; it carries the JSON "id" on top of BuildPart's name, image,
 * price and check.
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

/** A build type (e.g. burger only, or a meal with potatoes and a drink). */
public class BuildOwn extends BuildPart {

    @SerializedName("id")
    private String mId;

    public String getId() { return mId; }
}
