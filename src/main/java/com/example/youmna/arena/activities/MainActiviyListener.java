/*
 * Implemented by MainActivity, whose updateSideMenu calls updateDrawer to redraw the drawer.
 */
package com.example.youmna.arena.activities;

/** Lets a screen ask the start activity to refresh its side menu after a login or sign-up. */
public interface MainActiviyListener {
    void updateSideMenu();
}
