/*
 * Shows staff members with name, designation, phone, register number and a photo loaded by Glide,
 * and narrows them by name. The constructor snapshots the given list so that filter can rebuild
 * the displayed list from the full set each time.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.TeachersModel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.MyViewHolder> {
    /**
     * Full copy taken at construction. filter reads it and never changes it, so staff added to the
     * caller's list later are not part of it.
     */
    private ArrayList<TeachersModel> arraylist = null;
    Activity activity;
    /**
     * The list on screen. It is the caller's own list, and filter clears and refills it in place.
     */
    ArrayList<TeachersModel> arrStaff;

    public StaffListAdapter(Activity activity, ArrayList<TeachersModel> arrStaff) {
        this.activity = activity;
        this.arrStaff = arrStaff;
        arraylist = new ArrayList<>();
        arraylist.addAll(arrStaff);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_staff_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.name.setText(arrStaff.get(i).getName());
        myViewHolder.designation.setText(arrStaff.get(i).getDesignation());
        myViewHolder.phone.setText(arrStaff.get(i).getPhone());
        myViewHolder.idNumber.setText(arrStaff.get(i).getRegisterNO());
        // Shows the preview drawable while the photo loads and the default user icon if loading
        // fails.
        Glide.with(activity)
                .load(arrStaff.get(i).getPhoto()).placeholder(R.drawable.preview)
                .error(R.drawable.ic_user_default)
                .into(myViewHolder.profile_image);
    }


    @Override
    public int getItemCount() {
        return arrStaff.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView designation;
        TextView phone;
        TextView idNumber;
        ImageView profile_image;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            idNumber = view.findViewById(R.id.idNumber);
            phone = view.findViewById(R.id.phone);
            designation = view.findViewById(R.id.designation);
            profile_image = view.findViewById(R.id.profile_image);
        }
    }

    public void filter(String charText) {
        // Matching is a case-insensitive substring test on the name in the default locale, so "an"
        // keeps both "Anita" and "Rohan". An empty string restores everyone. charText must not be
        // null.
        charText = charText.toLowerCase(Locale.getDefault());
        arrStaff.clear();
        if (charText.length() == 0) {
            arrStaff.addAll(arraylist);
        } else {
            for (TeachersModel wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrStaff.add(wp);
                }
            }
        }
        // Needed after refilling arrStaff so the RecyclerView rebinds every row against the new
        // contents.
        notifyDataSetChanged();
    }


}
