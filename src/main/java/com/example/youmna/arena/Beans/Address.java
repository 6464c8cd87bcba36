/*
 * Holds one saved address as text, with the id the server gave it.
 */
package com.example.youmna.arena.Beans;

/** A delivery address the client saved. */
public class Address {
    String address_id;
    String address;

    public String getAddress_id() { return address_id; }
    public String getAddress() { return address; }
}
