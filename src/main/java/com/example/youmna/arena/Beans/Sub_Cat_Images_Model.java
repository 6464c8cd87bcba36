/*
 * Carries success, a message and a list whose entries each hold only one sub_category_image
 * string.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The photos of a dish; also the answer to deleting a review. */
public class Sub_Cat_Images_Model {
    int success;
    String message;
    ArrayList<Images> product;

    public int getSuccess() { return success; }
    public String getMessage() { return message; }
    public ArrayList<Images> getProduct() { return product; }

    public static class Images {
        String sub_category_image;

        public String getSub_category_image() { return sub_category_image; }
    }
}
