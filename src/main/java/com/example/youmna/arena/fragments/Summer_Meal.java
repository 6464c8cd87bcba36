/*
 * Shows one menu dish and lets the user configure it and add it to the cart: photos, name,
 * description, rating, price, a review, and collapsible sections for sandwiches, potato, drink,
 * additions, removals, spice level and a note. onCreate copies the dish, parent name and meal type
 * from the arguments, then onCreateView runs init, setUp_Toolbar, reads the language and fires
 * Data_Manger requests. Their results come back through the GET_DATA, Get_Photos and
 * Get_Slider_Options callbacks, which fill the lists, price, photo pager and review area. Choices
 * made in the adapters return through the same callbacks and are kept in string fields that
 * addTo_Cart sends with Retrofit, after check_user has confirmed the account and addtocart has
 * validated the choices. The dish, photo list, pager and tab layout are static, so the static
 * photo methods act on whichever instance last ran onCreate and init.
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
import com.example.youmna.arena.Beans.Arena_Slider;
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
import com.example.youmna.arena.Get_Photos;
import com.example.youmna.arena.Get_Slider_Options;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.Additions_adpter;
import com.example.youmna.arena.adapters.Arena_Slider_Adpter;
import com.example.youmna.arena.adapters.Drink_adapter;
import com.example.youmna.arena.adapters.Meals_Sandwitches_Adapter;
import com.example.youmna.arena.adapters.Meat_Chick_Tab_Adapter;
import com.example.youmna.arena.adapters.Potatos_Adapter;
import com.example.youmna.arena.adapters.Without_adapters;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target for every adapter and Data_Manger request it starts, so one instance
 * holds the whole selection state; the many empty overrides further down exist only to satisfy
 * these interfaces.
 */
public class Summer_Meal extends Fragment implements GET_DATA,Get_Photos, Get_Slider_Options {
    View view;
    /**
     * Argument key for the serialized Sub_Category written by newInstance and read back in
     * onCreate.
     */
    private static final String DESCRIBABLE_KEY = "describable_key";
    private static final String PARENT_NAME = "parent_name";
    /**
     * Static so the static default_photos can read the dish image; each onCreate overwrites it
     * with the dish of the newest instance.
     */
    public static Sub_Category dish;
    public static ArrayList<Sub_Cat_Images_Model.Images> images;
    AppCompatActivity activity;
    ScrollView scrollView;

