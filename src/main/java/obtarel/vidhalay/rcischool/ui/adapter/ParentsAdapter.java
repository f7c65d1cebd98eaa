/*
 * Lists parent records with the father's and mother's names, a phone number, and a horizontal
 * strip of their students' photos. The constructor snapshots the passed list into a private copy.
 * filter rebuilds the caller's list in place from that copy and then refreshes the view. Tapping a
 * parent opens a dialog listing that parent's students, and picking one starts ProfileActivity
 * with that student's id. Because the snapshot is taken only once, filter can only ever restore
 * records that were present at construction.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.adapter.RecyclerViewArrayAdapter;
import obtarel.vidhalay.rcischool.model.ParentsModel;
import obtarel.vidhalay.rcischool.model.StudentModel;
import obtarel.vidhalay.rcischool.ui.activity.ProfileActivity;
import obtarel.vidhalay.rcischool.utility.RecyclerItemClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class ParentsAdapter extends RecyclerView.Adapter<ParentsAdapter.MyViewHolder> {

    Activity activity;
    /**
     * The list on screen. filter clears and refills this same object, so the caller holding this
     * reference sees the filtered contents too.
     */
    ArrayList<ParentsModel> arrParents;
    /**
     * The full set of records, used as the source for every filter pass.
     */
    private ArrayList<ParentsModel> arraylist = null;


    public ParentsAdapter(Activity activity, ArrayList<ParentsModel> arrParents) {
        this.activity = activity;
        this.arrParents = arrParents;

        // we make a copy of the parent list so we always
        // have the original list to refer back to when
        // searches get cancelled, or deleted
        this.arraylist = new ArrayList<ParentsModel>();
        this.arraylist.addAll(this.arrParents);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_parent_adapter, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.fatherName.setText(arrParents.get(position).getFather_name());
        holder.motherName.setText(arrParents.get(position).getMother_name());
        holder.phone.setText(arrParents.get(position).getPhone());

        // A new child adapter and layout manager are created on every bind, so a recycled row's
        // strip always shows its current parent's students.
        StudentPhotoAdapter studentPhotoAdapter = new StudentPhotoAdapter(activity, arrParents.get(position).getStudentModelArrayList());
        // The third argument reverses the layout, so the first student sits at the end of the
        // strip (the right side in left-to-right layouts).
        holder.recyclerview_student.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        holder.recyclerview_student.setAdapter(studentPhotoAdapter);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads arrParents with the position captured at bind, so after a filter it picks
                // from the filtered list.
                selectStudentDialog(arrParents.get(position).getStudentModelArrayList());
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrParents.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView fatherName, motherName, phone;
        RecyclerView recyclerview_student;

        public MyViewHolder(View itemView) {
            super(itemView);
            fatherName = itemView.findViewById(R.id.fatherName);
            motherName = itemView.findViewById(R.id.motherName);
            phone = itemView.findViewById(R.id.phone);
            recyclerview_student = itemView.findViewById(R.id.recyclerview_student);
        }
    }

    /**
     * Builds a cancelable dialog with no title and a transparent window background, so only the
     * layout's own shape shows, and lists the given students in it.
     */
    private void selectStudentDialog(final ArrayList<StudentModel> arrStudent) {

        final Dialog dialog = new Dialog(activity, R.style.DialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_student);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerView = dialog.findViewById(R.id.recyStudent);
        RecyclerViewArrayAdapter adapter = new RecyclerViewArrayAdapter<>(arrStudent);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // The tap position indexes arrStudent, the same list handed to the dialog's adapter, so
        // row and student line up.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismissing first means the dialog isn't still open when the user returns from
                // the profile screen.
                dialog.dismiss();
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("id", arrStudent.get(position).getStudentID());
                activity.startActivity(intent);
            }
        }));

        dialog.show();


    }

    // Filters the list by father's name
    public void filter(String charText) {
        // Lowercasing both the query and the names with the default locale makes the match
        // case-insensitive. For example, "AM" becomes "am" and matches a father name containing
        // "Am".
        charText = charText.toLowerCase(Locale.getDefault());
        arrParents.clear();
        // An empty query restores the complete snapshot in its original order.
        if (charText.length() == 0) {
            arrParents.addAll(arraylist);
        } else {
            for (ParentsModel wp : arraylist) {
                // Matches the query anywhere in the name, not only at its start.
                if (wp.getFather_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrParents.add(wp);
                }
            }
        }
        // Needed because the list was changed in place; without it the RecyclerView keeps drawing
        // stale rows.
        notifyDataSetChanged();
    }

}
