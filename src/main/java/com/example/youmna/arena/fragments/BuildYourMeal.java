/*
 * Builds a custom burger meal for the dish passed to newInstance. onCreateView asks Data_Manger
 * for the option lists, and the GET_DATA callback getOwnMeal stores them and calls get_Meal, which
 * binds each non-empty list to its RecyclerView with this fragment as the listener. The adapters
 * then call back into getBuild, getDrink, getPotato, getBurgerType, getBurgerPiece, getBread,
 * getSideItem and getVegetable. These store the chosen id and price strings in fields and call
 * calculateTotal to refresh the shown price. The add-to-cart and favourite buttons check those
 * fields before sending them through Retrofit; a logged-in cart add first confirms with the server
 * that the client still exists.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.Beans.Branch_Model;
import com.example.youmna.arena.Beans.Cart_Response2;
import com.example.youmna.arena.Beans.Check_client;
import com.example.youmna.arena.Beans.Double_Meal_Model;
import com.example.youmna.arena.Beans.Meal_Additions;
import com.example.youmna.arena.Beans.Prices_Model;
import com.example.youmna.arena.Beans.Remove_Response;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.Beans.build_your_own.BreadType;
import com.example.youmna.arena.Beans.build_your_own.BuildOwn;
import com.example.youmna.arena.Beans.build_your_own.BuildResponse;
import com.example.youmna.arena.Beans.build_your_own.BurgerPiece;
import com.example.youmna.arena.Beans.build_your_own.BurgerType;
import com.example.youmna.arena.Beans.build_your_own.CartRequest;
import com.example.youmna.arena.Beans.build_your_own.Drink;
import com.example.youmna.arena.Beans.build_your_own.Potato;
import com.example.youmna.arena.Beans.build_your_own.SideItem;
import com.example.youmna.arena.Beans.build_your_own.Vegetable;
import com.example.youmna.arena.Beans.fav_Response;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.Data_Manger;
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.BreadAdapter;
import com.example.youmna.arena.adapters.BuildAdapter;
import com.example.youmna.arena.adapters.BuildDrinkAdapter;
import com.example.youmna.arena.adapters.BuildPotatoAdapter;
import com.example.youmna.arena.adapters.BurgerPiecesAdapter;
import com.example.youmna.arena.adapters.BurgerTypeAdapter;
import com.example.youmna.arena.adapters.SideItemAdapter;
import com.example.youmna.arena.adapters.VegetablesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuildYourMeal extends Fragment implements GET_DATA {

    View view;
    /**
     * Argument key under which newInstance stores the Sub_Category and onCreate reads it back.
     */
    private static final String DESCRIBABLE_KEY = "describable_key";
    TextView title,coin;
    ImageView cart;
    RelativeLayout no,yes;
    TextView num, txt1, total_txt, vegetable_txt, bread_txt, side_item_txt, burger_piece_txt, potato_txt, burger_type_txt, drink_txt;
    ImageButton back, comments, search;
    EditText searchView;
    RelativeLayout drink_rel, potato_rel;
    FragmentManager fragmentManager;
    Context context;
    AppCompatActivity activity;
    static FragmentManager frag_manger;
    Typeface typeface;
    public ConnectionDetection connectionDetection;
    TextView name;
    public ProgressBar progressBar;
    /**
     * Static, so every instance shares one value, and each onCreate that has arguments overwrites
     * it. The header name, the comments screen, and the cart and favourite requests all read it.
     */
    public static Sub_Category dish;
     /**
      * Activity-level view that this screen hides while shown; onPause shows it again and onResume
      * hides it.
      */
     RelativeLayout bar;
    /**
     * Option lists filled by getOwnMeal. Each stays null until that response arrives, and get_Meal
     * skips any list that is null or empty.
     */
    ArrayList<BuildOwn> mBuildYourOwn;
    ArrayList<Potato> mPotatos;
    ArrayList<Drink> mDrinks;
    ArrayList<BurgerType> mBurgerType;
    List<BurgerPiece> mBurgerPieces;
    ArrayList<SideItem> mSideItems;
    ArrayList<Vegetable> mVegetables;
    ArrayList<BreadType> mBreadType;
    Toolbar toolbar;
    String lang;
    /**
     * Selection state as id and price strings, where null means not chosen yet. For potato and
     * drink, an empty id with price "0" marks a build type that does not offer them, which still
     * passes the checks in addtocart and addtofav.
     */
    private String potato_price;
    private String potato_id;
    private String drink_id;
    private String drink_price;
    private String build_price;
    private String build_id;
    private String burger_type_id;
    private String burger_type_price;
    private String burger_piece_id;
    private String burger_piece_price;
    private String bread_id;
    private String bread_price;

    /**
     * Static, and reassigned by init each time the view is created, so they refer to the latest
     * inflated layout.
     */
    public static RecyclerView recyclerView_potatos, recyclerView_drinks, recycler_build, recycler_burger_type, recycler_burger_pieces, recycler_side_items, recycler_bread, recycler_vegetables;
    EditText note;
    public  ArrayList<Meal_Additions.Drinks_Model> drinks;
    public ArrayList<Meal_Additions.Potatos_Model> potatos;
    String spicy_option;
    public ArrayList<Additions_Model.Addition> additions;
    ArrayList<Remove_Response.Removes> removes;
    public ArrayList<Remove_Response.Removes> removes_list ;
    /**
     * Sum of the selected prices, rebuilt from zero by each calculateTotal call.
     */
    double total;
    /**
     * Ids of chosen_side_items joined with commas in selection order, or null when none is chosen;
     * it is sent as a single value in both requests.
     */
    private String side_item_id;
    /**
     * Created in init, so they exist before any adapter callback or calculateTotal call can read
     * them.
     */
    ArrayList<SideItem> chosen_side_items;
    ArrayList<Vegetable> chosen_vegetables;
    /**
     * Comma-joined ids of chosen_vegetables, built the same way as side_item_id.
     */
    private String vegetable_id ;


    /**
     * Puts the dish and the parent screen's name into the fragment arguments; Android keeps
     * arguments when it recreates the fragment, and onCreate reads them back from there.
     */
    public static BuildYourMeal newInstance(Sub_Category param1, String param2) {
        BuildYourMeal fragment = new BuildYourMeal();
        Bundle args = new Bundle();
        args.putSerializable(DESCRIBABLE_KEY, param1);
        args.putString(PARENT_NAME,param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used as the toolbar title. setUp_Toolbar calls trim() on it, so the fragment needs a
     * non-null name from newInstance.
     */
    String parent_name;
    private static final String PARENT_NAME = "parent_name";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, dish keeps whatever a previous instance stored and parent_name stays
        // null.
        if (getArguments() != null) {
            dish = (Sub_Category) getArguments().getSerializable(DESCRIBABLE_KEY);
            parent_name = getArguments().getString(PARENT_NAME);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: init caches context and activity and finds the views, setUp_Toolbar
        // depends on both, and the data request comes last because its callback binds adapters to
        // the recyclers that init found.
        view = inflater.inflate(R.layout.fragment_build_your_own, container, false);
        init();
        setUp_Toolbar();
        // Read after init because it needs activity; it is sent with both the cart and the
        // favourite requests.
        lang = SharedPrefManager.getInstance(activity).getLang();
        bar=activity.findViewById(R.id.bar);
        bar.setVisibility(View.INVISIBLE);
        ((MainActivity) activity).select_icon("none");
        name.setText(dish.getSub_category_name());

        Button addtocart = view.findViewById(R.id.addtocart);
        addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user is marked non-guest and is checked on the server before the
                // add. A guest is marked "1" and goes straight to validation. addTo_Cart reads
                // this static flag to choose which user id it sends.
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    Dish_Fragments.is_guest="0";

                   check_user();

                } else {
                    Dish_Fragments.is_guest="1";
                   addtocart();
                }
            }
        });
          Button addtofav = view.findViewById(R.id.addtofav);
        addtofav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites need a stored client id, so guests only get a sign-in message.
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    addtofav();

                } else {
                    Toast.makeText(activity,activity.getResources().getString(R.string.signinfirst),Toast.LENGTH_SHORT).show();
                }
             }
        });
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rating screen with the dish under the "dish" key, replacing the main
                // container and pushing onto the back stack so back returns here.
                if (SharedPrefManager.getInstance(context).isLoggedIn()) {
                    Fragment f = new Add_Rate();
                    Bundle b = new Bundle();
                    b.putSerializable("dish", dish);
                    f.setArguments(b);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container,f).addToBackStack("xyz").commit();
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.toaddcomm), Toast.LENGTH_SHORT).show();
                }
            }
        });

 // Asynchronous: the lists arrive later through getOwnMeal, which fills the m* fields and calls
 // get_Meal.
 Data_Manger.getOwnMeal(this,context);
