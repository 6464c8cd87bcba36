/*
 * Lists the summer meal choices of one option group as tappable rows, each with a selected or
 * unselected mark, and lets the user pick exactly one. Each row's check state lives in its
 * Summer_Meal_Model object, so the selection survives recycling and is read back on every bind. A
 * tap clears all models, marks the tapped one, and hands it to the GET_DATA callback together with
 * the group index given to the constructor.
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

import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

public class Meals_Sandwitches_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Typeface typeface;
    private final Context mContext;
    private ArrayList<Sub_Category.Summer_Meal_Model> revies;
    ConnectionDetection connectionDetection;
    String lang;
    GET_DATA fragment;
    int position;

    /**
     * position is the index of the group this list belongs to, not a row index, and it is passed
     * back unchanged on every tap.
     */
    public Meals_Sandwitches_Adapter(Context mContext, ArrayList<Sub_Category.Summer_Meal_Model> revies, GET_DATA fragment, int position) {
        this.revies = revies;
        this.mContext = mContext;
        this.fragment = fragment;
        this.position = position;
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
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);
        final Sub_Category.Summer_Meal_Model review = revies.get(position);
        if (review.getSummer_meal() != null) {
            ((MyViewHolder) _holder).name.setText(review.getSummer_meal());
            ((MyViewHolder) _holder).name.setTypeface(typeface);
        }
        // A check value of 0 shows the unselected drawable, and any other value shows the selected
        // one.
        if (review.getCheck() == 0) {
            ((MyViewHolder) _holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));

        } else {
            ((MyViewHolder) _holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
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
            // Single selection: clear every item, then mark the tapped one and report it
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < revies.size(); i++) {
                        revies.get(i).setCheck(0);
                        // Each cleared row is notified so that its mark redraws as unselected.
                        notifyItemChanged(i);
                    }
                    // getLayoutPosition gives the row that was tapped, as laid out at that moment.
                    revies.get(getLayoutPosition()).setCheck(1);
                    // position here is the adapter's group field, because onClick has no local of
                    // that name, so the callback receives the chosen model and its group.
                    fragment.getOption_Sandwich(revies.get(getLayoutPosition()), position);

                    notifyItemChanged(getLayoutPosition());
                }
            });
        }


    }
}
