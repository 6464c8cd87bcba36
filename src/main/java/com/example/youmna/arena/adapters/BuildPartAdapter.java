/*
 * Shared base for the build-your-own part lists. It binds each part's name, price, image and tick,
 * and its click handler keeps at most one part ticked through the parts' check flags. Subclasses
 * supply choose, which reports a pick to the GET_DATA listener. They may also override clear; its
 * default of false makes a second tap on the chosen part pick it again instead of clearing it. The
 * flags are written only in the click handler and read only in onBindViewHolder, so each write is
 * followed by notifyItemChanged.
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
import com.example.youmna.arena.Beans.build_your_own.BuildPart;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

/**
 * A single-choice list of one kind of build-your-own part (cell_burger_piece rows). A tap marks
 * the tapped part alone and hands it to choose; a tap on the chosen part unmarks it when clear
 * says so.
 */
public abstract class BuildPartAdapter<T extends BuildPart> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    ConnectionDetection connectionDetection;
    /**
     * Held as given, so flags set here also show in the list the caller passed in.
     */
    private ArrayList<T> revies;
    GET_DATA data;
    String lang;
    Typeface typeface;

    public BuildPartAdapter(Context mContext, ArrayList<T> revies, GET_DATA data) {
        this.revies = revies;
        this.mContext = mContext;
        this.data = data;
        // The font is chosen once from the stored language; for a language other than "en" or
        // "ar", typeface stays null.
        lang = SharedPrefManager.getInstance(mContext).getLang();
        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (lang.equals("ar")) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/GE SS Two Light.otf");
        }
    }

    /** Hands the tapped part to the fragment. */
    protected abstract void choose(T part);

    /** Tells the fragment the chosen part was tapped again; false keeps it chosen. */
    protected boolean clear(T part) {
        return false;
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
        final T model = revies.get(position);
        // The price is filled only together with a non-null name.
        if (model.getName() != null) {
            ((MyViewHolder) holder).name.setText(model.getName());
            ((MyViewHolder) holder).price.setText(model.getPrice() + " " + mContext.getResources().getString(R.string.coin));
            ((MyViewHolder) holder).name.setTypeface(typeface);
        }
        // Every bind starts an image load, falling back to the logo for a null or empty URL, so a
        // recycled row is always given a picture for its current part.
        if (model.getImage() != null && model.getImage().length() > 0) {
            Glide.with(mContext).load(model.getImage()).into(((MyViewHolder) holder).img);
        } else {
            Glide.with(mContext).load(R.drawable.logo).into(((MyViewHolder) holder).img);
        }
        // Any nonzero check draws the selected image, the same test the click handler uses.
        if (model.getCheck() == 0) {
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
        ImageView check, img;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.name);
            price = this.view.findViewById(R.id.price);
            check = this.view.findViewById(R.id.check);
            img = this.view.findViewById(R.id.img);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chosen item again clears the choice where clear allows it.
                    // Otherwise every item is cleared and the tapped one is marked and reported.
                    if (revies.get(getLayoutPosition()).getCheck() != 0 && clear(revies.get(getLayoutPosition()))) {
                        revies.get(getLayoutPosition()).setCheck(0);
                        notifyItemChanged(getLayoutPosition());
                        return;
                    }
                    // For example, with 3 parts and a tap on row 1, rows 0 to 2 are set to 0 and
                    // redrawn, then row 1 is set to 1 and redrawn again.
                    for (int i = 0; i < revies.size(); i++) {
                        revies.get(i).setCheck(0);
                        notifyItemChanged(i);
                    }
                    revies.get(getLayoutPosition()).setCheck(1);
                    notifyItemChanged(getLayoutPosition());
                    // choose runs after the flags are set, so the listener gets a part that is
                    // already ticked.
                    choose(revies.get(getLayoutPosition()));
                }
            });
        }
    }
}
