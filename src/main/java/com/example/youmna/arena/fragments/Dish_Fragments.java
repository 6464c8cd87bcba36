/*
 * Shows one menu item passed in through the arguments and turns the user's choices into a cart
 * request. onCreateView first inflates the layout, then runs init and setUp_Toolbar, and then
 * starts several Data_Manger requests for photos, prices, reviews, additions, removals and meal
 * extras, passing this fragment as the receiver. The results come back through the GET_DATA and
 * Get_Photos callbacks, which fill the pager and the lists. The list adapters then report each
 * selection back through getSize, get_add, get_without, get_potato and get_drink, and these store
 * plain id fields. When the add-to-cart button is tapped, those fields pass through addtocart,
 * which checks them, and then addTo_Cart, which sends them. The static dish, photos, vpPager and
 * tabLayout let the static helpers default_photos and setupViewPager reach the current screen's
 * data.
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
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.Additions_adpter;
import com.example.youmna.arena.adapters.Drink_adapter;
import com.example.youmna.arena.adapters.Meat_Chick_Tab_Adapter;
import com.example.youmna.arena.adapters.Potatos_Adapter;
import com.example.youmna.arena.adapters.Sizes_Adapter;
import com.example.youmna.arena.adapters.Without_adapters;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements both callback interfaces, so one instance can be handed to Data_Manger and to every
 * list adapter. Every result and every selection therefore lands in this object's fields.
 */
public class Dish_Fragments extends Fragment implements GET_DATA, Get_Photos {

    /**
     * The framework recreates fragments through this no-argument constructor and restores only the
     * Bundle set by newInstance, so the dish and the title must travel in the arguments rather
     * than in constructor parameters.
     */
    public Dish_Fragments() {
        // Required empty public constructor
    }


    /**
     * Static, so the static default_photos can read the dish image. onCreate overwrites it from
     * the arguments, which means the most recently created instance decides its value for every
     * instance.
     */
    public static Sub_Category dish;

    /**
     * Bundle key under which newInstance stores the Serializable dish and onCreate reads it back.
     */
    private static final String DESCRIBABLE_KEY = "describable_key";
    /**
     * Bundle key for the text that setUp_Toolbar and update_toolbar put in the toolbar title.
     */
    private static final String PARENT_NAME = "parent_name";
    String parent_name;
    View view;
    ImageButton back;
    RelativeLayout no;
    public ConnectionDetection connectionDetection;
    RelativeLayout yes;
    TextView title, name, desc, quan_txt;
    ImageView cart;
    /**
     * Child fragment manager of the current instance, assigned in init. It is static only because
     * the static setupViewPager needs it to build the pager adapter.
     */
    static FragmentManager frag_manger;
    static Meat_Chick_Tab_Adapter meat_chick_tab_adapter;
    public static ViewPager vpPager;
    public static TabLayout tabLayout;
    /**
     * Image names or links shown as pager pages, one page each. init replaces the list with an
     * empty one on every onCreateView, so entries from an earlier view never carry over.
     */
    public static ArrayList<String> photos;
    public static ArrayList<Sub_Cat_Images_Model.Images> images;
    /**
     * without_id and remove_title are comma-joined strings rebuilt by get_without; without_id is
     * sent in the cart request and remove_title is only displayed. addition_name plays the display
     * role for get_add.
     */
    String without_id, addition_name, remove_title;
    Context context;
    AppCompatActivity activity;
    ImageButton comments;
    Toolbar toolbar;
    ImageButton search;
    EditText searchView;
    Typeface typeface;
    public ProgressBar progressBar;
    String lang;

    ImageView back1, back2, back3, back4, back5;


    RatingBar ratingBar;

    Button spicy, original;

    /**
     * Comma-joined addition ids rebuilt by get_add. It stays null until the first addition is
     * toggled, and is reset to "" after a successful add to cart.
     */
    String addition_id;

    /**
     * Holds "" when the dish hides the spicy choice, "2" for the original button and "1" for the
     * spicy button. It is sent unchanged as the spicy type of the cart request.
     */
    String spicy_option;

    public RecyclerView recyclerView_sizes;
    public static RecyclerView recyclerView_potatos, recyclerView_drinks;
    TextView potato_txt, drink_txt, optional, optional2;

    TextView additions_txt, removes_txt;
    RelativeLayout potato_rel, drink_rel, sep2, sep3;
    public TextView username, usercomment, more;
    public RatingBar userrate;
    public LinearLayout editt;
    public ImageView edit, delete;

    RelativeLayout spicy_rel;

    public RecyclerView recyclerView_additions, recyclerView_removes;
    RelativeLayout additions_rel, removes_rel;

