/*
 * Lets the user mark each student present or absent with two toggle buttons per row, styled to
 * show the current choice. Each tap writes straight into the NameId objects of the list passed to
 * the constructor. The caller reads the final attendance from that same list.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.NameId;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class UpdateAttendanceAdapter extends RecyclerView.Adapter<UpdateAttendanceAdapter.MyViewHolder> {

    Activity activity;
    /**
     * Shared with the caller and changed in place by the present and absent taps. It holds the
     * record of the choices.
     */
    ArrayList<NameId> arrStudentDetail;

    public UpdateAttendanceAdapter(Activity activity, ArrayList<NameId> arrStudentDetail) {
        this.activity = activity;
        this.arrStudentDetail = arrStudentDetail;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_update_attendance, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        final NameId nameId = arrStudentDetail.get(i);

        // One-based serial with a trailing dot, so position 0 shows "1.".
        myViewHolder.serialN.setText((i + 1) + ".");
        // Adding "" turns a null name into the text "null" instead of passing null to setText.
        myViewHolder.Name.setText(arrStudentDetail.get(i).getName() + "");

        // Both buttons are styled on every bind, because a recycled holder still carries the
        // styling of the student it showed before. The chosen button gets enable_border with white
        // text, and the other gets disable_border with the dark primary colour.
        if (!nameId.isPresent()) {
            myViewHolder.absent.setBackground(activity.getResources().getDrawable(R.drawable.enable_border));
            myViewHolder.absent.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            myViewHolder.present.setBackground(activity.getResources().getDrawable(R.drawable.disable_border));
            myViewHolder.present.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            myViewHolder.present.setBackground(activity.getResources().getDrawable(R.drawable.enable_border));
            myViewHolder.present.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            myViewHolder.absent.setBackground(activity.getResources().getDrawable(R.drawable.disable_border));
            myViewHolder.absent.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        }

        // Listeners are replaced on each bind so they capture this row's NameId and holder. A tap
        // updates the model and then restyles the two buttons without a rebind.
        myViewHolder.absent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the choice on the model keeps it when the row scrolls away, since
                // onBindViewHolder restyles from isPresent.
                nameId.setPresent(false);
                myViewHolder.absent.setBackground(activity.getResources().getDrawable(R.drawable.enable_border));
                myViewHolder.absent.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                myViewHolder.present.setBackground(activity.getResources().getDrawable(R.drawable.disable_border));
                myViewHolder.present.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            }
        });

        myViewHolder.present.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the absent tap in reverse: it marks the student present and moves the
                // highlight to the present button.
                nameId.setPresent(true);
                myViewHolder.present.setBackground(activity.getResources().getDrawable(R.drawable.enable_border));
                myViewHolder.present.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                myViewHolder.absent.setBackground(activity.getResources().getDrawable(R.drawable.disable_border));
                myViewHolder.absent.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            }
        });

    }


    @Override
    public int getItemCount() {
        return arrStudentDetail.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView serialN;
        TextView Name;
        TextView status;
        TextView absent;
        TextView present;

        public MyViewHolder(View view) {
            super(view);
            serialN = view.findViewById(R.id.serialN);
            Name = view.findViewById(R.id.Name);
            status = view.findViewById(R.id.status);
            absent = view.findViewById(R.id.absent);
            present = view.findViewById(R.id.present);
        }
    }

}
