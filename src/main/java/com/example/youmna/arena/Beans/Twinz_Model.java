/*
 * Holds one twinz meal option as a name and id string pair plus an int check flag, and is
 * Serializable so it can travel whole.
 */
package com.example.youmna.arena.Beans;

import java.io.Serializable;

public class Twinz_Model implements Serializable {
    String twinz_meal;
    String twinz_meal_id;
    /**
     * Defaults to 0 until setCheck changes it.
     */
    int check=0;

    public String getTwinz_meal() {
        return twinz_meal;
    }

    public void setTwinz_meal(String twinz_meal) {
        this.twinz_meal = twinz_meal;
    }

    public String getTwinz_meal_id() {
        return twinz_meal_id;
    }

    public void setTwinz_meal_id(String twinz_meal_id) {
        this.twinz_meal_id = twinz_meal_id;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
