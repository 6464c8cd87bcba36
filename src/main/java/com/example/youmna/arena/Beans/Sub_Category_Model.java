/*
 * Serves two calls: the slider answer fills slider and the dishes answer fills product, so a
 * caller reads the list that matches the call it made.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The Home slider's dishes (slider), or the dishes of one category (product). */
public class Sub_Category_Model {
    int success;
    ArrayList<Sub_Category> slider;
    ArrayList<Sub_Category> product;

    public int getSuccess() { return success; }
    public ArrayList<Sub_Category> getSlider() { return slider; }
    public ArrayList<Sub_Category> getProduct() { return product; }
}
