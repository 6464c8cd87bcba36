/*
 * Wraps a single phone number string behind one getter and setter.
 */
package com.example.youmna.arena.Beans;

public class Phone_Num {

    String phone_number;

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }
}
