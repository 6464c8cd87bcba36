/*
 * Carries success, the server's message and a list of Review. The items are Parcelable, so a
 * screen can pass them on in a Bundle.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The reviews of a dish; also the answer to adding or editing one. */
public class Review_Response {
    int success;
    String message;
    ArrayList<Review> product;

    public int getSuccess() { return success; }
    public String getMessage() { return message; }
    public ArrayList<Review> getProduct() { return product; }
}
