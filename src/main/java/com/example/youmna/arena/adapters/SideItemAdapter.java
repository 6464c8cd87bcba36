/*
 * Shows side items in a RecyclerView list, each row with a name, a price, an image and a check
 * mark, and lets the user toggle each item on or off. Tapping a row flips the item's check flag in
 * the shared list, reports the item and its new state (1 or 0) to the GET_DATA callback, and asks
 * the adapter to redraw that row. Binding then reads the flag back to pick the selected or
 * unselected icon. The constructor picks a language-specific font once, and binding reuses it for
 * every row.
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
import com.example.youmna.arena.Beans.build_your_own.SideItem;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

public class SideItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Kept as the caller's list, not a copy, so the check flags set on tap are visible to the
     * caller as well.
     */
    private ArrayList<SideItem> revies;
    String lang;
    Typeface typeface;
    ConnectionDetection connectionDetection;
    GET_DATA data;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        TextView name , price;
        ImageView check ,img;
        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.name);
            price = this.view.findViewById(R.id.price);
            check = this.view.findViewById(R.id.check);
            img = this.view.findViewById(R.id.img);
            // The listener is attached once per holder, not per bind, so it reads the current
            // position at tap time rather than capturing an item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A flag of 0 becomes 1 and any other value becomes 0, so a stray value such
                    // as 2 is treated as checked and cleared on tap.
                    if(revies.get(getLayoutPosition()).getCheck() ==0 )
                    {
                        revies.get(getLayoutPosition()).setCheck(1);
                        data.getSideItem(revies.get(getLayoutPosition() ),1);
                        // Rebinding the single row is what swaps the check icon, because
                        // onBindViewHolder derives the icon from the flag just changed.
                        notifyItemChanged(getLayoutPosition());
                    }
                    else
                    {
                        revies.get(getLayoutPosition()).setCheck(0);
                        data.getSideItem(revies.get(getLayoutPosition() ),0);
                        notifyItemChanged(getLayoutPosition());
                    }
                }
            });

        }
    }
    public SideItemAdapter(Context context, ArrayList<SideItem> list , GET_DATA data) {
        this.revies = list;
        this.mContext = context;
        this.data = data;
        // The typeface stays null for any language other than "en" or "ar", and setTypeface(null)
        // then falls back to the view's default font.
        lang = SharedPrefManager.getInstance(mContext).getLang();
        if(lang.equals("en"))
        {
            this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if(lang.equals("ar"))
        {
            this.typeface= Typeface.createFromAsset(context.getAssets(), "fonts/GE SS Two Light.otf");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_burger_piece, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       connectionDetection = new ConnectionDetection(mContext);
        final SideItem review = revies.get(position);
        if(review.getName() !=null)
        {
            ((MyViewHolder)holder).name.setText(review.getName());
            ((MyViewHolder)holder).price.setText(review.getPrice()  + " "+mContext.getResources().getString(R.string.coin));
            ((MyViewHolder)holder).name.setTypeface(typeface);
        }
        // A null or empty image string loads the app logo instead, so a recycled row never keeps
        // the previous item's picture.
        if(review.getImage()!=null && review.getImage().length()>0)
        {
            Glide.with(mContext).load(review.getImage()).into(((MyViewHolder)holder).img);
        }
        else
        {
            Glide.with(mContext).load(R.drawable.logo).into(((MyViewHolder)holder).img);
        }


        // Only a flag of exactly 0 shows the unselected icon, which matches the toggle rule in the
        // click handler.
        if(review.getCheck() == 0)
        {
            ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
        }
        else{
            ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
        }
    }

    @Override
    public int getItemCount() {
        return revies.size();
    }
}