    public ArrayList<Prices_Model.Price> prices;
    public ArrayList<Meal_Additions.Potatos_Model> potatos;
    public ArrayList<Meal_Additions.Drinks_Model> drinks;
    /**
     * Full review list from get_Comments. The more button passes it to the Reviews screen, and
     * deleteComment removes entries from it locally.
     */
    public ArrayList<Review> reviews = new ArrayList<>();
    public Review myReview;
    /**
     * Set to 1 once a review by the current client has been found and shown with edit and delete
     * controls. deleteComment resets it before rescanning so that the fallback branch can run.
     */
    public int comment = 0;
    public ArrayList<Additions_Model.Addition> additions;


    TextView num;
    /**
     * price_id, potato_id and drink_id use "" to mean nothing chosen; addtocart refuses to send
     * while a required one is still "".
     */
    String price_id = "";
    String potato_id = "";
    String drink_id = "";

    TextView addition, remove;
    /**
     * Additions currently ticked, in the order they were ticked. That order decides the order of
     * ids in addition_id.
     */
    ArrayList<Additions_Model.Addition> chosen;
    /**
     * Removal options currently ticked. This list is kept apart from removes_list, which holds
     * every option offered.
     */
    ArrayList<Remove_Response.Removes> removes;
    FragmentManager fragmentManager;
    RelativeLayout note_rel;
    TextView note_txt;
    RelativeLayout note_rel1;
    EditText note;
    ScrollView scrollView;
    /**
     * Number of items to order. The plus and minus listeners keep it at 1 or more, and it is sent
     * as text.
     */
    int quantity = 1;
    /**
     * Sent as the client id when is_guest is "1". This class only reads it.
     */
    public static String uuid = "";
    /**
     * Set by the add-to-cart button to "0" for a logged-in user and "1" for a guest. addTo_Cart
     * uses it to choose the client id and also sends it to the server.
     */
    public static String is_guest;

    RelativeLayout bar;


    /**
     * Only this factory puts the dish and title into the arguments. Creating the fragment through
     * the bare constructor leaves onCreate with nothing to read.
     */
    public static Dish_Fragments newInstance(Sub_Category dish, String parent_name) {
        Dish_Fragments fragment = new Dish_Fragments();
        Bundle args = new Bundle();
        args.putSerializable(DESCRIBABLE_KEY, dish);
        args.putString(PARENT_NAME, parent_name);
        fragment.setArguments(args);
        return fragment;
    }

    public ArrayList<Remove_Response.Removes> removes_list;

