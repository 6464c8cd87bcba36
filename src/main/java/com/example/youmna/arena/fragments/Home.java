/*
 * Builds the home screen: a swipeable image slider and a list of parent categories, both loaded
 * from the server. onCreateView sets up the activity's shared toolbar with the search and cart
 * buttons. When stored data or contact info is missing, it also asks for location permission and
 * reverse-geocodes the last network fix into city and country, which are only logged. The slider
 * and category requests run only while connected. The lifecycle methods show the search button
 * again on resume, hide it on pause or stop, and stop location updates when the view is destroyed.
 */
package com.example.youmna.arena.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Parent_Category;
import com.example.youmna.arena.Beans.Parent_Category_Response;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.Beans.Sub_Category_Model;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;
import com.example.youmna.arena.adapters.Recycler_Home_Adapter;
import com.example.youmna.arena.adapters.SliderAdapterExample;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home extends Fragment {
    BroadcastReceiver broadCastReceiver;
    ConnectionDetection connectionDetection;
    ViewFlipper flipper;
    FragmentManager fragmentManager;
    TabLayout tabLayout;
    ArrayList<Sub_Category> slides;
    ArrayList<Parent_Category> dishes;
    Typeface typeface;
    TextView title, num;
    Toolbar toolbar;
    Context context;
    AppCompatActivity activity;
    EditText searchView;
    String lang, device_details_id, client_id;
    ImageButton search, back, comments;
    ImageView cart;
    LocationManager locationManager;
    Location location;
    /**
     * Every callback ignores its event; the position is read only through getLastKnownLocation.
     * This object is what gets registered with requestLocationUpdates and later passed to
     * removeUpdates.
     */
    private LocationListener mLocationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };
    Geocoder geocoder;
    List<Address> addresses;
    double latti, longi;
    String city, country;
    public static final int LOCATION_UPDATE_MIN_DISTANCE = 10;
    public static final int LOCATION_UPDATE_MIN_TIME = 5000;
    View view;
    /**
     * Holds the x coordinate from the last ACTION_DOWN on the flipper, to compare with the
     * ACTION_UP position.
     */
    Float initialXPoint;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Home is the root screen, so the back button is hidden and the search button shown again
     * after onPause or onStop hid it. The search field itself stays hidden until something else
     * shows it.
     */
    public void onResume() {
        super.onResume();
        this.back.setVisibility(View.GONE);
        this.search.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.app_name));
        activity.registerReceiver(broadCastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // locationManager is assigned only when cached data or contact info was missing, so it can
        // be null here; when set, removing updates stops the providers from calling the listener
        // after the view is gone.
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this.mLocationListener);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_home, container, false);
        this.context = getContext();
        this.activity = (AppCompatActivity) getActivity();
        // The toolbar and the search views belong to the activity, so the state set here carries
        // over to whatever screen comes next.
        this.toolbar = getActivity().findViewById(R.id.toolbar);
        this.activity.setSupportActionBar(this.toolbar);
        this.searchView = this.activity.findViewById(R.id.search_view);
        this.search = this.activity.findViewById(R.id.search);
        this.search.setVisibility(View.VISIBLE);
        this.back = this.activity.findViewById(R.id.back);
        this.back.setVisibility(View.GONE);
        RelativeLayout no = this.toolbar.getRootView().findViewById(R.id.no_cart);
        RelativeLayout yes = this.toolbar.getRootView().findViewById(R.id.yes_cart);
        this.num = this.toolbar.getRootView().findViewById(R.id.num);
        this.comments = this.toolbar.getRootView().findViewById(R.id.comment);
        this.comments.setVisibility(View.GONE);
        this.lang = SharedPrefManager.getInstance(this.activity).getLang();
        if (this.lang.equals("en")) {
            this.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (this.lang.equals("ar")) {
            this.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/GE SS Two Light.otf");
        }
        // Same two-variant toolbar choice as elsewhere: a positive cart count selects
        // toolbar_title/cart and shows the count; zero selects toolbar_title1/cart1.
        if (SharedPrefManager.getInstance(getContext()).get_Cart() > 0) {
            this.title = this.toolbar.getRootView().findViewById(R.id.toolbar_title);
            this.cart = this.toolbar.getRootView().findViewById(R.id.cart);
            no.setVisibility(View.INVISIBLE);
            yes.setVisibility(View.VISIBLE);
            this.num.setText(String.valueOf(SharedPrefManager.getInstance(getContext()).get_Cart()));
        } else {
            this.title = this.toolbar.getRootView().findViewById(R.id.toolbar_title1);
            this.cart = this.toolbar.getRootView().findViewById(R.id.cart1);
            yes.setVisibility(View.INVISIBLE);
            no.setVisibility(View.VISIBLE);
        }
        this.title.setTypeface(this.typeface);
        this.title.setText(getResources().getString(R.string.app_name));
        this.cart.setVisibility(View.VISIBLE);
        this.toolbar.findViewById(R.id.menu).setVisibility(View.VISIBLE);
        this.cart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyCart myCart = new MyCart();
                // The click can arrive while the activity is finishing; the transaction is
                // committed only while it is still alive.
                if (Home.this.getActivity() != null && !Home.this.getActivity().isFinishing()) {
                    Home.this.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, myCart).addToBackStack("xyz").commit();
                }
            }
        });
        this.activity.findViewById(R.id.bar).setVisibility(View.VISIBLE);
        ((MainActivity) this.activity).select_icon("home");
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).closeDrawers();
        this.fragmentManager = getActivity().getSupportFragmentManager();
        this.tabLayout = this.view.findViewById(R.id.tabDots);
        this.connectionDetection = new ConnectionDetection(this.context);
        // Location is looked up only when either get_data or get_contact returns null.
        if (SharedPrefManager.getInstance(getContext()).get_data() == null || SharedPrefManager.getInstance(getContext()).get_contact() == null) {
            this.locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // If neither permission is granted, both are requested with code 1 and the result is
            // handled in onRequestPermissionsResult. If exactly one is granted, neither branch
            // runs and no location is read.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (this.locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                    // A minimum time of 0 ms and distance of 0 m asks the provider for every
                    // update it produces.
                    this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, this.mLocationListener);
                }
                if (this.locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                    this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, this.mLocationListener);
                }
                // Reads only the network provider's cached fix, even when GPS was registered. It
                // can be null right after registering, which takes the "Unable to find" branch.
                this.location = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (this.location != null) {
                    this.latti = this.location.getLatitude();
                    this.longi = this.location.getLongitude();
                    this.geocoder = new Geocoder(getContext(), Locale.getDefault());
                    try {
                        // Asks for at most one address. On IOException the error is printed and
                        // addresses keeps its previous value, which is null on the first try, so
                        // city and country stay unset.
                        this.addresses = this.geocoder.getFromLocation(this.latti, this.longi, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (this.addresses != null && this.addresses.size() > 0) {
                        // City here is the first full address line, whereas the permission-result
                        // path uses getLocality.
                        this.city = this.addresses.get(0).getAddressLine(0);
                        this.country = this.addresses.get(0).getCountryName();
                    }
                    Log.e("Maps Fragment", "Location is: " + this.latti + ", " + this.longi + " " + this.city + " " + this.country);
                } else {
                    Log.e("Maps fragment", "Unable to find current location.");
                }
            }
        }
        this.flipper = this.view.findViewById(R.id.dotslayout);
        this.slides = new ArrayList<>();
        this.connectionDetection = new ConnectionDetection(this.context);
        // Both server loads start only while connected; otherwise a long network-error toast is
        // shown and the screen stays empty.
        if (this.connectionDetection.isConnected()) {
            get_Slider();
            get_Categories();
        } else {
            Toast.makeText(this.context, this.activity.getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
        }
        return this.view;
    }

    private void get_Slider() {
        Api_Service service = Config.getClient().create(Api_Service.class);
        // Checked again here because get_Slider does its own check rather than relying on the
        // caller.
        if (this.connectionDetection.isConnected()) {
            service.get_Slider(this.lang).enqueue(new Callback<Sub_Category_Model>() {
                public void onResponse(Call<Sub_Category_Model> call, Response<Sub_Category_Model> response) {
                    Sub_Category_Model sub_category_model = response.body();
                    if (sub_category_model != null && sub_category_model.getSuccess() == 1) {
                        Home.this.slides = sub_category_model.getSlider();
                        if (sub_category_model.getSlider().size() > 0) {
                            // Every pass applies the same adapter and settings to the same
                            // SliderView, so the result equals one pass: auto-cycling every 4
                            // seconds, with SLIDE as the indicator animation because it is set
                            // last.
                            for (int i = 0; i < Home.this.slides.size(); i++) {
                                SliderView sliderView = Home.this.view.findViewById(R.id.imageSlider);
                                sliderView.setSliderAdapter(new SliderAdapterExample(Home.this.context, sub_category_model.getSlider()));
                                sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                                sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                                sliderView.setAutoCycleDirection(0);
                                sliderView.setScrollTimeInSec(4);
                                sliderView.startAutoCycle();
                                sliderView.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
                            }
                            Animation animation_in = AnimationUtils.loadAnimation(Home.this.activity, android.R.anim.slide_in_left);
                            Animation animation_out = AnimationUtils.loadAnimation(Home.this.activity, android.R.anim.slide_out_right);
                            // Auto-flipping every 3000 ms with slide animations is set up only
                            // when there are at least two slides.
                            if (Home.this.slides.size() > 1) {
                                Home.this.flipper.setInAnimation(animation_in);
                                Home.this.flipper.setOutAnimation(animation_out);
                                Home.this.flipper.setAutoStart(true);
                                Home.this.flipper.setFlipInterval(3000);
                                Home.this.flipper.startFlipping();
                            }
                            Home.this.flipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                                public void onAnimationStart(Animation animation) {
                                    // When a slide begins to enter, the dot tab at the same index
                                    // as the flipper's current child is selected. This relies on
                                    // tabLayout having a tab for every child index.
                                    Home.this.tabLayout.getTabAt(Home.this.flipper.indexOfChild(Home.this.flipper.getCurrentView())).select();
                                }

                                public void onAnimationEnd(Animation animation) {
                                }

                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                            // Swiping left shows the next slide, swiping right the previous one
                            Home.this.flipper.setOnTouchListener(new View.OnTouchListener() {
                                // A swipe compares the ACTION_UP x with the ACTION_DOWN x. For
                                // example, down at 300 and up at 120 moves left, so the next slide
                                // shows. Any other release, including a tap with no movement,
                                // shows the previous slide unless the first child is displayed.
                                // Returning true consumes every touch on the flipper.
                                public boolean onTouch(View v, MotionEvent touchevent) {
                                    float currentXPoint;
                                    switch (touchevent.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            Home.this.initialXPoint = touchevent.getX();
                                            break;
                                        case MotionEvent.ACTION_UP:
                                            currentXPoint = touchevent.getX();
                                            if (Home.this.initialXPoint > currentXPoint) {
                                                Home.this.flipper.showNext();
                                            } else if (Home.this.flipper.getDisplayedChild() != 0) {
                                                Home.this.flipper.showPrevious();
                                            }
                                            break;
                                    }
                                    return true;
                                }
                            });
                        }
                    }
                }

                public void onFailure(Call<Sub_Category_Model> call, Throwable t) {
                    Log.d("respooooonse", t.toString());
                }
            });
        }
    }

    private void get_Categories() {
        // No connectivity check here; the only shown caller checks before calling.
        Config.getClient().create(Api_Service.class).get_Categories(this.lang).enqueue(new Callback<Parent_Category_Response>() {
            public void onResponse(Call<Parent_Category_Response> call, Response<Parent_Category_Response> response) {
                if (response.body() != null && response.body().getSuccess() == 1) {
                    Home.this.dishes = response.body().getProduct();
                    RecyclerView recyclerView = Home.this.view.findViewById(R.id.recycler_home);
                    // Lays the categories out in a vertical list; the adapter receives the
                    // activity and the list as returned by the server.
                    recyclerView.setLayoutManager(new LinearLayoutManager(Home.this.activity));
                    recyclerView.setAdapter(new Recycler_Home_Adapter(Home.this.activity, Home.this.dishes));
                }
            }

            public void onFailure(Call<Parent_Category_Response> call, Throwable t) {
                Log.d("respooooonse", t.toString());
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to request code 1, and only when both location permissions ended up granted.
        // It then repeats the same provider registration and last-fix lookup as onCreateView,
        // except that city comes from getLocality.
        if (requestCode == 1 && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (this.locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, this.mLocationListener);
            }
            if (this.locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, this.mLocationListener);
            }
            this.location = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (this.location != null) {
                this.latti = this.location.getLatitude();
                this.longi = this.location.getLongitude();
                this.geocoder = new Geocoder(getContext(), Locale.getDefault());
                try {
                    this.addresses = this.geocoder.getFromLocation(this.latti, this.longi, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (this.addresses != null && this.addresses.size() > 0) {
                    this.city = this.addresses.get(0).getLocality();
                    this.country = this.addresses.get(0).getCountryName();
                }
                Log.e("Maps Fragment", "Location is: " + this.latti + ", " + this.longi + " " + this.city + " " + this.country);
            } else {
                Log.e("Maps fragment", "Unable to find current location.");
            }
        }
    }

    /**
     * Hides both the search button and the search field so that they do not stay on the shared
     * toolbar for the next screen. onResume shows only the button again.
     */
    public void onPause() {
        super.onPause();
        this.search.setVisibility(View.GONE);
        this.searchView.setVisibility(View.GONE);
    }

    public void onStop() {
        super.onStop();
        // Repeats the hiding done in onPause.
        this.search.setVisibility(View.GONE);
        this.searchView.setVisibility(View.GONE);
    }
}
