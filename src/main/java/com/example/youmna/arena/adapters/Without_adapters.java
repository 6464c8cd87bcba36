package com.example.youmna.arena.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Beans.Remove_Response;
import com.example.youmna.arena.GET_DATA;

import java.util.ArrayList;

// SKELETON: compiles only; to be written.
public class Without_adapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Without_adapters(Context mContext, ArrayList<Remove_Response.Removes> list, GET_DATA listener) {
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
