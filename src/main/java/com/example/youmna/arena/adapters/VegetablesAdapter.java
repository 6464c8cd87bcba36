/*
 * Shows a list of Vegetable items, each with a name, a price, a picture and a check mark, and lets
 * every row toggle independently, so any number can be selected at once. Each model's check field
 * holds the state. A tap flips that field and reports the model and its new state, 1 or 0, to the
 * GET_DATA callback. It then rebinds only that row, and onBindViewHolder redraws the mark from the
 * model.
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

import com.bumptech.glide.Glide;
import com.example.youmna.arena.Beans.build_your_own.Vegetable;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

public class VegetablesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Vegetable> revies;
    private final Context mContext;
    ConnectionDetection connectionDetection;
    GET_DATA data;
    String lang;
    Typeface typeface;

    /**
     * The typeface stays null for language codes other than "en" and "ar".
     */
    public VegetablesAdapter(Context context, ArrayList<Vegetable> list, GET_DATA data) {
        this.revies = list;
        this.mContext = context;

        this.data=data;
        lang= SharedPrefManager.getInstance(mContext).getLang();

        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }if (lang.equals("ar")) {
            typeface=Typeface.createFromAsset(mContext.getAssets(), "fonts/GE SS Two Light.otf");

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cell_burger_piece, parent, false);
        return new VegetablesAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection=new ConnectionDetection(mContext);
        Vegetable row = revies.get(position);

        // The price text is the price, a space, then the coin string; a price of 5 shows as "5 "
        // followed by the coin label. Name and price are both skipped when the name is null, so a
        // recycled holder keeps its old text.
        if (row.getName() != null) {
            ((MyViewHolder) holder).name.setText(row.getName());
            ((MyViewHolder) holder).price.setText(row.getPrice()+" "+mContext.getResources().getString(R.string.coin));
            ((MyViewHolder) holder).name.setTypeface(typeface);

        }

        // A null or empty image URL falls back to the app logo, so a recycled holder never keeps
        // another vegetable's picture.
        if (row.getImage() != null && row.getImage().length() > 0 ) {
            Glide.with(mContext).load(row.getImage()).into(((MyViewHolder) holder).img);

        } else {
            Glide.with(mContext).load(R.drawable.logo).into(((MyViewHolder) holder).img);

        }

        // Any nonzero check value is drawn as selected, and both branches set a drawable so that
        // the recycled state is overwritten.
        if(row.getCheck() == 0)
            ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
        else
            (((MyViewHolder) holder).check).setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));

    }


    @Override
    public int getItemCount() {
        return revies.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        TextView name;
        TextView price;
        ImageView check;
        ImageView img;

        public MyViewHolder(View row) {
            super(row);
            view = row;
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            check = view.findViewById(R.id.check);
            img = view.findViewById(R.id.img);



            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A check value of 0 becomes 1 and the callback gets 1; any other value
                    // becomes 0 and the callback gets 0. The model is updated before the callback
                    // runs, so the receiver sees the new state. Only the tapped row is rebound,
                    // because no other row changes.
                    if(revies.get(getLayoutPosition()).getCheck() == 0) {
                        revies.get(getLayoutPosition()).setCheck(1);
                        data.getVegetable(revies.get(getLayoutPosition()),1);
                        notifyItemChanged(getLayoutPosition());

                    }
                    else {
                        revies.get(getLayoutPosition()).setCheck(0);
                        data.getVegetable(revies.get(getLayoutPosition()),0);
                        notifyItemChanged(getLayoutPosition());

                    }

                }
            });
        }
    }
}
