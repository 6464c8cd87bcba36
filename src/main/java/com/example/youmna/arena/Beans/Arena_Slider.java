/*
 * Holds one slider choice's id and name, plus a check flag that starts at 0 and is set to mark the
 * choice picked.
 */
package com.example.youmna.arena.Beans;

import java.io.Serializable;

/** One slider sandwich a slider meal lets the client choose; also a chosen one in an order. */
public class Arena_Slider implements Serializable {
    String arena_slider_id;
    String arena_slider;
    int check = 0;

    public String getArena_slider_id() { return arena_slider_id; }
    public String getArena_slider() { return arena_slider; }
    public int getCheck() { return check; }
    public void setCheck(int check) { this.check = check; }
}
