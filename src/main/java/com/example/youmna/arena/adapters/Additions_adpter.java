/*
 * RecyclerView adapter over a caller-owned list of Additions_Model.Addition. Tick state lives in
 * each addition's check field, so a row rebound after scrolling is drawn from that field. The
 * holder's click listener flips the state, tells GET_DATA and then asks for a rebind.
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

import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

/**
 * Multi-choice list of a dish's additions. Each tap toggles one addition and reports it to
 * GET_DATA with 1 when ticked and 0 when unticked.
 */
public class Additions_adpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private ArrayList<Additions_Model.Addition> revies;
    ConnectionDetection connectionDetection;
    GET_DATA data;
    Typeface typeface;
    String lang;

    /**
     * Keeps the caller's list by reference, so ticks set here show up on the same objects in the
     * screen that passed them. The list must not be null, because getItemCount reads its size.
     */
    public Additions_adpter(Context mContext, ArrayList<Additions_Model.Addition> revies, GET_DATA data) {
        this.revies = revies;
        this.mContext = mContext;
        this.data = data;
        // The font is chosen once per adapter from the stored language; any other language leaves
        // it null, and the default font is used.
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
        return new Additions_adpter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);
        Additions_Model.Addition dish = revies.get(position);
        // Text and font are set only when the name is present; the price is shown as the raw
        // value, a space, then the localized coin string.
        if (dish.getAddition_name() != null) {
            ((MyViewHolder) holder).name.setText(dish.getAddition_name());
            ((MyViewHolder) holder).price.setText(dish.getAddition_price() + " " + mContext.getResources().getString(R.string.coin));
            ((MyViewHolder) holder).name.setTypeface(typeface);
        }
        // The image comes from the stored check on every bind, so recycled rows show the right
        // state; any nonzero check counts as ticked.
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
                    // getLayoutPosition gives the row as currently laid out, so the tap maps to
                    // the addition drawn in that row.
                    Additions_Model.Addition addition = revies.get(getLayoutPosition());
                    // Toggles between 0 and 1; any other stored value becomes 0.
                    addition.setCheck(addition.getCheck() == 0 ? 1 : 0);
                    // Reported after the flip, so check is the new state: an unticked addition
                    // tapped once is sent with 1, and tapped again it is sent with 0.
                    data.get_add(addition, addition.getCheck());
                    // Rebinds only this row, so its image follows the new check.
                    notifyItemChanged(getLayoutPosition());
                }
            });
        }
    }
}
