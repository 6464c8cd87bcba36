/*
 * Holds the server's list of extras for a dish: a success flag plus one Addition per extra, each
 * with its id, name and price kept as text.
 */
package com.example.youmna.arena.Beans;

import java.io.Serializable;
import java.util.ArrayList;

/** The additions a dish may get. */
public class Additions_Model {
    int success;
    ArrayList<Addition> product;

    public int getSuccess() { return success; }
    public ArrayList<Addition> getProduct() { return product; }

    /** Serializable because an order's items (Last_order_pojo) list the additions they got. */
    public static class Addition implements Serializable {
        String addition_id;
        String addition_name;
        String addition_price;
        /**
         * Starts at 0 and changes only through setCheck, so a list can mark which additions are
         * picked.
         */
        int check = 0;

        public String getAddition_id() { return addition_id; }
        public String getAddition_name() { return addition_name; }
        public String getAddition_price() { return addition_price; }
        public int getCheck() { return check; }
        public void setCheck(int check) { this.check = check; }
    }
}
