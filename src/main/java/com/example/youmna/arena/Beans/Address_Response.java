/*
 * Carries success, the server's message and the address list. product is not initialized, so it
 * stays null if the answer lacks it.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** A client's saved addresses; also the answer to adding one. */
public class Address_Response {
    int success;
    String message;
    ArrayList<Address> product;

    public int getSuccess() { return success; }
    public String getMessage() { return message; }
    public ArrayList<Address> getProduct() { return product; }
}
