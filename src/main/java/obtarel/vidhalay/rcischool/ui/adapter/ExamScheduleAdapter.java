/*
 * Shows one exam-schedule row per `ExamScheduleModel`: room, subject, date, start and end times,
 * and exam name. Each value is copied straight from the model into its own text view. The row
 * count is the list size.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.ExamScheduleModel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ExamScheduleAdapter extends RecyclerView.Adapter<ExamScheduleAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<ExamScheduleModel> arrExanSchedule;
    public ExamScheduleAdapter(Activity activity, ArrayList<ExamScheduleModel> arrExanSchedule) {
        this.activity=activity;
        this.arrExanSchedule=arrExanSchedule;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view =inflater.inflate(R.layout.list_item_exam_schedule, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        // The model is looked up once per bind and reused for all six fields.
        ExamScheduleModel examScheduleModel=arrExanSchedule.get(position);
        holder.tvRoom.setText(examScheduleModel.getRoom());
        holder.tvSubject.setText(examScheduleModel.getSubject());
        holder.tvDate.setText(examScheduleModel.getEdate());
        // `getExamfrom` and `getExamto` supply the start and end time text.
        holder.tvStartTime.setText(examScheduleModel.getExamfrom());
        holder.tvEndTime.setText(examScheduleModel.getExamto());
        holder.tvExam.setText(examScheduleModel.getExam());
    }

    @Override
    public int getItemCount() {
        return arrExanSchedule.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvRoom,tvSubject,tvDate,tvStartTime,tvEndTime,tvExam;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvRoom=itemView.findViewById(R.id.tvRoom);
            tvSubject=itemView.findViewById(R.id.tvSubject);
            tvDate=itemView.findViewById(R.id.tvDate);
            tvStartTime=itemView.findViewById(R.id.tvStartTime);
            tvEndTime=itemView.findViewById(R.id.tvEndTime);
            tvExam=itemView.findViewById(R.id.tvExam);
        }
    }
}
