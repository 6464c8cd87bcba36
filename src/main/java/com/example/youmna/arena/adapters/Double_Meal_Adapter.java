/*
 * Lists double meal choices, each with a name and a check mark, and after any tap at most one is
 * checked. The check value on each Double_Meal_Model holds the selection. Binding draws that
 * value, and the row click listener clears every model, marks the tapped one and reports it to the
 * GET_DATA callback through get_Double_Meal.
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

import com.example.youmna.arena.Beans.Double_Meal_Model;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

public class Double_Meal_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    ConnectionDetection connectionDetection;
    private ArrayList<Double_Meal_Model> revies;
    GET_DATA fragment;
    int position;
    String lang;
    Typeface typeface;

    /**
     * Keeps the caller's list by reference, so selection changes made here are visible to the
     * caller. The font is picked by saved language: Roboto for "en", the GE SS font for "ar", and
     * null for any other value.
     */
    public Double_Meal_Adapter(Context mContext, ArrayList<Double_Meal_Model> revies, GET_DATA fragment) {
        this.revies = revies;
        this.mContext = mContext;
        this.fragment = fragment;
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
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meal_addition_item, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);
        // Populate Fields with Data

        final Double_Meal_Model model = revies.get(position);
        // The name and font are set only when the meal name is not null.
        if (model.getDouble_meal() != null) {
            ((MyViewHolder) holder).name.setText(model.getDouble_meal());
             ((MyViewHolder) holder).name.setTypeface(typeface);

        }



        // A check value of 0 draws the unselected icon; any other value draws the selected one.
        if (model.getCheck() == 0){
            ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
        }else {
            ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
        }

    }


    @Override
    public int getItemCount() {
        return revies.size();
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

            // Every model is cleared and its row refreshed first, so any earlier selection is
            // drawn as unchecked. The tapped model is then set to 1 and passed to the callback
            // before its own row is refreshed to show the check.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i =0;i<revies.size();i++){
                        revies.get(i).setCheck(0);
                        notifyItemChanged(i);
                    }
                    revies.get(getLayoutPosition()).setCheck(1);
                    fragment.get_Double_Meal(revies.get(getLayoutPosition()));
                    notifyItemChanged(getLayoutPosition());

                }
            });
        }

    }
}
