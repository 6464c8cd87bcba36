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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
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

public class PartyMeal extends Fragment implements GET_DATA, Get_Photos, Get_Slider_Options {
    /**
     * Bundle key under which newInstance stores the serialized Sub_Category and onCreate reads it
     * back; both sides must use this same constant, or getSerializable returns null and dish stays
     * unset.
     */
    private static final String DESCRIBABLE_KEY = "describable_key";
    /**
     * Bundle key for the toolbar title text; setUp_Toolbar calls trim on the value read under it,
     * so callers of newInstance must pass a non-null title.
     */
    private static final String PARENT_NAME ="parent_name" ;
    View view;
    /**
     * The dish on screen. It is static so the static default_photos can read its image name, which
     * also means that creating a second PartyMeal overwrites it for the first one as well.
     */
    public static Sub_Category dish;
    /**
     * Photo pager, static for the same reason as dish; init points it at the pager inside the
     * newest inflated layout.
     */
    public static  ViewPager vpPager;
    /**
     * Child fragment manager of the newest instance, set in init; setupViewPager hands it to the
     * photo adapter, so the photo page fragments are nested inside this fragment instead of being
     * added to the activity.
     */
    static FragmentManager frag_manger;
    AppCompatActivity activity;
    /**
     * Replaced with a new adapter on every setupViewPager call, so photo pages from an earlier
     * call are never mixed with new ones.
     */
    static Meat_Chick_Tab_Adapter meat_chick_tab_adapter;
    public static TabLayout tabLayout;
    public ProgressBar progressBar;
    /**
     * Image links for the pager. init replaces it with an empty list each time the view is built;
     * get_Photos or default_photos then appends links before setupViewPager turns each link into a
     * page.
     */
    public static ArrayList<String> photos;
    public ConnectionDetection connectionDetection;

    public static ArrayList<Sub_Cat_Images_Model.Images> images ;
    TextView name, desc, price, quan_txt;
    public TextView username, usercomment, more;
    RatingBar ratingBar;
    public RatingBar userrate;
    public LinearLayout editt;
    /**
     * Starts empty so the more link does nothing until get_Comments replaces it with the server
     * list; deleteComment removes entries from whichever list is current at that moment.
     */
    public  ArrayList<Review> reviews = new ArrayList<>();
    NestedScrollView scrollView;
    ArrayList<Arena_Slider> sliders;

    /**
     * Ids chosen for sandwich slots 1 to 8, written by getOption_Sandwich or, in slider mode, by
     * get_slider_Option for slots 1 and 2. An empty string means the slot has no choice yet: the
     * list handlers use it to decide which row to tick, and addtocart refuses type 1 dishes while
     * any slot is still empty.
     */
    String sandwich_1 = "";
    String sandwich_2 = "";
    String sandwich_3 = "";
    String sandwich_4= "";
    String sandwich_5 = "";
    String sandwich_6 = "";
    String sandwich_7 = "";
    String sandwich_8 = "";

    /**
     * Order quantity sent as a string by addTo_Cart; it starts at 1, the minus button never takes
     * it below 1, and plus has no upper bound.
     */
    int quantity_result = 1;

