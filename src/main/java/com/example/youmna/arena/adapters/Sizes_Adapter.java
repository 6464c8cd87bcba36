/*
 * Shows a dish's sizes as size_item rows with name, price and a tick, and keeps exactly one size
 * ticked once one is tapped. Each tap clears every Price's check flag, sets the tapped one to 1
 * and reports it through getSize. There is no untick: tapping the ticked size keeps it ticked and
 * reports it again. onBindViewHolder only reads the flags, so each change is followed by
 * notifyItemChanged.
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

import com.example.youmna.arena.Beans.Prices_Model;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

/**
 * Single-choice row of a dish's sizes with their prices. A tap unticks every size, ticks the
 * tapped one and reports it through getSize.
 */
public class Sizes_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Held as given, so the flags set on tap also show in the caller's list.
     */
    private ArrayList<Prices_Model.Price> revies;
    ConnectionDetection connectionDetection;
    GET_DATA data;
    Typeface typeface;
    String lang;

    public Sizes_Adapter(Context mContext, ArrayList<Prices_Model.Price> revies, GET_DATA data) {
        this.revies = revies;
        this.mContext = mContext;
        this.data = data;
        // The font is chosen once from the stored language; for a language other than "en" or
        // "ar", typeface stays null.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_item, parent, false);
        return new Sizes_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);
        Prices_Model.Price dish = revies.get(position);
        // The price is shown only together with a non-null size name. For example, a price of 30
        // is shown as "30 " followed by the coin string.
        if (dish.getSub_category_size_name() != null) {
            ((MyViewHolder) holder).name.setText(dish.getSub_category_size_name());
            ((MyViewHolder) holder).price.setText(dish.getSub_category_size_price() + " " + mContext.getResources().getString(R.string.coin));
            ((MyViewHolder) holder).name.setTypeface(typeface);
        }
        // Any nonzero check draws the selected image.
        if (dish.getCheck() == 0) {
            ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
        } else {
            ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
        }
    }

    @Override
    public int getItemCount() {
        return revies.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        TextView name, price;
        ImageView check;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.name);
            price = this.view.findViewById(R.id.price);
            check = this.view.findViewById(R.id.check);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, with sizes small, medium and large and a tap on large, all
                    // three are set to 0 and redrawn, then large is set to 1 and redrawn again.
                    for (int i = 0; i < revies.size(); i++) {
                        revies.get(i).setCheck(0);
                        notifyItemChanged(i);
                    }
                    revies.get(getLayoutPosition()).setCheck(1);
                    notifyItemChanged(getLayoutPosition());
                    // getSize receives the tapped Price after its flag has been set to 1.
                    data.getSize(revies.get(getLayoutPosition()));
                }
            });
        }
    }
}
