package com.example.youmna.arena.fragments;

import androidx.fragment.app.Fragment;

import com.example.youmna.arena.Beans.Last_order_pojo;

// SKELETON: compiles only; to be written.
public class Client_address extends Fragment {
    public static Client_address newInstance(String order_id, String reorder, Last_order_pojo.last order, double discount, String charge) {
        return new Client_address();
    }
}
