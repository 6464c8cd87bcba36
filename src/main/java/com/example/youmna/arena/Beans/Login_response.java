/*
 * Holds the result of an account call: success, a message and the account list. When no account
 * comes back, get(0) has nothing to read.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The answer to login, sign-up and account edits: the account in product.get(0). */
public class Login_response {
    int success;
    String message;
    ArrayList<User> product;

    public int getSuccess() { return success; }
    public String getMessage() { return message; }
    public ArrayList<User> getProduct() { return product; }
}
