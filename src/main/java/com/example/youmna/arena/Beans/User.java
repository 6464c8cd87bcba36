/*
 * Works in both directions. The app fills it with setters and sends it as the body of signup,
 * login2, check_exist and edit_account. Accounts are read back into it from Login_response. lang,
 * type, device_token and device_id have setters only, so they are sent but never read back through
 * this class. Every field is private, so code outside the class sees only these accessors.
 */
package com.example.youmna.arena.Beans;

/**
 * A client account, as the server sends it and as login, sign-up and edit requests carry it.
 */
public class User {
    /**
     * With is_guest, the key that the cart, favourite, address and order calls use for this
     * account.
     */
    private String client_id;
    private String client_name;
    /**
     * Held and sent exactly as it is set; nothing in this class changes it.
     */
    private String client_password;
    private String client_phone;
    private String lang;
    private String type;
    private String device_token;
    private String device_id;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_password() {
        return client_password;
    }

    public void setClient_password(String client_password) {
        this.client_password = client_password;
    }

    public String getClient_phone() {
        return client_phone;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