    /**
     * Copies the arguments into fields before onCreateView uses them. Without arguments, dish
     * keeps whatever static value an earlier instance left behind.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dish = (Sub_Category) getArguments().getSerializable(DESCRIBABLE_KEY);
            parent_name = getArguments().getString(PARENT_NAME);
        }
    }

    /**
     * The order of steps matters: init needs the inflated view, setUp_Toolbar needs the activity
     * and context that init caches, and the language branches need lang before they can pick the
     * typeface and arrow rotation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_dish__fragments, container, false);
        init();
        setUp_Toolbar();
        // Only "en" and "ar" are handled below. Any other value leaves typeface null and the
        // arrows at the rotation set in the layout.
        lang = SharedPrefManager.getInstance(activity).getLang();

        // In English the arrows are turned 180 degrees so the collapsed sections point the other
        // way from the Arabic layout. The accordion listeners below use 180 as the collapsed angle
        // for English.
        if (lang.equals("en")) {

            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
            back.setRotation(180);
            back1.setRotation(180);
            back2.setRotation(180);
            back3.setRotation(180);
            back4.setRotation(180);
            back5.setRotation(180);

        }
        if (lang.equals("ar")) {
            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/GE SS Two Light.otf");
            back.setRotation(0);
            back1.setRotation(0);
            back2.setRotation(0);
            back3.setRotation(0);
            back4.setRotation(0);
            back5.setRotation(0);
        }
        // Hides the activity's bar while this screen is shown; onPause makes it visible again.
        bar = activity.findViewById(R.id.bar);
        bar.setVisibility(View.INVISIBLE);
        ((MainActivity) activity).select_icon("none");
        // When offline, no request is made and the pager falls back to the dish's own single
        // image.
        if (connectionDetection.isConnected()) {
            Data_Manger.getPhtos(this, context, dish.getSub_category_id());
        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            default_photos();
        }

        name.setText(dish.getSub_category_name());
        desc.setText(dish.getSub_category_desc());

        // The rating arrives as text. When it is null the rating bar keeps its layout value;
        // otherwise the text must parse as a float, for example "3.5" gives three and a half
        // stars.
        if (dish.getEvaluate() != null) {
            ratingBar.setRating(Float.parseFloat(dish.getEvaluate()));
        }

        // Tints the star drawable layers with a fixed yellow. SRC_ATOP keeps the star shapes and
        // replaces only their colour.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.setColorFilter(Color.parseColor("#ffc501"), PorterDuff.Mode.SRC_ATOP);

        // A spicy_show of "0" hides the choice and sends "" as the spicy type. Any other value
        // shows both buttons with original preselected, so a dish that offers the choice never
        // sends an empty spicy type.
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

        // The two buttons act as a pair: each click gives the clicked one the filled style and the
        // other the outlined style, and records "1" for spicy or "2" for original.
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
        // With exactly one price, get_Price selects it on its own. With several, the user must tap
        // a size before addtocart lets the order through.
        if (connectionDetection.isConnected()) {
            Data_Manger.get_Prices(context, this
                    , dish.getSub_category_id());
        } else {
            Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }
        // Reviews are fetched only when online, and no toast is shown here because the price
        // request above has already warned the user.
        if (connectionDetection.isConnected()) {

            Data_Manger.getComments(this, dish.getSub_category_id());
        }

        // Local views captured by the plus and minus listeners; they only need to live as long as
        // this view.
        TextView quan = view.findViewById(R.id.quantity);
        ImageView plus = view.findViewById(R.id.plus);
        ImageView minus = view.findViewById(R.id.minus);

        // There is no upper limit, so each tap raises quantity by one and shows it, for example 1
        // to 2 to 3.
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quantity = quantity + 1;
                quan.setText(String.valueOf(quantity));

            }
        });

        // At 1 the tap does nothing, so the quantity sent is never 0.
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quantity > 1) {
                    quantity = quantity - 1;
                    quan.setText(String.valueOf(quantity));
                }
            }
        });


        // A logged-in user first goes through check_user, which asks the server whether the
        // account still exists and only then calls addtocart. A guest goes straight to addtocart.
        Button addtocart = view.findViewById(R.id.addtocart);
        addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    is_guest = "0";
                    check_user();
                } else {
                    is_guest = "1";
                    addtocart();
                }


            }


        });

        // Fills the additions list through get_Additions. The removal request below fills its list
        // through get_Removes.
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


        // The note box sits inside the ScrollView. On touch it stops the parent from taking the
        // gesture so the text can scroll, and on ACTION_UP it gives that control back. Returning
        // false lets the EditText still handle the event itself.
        note.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.note) {

                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking drops the pointer-index bits, so ACTION_UP is matched even when the
                    // event carries them.
                    int action = event.getAction() & MotionEvent.ACTION_MASK;
                    switch (action) {

                        case MotionEvent.ACTION_UP:
                            // Allow ScrollView to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;


                    }
                }


                return false;


            }
        });

        // Opens the rating screen with the client's own review under "rate". The editt row holding
        // this button is made visible only after get_Comments has set myReview.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Fragment fragment = new Add_Rate();
                Bundle bundle = new Bundle();
                bundle.putParcelable("rate", myReview);
                fragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();

            }
        });

        // When online, asks for confirmation in a full-screen popup before deleting. The popup is
        // kept in the static Get_Address.popupWindow so that each handler below can dismiss it.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionDetection.isConnected()) {
                    LayoutInflater layoutInflater
                            = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.dialoge_alert, null);
                    // The last argument makes the popup focusable, so it takes key and touch input
                    // while it is shown.
                    Get_Address.popupWindow = new PopupWindow(
                            popupView,
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT, true
                    );
                    // A tap on the area around the dialog closes it without deleting.
                    RelativeLayout out = popupView.findViewById(R.id.out);
                    out.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Get_Address.popupWindow.dismiss();
                        }
                    });
                    Button cancel = popupView.findViewById(R.id.no);
                    Button confirm = popupView.findViewById(R.id.yes);
                    TextView text = popupView.findViewById(R.id.text);
                    text.setText(activity.getResources().getString(R.string.deletecomment));
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Get_Address.popupWindow.dismiss();
                        }
                    });
                    // The popup is dismissed first, then deleteComment updates the card and sends
                    // the request.
                    confirm.setOnClickListener(new View.OnClickListener() {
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


        // Does nothing while the list is empty. Otherwise it hands the whole list to Reviews
        // through the activity's fragment manager cached in setUp_Toolbar.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviews.size() > 0) {
                    Fragment reviews_frag = new Reviews();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("reviews", reviews);
                    reviews_frag.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.container, reviews_frag).addToBackStack("xyz").commit();
                }
            }
        });

        // Only logged-in users can add a review. This path passes the dish under "dish", while the
        // edit path passes an existing review under "rate".
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    Fragment add_frag = new Add_Rate();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dish", dish);
                    add_frag.setArguments(bundle);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, add_frag).addToBackStack("xyz").commit();
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.toaddcomm), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // This request runs whether or not a connection is available, unlike the requests above.
        // Its result reaches get_Meal_additiona, which builds the potato and drink lists.
        Data_Manger.get_Meal_additions(this, context);

        Log.d("potatos_drinks_show", dish.getPotatos_drinks_show() + "  ");

        // A value of "1" shows the potato and drink sections, and addtocart then requires both
        // choices. A null or any other value hides them and drops that requirement.
        if (dish.getPotatos_drinks_show() != null && dish.getPotatos_drinks_show().equals("1")) {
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


        // The five headers form an accordion. Opening one panel closes the other four, and each
        // header's arrow from back1 to back5 shows its state: collapsed is 0 in Arabic and 180 in
        // English, while open is -90 in Arabic and 90 in English.
        potato_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the panel is already open, the tap only closes it and turns its own arrow
                // back to the collapsed angle.
                if (recyclerView_potatos.getVisibility() == View.VISIBLE) {
                    recyclerView_potatos.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back1.setRotation(0);
                    } else
                        back1.setRotation(180);
                } else {
                    // The other four arrows are reset to collapsed as well, because their panels
                    // are hidden just below.
                    if (lang.equals("ar")) {
                        back1.setRotation(-90);
                        back3.setRotation(0);
                        back4.setRotation(0);
                        back2.setRotation(0);
                        back5.setRotation(0);
                    } else {

                        back1.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back3.setRotation(180);
                    }
                    recyclerView_potatos.setVisibility(View.VISIBLE);
                    recyclerView_drinks.setVisibility(View.GONE);
                    recyclerView_additions.setVisibility(View.GONE);
                    recyclerView_removes.setVisibility(View.GONE);
                    note_rel1.setVisibility(View.GONE);

                }
            }
        });

        // Drinks header. It follows the same accordion rule, using back2.
        drink_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView_drinks.getVisibility() == View.VISIBLE) {
                    recyclerView_drinks.setVisibility(View.GONE);

                    if (lang.equals("ar")) {
                        back2.setRotation(0);
                    } else
                        back2.setRotation(180);
                } else {
                    recyclerView_drinks.setVisibility(View.VISIBLE);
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
                    } else {
                        back2.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back1.setRotation(180);
                        back3.setRotation(180);
                    }
                }
            }
        });

        // Additions header. It follows the same accordion rule, using back3.
        additions_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView_additions.getVisibility() == View.VISIBLE) {
                    recyclerView_additions.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back3.setRotation(0);
                    } else
                        back3.setRotation(180);
                } else {
                    recyclerView_additions.setVisibility(View.VISIBLE);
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
                    } else {
                        back3.setRotation(90);
                        back5.setRotation(180);
                        back4.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);

                    }
                }
            }
        });


        // Removals header. It follows the same accordion rule, using back4.
        removes_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView_removes.getVisibility() == View.VISIBLE) {
                    recyclerView_removes.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back4.setRotation(0);
                    } else
                        back4.setRotation(180);
                } else {
                    recyclerView_removes.setVisibility(View.VISIBLE);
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
                    } else {
                        back4.setRotation(90);
                        back5.setRotation(180);
                        back3.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);

                    }
                }
            }
        });

        // Note header. It follows the same accordion rule, using back5, and shows the note box
        // instead of a list.
        note_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (note_rel1.getVisibility() == View.VISIBLE) {
                    note_rel1.setVisibility(View.GONE);
                    if (lang.equals("ar")) {
                        back5.setRotation(0);
                    } else
                        back5.setRotation(180);
                } else {
                    note_rel1.setVisibility(View.VISIBLE);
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
                    } else {
                        back5.setRotation(90);
                        back4.setRotation(180);
                        back3.setRotation(180);
                        back2.setRotation(180);
                        back1.setRotation(180);

                    }
                }
            }
        });
        return view;
    }

    /**
     * Runs after a successful add. Once the cart has at least one item, the toolbar must use the
     * variant with a count badge, so title and cart are rebound to the ids without the 1 suffix
     * and the count is read again.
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
            public void onClick(View view) {
                MyCart cart = new MyCart();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, cart).addToBackStack("xyz").commit();
            }
        });
    }

    /**
     * Fallback used when offline or when the server returns no images. It adds only the dish's own
     * image, so the pager has one page and the dots are hidden.
     */
    public static void default_photos() {
        photos.add(dish.getSub_category_image_name());
        setupViewPager(vpPager);
        tabLayout.setupWithViewPager(vpPager);
        if (photos.size() <= 1) {
            tabLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a fresh adapter on every call, with one Dish_photos page per entry in photos; each
     * page receives its image under "image_link". Uses the static child fragment manager set in
     * init.
     */
    public static void setupViewPager(ViewPager viewPager) {
        meat_chick_tab_adapter = new Meat_Chick_Tab_Adapter(frag_manger);
        for (int i = 0; i < photos.size(); i++) {
            Dish_photos dish_photos = new Dish_photos();
            Bundle bundle = new Bundle();
            bundle.putString("image_link", photos.get(i));
            dish_photos.setArguments(bundle);
            meat_chick_tab_adapter.addFrag(dish_photos, "");
        }
        viewPager.setAdapter(meat_chick_tab_adapter);

    }

    /**
     * A check of 1 adds the addition; any other value removes each entry with the same id.
     * Afterwards both comma lists are rebuilt from chosen, so they always match what is ticked.
     */
    @Override
    public void get_add(Additions_Model.Addition addition, int check) {
        if (check == 1) {
            chosen.add(addition);
        } else {
            for (int k = 0; k < chosen.size(); k++) {
                if (chosen.get(k).getAddition_id().equals(addition.getAddition_id())) {
                    chosen.remove(k);
                }
            }

        }
        // For example, ticking id 4 "Cheese" and then id 7 "Onion" gives addition_id "4,7" and the
        // label "Cheese,Onion". Unticking both gives "" for each.
        if (chosen.size() > 0) {
            addition_id = chosen.get(0).getAddition_id();
            addition_name = chosen.get(0).getAddition_name();
        } else {
            addition_id = "";
            addition_name = "";
        }
        if (chosen.size() > 1) {
            for (int j = 1; j < chosen.size(); j++) {
                addition_id = addition_id + "," + chosen.get(j).getAddition_id();
                addition_name = addition_name + "," + chosen.get(j).getAddition_name();
            }
        }
        this.addition.setText(addition_name);
    }

    /**
     * Mirrors get_add for removals: a check of 1 adds and any other value removes by id.
     * without_id and remove_title are then rebuilt in tick order.
     */
    @Override
    public void get_without(Remove_Response.Removes removes, int check) {
        if (check == 1) {
            this.removes.add(removes);
        } else {
            for (int k = 0; k < this.removes.size(); k++) {
                if (this.removes.get(k).getRemove_id().equals(removes.getRemove_id())) {
                    this.removes.remove(k);
                }
            }

        }
        // For example, ticked removal ids 2 and 5 give without_id "2,5". An empty list gives "",
        // and that value is what gets sent.
        if (this.removes.size() > 0) {
            without_id = this.removes.get(0).getRemove_id();
            remove_title = this.removes.get(0).getRemove_title();
        } else {
            without_id = "";
            remove_title = "";
        }
        if (this.removes.size() > 1) {
            for (int j = 1; j < this.removes.size(); j++) {
                without_id = without_id + "," + this.removes.get(j).getRemove_id();
                remove_title = remove_title + "," + this.removes.get(j).getRemove_title();
            }
        }
        remove.setText(remove_title);
    }

    /**
     * The checks run in a fixed order: size first, then potato and drink when the dish shows them,
     * then the connection. For example, with potatos_drinks_show "1", a drink chosen and potato_id
     * "", only the meal-addition toast appears.
     */
    private void addtocart() {
        //check if the user select a size
        Log.d("ggggggg", drink_id + " bl " + potato_id + "  bll" + dish.getType());

        // price_id is set by getSize, or by get_Price when there is exactly one size. It stays ""
        // until one of these happens.
        if (price_id == null || price_id.equals("")) {
            Toast.makeText(context, activity.getResources().getString(R.string.ll), Toast.LENGTH_SHORT).show();
        } else {
            if ("1".equals(dish.getPotatos_drinks_show())) {
                if (drink_id.equals("") || potato_id.equals("")) {
                    Toast.makeText(context, context.getResources().getString(R.string.select_meal_addition), Toast.LENGTH_SHORT).show();
                } else {
                    if (connectionDetection.isConnected()) {
                        addTo_Cart();
                    } else {
                        Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (connectionDetection.isConnected()) {
                    addTo_Cart();
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Asks the server whether the stored client still exists. If the first product entry reports
     * that it does not, the user is logged out and the app restarts. Otherwise the order
     * continues. A null body or a success value other than 1 ends the attempt silently.
     */
    private void check_user() {
        Api_Service service = Config.getClient().create(Api_Service.class);

        Call<Check_client> call = service.check_client(SharedPrefManager.getInstance(context).getUser().getClient_id());
        call.enqueue(new Callback<Check_client>() {
            @Override
            public void onResponse(Call<Check_client> call, retrofit2.Response<Check_client> response) {

                Check_client check_results = response.body();
                if (check_results != null) {
                    if (check_results.getSuccess() == 1) {
                        if (check_results.getProduct().get(0).getExist() == 0) {
                            SharedPrefManager.getInstance(context).logout();
                            Intent i = new Intent(context, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK discards the current activity
                            // stack, so the logged-out user cannot go back to this screen.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(i);
                        } else {
                            addtocart();
                        }


                    }
                }


            }

            // On a transport failure the order is not sent, and only the network error toast is
            // shown.
            @Override
            public void onFailure(Call<Check_client> call, Throwable t) {
                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * Must run after view has been inflated. It caches the context and activity used by every
     * later step and gives each selection list a new empty instance, so every new view starts with
     * no choices.
     */
    private void init() {
        context = getContext();

        activity = (AppCompatActivity) getActivity();
        scrollView = view.findViewById(R.id.dish_frg);
        // Pager pages belong to this fragment, so they are managed by the child fragment manager
        // rather than the activity's.
        frag_manger = getChildFragmentManager();
        progressBar = view.findViewById(R.id.progressBar);
        vpPager = view.findViewById(R.id.pager);


        tabLayout = view.findViewById(R.id.tabDots);
        // Every request started from this screen is gated on this helper.
        connectionDetection = new ConnectionDetection(context);
        photos = new ArrayList<>();


        name = view.findViewById(R.id.name);
        name.setTypeface(typeface);
        desc = view.findViewById(R.id.desc);
        desc.setTypeface(typeface);
        // The activity's search button and search field are hidden for this screen. Nothing in
        // this class shows them again.
        search = activity.findViewById(R.id.search);
        search.setVisibility(View.GONE);
        searchView = activity.findViewById(R.id.search_view);
        searchView.setVisibility(View.GONE);

        ratingBar = view.findViewById(R.id.rating);


        recyclerView_sizes = view.findViewById(R.id.recycler_sizes);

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

        addition.setTypeface(typeface);
        remove.setTypeface(typeface);

        additions_txt.setTypeface(typeface);
        removes_txt.setTypeface(typeface);

        username = view.findViewById(R.id.username);
        username.setTypeface(typeface);
        usercomment = view.findViewById(R.id.usercomment);
        usercomment.setTypeface(typeface);
        userrate = view.findViewById(R.id.userrate);
        // Tints the stars of the single displayed review the same yellow as the dish rating.
        LayerDrawable stars2 = (LayerDrawable) userrate.getProgressDrawable();
        stars2.setColorFilter(Color.parseColor("#ffc501"), PorterDuff.Mode.SRC_ATOP);

        more = view.findViewById(R.id.more);
        more.setTypeface(typeface);
        editt = view.findViewById(R.id.editt);
        edit = view.findViewById(R.id.edit);
        delete = view.findViewById(R.id.delete);

        quan_txt = view.findViewById(R.id.quantity_txt);
        quan_txt.setTypeface(typeface);
        // All four lists start empty. get_add and get_without fill chosen and removes, and the
        // server callbacks replace additions and removes_list.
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
     * The toolbar has two variants. With a cart count above 0 it uses toolbar_title and cart and
     * shows the count. With 0 it uses toolbar_title1 and cart1. Whichever variant is chosen is
     * stored in title and cart for the code below.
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
        title.setText(parent_name.trim());
        // The toolbar back button is hidden, and the menu and cart buttons are shown for this
        // screen.
        back.setVisibility(View.INVISIBLE);
        cart.setVisibility(View.VISIBLE);
        ImageView menu = toolbar.findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);
        // Opens the cart screen on the back stack, so back returns to this dish.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCart cart = new MyCart();
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, cart).addToBackStack("xyz").commit();
            }
        });
    }

    /**
     * Undoes this screen's toolbar changes: hides the review button shown in setUp_Toolbar and
     * shows the bar hidden in onCreateView.
     */
    @Override
    public void onPause() {
        super.onPause();
        comments.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds two vertical lists. This fragment is their callback, so selections arrive in
     * get_potato, get_drink, remove_potato and remove_drink.
     */
    public void get_Meal() {
        Potatos_Adapter potatos_adapter = new Potatos_Adapter(context, potatos, Dish_Fragments.this, "");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView_potatos.setLayoutManager(layoutManager);
        recyclerView_potatos.setItemAnimator(new DefaultItemAnimator());
        recyclerView_potatos.setAdapter(potatos_adapter);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(context);
        Drink_adapter drink_adapter = new Drink_adapter(context, drinks, Dish_Fragments.this, "");
        recyclerView_drinks.setLayoutManager(layoutManager2);
        recyclerView_drinks.setItemAnimator(new DefaultItemAnimator());
        recyclerView_drinks.setAdapter(drink_adapter);

    }

    /**
     * Keeps only the id for the order and shows the title in the header's optional label. The
     * position argument is not used.
     */
    @Override
    public void get_potato(Meal_Additions.Potatos_Model potato, String position) {
        potato_id = potato.getPotato_id();
        optional.setText(potato.getTitle());
    }

    /**
     * Same as get_potato for drinks: the id goes to the order and the title goes to the second
     * optional label.
     */
    @Override
    public void get_drink(Meal_Additions.Drinks_Model drink, String position) {
        drink_id = drink.getDrink_id();
        optional2.setText(drink.getTitle());
    }

    /**
     * Clearing the id makes addtocart treat the potato as not chosen again.
     */
    @Override
    public void remove_potato(String position) {
        potato_id = "";
    }

    /**
     * Clearing the id makes addtocart treat the drink as not chosen again.
     */
    @Override
    public void remove_drink(String position) {
        drink_id = "";
    }

    /**
     * Both lists must be stored before get_Meal runs, because it hands them to the adapters.
     */
    @Override
    public void get_Meal_additiona(Meal_Additions.Potato_Drinks potato_drinks) {
        potatos = potato_drinks.getPotatos();
        drinks = potato_drinks.getDrinks();
        get_Meal();
    }

    /**
     * Called by the size adapter when the user taps a size; the id is sent as the size of the cart
     * item.
     */
    @Override
    public void getSize(Prices_Model.Price price) {
        price_id = price.getSub_category_size_price_id();
    }

    /**
     * An empty list leaves the size list without an adapter and price_id at "", so addtocart will
     * keep refusing. One entry is selected on its own, and several wait for getSize.
     */
    @Override
    public void get_Price(ArrayList<Prices_Model.Price> priceArrayList) {
        prices = priceArrayList;

        if (prices.size() > 0) {
            if (prices.size() == 1) {
                price_id = prices.get(0).getSub_category_size_price_id();
            }

            // Sizes are laid out horizontally. In Arabic the layout is reversed so the first size
            // starts at the right.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            if (lang.equals("ar")) {
                ((LinearLayoutManager) layoutManager).setReverseLayout(true);
            }
            Sizes_Adapter sizes_adapter = new Sizes_Adapter(context, prices, this);
            recyclerView_sizes.setLayoutManager(layoutManager);
            recyclerView_sizes.setItemAnimator(new DefaultItemAnimator());
            recyclerView_sizes.setAdapter(sizes_adapter);

        }
    }

    /**
     * Builds the cart request from the current field values. Unchosen items are sent as "", and
     * addition_id may still be null if no addition was ever toggled. summer_meal is always sent
     * empty from this screen.
     */
    private void addTo_Cart() {
        Api_Service service = Config.getClient().create(Api_Service.class);
        Log.d("jjjj", price_id + "/" + addition_id + " " + SharedPrefManager.getInstance(context).getUser().getClient_id());

        CartResponse.CartModel cart_model = new CartResponse.CartModel();
        cart_model.setSub_category_id(dish.getSub_category_id());
        // Guests are identified by the static uuid. Logged-in users are identified by the stored
        // client id.
        if (is_guest.equals("1")) {
            cart_model.setClient_id(uuid);
            System.out.println(uuid + "uuid");
        } else {
            cart_model.setClient_id(SharedPrefManager.getInstance(getContext()).getUser().getClient_id());
        }
        cart_model.setQuantity(String.valueOf(quantity));

        cart_model.setAddition_id(addition_id);
        cart_model.setSize_id(price_id);
        cart_model.setRemove_id(without_id);
        cart_model.setNote(note.getText().toString());
        cart_model.setPotato_id(potato_id);
        cart_model.setDrink_id(drink_id);
        cart_model.setType(dish.getType());
        cart_model.setSpicy_type(spicy_option);
        cart_model.setSummer_meal("");
        cart_model.setLang(lang);
        cart_model.setIs_guest(is_guest);
        Call<Cart_Response2> call = service.addTOCart(cart_model);
        call.enqueue(new Callback<Cart_Response2>() {
            @Override
            public void onResponse(Call<Cart_Response2> call, retrofit2.Response<Cart_Response2> response) {

                Cart_Response2 cart_results = response.body();
                if (cart_results != null) {
                    // On success the addition and removal choices are cleared and the local cart
                    // count goes up by one. Quantity, size, potato, drink, note and spicy choice
                    // keep their values.
                    if (cart_results.getSuccess() == 1) {

                        addition_id = "";
                        chosen.clear();
                        removes.clear();
                        without_id = "";
                        Toast.makeText(context, activity.getResources().getString(R.string.addedtocart), Toast.LENGTH_SHORT).show();
                        SharedPrefManager.getInstance(context).add_Cart();
                        update_toolbar();
                        // Both transactions are queued and run in order. The dish screen is
                        // therefore removed before the cart is shown, and back from the cart skips
                        // this dish.
                        fragmentManager.popBackStack();
                        MyCart cart = new MyCart();
                        fragmentManager.beginTransaction().replace(R.id.container, cart).addToBackStack("xyz").commit();

                    } else {
                        // A body with a success value other than 1 shows the server's message. A
                        // null body shows the HTTP status message instead.
                        Toast.makeText(context, cart_results.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<Cart_Response2> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Entries with a null image are skipped. For example, three images with one null give two
     * pages and visible dots, while an empty result falls back to default_photos.
     */
    @Override
    public void get_Photos(ArrayList<Sub_Cat_Images_Model.Images> images) {
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getSub_category_image() != null) {
                    photos.add(images.get(i).getSub_category_image());

                }
            }

            setupViewPager(vpPager);
            tabLayout.setupWithViewPager(vpPager);
            if (photos.size() <= 1) {
                tabLayout.setVisibility(View.INVISIBLE);
            }

        } else {
            default_photos();
        }


    }

    /**
     * Shows the first review written by the current client, with the edit and delete row. If there
     * is none, it shows the first review in the list without that row. An empty list shows the
     * no-reviews text.
     */
    @Override
    public void get_Comments(ArrayList<Review> reviewsList) {

        reviews = reviewsList;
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
            // Reached when the loop found no review by this client; the first review is shown
            // read-only.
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
            username.setText(context.getResources().getString(R.string.noreviews));
            more.setVisibility(View.INVISIBLE);


        }
    }

    /**
     * The adapter gets this fragment as its callback, so each toggle reaches get_add.
     */
    @Override
    public void get_Additions(ArrayList<Additions_Model.Addition> additions) {

        this.additions = additions;
        Additions_adpter additions_adpter = new Additions_adpter(context, additions, Dish_Fragments.this);

        recyclerView_additions.setAdapter(additions_adpter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView_additions.setLayoutManager(layoutManager);

    }

    /**
     * The adapter gets this fragment as its callback, so each toggle reaches get_without.
     */
    @Override
    public void get_Removes(ArrayList<Remove_Response.Removes> responses) {

        removes_list = responses;
        Without_adapters without_adapters = new Without_adapters(context, removes_list, Dish_Fragments.this);
        recyclerView_removes.setAdapter(without_adapters);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView_removes.setLayoutManager(layoutManager);


    }

    /**
     * The review is removed from the list and the card is redrawn before the server is asked to
     * delete it. A failed request does not put the review back. The id sent is read before the
     * redraw, which may point myReview at another review of the same client.
     */
    public void deleteComment() {
        String comment_id = myReview.getComment_id();
        reviews.remove(myReview);
        // Resetting the flag first lets the fallback branch below run when no other review by this
        // client remains.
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
            // With the list now empty, the edit and delete buttons are hidden one by one, along
            // with the text and rating.
            username.setVisibility(View.VISIBLE);
            usercomment.setVisibility(View.INVISIBLE);
            userrate.setVisibility(View.INVISIBLE);
            username.setText(context.getResources().getString(R.string.nocomment));
            more.setVisibility(View.INVISIBLE);
            edit.setVisibility(View.INVISIBLE);
            delete.setVisibility(View.INVISIBLE);


        }
        // The id read before the redraw is what is sent, so the request targets the review the
        // user confirmed.
        Api_Service service = Config.getClient().create(Api_Service.class);

        Call<Sub_Cat_Images_Model> call = service.delte_Comment(comment_id);
        call.enqueue(new Callback<Sub_Cat_Images_Model>() {
            @Override
            public void onResponse(Call<Sub_Cat_Images_Model> call, retrofit2.Response<Sub_Cat_Images_Model> response) {

                Sub_Cat_Images_Model delete_results = response.body();
                if (delete_results != null) {
                    // Only a success value of 1 shows the deleted toast. Any other value shows
                    // nothing, and the local list stays as already changed.
                    if (delete_results.getSuccess() == 1) {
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
     * This and every callback after it has an empty body, so calls to them leave this screen's
     * state unchanged.
     */
    @Override
    public void getBread(BreadType type) {

    }

    @Override
    public void getBuild(BuildOwn own) {

    }

    @Override
    public void getBurgerPiece(BurgerPiece piece) {

    }

    @Override
    public void getBurgerType(BurgerType type) {

    }

    @Override
    public void getDrink(Drink drink) {

    }

    @Override
    public void getOption_Sandwich(Sub_Category.Summer_Meal_Model model, int i) {

    }

    @Override
    public void getOwnMeal(BuildResponse response) {

    }

    @Override
    public void getPotato(Potato potato) {

    }

    @Override
    public void getSideItem(SideItem item, int i) {

    }

    @Override
    public void getVegetable(Vegetable vegetable, int i) {

    }

    @Override
    public void get_Double_Meal(Double_Meal_Model model) {

    }

    @Override
    public void get_ID(Branch_Model.Branch branch) {

    }

    @Override
    public void removeBread() {

    }

    @Override
    public void removeBurgerPiece() {

    }

    @Override
    public void removeBurgerType() {

    }

    @Override
    public void remove_ID() {

    }

}
