package com.example.youmna.arena.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Beans.Arena_Slider;
import com.example.youmna.arena.Get_Slider_Options;

import java.util.ArrayList;

// SKELETON: compiles only; to be written.
public class Arena_Slider_Adpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Arena_Slider_Adpter(Context mContext, ArrayList<Arena_Slider> list, Get_Slider_Options listener, int slot) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
