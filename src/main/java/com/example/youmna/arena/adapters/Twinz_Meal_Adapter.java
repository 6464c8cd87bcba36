/*
 * Shows a list of Twinz_Model entries, each row with a name and a selected or unselected mark, and
 * lets the user pick exactly one of them. Each model's check field holds the selection state. A
 * tap in MyViewHolder rewrites those fields and reports the chosen model to the GET_TWINZ callback
 * together with the meal position given at construction. It then asks RecyclerView to rebind, so
 * onBindViewHolder redraws every mark from the models.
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

import com.example.youmna.arena.Beans.Twinz_Model;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_TWINZ;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

public class Twinz_Meal_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Twinz_Model> revies;
    private final Context mContext;
    ConnectionDetection connectionDetection;
    GET_TWINZ fragment;
    String lang;
    Typeface typeface;
    /**
     * This is the index of the meal this list belongs to, and it is passed back unchanged with
     * every selection; the position parameter of onBindViewHolder hides it inside that method.
     */
    int position;

    public Twinz_Meal_Adapter(Context context, ArrayList<Twinz_Model> list, GET_TWINZ meal_twinz, int meal_position) {
        this.revies = list;
        this.mContext = context;
        this.fragment=meal_twinz;
        this.position=meal_position;

        lang= SharedPrefManager.getInstance(mContext).getLang();

        // The typeface stays null for any language code other than "en" or "ar".
        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }if (lang.equals("ar")) {
            typeface=Typeface.createFromAsset(mContext.getAssets(), "fonts/GE SS Two Light.otf");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.meal_addition_item, parent, false);
        return new Twinz_Meal_Adapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection=new ConnectionDetection(mContext);
        Twinz_Model row = revies.get(position);

        // If the meal name is null, the holder keeps the text and font from the row it showed
        // before it was recycled.
        if (row.getTwinz_meal() != null) {
          ((MyViewHolder) holder).name.setText(row.getTwinz_meal());
            ((MyViewHolder) holder).name.setTypeface(typeface);

        }

        // Both branches set the image because a recycled holder still shows the previous row's
        // drawable; any nonzero check value counts as selected.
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
        ImageView check;


        public MyViewHolder(View row) {
            super(row);
            view = row;
            name = view.findViewById(R.id.name);
            check = view.findViewById(R.id.check);


        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: clear every item, then select the tapped one
                for(int i=0;i<revies.size();i++) {
                    revies.get(i).setCheck(0);
                    notifyItemChanged(i);
                }

                    // The clear loop runs first, so after the tap only this model holds 1. For
                    // example, tapping row 2 of 4 sets rows 0 to 3 to 0, then sets row 2 to 1 and
                    // rebinds all four rows.
                    revies.get(getLayoutPosition()).setCheck(1);
                fragment.get_Twin_Options(revies.get(getLayoutPosition()),position);
                notifyItemChanged(getLayoutPosition());


            }
        });

        }
    }
}
