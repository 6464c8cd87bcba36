/*
 * Reads only success, message and the row list. CartModel2 declares no fields, so each row keeps
 * nothing but its place in the list.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The answer to adding to the cart and to reading it (the rows ending with the total entry). */
public class Cart_Response2 {
    int success;
    String message;
    ArrayList<CartModel2> product;

    public int getSuccess() { return success; }
    public String getMessage() { return message; }
    public ArrayList<CartModel2> getProduct() { return product; }

    /** A cart row, only counted. */
    public static class CartModel2 {
    }
}
