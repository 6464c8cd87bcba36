/*
 * Shows one combo dish, either a "twins" meal with two meal slots or a "double" meal with one, and
 * builds a cart entry from the user's picks. onCreate reads the dish, parent name and meal type
 * from the arguments. onCreateView binds the views, starts the Data_Manger loads for photos,
 * prices, comments, additions, removes and potato and drink options, and wires the collapsible
 * sections, where opening one closes the rest. The selection methods store the chosen ids in
 * string fields, and those fields are the state that add-to-cart reads. Add to cart runs
 * check_user (server check of the client), then addtocart (validation), then addTo_Cart (the
 * request); dish, photos and the pager views are static and shared by every instance.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.Beans.Branch_Model;
import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.Beans.Cart_Response2;
import com.example.youmna.arena.Beans.Check_client;
import com.example.youmna.arena.Beans.Double_Meal_Model;
import com.example.youmna.arena.Beans.Meal_Additions;
import com.example.youmna.arena.Beans.Prices_Model;
import com.example.youmna.arena.Beans.Remove_Response;
import com.example.youmna.arena.Beans.Review;
import com.example.youmna.arena.Beans.Sub_Cat_Images_Model;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.Beans.Twinz_Model;
import com.example.youmna.arena.Beans.build_your_own.BreadType;
import com.example.youmna.arena.Beans.build_your_own.BuildOwn;
import com.example.youmna.arena.Beans.build_your_own.BuildResponse;
import com.example.youmna.arena.Beans.build_your_own.BurgerPiece;
import com.example.youmna.arena.Beans.build_your_own.BurgerType;
import com.example.youmna.arena.Beans.build_your_own.Drink;
import com.example.youmna.arena.Beans.build_your_own.Potato;
import com.example.youmna.arena.Beans.build_your_own.SideItem;
import com.example.youmna.arena.Beans.build_your_own.Vegetable;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.Data_Manger;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.GET_TWINZ;
import com.example.youmna.arena.Get_Photos;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.Additions_adpter;
import com.example.youmna.arena.adapters.Double_Meal_Adapter;
import com.example.youmna.arena.adapters.Drink_adapter;
import com.example.youmna.arena.adapters.Meat_Chick_Tab_Adapter;
import com.example.youmna.arena.adapters.Potatos_Adapter;
import com.example.youmna.arena.adapters.Sizes_Adapter;
import com.example.youmna.arena.adapters.Twinz_Meal_Adapter;
import com.example.youmna.arena.adapters.Without_adapters;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Twins_Meal extends Fragment implements GET_DATA, Get_Photos, GET_TWINZ {
    private static final String DESCRIBABLE_KEY = "describable_key";
    private static final String PARENT_NAME = "parent_name";
    /**
     * Static, so every instance shares it: onCreate overwrites it with the argument dish, and the
     * static default_photos reads the image name from it.
     */
    public static Sub_Category dish;
    /**
     * tabLayout, vpPager, photos and frag_manger are static so the static default_photos and
     * setupViewPager can use them. init reassigns them on every onCreateView, so they always refer
     * to the view of the instance that ran init last.
     */
    public static TabLayout tabLayout;
    static FragmentManager frag_manger;
    static Meat_Chick_Tab_Adapter meat_chick_tab_adapter;
    /**
     * Image names for the pager pages. init replaces it with an empty list, then get_Photos or
     * default_photos append to it before setupViewPager makes one page per entry.
     */
    public static ArrayList<String> photos;
    public static ViewPager vpPager;
    public static ArrayList<Sub_Cat_Images_Model.Images> images;
    String lang;
    TextView quan_txt;
    /**
     * "" when the dish hides the spicy row, "2" for original and "1" for spicy. addTo_Cart sends
     * it as the spicy type.
     */
    String spicy_option;
    Typeface typeface;
    View view;
    AppCompatActivity activity;
    RatingBar ratingBar;
    TextView num, price;
    ImageView cart, back1, back2, back3, back4, back5, back6, back7, back8, back9;
    RelativeLayout sep3, sep2;
    public ProgressBar progressBar;
    Button spicy, original;
    EditText note;
    RelativeLayout yes, no;
    public RecyclerView recyclerView_sizes;
    Toolbar toolbar;
    ScrollView scrollView;
    TextView name, desc;
    ImageButton search, back, comments;
    EditText searchView;
    public RecyclerView recyclerView_additions, recyclerView_removes;
    TextView additions_txt, removes_txt;
    TextView addition, remove;
    TextView option1, option2, option3, option4, option5, option6;
    RecyclerView recycler_option1, recycler_option2, recycler_option3, recycler_option4, recycler_option5, recycler_option6;
    RelativeLayout additions_rel, removes_rel, note_rel1, spicy_rel, note_rel;
    TextView note_txt;
    RelativeLayout option1_rel, option2_rel, option3_rel, option4_rel, option5_rel, option6_rel;
    TextView meal1, meal2, potato1, drink1, potato2, drink2;
    /**
     * Chosen ids per slot, with 1 and 2 being the first and second meal. The empty string means
     * nothing has been picked. addtocart rejects a request while any required one is empty, and
     * the section loops treat it as no checked row.
     */
    String meal_txt1 = "", meal_txt2 = "", potato_txt1 = "", potato_txt2 = "", drink_txt1 = "", drink_txt2 = "";
    public TextView usercomment, username, more;
    TextView title;
    public ImageView edit, delete;
    public ArrayList<Additions_Model.Addition> additions;
    /**
     * Removes ticked so far, in tick order, kept by get_without. removes_list, by contrast, holds
     * every remove option shown in the list.
     */
    ArrayList<Remove_Response.Removes> removes;
    public ArrayList<Remove_Response.Removes> removes_list;
    public ArrayList<Prices_Model.Price> prices;
    public ArrayList<Review> reviews = new ArrayList<>();
    ArrayList<Twins_Meal> twins_meals;
    String parent_name;
    /**
     * Comma-joined ids rebuilt by get_without and get_add. Both are null until the first toggle,
     * "" once the selection is emptied, and reset to "" after a successful add.
     */
    String without_id, addition_id;
    String meal_type;
    /**
     * Starts at 1. The minus button never takes it below 1, and the plus button has no upper
     * bound.
     */
    int quantity = 1;
    public LinearLayout editt;
    public Review myReview;
    /**
     * 1 once the signed-in client's own review has been found in the list, 0 otherwise.
     * get_Comments and deleteComment use it to choose between showing the client's own review and
     * showing the first review.
     */
    public int comment = 0;
    FragmentManager fragmentManager;
    /**
     * Set by get_Double_Meal. The empty string means no double meal has been picked, which
     * addtocart rejects for double meals.
     */
    String double_meal_id = "";
    /**
     * price_id is the chosen size price id. get_Price sets it to the first price for twins meals,
     * and getSize sets it when a size is picked for other types. addtocart stops while it is null
     * or empty.
     */
    String price_id, addition_name, remove_title;
    Context context;
    public ConnectionDetection connectionDetection;
    /**
     * init creates these lists empty. get_Meal_additiona appends every fetched potato and drink to
     * both the slot 1 and slot 2 lists.
     */
    ArrayList<Meal_Additions.Drinks_Model> drink_list1, drink_list2;
    ArrayList<Meal_Additions.Potatos_Model> potato_list1, potato_list2;
    ArrayList<Twinz_Model> twinz_meals1, twinz_meals2;
    ArrayList<Double_Meal_Model> double_meals ;
    public ArrayList<Meal_Additions.Drinks_Model> drinks;
    public ArrayList<Meal_Additions.Potatos_Model> potatos;
    /**
     * Additions ticked so far, in tick order. get_add rebuilds addition_id and addition_name from
     * it on every toggle.
     */
    ArrayList<Additions_Model.Addition> chosen;
    public RatingBar userrate;

    /**
     * The keys written here must match the ones onCreate reads: DESCRIBABLE_KEY, PARENT_NAME and
     * "type". meal_type is expected to be "twins" or "double", and onCreateView calls equals on
     * it, so a null type fails there.
     */
    public static Twins_Meal newInstance(Sub_Category describable, String parent_name, String meal_type) {
        Twins_Meal fragment = new Twins_Meal();
        Bundle args = new Bundle();
        args.putSerializable(DESCRIBABLE_KEY, describable);
        args.putString(PARENT_NAME, parent_name);
        args.putString("type", meal_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their old values: dish stays whatever an earlier
        // instance stored in the static field, and parent_name and meal_type stay null.
        if (getArguments() != null) {
            dish = (Sub_Category) getArguments().getSerializable(DESCRIBABLE_KEY);
            parent_name = getArguments().getString(PARENT_NAME);
            meal_type = getArguments().getString("type");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_twins__meal, container, false);
        // init must run first. It sets context, activity, the lists and every view field that the
        // rest of this method and setUp_Toolbar use.
        init();
        // setUp_Toolbar needs parent_name from onCreate and the activity toolbar, and it assigns
        // the comments button used below.
        setUp_Toolbar();
        Log.d("Fragmentt", "Twins");
        // The language code is read once. Every arrow rotation below and the size list direction
        // in get_Price compare it with "ar".
        lang = SharedPrefManager.getInstance(activity).getLang();

        // All nine section arrows start in the closed position: 0 degrees for Arabic and 180
        // degrees otherwise. When a section opens, its arrow turns to -90 or 90 respectively.
        if (lang.equals("ar")) {
            back1.setRotation(0);
            back3.setRotation(0);
            back4.setRotation(0);
            back2.setRotation(0);
            back5.setRotation(0);
            back7.setRotation(0);
            back8.setRotation(0);
            back6.setRotation(0);
            back9.setRotation(0);
        } else {
            back1.setRotation(180);
            back5.setRotation(180);
            back4.setRotation(180);
            back2.setRotation(180);
            back6.setRotation(180);
            back3.setRotation(180);
            back7.setRotation(180);
            back8.setRotation(180);
            back9.setRotation(180);
        }


        // With a connection the dish images are requested. Offline, a toast shows and the pager
        // falls back to the dish's single image through default_photos.
        if (connectionDetection.isConnected()) {
            Data_Manger.getPhtos(Twins_Meal.this, context, dish.getSub_category_id());

        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            default_photos();
        }

        if (connectionDetection.isConnected()) {
            // Prices drive price_id. Offline there is no later retry, so price_id stays unset for
            // twins and no size list appears for double meals.
            Data_Manger.get_Prices(context, this, dish.getSub_category_id());

        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }

        name.setText(dish.getSub_category_name());
        desc.setText(dish.getSub_category_desc());
        // evaluate is a numeric string. Float.parseFloat throws on text that is not a number, and
        // null leaves the bar at its layout default.
        if (dish.getEvaluate() != null)
            ratingBar.setRating(Float.parseFloat(dish.getEvaluate()));
        ((LayerDrawable) ratingBar.getProgressDrawable()).setColorFilter(
                        Color.parseColor("#ffc501"), PorterDuff.Mode.SRC_ATOP);


        // "0" hides the spicy row and sends an empty spicy type. Any other value shows the row
        // with original preselected, so spicy_option starts as "2".
        if (dish.getSpicy_show().equals("0")) {
            spicy_rel.setVisibility(View.GONE);
            spicy_option = "";
        } else {
            spicy_rel.setVisibility(View.VISIBLE);
            original.setBackground(context.getResources().getDrawable(R.drawable.addition_rounded));
            original.setTextColor(Color.parseColor("#ffffff"));
            spicy.setBackground(context.getResources().getDrawable(R.drawable.rounded_etar_gray));
            spicy.setTextColor(context.getResources().getColor(R.color.dark_red));
            spicy_option = "2";
        }
        // The two buttons act as a pair. Each click highlights the tapped button, greys the other
        // and sets spicy_option to "1" for spicy or "2" for original.
        spicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spicy.setBackground(context.getResources().getDrawable(R.drawable.addition_rounded));
                spicy.setTextColor(Color.parseColor("#ffffff"));
                original.setBackground(context.getResources().getDrawable(R.drawable.rounded_etar_gray));
                original.setTextColor(context.getResources().getColor(R.color.dark_red));
                spicy_option = "1";

            }
        });
        original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                original.setBackground(context.getResources().getDrawable(R.drawable.addition_rounded));
                original.setTextColor(Color.parseColor("#ffffff"));
                spicy.setBackground(context.getResources().getDrawable(R.drawable.rounded_etar_gray));
                spicy.setTextColor(context.getResources().getColor(R.color.dark_red));
                spicy_option = "2";

            }
        });


        // Twins meals fill both meal slot lists from the dish. Double meals use the single
        // double-meal list, hide the second meal section and relabel the first. Any other type
        // leaves the lists empty as init created them.
        if (meal_type.equals("twins")) {

            twinz_meals1 = dish.getTwinz_meals();
            twinz_meals2 = dish.getTwinz_meals();

        } else if (meal_type.equals("double")) {
            double_meals = dish.getDouble_meals();
            option2_rel.setVisibility(View.GONE);
            option1.setText(context.getResources().getString(R.string.choose_meal_));
            meal1.setText(context.getResources().getString(R.string.choose_meal));

        }
        // Reviews load only when connected, with no offline toast, so the review block keeps its
        // layout state until get_Comments runs.
        if (connectionDetection.isConnected()) {
            Data_Manger.getComments(this, dish.getSub_category_id());


        }

        final TextView quan = view.findViewById(R.id.quantity);


        ImageView plus = view.findViewById(R.id.plus);
        ImageView minus = view.findViewById(R.id.minus);


        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound. Each tap adds one, and the value is sent as a string in
                // addTo_Cart.
                quantity = quantity + 1;
                quan.setText(String.valueOf(quantity));
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard keeps the quantity at 1 or more. For example, at 1 a tap does nothing,
                // and at 3 it goes to 2.
                if (quantity > 1) {
                    quantity = quantity - 1;
                    quan.setText(String.valueOf(quantity));
                }
            }
        });
        Button button = view.findViewById(R.id.addtocart);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only signed-in users go on to check_user. That confirms the client with the
                // server before addtocart checks the choices.
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    check_user();

                } else
                    Toast.makeText(context, activity.getResources().getString(R.string.signinfirst), Toast.LENGTH_SHORT).show();
            }
        });

        if (connectionDetection.isConnected()) {
            // Additions and removes load independently. Each list is filled by its own method,
            // get_Additions or get_Removes, and shows empty until then.
            Data_Manger.get_Additions(this, context);

        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }
        if (connectionDetection.isConnected()) {
            Data_Manger.get_Removes(this, context);

        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }

        if (connectionDetection.isConnected()) {
            Data_Manger.get_Prices(context, this, dish.getSub_category_id());

        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }
        // While the note field is touched, the parent is asked not to intercept, so the field can
        // scroll its own text inside the page ScrollView. On ACTION_UP scrolling is handed back.
        // Returning false lets the EditText still handle the event itself.
        note.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.note) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = event.getAction();
                    // ACTION_MASK strips the pointer index bits, so the switch matches ACTION_UP
                    // even when the action carries a pointer index.
                    switch (action & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent()
                                    .requestDisallowInterceptTouchEvent(false);
                            break;

                    }

                }
                return false;
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Add_Rate with myReview under "rate". myReview is set only when
                // get_Comments or deleteComment found the client's own review, which is also the
                // only time the editt row is shown.
                FragmentManager manager = activity.getSupportFragmentManager();
                Fragment fragment = new Add_Rate();
                Bundle bundle = new Bundle();
                bundle.putParcelable("rate", myReview);
                fragment.setArguments(bundle);
                manager.beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack("xyz")
                        .commit();


            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the confirmation and the deletion need a connection. Offline, only the
                // network toast shows and nothing is removed.
                if (connectionDetection.isConnected()) {

                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.dialoge_alert,
                            null);
                    // The popup is stored in the static Get_Address.popupWindow. The dismiss calls
                    // below act on that field, so they close the popup this click just created.
                    Get_Address.popupWindow = new PopupWindow(
                            layout, WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT, true);
                    RelativeLayout main;
                    // A tap on the layout's out view dismisses the dialog without deleting.
                    main = layout.findViewById(R.id.out);
                    main.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Get_Address.popupWindow.dismiss();
                        }
                    });
                    Button no, yes;
                    no = layout.findViewById(R.id.no);
                    yes = layout.findViewById(R.id.yes);

                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText(activity.getResources().getString(R.string.deletecomment));

                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Get_Address.popupWindow.dismiss();
                        }
                    });
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup is dismissed before deleteComment, which removes the
                            // review locally, redraws the block and then calls the server.
                            Get_Address.popupWindow.dismiss();
                            deleteComment();
                        }
                    });


                    Get_Address.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


                }

            }
        });


        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only when there are reviews. The list is placed both in the Reviews
                // fragment's bundle and in this fragment's own arguments.
                if (reviews.size() > 0) {
                    Fragment fragment = new Reviews();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("reviews", reviews);
                    getArguments().putParcelableArrayList("reviews", reviews);
                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction()
                            .replace(R.id.container, fragment)
                            .addToBackStack("xyz")
                            .commit();

                }

            }
        });

        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a comment needs a signed-in user. Add_Rate receives the dish under
                // "dish", while the edit path instead passes "rate".
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    Fragment fragment = new Add_Rate();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dish", dish);
                    fragment.setArguments(bundle);
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, fragment)
                            .addToBackStack("xyz")
                            .commit();
                } else
                    Toast.makeText(context, activity.getResources().getString(R.string.toaddcomm), Toast.LENGTH_SHORT).show();


            }
        });
        // Unlike the other loads, this one runs without a connection check. The potato and drink
        // lists stay empty until get_Meal_additiona appends to them.
        Data_Manger.get_Meal_additions(this, context);


        // Each section header toggles its own list. Opening one hides every other option list, the
        // additions and removes lists and the note, turns its own arrow sideways and resets all
        // the other arrows, so the headers keep at most one section open.
        option1_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option1.getVisibility() == View.VISIBLE) {
                    recycler_option1.setVisibility(View.GONE);
                    if (lang.equals("ar"))
                        back1.setRotation(0);
                    else
                        back1.setRotation(180);
                } else {
                    if (lang.equals("ar")) {
                        back1.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back6.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                    } else {
                        back1.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back6.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                    }

                    recycler_option1.setVisibility(View.VISIBLE);
                    // Before the list is shown, each row's check flag is rebuilt from the stored
                    // id. For example, with meal_txt1 "5" only the row with id "5" gets 1; with
                    // nothing picked every row gets 0.
                    if (meal_type.equals("twins")) {
                        for (int i = 0; i < twinz_meals1.size(); i++) {
                            if (!meal_txt1.equals("")) {
                                if (twinz_meals1.get(i).getTwinz_meal_id().equals(meal_txt1))
                                    twinz_meals1.get(i).setCheck(1);
                                else
                                    twinz_meals1.get(i).setCheck(0);
                            } else
                                twinz_meals1.get(i).setCheck(0);
                        }
                        // A new adapter is built on each open, so it always sees the refreshed
                        // check flags. The slot number 1 is the one get_Twin_Options receives
                        // back.
                        Twinz_Meal_Adapter adapter = new Twinz_Meal_Adapter(context, twinz_meals1, Twins_Meal.this, 1);
                        recycler_option1.setAdapter(adapter);
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        recycler_option1.setLayoutManager(manager);
                    } else if (meal_type.equals("double")) {
                        // The same flag refresh as for twins, but keyed on double_meal_id, so
                        // reopening marks the double meal picked earlier.
                        for (int i = 0; i < double_meals.size(); i++) {
                            if (!double_meal_id.equals("")) {
                                if (double_meals.get(i).getDouble_meal_id().equals(double_meal_id))
                                    double_meals.get(i).setCheck(1);
                                else
                                    double_meals.get(i).setCheck(0);
                            } else
                                double_meals.get(i).setCheck(0);
                        }
                        // The double-meal adapter takes no slot argument, because this type has a
                        // single meal list and get_Double_Meal fills it.
                        Double_Meal_Adapter adapter = new Double_Meal_Adapter(context, double_meals, Twins_Meal.this);
                        recycler_option1.setAdapter(adapter);
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        recycler_option1.setLayoutManager(manager);


                    }
                    recycler_option2.setVisibility(View.GONE);

                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);

                }
            }
        });
        option2_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option2.getVisibility() == View.VISIBLE) {
                    recycler_option2.setVisibility(View.GONE);
                    if (lang.equals("ar"))
                        back2.setRotation(0);
                    else
                        back2.setRotation(180);
                } else {
                    if (lang.equals("ar")) {
                        back2.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back1.setRotation(0);
                        back5.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back6.setRotation(0);

                    } else {
                        back2.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back1.setRotation(180);
                        back3.setRotation(180);
                        back6.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                    }
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.VISIBLE);
                    // No meal-type check is needed here: this header is hidden for double meals,
                    // so only twins reach it. Rows are flagged against meal_txt2.
                    for (int i = 0; i < twinz_meals2.size(); i++) {
                        if (!meal_txt2.equals("")) {
                            if (twinz_meals2.get(i).getTwinz_meal_id().equals(meal_txt2))
                                twinz_meals2.get(i).setCheck(1);
                            else
                                twinz_meals2.get(i).setCheck(0);
                        } else
                            twinz_meals2.get(i).setCheck(0);
                    }
                    Twinz_Meal_Adapter adapter = new Twinz_Meal_Adapter(context, twinz_meals2, Twins_Meal.this, 2);
                    recycler_option2.setAdapter(adapter);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    recycler_option2.setLayoutManager(manager);

                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);

                }
            }
        });
        option3_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option3.getVisibility() == View.VISIBLE) {
                    recycler_option3.setVisibility(View.GONE);
                    if (lang.equals("ar"))
                        back3.setRotation(0);
                    else
                        back3.setRotation(180);
                } else {
                    if (lang.equals("ar")) {
                        back3.setRotation(-90);
                        back1.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back6.setRotation(0);

                    } else {
                        back3.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back6.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                    }
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.VISIBLE);

                    // Potato rows for slot 1 are flagged against potato_txt1, so the adapter shows
                    // the current pick as checked.
                    for (int i = 0; i < potato_list1.size(); i++) {
                        if (!potato_txt1.equals("")) {
                            if (potato_list1.get(i).getPotato_id().equals(potato_txt1))
                                potato_list1.get(i).setCheck(1);
                            else
                                potato_list1.get(i).setCheck(0);
                        } else
                            potato_list1.get(i).setCheck(0);
                    }
                    // "1" is the slot string that get_potato compares to decide which potato field
                    // and header to update.
                    Potatos_Adapter adapter = new Potatos_Adapter(context, potato_list1, Twins_Meal.this, "1");
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    recycler_option3.setLayoutManager(manager);
                    recycler_option3.setItemAnimator(new DefaultItemAnimator());
                    recycler_option3.setAdapter(adapter);

                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);


                }
            }
        });
        option4_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option4.getVisibility() == View.VISIBLE) {
                    recycler_option4.setVisibility(View.GONE);
                    if (lang.equals("ar"))
                        back4.setRotation(0);
                    else
                        back4.setRotation(180);

                } else {
                    if (lang.equals("ar")) {
                        back4.setRotation(-90);
                        back3.setRotation(0);
                        back1.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back6.setRotation(0);
                    } else {
                        back4.setRotation(90);
                        back5.setRotation(180);
                        back1.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back6.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                    }

                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.VISIBLE);
                    // Drink rows for slot 1 are flagged against drink_txt1 in the same way as the
                    // potatoes.
                    for (int i = 0; i < drink_list1.size(); i++) {
                        if (!drink_txt1.equals("")) {
                            if (drink_list1.get(i).getDrink_id().equals(drink_txt1))
                                drink_list1.get(i).setCheck(1);
                            else
                                drink_list1.get(i).setCheck(0);
                        } else
                            drink_list1.get(i).setCheck(0);
                    }

                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    // "1" routes the pick to drink_txt1 and option4 in get_drink.
                    Drink_adapter adapter2 = new Drink_adapter(context, drink_list1, Twins_Meal.this, "1");
                    recycler_option4.setLayoutManager(manager);
                    recycler_option4.setItemAnimator(new DefaultItemAnimator());
                    recycler_option4.setAdapter(adapter2);


                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);


                }
            }
        });
        option5_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option5.getVisibility() == View.VISIBLE) {
                    recycler_option5.setVisibility(View.GONE);
                    if (lang.equals("ar"))
                        back5.setRotation(0);
                    else
                        back5.setRotation(180);

                } else {
                    if (lang.equals("ar")) {
                        back5.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back6.setRotation(0);
                    } else {
                        back5.setRotation(90);
                        back1.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back6.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                    }

                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.VISIBLE);


                    // Each slot 2 potato row is set to 1 where its id equals potato_txt2, and to 0
                    // otherwise.
                    for (int i = 0; i < potato_list2.size(); i++) {
                        if (!potato_list2.equals("")) {
                            if (potato_list2.get(i).getPotato_id().equals(potato_txt2))
                                potato_list2.get(i).setCheck(1);
                            else
                                potato_list2.get(i).setCheck(0);
                        } else
                            potato_list2.get(i).setCheck(0);
                    }


                    // "2" routes the pick to potato_txt2 and option5 in get_potato.
                    Potatos_Adapter adapter1 = new Potatos_Adapter(context, potato_list2, Twins_Meal.this, "2");
                    LinearLayoutManager manager2 = new LinearLayoutManager(context);
                    recycler_option5.setLayoutManager(manager2);
                    recycler_option5.setItemAnimator(new DefaultItemAnimator());
                    recycler_option5.setAdapter(adapter1);


                    recycler_option6.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);

                }
            }
        });
        option6_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option6.getVisibility() == View.VISIBLE) {
                    recycler_option6.setVisibility(View.GONE);
                    if (lang.equals("ar"))
                        back6.setRotation(0);
                    else
                        back6.setRotation(180);
                } else {
                    if (lang.equals("ar")) {
                        back6.setRotation(-90);
                        back5.setRotation(0);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                    } else {
                        back6.setRotation(90);
                        back5.setRotation(180);
                        back1.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                    }

                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.VISIBLE);


                    // Drink rows for slot 2 are flagged against drink_txt2, and an empty pick
                    // clears every flag.
                    for (int i = 0; i < drink_list2.size(); i++) {
                        if (!drink_txt2.equals("")) {
                            if (drink_list2.get(i).getDrink_id().equals(drink_txt2))
                                drink_list2.get(i).setCheck(1);
                            else
                                drink_list2.get(i).setCheck(0);
                        } else
                            drink_list2.get(i).setCheck(0);
                    }
                    LinearLayoutManager manager3 = new LinearLayoutManager(context);
                    // "2" routes the pick to drink_txt2 and option6 in get_drink.
                    Drink_adapter adapter3 = new Drink_adapter(context, drink_list2, Twins_Meal.this, "2");
                    recycler_option6.setLayoutManager(manager3);
                    recycler_option6.setItemAnimator(new DefaultItemAnimator());
                    recycler_option6.setAdapter(adapter3);

                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });


        additions_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get_Additions fills the additions list once, so this header only changes
                // visibility and arrows and does not rebuild the adapter.
                if (recyclerView_additions.getVisibility() == View.VISIBLE) {
                    recyclerView_additions.setVisibility(View.GONE);
                    if (lang.equals("ar"))
                        back7.setRotation(0);
                    else
                        back7.setRotation(180);
                } else {
                    recyclerView_additions.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);

                    if (lang.equals("ar")) {
                        back7.setRotation(-90);
                        back5.setRotation(0);
                        back6.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back1.setRotation(0);
                        back3.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                    } else {
                        back7.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back6.setRotation(180);
                        back3.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                    }
                }
            }
        });
        removes_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removes list is likewise filled once by get_Removes. This header only shows
                // or hides it and closes the other sections.
                if (recyclerView_removes.getVisibility() == View.VISIBLE) {
                    recyclerView_removes.setVisibility(View.GONE);
                    if (lang.equals("ar"))
                        back8.setRotation(0);
                    else
                        back8.setRotation(180);
                } else {
                    recyclerView_removes.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);

                    note_rel1.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back8.setRotation(-90);
                        back3.setRotation(0);
                        back5.setRotation(0);
                        back2.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back4.setRotation(0);
                        back9.setRotation(0);
                        back6.setRotation(0);
                    } else {
                        back8.setRotation(90);
                        back5.setRotation(180);
                        back3.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back9.setRotation(180);
                        back7.setRotation(180);
                        back4.setRotation(180);
                        back6.setRotation(180);
                    }
                }
            }
        });
        note_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The note section holds the EditText whose text addTo_Cart sends. Hiding the
                // section keeps the text.
                if (note_rel1.getVisibility() == View.VISIBLE) {
                    note_rel1.setVisibility(View.GONE);
                    if (lang.equals("ar"))
                        back9.setRotation(0);
                    else
                        back9.setRotation(180);
                } else {
                    note_rel1.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back9.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back5.setRotation(0);
                        back6.setRotation(0);
                    } else {
                        back9.setRotation(90);
                        back4.setRotation(180);
                        back3.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back6.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back5.setRotation(180);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Static fallback that appends the dish's own image name as a page and builds the pager. It
     * needs onCreate to have set dish and init to have set photos, vpPager, tabLayout and
     * frag_manger.
     */
    public static void default_photos() {
        photos.add(dish.getSub_category_image_name());
        setupViewPager(vpPager);
        tabLayout.setupWithViewPager(vpPager);
        // One page or fewer needs no dot indicator, so the tabs are hidden. INVISIBLE keeps the
        // space they take up.
        if (photos.size() <= 1)
            tabLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds one Dish_photos page per photos entry, each given its image name under "image_link",
     * and sets a fresh adapter on the pager. The adapter works through frag_manger, the child
     * fragment manager that init saved.
     */
    public static void setupViewPager(ViewPager vpPager) {

        meat_chick_tab_adapter = new Meat_Chick_Tab_Adapter(frag_manger);
        // Size is read once before the loop, so the page count is fixed when the loop starts.
        int size = photos.size();

        for (int i = 0; i < size; i++) {
            Dish_photos dish_photos = new Dish_photos();
            Bundle bundle = new Bundle();
            bundle.putString("image_link", photos.get(i));
            dish_photos.setArguments(bundle);
            meat_chick_tab_adapter.addFrag(dish_photos, "");


        }

        vpPager.setAdapter(meat_chick_tab_adapter);

    }

    @Override
    public void get_Photos(ArrayList<Sub_Cat_Images_Model.Images> images) {
        // Entries with a null image name are skipped. For example, three images with one null give
        // two pages and visible dots. An empty list falls back to default_photos, and if every
        // entry is null the pager ends up with no pages and hidden dots.
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getSub_category_image() != null)
                    photos.add(images.get(i).getSub_category_image());
            }

            setupViewPager(vpPager);
            tabLayout.setupWithViewPager(vpPager);
            if (photos.size() <= 1)
                tabLayout.setVisibility(View.INVISIBLE);

        } else
            default_photos();


    }

    @Override
    public void get_Comments(ArrayList<Review> reviews) {

        // The fetched list replaces the field, so the more button and deleteComment both work on
        // it.
        this.reviews = reviews;
        if (this.reviews.size() > 0) {
            for (int i = 0; i < this.reviews.size(); i++) {
                // Each review's client id is compared with the stored user's id. The first match
                // becomes myReview, is shown with the edit and delete row, and sets comment to 1.
                if (this.reviews.get(i).getClient_id().equals(SharedPrefManager.getInstance(context).getUser().getClient_id())) {
                    myReview = this.reviews.get(i);
                    username.setVisibility(View.VISIBLE);
                    usercomment.setVisibility(View.VISIBLE);
                    userrate.setVisibility(View.VISIBLE);
                    username.setText(this.reviews.get(i).getClient_name());
                    usercomment.setText(this.reviews.get(i).getComment());
                    userrate.setRating(this.reviews.get(i).getRate());
                    more.setVisibility(View.VISIBLE);
                    editt.setVisibility(View.VISIBLE);
                    comment = 1;
                    break;
                }

            }
            // With no review by this client, the first review is shown read-only. The editt row is
            // made invisible but keeps its space.
            if (comment == 0) {
                username.setVisibility(View.VISIBLE);
                usercomment.setVisibility(View.VISIBLE);
                userrate.setVisibility(View.VISIBLE);
                username.setText(this.reviews.get(0).getClient_name());
                usercomment.setText(this.reviews.get(0).getComment());
                userrate.setRating(this.reviews.get(0).getRate());
                editt.setVisibility(View.INVISIBLE);
                more.setVisibility(View.VISIBLE);
            }

        } else {
            // An empty list shows the no-reviews text in the name field, hides the comment and
            // rating, and hides more so no empty Reviews screen can open.
            username.setVisibility(View.VISIBLE);
            usercomment.setVisibility(View.INVISIBLE);
            userrate.setVisibility(View.INVISIBLE);
            username.setText(context.getResources().getString(R.string.noreviews));
            more.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void get_Additions(ArrayList<Additions_Model.Addition> additions) {
        // The fetched list replaces the one init created. The adapter receives this fragment, and
        // get_add handles the ticks.
        this.additions = additions;
        Additions_adpter adpter = new Additions_adpter(context, this.additions, this);
        recyclerView_additions.setAdapter(adpter);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView_additions.setLayoutManager(manager);
    }

    @Override
    public void get_Removes(ArrayList<Remove_Response.Removes> removes) {
        // Every remove option is kept in removes_list for the adapter. The ticked ones are tracked
        // separately in removes by get_without.
        this.removes_list = removes;

        Without_adapters adpter = new Without_adapters(context, this.removes_list, this);
        recyclerView_removes.setAdapter(adpter);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView_removes.setLayoutManager(manager);
    }

    /**
     * check 1 means the addition was ticked, and any other value means it was unticked and is
     * removed by id. The chosen ids and names are then joined with commas in selection order. For
     * example, ids "3" then "7" give addition_id "3,7".
     */
    @Override
    public void get_add(Additions_Model.Addition addition, int check) {


        if (check == 1) {
            chosen.add(addition);

        } else {
            // Entries whose addition id matches the unticked one are removed from chosen.
            for (int i = 0; i < chosen.size(); i++) {
                if (chosen.get(i).getAddition_id().equals(addition.getAddition_id())) {
                    chosen.remove(i);
                }
            }
        }
        // An empty selection resets both strings to "" rather than null, so the header clears and
        // addTo_Cart sends an empty id list.
        if (chosen.size() > 0) {
            addition_id = chosen.get(0).getAddition_id();
            addition_name = chosen.get(0).getAddition_name();

        }
        else {
            addition_id = "";
            addition_name = "";
        }


        if (chosen.size() > 1) {
            for (int i = 1; i < chosen.size(); i++) {
                addition_id += "," + chosen.get(i).getAddition_id();
                addition_name += "," + chosen.get(i).getAddition_name();

            }

        }

        // The additions header shows the joined names. For example, "Cheese" then "Egg" display as
        // "Cheese,Egg".
        this.addition.setText(addition_name);


    }


    /**
     * Mirrors get_add for removals. A check of 1 appends the option to removes, and any other
     * value drops entries with the same remove id. without_id and remove_title are then rebuilt as
     * comma-joined lists in pick order: for example, ids "2" then "5" give "2,5", and an empty
     * selection gives "".
     */
    @Override
    public void get_without(Remove_Response.Removes removes, int check) {

        if (check == 1) {
            this.removes.add(removes);

        } else {
            for (int i = 0; i < this.removes.size(); i++) {
                if (this.removes.get(i).getRemove_id().equals(removes.getRemove_id())) {
                    this.removes.remove(i);
                }
            }
        }
        if (this.removes.size() > 0) {
            without_id = this.removes.get(0).getRemove_id();
            remove_title = this.removes.get(0).getRemove_title();

        }
        else {
            without_id = "";
            remove_title = "";
        }

        if (this.removes.size() > 1) {
            for (int i = 1; i < this.removes.size(); i++) {
                without_id += "," + this.removes.get(i).getRemove_id();
                remove_title += "," + this.removes.get(i).getRemove_title();

            }

        }

        // The removes header shows the joined titles, or nothing once the selection is empty.
        this.remove.setText(remove_title);


    }

    /**
     * slot "1" or "2" selects the potato slot. The list closes after a pick so the chosen title
     * shows in the section header.
     */
    @Override
    public void get_potato(Meal_Additions.Potatos_Model potato, String slot) {
        if (slot.equals("1")) {
            // The stored id is what addtocart checks and addTo_Cart sends as the first part of the
            // potato pair. The title replaces the section header text.
            potato_txt1 = potato.getPotato_id();
            option3.setText(potato.getTitle());
            recycler_option3.setVisibility(View.GONE);
        }
        if (slot.equals("2")) {
            // Slot 2 writes the second part of the potato pair. Both ifs run, but one slot string
            // can match only one of them.
            potato_txt2 = potato.getPotato_id();
            option5.setText(potato.getTitle());
            recycler_option5.setVisibility(View.GONE);

        }
    }

    /**
     * slot "1" or "2" selects the drink slot, and the list collapses after the pick.
     */
    @Override
    public void get_drink(Meal_Additions.Drinks_Model drink, String slot) {
        if (slot.equals("1")) {
            // drink_txt1 becomes the first part of the drink pair that addTo_Cart sends, for
            // example "3" in "3,8".
            drink_txt1 = drink.getDrink_id();
            option4.setText(drink.getTitle());
            recycler_option4.setVisibility(View.GONE);
        }
        if (slot.equals("2")) {
            // drink_txt2 becomes the second part of the drink pair. Any slot other than "1" or "2"
            // changes nothing.
            drink_txt2 = drink.getDrink_id();
            option6.setText(drink.getTitle());
            recycler_option6.setVisibility(View.GONE);

        }
    }

    @Override
    public void get_Double_Meal(Double_Meal_Model modell) {
        // The id is sent on its own as the summer meal of a double order. The header shows the
        // meal name, and the list collapses after the pick.
        double_meal_id = modell.getDouble_meal_id();
        option1.setText(modell.getDouble_meal());
        recycler_option1.setVisibility(View.GONE);
    }

    @Override
    public void get_Meal_additiona(Meal_Additions.Potato_Drinks model) {
        // Appends rather than replaces, so each call adds its potatoes and drinks to the lists
        // again. Every item goes into both the slot 1 and the slot 2 list.
        for (int i = 0; i < model.getPotatos().size(); i++) {
            potato_list1.add(model.getPotatos().get(i));
            potato_list2.add(model.getPotatos().get(i));
        }
        for (int i = 0; i < model.getDrinks().size(); i++) {
            drink_list1.add(model.getDrinks().get(i));
            drink_list2.add(model.getDrinks().get(i));
        }

    }

    /**
     * Attaches the potato and drink adapters for both slots at once, with slot strings "1" and
     * "2". Unlike the header clicks, it does not refresh the check flags first.
     */
    public void get_Meal() {
        Potatos_Adapter adapter = new Potatos_Adapter(context, potato_list1, Twins_Meal.this, "1");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycler_option3.setLayoutManager(manager);
        recycler_option3.setItemAnimator(new DefaultItemAnimator());
        recycler_option3.setAdapter(adapter);


        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        Drink_adapter adapter2 = new Drink_adapter(context, drink_list1, Twins_Meal.this, "1");
        recycler_option4.setLayoutManager(manager1);
        recycler_option4.setItemAnimator(new DefaultItemAnimator());
        recycler_option4.setAdapter(adapter2);


        Potatos_Adapter adapter1 = new Potatos_Adapter(context, potato_list2, Twins_Meal.this, "2");
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        recycler_option5.setLayoutManager(manager2);
        recycler_option5.setItemAnimator(new DefaultItemAnimator());
        recycler_option5.setAdapter(adapter1);

        LinearLayoutManager manager3 = new LinearLayoutManager(context);
        Drink_adapter adapter3 = new Drink_adapter(context, drink_list2, Twins_Meal.this, "2");
        recycler_option6.setLayoutManager(manager3);
        recycler_option6.setItemAnimator(new DefaultItemAnimator());
        recycler_option6.setAdapter(adapter3);
    }

    /**
     * The review is removed and the block redrawn locally before the server call is made, which
     * sends the id read before the redraw. A failed call is told as a failure.
     */
    public void deleteComment() {

        // The id is read before anything changes, because the loop below can replace myReview with
        // another review by the same client.
        String comment_id = myReview.getComment_id();
        reviews.remove(myReview);
        // comment is reset so the search below starts fresh. It goes back to 1 only if another
        // review by this client remains.
        comment = 0;
        if (reviews.size() > 0) {
            for (int i = 0; i < reviews.size(); i++) {
                if (reviews.get(i).getClient_id().equals(SharedPrefManager.getInstance(context).getUser().getClient_id())) {
                    myReview = reviews.get(i);
                    username.setVisibility(View.VISIBLE);
                    usercomment.setVisibility(View.VISIBLE);
                    userrate.setVisibility(View.VISIBLE);
                    username.setText(reviews.get(i).getClient_name());
                    usercomment.setText(reviews.get(i).getComment());
                    userrate.setRating(reviews.get(i).getRate());
                    more.setVisibility(View.VISIBLE);
                    editt.setVisibility(View.VISIBLE);
                    comment = 1;
                    break;
                }

            }
            // No own review remains, so the first remaining review is shown read-only with the
            // edit row invisible.
            if (comment == 0) {
                username.setVisibility(View.VISIBLE);
                usercomment.setVisibility(View.VISIBLE);
                userrate.setVisibility(View.VISIBLE);
                username.setText(reviews.get(0).getClient_name());
                usercomment.setText(reviews.get(0).getComment());
                userrate.setRating(reviews.get(0).getRate());
                editt.setVisibility(View.INVISIBLE);
                more.setVisibility(View.VISIBLE);
            }

        } else {
            // With no reviews left, the no-comment text shows, and the edit and delete icons are
            // hidden too.
            username.setVisibility(View.VISIBLE);
            usercomment.setVisibility(View.INVISIBLE);
            userrate.setVisibility(View.INVISIBLE);
            username.setText(context.getResources().getString(R.string.nocomment));
            more.setVisibility(View.INVISIBLE);
            edit.setVisibility(View.INVISIBLE);
            delete.setVisibility(View.INVISIBLE);

        }

        Api_Service api_service = Config.getClient().create(Api_Service.class);
        api_service.delte_Comment(comment_id).enqueue(new Callback<Sub_Cat_Images_Model>() {
            @Override
            public void onResponse(Call<Sub_Cat_Images_Model> call, Response<Sub_Cat_Images_Model> response) {
                Sub_Cat_Images_Model result = response.body();
                // A null body shows the try-again toast. A body whose success is not 1 shows
                // nothing, and the review stays removed from the local list.
                if (result != null) {
                    if (result.getSuccess() == 1) {
                        Toast.makeText(context, context.getResources().getString(R.string.commdeleted), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<Sub_Cat_Images_Model> call, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * slot 1 fills meal slot 1 and slot 2 fills meal slot 2, matching the slot number passed to
     * Twinz_Meal_Adapter.
     */
    @Override
    public void get_Twin_Options(Twinz_Model twinz_model, int slot) {
        if (slot == 1) {
            // The id fills meal_txt1, the first meal in the pair that addTo_Cart sends, for
            // example "4" in "4,9".
            meal_txt1 = twinz_model.getTwinz_meal_id();
            option1.setText(twinz_model.getTwinz_meal());
            recycler_option1.setVisibility(View.GONE);
        }
        if (slot == 2) {
            // The id fills meal_txt2, the second meal in the pair. This slot is reached only for
            // twins, where the second header is visible.
            meal_txt2 = twinz_model.getTwinz_meal_id();
            option2.setText(twinz_model.getTwinz_meal());
            recycler_option2.setVisibility(View.GONE);

        }

    }

    /**
     * Builds one cart entry from the stored choices and posts it. addtocart has already checked
     * that the required ids are present and that a connection exists.
     */
    private void addTo_Cart() {

        Api_Service api_service = Config.getClient().create(Api_Service.class);


        Log.d("jjjj", addition_id + " " + SharedPrefManager.getInstance(context).getUser().getClient_id());
        CartResponse.CartModel cartModel = new CartResponse.CartModel();
        cartModel.setSub_category_id(dish.getSub_category_id());
        // A guest flag of "1" sends Dish_Fragments.uuid as the client id. Any other value sends
        // the signed-in client's id.
        if (Dish_Fragments.is_guest.equals("1"))
            cartModel.setClient_id(Dish_Fragments.uuid);
        else
            cartModel.setClient_id(SharedPrefManager.getInstance(getContext()).getUser().getClient_id());
        cartModel.setIs_guest(Dish_Fragments.is_guest);
        // The quantity goes as a string, for example 3 becomes "3".
        cartModel.setQuantity(String.valueOf(quantity));
        cartModel.setAddition_id(addition_id);
        cartModel.setRemove_id(without_id);
        cartModel.setNote(note.getText().toString());
        // Both types send potatoes and drinks as "slot1,slot2", for example "2,6". Twins send the
        // two meal ids joined the same way, while double meals send only double_meal_id.
        if (meal_type.equals("twins")) {
            cartModel.setPotato_id(potato_txt1 + "," + potato_txt2);
            cartModel.setDrink_id(drink_txt1 + "," + drink_txt2);
            cartModel.setSummer_meal(meal_txt1 + "," + meal_txt2);

        } else {
            cartModel.setPotato_id(potato_txt1 + "," + potato_txt2);
            cartModel.setDrink_id(drink_txt1 + "," + drink_txt2);
            cartModel.setSummer_meal(double_meal_id);

        }
        cartModel.setType(dish.getType());
        cartModel.setSpicy_type(spicy_option);
        // For twins this is the first price's id from get_Price. For other types it is the size
        // chosen through getSize.
        cartModel.setSize_id(price_id);
        cartModel.setLang(lang);

        Call<Cart_Response2> call = api_service.addTOCart(cartModel);
        call.enqueue(new Callback<Cart_Response2>() {
            @Override
            public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                Cart_Response2 result = response.body();

                if (result != null) {
                    // On success the addition and remove ids and lists are cleared. addition_name,
                    // remove_title and the header texts are left as they are.
                    if (result.getSuccess() == 1) {
                        addition_id = "";
                        chosen.clear();
                        removes.clear();
                        without_id = "";
                        Toast.makeText(context, activity.getResources().getString(R.string.addedtocart), Toast.LENGTH_SHORT).show();

                        // add_Cart runs before update_toolbar, which reads get_Cart for the badge
                        // number.
                        SharedPrefManager.getInstance(context).add_Cart();
                        update_toolbar();
                        // This fragment's entry is popped first, then MyCart replaces the
                        // container with its own back stack entry.
                        fragmentManager.popBackStack();

                        MyCart fragment = new MyCart();
                        fragmentManager.beginTransaction()
                                .replace(R.id.container, fragment)
                                .addToBackStack("xyz")
                                .commit();
                    } else {
                        // A non-success reply shows the server's message text.
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A null body shows the HTTP status message from the response.
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Cart_Response2> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void getSize(Prices_Model.Price price_model) {
        // Called when a size is picked from the list that get_Price builds for non-twins meals. It
        // overwrites any earlier size choice.
        price_id = price_model.getSub_category_size_price_id();

    }

    private void init() {
        // context and activity are taken from the fragment. Every later call that uses context
        // expects the fragment to be attached.
        context = getContext();

        // Created empty so the double-meal loop can run even before onCreateView replaces it with
        // the dish's list.
        double_meals = new ArrayList<>();
        activity = (AppCompatActivity) getActivity();
        scrollView = view.findViewById(R.id.dish_frg);
        // The pager pages are child fragments, so setupViewPager builds them on this fragment's
        // child manager.
        frag_manger = getChildFragmentManager();
        progressBar = view.findViewById(R.id.progressBar);
        vpPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tabDots);
        connectionDetection = new ConnectionDetection(context);
        // A fresh list per view, so the static photos from an earlier view are not added to this
        // pager.
        photos = new ArrayList<>();
        name = view.findViewById(R.id.name);
        price = view.findViewById(R.id.price);
        name.setTypeface(typeface);
        desc = view.findViewById(R.id.desc);
        desc.setTypeface(typeface);
        // The search button and search field belong to the activity. They are hidden here and are
        // not restored in onPause.
        search = activity.findViewById(R.id.search);
        search.setVisibility(View.GONE);
        searchView = activity.findViewById(R.id.search_view);
        searchView.setVisibility(View.GONE);
        ratingBar = view.findViewById(R.id.rating);
        back1 = view.findViewById(R.id.back1);
        back2 = view.findViewById(R.id.back2);
        back3 = view.findViewById(R.id.back3);
        back4 = view.findViewById(R.id.back4);
        back5 = view.findViewById(R.id.back5);
        back6 = view.findViewById(R.id.back6);
        back7 = view.findViewById(R.id.back7);
        back8 = view.findViewById(R.id.back8);
        back9 = view.findViewById(R.id.back9);
        sep2 = view.findViewById(R.id.sep2);
        sep3 = view.findViewById(R.id.sep3);
        recyclerView_additions = view.findViewById(R.id.recycler_additions);
        additions_rel = view.findViewById(R.id.additions_rel);
        additions_txt = view.findViewById(R.id.additions_txt);
        recyclerView_removes = view.findViewById(R.id.recycler_removes);
        removes_rel = view.findViewById(R.id.removes_rel);
        removes_txt = view.findViewById(R.id.removes_txt);
        addition = view.findViewById(R.id.additions);
        remove = view.findViewById(R.id.removes);
        option1_rel = view.findViewById(R.id.option1_rel);
        option2_rel = view.findViewById(R.id.option2_rel);
        option3_rel = view.findViewById(R.id.option3_rel);
        option4_rel = view.findViewById(R.id.option4_rel);
        option5_rel = view.findViewById(R.id.option5_rel);
        option6_rel = view.findViewById(R.id.option6_rel);
        option1 = view.findViewById(R.id.option1);
        option2 = view.findViewById(R.id.option2);
        option3 = view.findViewById(R.id.option3);
        option4 = view.findViewById(R.id.option4);
        option5 = view.findViewById(R.id.option5);
        option6 = view.findViewById(R.id.option6);
        recyclerView_sizes = view.findViewById(R.id.recycler_sizes);
        recycler_option1 = view.findViewById(R.id.recycler_option1);
        recycler_option2 = view.findViewById(R.id.recycler_option2);
        recycler_option3 = view.findViewById(R.id.recycler_option3);
        recycler_option4 = view.findViewById(R.id.recycler_option4);
        recycler_option5 = view.findViewById(R.id.recycler_option5);
        recycler_option6 = view.findViewById(R.id.recycler_option6);
        meal1 = view.findViewById(R.id.meal1);
        meal2 = view.findViewById(R.id.meal2);
        potato1 = view.findViewById(R.id.potato1);
        drink1 = view.findViewById(R.id.drink1);
        potato2 = view.findViewById(R.id.potato2);
        drink2 = view.findViewById(R.id.drink2);
        addition.setTypeface(typeface);
        remove.setTypeface(typeface);
        additions_txt.setTypeface(typeface);
        removes_txt.setTypeface(typeface);
        option1.setTypeface(typeface);
        option2.setTypeface(typeface);
        option3.setTypeface(typeface);
        option4.setTypeface(typeface);
        option5.setTypeface(typeface);
        option6.setTypeface(typeface);
        potato1.setTypeface(typeface);
        potato2.setTypeface(typeface);
        meal1.setTypeface(typeface);
        meal2.setTypeface(typeface);
        drink1.setTypeface(typeface);
        drink2.setTypeface(typeface);
        // All six slot lists start empty so the section clicks can loop over them before any data
        // arrives.
        twinz_meals1 = new ArrayList<>();
        twinz_meals2 = new ArrayList<>();
        potato_list1 = new ArrayList<>();
        potato_list2 = new ArrayList<>();
        drink_list1 = new ArrayList<>();
        drink_list2 = new ArrayList<>();
        username = view.findViewById(R.id.username);
        username.setTypeface(typeface);
        usercomment = view.findViewById(R.id.usercomment);
        usercomment.setTypeface(typeface);
        // Tinted the same #ffc501 as the dish rating bar in onCreateView.
        userrate = view.findViewById(R.id.userrate);
        ((LayerDrawable) userrate.getProgressDrawable()).setColorFilter(
                Color.parseColor("#ffc501"), PorterDuff.Mode.SRC_ATOP);
        more = view.findViewById(R.id.more);
        more.setTypeface(typeface);
        editt = view.findViewById(R.id.editt);
        edit = view.findViewById(R.id.edit);
        delete = view.findViewById(R.id.delete);
        quan_txt = view.findViewById(R.id.quantity_txt);
        quan_txt.setTypeface(typeface);
        // Selection state starts empty on every view, so get_add and get_without build ids from
        // scratch.
        additions = new ArrayList<>();
        removes_list = new ArrayList<>();
        chosen = new ArrayList<>();
        removes = new ArrayList<>();
        note_rel = view.findViewById(R.id.note_rel);
        note_txt = view.findViewById(R.id.note_txt);
        note_rel1 = view.findViewById(R.id.note_rel1);
        note = view.findViewById(R.id.note);

        spicy = view.findViewById(R.id.spicy);
        original = view.findViewById(R.id.orignal);
        spicy_rel = view.findViewById(R.id.spicy_rel);


    }

    /**
     * Takes over the activity's toolbar. A stored cart count above zero selects the filled cart
     * views, toolbar_title and cart with the count in num. Otherwise it selects the empty ones,
     * toolbar_title1 and cart1.
     */
    private void setUp_Toolbar() {
        toolbar = getActivity().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        back = toolbar.findViewById(R.id.back);
        // The yes and no fields hold the toolbar's two cart variants, and only one of them is
        // shown at a time.
        no = toolbar.findViewById(R.id.no_cart);
        yes = toolbar.findViewById(R.id.yes_cart);
        comments = toolbar.findViewById(R.id.comment);
        // The comment button is shown while this fragment is active, and onPause hides it again.
        comments.setVisibility(View.VISIBLE);
        num = toolbar.getRootView().findViewById(R.id.num);
        fragmentManager = activity.getSupportFragmentManager();
        if (SharedPrefManager.getInstance(context).get_Cart() > 0) {
            title = toolbar.getRootView().findViewById(R.id.toolbar_title);
            cart = toolbar.getRootView().findViewById(R.id.cart);
            no.setVisibility(View.INVISIBLE);
            yes.setVisibility(View.VISIBLE);
            num.setText(String.valueOf(SharedPrefManager.getInstance(context).get_Cart()));


        } else {
            title = toolbar.getRootView().findViewById(R.id.toolbar_title1);
            cart = toolbar.getRootView().findViewById(R.id.cart1);
            yes.setVisibility(View.INVISIBLE);
            no.setVisibility(View.VISIBLE);

        }

        title.setTypeface(typeface);
        // The title is parent_name trimmed, so a null parent name throws here.
        title.setText(parent_name.trim());
        back.setVisibility(View.INVISIBLE);
        cart.setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.menu).setVisibility(View.VISIBLE);

        // The cart icon opens MyCart on the activity's container and adds it to the back stack.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCart fragment = new MyCart();
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack("xyz")
                        .commit();

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The comment button lives on the shared toolbar, so it is hidden when this fragment
        // pauses. Otherwise it would stay visible on the next screen.
        comments.setVisibility(View.GONE);
    }

    /**
     * Asks the server whether the stored client still exists. An exist value of 0 logs out and
     * restarts MainActivity, any other value goes on to addtocart, and a null body or a success
     * other than 1 does nothing.
     */
    private void check_user() {
        Api_Service api_service = Config.getClient().create(Api_Service.class);
        Call<Check_client> call = api_service.check_client(SharedPrefManager.getInstance(context).getUser().getClient_id());
        call.enqueue(new Callback<Check_client>() {
            @Override
            public void onResponse(Call<Check_client> call, Response<Check_client> response) {
                Check_client model = response.body();
                if (model != null) {

                    if (model.getSuccess() == 1) {
                        // Only the first product entry is read.
                        if (model.getProduct().get(0).getExist() == 0) {
                            SharedPrefManager.getInstance(context).logout();
                            Intent intent = new Intent(context, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts MainActivity as the only
                            // activity in a new task, and NO_ANIMATION skips the transition.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(intent);
                        } else
                            addtocart();

                    }
                }

            }

            @Override
            public void onFailure(Call<Check_client> call, Throwable t) {
                // On failure the choices stay as they are, so the user can press add to cart
                // again.
                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A gate before the request. It needs a signed-in user, a size price id and a dish type of
     * "1"; any other type does nothing. For twins all six choices are required, and for double
     * meals the double meal plus both potatoes and drinks.
     */
    private void addtocart() {

        if (SharedPrefManager.getInstance(context).isLoggedIn()) {
            // A price id that is null or empty means no price has been loaded or picked yet, so
            // the R.string.ll toast shows instead.
            if (price_id != null && !price_id.equals("")) {
                if (dish.getType().equals("1")) {

                    if (meal_type.equals("twins")) {
                        // Every meal, potato and drink id must be non-empty. For example, a
                        // missing second drink shows the select_option toast.
                        if (!meal_txt1.equals("") && !meal_txt2.equals("") && !drink_txt2.equals("") && !drink_txt1.equals("") && !potato_txt2.equals("") && !potato_txt1.equals("")) {

                            if (connectionDetection.isConnected()) {
                                addTo_Cart();

                            } else {
                                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(context, context.getResources().getString(R.string.select_option), Toast.LENGTH_SHORT).show();

                    } else {
                        // Double meals check double_meal_id instead of the two meal slots. The
                        // potato and drink pairs are still required.
                        if (!double_meal_id.equals("") && !drink_txt1.equals("") && !drink_txt2.equals("") && !potato_txt1.equals("") && !potato_txt2.equals("")) {

                            if (connectionDetection.isConnected()) {
                                addTo_Cart();

                            } else {
                                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(context, context.getResources().getString(R.string.select_option_double), Toast.LENGTH_SHORT).show();

                    }
                }
            } else
                Toast.makeText(context, activity.getResources().getString(R.string.ll), Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(context, activity.getResources().getString(R.string.signfirst), Toast.LENGTH_SHORT).show();

    }

    /**
     * Switches the toolbar to the filled-cart views after a successful add, matching
     * setUp_Toolbar's count-above-zero branch, and rebinds the cart click. The title here is
     * parent_name without trimming.
     */
    private void update_toolbar() {
        title = toolbar.getRootView().findViewById(R.id.toolbar_title);

        cart = toolbar.getRootView().findViewById(R.id.cart);
        no.setVisibility(View.INVISIBLE);
        yes.setVisibility(View.VISIBLE);
        num.setText(String.valueOf(SharedPrefManager.getInstance(context).get_Cart()));
        title.setTypeface(typeface);
        title.setText(parent_name);

        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCart fragment = new MyCart();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack("xyz")
                        .commit();
            }
        });
    }

    @Override
    public void get_Price(ArrayList<Prices_Model.Price> prices1) {
        // Twins show the first price with the currency text, for example "45 " followed by the
        // coin string, and take its id as price_id with no size choice. Other types get a
        // horizontal size list, and price_id waits for getSize. An empty list changes nothing.
        this.prices = prices1;
        if (meal_type.equals("twins")) {
            if (this.prices.size() > 0) {
                price.setText(this.prices.get(0).getSub_category_size_price() + " " + context.getResources().getString(R.string.coin));
                price_id = this.prices.get(0).getSub_category_size_price_id();

            }
        } else {
            if (this.prices.size() > 0) {
                LinearLayoutManager managerr = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                // The list is reversed for Arabic so the sizes run right to left.
                if (lang.equals("ar"))
                    managerr.setReverseLayout(true);
                Sizes_Adapter adapter = new Sizes_Adapter(context, this.prices, this);
                recyclerView_sizes.setLayoutManager(managerr);
                recyclerView_sizes.setItemAnimator(new DefaultItemAnimator());
                recyclerView_sizes.setAdapter(adapter);

            }
        }

    }

    /**
     * These build-your-own and branch methods are required by the implemented interfaces and do
     * nothing in this fragment.
     */
    @Override
    public void getBurgerType(BurgerType dish) {

    }

    @Override
    public void getBurgerPiece(BurgerPiece dish) {

    }

    @Override
    public void getBread(BreadType dish) {

    }

    @Override
    public void getPotato(Potato dish) {

    }

    @Override
    public void getDrink(Drink dish) {

    }

    @Override
    public void getVegetable(Vegetable dish, int position) {

    }

    @Override
    public void getSideItem(SideItem dish, int position) {

    }

    @Override
    public void getBuild(BuildOwn dish) {

    }

    @Override
    public void getOwnMeal(BuildResponse dish) {
    }

    @Override
    public void removeBurgerType() {
    }

    @Override
    public void removeBurgerPiece() {
    }

    @Override
    public void removeBread() {

    }

    /**
     * Removing a potato or drink pick does nothing here. potato_txt and drink_txt change only
     * through get_potato and get_drink.
     */
    @Override
    public void remove_potato(String slot) {
    }

    @Override
    public void remove_drink(String slot) {

    }


    @Override
    public void get_ID(Branch_Model.Branch id) {

    }

    @Override
    public void remove_ID() {


    }

    /**
     * Sandwich option picks are ignored, because this fragment's choices come only from the twin,
     * double, potato, drink, addition and remove methods.
     */
    @Override
    public void getOption_Sandwich(Sub_Category.Summer_Meal_Model dish, int dialoge) {


    }
}
