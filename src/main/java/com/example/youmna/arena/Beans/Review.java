/*
 * Holds one review and writes it to a Parcel as four strings and then the rate as a float. The
 * Parcel constructor reads the same five values in the same order. A new field has to be added at
 * the same place in both, or every value after it is read wrong.
 */
package com.example.youmna.arena.Beans;

import android.os.Parcel;
import android.os.Parcelable;

/** A client's rating and comment on a dish. Parcelable, so a Bundle can carry it. */
public class Review implements Parcelable {
    String comment_id;
    String client_id;
    String client_name;
    String comment;
    /**
     * A float, so half ratings such as 3.5 keep their value through add_Review and through a
     * Parcel.
     */
    float rate;

    public Review() {
    }

    protected Review(Parcel in) {
        comment_id = in.readString();
        client_id = in.readString();
        client_name = in.readString();
        comment = in.readString();
        rate = in.readFloat();
    }

    /**
     * Rebuilds reviews, and arrays of reviews, from a Parcel through the protected constructor.
     */
    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) { return new Review(in); }

        @Override
        public Review[] newArray(int size) { return new Review[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment_id);
        dest.writeString(client_id);
        dest.writeString(client_name);
        dest.writeString(comment);
        dest.writeFloat(rate);
    }

    public String getComment_id() { return comment_id; }
    public String getClient_id() { return client_id; }
    public String getClient_name() { return client_name; }
    public String getComment() { return comment; }
    public float getRate() { return rate; }
}
