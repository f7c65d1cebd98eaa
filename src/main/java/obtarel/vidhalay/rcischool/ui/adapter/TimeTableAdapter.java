/*
 * Shows timetable entries as rows with start and end time, room, section, classes, subject and
 * teacher, read from the TimeTableModel at each position. The list passed to the constructor is
 * used as is, so its order sets the row order and its size the row count.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.TimeTableModel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.MyViewHolder> {

    Activity activity;
    /**
     * Shared with the caller, so call a notify method on the adapter after changing it.
     */
    ArrayList<TimeTableModel> arrTimetable;

    public TimeTableAdapter(Activity activity, ArrayList<TimeTableModel> arrTimetable) {
        this.activity = activity;
        this.arrTimetable = arrTimetable;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_time_table, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Fetched once and reused for every field, so the list is not indexed again for each view.
        TimeTableModel timetable = arrTimetable.get(i);
        myViewHolder.tvEndTime.setText(timetable.getEnd_time());
        myViewHolder.tvStartTime.setText(timetable.getStart_time());
        myViewHolder.tvRoom.setText(timetable.getRoom());
        // The day field shows the one-based row number, not a value from the model: position 0
        // shows "1".
        myViewHolder.tvDay.setText((i + 1) + "");
        myViewHolder.tvSection.setText(timetable.getSection());
        myViewHolder.tvClasses.setText(timetable.getClasses());
        myViewHolder.tvSubject.setText(timetable.getSubject());
        myViewHolder.tvTeacher.setText(timetable.getTeacher());

        new Random().nextInt(4);
    }


    @Override
    public int getItemCount() {
        return arrTimetable.size();
    }

    /**
     * Keeps one reference per text view so that binding a recycled row does not repeat the
     * findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvStartTime;
        TextView tvEndTime;
        TextView tvRoom;
        TextView tvDay;
        TextView tvSection;
        TextView tvClasses;
        TextView tvSubject;
        TextView tvTeacher;

        public MyViewHolder(View view) {
            super(view);
            tvStartTime = view.findViewById(R.id.tvStartTime);
            tvEndTime = view.findViewById(R.id.tvEndTime);
            tvRoom = view.findViewById(R.id.tvRoom);
            tvDay = view.findViewById(R.id.tvDay);
            tvSection = view.findViewById(R.id.tvSection);
            tvClasses = view.findViewById(R.id.tvClasses);
            tvSubject = view.findViewById(R.id.tvSubject);
            tvTeacher = view.findViewById(R.id.tvTeacher);
        }
    }

    private String getRandomColor(int i) {
        if (i == 1) {
            return "#E91E63";
        } else if (i == 2) {
            return "#297DB5";
        } else if (i == 2) {
            return "#8A43A9";
        } else if (i == 2) {
            return "#FF4081";
        } else
            return "#FF4081";
    }

}
