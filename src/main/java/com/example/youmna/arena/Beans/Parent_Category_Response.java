/*
 * Wraps the category list with its success flag; each category can be passed on as a Parcelable.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The menu categories Home lists. */
public class Parent_Category_Response {
    int success;
    ArrayList<Parent_Category> product;

    public int getSuccess() { return success; }
    public ArrayList<Parent_Category> getProduct() { return product; }
}
