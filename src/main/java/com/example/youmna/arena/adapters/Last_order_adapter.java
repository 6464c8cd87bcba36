/*
 * Shows the entries of a past order in a RecyclerView, one row per entry, using the
 * last_order_item layout. The constructor picks a font from the saved language once.
 * onCreateViewHolder inflates a row, and MyViewHolder caches that row's views. onBindViewHolder
 * then fills the name, image, option list, drink, potato, additions, removals, prices and quantity
 * for the entry at that position. Each optional block is hidden or shown again on every bind,
 * because a recycled row keeps whatever visibility the previous entry left.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.youmna.arena.Beans.Address;
import com.example.youmna.arena.Beans.Arena_Slider;
import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.Beans.Double_Meal_Model;
import com.example.youmna.arena.Beans.Last_order_pojo;
import com.example.youmna.arena.Beans.Remove_Response;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.Beans.Twinz_Model;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;
import java.util.Locale;

public class Last_order_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Typeface typeface;
    private final Context mContext;
    ProgressBar progressBar;
    private ArrayList<Last_order_pojo.last.Last> orders;
    ConnectionDetection connectionDetection;
    String lang;
    PopupWindow mPopupWindow;
    ArrayList<Address> address;
    /**
     * Shared across binds, these joined texts are rebuilt from the first element each time a row
     * has additions or removals, so one row's text is not appended to another's.
     */
    String addition, without;
    String addition_;

    /**
     * Reads the language once from SharedPrefManager: "en" selects the Roboto asset, "ar" the GE
     * SS Two Light asset, and any other value leaves typeface null. Every row bound later reuses
     * this one Typeface, so a language change shows only in a new adapter.
     */
    public Last_order_adapter(Context mContext, ArrayList<Last_order_pojo.last.Last> orders) {
        this.orders = orders;
        this.mContext = mContext;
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
        // attachToRoot is false so RecyclerView can add the row itself, while the parent is still
        // passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.last_order_item, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        // The entry is read fresh from orders on each bind, which works because getItemCount
        // reports the size of that same list.
        final Last_order_pojo.last.Last item = orders.get(position);
        if (item.getSub_category_name() != null) {
            ((MyViewHolder) _holder).name.setText(item.getSub_category_name());
            ((MyViewHolder) _holder).name.setTypeface(typeface);
        }
        if (item.getSub_category_image() != null) {
            Glide.with(mContext).load(item.getSub_category_image()).into(((MyViewHolder) _holder).image);
        } else {
            // Clearing drops any image Glide loaded for this row's previous entry, so a recycled
            // row whose entry has no picture shows none instead of an old one.
            Glide.with(mContext).clear(((MyViewHolder) _holder).image);
        }
        // Only type "1" items carry an option list, a drink and a potato choice. The sub-category
        // id then picks which list fills the options block; other items hide it.
        ((MyViewHolder) _holder).sandwiches_rel.setVisibility(View.GONE);
        if (item.getType().equals("1")) {
            // Sub-category ids are compared as strings. 108 and 101089 list summer meal names, 111
            // lists slider names, 112 twin meals and 113 double meals. The first three use the
            // sandwiches heading and the last two the meals heading.
            if (item.getSub_category_id().equals("108")) {
                ((MyViewHolder) _holder).sandwiches_rel.setVisibility(View.VISIBLE);
                // The text starts with a single space and every name ends with a newline, so names
                // A and B give " A\nB\n".
                String sandwiches = " ";
                ((MyViewHolder) _holder).sandwiches.setText(mContext.getResources().getString(R.string.sandwithes));
                for (int i = 0; i < item.getSummer_meal().size(); i++) {
                    sandwiches = sandwiches + item.getSummer_meal().get(i).getSummer_meal_name() + "\n";
                }
                ((MyViewHolder) _holder).sandwiches1.setText(sandwiches);
                ((MyViewHolder) _holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) _holder).sandwiches.setTypeface(typeface);

            }
            if (item.getSub_category_id().equals("101089")) {
                ((MyViewHolder) _holder).sandwiches_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) _holder).sandwiches.setText(mContext.getResources().getString(R.string.sandwithes));
                String sandwiches = " ";
                for (int i = 0; i < item.getSummer_meal().size(); i++) {
                    sandwiches = sandwiches + item.getSummer_meal().get(i).getSummer_meal_name() + "\n";
                }
                ((MyViewHolder) _holder).sandwiches1.setText(sandwiches);
                ((MyViewHolder) _holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) _holder).sandwiches.setTypeface(typeface);

            }
            // Same layout as the 108 branch, but the names come from the arena slider list.
            if (item.getSub_category_id().equals("111")) {
                ((MyViewHolder) _holder).sandwiches_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) _holder).sandwiches.setText(mContext.getResources().getString(R.string.sandwithes));
                String sandwiches = " ";
                for (int i = 0; i < item.getArena_slider().size(); i++) {
                    sandwiches = sandwiches + item.getArena_slider().get(i).getArena_slider() + "\n";
                }
                ((MyViewHolder) _holder).sandwiches1.setText(sandwiches);
                ((MyViewHolder) _holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) _holder).sandwiches.setTypeface(typeface);

            }
            if (item.getSub_category_id().equals("112")) {
                ((MyViewHolder) _holder).sandwiches_rel.setVisibility(View.VISIBLE);
                // This branch and the 113 branch start from an empty string, so names X and Y give
                // "X\nY\n" with no leading space.
                String sandwiches = "";
                for (int i = 0; i < item.getTwinz_meals().size(); i++) {
                    sandwiches = sandwiches + item.getTwinz_meals().get(i).getTwinz_meal() + "\n";
                }
                ((MyViewHolder) _holder).sandwiches1.setText(sandwiches);
                ((MyViewHolder) _holder).sandwiches.setText(mContext.getResources().getString(R.string.meals));
                ((MyViewHolder) _holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) _holder).sandwiches.setTypeface(typeface);
            }
            if (item.getSub_category_id().equals("113")) {
                ((MyViewHolder) _holder).sandwiches_rel.setVisibility(View.VISIBLE);
                String sandwiches = "";
                for (int i = 0; i < item.getDouble_meal().size(); i++) {
                    sandwiches = sandwiches + item.getDouble_meal().get(i).getDouble_meal() + "\n";
                }
                ((MyViewHolder) _holder).sandwiches1.setText(sandwiches);
                ((MyViewHolder) _holder).sandwiches.setText(mContext.getResources().getString(R.string.meals));
                ((MyViewHolder) _holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) _holder).sandwiches.setTypeface(typeface);

            }
        }
        ((MyViewHolder) _holder).name.setTypeface(typeface);
        ((MyViewHolder) _holder).addition.setTypeface(typeface);
        ((MyViewHolder) _holder).addition1.setTypeface(typeface);
        ((MyViewHolder) _holder).without.setTypeface(typeface);
        ((MyViewHolder) _holder).without1.setTypeface(typeface);
        ((MyViewHolder) _holder).potato.setTypeface(typeface);
        ((MyViewHolder) _holder).potato1.setTypeface(typeface);
        ((MyViewHolder) _holder).pepsi.setTypeface(typeface);
        ((MyViewHolder) _holder).pepsi1.setTypeface(typeface);
        ((MyViewHolder) _holder).pepsi_rel.setVisibility(View.GONE);
        ((MyViewHolder) _holder).potato_rel.setVisibility(View.GONE);
        // The drink and potato blocks were hidden just above for every entry. Only type "1"
        // entries can reveal them, and only when the name is non-null.
        if (item.getType().equals("1")) {
            if (item.getDrinks_name() != null) {
                ((MyViewHolder) _holder).pepsi_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) _holder).pepsi1.setText(item.getDrinks_name());
            }
            if (item.getPotatos_name() != null) {
                ((MyViewHolder) _holder).potato_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) _holder).potato1.setText(item.getPotatos_name());
            }
        }
        // Additions are joined with " , ", starting fresh at index 0. For example, Cheese and Egg
        // give "Cheese , Egg", while an empty list hides the block.
        if (item.getAddition().size() > 0) {
            ((MyViewHolder) _holder).addition_rel.setVisibility(View.VISIBLE);
            if (item.getAddition().size() > 0) {
                for (int j = 0; j < item.getAddition().size(); j++) {
                    if (j == 0) {
                        addition_ = item.getAddition().get(0).getAddition_name();
                    } else {
                        addition_ = addition_ + " , " + item.getAddition().get(j).getAddition_name();
                    }
                }
            }
            ((MyViewHolder) _holder).addition1.setText(addition_);

        } else {
            ((MyViewHolder) _holder).addition_rel.setVisibility(View.GONE);
        }
        // Removals are joined the same way into the without field, so a single Onion gives just
        // "Onion".
        if (item.getRemove().size() > 0) {
            ((MyViewHolder) _holder).without_rel.setVisibility(View.VISIBLE);
            if (item.getRemove().size() > 0) {
                for (int j = 0; j < item.getRemove().size(); j++) {
                    if (j == 0) {
                        without = item.getRemove().get(0).getRemove_name();
                    } else {
                        without = without + " , " + item.getRemove().get(j).getRemove_name();
                    }
                }
            }
            ((MyViewHolder) _holder).without1.setText(without);

        } else {
            ((MyViewHolder) _holder).without_rel.setVisibility(View.GONE);
        }
        // The price string is parsed as a float and printed with three decimals and a BD suffix,
        // so "2.5" becomes "2.500 BD". Locale.ENGLISH keeps a dot separator and Western digits
        // even on an Arabic device. A non-numeric string makes Float.parseFloat throw
        // NumberFormatException.
        if (item.getPrice() != null) {
            ((MyViewHolder) _holder).price.setText(String.format(Locale.ENGLISH, "%.3f", (Float.parseFloat(item.getPrice()))) + " BD");

        }
        // Uses the same three-decimal BD format, but fills the unit field from the size price.
        if (item.getSize_price() != null) {
            ((MyViewHolder) _holder).unit.setText(String.format(Locale.ENGLISH, "%.3f", (Float.parseFloat(item.getSize_price()))) + " BD");

        }
        // The quantity is shown exactly as the string arrives, with no formatting.
        if (item.getQuantity() != null) {
            ((MyViewHolder) _holder).quantity.setText(item.getQuantity());
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which is held by reference, so the caller's
        // later changes show once the adapter is notified.
        return orders.size();
    }


    /**
     * Holds every view of one row, looked up once when the row is created. onBindViewHolder casts
     * to this type because the adapter is declared over the base ViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        private final TextView price, name, addition, quantity, addition1, unit, sandwiches, sandwiches1;
        private final ImageView image;
        private final LinearLayout sandwiches_rel, addition_rel, without_rel, pepsi_rel, potato_rel;
        private final TextView without, without1, potato, potato1, pepsi, pepsi1;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.order_name);
            price = this.view.findViewById(R.id.price);
            addition = this.view.findViewById(R.id.additions);
            addition1 = this.view.findViewById(R.id.addition1);
            quantity = this.view.findViewById(R.id.quantity);
            unit = this.view.findViewById(R.id.unit);
            sandwiches_rel = this.view.findViewById(R.id.sandwiche_rel);
            sandwiches = this.view.findViewById(R.id.sandwich);
            sandwiches1 = this.view.findViewById(R.id.sandwich1);
            image = this.view.findViewById(R.id.order_image);
            addition_rel = this.view.findViewById(R.id.addition_rel);
            without_rel = this.view.findViewById(R.id.without_rel);
            pepsi_rel = this.view.findViewById(R.id.pepsi_rel);
            potato_rel = this.view.findViewById(R.id.potato_rel);
            without = this.view.findViewById(R.id.without);
            without1 = this.view.findViewById(R.id.without1);
            potato = this.view.findViewById(R.id.potato);
            potato1 = this.view.findViewById(R.id.potato1);
            pepsi = this.view.findViewById(R.id.pepsi);
            pepsi1 = this.view.findViewById(R.id.pepsi1);

        }

    }
}
