/*
 * Holds one dish as read from the server and carries it between screens. The text fields have
 * getters, and most of them also have setters. The four option lists have only getters and are
 * left null when the server sends no such list, so a meal screen has to check the list it reads.
 */
package com.example.youmna.arena.Beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A dish (or a meal of the Home slider). Serializable, so it travels whole in a Bundle; its lists
 * hold Serializable items. The meal screens read the option list that fits them: summer_meals,
 * arena_slider, twinz_meals or double_meals.
 */
public class Sub_Category implements Serializable {
    String sub_category_id;
    String sub_category_name;
    String sub_category_desc;
    String sub_category_image_name;
    String slider_image;
    /**
     * spicy_show and potatos_drinks_show are kept as text, not booleans, so they must be compared
     * as strings.
     */
    String spicy_show;
    String type;
    String evaluate;
    String potatos_drinks_show;
    /**
     * Unlike the lists in Last_order_pojo.Last, these are not initialized. A dish without summer
     * meals returns null from getSummer_meals, not an empty list.
     */
    ArrayList<Summer_Meal_Model> summer_meals;
    ArrayList<Arena_Slider> arena_slider;
    ArrayList<Twinz_Model> twinz_meals;
    ArrayList<Double_Meal_Model> double_meals;

    public String getSub_category_id() { return sub_category_id; }
    /**
     * Setters let a dish be built by hand, as for a favourite, rather than only read from JSON.
     */
    public void setSub_category_id(String sub_category_id) { this.sub_category_id = sub_category_id; }
    public String getSub_category_name() { return sub_category_name; }
    public void setSub_category_name(String sub_category_name) { this.sub_category_name = sub_category_name; }
    public String getSub_category_desc() { return sub_category_desc; }
    public void setSub_category_desc(String sub_category_desc) { this.sub_category_desc = sub_category_desc; }
    public String getSub_category_image_name() { return sub_category_image_name; }
    /**
     * Sets sub_category_image_name: a favourite's image is the dish image read back through
     * getSub_category_image_name.
     */
    public void setSub_category_image(String image) { this.sub_category_image_name = image; }
    public String getSlider_image() { return slider_image; }
    public String getSpicy_show() { return spicy_show; }
    public void setSpicy_show(String spicy_show) { this.spicy_show = spicy_show; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getEvaluate() { return evaluate; }
    public String getPotatos_drinks_show() { return potatos_drinks_show; }
    public ArrayList<Summer_Meal_Model> getSummer_meals() { return summer_meals; }
    public ArrayList<Arena_Slider> getArena_slider() { return arena_slider; }
    public ArrayList<Twinz_Model> getTwinz_meals() { return twinz_meals; }
    public ArrayList<Double_Meal_Model> getDouble_meals() { return double_meals; }

    /** One sandwich a summer or party meal lets the client choose. */
    public static class Summer_Meal_Model implements Serializable {
        /**
         * Unlike Last_order_pojo.Summer_Meal it has an id and a check flag. check starts at 0, and
         * setCheck marks a sandwich the client picked.
         */
        String summer_meal_id;
        String summer_meal;
        int check = 0;

        public String getSummer_meal_id() { return summer_meal_id; }
        public String getSummer_meal() { return summer_meal; }
        public int getCheck() { return check; }
        public void setCheck(int check) { this.check = check; }
    }
}