    ImageButton search, back,comments;
    EditText searchView;
    ImageView cart, back1,back2,back3,back4,back5,back7,back8,back9,back10;
    TextView title,optional,optional2,potato_txt,drink_txt,additions_txt,removes_txt;
    TextView name, desc, note_txt;
    RatingBar ratingBar;
    RelativeLayout no,note_rel;
    Context context;
    /**
     * Empty string means nothing chosen yet; addtocart rejects a dish of type "1" until get_potato
     * and get_drink have filled both ids.
     */
    String potato_id = "",drink_id="",lang;
    String parent_name;
    RelativeLayout yes,potato_rel,drink_rel,additions_rel,removes_rel,sep2,sep3,option1_rel,option2_rel,option3_rel,option4_rel,note_rel1,spicy_rel;
    public ArrayList<Additions_Model.Addition> additions;
    public ArrayList<Remove_Response.Removes> removes_list;
    ArrayList<Sub_Category.Summer_Meal_Model> summer_meals;
    ArrayList<Arena_Slider> sliders;
    TextView addition,remove,option1,option2,option3,option4,price;
    /**
     * Additions currently ticked in the additions list, in tick order; get_add rebuilds
     * addition_id and addition_name from it after every change.
     */
    ArrayList<Additions_Model.Addition> chosen;
    /**
     * Removal options currently ticked, kept separately from removes_list, which holds every
     * option offered by the server.
     */
    ArrayList<Remove_Response.Removes> removes;
    /**
     * Comma-joined id and title strings built from the chosen and removes lists, plus the spice
     * value sent with the cart item.
     */
    String addition_id, addition_name,remove_title, without_id,spicy_option;
    /**
     * Child fragment manager of the current instance, stored statically so the static
     * setupViewPager can build the photo adapter with it.
     */
    static FragmentManager frag_manger;
    static Meat_Chick_Tab_Adapter meat_chick_tab_adapter;
    public static TabLayout tabLayout;
    public static ViewPager vpPager;
    public ProgressBar progressBar;
    /**
     * Image links for the photo pager; init allocates a new list each time the view is created, so
     * links from an earlier dish do not accumulate.
     */
    public static ArrayList<String> photos;
    public ConnectionDetection connectionDetection;
    TextView num;
    /**
     * Item count sent with the cart request; the minus button never lets it drop below 1.
     */
    int quantity = 1;
    public static RecyclerView recyclerView_potatos,recyclerView_drinks;
    public RecyclerView recyclerView_additions, recyclerView_removes;
    Typeface typeface;
    public ArrayList<Meal_Additions.Potatos_Model> potatos;
    public ArrayList<Meal_Additions.Drinks_Model> drinks;
    RecyclerView recycler_option1,recycler_option2,recycler_option3,recycler_option4;
    String meal_type;
    FragmentManager fragmentManager;
    public Review myReview;
    /**
     * Set to 1 once the signed-in user's own review has been found in the loaded reviews, and back
     * to 0 at the start of deleteComment.
     */
    public int comment=0;
    Toolbar toolbar;
    /**
     * Packs the dish as a Serializable, the parent category name shown as the toolbar title, and a
     * meal type string that selects two-slot slider meals ("slider" or "Big_Double") or four-slot
     * meals (anything else).
     */
    public static Summer_Meal newInstance(Sub_Category param1, String name, String type) {
        Summer_Meal fragment = new Summer_Meal();
        Bundle args = new Bundle();
        args.putSerializable(DESCRIBABLE_KEY, param1);
        args.putString(PARENT_NAME, name);
        args.putString("Meal_type", type);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment framework recreates fragments through a public no-argument constructor, so
     * arguments must travel in the Bundle from newInstance rather than a constructor.
     */
    public Summer_Meal() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read here, before onCreateView, because every step in onCreateView uses
        // dish, parent_name or meal_type.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dish = (Sub_Category) getArguments().getSerializable(DESCRIBABLE_KEY);
            parent_name = getArguments().getString(PARENT_NAME);
            meal_type = getArguments().getString("Meal_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_summer__meal, container, false);
        // init must run first: it finds every view and creates the lists and connection checker
        // that the following calls and listeners use.
        init();
        Log.d("Fragmentt", "Summer");
        setUp_Toolbar();
        // lang must be set before set_back and before any arrow-toggling listener runs, since they
        // all branch on it.
        lang = SharedPrefManager.getInstance(activity).getLang();
        set_back();
        set_sub_cat_data();
        // Photos load asynchronously and arrive in get_Photos; offline, the pager falls back to
        // the single dish image through default_photos.
        if (connectionDetection.isConnected()) {
            Data_Manger.getPhtos(Summer_Meal.this, context, dish.getSub_category_id());
        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            default_photos();
        }
        // Slider-style meals have only two sandwich slots, so slots 3 and 4 are hidden and the
        // choices come from the dish's slider list instead of its summer meal list.
        if(meal_type.equals("slider") || meal_type.equals("Big_Double")){
            option3_rel.setVisibility(View.GONE);
            option4_rel.setVisibility(View.GONE);
            sliders = dish.getArena_slider();
        }else{
            summer_meals = dish.getSummer_meals();
        }

        // Reviews arrive in get_Comments; without a connection the review area keeps its layout
        // defaults.
        if (connectionDetection.isConnected()) {
            Data_Manger.getComments(Summer_Meal.this, dish.getSub_category_id());
        }
        TextView quan = view.findViewById(R.id.quantity);
        ImageView plus = view.findViewById(R.id.plus);
        ImageView minus = view.findViewById(R.id.minus);
        // The counter has no upper bound here; each tap adds one and refreshes the quantity label.
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity++;
                quan.setText(String.valueOf(quantity));
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps quantity at 1 or more; a tap at 1 is ignored.
                if (quantity > 1) {
                    quantity--;
                    quan.setText(String.valueOf(quantity));
                }
            }
        });
        Button addtocart = view.findViewById(R.id.addtocart);
        addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes through the server account check in check_user, which
                // calls addtocart only if the account still exists.
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                   check_user();
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.signinfirst), Toast.LENGTH_SHORT).show();
                }
            }
        });
        //Additions
        if (connectionDetection.isConnected()) {
            // Result arrives in get_Additions, which builds the additions list adapter.
            Data_Manger.get_Additions(Summer_Meal.this,context);
        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }
        //without
        if (connectionDetection.isConnected()) {
            // Result arrives in get_Removes, which builds the removals list adapter.
            Data_Manger.get_Removes(this,context);
        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }

        if (connectionDetection.isConnected()) {
            // Result arrives in get_Price; until then the price label and price_id stay unset.
            Data_Manger.get_Prices(context,Summer_Meal.this,dish.getSub_category_id());
        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }
        // Lets the note field scroll its own text inside the scrolling page: while a finger is on
        // it, the enclosing views are asked not to steal the gesture.
        note.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.note) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer index bits so the comparison also matches on
                    // multi-touch events; on release the enclosing views may intercept again.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                // Returning false leaves the event to the note field's normal handling, so typing
                // and cursor placement still work.
                return false;
            }
        });
        // Opens the rating screen with the user's own review, which get_Comments or deleteComment
        // stored in myReview when the edit row was shown.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Fragment fragment = new Add_Rate();
                Bundle b = new Bundle();
                b.putParcelable("rate", myReview);
                fragment.setArguments(b);
                fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();
            }
        });
        // Asks for confirmation in a full-screen popup before deleting; offline, only the network
        // toast is shown.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionDetection.isConnected()) {
                    LayoutInflater layoutInflater
                            = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.dialoge_alert, null);
                    // The popup is stored in Get_Address's static popupWindow field, which the
                    // three buttons below use to dismiss it.
                    Get_Address.popupWindow = new PopupWindow(
                            popupView,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, true);
                    // Tapping the backdrop around the dialog dismisses it without deleting.
                    RelativeLayout out = popupView.findViewById(R.id.out);
                    out.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Get_Address.popupWindow.dismiss();
                        }
                    });
                    Button no = popupView.findViewById(R.id.no);
                    Button yes = popupView.findViewById(R.id.yes);
                    TextView text = popupView.findViewById(R.id.text);
                    text.setText(activity.getResources().getString(R.string.deletecomment));
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Get_Address.popupWindow.dismiss();
                        }
                    });
                    // Dismisses first, then deleteComment updates the review area and sends the
                    // delete request.
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Get_Address.popupWindow.dismiss();
                            deleteComment();
                        }
                    });

                    Get_Address.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Opens the full review list only when at least one review has been loaded; the same list
        // is also put into this fragment's own arguments.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviews.size() > 0) {
                    Fragment fragment = new Reviews();
                    Bundle b = new Bundle();
                    b.putParcelableArrayList("reviews", reviews);
                    getArguments().putParcelableArrayList("reviews", reviews);
                    fragment.setArguments(b);
                    fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();
                }
            }
        });
        // Passes the dish itself, not a review, so the rating screen opens for writing a new
        // review.
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    Fragment fragment = new Add_Rate();
                    Bundle b = new Bundle();
                    b.putSerializable("dish", dish);
                    fragment.setArguments(b);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.toaddcomm), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Loads the potato and drink choices; the result arrives in get_Meal_additiona, which
        // calls get_Meal to build both lists.
        Data_Manger.get_Meal_additions(Summer_Meal.this,context);

        // Only dish type "1" offers the potato and drink sections with their separators; for other
        // types addtocart also skips the sandwich, potato and drink checks.
        if (dish.getType().equals("1")) {
            potato_rel.setVisibility(View.VISIBLE);
            drink_rel.setVisibility(View.VISIBLE);
            sep2.setVisibility(View.VISIBLE);
            sep3.setVisibility(View.VISIBLE);

        } else {
            potato_rel.setVisibility(View.GONE);
            drink_rel.setVisibility(View.GONE);
            sep2.setVisibility(View.GONE);
            sep3.setVisibility(View.GONE);

        }
        potato_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check only tests whether this section's list is currently shown.
                if (recyclerView_potatos.getVisibility() == View.VISIBLE) {
                    recyclerView_potatos.setVisibility(View.GONE);
                    // Collapsing: the arrow of this section goes back to its closed angle, 0 for
                    // "ar" and 180 otherwise.
                    if (lang.equals("ar")) {
                        back1.setRotation(0);
                    } else {
                        back1.setRotation(180);
                    }

                } else {
                    // Expanding: the sections behave as an accordion, so every other arrow is
                    // reset to its closed angle while this one turns to -90 for "ar" or 90
                    // otherwise.
                    if (lang.equals("ar")) {
                        back1.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);


                    } else {

                        back1.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);

                    }
                    // Opening this list hides every other list and the note box, so only one
                    // section is expanded at a time.
                    recyclerView_potatos.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);


                }
            }
        });
        // Slot 1 sandwich picker; a fresh adapter is built on each opening so the current choice
        // in sandwich_1 is shown as checked.
        option1_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option1.getVisibility() == View.VISIBLE) {
                    recycler_option1.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back7.setRotation(0);
                    } else {
                        back7.setRotation(180);
                    }

                } else {
                    if (lang.equals("ar")) {
                        back7.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);


                    } else {

                        back7.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);

                    }
                    recycler_option1.setVisibility(View.VISIBLE);
                    // Slider meals draw their choices from sliders, other meals from summer_meals,
                    // matching the list chosen in onCreateView.
                    if(meal_type.equals("slider") || meal_type.equals("Big_Double")){
                        // The same item objects serve every slot, so each flag is rewritten here:
                        // only the item whose id equals sandwich_1 gets 1, all others 0. With
                        // sandwich_1 "7", the item with id "7" is checked; with "" none are.
                        for(int x=0; x<sliders.size(); x++){
                            if(!sandwich_1.equals("")){
                                if(sliders.get(x).getArena_slider_id().equals(sandwich_1)){
                                    sliders.get(x).setCheck(1);

                                }
                                else{
                                    sliders.get(x).setCheck(0);

                                }
                            }else{
                                sliders.get(x).setCheck(0);

                            }
                        }
                        // The trailing 1 is the slot number the adapter passes back in
                        // get_slider_Option, so the pick lands in sandwich_1.
                        Arena_Slider_Adpter arena_slider_adpter= new Arena_Slider_Adpter(context,sliders,Summer_Meal.this,1);
                        recycler_option1.setAdapter(arena_slider_adpter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        recycler_option1.setLayoutManager(layoutManager);
                    }else{
                        for(int x=0; x<summer_meals.size();x++){
                            if(!sandwich_1.equals("")){
                                if(summer_meals.get(x).getSummer_meal_id().equals(sandwich_1)){
                                    summer_meals.get(x).setCheck(1);

                                }
                                else{
                                    summer_meals.get(x).setCheck(0);
                            }
                        }else{
                            summer_meals.get(x).setCheck(0);

                        }
                    }
                        // Slot number 1 comes back in getOption_Sandwich, which stores the pick in
                        // sandwich_1.
                        Meals_Sandwitches_Adapter meals_sandwitches_adapter = new Meals_Sandwitches_Adapter(context, summer_meals, Summer_Meal.this, 1);
                        recycler_option1.setAdapter(meals_sandwitches_adapter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        recycler_option1.setLayoutManager(layoutManager);
                    }

                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);

                }
            }
        });
        // Slot 2 picker; same steps as slot 1 but keyed on sandwich_2, and the adapters report
        // slot 2.
        option2_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (recycler_option2.getVisibility() == View.VISIBLE) {
                    recycler_option2.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back8.setRotation(0);
                    } else {
                        back8.setRotation(180);
                    }

                } else {
                    if (lang.equals("ar")) {
                        back8.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);


                    } else {

                        back8.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);

                    }
                    recycler_option2.setVisibility(View.VISIBLE);
                    // Slot 2 exists for both meal kinds, so this branch mirrors slot 1 with the
                    // sliders or summer_meals list.
                    if(meal_type.equals("slider") || meal_type.equals("Big_Double")){
                        for(int x=0; x<sliders.size(); x++){
                            if(!sandwich_2.equals("")){
                                if(sliders.get(x).getArena_slider_id().equals(sandwich_2)){
                                    sliders.get(x).setCheck(1);

                                }
                                else{
                                    sliders.get(x).setCheck(0);
                                }
                            }else{
                                sliders.get(x).setCheck(0);

                            }
                        }
                        Arena_Slider_Adpter arena_slider_adpter= new Arena_Slider_Adpter(context,sliders,Summer_Meal.this,2);
                        recycler_option2.setAdapter(arena_slider_adpter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        recycler_option2.setLayoutManager(layoutManager);
                    }else{
                        for(int x=0; x<summer_meals.size();x++){
                            if(!sandwich_2.equals("")){
                                if(summer_meals.get(x).getSummer_meal_id().equals(sandwich_2)){
                                    summer_meals.get(x).setCheck(1);

                                }
                                else{
                                    summer_meals.get(x).setCheck(0);
                                }
                            }else{
                                summer_meals.get(x).setCheck(0);


                            }
                        }
                        Meals_Sandwitches_Adapter meals_sandwitches_adapter2 = new Meals_Sandwitches_Adapter(context, summer_meals, Summer_Meal.this, 2);
                        recycler_option2.setAdapter(meals_sandwitches_adapter2);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        recycler_option2.setLayoutManager(layoutManager);
                    }

                    recycler_option1.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);

                }
            }
        });
        // Slot 3 picker; it only reads summer_meals because slots 3 and 4 are hidden for slider
        // meals.
        option3_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (recycler_option3.getVisibility() == View.VISIBLE) {
                    recycler_option3.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back9.setRotation(0);
                    } else {
                        back9.setRotation(180);
                    }

                } else {
                    if (lang.equals("ar")) {
                        back9.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back10.setRotation(0);


                    } else {

                        back9.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back10.setRotation(180);

                    }
                    recycler_option3.setVisibility(View.VISIBLE);
                    // Rewrites the shared check flags so only the item matching sandwich_3 appears
                    // selected in this slot's list.
                    for(int x=0; x<summer_meals.size();x++){
                        if(!sandwich_3.equals("")){
                            if(summer_meals.get(x).getSummer_meal_id().equals(sandwich_3)){
                                summer_meals.get(x).setCheck(1);

                            }
                            else{
                                summer_meals.get(x).setCheck(0);
                            }
                        }else{
                            summer_meals.get(x).setCheck(0);

                        }
                    }
                    Meals_Sandwitches_Adapter meals_sandwitches_adapter2 = new Meals_Sandwitches_Adapter(context, summer_meals, Summer_Meal.this, 3);
                    recycler_option3.setAdapter(meals_sandwitches_adapter2);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    recycler_option3.setLayoutManager(layoutManager);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);

                }
            }
        });
        // Slot 4 picker, the last of the four summer meal slots, keyed on sandwich_4.
        option4_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (recycler_option4.getVisibility() == View.VISIBLE) {
                    recycler_option4.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back10.setRotation(0);
                    } else {
                        back10.setRotation(180);
                    }

                } else {
                    if (lang.equals("ar")) {
                        back10.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back9.setRotation(0);
                        back8.setRotation(0);


                    } else {

                        back10.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back9.setRotation(180);
                        back8.setRotation(180);

                    }
                    recycler_option4.setVisibility(View.VISIBLE);
                    for(int x=0; x<summer_meals.size();x++){
                        if(!sandwich_4.equals("")){
                            if(summer_meals.get(x).getSummer_meal_id().equals(sandwich_4)){
                                summer_meals.get(x).setCheck(1);

                            }
                            else{
                                summer_meals.get(x).setCheck(0);
                            }
                        }else{
                            summer_meals.get(x).setCheck(0);

                        }
                    }
                    Meals_Sandwitches_Adapter meals_sandwitches_adapter2 = new Meals_Sandwitches_Adapter(context, summer_meals, Summer_Meal.this, 4);

                    recycler_option4.setAdapter(meals_sandwitches_adapter2);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    recycler_option4.setLayoutManager(layoutManager);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);


                }
            }
        });
        // Drink section toggle; same accordion rule, with the lists hidden before the arrows are
        // turned.
        drink_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (recyclerView_drinks.getVisibility() == View.VISIBLE) {
                    recyclerView_drinks.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back2.setRotation(0);
                    } else {
                        back2.setRotation(180);
                    }

                } else {

                    recyclerView_drinks.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);


                    if (lang.equals("ar")) {
                        back2.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);


                    } else {

                        back2.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back1.setRotation(180);
                        back3.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);

                    }
                }
            }
        });
        // Additions section toggle; the list itself was filled earlier by get_Additions and keeps
        // its ticks between openings.
        additions_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (recyclerView_additions.getVisibility() == View.VISIBLE) {
                    recyclerView_additions.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back3.setRotation(0);
                    } else {
                        back3.setRotation(180);
                    }

                } else {


                    recyclerView_additions.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);

                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);



                    if (lang.equals("ar")) {
                        back3.setRotation(-90);
                        back2.setRotation(0);
                        back4.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);


                    } else {

                        back3.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);

                    }
                }
            }
        });
        // Removals section toggle; its list was filled by get_Removes.
        removes_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (recyclerView_removes.getVisibility() == View.VISIBLE) {
                    recyclerView_removes.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back4.setRotation(0);
                    } else {
                        back4.setRotation(180);
                    }

                } else {

                    recyclerView_removes.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);


                    if (lang.equals("ar")) {
                        back4.setRotation(-90);
                        back3.setRotation(0);
                        back5.setRotation(0);
                        back2.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);


                    } else {

                        back4.setRotation(90);
                        back5.setRotation(180);
                        back3.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);

                    }
                }
            }
        });
        // Note section toggle; it shows the box holding the free-text note that addTo_Cart sends.
        note_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (note_rel1.getVisibility() == View.VISIBLE) {
                    note_rel1.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back5.setRotation(0);
                    } else {
                        back5.setRotation(180);
                    }

                } else {


                    note_rel1.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);

                    if (lang.equals("ar")) {
                        back5.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);


                    } else {
                        back5.setRotation(90);
                        back4.setRotation(180);
                        back3.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);

                    }
                }
            }
        });
        // Listeners above capture the views found in init, so any view added to the layout must
        // also be looked up there before use.
        return view;
    }

    // set the values of toolbar

    private void update_toolbar() {
        //initialize toolbar
        title = toolbar.getRootView().findViewById(R.id.toolbar_title);
        cart = toolbar.getRootView().findViewById(R.id.cart);
        // Called after a successful add, when the cart now holds at least one item, so it switches
        // to the toolbar variant that shows the count.
        no.setVisibility(View.INVISIBLE);
        yes.setVisibility(View.VISIBLE);
        num.setText(String.valueOf(SharedPrefManager.getInstance(context).get_Cart()));
        title.setTypeface(typeface);
        title.setText(parent_name);
        //set cart on click
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCart cart = new MyCart();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, cart).addToBackStack("xyz").commit();
            }
        });
    }

    /**
     * Fallback when no server photos are available: adds the dish's own image and builds the pager
     * from it.
     */
    public static void default_photos() {
        //set image name
        photos.add(dish.getSub_category_image_name());
        setupViewPager(vpPager);
        tabLayout.setupWithViewPager(vpPager);
        // Dots are useless for one page, so the tab indicator is hidden when there are one or zero
        // photos.
        if (photos.size() <= 1) {
            tabLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds one Dish_photos page per link in photos, handing each its link under "image_link",
     * and attaches the new adapter to the given pager.
     */
    public static void setupViewPager(ViewPager viewPager) {
        //slider adapter
        meat_chick_tab_adapter = new Meat_Chick_Tab_Adapter(frag_manger);
        // The adapter uses the child fragment manager stored in init, so the pages are owned by
        // this fragment.
        for (int i = 0; i < photos.size(); i++) {
            Dish_photos dish_photos_fragment = new Dish_photos();

            Bundle bundle = new Bundle();
            bundle.putString("image_link", photos.get(i));
            dish_photos_fragment.setArguments(bundle);
            meat_chick_tab_adapter.addFrag(dish_photos_fragment, "");

        }
        viewPager.setAdapter(meat_chick_tab_adapter);
    }

    /**
     * Called by the additions adapter with check 1 on tick and any other value on untick; it then
     * rebuilds the comma-joined id and name strings and shows the names.
     */
    @Override
    public void get_add(Additions_Model.Addition set, int check) {
        if (check == 1) {
            chosen.add(set);

        } else {
            // An untick removes the entry whose addition id matches the one passed in.
            for (int x = 0; x < chosen.size(); x++) {
                if (chosen.get(x).getAddition_id().equals(set.getAddition_id())) {
                    chosen.remove(x);
                }
            }

        }
        // The first entry starts the strings so no leading comma appears; an empty selection
        // yields empty strings.
        if (chosen.size() > 0) {
            addition_id = chosen.get(0).getAddition_id();
            addition_name = chosen.get(0).getAddition_name();
        } else {
            addition_id = "";
            addition_name = "";

        }
        // Later entries are appended with commas. Ticking ids "3" then "8" with names "Cheese" and
        // "Sauce" gives addition_id "3,8" and addition_name "Cheese,Sauce".
        if (chosen.size() > 1) {

            for (int i = 1; i < chosen.size(); i++) {
                addition_id += "," + chosen.get(i).getAddition_id();
                addition_name += "," + chosen.get(i).getAddition_name();

            }
        }
        addition.setText(addition_name);
    }

    /**
     * Same pattern as get_add for the removal list: check 1 adds, anything else removes by remove
     * id, then without_id and remove_title are rebuilt comma-joined and shown.
     */
    @Override
    public void get_without(Remove_Response.Removes set, int check) {
        if (check == 1) {
            removes.add(set);

        } else {
            for (int x = 0; x < removes.size(); x++) {
                if (removes.get(x).getRemove_id().equals(set.getRemove_id())) {
                    removes.remove(x);
                }
            }

        }
        if (removes.size() > 0) {
            without_id = removes.get(0).getRemove_id();
            remove_title = removes.get(0).getRemove_title();
        } else {
            without_id = "";
            remove_title = "";

        }
        // With removals "2" and "5" ticked in that order, without_id becomes "2,5".
        if (removes.size() > 1) {

            for (int i = 1; i < removes.size(); i++) {
                without_id += "," + removes.get(i).getRemove_id();
                remove_title += "," + removes.get(i).getRemove_title();

            }
        }
        remove.setText(remove_title);
    }

    /**
     * Chosen sandwich ids per slot, "" when none; they drive both the checked item in each picker
     * and the completeness check in addtocart.
     */
    String sandwich_1 = "", sandwich_2 = "", sandwich_3 = "", sandwich_4 = "";
    TextView sandwith1, sandwith2, sandwith3, sandwith4;
    EditText note;

    /**
     * Validates the configuration before sending: meals of type "1" need every visible sandwich
     * slot plus a potato and a drink; other types go straight to the request.
     */
    private void addtocart() {
        if (SharedPrefManager.getInstance(context).isLoggedIn()) {
            if (dish.getType().equals("1")) {
                // Slider meals need only slots 1 and 2.
                if(meal_type.equals("slider") || meal_type.equals("Big_Double")){
                    if (!sandwich_1.equals("") && !sandwich_2.equals("")) {
                        // Sandwiches alone are not enough; both side ids must also be set before
                        // the request is made.
                        if (!drink_id.equals("") && !potato_id.equals("")) {
                            if (connectionDetection.isConnected()) {
                                addTo_Cart();
                            } else {
                                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.select_meal_addition), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.select_meal_sandwiches2), Toast.LENGTH_SHORT).show();
                    }

                }else {
                    // Four-slot meals need all four sandwich ids.
                    if (!sandwich_1.equals("") && !sandwich_2.equals("") && !sandwich_3.equals("") && !sandwich_4.equals("")) {
                        if (!drink_id.equals("") && !potato_id.equals("")) {
                            if (connectionDetection.isConnected()) {
                                addTo_Cart();
                            } else {
                                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.select_meal_addition), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.select_meal_sandwiches), Toast.LENGTH_SHORT).show();
                    }
                }


            } else {
                // Non-meal dishes send no sandwich, potato or drink requirement; only the
                // connection is checked.
                if (connectionDetection.isConnected()) {
                    addTo_Cart();
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.signfirst), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server whether the signed-in client id still exists before anything is added to the
     * cart.
     */
    private void check_user() {
        Api_Service myservice = Config.getClient().create(Api_Service.class);

        Call<Check_client> call = myservice.check_client(SharedPrefManager.getInstance(context).getUser().getClient_id());
        call.enqueue(new Callback<Check_client>() {
            @Override
            public void onResponse(Call<Check_client> call, Response<Check_client> response) {
                final Check_client result = response.body();
                // A missing body or a success flag other than 1 ends here with no message and no
                // cart request.
                if (result != null) {

                    if (result.getSuccess() == 1) {
                        // Only the first product entry is read; exist 0 means the account is gone.
                        if (result.getProduct().get(0).getExist() == 0) {
                            SharedPrefManager.getInstance(context).logout();
                            // Logs out and restarts MainActivity in a new task with the old task
                            // cleared, so no screen from the removed session stays on the back
                            // stack.
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(intent);
                        } else {
                            // The account exists, so the local validation and cart request run
                            // now.
                            addtocart();
                        }
                    }


                }
            }

            @Override
            public void onFailure(Call<Check_client> call, Throwable t) {
                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Finds every view used later and creates fresh lists; it also hides the activity's search
     * button and search field, which belong to the shared activity layout.
     */
    private void init() {
        context = getContext();
        summer_meals = new ArrayList<>();
        sliders = new ArrayList<>();
        activity= (AppCompatActivity)getActivity();
        scrollView= view.findViewById(R.id.dish_frg);
        // Stored statically for setupViewPager; the value always belongs to the instance that ran
        // init last.
        frag_manger = getChildFragmentManager();
        progressBar = view.findViewById(R.id.progressBar);
        vpPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tabDots);
        connectionDetection = new ConnectionDetection(context);
        // Reset per view creation because photos is static and get_Photos only appends to it.
        photos = new ArrayList<String>();

        search=activity.findViewById(R.id.search);
        search.setVisibility(View.GONE);
        searchView=activity.findViewById(R.id.search_view);
        searchView.setVisibility(View.GONE);
        name = view.findViewById(R.id.name);
        price = view.findViewById(R.id.price);
        name.setTypeface(typeface);
        desc = view.findViewById(R.id.desc);
        desc.setTypeface(typeface);
        ratingBar = view.findViewById(R.id.rating);
        recyclerView_potatos = view.findViewById(R.id.recycler_potatos);
        recyclerView_drinks = view.findViewById(R.id.recycler_drinks);
        potato_txt = view.findViewById(R.id.potato_txt);
        optional = view.findViewById(R.id.optional);
        back1 = view.findViewById(R.id.back1);
        potato_rel = view.findViewById(R.id.potato_rel);
        potato_txt.setTypeface(typeface);
        optional.setTypeface(typeface);
        drink_txt = view.findViewById(R.id.drink_txt);
        optional2 = view.findViewById(R.id.optional2);
        drink_txt.setTypeface(typeface);
        optional2.setTypeface(typeface);
        back2 = view.findViewById(R.id.back2);
        drink_rel = view.findViewById(R.id.drink_rel);
        sep2 = view.findViewById(R.id.sep2);
        sep3 = view.findViewById(R.id.sep3);
        recyclerView_additions = view.findViewById(R.id.recycler_additions);
        additions_rel = view.findViewById(R.id.additions_rel);
        additions_txt = view.findViewById(R.id.additions_txt);
        back3 = view.findViewById(R.id.back3);
        recyclerView_removes = view.findViewById(R.id.recycler_removes);
        removes_rel = view.findViewById(R.id.removes_rel);
        removes_txt = view.findViewById(R.id.removes_txt);
        back4 = view.findViewById(R.id.back4);
        addition = view.findViewById(R.id.additions);
        remove = view.findViewById(R.id.removes);
        option1_rel = view.findViewById(R.id.option1_rel);
        option2_rel = view.findViewById(R.id.option2_rel);
        option3_rel = view.findViewById(R.id.option3_rel);
        option4_rel = view.findViewById(R.id.option4_rel);
        back7 = view.findViewById(R.id.back7);
        back8 = view.findViewById(R.id.back8);
        back9 = view.findViewById(R.id.back9);
        back10 = view.findViewById(R.id.back10);

        option1 = view.findViewById(R.id.option1);
        option2 = view.findViewById(R.id.option2);
        option3 = view.findViewById(R.id.option3);
        option4 = view.findViewById(R.id.option4);
        recycler_option1 = view.findViewById(R.id.recycler_option1);
        recycler_option2 = view.findViewById(R.id.recycler_option2);
        recycler_option3 = view.findViewById(R.id.recycler_option3);
        recycler_option4 = view.findViewById(R.id.recycler_option4);

        sandwith1 = view.findViewById(R.id.sandwith1);
        sandwith2 = view.findViewById(R.id.sandwith2);
        sandwith3 = view.findViewById(R.id.sandwith3);
        sandwith4 = view.findViewById(R.id.sandwith4);

        addition.setTypeface(typeface);
        remove.setTypeface(typeface);
        additions_txt.setTypeface(typeface);
        removes_txt.setTypeface(typeface);
        option1.setTypeface(typeface);
        option2.setTypeface(typeface);
        option3.setTypeface(typeface);
        option4.setTypeface(typeface);
        sandwith1.setTypeface(typeface);
        sandwith2.setTypeface(typeface);
        sandwith3.setTypeface(typeface);
        sandwith4.setTypeface(typeface);

        username = view.findViewById(R.id.username);
        username.setTypeface(typeface);
        usercomment = view.findViewById(R.id.usercomment);
        usercomment.setTypeface(typeface);
        userrate = view.findViewById(R.id.userrate);
        // Tints the stars of the user review's rating bar; set_sub_cat_data applies the same tint
        // to the dish rating.
        LayerDrawable stars3 = (LayerDrawable) userrate.getProgressDrawable();
        stars3.setColorFilter(Color.parseColor("#ffc501"), PorterDuff.Mode.SRC_ATOP);
        more = view.findViewById(R.id.more);
        more.setTypeface(typeface);
        editt = view.findViewById(R.id.editt);
        edit = view.findViewById(R.id.edit);
        delete = view.findViewById(R.id.delete);
        quan_txt = view.findViewById(R.id.quantity_txt);
        quan_txt.setTypeface(typeface);
        // Selections start empty each time the view is built, so sandwich fields aside, earlier
        // additions and removals are not carried over.
        additions = new ArrayList<>();
        removes_list = new ArrayList<>();
        chosen = new ArrayList<>();
        removes = new ArrayList<>();
        note_rel=view.findViewById(R.id.note_rel);
        note_txt=view.findViewById(R.id.note_txt);
        back5=view.findViewById(R.id.back5);
        note_rel1 = view.findViewById(R.id.note_rel1);
        note = view.findViewById(R.id.note);
        spicy=view.findViewById(R.id.spicy);
        original=view.findViewById(R.id.orignal);
        spicy_rel=view.findViewById(R.id.spicy_rel);
    }

    public ImageView edit, delete;
    public LinearLayout editt;
    Button spicy,original;
    public TextView username, usercomment, more;
    public RatingBar userrate;
    TextView quan_txt;

    /**
     * Configures the activity's shared toolbar for this screen; it picks one of two title/cart
     * view pairs depending on whether the cart already holds items.
     */
    private void setUp_Toolbar() {
        toolbar = getActivity().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        back = toolbar.findViewById(R.id.back);
        no = toolbar.findViewById(R.id.no_cart);
        yes = toolbar.findViewById(R.id.yes_cart);
        comments=toolbar.findViewById(R.id.comment);
        comments.setVisibility(View.VISIBLE);
        num = toolbar.getRootView().findViewById(R.id.num);
        fragmentManager=activity.getSupportFragmentManager();

        // A positive cart count uses the variant with a badge and shows the count in num;
        // otherwise the plain variant is shown.
        if (SharedPrefManager.getInstance(context).get_Cart() > 0) {
            //initialize toolbar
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
        // The title is trimmed here, while update_toolbar later sets the untrimmed parent name.
        title.setText(parent_name.trim());
        back.setVisibility(View.INVISIBLE);
        cart.setVisibility(View.VISIBLE);
        ImageView menu = toolbar.findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);

        //set cart on click
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCart cart = new MyCart();
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, cart).addToBackStack("xyz").commit();
            }
        });

    }
    /**
     * The comment button lives in the activity's toolbar, so it is hidden when this screen pauses
     * to keep it off other screens.
     */
    @Override
    public  void onPause() {

        super.onPause();
        comments.setVisibility(View.GONE);


    }


    /**
     * Builds the potato and drink lists once get_Meal_additiona has stored both arrays; each
     * adapter reports picks through get_potato and get_drink.
     */
    public void get_Meal() {
        Potatos_Adapter potatos_adapter = new Potatos_Adapter(context, potatos, Summer_Meal.this, "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView_potatos.setLayoutManager(layoutManager);
        recyclerView_potatos.setItemAnimator(new DefaultItemAnimator());
        recyclerView_potatos.setAdapter(potatos_adapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        Drink_adapter drink_adapter = new Drink_adapter(context, drinks, Summer_Meal.this, "");
        recyclerView_drinks.setLayoutManager(layoutManager2);
        recyclerView_drinks.setItemAnimator(new DefaultItemAnimator());
        recyclerView_drinks.setAdapter(drink_adapter);
    }

    /**
     * Stores the picked potato id, shows its title in place of the section hint, and collapses the
     * list.
     */
    @Override
    public void get_potato(Meal_Additions.Potatos_Model set, String title) {
        potato_id = set.getPotato_id();
        optional.setText(set.getTitle());
        recyclerView_potatos.setVisibility(View.GONE);


    }

    /**
     * Same as get_potato for drinks; drink_id is what addtocart checks and addTo_Cart sends.
     */
    @Override
    public void get_drink(Meal_Additions.Drinks_Model set, String title) {
        drink_id = set.getDrink_id();
        optional2.setText(set.getTitle());
        recyclerView_drinks.setVisibility(View.GONE);

    }

    /**
     * Size id sent as size_id with the cart item; taken from the first price entry.
     */
    String price_id;

    /**
     * Only the first price is used: a price "45" becomes the label "45" followed by a space and
     * the currency string. An empty list leaves the label and price_id unchanged.
     */
    @Override
    public void get_Price(ArrayList<Prices_Model.Price> prices) {
        this.prices = prices;
        if (this.prices.size() > 0) {
            price.setText(this.prices.get(0).getSub_category_size_price() + " " + context.getResources().getString(R.string.coin));
            price_id = this.prices.get(0).getSub_category_size_price_id();
        }

    }

    public ArrayList<Prices_Model.Price> prices;

    /**
     * Called by a summer meal adapter with the slot number it was created with, 1 to 4; the pick
     * is stored in that slot, its name shown, and its list collapsed with the arrow reset.
     */
    @Override
    public void getOption_Sandwich(Sub_Category.Summer_Meal_Model model, int check) {
        if (check == 1) {
            if (lang.equals("ar")) {
                back7.setRotation(0);
            } else {
                back7.setRotation(180);
            }
            sandwich_1= model.getSummer_meal_id();
            option1.setText(model.getSummer_meal());
            recycler_option1.setVisibility(View.GONE);
        }
        if (check == 2) {
            if (lang.equals("ar")) {
                back8.setRotation(0);
            } else {
                back8.setRotation(180);
            }
            sandwich_2= model.getSummer_meal_id();
            option2.setText(model.getSummer_meal());
            recycler_option2.setVisibility(View.GONE);
        }
        if (check == 3) {
            if (lang.equals("ar")) {
                back9.setRotation(0);
            } else {
                back9.setRotation(180);
            }
            sandwich_3= model.getSummer_meal_id();
            option3.setText(model.getSummer_meal());
            recycler_option3.setVisibility(View.GONE);
        }
        if (check == 4) {
            if (lang.equals("ar")) {
                back10.setRotation(0);
            } else {
                back10.setRotation(180);
            }
            sandwich_4= model.getSummer_meal_id();
            option4.setText(model.getSummer_meal());
            recycler_option4.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the cart item from every selection field and posts it; on success the screen is
     * replaced by the cart.
     */
    private void addTo_Cart() {
        Api_Service myservice = Config.getClient().create(Api_Service.class);
        Log.d("jjjj", addition_id + " " + SharedPrefManager.getInstance(context).getUser().getClient_id());
        CartResponse.CartModel model = new CartResponse.CartModel();
        model.setSub_category_id(dish.getSub_category_id());
        // When Dish_Fragments.is_guest is "1" the client id sent is Dish_Fragments.uuid; otherwise
        // it is the logged-in user's id.
        if(Dish_Fragments.is_guest.equals("1")){
            model.setClient_id(Dish_Fragments.uuid);
        }else{
            model.setClient_id(SharedPrefManager.getInstance(getContext()).getUser().getClient_id());
        }
        model.setIs_guest(Dish_Fragments.is_guest);
        model.setQuantity(String.valueOf(quantity));
        model.setAddition_id(addition_id);
        model.setRemove_id(without_id);
        model.setLang(lang);
        // The note is read at send time, so text typed after the section was collapsed is still
        // included.
        model.setNote(note.getText().toString());
        model.setPotato_id(potato_id);
        model.setDrink_id(drink_id);
        model.setType(dish.getType());
        // "" when the dish has no spice choice, otherwise "1" or "2" as set by the spice buttons
        // in set_sub_cat_data.
        model.setSpicy_type(spicy_option);
        model.setSize_id(price_id);
        // Sandwich ids are joined in slot order: slider meals send two, e.g. "7,9"; others send
        // four, e.g. "7,9,2,4". For non-meal dishes the empty slots still produce commas, such as
        // ",,,".
        if(meal_type.equals("slider") || meal_type.equals("Big_Double")){
            model.setSummer_meal(sandwich_1 + "," + sandwich_2);
        }else{
            model.setSummer_meal(sandwich_1 + "," + sandwich_2 + "," + sandwich_3 + "," + sandwich_4);
        }


        Call<Cart_Response2> call = myservice.addTOCart(model);
        call.enqueue(new Callback<Cart_Response2>() {
            @Override
            public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                final Cart_Response2 result = response.body();
                if (result != null) {

                    // Success clears the chosen addition and removal ids and lists, so a later add
                    // from this instance starts without them.
                    if (result.getSuccess() == 1) {
                        addition_id="";
                        chosen.clear();
                        removes.clear();
                        without_id="";
                        Toast.makeText(context, activity.getResources().getString(R.string.addedtocart), Toast.LENGTH_SHORT).show();
                        // Increments the stored cart count before update_toolbar reads it for the
                        // badge.
                        SharedPrefManager.getInstance(context).add_Cart();
                        update_toolbar();
                        // Pops the top back-stack entry, then opens the cart on top of what
                        // remains.
                        fragmentManager.popBackStack();
                        MyCart cart = new MyCart();
                        fragmentManager.beginTransaction().replace(R.id.container, cart).addToBackStack("xyz").commit();

                    } else {
                        // The server's own message is shown when it reports failure.
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                } else {

                    // no body to read a message from, show the HTTP status message
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<Cart_Response2> call, Throwable t) {
                // On a transport failure the throwable's message is shown as is.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Implemented with an empty body; nothing in this fragment acts on the double meal callback.
     */
    @Override
    public void get_Double_Meal(Double_Meal_Model double_meal_model) {

    }


    /**
     * Appends each non-null image link to photos and rebuilds the pager; an empty response falls
     * back to the dish image via default_photos.
     */
    @Override
    public void get_Photos(ArrayList<Sub_Cat_Images_Model.Images> images) {
        if (images.size() > 0) {

            for (int x = 0; x < images.size(); x++) {
                // Entries without an image link are skipped rather than added as empty pages.
                if(images.get(x).getSub_category_image()!=null) {
                    photos.add(images.get(x).getSub_category_image());
                }
            }
            setupViewPager(vpPager);
            tabLayout.setupWithViewPager(vpPager);
            // Dots are hidden when one or no photo remains after filtering.
            if (photos.size() <= 1) {
                tabLayout.setVisibility(View.INVISIBLE);
            }


        } else {
            default_photos();

        }
    }

    /**
     * Starts empty so the more button's size check works before get_Comments has replied.
     */
    public ArrayList<Review> reviews = new ArrayList<>();

    /**
     * Shows the signed-in user's own review with the edit row if one exists, otherwise the first
     * review without it, or a no-reviews message when the list is empty.
     */
    @Override
    public void get_Comments(ArrayList<Review> reviews) {
        this.reviews = reviews;
        if (this.reviews.size() > 0) {
            for (int i = 0; i < this.reviews.size(); i++) {
                // The first review whose client id matches the stored user becomes myReview, which
                // the edit and delete buttons act on.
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
                    // Marks that the user's review is shown so the fallback below is skipped.
                    comment=1;
                    break;

                }

            }
            // No own review found: the first review is shown read-only and the edit row is hidden.
            if(comment==0){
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
            // With no reviews, the name field carries the message and the more link is hidden.
            username.setVisibility(View.VISIBLE);
            usercomment.setVisibility(View.INVISIBLE);
            userrate.setVisibility(View.INVISIBLE);
            username.setText(context.getResources().getString(R.string.noreviews));
            more.setVisibility(View.INVISIBLE);

        }


    }


    /**
     * Stores the offered additions and builds their list; ticks come back through get_add.
     */
    @Override
    public void get_Additions(ArrayList<Additions_Model.Addition> additions) {
        this.additions = additions;
        Additions_adpter additions_adpter = new Additions_adpter(context, additions, Summer_Meal.this);
        recyclerView_additions.setAdapter(additions_adpter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView_additions.setLayoutManager(layoutManager);

    }

    /**
     * Stores the offered removals and builds their list; ticks come back through get_without.
     */
    @Override
    public void get_Removes(ArrayList<Remove_Response.Removes> without) {
        this.removes_list = without;
        Without_adapters without_adapters = new Without_adapters(context, this.removes_list, Summer_Meal.this);
        recyclerView_removes.setAdapter(without_adapters);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView_removes.setLayoutManager(layoutManager);

    }

    /**
     * Receives potatoes and drinks together and builds both lists through get_Meal.
     */
    @Override
    public void get_Meal_additiona(Meal_Additions.Potato_Drinks potato_drinks) {
        potatos = potato_drinks.getPotatos();
        drinks = potato_drinks.getDrinks();
        get_Meal();
    }
    /**
     * Removes the user's review from the local list and redraws the review area at once, then asks
     * the server to delete it by the id saved first.
     */
    public void deleteComment() {
        // The id is read before the list changes, since the redraw can point myReview at another
        // review.
        String comment_id = myReview.getComment_id();
        // After removal, the redraw follows the same rules as get_Comments: another own review,
        // else the first review read-only, else the empty message.
        reviews.remove(myReview);
        comment=0;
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
                    comment=1;
                    break;

                }

            }
            if(comment==0){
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
            // The empty case here also hides the edit and delete icons and uses the no-comment
            // text.
            username.setVisibility(View.VISIBLE);
            usercomment.setVisibility(View.INVISIBLE);
            userrate.setVisibility(View.INVISIBLE);
            username.setText(context.getResources().getString(R.string.nocomment));
            more.setVisibility(View.INVISIBLE);
            edit.setVisibility(View.INVISIBLE);
            delete.setVisibility(View.INVISIBLE);


        }

        Api_Service myservice = Config.getClient().create(Api_Service.class);
        // The request uses the id read before the redraw above, which may move myReview.
        Call<Sub_Cat_Images_Model> call = myservice.delte_Comment(comment_id);
        call.enqueue(new Callback<Sub_Cat_Images_Model>() {
            @Override
            public void onResponse(Call<Sub_Cat_Images_Model> call, Response<Sub_Cat_Images_Model> response) {
                final Sub_Cat_Images_Model result = response.body();
                if (result != null) {

                    // Success only shows a toast; the local list was already updated before the
                    // request.
                    if (result.getSuccess() == 1) {
                        Toast.makeText(context, context.getResources().getString(R.string.commdeleted), Toast.LENGTH_SHORT).show();
                    }
                    }
                    else {
                        // Shown only when the response has no body; a body whose success flag is
                        // not 1 shows no message.
                        Toast.makeText(context, context.getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();


                    }

            }

            @Override
            public void onFailure(Call<Sub_Cat_Images_Model> call, Throwable t) {

                // On failure the review stays removed from the local list even though the server
                // request did not complete.
                Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Implemented with an empty body; this fragment does not act on size, vegetable or side item
     * picks.
     */
    @Override
    public void getSize(Prices_Model.Price set) {

    }

    @Override
    public void getVegetable(Vegetable set, int check) {

    }

    @Override
    public void getSideItem(SideItem set, int check) {

    }


    /**
     * Empty body; branch selection callbacks have no effect here.
     */
    @Override
    public void get_ID(Branch_Model.Branch branch_id) {

    }

    @Override
    public void remove_ID() {

    }

    /**
     * Empty bodies for the build-your-own callbacks down to removeBread; this fragment uses
     * get_potato and get_drink for sides instead of getPotato and getDrink.
     */
    @Override
    public void getBurgerType(BurgerType type) {

    }

    @Override
    public void getBurgerPiece(BurgerPiece size_id) {

    }

    @Override
    public void getPotato(Potato type) {

    }

    @Override
    public void getDrink(Drink piece) {

    }

    @Override
    public void getBread(BreadType bread) {

    }

    @Override
    public void getBuild(BuildOwn build) {

    }

    @Override
    public void getOwnMeal(BuildResponse buildResponse) {

    }

    @Override
    public void removeBurgerType() {

    }

    @Override
    public void removeBurgerPiece() {

    }

    @Override
    public void remove_potato(String title) {

    }

    @Override
    public void remove_drink(String title) {

    }

    @Override
    public void removeBread() {

    }

    /**
     * Slider counterpart of getOption_Sandwich for the two slider slots; it stores the slider id
     * in sandwich_1 or sandwich_2, shows its name and collapses the list.
     */
    @Override
    public void get_slider_Option(Arena_Slider slider, int check) {
        if (check== 1) {
            if (lang.equals("ar")) {
                back7.setRotation(0);
            } else {
                back7.setRotation(180);
            }
            sandwich_1 = slider.getArena_slider_id();
            option1.setText(slider.getArena_slider());
            recycler_option1.setVisibility(View.GONE);
        }
        if (check== 2) {
            if (lang.equals("ar")) {
                back8.setRotation(0);
            } else {
                back8.setRotation(180);
            }
            sandwich_2= slider.getArena_slider_id();
            option2.setText(slider.getArena_slider());
            recycler_option2.setVisibility(View.GONE);
        }
    }

    /**
     * Puts every section arrow at its closed angle: 0 for the "ar" language, 180 otherwise; the
     * toggle listeners use the same angles when collapsing.
     */
    public void set_back(){
        if (lang.equals("ar")) {

            back1.setRotation(0);
            back3.setRotation(0);
            back4.setRotation(0);
            back2.setRotation(0);
            back5.setRotation(0);
            back7.setRotation(0);
            back8.setRotation(0);
            back9.setRotation(0);
            back10.setRotation(0);


        } else {
            back1.setRotation(180);
            back5.setRotation(180);
            back4.setRotation(180);
            back2.setRotation(180);
            back3.setRotation(180);
            back7.setRotation(180);
            back8.setRotation(180);
            back9.setRotation(180);
            back10.setRotation(180);
        }
    }

    /**
     * Fills the dish header and sets up the spice choice, whose buttons keep spicy_option in step
     * with the highlighted button.
     */
    public void set_sub_cat_data(){
        name.setText(dish.getSub_category_name());
        desc.setText(dish.getSub_category_desc());
        // The rating is parsed from a string only when present; otherwise the bar keeps its layout
        // default.
        if (dish.getEvaluate() != null) {
            ratingBar.setRating(Float.parseFloat(dish.getEvaluate()));

        }
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.setColorFilter(Color.parseColor("#ffc501"), PorterDuff.Mode.SRC_ATOP);

        // A spicy_show of "0" hides the choice and sends an empty spice value.
        if(dish.getSpicy_show().equals("0")){
            spicy_rel.setVisibility(View.GONE);
            spicy_option="";
        }else{
            spicy_rel.setVisibility(View.VISIBLE);
            original.setBackground(context.getResources().getDrawable(R.drawable.addition_rounded));
            original.setTextColor(Color.parseColor("#ffffff"));
            spicy.setBackground(context.getResources().getDrawable(R.drawable.rounded_etar_gray));
            spicy.setTextColor(context.getResources().getColor(R.color.dark_red));
            // When shown, the original button starts highlighted and the value starts as "2", so a
            // user who never taps still sends a spice value.
            spicy_option="2";

        }

        // Tapping spicy swaps the two buttons' backgrounds and text colours and sets the value to
        // "1".
        spicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spicy.setBackground(context.getResources().getDrawable(R.drawable.addition_rounded));
                spicy.setTextColor(Color.parseColor("#ffffff"));
                original.setBackground(context.getResources().getDrawable(R.drawable.rounded_etar_gray));
                original.setTextColor(context.getResources().getColor(R.color.dark_red));
                spicy_option="1";
            }
        });
        // Tapping original restores the default look and value "2".
        original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                original.setBackground(context.getResources().getDrawable(R.drawable.addition_rounded));
                original.setTextColor(Color.parseColor("#ffffff"));
                spicy.setBackground(context.getResources().getDrawable(R.drawable.rounded_etar_gray));
                spicy.setTextColor(context.getResources().getColor(R.color.dark_red));
                spicy_option="2";
            }
        });

    }
}
