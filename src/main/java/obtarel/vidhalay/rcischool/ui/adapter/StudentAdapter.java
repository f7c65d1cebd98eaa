/*
 * Shows students with name, class, phone, register number and photo, opens a student's profile on
 * tap, and narrows the list by name. The constructor copies the given list into a snapshot that
 * filter uses as its source. The caller's list is what the rows display and what filter rewrites.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.StudentModel;
import obtarel.vidhalay.rcischool.ui.activity.ProfileActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<StudentModel> arrStuModel;
    /**
     * Unfiltered snapshot taken at construction. Students added to arrStuModel later, other than
     * through filter, are not in it.
     */
    private ArrayList<StudentModel> arraylist = null;

    public StudentAdapter(Activity activity, ArrayList<StudentModel> arrStuModel) {
        this.activity = activity;
        this.arrStuModel = arrStuModel;

        arraylist = new ArrayList<>();
        arraylist.addAll(arrStuModel);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {

        myViewHolder.name.setText(arrStuModel.get(i).getName());
        // Every "null" substring in the class name becomes "-", so a class of "null" shows "Class
        // :-". getClassN must itself return a non-null value.
        myViewHolder.section.setText("Class :" + arrStuModel.get(i).getClassN().replace("null", "-"));
        myViewHolder.phone.setText(arrStuModel.get(i).getPhone());
        myViewHolder.idNumber.setText(arrStuModel.get(i).getRegisterNO());
        // Shows the preview drawable while loading and the default user icon on failure.
        Glide.with(activity)
                .load(arrStuModel.get(i).getPhoto()).placeholder(R.drawable.preview)
                .error(R.drawable.ic_user_default)
                .into(myViewHolder.profile_image);

        // The listener is set again on every bind, so a recycled row opens the student it
        // currently shows.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(activity, ProfileActivity.class);
               // The student is read from the list at click time using the bound position. Only
               // its ID is passed, under the extra key "id".
               intent.putExtra("id", arrStuModel.get(i).getStudentID());
               activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return arrStuModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView section;
        TextView phone;
        TextView idNumber;
        ImageView profile_image;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            idNumber = view.findViewById(R.id.idNumber);
            phone = view.findViewById(R.id.phone);
            section = view.findViewById(R.id.section);
            profile_image = view.findViewById(R.id.profile_image);
        }
    }

    public void filter(String charText) {
        // Case-insensitive substring match on the name in the default locale. An empty string
        // restores every student from the snapshot.
        charText = charText.toLowerCase(Locale.getDefault());
        arrStuModel.clear();
        if (charText.length() == 0) {
            arrStuModel.addAll(arraylist);
        } else {
            for (StudentModel wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrStuModel.add(wp);
                }
            }
        }
        // Rebinds all rows once the list has been refilled.
        notifyDataSetChanged();
    }


}
