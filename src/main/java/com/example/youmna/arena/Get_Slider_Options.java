/*
 * Callback through which an Arena_Slider_Adpter passes the tapped slider and its slot.
 */
package com.example.youmna.arena;

import com.example.youmna.arena.Beans.Arena_Slider;

/** A slider sandwich chosen for slot 1 or 2 of a slider meal. */
public interface Get_Slider_Options {
    void get_slider_Option(Arena_Slider slider, int slot);
}
