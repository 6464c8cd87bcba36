/*
 * RecyclerView adapter for choosing one slider sandwich in one slot of a slider meal. The
 * selection is held in the check field of each Arena_Slider in the caller's list. A tap clears
 * every row, marks one and reports it to Get_Slider_Options together with the slot given at
 * construction.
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

import com.example.youmna.arena.Beans.Arena_Slider;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.Get_Slider_Options;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

/**
 * Lists the slider sandwiches of a slider meal, each with a check image. Tapping one selects only
 * that item and reports it to the fragment with the slot the adapter was built for.
 */
public class Arena_Slider_Adpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Typeface typeface;
    private final Context mContext;
    private ArrayList<Arena_Slider> revies;
    ConnectionDetection connectionDetection;
    String lang;
    Get_Slider_Options fragment;
    /**
     * Holds the slot number, not a row index; onBindViewHolder's parameter of the same name hides
     * it there, while the click listener reads this field.
     */
    int position;

    public Arena_Slider_Adpter(Context mContext, ArrayList<Arena_Slider> revies, Get_Slider_Options fragment, int position) {
        this.revies = revies;
        this.mContext = mContext;
        this.fragment = fragment;
        this.position = position;
        // The font is picked once from the stored language and stays null for any other language.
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
        final Arena_Slider review = revies.get(position);
        if (review.getArena_slider() != null) {
            ((MyViewHolder) _holder).name.setText(review.getArena_slider());
            ((MyViewHolder) _holder).name.setTypeface(typeface);
        }
        // Drawn from check on every bind, so the rebinds that follow the tap loop show exactly one
        // selected row.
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
            // Single selection: clear every item, then mark the tapped one and report it with the
            // adapter's slot
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears and rebinds every row so that the earlier selection is drawn
                    // unselected; a list of n rows gets n rebind requests, plus one more for the
                    // tapped row.
                    for (int i = 0; i < revies.size(); i++) {
                        revies.get(i).setCheck(0);
                        notifyItemChanged(i);
                    }
                    // Tapping the row that is already selected keeps it selected and reports it
                    // again.
                    revies.get(getLayoutPosition()).setCheck(1);
                    // In an adapter built with slot 2, tapping row 3 sets only row 3's check to 1
                    // and calls get_slider_Option with row 3's slider and 2.
                    fragment.get_slider_Option(revies.get(getLayoutPosition()), position);
                    notifyItemChanged(getLayoutPosition());
                }
            });
        }
    }
}
