/*
 * Lists the user's favourite dishes, each with a name, an optional description, an image and a
 * heart icon, and handles three kinds of tap per row. Tapping an ordinary row copies the favourite
 * into a Sub_Category and opens Dish_Fragments in R.id.container. The entry with id 101136 instead
 * lists its chosen parts and shows an add-to-cart button. That button posts a CartRequest and, on
 * success, records the addition and swaps in MyCart. The heart opens a full-screen confirmation
 * popup whose yes button drops the row at once and then asks the server to delete the favourite.
 * The Context is cast to AppCompatActivity for fragment transactions and for the popup anchor, so
 * it must be one.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Cart_Response2;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.Beans.build_your_own.CartRequest;
import com.example.youmna.arena.Beans.fav_Response;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.fragments.Dish_Fragments;
import com.example.youmna.arena.fragments.MyCart;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fav_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;
    /**
     * Mutated in place when a favourite is deleted, so the caller's list shrinks too.
     */
    private ArrayList<fav_Response.Fav> dishes;
    /**
     * Reassigned from mContext on each bind and again after a successful add to cart.
     */
    AppCompatActivity activity1;
    /**
     * Holds only the most recently opened popup; its dismiss handlers read this field rather than
     * a local.
     */
    PopupWindow popupWindow;
    String lang;
    ConnectionDetection connectionDetection;
    Typeface typeface;

    public Fav_adapter(Context context, ArrayList<fav_Response.Fav> list) {
        this.dishes = list;
        this.mContext = context;
        // Besides choosing the font, lang is sent with every add-to-cart request.
        lang = SharedPrefManager.getInstance(mContext).getLang();
        if (lang.equals("en")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        }
        if (lang.equals("ar")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/GE SS Two Light.otf");

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView dish_name;
        private final TextView dish_details;
        private final ImageView dish_image;
        private final ImageView love;

        private final TextView build_type;
        private final TextView burger_type;
        private final TextView bread;
        private final TextView pieces;
        private final TextView side_items;
        private final TextView vegetables;
        private final TextView potatos;
        private final TextView drink;
        Button addtocart;
        public View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;

            dish_name = this.view.findViewById(R.id.dish_name);
            dish_details = this.view.findViewById(R.id.dish_details);
            dish_image = this.view.findViewById(R.id.dish_image);
            love = this.view.findViewById(R.id.love);
            build_type = this.view.findViewById(R.id.build_type);
            bread = this.view.findViewById(R.id.bread);
            burger_type = this.view.findViewById(R.id.burger_type);
            pieces = this.view.findViewById(R.id.pieces);
            side_items = this.view.findViewById(R.id.side_items);
            vegetables = this.view.findViewById(R.id.vegetables);
            potatos = this.view.findViewById(R.id.potatos);
            drink = this.view.findViewById(R.id.drink);
            addtocart = this.view.findViewById(R.id.addtocart);

            // Detail labels and the button get the font once, when the holder is created; name and
            // description get it in onBindViewHolder instead.
            build_type.setTypeface(typeface);
            bread.setTypeface(typeface);
            burger_type.setTypeface(typeface);
            pieces.setTypeface(typeface);
            side_items.setTypeface(typeface);
            vegetables.setTypeface(typeface);
            potatos.setTypeface(typeface);
            drink.setTypeface(typeface);
            addtocart.setTypeface(typeface);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "101136" is the build-your-own item, which has no dish page
                    if (!dishes.get(getLayoutPosition()).getSub_category_id().equals("101136")){

                        // Dish_Fragments takes a Sub_Category, so the favourite's fields are
                        // copied field by field into a new one.
                        Sub_Category category = new Sub_Category();
                        category.setSub_category_desc(dishes.get(getLayoutPosition()).getSub_category_desc());
                        category.setSub_category_id(dishes.get(getLayoutPosition()).getSub_category_id());
                        category.setSub_category_name(dishes.get(getLayoutPosition()).getSub_category_name());

                        category.setSub_category_image(dishes.get(getLayoutPosition()).getSub_category_image());
                        category.setSpicy_show(dishes.get(getLayoutPosition()).getSpicy_show());
                        category.setType(dishes.get(getLayoutPosition()).getType());
                        FragmentManager manager = ((AppCompatActivity) mContext).getSupportFragmentManager();
                        Dish_Fragments dish_fragments = Dish_Fragments.newInstance(category, mContext.getResources().getString(R.string.app_name));
                        // Replacing the container and adding to the back stack lets the back
                        // button return to the favourites list.
                        manager.beginTransaction().replace(R.id.container, dish_fragments).addToBackStack("xyz").commit();
                    }
                }
            });

            addtocart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Arguments are positional and must follow the CartRequest constructor order.
                    // The favourite supplies the build choices and ids, SharedPrefManager the
                    // client id, Dish_Fragments.is_guest the guest flag and lang the language; the
                    // empty strings and "1" are fixed values.
                    Config.getClient().create(Api_Service.class).addTOCart(new CartRequest("",dishes.get(getLayoutPosition()).getBread_type(),dishes.get(getLayoutPosition()).getBuild_your_own_id(),dishes.get(getLayoutPosition()).getBurger_pieces(),dishes.get(getLayoutPosition()).getBurger_type(), SharedPrefManager.getInstance(mContext).getUser().getClient_id(),
                            dishes.get(getLayoutPosition()).getDrink_id(), Dish_Fragments.is_guest,"",dishes.get(getLayoutPosition()).getPotato_id(),"1",
                            "",dishes.get(getLayoutPosition()).getSide_items_id(),"",dishes.get(getLayoutPosition()).getSub_category_id(),
                            dishes.get(getLayoutPosition()).getType(),dishes.get(getLayoutPosition()).getVegetables_id(),lang)).enqueue(new Callback<Cart_Response2>() {
                        @Override
                        public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                            // Retrofit gives a null body for non-2xx responses, which falls to the
                            // HTTP status message below.
                            Cart_Response2 cart_response = response.body();
                            if (cart_response != null) {
                                // Only a success value of 1 counts; any other value shows the
                                // server's own message.
                                if (cart_response.getSuccess() == 1) {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.addedtocart), Toast.LENGTH_SHORT).show();
                                    // The addition is recorded in SharedPrefManager before
                                    // navigating.
                                    SharedPrefManager.getInstance(mContext).add_Cart();

                                    activity1 = (AppCompatActivity) mContext;
                                    FragmentManager fragmentManager = activity1.getSupportFragmentManager();
                                    // The current back-stack entry is popped first, so MyCart
                                    // takes its place rather than stacking above the screen that
                                    // held this list.
                                    fragmentManager.popBackStack();
                                    MyCart myCart = new MyCart();
                                    fragmentManager.beginTransaction().replace(R.id.container, myCart).addToBackStack("xyz").commit();

                                }

                                else{
                                    Toast.makeText(mContext, cart_response.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }

                            else{
                                Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();

                            }



                        }

                        @Override
                        public void onFailure(Call<Cart_Response2> call, Throwable t) {
                            // Network or conversion failures show the throwable's own message.
                            Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });

                }
            });


        }
    }

    /**
     * Shared by all rows; each is overwritten at index 0 before being appended to, so text from an
     * earlier row never carries over.
     */
    String sideItemNames;
    String vegetableNames;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_recycler_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new ConnectionDetection is made on every bind; the delete handler below uses it to
        // check connectivity.
        connectionDetection = new ConnectionDetection(mContext);

        // Final so the heart's click handler can use this favourite's id later.
        final fav_Response.Fav dish = dishes.get(position);


        activity1 = (AppCompatActivity) mContext;
        if (dish.getSub_category_name() != null) {
            ((MyViewHolder) holder).dish_name.setText(dish.getSub_category_name());
        }
        if (dish.getSub_category_desc() != null) {
            ((MyViewHolder) holder).dish_details.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).dish_details.setText(dish.getSub_category_desc());

        } else {
            ((MyViewHolder) holder).dish_details.setVisibility(View.GONE);
        }
        // With no image URL the view is cleared, so a recycled row does not keep the previous
        // row's picture.
        if (dish.getSub_category_image() != null) {
            Glide.with(mContext).load(dish.getSub_category_image()).apply(new RequestOptions().centerCrop()).into(((MyViewHolder) holder).dish_image);
        } else {
            Glide.with(mContext).clear(((MyViewHolder) holder).dish_image);
        }
        // Only this id gets the add-to-cart button and the detail lines. They are hidden first, as
        // a recycled row may still show them.
        ((MyViewHolder) holder).addtocart.setVisibility(View.GONE);
        ((MyViewHolder) holder).build_type.setVisibility(View.GONE);
        ((MyViewHolder) holder).burger_type.setVisibility(View.GONE);
        ((MyViewHolder) holder).bread.setVisibility(View.GONE);
        ((MyViewHolder) holder).pieces.setVisibility(View.GONE);
        ((MyViewHolder) holder).side_items.setVisibility(View.GONE);
        ((MyViewHolder) holder).vegetables.setVisibility(View.GONE);
        ((MyViewHolder) holder).potatos.setVisibility(View.GONE);
        ((MyViewHolder) holder).drink.setVisibility(View.GONE);
        if (dish.getSub_category_id().equals("101136")){
            ((MyViewHolder) holder).addtocart.setVisibility(View.VISIBLE);
            if (dish.getSide_items() != null && dish.getSide_items().size() > 0) {
                ((MyViewHolder) holder).side_items.setVisibility(View.VISIBLE);
                if (dish.getSide_items().size() > 0) {
                    // Joins names with ", ": side items "Fries" and "Salad" give "Fries, Salad".
                    for (int i = 0; i < dish.getSide_items().size(); i++) {
                        if (i == 0) {
                            sideItemNames = dish.getSide_items().get(0).getName();
                        } else {
                            sideItemNames += ", " + dish.getSide_items().get(i).getName();

                        }
                    }

                }
                ((MyViewHolder) holder).side_items.setText(mContext.getResources().getString(R.string.side_items) + ":  " + sideItemNames);

            }
            else {
                ((MyViewHolder) holder).side_items.setVisibility(View.GONE);
            }

            if (dish.getVegetables() != null && dish.getVegetables().size() > 0) {
                Log.d("vegeeeeee", "hhhhh");

                ((MyViewHolder) holder).vegetables.setVisibility(View.VISIBLE);
                if (dish.getVegetables().size() > 0) {
                    // Vegetables use " , " as the separator, so "Tomato" and "Onion" give "Tomato
                    // , Onion".
                    for (int i = 0; i < dish.getVegetables().size(); i++) {
                        if (i == 0) {
                            vegetableNames = dish.getVegetables().get(0).getName();
                        } else {
                            vegetableNames += " , " + dish.getVegetables().get(i).getName();

                        }
                    }

                }
                ((MyViewHolder) holder).vegetables.setText(mContext.getResources().getString(R.string.vegetables) + ":  " + vegetableNames);

            } else {
                ((MyViewHolder) holder).vegetables.setVisibility(View.GONE);
            }

            // No else branch is needed here because build_type was already hidden above.
            if (dish.getBuild_your_own_name() != null && dish.getBuild_your_own_name().length() > 0) {
                ((MyViewHolder) holder).build_type.setVisibility(View.VISIBLE);

                ((MyViewHolder) holder).build_type.setText(mContext.getResources().getString(R.string.your_meal) + "  " + dish.getBuild_your_own_name());
            }

            if (dish.getBurger_type_name() != null && dish.getBurger_type_name().length() > 0) {
                ((MyViewHolder) holder).burger_type.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).burger_type.setText(mContext.getResources().getString(R.string.burger_type) + ":  " + dish.getBurger_type_name());
            } else {
                ((MyViewHolder) holder).burger_type.setVisibility(View.GONE);

            }
            if (dish.getBread_type_name() != null && dish.getBread_type_name().length() > 0) {
                ((MyViewHolder) holder).bread.setVisibility(View.VISIBLE);

                ((MyViewHolder) holder).bread.setText(mContext.getResources().getString(R.string.bread_type) + ":  " + dish.getBread_type_name());
            } else {
                ((MyViewHolder) holder).bread.setVisibility(View.GONE);

            }
            if (dish.getBurger_pieces_name() != null && dish.getBurger_pieces_name().length() > 0) {
                ((MyViewHolder) holder).pieces.setVisibility(View.VISIBLE);

                ((MyViewHolder) holder).pieces.setText(mContext.getResources().getString(R.string.burger_pieces) + ":  " + dish.getBurger_pieces_name());
            } else {
                ((MyViewHolder) holder).pieces.setVisibility(View.GONE);

            }
            // Potato and drink lines join label and name with two spaces and no colon, unlike the
            // other detail lines.
            if (dish.getPotatos_name() != null && dish.getPotatos_name().length() > 0) {
                ((MyViewHolder) holder).potatos.setVisibility(View.VISIBLE);

                ((MyViewHolder) holder).potatos.setText(mContext.getResources().getString(R.string.potatoo) + "  " + dish.getPotatos_name());
            } else {
                ((MyViewHolder) holder).potatos.setVisibility(View.GONE);

            }
            if (dish.getDrinks_name() != null && dish.getDrinks_name().length() > 0) {
                ((MyViewHolder) holder).drink.setVisibility(View.VISIBLE);

                ((MyViewHolder) holder).drink.setText(mContext.getResources().getString(R.string.pepsii) + "  " + dish.getDrinks_name());
            } else {
                ((MyViewHolder) holder).drink.setVisibility(View.GONE);

            }

        }
        ((MyViewHolder) holder).love.setImageResource(R.drawable.heart2);

        ((MyViewHolder) holder).dish_details.setTypeface(typeface);
        ((MyViewHolder) holder).dish_name.setTypeface(typeface);

        ((MyViewHolder) holder).love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent; the MATCH_PARENT sizes given to PopupWindow set its
                // size, and the true flag makes it focusable.
                View popupView = inflater.inflate(R.layout.dialoge_alert, null); // inflating popup layout
                popupWindow = new PopupWindow(popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true);
                // Tapping the outer layout dismisses the popup without deleting.
                RelativeLayout re = popupView.findViewById(R.id.out);

                re.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();

                    }
                });
                Button no = popupView.findViewById(R.id.no);
                Button yes = popupView.findViewById(R.id.yes);
                TextView text = popupView.findViewById(R.id.text);
                text.setText(mContext.getResources().getString(R.string.deletefromfav));
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is removed at its bind-time position before the request is sent.
                        // It is not put back if the device is offline or the server call fails.
                        dishes.remove(position);
                        popupWindow.dismiss();

                        // A full refresh rebinds every row, so each heart listener recaptures its
                        // new position after the list shifts.
                        notifyDataSetChanged();
                        if (connectionDetection.isConnected()) {
                            // The id comes from the dish captured at bind time, not from the list,
                            // so it names the favourite just removed.
                            Config.getClient().create(Api_Service.class).deleteFromFavo(SharedPrefManager.getInstance(mContext).getUser().getClient_id(), dish.getSub_category_id()).enqueue(new Callback<fav_Response>() {
                                @Override
                                public void onResponse(Call<fav_Response> call, Response<fav_Response> response) {
                                    fav_Response fav_response = response.body();
                                    if (fav_response != null) {
                                        // A body with a success value other than 1 shows no toast.
                                        if (fav_response.getSuccess() == 1) {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.deletedfromfav), Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();

                                    }
                                }

                                @Override
                                public void onFailure(Call<fav_Response> call, Throwable t) {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

                                }
                            });
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

                        }
                    }
                });

                // The popup is centred over the activity's view_fav layout, which must exist in
                // the hosting activity.
                RelativeLayout anchor = ((AppCompatActivity) mContext).findViewById(R.id.view_fav);
                popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0); // show popup window
            }
        });

    }



    @Override
    public int getItemCount() {
        // The count follows the shared list, including rows removed by the delete handler.
        return dishes.size();
    }


}
