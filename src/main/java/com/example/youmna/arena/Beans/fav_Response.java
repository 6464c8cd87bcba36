/*
 * Gson model of the favourites answer: a success flag, a message and a list of favourite dishes.
 * Each dish carries its sub-category details and, for a build-your-own dish, the chosen parts. No
 * field has a SerializedName, so each one is filled from the JSON key spelled exactly like it.
 */
package com.example.youmna.arena.Beans;

import com.example.youmna.arena.Beans.build_your_own.SideItem;
import com.example.youmna.arena.Beans.build_your_own.Vegetable;

import java.util.ArrayList;

/** A client's favourites; also the answer to adding or deleting one. */
public class fav_Response {
    /**
     * A plain int, so Gson leaves it at 0 when the key is absent.
     */
    int success;
    String message;
    /**
     * Stays null when the JSON has no "product" key, so callers must check it before iterating.
     */
    ArrayList<Fav> product;

    public int getSuccess() { return success; }
    public String getMessage() { return message; }
    public ArrayList<Fav> getProduct() { return product; }

    /**
     * A favourite dish. For the build-your-own dish (101136) it also holds the chosen parts: their
     * ids (side items and vegetables comma-joined) and their names.
     */
    public static class Fav {
        /**
         * Every field arrives as a String, numbers included; Gson maps each one by its exact field
         * name, so renaming a field silently stops it being filled.
         */
        String sub_category_id;
        String sub_category_name;
        String sub_category_desc;
        String sub_category_image;
        String spicy_show;
        String type;
        String build_your_own_id;
        String burger_type;
        String bread_type;
        String burger_pieces;
        /**
         * The single chosen id of each build-your-own part; the *_name fields below hold the
         * matching display names.
         */
        String potato_id;
        String drink_id;
        String side_items_id;
        String vegetables_id;
        String build_your_own_name;
        String burger_type_name;
        String bread_type_name;
        String burger_pieces_name;
        String potatos_name;
        String drinks_name;
        /**
         * The chosen side items and vegetables as full BuildPart objects, so each one carries its
         * own name, image and price, and a check of 0 unless the JSON sends one.
         */
        ArrayList<SideItem> side_items;
        ArrayList<Vegetable> vegetables;

        public String getSub_category_id() { return sub_category_id; }
        public String getSub_category_name() { return sub_category_name; }
        public String getSub_category_desc() { return sub_category_desc; }
        public String getSub_category_image() { return sub_category_image; }
        public String getSpicy_show() { return spicy_show; }
        public String getType() { return type; }
        public String getBuild_your_own_id() { return build_your_own_id; }
        public String getBurger_type() { return burger_type; }
        public String getBread_type() { return bread_type; }
        public String getBurger_pieces() { return burger_pieces; }
        public String getPotato_id() { return potato_id; }
        public String getDrink_id() { return drink_id; }
        public String getSide_items_id() { return side_items_id; }
        public String getVegetables_id() { return vegetables_id; }
        public String getBuild_your_own_name() { return build_your_own_name; }
        public String getBurger_type_name() { return burger_type_name; }
        public String getBread_type_name() { return bread_type_name; }
        public String getBurger_pieces_name() { return burger_pieces_name; }
        public String getPotatos_name() { return potatos_name; }
        public String getDrinks_name() { return drinks_name; }
        public ArrayList<SideItem> getSide_items() { return side_items; }
        public ArrayList<Vegetable> getVegetables() { return vegetables; }
    }
}
