/*
 * Holds one double-meal option as a name and id string pair plus an int check flag; being
 * Serializable, an instance can pass through Java serialization whole.
 */
package com.example.youmna.arena.Beans;

import java.io.Serializable;

public class Double_Meal_Model implements Serializable {

    String double_meal;
    String double_meal_id;
    /**
     * Starts at 0 until setCheck changes it.
     */
    int check=0;

    public String getDouble_meal_id() {
        return double_meal_id;
    }

    public void setDouble_meal_id(String double_meal_id) {
        this.double_meal_id = double_meal_id;
    }

    public String getDouble_meal() {
        return double_meal;
    }

    public void setDouble_meal(String double_meal) {
        this.double_meal = double_meal;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
