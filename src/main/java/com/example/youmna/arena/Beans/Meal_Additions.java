/*
 * Reads a meal's options. Unlike the other answers, product is one object rather than a list, and
 * it holds two lists, potatoes and drinks. Each entry has an id, a title, an extra price as text
 * and a check flag that starts at 0 and is set to mark the pick.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The potatoes and drinks a meal comes with, each with its extra price. */
public class Meal_Additions {
    int success;
    /**
     * product itself is not initialized, so an answer without it gives null here, even though the
     * lists inside default to empty.
     */
    Potato_Drinks product;

    public int getSuccess() { return success; }
    public Potato_Drinks getProduct() { return product; }

    public static class Potatos_Model {
        String potato_id;
        String title;
        String addition_price;
        int check = 0;

        public String getPotato_id() { return potato_id; }
        public String getTitle() { return title; }
        public String getAddition_price() { return addition_price; }
        public int getCheck() { return check; }
        public void setCheck(int check) { this.check = check; }
    }

    public static class Drinks_Model {
        String drink_id;
        String title;
        String addition_price;
        int check = 0;

        public String getDrink_id() { return drink_id; }
        public String getTitle() { return title; }
        public String getAddition_price() { return addition_price; }
        public int getCheck() { return check; }
        public void setCheck(int check) { this.check = check; }
    }

    /** Both lists are never null: a missing key leaves them empty. */
    public static class Potato_Drinks {
        ArrayList<Potatos_Model> potatos = new ArrayList<>();
        ArrayList<Drinks_Model> drinks = new ArrayList<>();

        public ArrayList<Potatos_Model> getPotatos() { return potatos; }
        public ArrayList<Drinks_Model> getDrinks() { return drinks; }
    }
}
