/*
 * Reads the current-order list. Order_item subclasses a past order's item, so any code that takes
 * a Last item also takes an Order_item.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The items of a client's current order; also the answer to placing an order. */
public class Current_order_model {
    int success;
    String message;
    ArrayList<Order_item> product;

    public int getSuccess() { return success; }
    public String getMessage() { return message; }
    public ArrayList<Order_item> getProduct() { return product; }

    /** Same members as an item of a past order. */
    public static class Order_item extends Last_order_pojo.last.Last {
    }
}
