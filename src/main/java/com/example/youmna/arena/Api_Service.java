/*
 * Declares every HTTP call the app makes. Retrofit turns each method into a Call that the caller
 * runs later, and the JSON answer is read into the bean named in Call<>. Reads are @GET with
 * @Query parameters. Writes either send a whole bean as the @Body or send form fields, and the
 * form-field ones need @FormUrlEncoded. Most reads pass a lang code so that names come back in the
 * chosen language. Two pairs of methods share one path and differ only in the type they send or
 * read.
 */
package com.example.youmna.arena;

import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.Beans.Address_Response;
import com.example.youmna.arena.Beans.Branch_Model;
import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.Beans.Cart_Response2;
import com.example.youmna.arena.Beans.Check_Model;
import com.example.youmna.arena.Beans.Check_client;
import com.example.youmna.arena.Beans.Current_order_model;
import com.example.youmna.arena.Beans.Delivery_Response;
import com.example.youmna.arena.Beans.Last_order_pojo;
import com.example.youmna.arena.Beans.Login_response;
import com.example.youmna.arena.Beans.Meal_Additions;
import com.example.youmna.arena.Beans.Menu_Response;
import com.example.youmna.arena.Beans.Parent_Category_Response;
import com.example.youmna.arena.Beans.Prices_Model;
import com.example.youmna.arena.Beans.Remove_Response;
import com.example.youmna.arena.Beans.Review_Response;
import com.example.youmna.arena.Beans.Staff_Response;
import com.example.youmna.arena.Beans.Sub_Cat_Images_Model;
import com.example.youmna.arena.Beans.Sub_Category_Model;
import com.example.youmna.arena.Beans.User;
import com.example.youmna.arena.Beans.build_your_own.BuildResponse;
import com.example.youmna.arena.Beans.build_your_own.CartRequest;
import com.example.youmna.arena.Beans.fav_Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server calls (Retrofit, through Config.getClient()). A cart is keyed by client_id
 * and is_guest: a guest sends its device uuid as client_id with is_guest "1".
 */
public interface Api_Service {

    // Accounts
    @POST("signup")
    Call<Login_response> signup(@Body User user);

    /**
     * Takes the same User bean as signup and edit_account, so the body carries whatever fields the
     * caller set on it.
     */
    @POST("login")
    Call<Login_response> login2(@Body User user);

    @POST("check_exist")
    Call<Check_Model> check_exist(@Body User user);

    @GET("check_client")
    Call<Check_client> check_client(@Query("client_id") String client_id);

    @POST("edit_account")
    Call<Login_response> edit_account(@Body User user);

    // Menu and dishes
    @GET("slider")
    Call<Sub_Category_Model> get_Slider(@Query("lang") String lang);

    @GET("categories")
    Call<Parent_Category_Response> get_Categories(@Query("lang") String lang);

    /** The dishes of one category, in product. */
    @GET("dishes")
    Call<Sub_Category_Model> get_Dishes(@Query("parent_categorey_id") String parent_categorey_id, @Query("lang") String lang);

    /**
     * Takes no lang, unlike the other menu reads, so the same request is sent whatever language
     * the app is in.
     */
    @GET("menu")
    Call<Menu_Response> get_Menu();

    @GET("dish_photos")
    Call<Sub_Cat_Images_Model> get_Photos(@Query("sub_category_id") String sub_category_id);

    /**
     * sub_category_id is a dish's id from Sub_Category, and each size in the answer carries its
     * own price id.
     */
    @GET("prices")
    Call<Prices_Model> get_Prices(@Query("sub_category_id") String sub_category_id, @Query("lang") String lang);

    @GET("additions")
    Call<Additions_Model> get_Additions(@Query("lang") String lang);

    @GET("removes")
    Call<Remove_Response> get_Removes(@Query("lang") String lang);

    @GET("meal_additions")
    Call<Meal_Additions> get_Meal_additions(@Query("lang") String lang);

    @GET("build_your_own")
    Call<BuildResponse> getOwnMeal(@Query("lang") String lang);

    /**
     * A branch id read from here is what make_Order and reorder send as branch_id.
     */
    @GET("branches")
    Call<Branch_Model> get_Branches(@Query("lang") String lang);

    /**
     * The entries line up with make_Order's deliver_type codes by position. The entry at index i
     * matches code i+1, so index 2 (in-cafe) is "3".
     */
    @GET("delivery_types")
    Call<Delivery_Response> get_Delivery(@Query("lang") String lang);

    @GET("staff")
    Call<Staff_Response> get_Staff(@Query("lang") String lang);

