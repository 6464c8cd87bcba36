package com.example.youmna.arena.Beans;

import java.util.ArrayList;

/** The pages of the printed menu, as images. */
public class Menu_Response {
    int success;
    ArrayList<Menu_Images> product;

    public int getSuccess() { return success; }
    public ArrayList<Menu_Images> getProduct() { return product; }

    public static class Menu_Images {
        String image;

        public String getImage() { return image; }
    }
}
