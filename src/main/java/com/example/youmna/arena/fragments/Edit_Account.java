/*
 * Shows a form for editing the signed-in user's name, password and phone, and sends the changes to
 * the server. onCreateView first sets up the activity's shared toolbar, picking the cart or
 * no-cart variant from the stored cart count. It then fills the fields from the stored user and
 * attaches the submit handler. That handler checks each field in order and then checks that the
 * two passwords match and the device is online. Only then does it enqueue the Retrofit call, whose
 * success callback replaces the stored user, refreshes the drawer and pops this screen off the
 * back stack.
 */
package com.example.youmna.arena.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.example.youmna.arena.Api_Service;
import com.example.youmna.arena.Beans.Login_response;
import com.example.youmna.arena.Beans.User;
import com.example.youmna.arena.Config;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;
import com.example.youmna.arena.activities.MainActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Edit_Account extends Fragment {
    Toolbar toolbar;
    ImageButton comments;
    TextView title, num;
    EditText name, password, confirm_password, phone;
    RelativeLayout yes, no;
    ImageView cart;
    Typeface typeface;
    String lang;
    ConnectionDetection connectionDetection;
    /**
     * Filled from the last successful edit response; only its first element is kept, as the new
     * stored user.
     */
    ArrayList<User> users;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit__account, container, false);
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The toolbar belongs to the activity's layout, not this fragment's view, so every
        // visibility and text change below persists on the activity after this fragment is gone.
        this.toolbar = getActivity().findViewById(R.id.toolbar);
        activity.setSupportActionBar(this.toolbar);
        ImageButton back = this.toolbar.findViewById(R.id.back);
        this.lang = SharedPrefManager.getInstance(activity).getLang();
        // English loads Roboto and turns the back arrow 180 degrees; Arabic loads its own font and
        // keeps the arrow as it is.
        if (this.lang.equals("en")) {
            this.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
            back.setRotation(180.0f);
        }
        if (this.lang.equals("ar")) {
            this.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/GE SS Two Light.otf");
        }
        this.no = this.toolbar.findViewById(R.id.no_cart);
        this.yes = this.toolbar.findViewById(R.id.yes_cart);
        this.num = this.toolbar.getRootView().findViewById(R.id.num);
        this.comments = this.toolbar.getRootView().findViewById(R.id.comment);
        this.comments.setVisibility(View.GONE);
        // The toolbar has two variants. With a cart count above zero, the yes_cart group shows
        // with the count badge, and title and cart point at toolbar_title/cart; otherwise they
        // point at toolbar_title1/cart1. Later text and click setup therefore lands on whichever
        // variant is visible. For example, a count of 3 puts "3" in num.
        if (SharedPrefManager.getInstance(getContext()).get_Cart() > 0) {
            this.title = this.toolbar.getRootView().findViewById(R.id.toolbar_title);
            this.cart = this.toolbar.getRootView().findViewById(R.id.cart);
            this.no.setVisibility(View.INVISIBLE);
            this.yes.setVisibility(View.VISIBLE);
            this.num.setText(String.valueOf(SharedPrefManager.getInstance(getContext()).get_Cart()));
        } else {
            this.title = this.toolbar.getRootView().findViewById(R.id.toolbar_title1);
            this.cart = this.toolbar.getRootView().findViewById(R.id.cart1);
            this.yes.setVisibility(View.INVISIBLE);
            this.no.setVisibility(View.VISIBLE);
        }
        this.title.setTypeface(this.typeface);
        this.title.setText(activity.getResources().getString(R.string.editacc));
        // Hides the activity's bar view and passes "none" to select_icon, so no bar icon is marked
        // for this screen.
        activity.findViewById(R.id.bar).setVisibility(View.INVISIBLE);
        ((MainActivity) activity).select_icon("none");
        back.setVisibility(View.VISIBLE);
        this.cart.setVisibility(View.VISIBLE);
        this.toolbar.findViewById(R.id.menu).setVisibility(View.VISIBLE);
        this.cart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyCart myCart = new MyCart();
                // Replaces the container with the cart and adds the transaction to the back stack,
                // so Back returns to this form.
                Edit_Account.this.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, myCart).addToBackStack("xyz").commit();
            }
        });
        this.connectionDetection = new ConnectionDetection(getContext());
        this.name = v.findViewById(R.id.name);
        this.password = v.findViewById(R.id.password);
        this.confirm_password = v.findViewById(R.id.confirm_password);
        this.phone = v.findViewById(R.id.phone);
        // Arabic text is right-aligned and every other language left-aligned.
        if (this.lang.equals("ar")) {
            this.name.setGravity(Gravity.RIGHT);
            this.password.setGravity(Gravity.RIGHT);
            this.confirm_password.setGravity(Gravity.RIGHT);
            this.phone.setGravity(Gravity.RIGHT);
        } else {
            this.name.setGravity(Gravity.LEFT);
            this.password.setGravity(Gravity.LEFT);
            this.confirm_password.setGravity(Gravity.LEFT);
            this.phone.setGravity(Gravity.LEFT);
        }
        // Pre-fills the form from the locally stored user. confirm_password is left empty, so the
        // password must always be typed again before submitting.
        User user = SharedPrefManager.getInstance(getContext()).getUser();
        this.name.setText(user.getClient_name());
        this.password.setText(user.getClient_password());
        this.phone.setText(user.getClient_phone());
        v.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Values are trimmed, so a field holding only spaces counts as empty below.
                String name = Edit_Account.this.name.getText().toString().trim();
                String password = Edit_Account.this.password.getText().toString().trim();
                String confirm_password = Edit_Account.this.confirm_password.getText().toString().trim();
                String phone = Edit_Account.this.phone.getText().toString().trim();
                // Fields are checked top to bottom. The first empty one takes focus and the
                // handler ends without a message or a request.
                if (name == null || name.equals("")) {
                    Edit_Account.this.name.requestFocus();
                } else {
                    Edit_Account.this.name.clearFocus();
                    if (password == null || password.equals("")) {
                        Edit_Account.this.password.requestFocus();
                    } else {
                        Edit_Account.this.password.clearFocus();
                        if (confirm_password == null || confirm_password.equals("")) {
                            Edit_Account.this.confirm_password.requestFocus();
                        } else {
                            Edit_Account.this.confirm_password.clearFocus();
                            // Only matching passwords reach the network check; a mismatch falls
                            // through to the samepass toast.
                            if (password.equals(confirm_password)) {
                                if (Edit_Account.this.connectionDetection.isConnected()) {
                                    Api_Service service = Config.getClient().create(Api_Service.class);
                                    User user = new User();
                                    user.setClient_phone(phone);
                                    user.setClient_password(password);
                                    user.setClient_name(name);
                                    user.setLang(Edit_Account.this.lang);
                                    // The id comes from the stored user, not from the form, so the
                                    // edit always targets the account that is currently signed in.
                                    user.setClient_id(SharedPrefManager.getInstance(Edit_Account.this.getContext()).getUser().getClient_id());
                                    service.edit_account(user).enqueue(new Callback<Login_response>() {
                                        public void onResponse(Call<Login_response> call, Response<Login_response> response) {
                                            // A null body, such as from an error HTTP status, is
                                            // ignored with no feedback.
                                            Login_response login_response = response.body();
                                            if (login_response != null) {
                                                if (login_response.getSuccess() == 1) {
                                                    Edit_Account.this.users = login_response.getProduct();
                                                    // An empty list with success 1 changes nothing and
                                                    // shows nothing.
                                                    if (Edit_Account.this.users.size() > 0) {
                                                        User user = Edit_Account.this.users.get(0);
                                                        // Overwrites the stored user before updateDrawer
                                                        // runs, so the drawer reads the new values.
                                                        SharedPrefManager.getInstance(activity).userLogin(user);
                                                        Toast.makeText(activity, activity.getResources().getString(R.string.dataedit), Toast.LENGTH_SHORT).show();
                                                        ((MainActivity) activity).updateDrawer();
                                                        // The reply can arrive after this fragment has been
                                                        // detached; the back stack is popped only while it
                                                        // is still added.
                                                        if (isAdded()) {
                                                            activity.getSupportFragmentManager().popBackStack();
                                                        }
                                                    }
                                                } else {
                                                    // On a non-1 success code, the server's own message
                                                    // is shown.
                                                    Toast.makeText(activity, login_response.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }

                                        public void onFailure(Call<Login_response> call, Throwable t) {
                                            Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // These returns keep the online and offline paths from falling
                                    // through to the password-mismatch toast below.
                                    return;
                                }
                                Toast.makeText(Edit_Account.this.getContext(), activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(Edit_Account.this.getContext(), activity.getResources().getString(R.string.samepass), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        return v;
    }
}
