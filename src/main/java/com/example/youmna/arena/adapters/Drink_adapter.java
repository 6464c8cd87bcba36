/*
 * Shows drink choices as rows with a name, a price and a check icon, and lets the user pick one at
 * a time. A row tap clears the check flag on every model, sets it on the tapped row and refreshes
 * those rows. It then hands the chosen drink and the constructor's position string to the GET_DATA
 * callback. Binding reads the flag back to pick the icon, so the model list is the only store of
 * the selection.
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

import com.example.youmna.arena.Beans.Meal_Additions;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

public class Drink_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;
    /**
     * Shared with the caller and changed in place: the click handler rewrites each model's check
     * flag.
     */
    private ArrayList<Meal_Additions.Drinks_Model> revies;
    GET_DATA data;
    /**
     * position is a caller-given string passed back with every pick, separate from the int adapter
     * positions used in binding and clicks.
     */
    String position,lang;
    ConnectionDetection connectionDetection;
    Typeface typeface;

    public Drink_adapter(Context context, ArrayList<Meal_Additions.Drinks_Model> list, GET_DATA data, String position) {
        this.revies = list;
        this.mContext = context;
        this.data=data;
        this.position=position;
        // The stored language picks the font: "en" loads Roboto, "ar" loads GE SS Two Light, and
        // any other value leaves typeface null.
        lang= SharedPrefManager.getInstance(mContext).getLang();
        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        }
        if (lang.equals("ar")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/GE SS Two Light.otf");

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,price;
        ImageView check;
        public View view;

        public MyViewHolder(View view) {
            super(view);
            this.view=view;
            name=this.view.findViewById(R.id.name);
            price=this.view.findViewById(R.id.price);
            check=this.view.findViewById(R.id.check);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // only one drink can be selected at a time
                    for (int i = 0; i <revies.size() ; i++) {
                        revies.get(i).setCheck(0);
                        notifyItemChanged(i);
                    }
                    // getLayoutPosition is used to index the list, so the tapped row is marked
                    // after all rows were cleared and ends up as the one row with flag 1.
                    revies.get(getLayoutPosition()).setCheck(1);
                    notifyItemChanged(getLayoutPosition());
                    // The callback runs after the flags are updated, so the receiver sees the list
                    // already showing this drink as chosen.
                    data.get_drink(revies.get(getLayoutPosition()),position);

                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_addition_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection=new ConnectionDetection(mContext);


        Meal_Additions.Drinks_Model dish=revies.get(position);

        // Name, price and font are set only when a title exists; a price of "5" shows as "5 "
        // followed by the coin string.
        if (dish.getTitle()!=null){
            ((MyViewHolder)holder).name.setText(dish.getTitle());
            ((MyViewHolder)holder).price.setText( dish.getAddition_price()+" "+mContext.getResources().getString(R.string.coin));
            ((MyViewHolder)holder).name.setTypeface(typeface);

        }

        // A flag of 0 shows the unselected icon; any other value shows the selected one.
        if (dish.getCheck()==0){
            ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));

        }
        else {
            ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));

        }

    }




    @Override
    public int getItemCount() {

        return revies.size();
    }


}
