/*
 * Models a cart both ways. CartModel is filled through its setters and sent as the JSON body of
 * add_to_cart, and the same class is read back as the product list when the cart is fetched.
 * Setters cover only what the app sends and getters only what it shows, so each field is either
 * outgoing or incoming. Numbers and ids are all kept as text.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/**
 * The rows of a cart. The last row is a summary whose price is the cart's total, which is why the
 * cart list shows size()-1 rows.
 */
public class CartResponse {
    int success;
    String message;
    /**
     * With n lines in the cart this holds n+1 entries. For 2 lines, rows 0 and 1 are dishes and
     * row 2's getPrice is the total.
     */
    ArrayList<CartModel> product;

    public int getSuccess() { return success; }
    public String getMessage() { return message; }
    public ArrayList<CartModel> getProduct() { return product; }

    /**
     * One cart line: what the dish and meal screens send to add it (ids, comma-joined where several
     * are chosen), and the names and line price the server fills in.
     */
    public static class CartModel {
        String sub_category_id;
        String client_id;
        String is_guest;
        /**
         * Kept as text, so a quantity of 2 is set and sent as "2".
         */
        String quantity;
        /**
         * Several chosen additions go as one string, so ids 3 and 7 travel as "3,7".
         */
        String addition_id;
        String remove_id;
        String lang;
        String note;
        String potato_id;
        String drink_id;
        String type;
        String spicy_type;
        String size_id;
        String summer_meal;
        /**
         * Has no setter and is only filled when read back from the server; on the last row it is
         * the cart total.
         */
        String price;
        String addition_name;
        String sub_category_name;

        /**
         * Lets a screen build an empty line and set only the fields that apply; fields left unset
         * stay null.
         */
        public CartModel() {
        }

        public void setSub_category_id(String sub_category_id) { this.sub_category_id = sub_category_id; }
        public void setClient_id(String client_id) { this.client_id = client_id; }
        public void setIs_guest(String is_guest) { this.is_guest = is_guest; }
        public void setQuantity(String quantity) { this.quantity = quantity; }
        public void setAddition_id(String addition_id) { this.addition_id = addition_id; }
        public void setRemove_id(String remove_id) { this.remove_id = remove_id; }
        public void setLang(String lang) { this.lang = lang; }
        public void setNote(String note) { this.note = note; }
        public void setPotato_id(String potato_id) { this.potato_id = potato_id; }
        public void setDrink_id(String drink_id) { this.drink_id = drink_id; }
        public void setType(String type) { this.type = type; }
        public void setSpicy_type(String spicy_type) { this.spicy_type = spicy_type; }
        public void setSize_id(String size_id) { this.size_id = size_id; }
        public void setSummer_meal(String summer_meal) { this.summer_meal = summer_meal; }
        public String getQuantity() { return quantity; }
        public String getPrice() { return price; }
        public String getAddition_name() { return addition_name; }
        public String getSub_category_name() { return sub_category_name; }
    }
}
