/*
 * Reads the removable ingredients, each with an id and a title. The check flag starts at 0 and
 * setCheck marks the ingredients to leave out; a cart line can carry their ids in remove_id.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The ingredients a dish may be ordered without. */
public class Remove_Response {
    int success;
    ArrayList<Removes> product;

    public int getSuccess() { return success; }
    public ArrayList<Removes> getProduct() { return product; }

    public static class Removes {
        String remove_id;
        String remove_title;
        int check = 0;

        public String getRemove_id() { return remove_id; }
        public String getRemove_title() { return remove_title; }
        public int getCheck() { return check; }
        public void setCheck(int check) { this.check = check; }
    }
}
