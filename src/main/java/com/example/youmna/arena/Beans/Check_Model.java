/*
 * Holds the phone check's result: success, the exist flag as 1 or 0, and the text to show.
 */
package com.example.youmna.arena.Beans;

/** Whether a phone is already registered (exist 1, with a message saying so). */
public class Check_Model {
    int success;
    int exist;
    String message;

    public int getSuccess() { return success; }
    public int getExist() { return exist; }
    public String getMessage() { return message; }
}
