/*
 * Shows the potato choices for a meal as rows with a title, a price in the app's currency and a
 * selected or unselected mark, and lets the user pick one of them. A click on a row resets the
 * check flag on every model, sets it on the clicked one, and hands that model to the GET_DATA
 * callback together with the position string given to the constructor. onBindViewHolder redraws
 * the mark from each model's check value, so selection state lives in the list models.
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

public class Potatos_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private ArrayList<Meal_Additions.Potatos_Model> revies;
    ConnectionDetection connectionDetection;
    GET_DATA data;
    Typeface typeface;
    String position;
    String lang;



    /**
     * Here position is a string from the caller, separate from the int row position that
     * RecyclerView passes to onBindViewHolder; it is sent back unchanged with each pick.
     */
    public Potatos_Adapter(Context mContext, ArrayList<Meal_Additions.Potatos_Model> revies,GET_DATA data,String position){
        this.revies = revies;
        this.mContext = mContext;
        this.data=data;
        this.position=position;
        lang = SharedPrefManager.getInstance(mContext).getLang();
        if(lang.equals("en")){
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if(lang.equals("ar")){
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/GE SS Two Light.otf");

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.meal_addition_item, parent, false);
        return new Potatos_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);
        Meal_Additions.Potatos_Model dish = revies.get(position);
        // Price and font are set only inside this check, so a null title leaves the row's previous
        // name and price text in place.
        if (dish.getTitle()   != null) {
            ((Potatos_Adapter.MyViewHolder) holder).name.setText(dish.getTitle() );
            ((Potatos_Adapter.MyViewHolder) holder).price.setText(dish.getAddition_price() +" "+mContext.getResources().getString(R.string.coin));
            ((Potatos_Adapter.MyViewHolder)holder).name.setTypeface(typeface);

        }

        // A check of 0 means unselected; any other value draws the selected icon.
        if (dish.getCheck() == 0) {
            ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
        }else {
            ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
        }
    }



    @Override
    public int getItemCount() {
        return revies.size();
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        TextView name,price;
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
                // Clearing every flag before setting one keeps at most one row selected, and
                // notifying each index makes all rows redraw their mark.
                for(int i=0;i<revies.size();i++){
                    revies.get(i).setCheck(0);
                    notifyItemChanged(i);
                }
            revies.get(getLayoutPosition()).setCheck(1);
            notifyItemChanged(getLayoutPosition());
            // Inside this listener, position resolves to the adapter's string field, not to a row
            // index.
            data.get_potato(revies.get(getLayoutPosition()),position);
            }
        });
        }
    }
}
