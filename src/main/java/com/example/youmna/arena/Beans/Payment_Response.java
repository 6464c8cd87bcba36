/*
 * Holds a reply made of an int success code and a list of nested Payment entries, each carrying
 * one payment id string.
 */
package com.example.youmna.arena.Beans;

import java.util.ArrayList;

public class Payment_Response {

    int success;
    /**
     * Null until setProduct runs or a parser fills it; the getter hands out this same list, not a
     * copy.
     */
    ArrayList<Payment> product;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public ArrayList<Payment> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<Payment> product) {
        this.product = product;
    }

    public static class Payment
    {
        String PaymentID;

        public String getPaymentID() {
            return PaymentID;
        }

        public void setPaymentID(String paymentID) {
            PaymentID = paymentID;
        }
    }
}
