/*
 * Fills a grid of staff members, where each cell shows a photo, a name and a job title in a font
 * chosen once from the saved app language. getView reuses the convertView the grid passes in, or
 * inflates staff_grid_item when there is none, and then fills the cell from the Staff_member at
 * that position. getItem and getItemId return null and 0 for every position, so only getCount and
 * getView supply data to the grid.
 */
package com.example.youmna.arena.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.example.youmna.arena.Beans.Staff_Response;
import com.example.youmna.arena.ConnectionDetection;
import com.example.youmna.arena.R;
import com.example.youmna.arena.SharedPrefManager;

import java.util.ArrayList;

    public class gride_adapter extends BaseAdapter {
        ArrayList<Staff_Response.Staff_member> staff;
        private final Context mContext;
        FragmentManager fragmentManager;
        AppCompatActivity activity;
        ConnectionDetection connectionDetection;
        String lang;
        Typeface typeface;

        public gride_adapter(Context context, ArrayList<Staff_Response.Staff_member> staff) {
            /* Constructor that receives the list of staff members */
            this.mContext = context;
            this.staff = staff;
            // The context must be an AppCompatActivity; any other Context throws
            // ClassCastException at this cast.
            this.activity = ((AppCompatActivity) context);
            this.fragmentManager = activity.getSupportFragmentManager();

            lang = SharedPrefManager.getInstance(mContext).getLang();

            // The typeface stays null for language codes other than "en" and "ar".
            if (lang.equals("en")) {
                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
            }if (lang.equals("ar")) {
                typeface=Typeface.createFromAsset(mContext.getAssets(), "fonts/GE SS Two Light.otf");

            }
        }

        @Override
        public int getCount() {
            return staff.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Every cell is reported as enabled, so the grid treats each one as clickable.
         */
        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            activity = ((AppCompatActivity) mContext);
            final Staff_Response.Staff_member row=staff.get(position);
            connectionDetection=new ConnectionDetection(mContext);

            // A new view is inflated only when the grid has no old cell to hand back; recycled
            // cells skip this and are refilled below.
            if (convertView == null) {
               final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                convertView = layoutInflater.inflate(R.layout.staff_grid_item, null);
            }

            final ImageView member=convertView.findViewById(R.id.member);
            final TextView name=convertView.findViewById(R.id.name);
            final TextView member_position=convertView.findViewById(R.id.position);

            name.setTypeface(typeface);
            member_position.setTypeface(typeface);

            // When the image, name or title is null, the recycled cell keeps whatever the previous
            // member put there.
            if (row.getImage() != null) {
                Glide.with(convertView.getContext()).load(row.getImage()).into(member);
            }

            if (row.getName() != null) {
                name.setText(row.getName());
            }if (row.getPosition() != null) {
                member_position.setText(row.getPosition());
            }

            return convertView;
        }

    }
