/*
 * Shows a list of BurgerType choices as rows with a name, price, picture and check mark, and after
 * any tap at most one of them is checked. Each model's check value (0 or 1) holds the selection.
 * onBindViewHolder draws that value, and the row click listener in MyViewHolder rewrites it. The
 * tapped model is then handed to the GET_DATA callback, so the caller and this adapter share the
 * same models and the same selection.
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
import com.example.youmna.arena.Beans.build_your_own.BurgerType;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

public class BurgerTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    ConnectionDetection connectionDetection;
    private ArrayList<BurgerType> revies;
    GET_DATA data;
    String lang;
    Typeface typeface;

    /**
     * The list is kept by reference, not copied, so the setCheck calls in the click handler change
     * the caller's models too. The typeface is picked once from the saved language: Roboto for
     * "en", the GE SS font for "ar", and it stays null for any other value.
     */
    public BurgerTypeAdapter(Context mContext, ArrayList<BurgerType> revies,GET_DATA data) {
        this.revies = revies;
        this.mContext = mContext;
        this.data = data;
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
                .inflate(R.layout.cell_burger_piece, parent, false);
        return new MyViewHolder(itemView);
    }




    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);
        // Populate Fields with Data

        final BurgerType model = revies.get(position);
        // Price and font are set only when the name is present. The price text is the price, a
        // space and then the localized coin word, e.g. a price of 3 shows as "3" followed by the
        // coin label.
        if (model.getName() != null) {
            ((MyViewHolder) holder).name.setText(model.getName());

            ((MyViewHolder) holder).price.setText(model.getPrice() + " " + mContext.getResources().getString(R.string.coin));
            ((MyViewHolder) holder).name.setTypeface(typeface);

        }

        // Glide is asked to load only a non-null, non-empty image address; for any other value the
        // ImageView is not touched on this bind.
        if (model.getImage() != null && model.getImage().length() > 0) {
            Glide.with(mContext)
                    .load(model.getImage())
                    .into(((MyViewHolder) holder).img);
        }
        // Only 0 draws the unselected icon; any other check value draws the selected one.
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
        TextView name,price;
        ImageView check,img;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.name);
            price = this.view.findViewById(R.id.price);
            check = this.view.findViewById(R.id.check);
             img = this.view.findViewById(R.id.img);

        // Single selection: every model is reset to 0 and each row is refreshed, then the tapped
        // row is set to 1 and refreshed again so it redraws as selected. The callback runs last
        // and receives the model that is now checked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i =0;i<revies.size();i++){
                    revies.get(i).setCheck(0);
                    notifyItemChanged(i);
                }
                revies.get(getLayoutPosition()).setCheck(1);
                notifyItemChanged(getLayoutPosition());
                data.getBurgerType(revies.get(getLayoutPosition()));


            }
        });
        }

    }
}
