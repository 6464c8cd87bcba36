/*
 * Binds cart entries into a list of order rows, one row per CartModel, showing quantity, price, an
 * optional addition name and the sub-category name. The constructor reads the saved language once
 * and picks a matching font, which onBindViewHolder then applies to the row's text views.
 * MyViewHolder looks up the row's views once at inflation, so each bind only sets values on them.
 * The adapter reads from the list it is given and keeps no copy, so changes to that list show up
 * on the next bind.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;
import java.util.Locale;

public class Order_adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ArrayList<CartResponse.CartModel> dishes;
    ConnectionDetection connectionDetection;
    String lang;
    Typeface typeface;
    /**
     * Only "en" and "ar" load a font; for any other language typeface stays null, and that null is
     * what every bind passes to setTypeface.
     */
    public Order_adapter(Context mContext, ArrayList<CartResponse.CartModel> dishes ){
        this.dishes = dishes;
        this.mContext = mContext;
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
        View view = inflater.inflate(R.layout.order_reycle_item, parent, false);
        return new Order_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);
        CartResponse.CartModel dish = dishes.get(position);

        // Quantity is written only when present and non-empty; otherwise the text view keeps
        // whatever it held before.
        if (dish.getQuantity() != null&&!dish.getQuantity().equals("")) {
            ((Order_adapter.MyViewHolder) holder).quantity_txt.setText(dish.getQuantity());

        }
        if (dish.getPrice() != null){
            // Price arrives as a string and must parse as a float; for example "2.5" becomes
            // "2.500 BD". Locale.ENGLISH keeps the dot and Latin digits even when the app runs in
            // Arabic.
            float price = Float.parseFloat(dish.getPrice());
            ((Order_adapter.MyViewHolder) holder).price.setText((String.format(Locale.ENGLISH,"%.3f",price))+" BD");
        }
        // Both branches set visibility because rows are reused; INVISIBLE hides the label and the
        // value while still keeping their space in the layout.
        if (dish.getAddition_name() != null && !dish.getAddition_name().equals("")) {
            ((Order_adapter.MyViewHolder) holder).addition.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).addition1.setVisibility(View.VISIBLE);
            ((Order_adapter.MyViewHolder) holder).addition1.setText(dish.getAddition_name());
        }else {
            ((Order_adapter.MyViewHolder) holder).addition.setVisibility(View.INVISIBLE);
            ((MyViewHolder) holder).addition1.setVisibility(View.INVISIBLE);

        }
        if (dish.getSub_category_name() != null)
            ((Order_adapter.MyViewHolder) holder).dish_name.setText(dish.getSub_category_name());

        ((Order_adapter.MyViewHolder)holder).addition.setTypeface(typeface);
        ((Order_adapter.MyViewHolder)holder).quantity_txt.setTypeface(typeface);
        ((Order_adapter.MyViewHolder)holder).addition1.setTypeface(typeface);
        ((Order_adapter.MyViewHolder)holder).dish_name.setTypeface(typeface);
    }



    @Override
    public int getItemCount() {
        // Reports one fewer row than the list holds, so the last element of dishes is never bound.
        return dishes.size()-1;
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;

        private final TextView dish_name;
        private final TextView price;
        private final TextView addition;
        private final TextView addition1;
        private final TextView quantity_txt;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            dish_name = this.view.findViewById(R.id.dish_name);
            price = this.view.findViewById(R.id.price);
            addition = this.view.findViewById(R.id.additions);
            addition1 = this.view.findViewById(R.id.addition1);
            quantity_txt = this.view.findViewById(R.id.quantity_txt);
        }
    }
}
