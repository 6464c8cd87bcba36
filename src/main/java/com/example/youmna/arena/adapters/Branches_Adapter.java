/*
 * Shows branches as meal_addition_item rows with a tick image, and keeps at most one branch ticked
 * through each Branch's check flag (0 unticked, anything else ticked). Only the click listener in
 * MyViewHolder writes those flags, and onBindViewHolder only reads them to pick the selected or
 * unselected drawable, so every flag change is followed by notifyItemChanged to redraw the row. A
 * new choice goes to the GET_DATA listener through get_ID, and clearing the choice is reported
 * through remove_ID.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Beans.Branch_Model;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

/**
 * Single-choice list of branches: a tap chooses the branch (get_ID), a tap on the chosen one
 * clears it (remove_ID).
 */
public class Branches_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * The list is held as given, not copied, so the check flags set here also show in the caller's
     * list.
     */
    private ArrayList<Branch_Model.Branch> branches;
    ConnectionDetection connectionDetection;
    GET_DATA data;
    Typeface typeface;
    String lang;

    public Branches_Adapter(Context mContext, ArrayList<Branch_Model.Branch> list, GET_DATA listener) {
        this.branches = list;
        this.mContext = mContext;
        this.data = listener;
        // The font is picked once per adapter from the stored language; for a language other than
        // "en" or "ar", typeface stays null.
        lang = SharedPrefManager.getInstance(mContext).getLang();
        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (lang.equals("ar")) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/GE SS Two Light.otf");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_addition_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);
        Branch_Model.Branch branch = branches.get(position);
        if (branch.getName() != null) {
            ((MyViewHolder) holder).name.setText(branch.getName());
            ((MyViewHolder) holder).name.setTypeface(typeface);
        }
        // Any nonzero check counts as ticked, the same test the click listener uses.
        if (branch.getCheck() == 0) {
            ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
        } else {
            ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
        }
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        TextView name;
        ImageView check;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.name);
            check = this.view.findViewById(R.id.check);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, so the branch taken is the one
                    // the row shows at that moment.
                    Branch_Model.Branch tapped = branches.get(getLayoutPosition());
                    // A tap on the ticked branch unticks it and reports remove_ID; the return
                    // stops it from being ticked again by the steps below.
                    if (tapped.getCheck() != 0) {
                        tapped.setCheck(0);
                        notifyItemChanged(getLayoutPosition());
                        data.remove_ID();
                        return;
                    }
                    // Every row is unticked and redrawn, not just the old choice, so afterwards at
                    // most one flag is 1. For example, tapping row 2 of 4 redraws rows 0 to 3 and
                    // then row 2 again.
                    for (int i = 0; i < branches.size(); i++) {
                        branches.get(i).setCheck(0);
                        notifyItemChanged(i);
                    }
                    tapped.setCheck(1);
                    notifyItemChanged(getLayoutPosition());
                    data.get_ID(tapped);
                }
            });
        }
    }
}