    // Reviews
    @GET("reviews")
    Call<Review_Response> get_Comments(@Query("sub_category_id") String sub_category_id);

    @FormUrlEncoded
    @POST("add_review")
    Call<Review_Response> add_Review(@Field("client_id") String client_id, @Field("sub_category_id") String sub_category_id,
                                     @Field("rate") float rate, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("edit_review")
    Call<Review_Response> edit_Review(@Field("comment_id") String comment_id, @Field("rate") float rate, @Field("comment") String comment);

    /**
     * Only comment_id is sent; no client_id goes with it.
     */
    @FormUrlEncoded
    @POST("delete_review")
    Call<Sub_Cat_Images_Model> delte_Comment(@Field("comment_id") String comment_id);

    // Cart: the rows end with one summary entry whose price is the total
    @POST("add_to_cart")
    Call<Cart_Response2> addTOCart(@Body CartResponse.CartModel cart);

    /**
     * Overload on the same path. Java picks the method from the argument's static type, so a
     * CartRequest body and a CartModel body both reach add_to_cart.
     */
    @POST("add_to_cart")
    Call<Cart_Response2> addTOCart(@Body CartRequest cart);

    /**
     * Same GET as get_Cart_rows, but read into Cart_Response2, whose rows carry no fields. It
     * serves only success, message and the row count, and the count includes the total entry: 3
     * dishes give 4 rows.
     */
    @GET("cart")
    Call<Cart_Response2> getCart(@Query("client_id") String client_id, @Query("lang") String lang, @Query("is_guest") String is_guest);

    /** getCart's answer read as rows, for the cart screen. */
    @GET("cart")
    Call<CartResponse> get_Cart_rows(@Query("client_id") String client_id, @Query("lang") String lang, @Query("is_guest") String is_guest);

    // Favourites
    @FormUrlEncoded
    @POST("add_favourite")
    Call<fav_Response> addToFavo(@Field("client_id") String client_id, @Field("sub_category_id") String sub_category_id,
                                 @Field("lang") String lang, @Field("drink_id") String drink_id, @Field("potato_id") String potato_id,
                                 @Field("build_your_own_id") String build_id, @Field("bread_type") String bread_id,
                                 @Field("burger_type") String burger_type_id, @Field("burger_pieces") String burger_piece_id,
                                 @Field("side_items_id") String side_item_id, @Field("vegetables_id") String vegetable_id);

    /**
     * Sends only client_id and sub_category_id, none of the option ids that addToFavo takes.
     */
    @FormUrlEncoded
    @POST("delete_favourite")
    Call<fav_Response> deleteFromFavo(@Field("client_id") String client_id, @Field("sub_category_id") String sub_category_id);

    /**
     * Takes no is_guest, unlike the cart calls, so favourites are read for a client_id alone.
     */
    @GET("favourites")
    Call<fav_Response> get_Favourites(@Query("client_id") String client_id, @Query("lang") String lang);

    // Addresses
    @GET("addresses")
    Call<Address_Response> get_Addresses(@Query("client_id") String client_id);

    /**
     * The address goes as one text field with no parts, the same shape Address holds.
     */
    @FormUrlEncoded
    @POST("add_address")
    Call<Address_Response> add_Address(@Field("client_id") String client_id, @Field("address") String address);

    // Orders. deliver_type: "1" delivery (with address), "2" takeaway, "3" in-cafe (with branch_id)
    @FormUrlEncoded
    @POST("make_order")
    Call<Current_order_model> make_Order(@Field("client_id") String client_id, @Field("deliver_type") String deliver_type,
                                         @Field("branch_id") String branch_id, @Field("address") String address, @Field("lang") String lang);

    /** Orders a past order's items again; a null deliver_type, branch_id or address keeps the old one's. */
    @FormUrlEncoded
    @POST("reorder")
    Call<Current_order_model> reorder(@Field("order_id") String order_id, @Field("deliver_type") String deliver_type,
                                      @Field("branch_id") String branch_id, @Field("address") String address, @Field("lang") String lang);

    /**
     * Shares Current_order_model with make_Order and reorder, so a placed order and the
     * current-order list are read the same way.
     */
    @GET("current_orders")
    Call<Current_order_model> get_Current_orders(@Query("client_id") String client_id, @Query("lang") String lang);

    /**
     * Each order read here has the order_id that reorder takes.
     */
    @GET("last_orders")
    Call<Last_order_pojo> get_Last_orders(@Query("client_id") String client_id, @Query("lang") String lang);
}
