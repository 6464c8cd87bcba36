/*
 * Holds one category's id, name, description and image, and writes them to a Parcel and reads them
 * back. A Parcel has no keys, so writeToParcel and the Parcel constructor must keep the same
 * order: id, name, description, image. Swapping two lines in one of them would put the name into
 * the id.
 */
package com.example.youmna.arena.Beans;

import android.os.Parcel;
import android.os.Parcelable;

/** A menu category (e.g. burgers) holding dishes. Parcelable, so a Bundle can carry the list. */
public class Parent_Category implements Parcelable {
    String parent_categorey_id;
    String parent_categorey_name;
    String parent_categorey_desc;
    String parent_categorey_image;

    /**
     * Used when the object is not rebuilt from a Parcel.
     */
    public Parent_Category() {
    }

    protected Parent_Category(Parcel in) {
        parent_categorey_id = in.readString();
        parent_categorey_name = in.readString();
        parent_categorey_desc = in.readString();
        parent_categorey_image = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR and uses it to rebuild single categories
     * and arrays of them.
     */
    public static final Creator<Parent_Category> CREATOR = new Creator<Parent_Category>() {
        @Override
        public Parent_Category createFromParcel(Parcel in) { return new Parent_Category(in); }

        @Override
        public Parent_Category[] newArray(int size) { return new Parent_Category[size]; }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parent_categorey_id);
        dest.writeString(parent_categorey_name);
        dest.writeString(parent_categorey_desc);
        dest.writeString(parent_categorey_image);
    }

    public String getParent_categorey_id() { return parent_categorey_id; }
    public String getParent_categorey_name() { return parent_categorey_name; }
    public String getParent_categorey_desc() { return parent_categorey_desc; }
    public String getParent_categorey_image() { return parent_categorey_image; }
}
