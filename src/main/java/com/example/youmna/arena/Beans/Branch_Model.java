/*
 * Wraps the branch list with its success flag. Each Branch has an id, a name and a check flag,
 * starting at 0, that setCheck changes to mark the picked branch.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The branches a takeaway or in-cafe order can go to. */
public class Branch_Model {
    int success;
    ArrayList<Branch> product;

    public int getSuccess() { return success; }
    public ArrayList<Branch> getProduct() { return product; }

    public static class Branch {
        String branch_id;
        String name;
        int check = 0;

        public String getBranch_id() { return branch_id; }
        public String getName() { return name; }
        public int getCheck() { return check; }
        public void setCheck(int check) { this.check = check; }
    }
}
