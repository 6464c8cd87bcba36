/*
 * Reads past orders in three levels: the answer holds orders, each order holds items, and each
 * item holds the option lists it was made with. An order goes into a Bundle whole, so every
 * element class in those lists has to be Serializable. Summer_Meal and Remove implement it for
 * that reason. Lists at the item level start empty, while the answer's and each order's lists do
 * not.
 */
package com.example.youmna.arena.Beans;

import java.io.Serializable;
import java.util.ArrayList;

/** A client's past orders, newest first. */
public class Last_order_pojo {
    int success;
    ArrayList<last> product;

    public int getSuccess() { return success; }
    public ArrayList<last> getProduct() { return product; }

    /** One past order: its id, total price and items. Serializable, so a Bundle can carry it. */
    public static class last implements Serializable {
        String order_id;
        /**
         * The order's total as text, separate from the price of each item.
         */
        String price;
        /**
         * Not initialized, so an order read without items has null here, unlike the lists inside
         * each item.
         */
        ArrayList<Last> items;

        public String getOrder_id() { return order_id; }
        public String getPrice() { return price; }
        public ArrayList<Last> getItems() { return items; }

        /**
         * One item of an order. The option list that fits the dish is filled (summer_meal for 108
         * and 101089, arena_slider for 111 and 101023, twinz_meals for 112, double_meal for 113);
         * addition and remove are never null.
         */
        public static class Last implements Serializable {
            String sub_category_id;
            String sub_category_name;
            String sub_category_image;
            String type;
            String drinks_name;
            String potatos_name;
            String price;
            String size_price;
            String quantity;
            /**
             * Initializing every list here keeps a missing key from leaving null. For example, a
             * summer-meal item has empty arena_slider, twinz_meals and double_meal lists.
             */
            ArrayList<Summer_Meal> summer_meal = new ArrayList<>();
            ArrayList<Arena_Slider> arena_slider = new ArrayList<>();
            ArrayList<Twinz_Model> twinz_meals = new ArrayList<>();
            ArrayList<Double_Meal_Model> double_meal = new ArrayList<>();
            ArrayList<Additions_Model.Addition> addition = new ArrayList<>();
            ArrayList<Remove> remove = new ArrayList<>();

            public String getSub_category_id() { return sub_category_id; }
            public String getSub_category_name() { return sub_category_name; }
            public String getSub_category_image() { return sub_category_image; }
            public String getType() { return type; }
            public String getDrinks_name() { return drinks_name; }
            public String getPotatos_name() { return potatos_name; }
            public String getPrice() { return price; }
            public String getSize_price() { return size_price; }
            public String getQuantity() { return quantity; }
            public ArrayList<Summer_Meal> getSummer_meal() { return summer_meal; }
            public ArrayList<Arena_Slider> getArena_slider() { return arena_slider; }
            public ArrayList<Twinz_Model> getTwinz_meals() { return twinz_meals; }
            public ArrayList<Double_Meal_Model> getDouble_meal() { return double_meal; }
            public ArrayList<Additions_Model.Addition> getAddition() { return addition; }
            public ArrayList<Remove> getRemove() { return remove; }
        }
    }

    /** A sandwich chosen for a summer or party meal. */
    public static class Summer_Meal implements Serializable {
        /**
         * Only the name is kept. Unlike Sub_Category.Summer_Meal_Model it has no id and no check
         * flag, since an order's choice is only shown.
         */
        String summer_meal_name;

        public String getSummer_meal_name() { return summer_meal_name; }
    }

    /** An ingredient the item was ordered without. */
    public static class Remove implements Serializable {
        /**
         * Only the name is kept, unlike Remove_Response.Removes, which also holds an id and a
         * check flag.
         */
        String remove_name;

        public String getRemove_name() { return remove_name; }
    }
}