    /**
     * One list per sandwich slot, each opened and closed by the matching optionN_rel header and
     * closed again by the selection callback once a row is chosen.
     */
    RecyclerView recycler_option1, recycler_option2, recycler_option3, recycler_option4,
            recycler_option5, recycler_option6, recycler_option7, recycler_option8;
    public RecyclerView recyclerView_removes;
    /**
     * Potato and drink lists for the first and second side slot. Being static, they point at the
     * views of the newest instance.
     */
    public static RecyclerView recyclerView_potatos,recyclerView_potatos1,recyclerView_drinks,recyclerView_drinks1;
     /**
      * Arrow images for the collapsible headers; their rotation shows whether a section is open.
      * Closed is 0 degrees in Arabic and 180 otherwise, and open is 90 less in each case, that is
      * -90 or 90. back1 and back15 belong to the potato slots, back2 and back16 to the drink
      * slots, back3 to additions, back4 to removals, back5 to the note and back7 to back14 to
      * sandwich slots 1 to 8.
      */
     ImageView back1, back2, back3, back4, back5, back7,
            back8, back9, back10, back11, back12, back13, back14,back15,back16;
    public ImageView edit, delete;
     /**
      * Chosen potato ids for side slot 1 and slot 2, empty meaning none. get_potato fills them,
      * the potato headers use them to tick the right row, and addTo_Cart sends both joined with a
      * comma.
      */
     String potato_id = "";
     String potato_id1 = "";
    /**
     * Chosen drink ids for the two drink slots, filled by get_drink and sent joined with a comma
     * in the same way as the potato ids.
     */
    String drink_id = "";
    String drink_id1 = "";
    /**
     * no and yes are the two cart-icon groups in the toolbar, bound from no_cart and yes_cart;
     * setUp_Toolbar and update_toolbar show one and hide the other. sep2 and sep3 are separators
     * shown only together with the potato and drink sections, and note_rel1 is the container
     * around the note field.
     */
    RelativeLayout potato_rel,drink_rel,potato_rel1,drink_rel1,note_rel,note_rel1,
            spicy_rel,no,yes,removes_rel,sep2,sep3,option1_rel, option2_rel,
            option3_rel, option4_rel, option5_rel, option6_rel, option7_rel, option8_rel,additions_rel;
    Context context;
    public RecyclerView recyclerView_additions;
    TextView title;
    TextView addition, remove,removes_txt,additions_txt,potato_txt,potato_txt1,optional3,option1,option2,option3,option4,option5,option6,option7,
            option8,sandwith1,sandwith2,sandwith3,sandwith4,sandwith5,sandwith6,sandwith7,sandwith8, drink_txt,drink_txt1, optional,optional1,optional2,note_txt,num;
    ImageButton comments,back;
    FragmentManager fragmentManager;
    /**
     * lang selects the arrow directions for every header; spicy_option holds the spicy type that
     * is sent: empty when the dish hides the spicy choice, 1 for spicy and 2 for original.
     */
    String lang,spicy_option;
    EditText note;
    Button spicy,original;
    ImageView cart;
    /**
     * Every addition offered by the server; the ones the user ticks are kept separately in chosen.
     */
    public ArrayList<Additions_Model.Addition> additions;
    public ArrayList<Remove_Response.Removes> removes_list;
    /**
     * removes_list holds every removal offered by the server, while removes holds only the ones
     * the user ticked, in the order they were ticked.
     */
    ArrayList<Remove_Response.Removes> removes;
    Typeface typeface;
    public ArrayList<Meal_Additions.Potatos_Model> potatos = new ArrayList<>();
    public ArrayList<Meal_Additions.Drinks_Model> drinks = new ArrayList<>();
    /**
     * Prices returned for the dish; only the first entry is shown and sent.
     */
    public ArrayList<Prices_Model.Price> prices;
    /**
     * Id of the first price entry, sent as the size id. It stays null when get_Price never runs or
     * receives an empty list.
     */
    String price_id;
   /**
    * Ticked additions in tick order; get_add rebuilds addition_id and addition_name from this list
    * after every change.
    */
   ArrayList<Additions_Model.Addition> chosen;
    /**
     * Comma-joined addition ids sent to the cart, e.g. ticking ids 3 then 7 gives 3,7.
     */
    String addition_id;
    String remove_title;
    /**
     * Comma-joined removal ids sent as the remove id, rebuilt by get_without after each tick or
     * untick.
     */
    String without_id;
    /**
     * The signed-in client's own review, found by get_Comments; the edit button passes it to
     * Add_Rate and deleteComment reads its id before removing it.
     */
    public Review myReview;
    Toolbar toolbar;
    String parent_name,addition_name;
    /**
     * Sandwich choices offered in every slot when the meal type is neither slider nor Big_Double;
     * all eight slots share these same objects and their check flags.
     */
    ArrayList<Sub_Category.Summer_Meal_Model> summer_meals;
    /**
     * slider and Big_Double switch the screen to two slots backed by the dish's slider list; any
     * other value fills all eight slots from the summer meals.
     */
    String meal_type;
    /**
     * Set to 1 once a review of the signed-in client has been found, which decides whether the
     * edit row is shown or the first review is shown instead.
     */
    public int comment = 0;
    /**
     * Packs the dish, the toolbar title and the meal type into the arguments under the keys
     * onCreate reads. onCreateView dereferences both dish and meal_type, so the fragment has to be
     * created through this method with non-null values.
     */
    public static PartyMeal newInstance(Sub_Category param1,String param2,String param3) {
        PartyMeal fragment = new PartyMeal();
        Bundle args = new Bundle();
        args.putSerializable(DESCRIBABLE_KEY, param1);
        args.putString(PARENT_NAME,param2);
        args.putString("Meal_type",param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their current values; dish, being static, may then
        // still hold a dish set by another instance.
        if (getArguments() != null) {
            dish = (Sub_Category) getArguments().getSerializable(DESCRIBABLE_KEY);
            parent_name = getArguments().getString(PARENT_NAME);
            // Read with the literal key Meal_type, which has to match the string newInstance
            // writes, since no constant ties the two together.
            meal_type = getArguments().getString("Meal_type");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init must come first: it sets activity, context and every view that the following calls
        // use, and setUp_Toolbar needs activity for setSupportActionBar.
        view = inflater.inflate(R.layout.fragment_party_meal, container, false);
        init();
        Log.d("Fragmentt", "Partymeal");
        setUp_Toolbar();
        // lang has to be known before set_back runs and before any header can be tapped, as both
        // branch on it.
        lang = SharedPrefManager.getInstance(activity).getLang();
        set_back();
        set_sub_cat_data();
        // Offline, the dish's own image becomes the only photo, so the pager still gets one page
        // instead of none.
        if (connectionDetection.isConnected()) {
            Data_Manger.getPhtos(this, context, dish.getSub_category_id());
        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            default_photos();
        }

        // meal_type picks the slot source. For slider and Big_Double, the headers for slots 3 and
        // 4 are hidden and slots 1 and 2 use the dish's slider list; otherwise the slots use the
        // dish's summer meals. Whichever list is not chosen keeps the empty list made in init.
        if (!meal_type.equals("slider") && !meal_type.equals("Big_Double")) {
            summer_meals = dish.getSummer_meals();

        } else {
            option3_rel.setVisibility(View.GONE);
            option4_rel.setVisibility(View.GONE);
            sliders = dish.getArena_slider();

        }
        // Comments are only requested when online, so reviews stays empty until get_Comments
        // answers.
        if (connectionDetection.isConnected())
        {
            Data_Manger.getComments(this, dish.getSub_category_id());
        }
        // quantity is a local view captured by both listeners, so the count itself lives only in
        // quantity_result; e.g. starting from 1, plus, plus, minus shows 2.
        TextView quantity = view.findViewById(R.id.quantity);
        ImageView plus = view.findViewById(R.id.plus);
        ImageView minus = view.findViewById(R.id.minus);
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity_result = quantity_result + 1;
                quantity.setText(String.valueOf(quantity_result));
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the tap is ignored, so the quantity can never reach zero.
                if (quantity_result > 1) {
                    quantity_result = quantity_result - 1;
                    quantity.setText(String.valueOf(quantity_result));
                }
            }
        });
        Button addtocart = view.findViewById(R.id.addtocart);
        addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signed-in users go through check_user, which confirms the account on the server
                // before addtocart validates the choices; signed-out users only get a message and
                // nothing is sent.
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    check_user();
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.signinfirst), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Additions, removals and prices are each requested behind their own connectivity check,
        // so being offline shows one network toast for each of them plus the one from the photo
        // request.
        if (connectionDetection.isConnected()) {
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
        // keeps the parent from intercepting touches while the note area is being dragged
        note.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // requestDisallowInterceptTouchEvent(true) is sent for every touch event on the
                // note field, so a scrolling parent cannot take over the drag; ACTION_UP hands
                // control back. Returning false leaves the touch to the field itself, so typing
                // and cursor placement still work.
                if (v.getId() == R.id.note) {

                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        // Opens Add_Rate with the client's own review under the key rate, replacing the shared
        // container and adding the step to the back stack. myReview is only set when get_Comments
        // found a review of this client, and only then does it show the edit row.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Deletion asks first: a full-screen confirmation popup is kept in the static
        // Get_Address.popupWindow; tapping its outer area or cancel dismisses it, and ok dismisses
        // it before deleteComment runs. Offline, only a toast is shown.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectionDetection.isConnected()) {

                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View customView = inflater.inflate(R.layout.dialoge_alert, null);
                    // Focusable popup covering the whole screen. It is held in another class's
                    // static field, so any other code that assigns that field replaces this
                    // reference.
                    Get_Address.popupWindow = new PopupWindow(
                            customView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            true
                    );
                    RelativeLayout rel = customView.findViewById(R.id.out);
                    rel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Get_Address.popupWindow.dismiss();
                        }
                    });
                    Button cancel = customView.findViewById(R.id.no);
                    Button ok = customView.findViewById(R.id.yes);
                    final TextView text = customView.findViewById(R.id.text);
                    text.setText(activity.getResources().getString(R.string.deletecomment));
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Get_Address.popupWindow.dismiss();
                        }
                    });

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Get_Address.popupWindow.dismiss();
                            deleteComment();
                        }
                    });

                    // The tapped view only supplies the window to attach to; Gravity.CENTER with
                    // zero offsets places the popup in the middle of the screen.
                    Get_Address.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                }
            }
        });





        // Opens the full review list only when reviews has entries; before get_Comments answers,
        // or when there are none, the tap does nothing. The same list is also stored in this
        // fragment's own arguments bundle before the Reviews screen replaces the container.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviews.size() > 0) {

                    Fragment fragment = new Reviews();
                    Bundle arg = new Bundle();
                    arg.putParcelableArrayList("reviews", reviews);
                    getArguments().putParcelableArrayList("reviews", reviews);
                    fragment.setArguments(arg);
                    fragmentManager.beginTransaction()
                            .replace(R.id.container, fragment)
                            .addToBackStack("xyz")
                            .commit();
                }
            }
        });
        // The toolbar comment button opens Add_Rate for a new review of this dish, passing the
        // dish itself under the key dish; signed-out users get a message instead.
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    Fragment fragment = new Add_Rate();
                    Bundle arg = new Bundle();
                    arg.putSerializable("dish", dish);
                    fragment.setArguments(arg);
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, fragment)
                            .addToBackStack("xyz")
                            .commit();
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.toaddcomm), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Potato and drink choices are requested without a connectivity check. Until
        // get_Meal_additiona answers, potatos and drinks are the empty lists from their
        // declarations, so opening those sections shows no rows.
        Data_Manger.get_Meal_additions(this, context);

        // Type 1 marks a meal with two potato and two drink slots; other types hide those sections
        // and their separators, and addtocart demands sandwiches and sides only for type 1.
        if (dish.getType().equals("1")) {
            potato_rel.setVisibility(View.VISIBLE);
            drink_rel.setVisibility(View.VISIBLE);
            potato_rel1.setVisibility(View.VISIBLE);
            drink_rel1.setVisibility(View.VISIBLE);
            sep3.setVisibility(View.VISIBLE);
            sep2.setVisibility(View.VISIBLE);
        } else {
            potato_rel.setVisibility(View.GONE);
            potato_rel1.setVisibility(View.GONE);
            drink_rel.setVisibility(View.GONE);
            drink_rel1.setVisibility(View.GONE);
            sep2.setVisibility(View.GONE);
            sep3.setVisibility(View.GONE);
        }

        // Header for potato slot 1. If its list is open, it closes and only its own arrow returns
        // to closed; otherwise its arrow turns open, every other arrow is reset to closed, the
        // shared potatos list is re-ticked for potato_id, a fresh adapter tagged 1 is attached and
        // the other lists and the note area are hidden.
        potato_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView_potatos.getVisibility() == View.VISIBLE) {
                    recyclerView_potatos.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back1.setRotation(0);
                    }else{
                        back1.setRotation(180);

                    }
                } else
                {
                    if (lang.equals("ar"))
                    {
                        back1.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);

                    }else{
                        back1.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }
                    // potatos is shared by both potato slots, so the tick flags are rewritten on
                    // every open to show only this slot's choice. Example: ids A, B and C with
                    // potato_id B give ticks 0, 1, 0; an empty potato_id clears all three.
                    for (int i = 0; i < potatos.size(); i++) {
                        if (!potato_id.equals("")) {
                            if (potatos.get(i).getPotato_id().equals(potato_id)) {
                                potatos.get(i).setCheck(1);
                            } else {
                                potatos.get(i).setCheck(0);
                            }
                        } else {
                            potatos.get(i).setCheck(0);
                        }
                    }
                    // A new adapter on each open picks up the fresh tick flags; the tag 1 matches
                    // the value get_potato treats as the first slot.
                    Potatos_Adapter potatos_adapter = new Potatos_Adapter(context, potatos, PartyMeal.this,"1");
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    recyclerView_potatos.setLayoutManager(linearLayoutManager);
                    recyclerView_potatos.setItemAnimator(new DefaultItemAnimator());
                    recyclerView_potatos.setAdapter(potatos_adapter);
                    recyclerView_potatos.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });

        // Same toggle as potato slot 1, but for slot 2: it uses potato_id1, arrow back15,
        // recyclerView_potatos1 and the adapter tag 2, which get_potato maps to potato_id1.
        potato_rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView_potatos1.getVisibility() == View.VISIBLE) {
                    recyclerView_potatos1.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back15.setRotation(0);
                    }else {
                        back15.setRotation(180);
                    }

                } else
                {
                    if (lang.equals("ar")) {
                        back15.setRotation(-90);
                        back1.setRotation(0);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back15.setRotation(90);
                        back1.setRotation(180);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back16.setRotation(180);
                    }
                    // Re-ticking from potato_id1 undoes whatever the slot 1 list left in the
                    // shared flags, e.g. slot 1 chose A and slot 2 chose C, so this list shows 0,
                    // 0, 1.
                    for (int i = 0; i < potatos.size(); i++) {
                        if (!potato_id1.equals("")) {
                            if (potatos.get(i).getPotato_id().equals(potato_id1)) {
                                potatos.get(i).setCheck(1);
                            } else {
                                potatos.get(i).setCheck(0);
                            }
                        } else {
                            potatos.get(i).setCheck(0);
                        }
                    }
                    Potatos_Adapter potatos_adapter = new Potatos_Adapter(context, potatos, PartyMeal.this,"2");
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    recyclerView_potatos1.setLayoutManager(linearLayoutManager);
                    recyclerView_potatos1.setItemAnimator(new DefaultItemAnimator());
                    recyclerView_potatos1.setAdapter(potatos_adapter);
                    recyclerView_potatos1.setVisibility(View.VISIBLE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });

        // Header for sandwich slot 1 with arrow back7. Opening it ticks the row whose id equals
        // sandwich_1 and attaches a fresh adapter with slot number 1, taking either the summer
        // meal list or the slider list depending on meal_type, then hides the other lists.
        option1_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option1.getVisibility() == View.VISIBLE) {
                    recycler_option1.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back7.setRotation(0);
                    }else{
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
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back7.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                    recycler_option1.setVisibility(View.VISIBLE);

                    // Same test as in onCreateView, so the list read here is the one that was
                    // filled there from the dish.
                    if (!meal_type.equals("slider") && !meal_type.equals("Big_Double")) {
                        for (int i = 0; i < summer_meals.size(); i++) {
                            if (!sandwich_1.equals("")) {
                                if (summer_meals.get(i).getSummer_meal_id().equals(sandwich_1)) {
                                    summer_meals.get(i).setCheck(1);
                                } else {
                                    summer_meals.get(i).setCheck(0);
                                }
                            } else {
                                summer_meals.get(i).setCheck(0);
                            }
                        }


                        // Slot number 1 matches the type that getOption_Sandwich stores in
                        // sandwich_1.
                        Meals_Sandwitches_Adapter adpter = new Meals_Sandwitches_Adapter(context, summer_meals, PartyMeal.this, 1);
                        recycler_option1.setAdapter(adpter);
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        recycler_option1.setLayoutManager(manager);
                    } else {
                        // Slider mode: the tick loop compares slider ids with sandwich_1, using
                        // the same empty-means-none rule as the summer meal loop.
                        for (int i = 0; i < sliders.size(); i++) {
                            if (!sandwich_1.equals("")) {
                                if (sliders.get(i).getArena_slider_id().equals(sandwich_1)) {
                                    sliders.get(i).setCheck(1);
                                } else {
                                    sliders.get(i).setCheck(0);
                                }
                            } else {
                                sliders.get(i).setCheck(0);
                            }
                        }


                        // Slot number 1 matches the first branch of get_slider_Option, which
                        // writes sandwich_1.
                        Arena_Slider_Adpter adpter = new Arena_Slider_Adpter(context, sliders, PartyMeal.this, 1);
                        recycler_option1.setAdapter(adpter);
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        recycler_option1.setLayoutManager(manager);
                    }
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });


        // Header for sandwich slot 2 with arrow back8; it works like slot 1 but reads sandwich_2
        // and passes slot number 2, which both getOption_Sandwich and get_slider_Option handle.
        option2_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option2.getVisibility() == View.VISIBLE) {
                    recycler_option2.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back8.setRotation(0);
                    }else{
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
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back8.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                    recycler_option2.setVisibility(View.VISIBLE);


                    if (!meal_type.equals("slider") && !meal_type.equals("Big_Double")) {
                        for (int i = 0; i < summer_meals.size(); i++) {
                            if (!sandwich_2.equals("")) {
                                if (summer_meals.get(i).getSummer_meal_id().equals(sandwich_2)) {
                                    summer_meals.get(i).setCheck(1);
                                } else {
                                    summer_meals.get(i).setCheck(0);
                                }
                            } else {
                                summer_meals.get(i).setCheck(0);
                            }
                        }


                        Meals_Sandwitches_Adapter adpter = new Meals_Sandwitches_Adapter(context, summer_meals, PartyMeal.this, 2);
                        recycler_option2.setAdapter(adpter);
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        recycler_option2.setLayoutManager(manager);
                    } else {
                        for (int i = 0; i < sliders.size(); i++) {
                            if (!sandwich_2.equals("")) {
                                if (sliders.get(i).getArena_slider_id().equals(sandwich_2)) {
                                    sliders.get(i).setCheck(1);
                                } else {
                                    sliders.get(i).setCheck(0);
                                }
                            } else {
                                sliders.get(i).setCheck(0);
                            }
                        }


                        Arena_Slider_Adpter adpter = new Arena_Slider_Adpter(context, sliders, PartyMeal.this, 2);
                        recycler_option2.setAdapter(adpter);
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        recycler_option2.setLayoutManager(manager);
                    }
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });

        // Header for slot 3 with arrow back9. It only reads summer_meals, since slider mode hides
        // this header in onCreateView.
        option3_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option3.getVisibility() == View.VISIBLE) {
                    recycler_option3.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back9.setRotation(0);
                    }else{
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
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back9.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                    recycler_option3.setVisibility(View.VISIBLE);

                    // All eight slots share the summer meal objects, so each open rewrites every
                    // check flag; e.g. with sandwich_1 = 5 and sandwich_3 = 8, opening slot 3
                    // ticks only row 8 even though slot 1 chose 5.
                    for (int i = 0; i < summer_meals.size(); i++) {
                        if (!sandwich_3.equals("")) {
                            if (summer_meals.get(i).getSummer_meal_id().equals(sandwich_3)) {
                                summer_meals.get(i).setCheck(1);
                            } else {
                                summer_meals.get(i).setCheck(0);
                            }
                        } else {
                            summer_meals.get(i).setCheck(0);
                        }
                    }


                    Meals_Sandwitches_Adapter adpter = new Meals_Sandwitches_Adapter(context, summer_meals, PartyMeal.this, 3);
                    recycler_option3.setAdapter(adpter);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    recycler_option3.setLayoutManager(manager);

                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });
        // Header for slot 4 with arrow back10; it is also hidden in slider mode and otherwise
        // works like slot 3 with sandwich_4 and slot number 4.
        option4_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option4.getVisibility() == View.VISIBLE) {
                    recycler_option4.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back10.setRotation(0);
                    }else{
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
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back10.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back9.setRotation(180);
                        back8.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                    recycler_option4.setVisibility(View.VISIBLE);

                    for (int i = 0; i < summer_meals.size(); i++) {
                        if (!sandwich_4.equals("")) {

                            if (summer_meals.get(i).getSummer_meal_id().equals(sandwich_4)) {
                                summer_meals.get(i).setCheck(1);
                            } else {
                                summer_meals.get(i).setCheck(0);
                            }
                        } else {
                            summer_meals.get(i).setCheck(0);
                        }
                    }

                    Meals_Sandwitches_Adapter adpter = new Meals_Sandwitches_Adapter(context, summer_meals, PartyMeal.this, 4);
                    recycler_option4.setAdapter(adpter);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    recycler_option4.setLayoutManager(manager);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });

        // Header for slot 5 with arrow back11; it reads sandwich_5, re-ticks the shared summer
        // meals and passes slot number 5.
        option5_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option5.getVisibility() == View.VISIBLE) {
                    recycler_option5.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back11.setRotation(0);
                    }else{
                        back11.setRotation(180);

                    }
                } else {
                    if (lang.equals("ar")) {
                        back11.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back9.setRotation(0);
                        back8.setRotation(0);
                        back10.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back11.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back9.setRotation(180);
                        back8.setRotation(180);
                        back10.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                    recycler_option5.setVisibility(View.VISIBLE);

                    for (int i = 0; i < summer_meals.size(); i++) {
                        if (!sandwich_5.equals("")) {

                            if (summer_meals.get(i).getSummer_meal_id().equals(sandwich_5)) {
                                summer_meals.get(i).setCheck(1);
                            } else {
                                summer_meals.get(i).setCheck(0);
                            }
                        } else {
                            summer_meals.get(i).setCheck(0);
                        }
                    }


                    Meals_Sandwitches_Adapter adpter = new Meals_Sandwitches_Adapter(context, summer_meals, PartyMeal.this, 5);
                    recycler_option5.setAdapter(adpter);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    recycler_option5.setLayoutManager(manager);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });

        // Header for slot 6 with arrow back12, reading sandwich_6 and passing slot number 6.
        option6_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option6.getVisibility() == View.VISIBLE) {
                    recycler_option6.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back12.setRotation(0);
                    }else{
                        back12.setRotation(180);

                    }
                } else {
                    if (lang.equals("ar")) {
                        back12.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back9.setRotation(0);
                        back8.setRotation(0);
                        back10.setRotation(0);
                        back11.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back12.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back9.setRotation(180);
                        back8.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                    recycler_option6.setVisibility(View.VISIBLE);

                    for (int i = 0; i < summer_meals.size(); i++)
                    {
                        if (!sandwich_6.equals("")) {

                            if (summer_meals.get(i).getSummer_meal_id().equals(sandwich_6)) {
                                summer_meals.get(i).setCheck(1);
                            } else {
                                summer_meals.get(i).setCheck(0);
                            }
                        } else {
                            summer_meals.get(i).setCheck(0);
                        }
                    }


                    Meals_Sandwitches_Adapter adpter = new Meals_Sandwitches_Adapter(context, summer_meals, PartyMeal.this, 6);
                    recycler_option6.setAdapter(adpter);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    recycler_option6.setLayoutManager(manager);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });


        // Header for slot 7 with arrow back13, reading sandwich_7 and passing slot number 7.
        option7_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option7.getVisibility() == View.VISIBLE) {
                    recycler_option7.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back13.setRotation(0);
                    }else{
                        back13.setRotation(180);

                    }
                } else {
                    if (lang.equals("ar")) {
                        back13.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back9.setRotation(0);
                        back8.setRotation(0);
                        back10.setRotation(0);
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back13.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back9.setRotation(180);
                        back8.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                    recycler_option7.setVisibility(View.VISIBLE);
                    for (int i = 0; i < summer_meals.size(); i++)
                    {
                        if (!sandwich_7.equals("")) {

                            if (summer_meals.get(i).getSummer_meal_id().equals(sandwich_7)) {
                                summer_meals.get(i).setCheck(1);
                            } else {
                                summer_meals.get(i).setCheck(0);
                            }
                        } else {
                            summer_meals.get(i).setCheck(0);
                        }
                    }


                    Meals_Sandwitches_Adapter adpter = new Meals_Sandwitches_Adapter(context, summer_meals, PartyMeal.this, 7);
                    recycler_option7.setAdapter(adpter);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    recycler_option7.setLayoutManager(manager);

                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });


        // Header for slot 8 with arrow back14, reading sandwich_8 and passing slot number 8.
        option8_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_option8.getVisibility() == View.VISIBLE) {
                    recycler_option8.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back14.setRotation(0);
                    }else {
                        back14.setRotation(180);

                    }
                } else {
                    if (lang.equals("ar")) {
                        back14.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back9.setRotation(0);
                        back8.setRotation(0);
                        back10.setRotation(0);
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back14.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back9.setRotation(180);
                        back8.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                    recycler_option8.setVisibility(View.VISIBLE);

                    for (int i = 0; i < summer_meals.size(); i++)
                    {
                        if (!sandwich_8.equals("")) {

                            if (summer_meals.get(i).getSummer_meal_id().equals(sandwich_8)) {
                                summer_meals.get(i).setCheck(1);
                            } else {
                                summer_meals.get(i).setCheck(0);
                            }
                        } else {
                            summer_meals.get(i).setCheck(0);
                        }
                    }


                    Meals_Sandwitches_Adapter adpter = new Meals_Sandwitches_Adapter(context, summer_meals, PartyMeal.this, 8);
                    recycler_option8.setAdapter(adpter);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    recycler_option8.setLayoutManager(manager);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                }
            }
        });

        // Header for drink slot 1 with arrow back2. Before showing the list it re-ticks the shared
        // drinks list for drink_id, because drink slot 2 ticks the same objects, and attaches a
        // new adapter tagged 1, the value get_drink maps to drink_id.
        drink_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView_drinks.getVisibility() == View.VISIBLE) {
                    recyclerView_drinks.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back2.setRotation(0);
                    }else{
                        back2.setRotation(180);

                    }
                } else {

                    // Example: drinks X and Y with drink_id Y give ticks 0, 1; an empty drink_id
                    // clears both.
                    for (int i = 0; i < drinks.size(); i++) {
                        if (!drink_id.equals("")) {
                            if (drinks.get(i).getDrink_id().equals(drink_id)) {
                                drinks.get(i).setCheck(1);
                            } else {
                                drinks.get(i).setCheck(0);
                            }
                        } else {
                            drinks.get(i).setCheck(0);
                        }
                    }


                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    Drink_adapter drinks_adapter = new Drink_adapter(context, drinks, PartyMeal.this,"1");
                    recyclerView_drinks.setLayoutManager(linearLayoutManager);
                    recyclerView_drinks.setItemAnimator(new DefaultItemAnimator());
                    recyclerView_drinks.setAdapter(drinks_adapter);
                    recyclerView_drinks.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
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
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back2.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back1.setRotation(180);
                        back3.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }
                }

            }

        });

        // Header for drink slot 2 with arrow back16; same steps as slot 1, using drink_id1,
        // recyclerView_drinks1 and the tag 2.
        drink_rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView_drinks1.getVisibility() == View.VISIBLE) {
                    recyclerView_drinks1.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back16.setRotation(0);
                    }else {
                        back16.setRotation(180);

                    }

                } else {

                    for (int i = 0; i < drinks.size(); i++) {
                        if (!drink_id1.equals("")) {
                            if (drinks.get(i).getDrink_id().equals(drink_id1)) {
                                drinks.get(i).setCheck(1);
                            } else {
                                drinks.get(i).setCheck(0);
                            }
                        } else {
                            drinks.get(i).setCheck(0);
                        }
                    }

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    Drink_adapter drinks_adapter = new Drink_adapter(context, drinks, PartyMeal.this,"2");
                    recyclerView_drinks1.setLayoutManager(linearLayoutManager);
                    recyclerView_drinks1.setItemAnimator(new DefaultItemAnimator());
                    recyclerView_drinks1.setAdapter(drinks_adapter);
                    recyclerView_drinks1.setVisibility(View.VISIBLE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back16.setRotation(-90);
                        back2.setRotation(0);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back5.setRotation(0);
                        back1.setRotation(0);
                        back7.setRotation(0);
                        back8.setRotation(0);
                        back9.setRotation(0);
                        back10.setRotation(0);
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                    }else{
                        back16.setRotation(90);
                        back2.setRotation(180);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back1.setRotation(180);
                        back3.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                    }
                }

            }

        });

        // Additions header with arrow back3. Unlike the single-choice lists it attaches no new
        // adapter here; the list keeps the adapter set once in get_Additions.
        additions_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (recyclerView_additions.getVisibility() == View.VISIBLE) {
                    recyclerView_additions.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back3.setRotation(0);
                    }else{
                        back3.setRotation(180);

                    }
                } else {
                    recyclerView_additions.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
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
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back3.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                }
            }
        });
        // Removals header with arrow back4; like additions, it only toggles the list and keeps the
        // adapter set in get_Removes.
        removes_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView_removes.getVisibility() == View.VISIBLE) {
                    recyclerView_removes.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back4.setRotation(0);
                    }else{
                        back4.setRotation(180);

                    }
                } else {
                    recyclerView_removes.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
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
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back4.setRotation(90);
                        back5.setRotation(180);
                        back3.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                }
            }
        });
        // Note header with arrow back5; it toggles note_rel1, the container around the note field,
        // instead of a list. The note text is only read when addTo_Cart builds the request.
        note_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (note_rel1.getVisibility() == View.VISIBLE) {
                    note_rel1.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back5.setRotation(0);
                    }else{
                        back5.setRotation(180);
                    }
                } else {
                    note_rel1.setVisibility(View.VISIBLE);
                    recycler_option1.setVisibility(View.GONE);
                    recycler_option2.setVisibility(View.GONE);
                    recycler_option3.setVisibility(View.GONE);
                    recycler_option4.setVisibility(View.GONE);
                    recycler_option5.setVisibility(View.GONE);
                    recycler_option6.setVisibility(View.GONE);
                    recycler_option7.setVisibility(View.GONE);
                    recycler_option8.setVisibility(View.GONE);
                    recyclerView_potatos.setVisibility(View.GONE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_potatos1.setVisibility(View.GONE);
                    recyclerView_drinks1.setVisibility(View.GONE);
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
                        back11.setRotation(0);
                        back12.setRotation(0);
                        back13.setRotation(0);
                        back14.setRotation(0);
                        back15.setRotation(0);
                        back16.setRotation(0);
                    }else{
                        back5.setRotation(90);
                        back4.setRotation(180);
                        back3.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);
                        back7.setRotation(180);
                        back8.setRotation(180);
                        back9.setRotation(180);
                        back10.setRotation(180);
                        back11.setRotation(180);
                        back12.setRotation(180);
                        back13.setRotation(180);
                        back14.setRotation(180);
                        back15.setRotation(180);
                        back16.setRotation(180);
                    }

                }
            }
        });
        return view;
    }


    /**
     * Runs after a successful add, when the stored cart count is above zero: the toolbar switches
     * to the title and cart views of the yes group, repeating the first branch of setUp_Toolbar,
     * and the cart click is bound to MyCart again.
     */
    private void update_toolbar() {
        title = toolbar.getRootView().findViewById(R.id.toolbar_title);
        cart = toolbar.getRootView().findViewById(R.id.cart);
        no.setVisibility(View.INVISIBLE);
        yes.setVisibility(View.VISIBLE);
        // The count is read after add_Cart has raised it, so it already includes the item just
        // added.
        num.setText(String.valueOf(SharedPrefManager.getInstance(context).get_Cart()));
        title.setTypeface(typeface);
        title.setText(parent_name);

        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCart fragment = new MyCart();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack("xyz")
                        .commit();
            }
        });
    }

    /**
     * Fallback when no server photos are available: the dish's own image is appended as a link,
     * the pager is rebuilt and the dot tabs are hidden for a single page. photos, vpPager,
     * tabLayout and frag_manger must already be set by init.
     */
    public static void default_photos()
    {
        photos.add(dish.getSub_category_image_name());

        setupViewPager(vpPager);
        tabLayout.setupWithViewPager(vpPager);
        // Dots only help with two or more pages, so one photo or none hides them; INVISIBLE keeps
        // their space in the layout.
        if (photos.size() <= 1)
        {
            tabLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a new adapter with one Dish_photos page per link, each receiving its link under
     * image_link and an empty tab title. With an empty photos list the pager gets an adapter with
     * no pages.
     */
    public static void setupViewPager(ViewPager viewPager)
    {
        meat_chick_tab_adapter = new Meat_Chick_Tab_Adapter(frag_manger);
        for (int i = 0; i < photos.size(); i++)
        {
            Dish_photos fragment_dish_photo = new Dish_photos();
            Bundle bundle = new Bundle();
            bundle.putString("image_link", photos.get(i));
            fragment_dish_photo.setArguments(bundle);
            meat_chick_tab_adapter.addFrag(fragment_dish_photo, "");
        }
        // The caller passes vpPager, whose tabs are then bound by setupWithViewPager, so the
        // adapter must be attached before that call.
        viewPager.setAdapter(meat_chick_tab_adapter);
    }

    @Override
    public void get_add(Additions_Model.Addition addition, int check) {
        // check 1 means the addition was ticked. Any other value means it was unticked.
        if (check == 1) {
            // Ticking appends to the end, so the joined strings built below follow tick order.
            chosen.add(addition);
        } else {
            // Unticking matches by addition id rather than by object, and the loop scans the whole
            // list.
            for (int i = 0; i < chosen.size(); i++) {
                if (chosen.get(i).getAddition_id().equals(addition.getAddition_id())) {
                    chosen.remove(i);
                }
            }
        }

        // The first entry starts both strings and later entries are appended after commas.
        // Example: chosen holding id 3 Cheese then id 7 Bacon gives addition_id 3,7 and the label
        // Cheese,Bacon; an empty list gives two empty strings.
        if (chosen.size() > 0) {
            addition_id = chosen.get(0).getAddition_id();
            addition_name = chosen.get(0).getAddition_name();
        }else{
            addition_id = "";
            addition_name="";
        }
        if (chosen.size() > 1) {
            for (int j = 1; j < chosen.size(); j++) {
                addition_id = addition_id + "," + chosen.get(j).getAddition_id();
                addition_name = addition_name + "," + chosen.get(j).getAddition_name();
            }
        }
        // The additions label shows the joined names, built from the same list as the ids that
        // addTo_Cart sends.
        this.addition.setText(addition_name);
    }


    @Override
    public void get_without(Remove_Response.Removes removes, int check) {
        // check 1 adds the removal. Any other value drops the entries with the same
        // remove_id.
        if (check == 1) {

            // The parameter is also called removes and shadows the field, so the this prefix is
            // what makes these lines use the chosen-removals list.
            this.removes.add(removes);

        } else {
            for (int i = 0; i < this.removes.size(); i++) {

                if (this.removes.get(i).getRemove_id().equals(removes.getRemove_id())) {

                    this.removes.remove(i);

                }
            }
        }

        // Same joining as get_add: e.g. removals 2 Onion then 5 Pickles give without_id 2,5 and
        // the label Onion,Pickles; none gives empty strings.
        if (this.removes.size() > 0) {
            without_id = this.removes.get(0).getRemove_id();
            remove_title = this.removes.get(0).getRemove_title();
        }else{
            without_id = "";
            remove_title="";
        }

        if (this.removes.size() > 1) {
            for (int j = 1; j < this.removes.size(); j++) {
                without_id = without_id + "," + this.removes.get(j).getRemove_id();
                remove_title = remove_title + "," + this.removes.get(j).getRemove_title();
            }
        }
        // The removals label shows the joined titles of the ticked removals.
        remove.setText(remove_title);
    }

    /**
     * Last check before the request. Type 1 meals need all eight sandwich slots and all four side
     * slots filled, otherwise a message names the missing part; other types go straight to the
     * connectivity check. Sign-in is checked again here as well as by the button.
     */
    private void addtocart() {

        if (SharedPrefManager.getInstance(context).isLoggedIn()) {
            if (dish.getType().equals("1")) {
                // The eight sandwich slots are tested before the sides, so when both are
                // incomplete the sandwich message is the one shown.
                if (!sandwich_1.equals("")&&!sandwich_2.equals("")&&!sandwich_3.equals("")&&!sandwich_4.equals("")&&!sandwich_5.equals("")&&!sandwich_6.equals("")&&!sandwich_7.equals("")&&!sandwich_8.equals("")) {
                    // Both potato slots and both drink slots must hold an id.
                    if (!drink_id.equals("") && !potato_id.equals("")&&!drink_id1.equals("") && !potato_id1.equals("")) {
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

            } else {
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
     * Asks the server whether the signed-in client still exists. success 1 with exist 0 signs the
     * user out and restarts MainActivity on a fresh task; success 1 with any other exist value
     * continues to addtocart. A null body or another success value ends without a message and
     * nothing is added.
     */
    private void check_user() {
        Api_Service api = Config.getClient().create(Api_Service.class);
        Call<Check_client> check = api.check_client(SharedPrefManager.getInstance(context).getUser().getClient_id());
        check.enqueue(new Callback<Check_client>() {
            @Override
            public void onResponse(Call<Check_client> call, Response<Check_client> response) {
                Check_client check_client = response.body();
                if (check_client != null) {
                    if (check_client.getSuccess() == 1) {
                        // Only the first product entry is read, so the response must carry at
                        // least one.
                        if (check_client.getProduct().get(0).getExist() == 0) {
                            SharedPrefManager.getInstance(context).logout();
                            Intent intent = new Intent(context, MainActivity.class);
                            // NEW_TASK with CLEAR_TASK clears the existing task before
                            // MainActivity starts, so back cannot return to the signed-in screens;
                            // NO_ANIMATION skips the transition.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(intent);
                        } else {
                            addtocart();
                        }
                    }
                }
            }

            // On a network failure the networkerror message is shown and nothing is added to the
            // cart.
            @Override
            public void onFailure(Call<Check_client> call, Throwable t) {
                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on every onCreateView. It binds every view from the fresh layout and replaces photos,
     * summer_meals, sliders, additions, removes_list, chosen and removes with new empty lists,
     * while the id strings such as sandwich_1 or potato_id are plain fields and keep their values
     * when the view is rebuilt.
     */
    private void init()
    {
        context = getContext();
        summer_meals = new ArrayList<>();
        sliders = new ArrayList<>();
        activity = (AppCompatActivity) getActivity();
        scrollView = view.findViewById(R.id.dish_frg);
        // Child manager, so the photo page fragments live inside this fragment.
        frag_manger = getChildFragmentManager();
        progressBar = view.findViewById(R.id.progressBar);
        vpPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tabDots);
        connectionDetection = new ConnectionDetection(context);
        photos = new ArrayList<>();
        name = view.findViewById(R.id.name);
        price = view.findViewById(R.id.price);
        name.setTypeface(typeface);
        desc = view.findViewById(R.id.desc);
        desc.setTypeface(typeface);
        ratingBar = view.findViewById(R.id.rating);
        recyclerView_potatos = view.findViewById(R.id.recycler_potatos);
        recyclerView_drinks = view.findViewById(R.id.recycler_drinks);
        recyclerView_potatos1 = view.findViewById(R.id.recycler_potatos1);
        recyclerView_drinks1 = view.findViewById(R.id.recycler_drinks1);
        potato_txt = view.findViewById(R.id.potato_txt);
        potato_txt1 = view.findViewById(R.id.potato_txt1);
        optional = view.findViewById(R.id.optional);
        optional1 = view.findViewById(R.id.optional1);
        optional3 = view.findViewById(R.id.optional3);
        back1 = view.findViewById(R.id.back1);
        back11 = view.findViewById(R.id.back11);
        back12 = view.findViewById(R.id.back12);
        back13 = view.findViewById(R.id.back13);
        back14 = view.findViewById(R.id.back14);
        potato_rel = view.findViewById(R.id.potato_rel);
        potato_rel1 = view.findViewById(R.id.potato_rel1);
        potato_txt.setTypeface(typeface);
        potato_txt1.setTypeface(typeface);
        optional.setTypeface(typeface);
        optional1.setTypeface(typeface);
        optional3.setTypeface(typeface);

        drink_txt = view.findViewById(R.id.drink_txt);
        drink_txt1 = view.findViewById(R.id.drink_txt1);
        optional2 = view.findViewById(R.id.optional2);
        drink_txt.setTypeface(typeface);
        drink_txt1.setTypeface(typeface);
        optional2.setTypeface(typeface);

        back2 = view.findViewById(R.id.back2);

        drink_rel = view.findViewById(R.id.drink_rel);
        drink_rel1 = view.findViewById(R.id.drink_rel1);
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
        option5_rel = view.findViewById(R.id.option5_rel);
        option6_rel = view.findViewById(R.id.option6_rel);
        option7_rel = view.findViewById(R.id.option7_rel);
        option8_rel = view.findViewById(R.id.option8_rel);

        back7 = view.findViewById(R.id.back7);
        back8 = view.findViewById(R.id.back8);
        back9 = view.findViewById(R.id.back9);
        back10 = view.findViewById(R.id.back10);
        back15 = view.findViewById(R.id.back15);
        back16 = view.findViewById(R.id.back16);

        option1 = view.findViewById(R.id.option1);
        option2 = view.findViewById(R.id.option2);
        option3 = view.findViewById(R.id.option3);
        option4 = view.findViewById(R.id.option4);
        option5 = view.findViewById(R.id.option5);
        option6 = view.findViewById(R.id.option6);
        option7 = view.findViewById(R.id.option7);
        option8 = view.findViewById(R.id.option8);

        recycler_option1 = view.findViewById(R.id.recycler_option1);
        recycler_option2 = view.findViewById(R.id.recycler_option2);
        recycler_option3 = view.findViewById(R.id.recycler_option3);
        recycler_option4 = view.findViewById(R.id.recycler_option4);
        recycler_option5 = view.findViewById(R.id.recycler_option5);
        recycler_option6 = view.findViewById(R.id.recycler_option6);
        recycler_option7 = view.findViewById(R.id.recycler_option7);
        recycler_option8 = view.findViewById(R.id.recycler_option8);

        sandwith1 = view.findViewById(R.id.sandwith1);
        sandwith2 = view.findViewById(R.id.sandwith2);
        sandwith3 = view.findViewById(R.id.sandwith3);
        sandwith4 = view.findViewById(R.id.sandwith4);
        sandwith5 = view.findViewById(R.id.sandwith5);
        sandwith6 = view.findViewById(R.id.sandwith6);
        sandwith7 = view.findViewById(R.id.sandwith7);
        sandwith8 = view.findViewById(R.id.sandwith8);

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
        sandwith5.setTypeface(typeface);
        sandwith6.setTypeface(typeface);
        sandwith7.setTypeface(typeface);
        sandwith8.setTypeface(typeface);

        username = view.findViewById(R.id.username);
        username.setTypeface(typeface);
        usercomment = view.findViewById(R.id.usercomment);
        usercomment.setTypeface(typeface);
        userrate = view.findViewById(R.id.userrate);

        // Tints the star layers of the review rating bar with a fixed yellow; SRC_ATOP colours
        // only the pixels the stars already draw.
        LayerDrawable stars = (LayerDrawable) userrate.getProgressDrawable();
        stars.setColorFilter(Color.parseColor("#ffc501"), PorterDuff.Mode.SRC_ATOP);

        more = view.findViewById(R.id.more);
        more.setTypeface(typeface);
        editt = view.findViewById(R.id.editt);
        edit = view.findViewById(R.id.edit);
        delete = view.findViewById(R.id.delete);
        quan_txt = view.findViewById(R.id.quantity_txt);
        quan_txt.setTypeface(typeface);

        additions = new ArrayList<>();
        removes_list = new ArrayList<>();
        chosen = new ArrayList<>();
        removes = new ArrayList<>();

        note_rel = view.findViewById(R.id.note_rel);
        note_txt = view.findViewById(R.id.note_txt);
        back5 = view.findViewById(R.id.back5);

        note_rel1 = view.findViewById(R.id.note_rel1);
        note = view.findViewById(R.id.note);

        spicy = view.findViewById(R.id.spicy);
        original = view.findViewById(R.id.orignal);
        spicy_rel = view.findViewById(R.id.spicy_rel);

    }

    /**
     * Binds the shared activity toolbar. With items in the cart, the title and cart views of the
     * yes group are used and the count is shown; otherwise those of the no group. title and cart
     * end up pointing at whichever group is visible, and the cart click opens MyCart on the back
     * stack.
     */
    private void setUp_Toolbar() {
        toolbar = getActivity().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        back = toolbar.findViewById(R.id.back);
        no = toolbar.findViewById(R.id.no_cart);
        yes = toolbar.findViewById(R.id.yes_cart);
        comments = toolbar.findViewById(R.id.comment);
        comments.setVisibility(View.VISIBLE);
        num = toolbar.getRootView().findViewById(R.id.num);
        // fragmentManager is the activity's manager, so the more link and the navigation after an
        // add replace the activity's container.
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
        // trim removes surrounding blanks from the title read in onCreate; parent_name must not be
        // null here.
        title.setText(parent_name.trim());
        back.setVisibility(View.INVISIBLE);
        cart.setVisibility(View.VISIBLE);
        ImageView menu = toolbar.findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The comment button is shared toolbar state that setUp_Toolbar made visible; hiding it
        // here keeps it off the next screen, and it only reappears when onCreateView runs again.
        super.onPause();
        comments.setVisibility(View.GONE);
    }

    @Override
    public void get_potato(Meal_Additions.Potatos_Model potatos_model, String pos) {
        // pos 1 fills the first potato slot and pos 2 the second; any other value is ignored. The
        // list closes right away, so one tap both picks and collapses.
        if(pos.equals("1")) {
            potato_id = potatos_model.getPotato_id();
            optional.setText(potatos_model.getTitle());
            recyclerView_potatos.setVisibility(View.GONE);
        }else if(pos.equals("2")) {
            potato_id1 = potatos_model.getPotato_id();
            optional1.setText(potatos_model.getTitle());
            recyclerView_potatos1.setVisibility(View.GONE);
        }
    }

    @Override
    public void get_drink(Meal_Additions.Drinks_Model drinks_model, String pos) {
        // pos 1 and 2 map to drink_id and drink_id1, and their titles go to optional2 and
        // optional3; any other value is ignored.
        if(pos.equals("1")) {
            drink_id = drinks_model.getDrink_id();
            optional2.setText(drinks_model.getTitle());
            recyclerView_drinks.setVisibility(View.GONE);
        }else if(pos.equals("2")) {
            drink_id1 = drinks_model.getDrink_id();
            optional3.setText(drinks_model.getTitle());
            recyclerView_drinks1.setVisibility(View.GONE);
        }
    }

    @Override
    public void get_Price(ArrayList<Prices_Model.Price> prices) {
        this.prices = prices;
        // Only the first price is used, e.g. a price of 85 shows 85 followed by the currency
        // string; with an empty list the label keeps its layout text and price_id stays unset.
        if(this.prices.size()>0) {

            price.setText(this.prices.get(0).getSub_category_size_price()  + " " + context.getResources().getString(R.string.coin));
            price_id = this.prices.get(0).getSub_category_size_price_id();
        }
    }

    @Override
    public void getOption_Sandwich(Sub_Category.Summer_Meal_Model summer_meal_model, int type)
    {
        // type 1 to 8 selects the slot: the id goes to sandwich_N, the name to optionN, the slot's
        // list closes and its arrow returns to closed. Values outside 1 to 8 change nothing.
        if(type == 1)
        {
            if(lang.equals("ar")){back7.setRotation(0);}else{back7.setRotation(180);}
            sandwich_1 = summer_meal_model.getSummer_meal_id();
            option1.setText(summer_meal_model.getSummer_meal());
            recycler_option1.setVisibility(View.GONE);
        }
        if(type == 2) {
            if(lang.equals("ar")){back8.setRotation(0);}else{back8.setRotation(180);}
            sandwich_2 = summer_meal_model.getSummer_meal_id();
            option2.setText(summer_meal_model.getSummer_meal());
            recycler_option2.setVisibility(View.GONE);
        }
        if(type == 3) {
            if(lang.equals("ar")){back9.setRotation(0);}else{back9.setRotation(180);}
            sandwich_3 = summer_meal_model.getSummer_meal_id();
            option3.setText(summer_meal_model.getSummer_meal());
            recycler_option3.setVisibility(View.GONE);
        }
        if(type == 4) {
            if(lang.equals("ar")){back10.setRotation(0);}else{back10.setRotation(180);}
            sandwich_4 = summer_meal_model.getSummer_meal_id();
            option4.setText(summer_meal_model.getSummer_meal());
            recycler_option4.setVisibility(View.GONE);
        }
        if(type == 5) {
            if(lang.equals("ar")){back11.setRotation(0);}else{back11.setRotation(180);}
            sandwich_5 = summer_meal_model.getSummer_meal_id();
            option5.setText(summer_meal_model.getSummer_meal());
            recycler_option5.setVisibility(View.GONE);
        }
        if(type == 6) {
            if(lang.equals("ar")){back12.setRotation(0);}else{back12.setRotation(180);}
            sandwich_6 = summer_meal_model.getSummer_meal_id();
            option6.setText(summer_meal_model.getSummer_meal());
            recycler_option6.setVisibility(View.GONE);
        }
        if(type == 7) {
            if(lang.equals("ar")){back13.setRotation(0);}else{back13.setRotation(180);}
            sandwich_7 = summer_meal_model.getSummer_meal_id();
            option7.setText(summer_meal_model.getSummer_meal());
            recycler_option7.setVisibility(View.GONE);
        }
        if(type == 8) {
            if(lang.equals("ar")){back14.setRotation(0);}else{back14.setRotation(180);}
            sandwich_8 = summer_meal_model.getSummer_meal_id();
            option8.setText(summer_meal_model.getSummer_meal());
            recycler_option8.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the cart item from the fields filled by the selection callbacks and posts it. Guests
     * are identified by Dish_Fragments.uuid when Dish_Fragments.is_guest is 1, everyone else by
     * their stored client id.
     */
    private void addTo_Cart() {
        final Api_Service apiService = Config.getClient().create(Api_Service.class);
        Log.d("jjjj", addition_id + " " + SharedPrefManager.getInstance(context).getUser().getClient_id());
        CartResponse.CartModel product = new CartResponse.CartModel();
        product.setSub_category_id(dish.getSub_category_id());
        // is_guest is a static field of Dish_Fragments and is sent unchanged as the guest flag
        // below.
        if (Dish_Fragments.is_guest.equals("1")) {
            product.setClient_id(Dish_Fragments.uuid);
        } else {
            product.setClient_id(SharedPrefManager.getInstance(getContext()).getUser().getClient_id());
        }
        product.setIs_guest(Dish_Fragments.is_guest);
        product.setQuantity(String.valueOf(quantity_result));
        product.setAddition_id(addition_id);
        product.setRemove_id(without_id);
        product.setLang(lang);
        product.setNote(note.getText().toString());
        // Both slots are always sent together, e.g. 12 and 15 give 12,15; with nothing chosen, as
        // for dishes that are not type 1, the value is a lone comma.
        product.setPotato_id(potato_id + "," + potato_id1);
        product.setDrink_id(drink_id+","+drink_id1);
        product.setType(dish.getType());
        // spicy_option is empty, 1 or 2, as set by set_sub_cat_data and the spicy buttons.
        product.setSpicy_type(spicy_option);
        product.setSize_id(price_id);

        // Normal meals send all eight slot ids joined, e.g. 4,4,9,9,2,2,7,7; slider mode sends
        // only slots 1 and 2, e.g. 4,9.
        if (!meal_type.equals("slider") && !meal_type.equals("Big_Double")) {
            product.setSummer_meal(sandwich_1+","+sandwich_2+","+sandwich_3+","+sandwich_4+","+sandwich_5+","+sandwich_6+","+sandwich_7+","+sandwich_8);
        }else {
            product.setSummer_meal(sandwich_1+","+sandwich_2);
        }
        Call<Cart_Response2> call = apiService.addTOCart(product);
        call.enqueue(new Callback<Cart_Response2>() {
            @Override
            public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                Cart_Response2 cartResponse = response.body();
                if (cartResponse != null) {
                    // On success the chosen additions and removals are cleared, the local cart
                    // counter is raised, the toolbar is updated, this screen is popped and MyCart
                    // is opened on the back stack.
                    if (cartResponse.getSuccess() == 1) {
                        addition_id = "";
                        chosen.clear();
                        removes.clear();
                        without_id = "";
                        Toast.makeText(context, activity.getResources().getString(R.string.addedtocart), Toast.LENGTH_SHORT).show();
                        SharedPrefManager.getInstance(context).add_Cart();
                        update_toolbar();
                        fragmentManager.popBackStack();
                        MyCart fragment = new MyCart();
                        fragmentManager.beginTransaction()
                                .replace(R.id.container, fragment)
                                .addToBackStack("xyz")
                                .commit();
                    } else {
                        // A refusal from the server shows its own message; a missing body shows
                        // the HTTP status message instead.
                        Toast.makeText(context, cartResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<Cart_Response2> call, Throwable t) {
                // A network failure shows the exception message and leaves all choices in place.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Entries with a null link are skipped. If the server sends no images the dish's own image is
     * used instead; if it sends only null links, photos stays empty and the pager has no pages.
     */
    @Override
    public void get_Photos(ArrayList<Sub_Cat_Images_Model.Images> images) {
        if (images.size() > 0) {
            for (int i = 0; i <images.size(); i++) {
                if(images.get(i).getSub_category_image()!=null) {
                    photos.add(images.get(i).getSub_category_image());
                }
            }
            setupViewPager(vpPager);
            tabLayout.setupWithViewPager(vpPager);
            // One photo or none needs no dots.
            if (photos.size() <= 1) {
                tabLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            default_photos();

        }
    }

    /**
     * Replaces reviews with the server list, then shows the signed-in client's own review with the
     * edit row if there is one, otherwise the first review without it. An empty list shows the
     * no-reviews text and hides the comment, the rating and the more link.
     */
    @Override
    public void get_Comments(ArrayList<Review> reviews) {
        this.reviews = reviews;
        if (this.reviews.size() > 0) {
            for (int i = 0; i < this.reviews.size(); i++) {
                // The first match wins and break stops the scan, so only one review of this client
                // is shown and kept in myReview.
                if (this.reviews.get(i).getClient_id().equals(SharedPrefManager.getInstance(context).getUser().getClient_id())) {
                    myReview=this.reviews.get(i);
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
            // No review by this client: the first review is shown as a preview and the edit row is
            // hidden.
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
            // The name field doubles as the place for the empty-state text.
            username.setVisibility(View.VISIBLE);
            usercomment.setVisibility(View.INVISIBLE);
            userrate.setVisibility(View.INVISIBLE);
            username.setText(context.getResources().getString(R.string.noreviews));
            more.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Branch callback with no use on this screen; the body is empty.
     */
    @Override
    public void get_ID(Branch_Model.Branch branch) {

    }

    @Override
    public void get_Double_Meal(Double_Meal_Model meal) {

    }
    @Override
    public void get_Additions(ArrayList<Additions_Model.Addition> additions) {
        // Builds the additions adapter once, passing this fragment, whose get_add keeps the chosen
        // list and the label.
        this.additions = additions;
        Additions_adpter additions_adpter = new Additions_adpter(context, additions,PartyMeal.this);
        recyclerView_additions.setAdapter(additions_adpter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        recyclerView_additions.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void get_Removes(ArrayList<Remove_Response.Removes> removes_list) {
        this.removes_list = removes_list;

        // Same for removals; the fragment passed in is the one whose get_without collects the
        // ticks.
        Without_adapters without_adapters = new Without_adapters(context, this.removes_list,PartyMeal.this );
        recyclerView_removes.setAdapter(without_adapters);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView_removes.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void get_Meal_additiona(Meal_Additions.Potato_Drinks potato_drinks) {
        // Replaces the empty starting lists with the server's potato and drink lists; the sections
        // pick them up the next time they open, as each open builds a new adapter from these
        // fields.
        this.potatos = potato_drinks.getPotatos();
        this.drinks = potato_drinks.getDrinks();
        get_Meal();
    }

    public void get_Meal() {

    }

    public void deleteComment() {
        // The review is removed from the local list and the screen redrawn before the server
        // answers, so the UI shows the deletion even if the request fails. Its id is kept first,
        // as the redraw may point myReview at another review of this client.
        String comment_id = myReview.getComment_id();
        reviews.remove(myReview);
        comment = 0;
        // The redraw repeats get_Comments on the shortened list: another review by this client
        // becomes myReview, otherwise the first review is shown without the edit row.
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
            username.setVisibility(View.VISIBLE);
            usercomment.setVisibility(View.INVISIBLE);
            userrate.setVisibility(View.INVISIBLE);
            username.setText(context.getResources().getString(R.string.nocomment));
            more.setVisibility(View.INVISIBLE);
            edit.setVisibility(View.INVISIBLE);
            delete.setVisibility(View.INVISIBLE);
        }

        // The server is asked to delete by the id saved at the start; only success 1 shows a
        // confirmation, and other success values give no message.
        Api_Service retrofit_client = Config.getClient().create(Api_Service.class);
        Call<Sub_Cat_Images_Model> call = retrofit_client.delte_Comment(comment_id);
        call.enqueue(new Callback<Sub_Cat_Images_Model>() {
            @Override
            public void onResponse(Call<Sub_Cat_Images_Model> call, Response<Sub_Cat_Images_Model> response) {
                Sub_Cat_Images_Model sub_cat_images_model = response.body();
                if (sub_cat_images_model != null) {
                    if (sub_cat_images_model.getSuccess() == 1) {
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
     * Build-your-own and removal callbacks from the implemented interfaces that this screen leaves
     * empty.
     */
    @Override
    public void getBurgerType(BurgerType burgerType) {

    }

    @Override
    public void getVegetable(Vegetable vegetable, int type) {

    }

    @Override
    public void getSize(Prices_Model.Price price) {

    }

    @Override
    public void getPotato(Potato potato) {

    }

    @Override
    public void getDrink(Drink drink) {

    }

    @Override
    public void getBread(BreadType breadType) {

    }

    @Override
    public void getBurgerPiece(BurgerPiece burgerPiece) {

    }

    @Override
    public void getSideItem(SideItem sideItem, int type) {

    }

    @Override
    public void getBuild(BuildOwn buildOwn) {

    }

    @Override
    public void getOwnMeal(BuildResponse buildResponse) {

    }

    @Override
    public void removeBurgerType() {

    }

    @Override
    public void remove_ID() {

    }

    @Override
    public void remove_potato(String pos) {

    }

    @Override
    public void remove_drink(String pos) {

    }

    @Override
    public void removeBurgerPiece() {

    }

    @Override
    public void removeBread() {

    }

    @Override
    public void get_slider_Option(Arena_Slider arena_slider, int type) {
        // Slider-mode counterpart of getOption_Sandwich for the two slider slots: type 1 or 2
        // stores the slider id in sandwich_1 or sandwich_2, shows its name, closes the list and
        // resets the arrow; other types are ignored.
        if(type == 1)
        {
            if(lang.equals("ar")){back7.setRotation(0);}else{back7.setRotation(180);}
            sandwich_1 = arena_slider.getArena_slider_id();
            option1.setText(arena_slider.getArena_slider());
            recycler_option1.setVisibility(View.GONE);
        }
        if(type == 2) {
            if(lang.equals("ar")){back8.setRotation(0);}else{back8.setRotation(180);}
            sandwich_2 = arena_slider.getArena_slider_id();
            option2.setText(arena_slider.getArena_slider());
            recycler_option2.setVisibility(View.GONE);
        }
    }

    /**
     * Puts every arrow in the closed position for the current language: 0 degrees for Arabic and
     * 180 otherwise. It has to run after lang is read, which onCreateView ensures.
     */
    public void set_back() {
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
            back11.setRotation(0);
            back12.setRotation(0);
            back13.setRotation(0);
            back14.setRotation(0);
            back15.setRotation(0);
            back16.setRotation(0);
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
            back11.setRotation(180);
            back12.setRotation(180);
            back13.setRotation(180);
            back14.setRotation(180);
            back15.setRotation(180);
            back16.setRotation(180);
        }
    }

    public void set_sub_cat_data() {
        name.setText(dish.getSub_category_name());
        desc.setText(dish.getSub_category_desc());
        // evaluate is parsed as a float, e.g. 3.5 gives three and a half stars; a null value
        // leaves the bar at its layout rating, and a non-numeric string throws
        // NumberFormatException here.
        if (dish.getEvaluate() != null) {
            ratingBar.setRating(Float.parseFloat(dish.getEvaluate()));
        }
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.setColorFilter(Color.parseColor("#ffc501"), PorterDuff.Mode.SRC_ATOP);
        // spicy_show 0 hides the choice and sends an empty spicy type; any other value shows it
        // with original preselected, matching spicy_option 2.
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
        // The listeners are set in both cases but can only fire while spicy_rel is visible. Each
        // button swaps the filled and outlined styles between the two and sets spicy_option, 1 for
        // spicy.
        spicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spicy.setBackground(context.getResources().getDrawable(R.drawable.addition_rounded));
                spicy.setTextColor(Color.parseColor("#ffffff"));
                original.setBackground(context.getResources().getDrawable(R.drawable.rounded_etar_gray));
                original.setTextColor(context.getResources().getColor(R.color.dark_red));
                spicy_option = "1";
            }
        });
        // Selecting original restores the preselected look and sets spicy_option back to 2.
        original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                original.setBackground(context.getResources().getDrawable(R.drawable.addition_rounded));
                original.setTextColor(Color.parseColor("#ffffff"));
                spicy.setBackground(context.getResources().getDrawable(R.drawable.rounded_etar_gray));
                spicy.setTextColor(context.getResources().getColor(R.color.dark_red));
                spicy_option = "2";
            }
        });
    }
}
