/*
 * Wraps the client check in a list. A caller reads the flag at index 0, so a null or empty product
 * gives no answer to read.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** Whether a client id is still known to the server: product.get(0).getExist() is 1 or 0. */
public class Check_client {
    int success;
    ArrayList<Check_response> product;

    public int getSuccess() { return success; }
    public ArrayList<Check_response> getProduct() { return product; }

    public static class Check_response {
        int exist;

        public int getExist() { return exist; }
    }
}
