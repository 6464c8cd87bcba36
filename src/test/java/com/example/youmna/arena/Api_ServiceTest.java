/*
 * Exercises the app's Retrofit service against the server that ServerRule starts. One test signs
 * up, logs in with phone and password, and is then refused with a wrong password. The other adds a
 * guest cart line and reads it back both as rows and as a cart. Every request goes through
 * ServerRule.call, which enqueues it and runs the main looper until the body arrives.
 */
package com.example.youmna.arena;

import static org.junit.Assert.assertEquals;

import com.example.youmna.arena.Beans.CartResponse;
import com.example.youmna.arena.Beans.Login_response;
import com.example.youmna.arena.Beans.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Api_ServiceTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Builds a User with a fixed device id. The name may be null, because the login calls send
     * only the phone and the password.
     */
    private static User user(String name, String phone, String password) {
        User user = new User();
        user.setClient_name(name);
        user.setClient_phone(phone);
        user.setClient_password(password);
        user.setDevice_id("device-1");
        return user;
    }

    @Test
    public void signUpThenLogInAndAWrongPasswordIsRefused() throws InterruptedException {
        Api_Service api = ServerRule.api();
        Login_response signup = ServerRule.call(api.signup(user("Hala", "36001122", "pw")));
        assertEquals(1, signup.getSuccess());
        Login_response login = ServerRule.call(api.login2(user(null, "36001122", "pw")));
        assertEquals(1, login.getSuccess());
        // Matching client ids from signup and login show that the login found the account just
        // created and not some other one.
        assertEquals(signup.getProduct().get(0).getClient_id(), login.getProduct().get(0).getClient_id());
        assertEquals("Hala", login.getProduct().get(0).getClient_name());
        Login_response wrong = ServerRule.call(api.login2(user(null, "36001122", "nope")));
        assertEquals(0, wrong.getSuccess());
        assertEquals("Wrong password", wrong.getMessage());
    }

    @Test
    public void aGuestCartHoldsTheItemAndItsTotal() throws InterruptedException {
        Api_Service api = ServerRule.api();
        CartResponse.CartModel item = new CartResponse.CartModel();
        item.setSub_category_id("201");
        item.setClient_id("uuid-7");
        item.setIs_guest("1");
        item.setQuantity("2");
        item.setSize_id("22");
        item.setAddition_id("1");
        assertEquals(1, ServerRule.call(api.addTOCart(item)).getSuccess());
        // The single added line comes back here as two rows. The test pins the first row's dish
        // and addition names and the second row's price.
        ArrayList<CartResponse.CartModel> rows = ServerRule.call(api.get_Cart_rows("uuid-7", "en", "1")).getProduct();
        assertEquals(2, rows.size());
        assertEquals("Classic Burger", rows.get(0).getSub_category_name());
        assertEquals("Cheese", rows.get(0).getAddition_name());
        assertEquals("7.600", rows.get(1).getPrice());
        // getCart for the same guest id and flag must give the same count as get_Cart_rows.
        assertEquals(2, ServerRule.call(api.getCart("uuid-7", "en", "1")).getProduct().size());
    }
}
