package com.example.youmna.arena.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.GET_DATA;

import java.util.ArrayList;

// SKELETON: compiles only; to be written.
public class Additions_adpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Additions_adpter(Context mContext, ArrayList<Additions_Model.Addition> list, GET_DATA listener) {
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
