/*
 * Maps a build-your-own reply from JSON through Gson @SerializedName keys into seven lists of
 * option entries plus a success code. Each list keeps its own element type and sits behind a plain
 * getter and setter with no copying or checks, so callers read and replace the stored list itself.
 */
package com.example.youmna.arena.Beans.build_your_own;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildResponse {

    /**
     * Any list whose key is absent from the JSON stays null rather than empty, so callers must
     * null-check before iterating.
     */
    @SerializedName("bread_type")
    private List<BreadType> mBreadType;
    @SerializedName("build_your_own")
    private List<BuildOwn> mBuildYourOwn;
    @SerializedName("burger_pieces")
    private List<BurgerPiece> mBurgerPieces;
    @SerializedName("burger_type")
    private List<BurgerType> mBurgerType;
    @SerializedName("drinks")
    private List<Drink> mDrinks;
    /**
     * The field name follows the JSON key potatos; renaming the field is harmless, but changing
     * the annotation string breaks the mapping.
     */
    @SerializedName("potatos")
    private List<Potato> mPotatos;
    @SerializedName("side_items")
    private List<SideItem> mSideItems;
    /**
     * Boxed Long: null when the key is missing, so unboxing it directly can throw
     * NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("vegetables")
    private List<Vegetable> mVegetables;

    public List<BreadType> getBreadType() {
        return mBreadType;
    }

    public void setBreadType(List<BreadType> mBreadType) {
        this.mBreadType = mBreadType;
    }

    public List<BuildOwn> getBuildYourOwn() {
        return mBuildYourOwn;
    }

    public void setBuildYourOwn(List<BuildOwn> mBuildYourOwn) {
        this.mBuildYourOwn = mBuildYourOwn;
    }

    public List<BurgerPiece> getBurgerPieces() {
        return mBurgerPieces;
    }

    public void setBurgerPieces(List<BurgerPiece> mBurgerPieces) {
        this.mBurgerPieces = mBurgerPieces;
    }

    public List<BurgerType> getBurgerType() {
        return mBurgerType;
    }

    public void setBurgerType(List<BurgerType> mBurgerType) {
        this.mBurgerType = mBurgerType;
    }

    public List<Drink> getDrinks() {
        return mDrinks;
    }

    public void setDrinks(List<Drink> mDrinks) {
        this.mDrinks = mDrinks;
    }

    public List<Potato> getPotatos() {
        return mPotatos;
    }

    public void setPotatos(List<Potato> mPotatos) {
        this.mPotatos = mPotatos;
    }

    public List<SideItem> getSideItems() {
        return mSideItems;
    }

    public void setSideItems(List<SideItem> mSideItems) {
        this.mSideItems = mSideItems;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long mSuccess) {
        this.mSuccess = mSuccess;
    }

    public List<Vegetable> getVegetables() {
        return mVegetables;
    }

    public void setVegetables(List<Vegetable> mVegetables) {
        this.mVegetables = mVegetables;
    }

}
