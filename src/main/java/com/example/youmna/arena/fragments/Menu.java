/*
 * Shows a swipeable gallery of menu images fetched from the server and sets up the shared activity
 * toolbar for this screen. When the view is built, it picks a font and back-arrow rotation from
 * the stored language. It then shows one of two toolbar variants depending on whether the stored
 * cart count is positive, and wires the cart icon to open MyCart. If a connection is available, it
 * requests the menu asynchronously and collects the non-null image links into photos.
 * setupViewPager then builds one Dish_photos page per link.
 */
package com.example.youmna.arena.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager.widget.ViewPager;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Menu_Response;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.Meat_Chick_Tab_Adapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Menu extends Fragment {
    RelativeLayout no,yes;
    TextView num;
    TextView title;
    ImageView cart;
    ImageButton comments;
    Toolbar toolbar;
    Context context;
    Typeface typeface;
    String lang;
    FragmentManager fragmentManager,frag_manger;
    AppCompatActivity activity;
    /**
     * Image links in response order; filled only inside the network callback, so setupViewPager
     * must run after that loop or the pager gets no pages.
     */
    ArrayList<String> photos;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_menu, container, false);
        context=getContext();
        frag_manger=getChildFragmentManager();
        activity=(AppCompatActivity)getActivity();
        fragmentManager=activity.getSupportFragmentManager();
        toolbar= getActivity().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        final ImageButton back = toolbar.findViewById(R.id.back);
        lang= SharedPrefManager.getInstance(activity).getLang();

        // English uses Roboto and flips the back arrow 180 degrees; Arabic only swaps the font,
        // and any other value leaves typeface unset.
        if(lang.equals("en")) {
            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
            back.setRotation(180);
        }

        if(lang.equals("ar")) {
            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/GE SS Two Light.otf");
        }

        no=toolbar.findViewById(R.id.no_cart);
        yes=toolbar.findViewById(R.id.yes_cart);
        num=toolbar.getRootView().findViewById(R.id.num);
        comments=toolbar.getRootView().findViewById(R.id.comment);
        comments.setVisibility(View.GONE);
        // The toolbar holds two variants: with a positive count, yes_cart with its number badge is
        // shown and title/cart bind to its views, otherwise to the no_cart ones, so the styling
        // below always lands on the visible variant.
        if(SharedPrefManager.getInstance(context).get_Cart()>0) {
            title = toolbar.getRootView().findViewById(R.id.toolbar_title);
            cart = toolbar.getRootView().findViewById(R.id.cart);
            no.setVisibility(View.INVISIBLE);
            yes.setVisibility(View.VISIBLE);
            num.setText(String.valueOf(SharedPrefManager.getInstance(context).get_Cart()));
        }
        else
        {
            title = toolbar.getRootView().findViewById(R.id.toolbar_title1);
            cart = toolbar.getRootView().findViewById(R.id.cart1);
            yes.setVisibility(View.INVISIBLE);
            no.setVisibility(View.VISIBLE);

        }
        title.setTypeface(typeface);
       title.setText(activity.getResources().getString(R.string.menu));
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.VISIBLE);
        ImageView menu = toolbar.findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCart myCart = new MyCart();
                // Replaces the activity-level container and adds to the back stack, so pressing
                // back returns to this menu.
                fragmentManager.beginTransaction().replace(R.id.container, myCart).addToBackStack("xyz").
                        commit();
            }
        });
        RelativeLayout rel = activity.findViewById(R.id.bar);
        rel.setVisibility(View.VISIBLE);
        // The cast requires the host to be MainActivity; this highlights the home icon in the
        // bottom bar.
        MainActivity mainActivity=(MainActivity)activity;
        mainActivity.select_icon("home");
        ConnectionDetection cd = new ConnectionDetection(context);
        final ProgressBar progressBar=view.findViewById(R.id.progressBar);
        // Recreated on every onCreateView so a rebuilt view does not append the same links a
        // second time.
        photos=new ArrayList<>();
        // When offline, only a toast is shown and no request is made, so the pager stays empty.
        if(cd.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            Api_Service apiService = Config.getClient().create(Api_Service.class);
            apiService.get_Menu().enqueue(new Callback<Menu_Response>() {
                @Override
                public void onResponse(Call<Menu_Response> call, Response<Menu_Response> response) {
                    Menu_Response menu_response = response.body();
                    // Hidden before any checks so the spinner also stops on a null body or an
                    // unsuccessful response.
                    progressBar.setVisibility(View.INVISIBLE);
                    if (menu_response != null) {
                        if (menu_response.getSuccess() == 1) {
                            ArrayList<Menu_Response.Menu_Images> menuImages = menu_response.getProduct();
                            // An empty product list skips pager setup entirely.
                            if (menuImages.size() > 0) {
                                for (int i = 0; i < menuImages.size(); i++) {
                                    // Items without an image are dropped, so the page count can be
                                    // smaller than the product count.
                                    if (menuImages.get(i).getImage() != null)
                                        photos.add(menuImages.get(i).getImage());
                                }
                                ViewPager viewPager = view.findViewById(R.id.pager);
                                setupViewPager(viewPager);
                                TabLayout tabLayout = view.findViewById(R.id.tabDots);
                                tabLayout.setupWithViewPager(viewPager);
                                // Dots are hidden for zero or one page; for example, three
                                // products with one null image give two pages and visible dots.
                                if (photos.size() <= 1) {
                                    tabLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Menu_Response> call, Throwable t) {
                    // A failed request only stops the spinner, without showing a message.
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        }
        else
            Toast.makeText(context,activity.getResources().getString(R.string.networkerror),Toast.LENGTH_SHORT).show();
        return view;
    }
    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        Meat_Chick_Tab_Adapter adapter = new Meat_Chick_Tab_Adapter(frag_manger);
        LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int c=photos.size();
        for(int i=0 ; i <c ; i++) {
            Dish_photos photosFragment = new Dish_photos();
            Bundle bundle = new Bundle();
            // Each page reads its link from the "image_link" argument; the empty tab title fits
            // the dots-only TabLayout.
            bundle.putString("image_link", photos.get(i));
            photosFragment.setArguments(bundle);
            adapter.addFrag(photosFragment, "");
        }
        viewPager.setAdapter(adapter);
    }
}
