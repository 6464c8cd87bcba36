/*
 * Shows the items of a current order, one row each, with a name, picture, quantity, formatted
 * total and unit prices, and optional boxes for additions, removed ingredients, meal contents,
 * drink and potatoes. All text is computed in onBindViewHolder from the Order_item at that
 * position, while MyViewHolder only looks up the views once per inflated row. Rows are recycled,
 * so on every bind each optional box is either filled and shown or set to GONE, and a null image
 * clears the picture. Only items of type "1" can show the meal contents, drink and potato boxes.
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
import com.example.youmna.arena.Beans.Current_order_model;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

public class Current_order_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    String addition_;
    ArrayList<Address> address;
    PopupWindow mPopupWindow;
     ProgressBar progressBar;
    private ArrayList<Current_order_model.Order_item> orders;
    ConnectionDetection connectionDetection;
    View view;
    String without;
    String lang;
    Typeface typeface;
    /**
     * The order list is held by reference, not copied. The font is chosen from the saved language:
     * Roboto for "en", the GE SS font for "ar", and null for any other value.
     */
    public Current_order_adapter(Context mContext, ArrayList<Current_order_model.Order_item> orders, View view) {
        this.orders = orders;
        this.mContext = mContext;
        this.view = view;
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
                .inflate(R.layout.last_order_item, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Current_order_model.Order_item item = orders.get(position);
        if (item.getSub_category_name() != null) {
            ((MyViewHolder) holder).name.setText(item.getSub_category_name());
            ((MyViewHolder) holder).name.setTypeface(typeface);

        }

        // Addition names are joined with " , " into the shared addition_ field. Index 0 overwrites
        // the field, so text from a previously bound row does not carry over. For additions Cheese
        // and Sauce the row shows "Cheese , Sauce".
        if (item.getAddition().size() > 0){

            ((MyViewHolder) holder).addition_rel.setVisibility(View.VISIBLE);
            if (item.getAddition().size() > 0) {
                for (int i = 0; i < item.getAddition().size(); i++) {
                      if (i == 0) {
                        addition_ = item.getAddition().get(0).getAddition_name();

                    } else {
                        addition_ = addition_ + " , " + item.getAddition().get(i).getAddition_name();
                    }
                 }
            }
            ((MyViewHolder) holder).addition1.setText(addition_);

        }else {
            ((MyViewHolder) holder).addition_rel.setVisibility(View.GONE);

        }

        // For type "1", the sub category id decides which list fills the meal contents box. Ids
        // 108 and 101089 use summer meals, 111 the arena slider entries, 112 twinz meals and 113
        // double meals. Any other item hides the box that a recycled row may still show.
        ((MyViewHolder) holder).sandwiches_rel.setVisibility(View.GONE);
        if (item.getType().equals("1")) {

            if (item.getSub_category_id().equals("108")) {

                ((MyViewHolder) holder).sandwiches_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).sandwiches.setText(mContext.getResources().getString(R.string.sandwithes));
                // Each entry ends with a newline and this text starts with a single space, e.g.
                // meals A and B give " A\nB\n". The 112 and 113 branches start from an empty
                // string instead and use the meals label rather than the sandwiches one.
                String sandwiches = " ";

                for (int i = 0; i < item.getSummer_meal().size(); i++) {

                    sandwiches += item.getSummer_meal().get(i).getSummer_meal_name() + "\n";
                }
                ((MyViewHolder) holder).sandwiches1.setText(sandwiches);

                ((MyViewHolder) holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) holder).sandwiches.setTypeface(typeface);



            }
            // These are separate ifs rather than else-if, but they compare against distinct ids,
            // so at most one branch runs for an item.
            if (item.getSub_category_id().equals("101089")) {

                ((MyViewHolder) holder).sandwiches_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).sandwiches.setText(mContext.getResources().getString(R.string.sandwithes));
                String sandwiches = " ";

                for (int i = 0; i < item.getSummer_meal().size(); i++) {

                    sandwiches += item.getSummer_meal().get(i).getSummer_meal_name() + "\n";
                }
                ((MyViewHolder) holder).sandwiches1.setText(sandwiches);

                ((MyViewHolder) holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) holder).sandwiches.setTypeface(typeface);


            }if (item.getSub_category_id().equals("111")) {

                ((MyViewHolder) holder).sandwiches_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).sandwiches.setText(mContext.getResources().getString(R.string.sandwithes));
                String sandwiches = " ";

                // This branch takes the entries from the arena slider list but still uses the
                // sandwiches label.
                for (int i = 0; i < item.getArena_slider().size(); i++) {

                    sandwiches += item.getArena_slider().get(i).getArena_slider() + "\n";
                }
                ((MyViewHolder) holder).sandwiches1.setText(sandwiches);

                ((MyViewHolder) holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) holder).sandwiches.setTypeface(typeface);


            }
            if (item.getSub_category_id().equals("112")) {

                ((MyViewHolder) holder).sandwiches_rel.setVisibility(View.VISIBLE);
                String sandwiches = "";

                for (int i = 0; i < item.getTwinz_meals().size(); i++) {

                    // Twinz meal names are listed one per line, with no leading space.
                    sandwiches += item.getTwinz_meals().get(i).getTwinz_meal() + "\n";
                }
                ((MyViewHolder) holder).sandwiches1.setText(sandwiches);
                ((MyViewHolder) holder).sandwiches.setText(mContext.getResources().getString(R.string.meals));

                ((MyViewHolder) holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) holder).sandwiches.setTypeface(typeface);


            }
            if (item.getSub_category_id().equals("113")) {

                ((MyViewHolder) holder).sandwiches_rel.setVisibility(View.VISIBLE);
                String sandwiches = "";

                for (int i = 0; i < item.getDouble_meal().size(); i++) {

                    sandwiches += item.getDouble_meal().get(i).getDouble_meal() + "\n";
                }
                ((MyViewHolder) holder).sandwiches1.setText(sandwiches);
                ((MyViewHolder) holder).sandwiches.setText(mContext.getResources().getString(R.string.meals));

                ((MyViewHolder) holder).sandwiches1.setTypeface(typeface);
                ((MyViewHolder) holder).sandwiches.setTypeface(typeface);


            }

        }

        ((MyViewHolder) holder).pepsi_rel.setVisibility(View.GONE);
        ((MyViewHolder) holder).potato_rel.setVisibility(View.GONE);
        // The drink and potato boxes were hidden just above. Each is shown again only for type "1"
        // items whose drink or potato name is not null.
        if (item.getType().equals("1")) {

            if (item.getDrinks_name() != null) {

                    ((MyViewHolder) holder).pepsi_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).pepsi1.setText(item.getDrinks_name());

                }
            if (item.getPotatos_name() != null) {

                    ((MyViewHolder) holder).potato_rel.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).potato1.setText(item.getPotatos_name());

            }

        }
        ((MyViewHolder) holder).name.setTypeface(typeface);
        ((MyViewHolder) holder).addition.setTypeface(typeface);
        ((MyViewHolder) holder).addition1.setTypeface(typeface);
        ((MyViewHolder) holder).without.setTypeface(typeface);
        ((MyViewHolder) holder).without1.setTypeface(typeface);
        ((MyViewHolder) holder).potato.setTypeface(typeface);
        ((MyViewHolder) holder).potato1.setTypeface(typeface);
        ((MyViewHolder) holder).pepsi.setTypeface(typeface);
        ((MyViewHolder) holder).pepsi1.setTypeface(typeface);
        // When the image is null, the Glide request for this view is cleared, so a recycled row
        // does not keep the previous item's picture.
        if (item.getSub_category_image() != null){
            Glide.with(mContext)

                    .load(item.getSub_category_image())
                    .into(((MyViewHolder) holder).image);
        } else {
            Glide.with(mContext).clear(((MyViewHolder) holder).image);
        }

        // Removed ingredient names are joined into the shared without field in the same way as the
        // additions, e.g. "Onion , Pickles". The first index resets the text for each row.
        if (item.getRemove().size() > 0){
              ((MyViewHolder) holder).without_rel.setVisibility(View.VISIBLE);
            if (item.getRemove().size() > 0) {
                for (int i = 0; i < item.getRemove().size(); i++) {
                    if (i == 0) {
                        without = item.getRemove().get(0).getRemove_name();

                    } else {
                        without = without + " , " + item.getRemove().get(i).getRemove_name();
                    }
                }
            }
            ((MyViewHolder) holder).without1.setText(without);
        }else {
            ((MyViewHolder) holder).without_rel.setVisibility(View.GONE);

        }

        // Prices arrive as strings and are shown with three decimals and a " BD" suffix, e.g.
        // "2.5" becomes "2.500 BD". String.format uses the default locale, so the decimal
        // separator follows the device setting. A price that is not a number makes parseFloat
        // throw NumberFormatException.
        if (item.getPrice() != null) {
            String newPrice = String.format("%.3f", Float.parseFloat(item.getPrice()));
             ((MyViewHolder) holder).price.setText(newPrice + " BD");
        }
        // The unit price is built from the size price using the same three-decimal BD format.
        if (item.getSize_price() != null) {
            String unitPrice = String.format("%.3f", Float.parseFloat(item.getSize_price()));

            ((MyViewHolder) holder).unit.setText( unitPrice + " BD");

        }
         // The quantity is shown as given, with no formatting.
         if (item.getQuantity() != null) {
            ((MyViewHolder) holder).quantity.setText(item.getQuantity());
        }

        }



    @Override
    public int getItemCount() {
        return orders.size();
    }


    /**
     * Holds one row's views. Each is looked up once when the row is inflated, and the adapter's
     * bind method then decides their text, fonts and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        /**
         * Views without the 1 suffix are labels that get only a font, or a label string for
         * sandwiches. Views ending in 1 show the item's own values.
         */
        private final TextView name,price,addition,quantity,unit,sandwiches,sandwiches1,addition1,without,
         potato,potato1,pepsi,pepsi1,without1;
        private final ImageView image;
         private final LinearLayout addition_rel,sandwiches_rel,without_rel,pepsi_rel,potato_rel;


        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.order_name);
            price = this.view.findViewById(R.id.price);
            addition = this.view.findViewById(R.id.additions);
            addition1 = this.view.findViewById(R.id.addition1);
            quantity = this.view.findViewById(R.id.quantity);
            unit = this.view.findViewById(R.id.unit);
            image = this.view.findViewById(R.id.order_image);
            sandwiches_rel = this.view.findViewById(R.id.sandwiche_rel);
            sandwiches = this.view.findViewById(R.id.sandwich);
            sandwiches1 = this.view.findViewById(R.id.sandwich1);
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
