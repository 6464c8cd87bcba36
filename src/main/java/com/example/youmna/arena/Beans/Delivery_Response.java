/*
 * Each entry gives an option's name and a display flag, both as text. A caller compares display
 * with "1" and picks the option by index, from 0 for delivery to 2 for in-cafe.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The three ways to get an order, in this order: delivery, takeaway, in-cafe. */
public class Delivery_Response {
    int success;
    ArrayList<Delivery_Model> product;

    public int getSuccess() { return success; }
    public ArrayList<Delivery_Model> getProduct() { return product; }

    /** display "1" shows the option. */
    public static class Delivery_Model {
        String name;
        String display;

        public String getName() { return name; }
        public String getDisplay() { return display; }
    }
}
