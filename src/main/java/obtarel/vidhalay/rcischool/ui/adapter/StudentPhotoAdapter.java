/*
 * Shows student names with their photos, binding each row straight from the StudentModel list
 * given to the constructor and loading each image with Glide.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.StudentModel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class StudentPhotoAdapter extends RecyclerView.Adapter<StudentPhotoAdapter.MyViewHolder> {

    Activity activity;
    /**
     * Not copied, so the row count and contents follow this list directly.
     */
    ArrayList<StudentModel> arrStudents;

    public StudentPhotoAdapter(Activity activity, ArrayList<StudentModel> arrStudents) {
        this.activity = activity;
        this.arrStudents = arrStudents;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_photo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.text.setText(arrStudents.get(i).getName());
        // The preview drawable stays until the photo arrives, and the default user icon replaces
        // it if the load fails.
        Glide.with(activity)
                .load(arrStudents.get(i).getPhoto()).placeholder(R.drawable.preview)
                .error(R.drawable.ic_user_default)
                .into(myViewHolder.imageview);
    }


    @Override
    public int getItemCount() {
        return arrStudents.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView imageview;

        public MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            // Looked up once per holder so that recycled rows only rebind text and image.
            imageview = view.findViewById(R.id.imageview);
        }
    }
}
