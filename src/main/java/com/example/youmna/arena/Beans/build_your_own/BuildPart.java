/*
 * Base Gson model that every build-your-own option extends, so adapters and screens read name,
 * image, price and tick state the same way for any option.
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

/**
 * What every build-your-own part has: a name, an image, a price (a String, as the screen parses
 * it) and the list's check state (0 until chosen). Each part type adds its own id.
 */
public class BuildPart {

    @SerializedName("name")
    private String mName;
    @SerializedName("image")
    private String mImage;
    @SerializedName("price")
    private String mPrice;
    /**
     * Has no SerializedName, so Gson fills it only from a JSON key literally named "check";
     * otherwise the initializer's 0 stands until setCheck changes it.
     */
    private int check = 0;

    public String getName() { return mName; }
    public String getImage() { return mImage; }
    public String getPrice() { return mPrice; }
    public int getCheck() { return check; }
    public void setCheck(int check) { this.check = check; }
}
