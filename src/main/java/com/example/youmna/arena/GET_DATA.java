/*
 * One callback interface shared by two kinds of caller. Data_Manger calls the loader methods
 * (get_Price, get_Meal_additiona, getOwnMeal) on the main thread, and the list adapters call the
 * pick and remove methods when a row is tapped. An order screen must implement every method, even
 * those it does not use.
 */
package com.example.youmna.arena;

import com.example.youmna.arena.Beans.Additions_Model;
import com.example.youmna.arena.Beans.Branch_Model;
import com.example.youmna.arena.Beans.Double_Meal_Model;
import com.example.youmna.arena.Beans.Meal_Additions;
import com.example.youmna.arena.Beans.Prices_Model;
import com.example.youmna.arena.Beans.Remove_Response;
import com.example.youmna.arena.Beans.Sub_Category;
import com.example.youmna.arena.Beans.build_your_own.BreadType;
import com.example.youmna.arena.Beans.build_your_own.BuildOwn;
import com.example.youmna.arena.Beans.build_your_own.BuildResponse;
import com.example.youmna.arena.Beans.build_your_own.BurgerPiece;
import com.example.youmna.arena.Beans.build_your_own.BurgerType;
import com.example.youmna.arena.Beans.build_your_own.Drink;
import com.example.youmna.arena.Beans.build_your_own.Potato;
import com.example.youmna.arena.Beans.build_your_own.SideItem;
import com.example.youmna.arena.Beans.build_your_own.Vegetable;

import java.util.ArrayList;

/**
 * What the order screens hear from Data_Manger and from their list adapters. check is 1 when a
 * row is ticked, 0 when unticked; position/slot is the value the adapter was built with.
 */
public interface GET_DATA {
    /**
     * Additions_adpter calls this after flipping the addition's check, so addition.getCheck()
     * already equals check.
     */
    void get_add(Additions_Model.Addition addition, int check);

    void get_without(Remove_Response.Removes removes, int check);

    void get_potato(Meal_Additions.Potatos_Model potato, String position);

    void get_drink(Meal_Additions.Drinks_Model drink, String position);

    void remove_potato(String position);

    void remove_drink(String position);

    /**
     * Never null from Data_Manger: an empty list arrives on failure or when success is not 1.
     */
    void get_Price(ArrayList<Prices_Model.Price> prices);

    void getSize(Prices_Model.Price price);

    void get_Double_Meal(Double_Meal_Model meal);

    /**
     * Gets an empty Potato_Drinks on failure rather than null.
     */
    void get_Meal_additiona(Meal_Additions.Potato_Drinks potato_drinks);

    void getOption_Sandwich(Sub_Category.Summer_Meal_Model sandwich, int slot);

    void get_ID(Branch_Model.Branch branch);

    void remove_ID();

    /**
     * Receives null when the request fails or success is missing or not 1, so implementations must
     * check it before reading any parts.
     */
    void getOwnMeal(BuildResponse response);

    /**
     * Burger type, burger piece and bread each have a remove* partner that clears the pick; build,
     * potato and drink have none.
     */
    void getBuild(BuildOwn build);

    void getBurgerType(BurgerType type);

    void removeBurgerType();

    void getBurgerPiece(BurgerPiece piece);

    void removeBurgerPiece();

    void getBread(BreadType bread);

    void removeBread();

    void getPotato(Potato potato);

    void getDrink(Drink drink);

    /**
     * Vegetables and side items allow several picks, so each tap reports its own check instead of
     * replacing an earlier pick.
     */
    void getVegetable(Vegetable vegetable, int check);

    void getSideItem(SideItem sideItem, int check);
}
