/*
 * Reads a dish's sizes as a list. Each size has a price id, a name, a price as text, and a check
 * flag that starts at 0 and is set with setCheck to mark the picked size.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The sizes of a dish, each with its price. */
public class Prices_Model {
    int success;
    ArrayList<Price> product;

    public int getSuccess() { return success; }
    public ArrayList<Price> getProduct() { return product; }

    public static class Price {
        String sub_category_size_price_id;
        String sub_category_size_name;
        String sub_category_size_price;
        int check = 0;

        public String getSub_category_size_price_id() { return sub_category_size_price_id; }
        public String getSub_category_size_name() { return sub_category_size_name; }
        public String getSub_category_size_price() { return sub_category_size_price; }
        public int getCheck() { return check; }
        public void setCheck(int check) { this.check = check; }
    }
}
