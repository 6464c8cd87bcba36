/*
 * Fragment where the user picks how an order is received: delivery, takeaway or in-cafe. A
 * delivery-options request supplies the three labels and which rows to show. Delivery opens
 * Client_address directly. Takeaway and in-cafe set a type code and open a full-screen branch
 * popup, whose list adapter gets this fragment as its GET_DATA listener; get_ID and remove_ID keep
 * the chosen branch until continue builds a Bundle for Confirm_Order. Guests get a bottom sheet
 * instead, leading to login or sign-up popups; success stores the user, refreshes the side menu
 * and reloads the toolbar cart count. Reorder arguments from newInstance are passed on only when
 * reorder is non-null.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.Beans.Branch_Model;
import com.example.youmna.arena.Beans.Cart_Response2;
import com.example.youmna.arena.Beans.Check_Model;
import com.example.youmna.arena.Beans.Delivery_Response;
import com.example.youmna.arena.Beans.Double_Meal_Model;
import com.example.youmna.arena.Beans.Last_order_pojo;
import com.example.youmna.arena.Beans.Login_response;
import com.example.youmna.arena.Beans.Meal_Additions;
import com.example.youmna.arena.Beans.Prices_Model;
import com.example.youmna.arena.Beans.Remove_Response;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.Beans.User;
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
import com.example.youmna.arena.GET_DATA;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActiviyListener;
import com.example.youmna.arena.adapters.Branches_Adapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements GET_DATA so it can be handed to Branches_Adapter as its listener; only get_ID and
 * remove_ID do anything here, and every other callback has an empty body.
 */
public class Add_order extends Fragment implements GET_DATA {

    /**
     * incafe, delivery and takeaway are the three option rows in this fragment's layout, while no
     * and yes are the two toolbar cart variants; onCreateView makes exactly one of no/yes visible
     * depending on the stored cart count.
     */
    RelativeLayout incafe , delivery , takeaway , no , yes;
    /**
     * Set in onAttach only when the host implements MainActiviyListener, otherwise it stays null,
     * which is why both auth callbacks check it before calling updateSideMenu.
     */
    protected MainActiviyListener mListener;
    /**
     * Both activity fields hold the same host cast to AppCompatActivity; activity1 is set in init
     * and activity right after init returns, so code running inside init must use activity1.
     */
    AppCompatActivity activity ;
    AppCompatActivity activity1;
    FragmentManager fragmentManager;
    /**
     * The branch picker and the "phone already exists" message both use popupWindow. The field
     * holds whichever popup was created last, and the dismiss handlers act on that one.
     */
    PopupWindow popupWindow;
    /**
     * popupWindow1 holds the login popup and popupWindow2 the sign-up popup; the cart callbacks in
     * login_api and signup_api dismiss them once the cart reload answers.
     */
    PopupWindow popupWindow1;
    PopupWindow popupWindow2;
    View view;
    RecyclerView recyclerView_branches;
    ProgressBar progressBar;
    /**
     * Branch list from the last getBranches response; it is handed straight to Branches_Adapter.
     */
    ArrayList<Branch_Model.Branch> branchs;
    /**
     * Options from get_delivery, read by index: 0 drives the delivery row, 1 takeaway and 2
     * in-cafe. It starts as an empty list from init so it is non-null before the response arrives.
     */
    ArrayList<Delivery_Response.Delivery_Model> product;
    /**
     * Current branch choice, set by get_ID and cleared by remove_ID; continue in the branch popup
     * requires it non-null with a non-empty branch id.
     */
    Branch_Model.Branch branch;
    /**
     * Type code forwarded to Confirm_Order: in-cafe sets "3" and takeaway sets "2" just before
     * selectBranches. Delivery does not set it because it goes to Client_address.
     */
    String delivery_type;
    /**
     * Read in onCreateView from SharedPrefManager; "en" or "ar" choose the font, "en" also rotates
     * the back arrow, and the value is sent with every request.
     */
    String lang;
    /**
     * Assigned only for "en" or "ar"; for any other language it stays null and every setTypeface
     * call receives null.
     */
    Typeface typeface;
    Context context;
    TextView txt , txt1 , txt2 , title_;
    ConnectionDetection connectionDetection;
    BottomSheetDialog mBottomDialogNotificationAction;
    Toolbar toolbar;
    ImageView cart;
    TextView title , num;
    ImageButton comments;
    /**
     * Reorder data unpacked in onCreate; when reorder is null none of these four values is
     * forwarded to the next screen.
     */
    Last_order_pojo.last order;
    String order_id , reorder;
    double discount ;
    String charge;
    /**
     * Public no-argument constructor that Android uses when it recreates the fragment; arguments
     * then come back from the saved Bundle through onCreate.
     */
    public Add_order() {

    }

