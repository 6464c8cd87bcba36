/*
 * Reads the staff list with its success flag. Each member is a name, a position and an image, all
 * text, with nothing to pick or change.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The restaurant's staff. */
public class Staff_Response {
    int success;
    ArrayList<Staff_member> product;

    public int getSuccess() { return success; }
    public ArrayList<Staff_member> getProduct() { return product; }

    public static class Staff_member {
        String name;
        String position;
        String image;

        public String getName() { return name; }
        public String getPosition() { return position; }
        public String getImage() { return image; }
    }
}
