/*
 * Builds the body of an add-to-cart call for a custom build, where every choice, from bread and
 * burger type to drink, potato, side items and vegetables, is sent as a String under a Gson
 * @SerializedName key. The constructor sets all eighteen fields in one go, and each annotated
 * field then has a matching getter and setter for later edits. Ids, quantity and the guest flag
 * are all text here, so the caller does any formatting before passing them in.
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

public class CartRequest {

    @SerializedName("addition_id")
    private String mAdditionId;
    @SerializedName("bread_type")
    private String mBreadType;
    @SerializedName("build_your_own")
    private String mBuildYourOwn;
    @SerializedName("burger_pieces")
    private String mBurgerPieces;
    @SerializedName("burger_type")
    private String mBurgerType;
    @SerializedName("client_id")
    private String mClientId;
    @SerializedName("drink_id")
    private String mDrinkId;
    /**
     * A String flag rather than a boolean; whatever text the caller passes is sent unchanged.
     */
    @SerializedName("is_guest")
    private String mIsGuest;
    /**
     * Free text from the caller, sent as given with no length or content checks here.
     */
    @SerializedName("note")
    private String mNote;
    @SerializedName("potato_id")
    private String mPotatoId;
    @SerializedName("quantity")
    private String mQuantity;
    @SerializedName("remove_id")
    private String mRemoveId;
    @SerializedName("side_items")
    private String mSideItems;
    @SerializedName("size_id")
    private String mSizeId;
    @SerializedName("sub_category_id")
    private String mSubCategoryId;
    @SerializedName("type")
    private String mType;
    @SerializedName("vegetables")
    private String mVegetables;


    private String lang;

    /**
     * All eighteen parameters are Strings taken by position, in alphabetical order of JSON key
     * with lang last, so swapping two arguments still compiles and sends a value under the wrong
     * key; an argument left null stays null, and Gson with default settings leaves null fields out
     * of the written JSON.
     */
    public CartRequest(
            String mAdditionId,
            String mBreadType,
            String mBuildYourOwn,
            String mBurgerPieces,
            String mBurgerType,
            String mClientId,
            String mDrinkId,
            String mIsGuest,
            String mNote,
            String mPotatoId,
            String mQuantity,
            String mRemoveId,
            String mSideItems,
            String mSizeId,
            String mSubCategoryId,
            String mType,
            String mVegetables,
            String lang) {

        // Plain assignments with no validation: empty strings and nulls are stored as given.
        this.mAdditionId = mAdditionId;
        this.mBreadType = mBreadType;
        this.mBuildYourOwn = mBuildYourOwn;
        this.mBurgerPieces = mBurgerPieces;
        this.mBurgerType = mBurgerType;
        this.mClientId = mClientId;
        this.mDrinkId = mDrinkId;
        this.mIsGuest = mIsGuest;
        this.mNote = mNote;
        this.mPotatoId = mPotatoId;
        // Quantity is kept as text, so a count of 2 must be passed as the String "2".
        this.mQuantity = mQuantity;
        this.mRemoveId = mRemoveId;
        this.mSideItems = mSideItems;
        this.mSizeId = mSizeId;
        this.mSubCategoryId = mSubCategoryId;
        this.mType = mType;
        this.mVegetables = mVegetables;

        this.lang = lang;
    }

    public String getAdditionId() {
        return mAdditionId;
    }

    public void setAdditionId(String mAdditionId) {
        this.mAdditionId = mAdditionId;
    }

    public String getBreadType() {
        return mBreadType;
    }

    public void setBreadType(String mBreadType) {
        this.mBreadType = mBreadType;
    }

    public String getBuildYourOwn() {
        return mBuildYourOwn;
    }

    public void setBuildYourOwn(String mBuildYourOwn) {
        this.mBuildYourOwn = mBuildYourOwn;
    }

    public String getBurgerPieces() {
        return mBurgerPieces;
    }

    public void setBurgerPieces(String mBurgerPieces) {
        this.mBurgerPieces = mBurgerPieces;
    }

    public String getBurgerType() {
        return mBurgerType;
    }

    public void setBurgerType(String mBurgerType) {
        this.mBurgerType = mBurgerType;
    }

    public String getClientId() {
        return mClientId;
    }

    public void setClientId(String mClientId) {
        this.mClientId = mClientId;
    }

    public String getDrinkId() {
        return mDrinkId;
    }

    public void setDrinkId(String mDrinkId) {
        this.mDrinkId = mDrinkId;
    }

    public String getIsGuest() {
        return mIsGuest;
    }

    public void setIsGuest(String mIsGuest) {
        this.mIsGuest = mIsGuest;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String mNote) {
        this.mNote = mNote;
    }

    public String getPotatoId() {
        return mPotatoId;
    }

    public void setPotatoId(String mPotatoId) {
        this.mPotatoId = mPotatoId;
    }

    public String getQuantity() {
        return mQuantity;
    }

    /**
     * Setters change single fields after construction; they return nothing, so calls cannot be
     * chained.
     */
    public void setQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
    }

    public String getRemoveId() {
        return mRemoveId;
    }

    public void setRemoveId(String mRemoveId) {
        this.mRemoveId = mRemoveId;
    }

    public String getSideItems() {
        return mSideItems;
    }

    public void setSideItems(String mSideItems) {
        this.mSideItems = mSideItems;
    }

    public String getSizeId() {
        return mSizeId;
    }

    public void setSizeId(String mSizeId) {
        this.mSizeId = mSizeId;
    }

    public String getSubCategoryId() {
        return mSubCategoryId;
    }

    public void setSubCategoryId(String mSubCategoryId) {
        this.mSubCategoryId = mSubCategoryId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getVegetables() {
        return mVegetables;
    }

    public void setVegetables(String mVegetables) {
        this.mVegetables = mVegetables;
    }

}
