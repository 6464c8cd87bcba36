package com.example.youmna.arena.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Beans.Branch_Model;
import com.example.youmna.arena.GET_DATA;

import java.util.ArrayList;

// SKELETON: compiles only; to be written.
public class Branches_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Branches_Adapter(Context mContext, ArrayList<Branch_Model.Branch> list, GET_DATA listener) {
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
