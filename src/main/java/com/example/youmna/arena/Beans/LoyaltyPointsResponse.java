/*
 * Maps a loyalty-points reply onto fields through Gson @SerializedName keys, each read and written
 * by a plain getter and setter. Most values stay Strings exactly as sent, so callers parse any
 * amounts themselves; only the discount percentage, success code and total after discount are
 * typed numbers.
 */
package com.example.youmna.arena.Beans;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPointsResponse {

    @SerializedName("check_discount")
    private String mCheckDiscount;
    /**
     * The points balance arrives as a String, not a number, so arithmetic on it needs a parse,
     * which throws NumberFormatException on non-numeric text.
     */
    @SerializedName("client_points")
    private String mClientPoints;
    @SerializedName("client_points_show_pop")
    private String mClientPointsShowPop;
    /**
     * Boxed Long, so it is null rather than zero when the key is missing from the JSON.
     */
    @SerializedName("discount_percentage")
    private Long mDiscountPercentage;
    @SerializedName("discount_value")
    private String mDiscountValue;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("points_status")
    private String mPointsStatus;
    @SerializedName("points_text")
    private String mPointsText;
    /**
     * Boxed Long like the discount percentage: a missing key leaves null, so unboxing it to
     * compare against a number throws NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("summary")
    private String mSummary;
    @SerializedName("total_amount")
    private String mTotalAmount;
    /**
     * The only floating-point amount; the plain total stays a String, so comparing the two needs a
     * parse first.
     */
    @SerializedName("total_amount_after_disc")
    private Double mTotalAmountAfterDisc;
    /**
     * VAT rate and VAT amount are separate Strings read from vat and vat_value; nothing here ties
     * one to the other or to the totals.
     */
    @SerializedName("vat")
    private String mVat;
    @SerializedName("vat_value")
    private String mVatValue;
    private String charge;

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getCheckDiscount() {
        return mCheckDiscount;
    }

    public void setCheckDiscount(String mCheckDiscount) {
        this.mCheckDiscount = mCheckDiscount;
    }

    public String getClientPoints() {
        return mClientPoints;
    }

    public void setClientPoints(String mClientPoints) {
        this.mClientPoints = mClientPoints;
    }

    public String getClientPointsShowPop() {
        return mClientPointsShowPop;
    }

    public void setClientPointsShowPop(String mClientPointsShowPop) {
        this.mClientPointsShowPop = mClientPointsShowPop;
    }

    public Long getDiscountPercentage() {
        return mDiscountPercentage;
    }

    public void setDiscountPercentage(Long mDiscountPercentage) {
        this.mDiscountPercentage = mDiscountPercentage;
    }

    public String getDiscountValue() {
        return mDiscountValue;
    }

    public void setDiscountValue(String mDiscountValue) {
        this.mDiscountValue = mDiscountValue;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getPointsStatus() {
        return mPointsStatus;
    }

    public void setPointsStatus(String mPointsStatus) {
        this.mPointsStatus = mPointsStatus;
    }

    public String getPointsText() {
        return mPointsText;
    }

    public void setPointsText(String mPointsText) {
        this.mPointsText = mPointsText;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long mSuccess) {
        this.mSuccess = mSuccess;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String mSummary) {
        this.mSummary = mSummary;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(String mTotalAmount) {
        this.mTotalAmount = mTotalAmount;
    }

    public Double getTotalAmountAfterDisc() {
        return mTotalAmountAfterDisc;
    }

    public void setTotalAmountAfterDisc(Double mTotalAmountAfterDisc) {
        this.mTotalAmountAfterDisc = mTotalAmountAfterDisc;
    }

    public String getVat() {
        return mVat;
    }

    public void setVat(String mVat) {
        this.mVat = mVat;
    }

    public String getVatValue() {
        return mVatValue;
    }

    public void setVatValue(String mVatValue) {
        this.mVatValue = mVatValue;
    }

}