Log.d("potatos_drinks_show",dish.getPotatos_drinks_show()+"  ");

        return view;
    }

    /**
     * Called after a successful cart add, when the cart count is above zero. It switches to the
     * toolbar variant with the count badge, looks up that variant's title and cart views again,
     * sets the badge number and re-attaches the cart click. This matches the first branch of
     * setUp_Toolbar.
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
                MyCart cart2 = new MyCart();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, cart2).addToBackStack
                        ("xyz").commit();
            }
        });
    }

    /**
     * Checks run in a fixed order: a build type first, then potato and drink, where null means
     * required but not picked. Next comes connectivity, then burger type, piece and bread, and
     * only when all pass does addTo_Cart run. Side items and vegetables are optional. For example,
     * build "1" sets potato and drink ids to "", so the second check passes without a choice.
     */
    private void addtocart() {

          Log.d("ggggggg",drink_id+" bl "+potato_id+"  bll"+dish.getType());

        if(build_id==null || build_id.length()<=0){
            Toast.makeText(context, activity.getResources().getString(R.string.choose_meal_type), Toast.LENGTH_SHORT).show();

        }else if(drink_id ==null || potato_id==null){
            Toast.makeText(context, context.getResources().getString(R.string.select_meal_addition), Toast.LENGTH_SHORT).show();
        }
        else {
            if (connectionDetection.isConnected()) {
                if(burger_type_id ==null || burger_piece_id==null || bread_id==null){
                    Toast.makeText(context, activity.getResources().getString(R.string.completedata), Toast.LENGTH_SHORT).show();
                }else {
                    addTo_Cart();
                }
             } else {
                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same checks and messages as addtocart, ending in addToFav instead of the cart request.
     */
    private void addtofav() {
        Log.d("ggggggg",drink_id+" bl "+potato_id+"  bll"+dish.getType());

        if(build_id==null || build_id.length()<=0){
            Toast.makeText(context, activity.getResources().getString(R.string.choose_meal_type), Toast.LENGTH_SHORT).show();

        }else if(drink_id ==null || potato_id==null){
            Toast.makeText(context, context.getResources().getString(R.string.select_meal_addition), Toast.LENGTH_SHORT).show();
        }
        else {
            if (connectionDetection.isConnected()) {
               if(burger_type_id ==null || burger_piece_id==null || bread_id==null){

                    Toast.makeText(context, activity.getResources().getString(R.string.completedata), Toast.LENGTH_SHORT).show();
                }else {
                   addToFav();
                }
             } else {
                Toast.makeText(context, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Asks the server whether the stored client still exists before adding to the cart. An
     * existing client continues into addtocart. If the body is null or success is not 1, the
     * callback shows nothing and adds nothing.
     */
    private void check_user() {
        Api_Service myInterface = Config.getClient().create(Api_Service.class);
        String uid = SharedPrefManager.getInstance(context).getUser().getClient_id();

        myInterface.check_client(uid).enqueue(new Callback<Check_client>() {
            @Override
            public void onResponse(Call<Check_client> call, Response<Check_client> response) {
                Check_client check_results = response.body();
                if (check_results != null) {
                    if (check_results.getSuccess() == 1) {
                    // a client that no longer exists is logged out and sent back to the start
                    if (check_results.getProduct().get(0).getExist()==0){
                        SharedPrefManager.getInstance(context).logout();
                        Intent intent = new Intent(context, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK discards the current task's
                        // activities, so the logged-out user starts in a fresh MainActivity with
                        // nothing to go back to.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivity(intent);
                    }
                    else {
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
     * Must run after the layout is inflated, because it looks up children of view. It also hides
     * the activity's shared search button and field while this screen is shown.
     */
    private void init() {
        context = getContext();
        activity =(AppCompatActivity) getActivity();
        frag_manger=getChildFragmentManager();
        progressBar=view.findViewById(R.id.progressBar);
        connectionDetection = new ConnectionDetection(context);
        name=view.findViewById(R.id.name);
        name.setTypeface(typeface);

         search =activity.findViewById(R.id.search);
        search.setVisibility(View.GONE);
        searchView=activity.findViewById(R.id.search_view);
        searchView.setVisibility(View.GONE);
        recyclerView_potatos = view.findViewById(R.id.recycler_potatos);
        recyclerView_drinks = view.findViewById(R.id.recycler_drinks);
        recycler_build = view.findViewById(R.id.recycler_build);
        recycler_burger_type = view.findViewById(R.id.recycler_burger_type);
        recycler_burger_pieces = view.findViewById(R.id.recycler_burger_pieces);
        recycler_side_items = view.findViewById(R.id.recycler_side_items);
        recycler_bread = view.findViewById(R.id.recycler_bread);
        recycler_vegetables = view.findViewById(R.id.recycler_vegetables);
        txt1=view.findViewById(R.id.txt1);
        txt1.setTypeface(typeface);
        total_txt=view.findViewById(R.id.total);
        total_txt.setTypeface(typeface);
        coin=view.findViewById(R.id.coin);
        coin.setTypeface(typeface);
        vegetable_txt=view.findViewById(R.id.vegetable_txt);
        vegetable_txt.setTypeface(typeface);
        bread_txt=view.findViewById(R.id.bread_txt);
        bread_txt.setTypeface(typeface);
        side_item_txt=view.findViewById(R.id.side_item_txt);
        side_item_txt.setTypeface(typeface);
        burger_piece_txt=view.findViewById(R.id.burger_piece_txt);
        burger_piece_txt.setTypeface(typeface);
        potato_txt = view.findViewById(R.id.potato_txt);
        potato_rel = view.findViewById(R.id.potato_rel);
        burger_type_txt=view.findViewById(R.id.burger_type_txt);
        burger_type_txt.setTypeface(typeface);
        potato_txt.setTypeface(typeface);
        drink_txt=view.findViewById(R.id.drink_txt);
        drink_txt.setTypeface(typeface);
        drink_rel = view.findViewById(R.id.drink_rel);

        // New lists for each created view, so a recreated view starts with no side items or
        // vegetables chosen.
        chosen_side_items=new ArrayList<>();
        chosen_vegetables=new ArrayList<>();
          note=view.findViewById(R.id.note);
    }

    /**
     * The toolbar has two variants, one with a cart count badge and one without. The title and
     * cart views are taken from whichever variant is shown; for example, a stored cart count of 0
     * selects toolbar_title1 and cart1 and shows no_cart.
     */
    private void setUp_Toolbar() {

        toolbar = getActivity().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        back = toolbar.findViewById(R.id.back);
        no =  toolbar.findViewById(R.id.no_cart);
        yes =  toolbar.findViewById(R.id.yes_cart);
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
        }else {
            title = toolbar.getRootView().findViewById(R.id.toolbar_title1);
            cart = toolbar.getRootView().findViewById(R.id.cart1);
            yes.setVisibility(View.INVISIBLE);
            no.setVisibility(View.VISIBLE);
        }
        title.setTypeface(typeface);
        title.setText(parent_name.trim());
        // On this screen the back button is hidden and the menu icon is shown.
        back.setVisibility(View.INVISIBLE);
        cart.setVisibility(View.VISIBLE);
        ImageView menu =  toolbar.findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);


        // Opens the cart in the main container and pushes it onto the back stack.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCart cart2 = new MyCart();
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, cart2).addToBackStack
                        ("xyz").commit();
            }
        });


    }

    @Override
    public void onPause() {
        // Undoes this screen's changes to the shared chrome so the next screen sees the bar and no
        // comments button.
        super.onPause();
        comments.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
    }

    /** Applies those changes again when the screen comes back without a new view. */
    @Override
    public void onResume() {
        super.onResume();
        comments.setVisibility(View.VISIBLE);
        bar.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds each non-empty option list to its recycler with a vertical LinearLayoutManager,
     * passing this fragment so selections come back through the GET_DATA methods. A null or empty
     * list leaves its recycler without an adapter.
     */
    public  void get_Meal() {

        if(mPotatos !=null && mPotatos.size()>0) {
            BuildPotatoAdapter potato_adapter = new BuildPotatoAdapter(context, mPotatos, this);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView_potatos.setLayoutManager(manager);
            recyclerView_potatos.setItemAnimator(new DefaultItemAnimator());
            recyclerView_potatos.setAdapter(potato_adapter);
        }

        if(mDrinks !=null && mDrinks.size()>0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            BuildDrinkAdapter drinks_adapter = new BuildDrinkAdapter(context, mDrinks, this);
            recyclerView_drinks.setLayoutManager(manager);
            recyclerView_drinks.setItemAnimator(new DefaultItemAnimator());
            recyclerView_drinks.setAdapter(drinks_adapter);
        }

        // Preselects the first build entry and takes its id and price as the current build. It
        // then hides the potato and drink sections with empty ids and zero prices, the same state
        // getBuild uses for build "1". Choosing another build through the adapter shows them
        // again.
        if(mBuildYourOwn !=null &&mBuildYourOwn.size()>0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            mBuildYourOwn.get(0).setCheck(1);
            build_id=mBuildYourOwn.get(0).getId();
            build_price=mBuildYourOwn.get(0).getPrice();
            // Runs before the potato and drink prices are set below, so at this point it counts
            // only values already present.
            calculateTotal();
            drink_rel.setVisibility(View.GONE);
            recyclerView_drinks.setVisibility(View.GONE);
            potato_rel.setVisibility(View.GONE);
            recyclerView_potatos.setVisibility(View.GONE);
            potato_id="";
            potato_price="0";
            drink_id="";
            drink_price="0";
            BuildAdapter build_adapter = new BuildAdapter(context, mBuildYourOwn, this);
            recycler_build.setLayoutManager(manager);
            recycler_build.setItemAnimator(new DefaultItemAnimator());
            recycler_build.setAdapter(build_adapter);
        }

        if(mBurgerType !=null &&mBurgerType.size()>0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            BurgerTypeAdapter burgerType_adapter = new BurgerTypeAdapter(context, mBurgerType, this);
            recycler_burger_type.setLayoutManager(manager);
            recycler_burger_type.setItemAnimator(new DefaultItemAnimator());
            recycler_burger_type.setAdapter(burgerType_adapter);
        }

        if(mBurgerPieces !=null &&mBurgerPieces.size()>0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // mBurgerPieces is kept as a List, so it is cast here; the cast succeeds only if the
            // response returned an ArrayList.
            BurgerPiecesAdapter burgerPiece_adapter = new BurgerPiecesAdapter(context, (ArrayList<BurgerPiece>)mBurgerPieces, this);
            recycler_burger_pieces.setLayoutManager(manager);
            recycler_burger_pieces.setItemAnimator(new DefaultItemAnimator());
            recycler_burger_pieces.setAdapter(burgerPiece_adapter);
        }

        if(mSideItems !=null &&mSideItems.size()>0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            SideItemAdapter sideItem_adapter = new SideItemAdapter(context, mSideItems, this);
            recycler_side_items.setLayoutManager(manager);
            recycler_side_items.setItemAnimator(new DefaultItemAnimator());
            recycler_side_items.setAdapter(sideItem_adapter);
        }

        if(mVegetables !=null &&mVegetables.size()>0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            VegetablesAdapter vegetable_adapter = new VegetablesAdapter(context, mVegetables, this);
            recycler_vegetables.setLayoutManager(manager);
            recycler_vegetables.setItemAnimator(new DefaultItemAnimator());
            recycler_vegetables.setAdapter(vegetable_adapter);
        }

        if(mBreadType !=null &&mBreadType.size()>0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            BreadAdapter breadType_adapter = new BreadAdapter(context, mBreadType, this);
            recycler_bread.setLayoutManager(manager);
            recycler_bread.setItemAnimator(new DefaultItemAnimator());
            recycler_bread.setAdapter(breadType_adapter);
        }


    }

    @Override
    public void getOption_Sandwich(Sub_Category.Summer_Meal_Model option, int selected) {

    }

    @Override
    public void get_Price(ArrayList<Prices_Model.Price>prices) {

    }

    @Override
    public void get_Meal_additiona(Meal_Additions.Potato_Drinks potato_drinks) {
        // Stores the potato and drink additions and then calls get_Meal. get_Meal rebinds every m*
        // list and resets the build selection to its first entry.
        potatos = potato_drinks.getPotatos();
        drinks = potato_drinks.getDrinks();
         get_Meal();
    }

    @Override
    public void get_potato(Meal_Additions.Potatos_Model potato, String position) {
         // Sets only the id, so the total does not change on this path.
         potato_id=potato.getPotato_id();
    }

    @Override
    public void get_drink(Meal_Additions.Drinks_Model drink, String position) {
         drink_id=drink.getDrink_id();
    }


    @Override
    public void remove_potato(String position) {
            // Clearing to null both removes the price from the total and makes addtocart and
            // addtofav require a new choice.
            potato_id=null;
            potato_price=null;
            calculateTotal();
    }

    @Override
    public void remove_drink(String position) {
            drink_id=null;
            drink_price=null;
            calculateTotal();
    }

    @Override
    public void remove_ID() {

    }



    @Override
    public void getOwnMeal(BuildResponse response) {
        // A null response is ignored, leaving every list unbound. The casts assume each getter
        // returns an ArrayList; any other List type throws ClassCastException here.
        if(response!=null){
            mBreadType=(ArrayList<BreadType>)response.getBreadType();
            mBuildYourOwn=(ArrayList<BuildOwn>)response.getBuildYourOwn();
            mBurgerPieces=response.getBurgerPieces();
            mBurgerType=(ArrayList<BurgerType>)response.getBurgerType();
            mDrinks=(ArrayList<Drink>)response.getDrinks();
            mPotatos=(ArrayList<Potato>)response.getPotatos();
            mSideItems=(ArrayList<SideItem>)response.getSideItems();
            mVegetables=(ArrayList<Vegetable>)response.getVegetables();
              get_Meal();
        }
    }

    @Override
    public void getBuild(BuildOwn buildOwn) {
        // Called from BuildAdapter when the user picks a build type. For build "1", potato and
        // drink are hidden and set to empty ids with zero prices, so validation passes and the
        // total excludes them. Any other build shows both sections and sets their ids to null,
        // forcing a choice before adding.
        build_id=buildOwn.getId();
        build_price=buildOwn.getPrice();
        // build type "1" comes without potatoes and drinks
        if(build_id!=null && build_id.equals("1")){
            drink_rel.setVisibility(View.GONE);
            recyclerView_drinks.setVisibility(View.GONE);
            potato_rel.setVisibility(View.GONE);
            recyclerView_potatos.setVisibility(View.GONE);
            potato_id="";
            potato_price="0";
            drink_id="";
            drink_price="0";
        }else {
            drink_rel.setVisibility(View.VISIBLE);
            recyclerView_drinks.setVisibility(View.VISIBLE);
            potato_rel.setVisibility(View.VISIBLE);
            recyclerView_potatos.setVisibility(View.VISIBLE);
            potato_id=null;
            drink_id=null;

        }
        calculateTotal();
    }

    @Override
    public void getDrink(Drink drink) {
        // Drink, potato, burger type, piece and bread selections each store the id and price
        // together and then recompute the total. Each new pick replaces the previous one in its
        // group.
        drink_id=drink.getDrinkId();
        drink_price=drink.getPrice();
        calculateTotal();
    }

    @Override
    public void getPotato(Potato potato) {
        potato_id=potato.getPotatoId();
        potato_price=potato.getPrice();
        calculateTotal();
    }

    @Override
    public void getBurgerType(BurgerType type) {
        burger_type_id=type.getId();
        burger_type_price=type.getPrice();
        calculateTotal();
    }

    @Override
    public void getBurgerPiece(BurgerPiece piece) {
        burger_piece_id=piece.getId();
        burger_piece_price=piece.getPrice();
        calculateTotal();

    }

    @Override
    public void getSideItem(SideItem sideItem,int check) {
        // When check is 1 the item is added; otherwise entries with the same id are removed. The
        // comma-joined id is then rebuilt in selection order, or set to null when the list is
        // empty. For example, picking 3 then 7 gives "3,7", and then deselecting 3 leaves "7".
        if(check==1){
            chosen_side_items.add(sideItem);
        }
        else {
            for(int i=0;i<chosen_side_items.size();i++){
                if (chosen_side_items.get(i).getId().equals(sideItem.getId())){
                    chosen_side_items.remove(i);
                }
            }

        }
        if(chosen_side_items.size()>0){
            side_item_id=chosen_side_items.get(0).getId();
        }else {
            side_item_id=null;
        }
        if(chosen_side_items.size()>1){
            for(int j=1;j<chosen_side_items.size();j++){
                side_item_id=side_item_id+","+chosen_side_items.get(j).getId();
            }
        }
        calculateTotal();
    }

    /**
     * Same rules as getSideItem, applied to chosen_vegetables and vegetable_id.
     */
    @Override
    public void getVegetable(Vegetable vegetable,int check) {
        if(check==1){
            chosen_vegetables.add(vegetable);
        }
        else {
            for(int i=0;i<chosen_vegetables.size();i++){
                if (chosen_vegetables.get(i).getId().equals(vegetable.getId())){
                    chosen_vegetables.remove(i);
                }
            }
        }
        if(chosen_vegetables.size()>0){
            vegetable_id=chosen_vegetables.get(0).getId();
        }else {
            vegetable_id=null;
        }
        if(chosen_vegetables.size()>1){
            for(int j=1;j<chosen_vegetables.size();j++){
                vegetable_id=vegetable_id+","+chosen_vegetables.get(j).getId();
            }
        }
        calculateTotal();
    }

    @Override
    public void getBread(BreadType breadType) {
        bread_id=breadType.getId();
        bread_price=breadType.getPrice();
        calculateTotal();
    }

    @Override
    public void removeBurgerType() {
        // Clears only the id, so addtocart and addtofav ask for a burger type again; the total is
        // not recalculated here.
        burger_type_id=null;
    }

    @Override
    public void removeBurgerPiece() {
        // Clearing id and price forces a new choice before adding, and drops the price from the
        // recalculated total.
        burger_piece_id=null;
        burger_piece_price=null;
        calculateTotal();
    }

    @Override
    public void removeBread() {
        bread_id=null;
        bread_price=null;
        calculateTotal();
    }

    @Override
    public void get_Double_Meal(Double_Meal_Model model) {

    }


    /**
     * Sends the current selection as one CartRequest. Guests are identified by
     * Dish_Fragments.uuid, and logged-in users by the stored client id.
     */
    private void addTo_Cart() {
        Api_Service my_interface = Config.getClient().create(Api_Service.class);
        String user_id;
            if(Dish_Fragments.is_guest.equals("1")){
                user_id=Dish_Fragments.uuid;
            }
            else{
                user_id = SharedPrefManager.getInstance(activity).getUser().getClient_id();
            }

        // The constructor takes its values by position, so reordering these arguments changes
        // which request field each value fills.
        CartRequest request=new CartRequest(
                "",bread_id,build_id,burger_piece_id,burger_type_id,user_id,
                drink_id,Dish_Fragments.is_guest,note.getText().toString(),potato_id,"1","",side_item_id,"",dish.getSub_category_id(),dish.getType(),
                vegetable_id,lang
        );
        Call<Cart_Response2> call= my_interface.addTOCart(request);


        call.enqueue(new Callback<Cart_Response2>() {
            @Override
            public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                Cart_Response2 cart_response = response.body();
                if (cart_response != null) {
                    if (cart_response.getSuccess() == 1) {
                        // On success the selection ids and chosen lists are cleared so a later tap
                        // cannot resend them. The stored cart count goes up by one and the toolbar
                        // switches to its badge variant.
                        chosen_side_items.clear();
                        chosen_vegetables.clear();
                        bread_id=null;
                        build_id=null;
                        burger_piece_id=null;
                        burger_type_id=null;
                        drink_id=null;
                        potato_id=null;
                        side_item_id=null;
                        vegetable_id=null;
                        Toast.makeText(context, activity.getResources().getString(R.string.addedtocart), Toast.LENGTH_SHORT).show();
                        SharedPrefManager.getInstance(context).add_Cart();
                        update_toolbar();
                        // Popping first removes this screen's back stack entry, so the cart
                        // replaces it instead of stacking on top.
                        fragmentManager.popBackStack();
                        MyCart cart2 = new MyCart();
                        fragmentManager.beginTransaction().replace(R.id.container, cart2).addToBackStack("xyz").commit();

                    } else {
                        // A response that is not successful shows the server's own message; a
                        // missing body shows a generic retry message instead.
                        Toast.makeText(context, cart_response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, activity.getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<Cart_Response2> call, Throwable t) {
                // A transport failure shows the exception's message as given.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }
    /**
     * Recomputes the total from scratch on every selection change, so a deselected side item or
     * vegetable drops out without any subtraction. Null or empty price strings are skipped, and
     * every entry in chosen_side_items and chosen_vegetables adds its own price. For example,
     * build "5", burger type "1.5", bread "0.25" and two vegetables at "0.1" give 6.95.
     */
    void calculateTotal(){
        total=0;
        if(build_price!=null && build_price.length()>0)
        {
            total+=Double.parseDouble(build_price);

        }
         if(burger_type_price!=null && burger_type_price.length()>0)
        {
            total+=Double.parseDouble(burger_type_price);

        }
          if(burger_piece_price!=null && burger_piece_price.length()>0)
        {
            total+=Double.parseDouble(burger_piece_price);

        }
          if(bread_price!=null && bread_price.length()>0)
        {
            total+=Double.parseDouble(bread_price);

        }
        if(potato_price!=null && potato_price.length()>0){

            total+=Double.parseDouble(potato_price);
        }

        if(drink_price!=null && drink_price.length()>0){

            total+=Double.parseDouble(drink_price);
        }
        if(chosen_side_items!=null && chosen_side_items.size()>0){
            for(int i=0;i<chosen_side_items.size();i++){
                total+=Double.parseDouble(chosen_side_items.get(i).getPrice());
            }
        }
        if(chosen_vegetables!=null && chosen_vegetables.size()>0){
            for(int i=0;i<chosen_vegetables.size();i++){
                total+=Double.parseDouble(chosen_vegetables.get(i).getPrice());
            }
        }
        // The sum goes through Float and is formatted to three decimals with Locale.ENGLISH, so
        // the decimal separator is always a dot; for example, 6.95 is shown as "6.950".
        total_txt.setText(String.format(Locale.ENGLISH,"%.3f",Float.parseFloat(total+"")));
    }

    @Override
    public void get_add(Additions_Model.Addition add, int check) {

    }

    @Override
    public void getSize(Prices_Model.Price size) {

    }

    @Override
    public void get_without(Remove_Response.Removes without, int check) {

    }

    @Override
    public void get_ID(Branch_Model.Branch branch) {

    }

    /**
     * Only reached through addtofav after the login check, so a stored user is available here. It
     * sends the dish id, language and each current selection id, with side items and vegetables as
     * their comma-joined strings. Unlike the cart path, the selection is not cleared afterwards.
     */
    void addToFav() {

        Api_Service apiService = Config.getClient().create(Api_Service.class);
        String user_id = SharedPrefManager.getInstance(activity).getUser().getClient_id();

        Call<fav_Response> call = apiService.addToFavo(user_id, dish.getSub_category_id(),lang,
                drink_id,potato_id,build_id,bread_id,
                burger_type_id,burger_piece_id,side_item_id,vegetable_id);

        call.enqueue(new Callback<fav_Response>() {
            @Override
            public void onResponse(Call<fav_Response> call, Response<fav_Response> response) {

                fav_Response fav_result = response.body();
                if (fav_result != null) {

                    // Both outcomes show the server's message. Only a missing body or a failed
                    // call falls back to the generic error text.
                    if (fav_result.getSuccess() == 1) {
                        Toast.makeText(activity,fav_result.getMessage(), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(activity, fav_result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<fav_Response> call, Throwable t) {
                Toast.makeText(activity, activity.getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();

            }
        });

    }


}