    /**
     * param1 becomes "order_id", param2 "reorder", param3 the serializable "order", param4
     * "discount", plus "charge". onCreate reads exactly these keys, so renaming one here means
     * renaming it there too.
     */
    public static Add_order newInstance(String param1, String param2, Last_order_pojo.last param3
    ,double param4,String charge) {
        Add_order fragment = new Add_order();
        Bundle args = new Bundle();
        args.putSerializable("order", param3);
        args.putString("order_id",param1);
        args.putString("reorder",param2);
        args.putString("charge", charge);
        args.putDouble("discount",param4);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the bare constructor has no arguments, so order, order_id, reorder
        // and charge stay null and discount stays 0.0; the null reorder then keeps the plain,
        // non-reorder flow.
        if (getArguments() != null) {
            order = (Last_order_pojo.last) getArguments().getSerializable("order");
            order_id = getArguments().getString("order_id");
            reorder = getArguments().getString("reorder");
            discount = getArguments().getDouble("discount");
            charge = getArguments().getString("charge");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init looks views up on the view field, so it must run after this inflate; it also fills
        // context, which the cart-count checks below use.
        view = inflater.inflate(R.layout.fragment_add_order, container, false);
        init();
        activity = (AppCompatActivity) getActivity();
        toolbar = getActivity().findViewById(R.id.toolbar);

        // lang has to be set before get_delivery at the end of this method, because that request
        // sends it.
        lang= SharedPrefManager.getInstance(activity).getLang();
        if (lang.equals("en")){
            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");

        }
        if (lang.equals("ar")){
            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/GE SS Two Light.otf");

        }
        // The toolbar belongs to the activity, not this layout, so the cart views below are found
        // through it and its root view.
        activity.setSupportActionBar(toolbar);

        no= toolbar.findViewById(R.id.no_cart);
        yes= toolbar.findViewById(R.id.yes_cart);
        comments= toolbar.findViewById(R.id.comment);
        // The comment button is hidden on this screen.
        comments.setVisibility(View.GONE);
        num= toolbar.getRootView().findViewById(R.id.num);
        fragmentManager =activity. getSupportFragmentManager();

        // A stored cart count above zero selects the yes group, whose title and cart views have
        // their own ids, and shows the count; otherwise the no group with toolbar_title1 and cart1
        // is used. Both branches assign title and cart, which the next lines need.
        if (SharedPrefManager.getInstance(context).get_Cart()>0){
            title= toolbar.getRootView().findViewById(R.id.toolbar_title);
            cart= toolbar.getRootView().findViewById(R.id.cart);
            no.setVisibility(View.INVISIBLE);
            yes.setVisibility(View.VISIBLE);
            num.setText(String.valueOf(SharedPrefManager.getInstance(context).get_Cart()));

        }
        else {
            title= toolbar.getRootView().findViewById(R.id.toolbar_title1);
            cart= toolbar.getRootView().findViewById(R.id.cart1);
            yes.setVisibility(View.INVISIBLE);
            no.setVisibility(View.VISIBLE);

        }
        // The cart icon replaces the main container with MyCart and adds the step to the back
        // stack under the name "xyz".
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new MyCart();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();
            }
        });
        title.setText(getResources().getString(R.string.app_name));
        title.setTypeface(typeface);
        // Asynchronous; labels and row visibility update only when the response arrives, after
        // this method has returned the view.
        get_delivery();
        // In-cafe: a logged-in user gets type "3" and the branch picker. A guest gets the login
        // bottom sheet and must tap the row again after signing in, because nothing reopens the
        // picker automatically.
        incafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SharedPrefManager.getInstance(activity).isLoggedIn()){
                    delivery_type="3";
                    selectBranches();

                }
                else {
                    // The guest sheet inflates login_dialog into a BottomSheetDialog and clears
                    // the design_bottom_sheet background. Its login and sign-up rows dismiss the
                    // sheet before opening their popups. Any exception while building it is caught
                    // and only printed, leaving the row click without effect.
                    try {
                        View view2 = getLayoutInflater().inflate(R.layout.login_dialog, null);
                        mBottomDialogNotificationAction = new BottomSheetDialog(activity);
                        mBottomDialogNotificationAction.setContentView(view2);
                        mBottomDialogNotificationAction.show();
                        FrameLayout bottomSheet = mBottomDialogNotificationAction.findViewById(R.id.design_bottom_sheet);
                        bottomSheet.setBackground(null);
                        LinearLayout login_linearLayout= mBottomDialogNotificationAction.findViewById(R.id.login_lin);
                        LinearLayout signup_linearLayout= mBottomDialogNotificationAction.findViewById(R.id.register_lin);
                        LinearLayout cancel_linearLayout= mBottomDialogNotificationAction.findViewById(R.id.cancel_lin);
                        TextView login_tv= mBottomDialogNotificationAction.findViewById(R.id.login);
                        TextView signup_tv= mBottomDialogNotificationAction.findViewById(R.id.register);
                        TextView cancel_tv= mBottomDialogNotificationAction.findViewById(R.id.cancel);

                        login_tv.setTypeface(typeface);
                        signup_tv.setTypeface(typeface);
                        cancel_tv.setTypeface(typeface);
                        login_linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomDialogNotificationAction.dismiss();
                                login();
                            }
                        });
                        signup_linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomDialogNotificationAction.dismiss();
                                signUp();

                            }
                        });
                        cancel_linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomDialogNotificationAction.dismiss();
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Takeaway follows the same path as in-cafe but with type code "2"; the guest sheet is
        // built the same way.
        takeaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefManager.getInstance(activity).isLoggedIn()){
                    delivery_type="2";
                    selectBranches();

                }
                else {
                    try {
                        View view2 = getLayoutInflater().inflate(R.layout.login_dialog, null);
                        mBottomDialogNotificationAction = new BottomSheetDialog(activity);
                        mBottomDialogNotificationAction.setContentView(view2);
                        mBottomDialogNotificationAction.show();
                        FrameLayout bottomSheet = mBottomDialogNotificationAction.findViewById(R.id.design_bottom_sheet);
                        bottomSheet.setBackground(null);
                        LinearLayout login_linearLayout= mBottomDialogNotificationAction.findViewById(R.id.login_lin);
                        LinearLayout signup_linearLayout= mBottomDialogNotificationAction.findViewById(R.id.register_lin);
                        LinearLayout cancel_linearLayout= mBottomDialogNotificationAction.findViewById(R.id.cancel_lin);
                        TextView login_tv= mBottomDialogNotificationAction.findViewById(R.id.login);
                        TextView signup_tv= mBottomDialogNotificationAction.findViewById(R.id.register);
                        TextView cancel_tv= mBottomDialogNotificationAction.findViewById(R.id.cancel);

                        login_tv.setTypeface(typeface);
                        signup_tv.setTypeface(typeface);
                        cancel_tv.setTypeface(typeface);
                        login_linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomDialogNotificationAction.dismiss();
                                login();
                            }
                        });
                        signup_linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomDialogNotificationAction.dismiss();
                                signUp();

                            }
                        });
                        cancel_linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomDialogNotificationAction.dismiss();
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Delivery skips the branch picker and goes to Client_address. When reorder is non-null it
        // uses newInstance, so the address screen receives order_id, reorder, order, discount and
        // charge; otherwise it gets a bare instance.
        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefManager.getInstance(activity).isLoggedIn()){
                    Fragment fragment = new Client_address();
                    if (reorder!=null){
                        fragment = Client_address.newInstance(order_id,reorder,order,discount,charge);
                    }
                    // Added to the back stack so Back returns to this choice screen.
                    fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
                }
                else {
                    try {
                        View view2 = getLayoutInflater().inflate(R.layout.login_dialog, null);
                        mBottomDialogNotificationAction = new BottomSheetDialog(activity);
                        mBottomDialogNotificationAction.setContentView(view2);
                        mBottomDialogNotificationAction.show();
                        FrameLayout bottomSheet = mBottomDialogNotificationAction.findViewById(R.id.design_bottom_sheet);
                        bottomSheet.setBackground(null);
                        LinearLayout login_linearLayout= mBottomDialogNotificationAction.findViewById(R.id.login_lin);
                        LinearLayout signup_linearLayout= mBottomDialogNotificationAction.findViewById(R.id.register_lin);
                        LinearLayout cancel_linearLayout= mBottomDialogNotificationAction.findViewById(R.id.cancel_lin);
                        TextView login_tv= mBottomDialogNotificationAction.findViewById(R.id.login);
                        TextView signup_tv= mBottomDialogNotificationAction.findViewById(R.id.register);
                        TextView cancel_tv= mBottomDialogNotificationAction.findViewById(R.id.cancel);

                        login_tv.setTypeface(typeface);
                        signup_tv.setTypeface(typeface);
                        cancel_tv.setTypeface(typeface);
                        login_linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomDialogNotificationAction.dismiss();
                                login();
                            }
                        });
                        signup_linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomDialogNotificationAction.dismiss();
                                signUp();

                            }
                        });
                        cancel_linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomDialogNotificationAction.dismiss();
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Apply the language font to the three labels and the heading; the labels' text itself
        // comes later from get_delivery.
        txt.setTypeface(typeface);
        txt1.setTypeface(typeface);
        txt2.setTypeface(typeface);
        title_.setTypeface(typeface);



        return view;
    }


    /**
     * Runs inside onCreateView before activity is assigned, so it takes its own host reference and
     * context. The row and label lookups must succeed here because the listeners and get_delivery
     * use them.
     */
    private void init() {
        activity1 = (AppCompatActivity) getActivity();
        context=getContext();
        connectionDetection=new ConnectionDetection(context);
        fragmentManager =activity1. getSupportFragmentManager();
        incafe= view.findViewById(R.id.incafe);
        delivery= view.findViewById(R.id.delivery);
        takeaway= view.findViewById(R.id.takeaway);
        txt= view.findViewById(R.id.txt);
        txt1= view.findViewById(R.id.txt1);
        txt2= view.findViewById(R.id.txt2);
        title_= view.findViewById(R.id.title);
        // Empty until get_delivery succeeds.
        product=new ArrayList<>();
    }

    /**
     * Loads the three order options for the current language and uses them to label and reveal the
     * rows.
     */
    private void get_delivery(){
        Api_Service api = Config.getClient().create(Api_Service.class);
        Call<Delivery_Response> rs = api.get_Delivery(lang);
        rs.enqueue(new Callback<Delivery_Response>() {
            @Override
            public void onResponse(Call<Delivery_Response> call, Response<Delivery_Response> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so those cases, and
                // any body with success other than 1, leave labels and rows unchanged.
                Delivery_Response resource = response.body();
                if (resource != null && resource.getSuccess()==1) {
                    product=resource.getProduct();
                    // The list is read at fixed indexes 0, 1 and 2, so the response is expected to
                    // hold at least three entries. txt takes entry 0, txt1 entry 2 and txt2 entry
                    // 1.
                    txt.setText(product.get(0).getName());
                    txt1.setText(product.get(2).getName());
                    txt2.setText(product.get(1).getName());
                    // Rows are only ever set VISIBLE here: an entry whose display is not "1"
                    // leaves its row with the visibility the layout gave it.
                    if (product.get(0).getDisplay().equals("1")){
                        delivery.setVisibility(View.VISIBLE);
                    }
                    if (product.get(1).getDisplay().equals("1")){
                        takeaway.setVisibility(View.VISIBLE);
                    }
                    if (product.get(2).getDisplay().equals("1")){
                        incafe.setVisibility(View.VISIBLE);
                    }

                }

            }
            @Override
            public void onFailure(Call<Delivery_Response> call, Throwable t) {

                // Network failure shows a short error toast; the rows stay as the layout defined
                // them.
                Toast.makeText(getContext(), activity.getResources().getString(R.string.networkerror),
                        Toast.LENGTH_SHORT).show();

            }
        });

    }
    /**
     * Builds a full-screen branch picker: it hides the keyboard, inflates fragment_branches into a
     * new PopupWindow, wires back and continue, starts the branch request and shows the popup
     * centred over this fragment.
     */
    private void selectBranches(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View customView = inflater.inflate(R.layout.fragment_branches,null);
        popupWindow = new PopupWindow(customView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        TextView title = customView.findViewById(R.id.title);
        TextView txt = customView.findViewById(R.id.txt);
        title.setTypeface(typeface);
        txt.setTypeface(typeface);

        ImageView back=customView.findViewById(R.id.back);
        recyclerView_branches=customView.findViewById(R.id.recycler_branches);
        // Only English rotates the back arrow by 180 degrees; Arabic keeps the drawable as drawn.
        if (lang.equals("en")){
            back.setRotation(180);
        }

        Button continu =customView.findViewById(R.id.continu);
        // Continue checks login again, then requires a chosen branch with a non-empty id. Example:
        // takeaway with branch id "5" gives deliver_type "2", branch_name, and branch_id "5".
        // Reorder extras are added only when reorder is non-null, and the keys must match what
        // Confirm_Order reads.
        continu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefManager.getInstance(context).isLoggedIn()){
                    if (branch !=null && !branch.getBranch_id().equals("")){
                        popupWindow.dismiss();
                        Bundle bundle =new Bundle();
                        bundle.putString("deliver_type",delivery_type);
                        bundle.putString("branch_name",branch.getName());
                        bundle.putString("branch_id",branch.getBranch_id());
                        if (reorder!=null){
                            bundle.putString("order_id",order_id);
                            bundle.putString("reorder",reorder);
                            bundle.putString("charge",charge);
                            bundle.putDouble("discount",discount);
                            bundle.putSerializable("order",order);
                        }
                        Fragment fragment = new Confirm_Order();
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
                    }
                    else {
                        // No branch chosen, or a branch with an empty id: the popup stays open and
                        // a toast asks for a branch.
                        Toast.makeText(context, activity.getResources().getString(R.string.select_branch_),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(context, activity.getResources().getString(R.string.signinfirst),
                            Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Back only closes the picker; the branch chosen so far stays stored in the branch field.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // progressBar must be assigned before getBranches, which shows it at once and hides it in
        // every outcome.
        progressBar= customView.findViewById(R.id.progressBar);
        // The request is asynchronous, so the popup appears first and the list fills in when the
        // response arrives.
        getBranches();
        // Outside-touchable and focusable together let a tap outside, or the back key, close the
        // popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);
        // this shows the popup
        popupWindow.showAtLocation(view, Gravity.CENTER,0,0);


    }

    /**
     * Called by the branch adapter this fragment is passed to; the stored branch is what continue
     * checks and forwards.
     */
    @Override
    public void get_ID(Branch_Model.Branch branch) {
        this.branch=branch;

    }

    /**
     * Clearing the choice makes continue show the select-branch toast until another branch is
     * picked.
     */
    @Override
    public void remove_ID() {
        branch=null;

    }
    /**
     * Loads branches for the stored language into the picker's RecyclerView. A new RecyclerView is
     * inflated for each picker, so the divider decoration is added once per list. An empty list or
     * unsuccessful body leaves the list blank; a failed call only hides the progress bar; no
     * connection shows the network toast.
     */
    public void getBranches(){

        if (connectionDetection.isConnected()) {

            progressBar.setVisibility(View.VISIBLE);

            Api_Service api = Config.getClient().create(Api_Service.class);
            Call<Branch_Model> rs = api.get_Branches(SharedPrefManager.getInstance(activity).getLang());
            rs.enqueue(new Callback<Branch_Model>() {
                @Override
                public void onResponse(Call<Branch_Model> call, Response<Branch_Model> response) {
                    progressBar.setVisibility(View.INVISIBLE);
                    Branch_Model resource = response.body();
                    if (resource != null && resource.getSuccess()==1) {

                        branchs = resource.getProduct();
                        if (branchs.size() > 0) {
                            // Passing Add_order.this makes this fragment the adapter's GET_DATA
                            // listener, which is how selections reach get_ID and remove_ID.
                            Branches_Adapter adapter = new Branches_Adapter(context, branchs ,Add_order.this);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                            recyclerView_branches.setLayoutManager(mLayoutManager);
                            recyclerView_branches.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
                            recyclerView_branches.setItemAnimator(new DefaultItemAnimator());
                            recyclerView_branches.setAdapter(adapter);

                        }
                    }

                }

                @Override
                public void onFailure(Call<Branch_Model> call, Throwable t) {

                    progressBar.setVisibility(View.INVISIBLE);

                }
            });

        } else {
            progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(getContext(), activity.getResources().getString(R.string.networkerror),
                    Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Shows the login popup: it validates the two fields, then calls login_api. The popup is
     * created focusable, and stays open until the cart reload in login_api answers or the user
     * taps the out area.
     */
    void login(){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.login_popup,null);
        popupWindow1 = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        LinearLayout out=customView.findViewById(R.id.out);
        out.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();

            }
        });
        // The field named email is read as the phone number: its hint is the phone string, and its
        // value is passed to login_api as the client phone.
        final EditText email= customView.findViewById(R.id.email);
        final EditText pass= customView.findViewById(R.id.password);
        final Button login= customView.findViewById(R.id.login);
        final TextView warning1=customView.findViewById(R.id.warning1);
        final TextView warning2=customView.findViewById(R.id.warning2);

        warning1.setVisibility(View.INVISIBLE);
        warning2.setVisibility(View.INVISIBLE);

        email.setTypeface(typeface);
        pass.setTypeface(typeface);
        login.setTypeface(typeface);
        warning1.setTypeface(typeface);
        warning2.setTypeface(typeface);


        // While a field has focus its hint is replaced by a single space, and on losing focus the
        // localized hint is restored; the sign-up fields below do the same.
        email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    email.setHint(" ");
                }else {
                    email.setHint(getResources().getString(R.string.phone));
                }
            }
        });

        pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    pass.setHint(" ");
                }else {
                    pass.setHint(getResources().getString(R.string.pas));

                }
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are trimmed before the checks, so input made only of spaces counts as
                // empty.
                String email_ = email.getText().toString().trim();
                String password = pass.getText().toString().trim();

                // Fields are checked in order and the first empty one stops the submit, so at most
                // one warning is shown per tap; a valid phone field hides its warning and drops
                // focus before the password is checked.
                if (email_.isEmpty()||email_.length()==0||email_.equals("")||email_==null){
                    email.requestFocus();
                    warning1.setVisibility(View.VISIBLE);
                    return;
                }
                else {
                    warning1.setVisibility(View.INVISIBLE);
                    email.clearFocus();
                }

                if (password.isEmpty()||password.length()==0||password.equals("")||password==null){
                    pass.requestFocus();
                    warning2.setVisibility(View.VISIBLE);

                    return;
                }
                else {
                    warning2.setVisibility(View.INVISIBLE);
                }
                // Only reached when both trimmed values are non-empty.
                login_api(email_,password);

            }
        });
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        popupWindow1.setAnimationStyle(R.style.popup_window_animation_phone);
        // this shows the popup
        popupWindow1.showAtLocation(view, Gravity.CENTER,0,0);

    }
    /**
     * Shows the sign-up popup: it checks name, password and phone locally, then calls check, which
     * asks the server whether the phone is taken before signup_api runs.
     */
    void signUp(){

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.signup_popup,null);
        popupWindow2 = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        LinearLayout out=customView.findViewById(R.id.out);
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();

            }
        });
        // The field named password is created before name and phone, but the checks run in the
        // order name, password, phone.
        final EditText password= customView.findViewById(R.id.password);
        final EditText name= customView.findViewById(R.id.name);
        final EditText phone= customView.findViewById(R.id.phone);
        final Button sgin= customView.findViewById(R.id.signup);
        final TextView warning2=customView.findViewById(R.id.warning2);
        final TextView warning3=customView.findViewById(R.id.warning3);
        final TextView warning4=customView.findViewById(R.id.warning4);

        warning2.setVisibility(View.INVISIBLE);
        warning3.setVisibility(View.INVISIBLE);
        warning4.setVisibility(View.INVISIBLE);

        password.setTypeface(typeface);
        name.setTypeface(typeface);
        phone.setTypeface(typeface);
        sgin.setTypeface(typeface);
        warning2.setTypeface(typeface);
        warning3.setTypeface(typeface);
        warning4.setTypeface(typeface);

        // The name and password fields use an empty hint while focused, and the phone field uses a
        // single space.
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    password.setHint("");
                }else {
                    password.setHint(getResources().getString(R.string.password));
                }
            }
        });
        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    name.setHint("");
                }else {
                    name.setHint(getResources().getString(R.string.name));

                }
            }
        });

        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    phone.setHint(" ");
                }else {
                    phone.setHint(getResources().getString(R.string.mobile));

                }
            }
        });

        sgin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password_ = password.getText().toString().trim();
                String name_ = name.getText().toString().trim();
                String phone_ = phone.getText().toString().trim();

                // Each check returns on failure, so only the first failing field gets focus and a
                // warning.
                if (name_.isEmpty()||name_.length()==0||name_.equals("")||name_==null){
                    name.requestFocus();
                    warning3.setVisibility(View.VISIBLE);
                    return;
                }
                else {
                    warning3.setVisibility(View.INVISIBLE);
                    name.clearFocus();
                }
                if (password_.isEmpty()||password_.length()==0||password_.equals("")||password_==null){
                    password.requestFocus();
                    warning2.setVisibility(View.VISIBLE);

                    return;
                }
                else {
                    warning2.setVisibility(View.INVISIBLE);
                    password.clearFocus();

                }
                // Besides being non-empty, the trimmed phone must have at least 8 characters:
                // "1234567" shows warning4, while "12345678" goes on to check.
                if (phone_.isEmpty()||phone_.length()==0||phone_.equals("")||phone_==null||phone_.length()<8){
                    phone.requestFocus();
                    warning4.setVisibility(View.VISIBLE);
                    return;
                }
                else {

                    check(name_,phone_,password_);


                }

            }
        });

        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setFocusable(true);
        popupWindow2.setAnimationStyle(R.style.popup_window_animation_phone);
        // this shows the popup
        popupWindow2.showAtLocation(view, Gravity.CENTER,0,0);

    }
    /**
     * Sends the login as a User with phone, password, language, platform "android", the stored
     * device token and the static device id from Dish_Fragments. On success it stores the user,
     * marks the session as non-guest, updates the side menu and reloads the cart count before
     * closing the popup.
     */
    private void login_api(final String phone, final String pass_) {
        if (connectionDetection.isConnected()) {
            String token = SharedPrefManager.getInstance(activity).get_token();
            Api_Service cr = Config.getClient().create(Api_Service.class);

            User user = new User();
            user.setClient_phone(phone);
            user.setClient_password(pass_);
            user.setLang(lang);
            user.setType("android");
            user.setDevice_token(token);
            user.setDevice_id(Dish_Fragments.uuid);
            Call<Login_response> rs = cr.login2(user);

            rs.enqueue(new Callback<Login_response>() {
                @Override
                public void onResponse(Call<Login_response> call,
                                       Response<Login_response> response) {
                    Login_response resource = response.body();

                    // Only a non-null body is inspected; a null one, for example from an HTTP
                    // error, gets the generic retry toast.
                    if (resource != null) {
                        if (resource.getSuccess() == 1) {

                            ArrayList<User> res = resource.getProduct();
                            // Reads the first user directly, so a successful response is expected
                            // to carry at least one element in its product list.
                            if (res.get(0) != null) {

                                Toast.makeText(activity,
                                        activity.getResources().getString(R.string.logged_in), Toast.LENGTH_SHORT).show();

                                User user = res.get(0);
                                SharedPrefManager.getInstance(activity).userLogin(user);

                                // Shared static flag in Dish_Fragments; setting it to "0" switches
                                // the app out of guest mode for other screens that read it.
                                Dish_Fragments.is_guest = "0";

                                if (Add_order.this.mListener != null) {
                                    mListener.updateSideMenu();

                                }

                                // The cart request reads the client id back from
                                // SharedPrefManager, so it must come after userLogin has stored
                                // the user.
                                Api_Service cr = Config.getClient().create(Api_Service.class);
                                Call<Cart_Response2> rs = cr.getCart(SharedPrefManager.getInstance(activity).getUser().getClient_id(), lang, "");

                                rs.enqueue(new Callback<Cart_Response2>() {
                                    @Override
                                    public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                                        Cart_Response2 resource = response.body();
                                        if (resource != null && resource.getSuccess() == 1) {

                                            ArrayList<Cart_Response2.CartModel2> list = resource.getProduct();

                                            if (list.size() > 0) {
                                                // The server has moved the guest's lines into the
                                                // client's cart. Its last row is the total, so the
                                                // stored cart count becomes size - 1.
                                                SharedPrefManager.getInstance(activity).set_Cart(list.size() - 1);
                                                num.setText(String.valueOf(list.size() - 1));
                                            }

                                        }
                                        // The login popup closes once the cart request answers,
                                        // even when the body is unsuccessful, or fails; then the
                                        // stored count stays as it was.
                                        popupWindow1.dismiss();

                                    }

                                    @Override
                                    public void onFailure(Call<Cart_Response2> call, Throwable t) {
                                        popupWindow1.dismiss();
                                    }
                                });

                            }

                        } else {
                            // The server rejected the login: its message is shown and the login
                            // popup stays open so the user can retry.
                            Toast.makeText(activity, resource.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(activity, getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Login_response> call, Throwable t) {

                    // Transport failure of the login call: generic toast, and the message is
                    // logged under a debug tag.
                    Toast.makeText(activity, getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();
                    Log.d("lllllllllll",String.valueOf(t.getMessage()));
                }
            });
        } else {

            // No connection: nothing is sent and the popup stays open.
            Toast.makeText(activity, getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT)
                    .show();
        }

    }


    /**
     * Hides the keyboard, then sends only phone and language to check_exist. exist 1 shows the
     * server message in a popup and stops. Any other exist value proceeds to signup_api with the
     * same three values. success other than 1 shows the enterregion toast, and a null body does
     * nothing.
     */
    private void check(final String name,final String phone,final String password)  {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);

        if (connectionDetection.isConnected()) {
            Api_Service cr = Config.getClient().create(Api_Service.class);
            User user=new User();
            user.setClient_phone(phone);
            user.setLang(lang);
            Call<Check_Model> result=cr.check_exist(user);
            result.enqueue(new Callback<Check_Model>() {
                @Override
                public void onResponse(Call<Check_Model> call, Response<Check_Model> response) {

                    if(response.body()!=null){

                             if (response.body().getSuccess()==1){
                                 if (response.body().getExist()==1){
                                     LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                     View customView = inflater.inflate(R.layout.message_popup,null);
                                     // Reuses the popupWindow field, so from here on its dismiss
                                     // handlers refer to this message popup instead of any earlier
                                     // branch picker.
                                     popupWindow = new PopupWindow(customView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
                                     TextView text= customView.findViewById(R.id.text);
                                     text.setTypeface(typeface);
                                     text.setText(response.body().getMessage());
                                     Button ok =customView.findViewById(R.id.ok);
                                     ok.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             popupWindow.dismiss();
                                         }
                                     });
                                     // Anchored to the activity's decor view, so it shows above
                                     // the still-open sign-up popup; OK only closes the message.
                                     popupWindow.showAtLocation(activity.getWindow().getDecorView(),Gravity.CENTER,0,0);

                                 }
                                 else {
                                     signup_api(name, phone ,password);

                                 }

                            }
                            else {
                                 Toast.makeText(activity,
                                         activity.getResources().getString(R.string.enterregion), Toast.LENGTH_SHORT).show();

                             }

                    }

                }

                @Override
                public void onFailure(Call<Check_Model> call, Throwable t) {
                    // Network failure of the check call shows the same network toast as the
                    // offline branch below.
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

                }
            });
        } else {

            Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT)
                    .show();
        }


    }
    /**
     * Creates the account with name, phone, password, platform, language, device token and device
     * id, then follows the login flow: store the user, clear the guest flag, update the side menu
     * and reload the cart count. It is only reached from check, which has already tested the
     * connection.
     */
    private void signup_api(final String name,final String phone,final String password) {
        if (connectionDetection.isConnected()) {

            Api_Service cr = Config.getClient().create(Api_Service.class);
            String token = SharedPrefManager.getInstance(activity).get_token();

            User user = new User();
            user.setClient_phone(phone);
            user.setClient_name(name);
            user.setClient_password(password);
            user.setType("android");

            user.setLang(lang);
            user.setDevice_token(token);
            user.setDevice_id(Dish_Fragments.uuid);


            Call<Login_response> rs = cr.signup(user);

            rs.enqueue(new Callback<Login_response>() {
                @Override
                public void onResponse(Call<Login_response> call, Response<Login_response> response) {
                    Login_response resource = response.body();

                    if (resource != null) {
                        // On success the server's own message is shown, in place of the fixed
                        // logged_in string that login_api uses.
                        if (resource.getSuccess() == 1) {

                            ArrayList<User> res = resource.getProduct();
                            if (res.get(0) != null) {
                                User user = res.get(0);
                                SharedPrefManager.getInstance(activity).userLogin(user);
                                Toast.makeText(activity, resource.getMessage(), Toast.LENGTH_SHORT).show();
                                Dish_Fragments.is_guest = "0";
                                if (Add_order.this.mListener != null) {
                                    mListener.updateSideMenu();

                                }
                                Api_Service cr = Config.getClient().create(Api_Service.class);
                                Call<Cart_Response2> rs = cr.getCart(SharedPrefManager.getInstance(activity).getUser().getClient_id(), lang, "");
                                rs.enqueue(new Callback<Cart_Response2>() {
                                    @Override
                                    public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                                        Cart_Response2 resource = response.body();
                                        if (resource != null && resource.getSuccess() == 1) {

                                            ArrayList<Cart_Response2.CartModel2> list = resource.getProduct();

                                            if (list.size() > 0) {

                                                // Same counting rule as login: 3 rows give 2.
                                                SharedPrefManager.getInstance(activity).set_Cart(list.size() - 1);
                                                num.setText(String.valueOf(list.size() - 1));

                                            }

                                        }
                                        // The sign-up popup closes once the cart response arrives,
                                        // whatever its content.
                                        popupWindow2.dismiss();

                                    }

                                    // The cart failure callback is empty, so on this path the
                                    // sign-up popup stays open even though the user is already
                                    // stored.
                                    @Override
                                    public void onFailure(Call<Cart_Response2> call, Throwable t) {

                                    }
                                });
                            }

                        } else {
                            // Rejected sign-up: the server message is shown and the popup stays
                            // open.
                            Toast.makeText(activity, resource.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(activity, getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Login_response> call, Throwable t) {
                    Toast.makeText(activity, getResources().getString(R.string.errortryagain), Toast.LENGTH_SHORT).show();
                    Log.d("respooooonse",t.toString());
                }
            });
        }
    }
    /**
     * Takes the host as MainActiviyListener when it implements it. If the cast fails the exception
     * is only printed and mListener stays null, which the auth callbacks tolerate.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (MainActiviyListener) context;
        }catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    /**
     * From here to the end, each GET_DATA method has an empty body, so calls to them have no
     * effect in this fragment; only branch selection is handled above.
     */
    @Override
    public void get_potato(Meal_Additions.Potatos_Model potato_model, String view) {

    }

    @Override
    public void remove_potato(String v) {

    }

    @Override
    public void get_drink(Meal_Additions.Drinks_Model drinks_model, String view) {

    }

    @Override
    public void remove_drink(String v) {

    }

    @Override
    public void get_Price(ArrayList<Prices_Model.Price> array) {

    }

    @Override
    public void getSize(Prices_Model.Price price) {

    }


    @Override
    public void get_Double_Meal(Double_Meal_Model item) {

    }

    @Override
    public void get_Meal_additiona(Meal_Additions.Potato_Drinks array) {

    }

    /**
     * Like the methods around it, this callback is required by GET_DATA but does nothing here.
     */
    @Override
    public void getOwnMeal(BuildResponse response) {

    }


    @Override
    public void getOption_Sandwich(Sub_Category.Summer_Meal_Model model, int pos) {

    }

    @Override
    public void getVegetable(Vegetable vegetable, int check) {

    }

    @Override
    public void getBread(BreadType breadType) {

    }

    @Override
    public void removeBread() {

    }

    @Override
    public void getBurgerType(BurgerType burgerType) {

    }

    @Override
    public void removeBurgerType() {

    }

    @Override
    public void getPotato(Potato potato) {

    }

    @Override
    public void getBurgerPiece(BurgerPiece burgerPiece) {

    }

    @Override
    public void removeBurgerPiece() {

    }

    @Override
    public void getDrink(Drink drink) {

    }

    @Override
    public void getBuild(BuildOwn buildOwn) {

    }

    @Override
    public void getSideItem(SideItem sideItem, int check) {

    }

    /**
     * Also empty; no item data is stored or forwarded by this fragment.
     */
    @Override
    public void get_add(Additions_Model.Addition additions_model, int Check) {

    }

    @Override
    public void get_without(Remove_Response.Removes name, int check) {

    }
}
