/*
 * Callback a dish screen implements to receive four lists from Data_Manger, each delivered on the
 * main thread.
 */
package com.example.youmna.arena;

import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.Beans.Remove_Response;
import com.example.youmna.arena.Beans.Review;
import com.example.youmna.arena.Beans.Sub_Cat_Images_Model;

import java.util.ArrayList;

/** What a dish screen hears from Data_Manger: its photos, reviews, additions and removals. */
public interface Get_Photos {
    /**
     * Each method gets an empty list, never null, when the request fails or success is not 1.
     */
    void get_Photos(ArrayList<Sub_Cat_Images_Model.Images> images);

    void get_Comments(ArrayList<Review> reviews);

    void get_Additions(ArrayList<Additions_Model.Addition> additions);

    void get_Removes(ArrayList<Remove_Response.Removes> removes);
}
