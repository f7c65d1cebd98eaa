/*
 * Shows homework entries with a title, description, subject, assignment date and deadline, plus an
 * optional attachment link that opens the file URL in an external viewer. All data comes from the
 * passed list, and the only interaction is tapping the attachment.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.HomeWorkModel;
import obtarel.vidhalay.rcischool.utility.Utills;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<HomeWorkModel> arrHomeWork;

    public HomeWorkAdapter(Activity activity, ArrayList<HomeWorkModel> arrHomeWork) {
        this.activity = activity;
        this.arrHomeWork = arrHomeWork;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homework_adapter, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tvTitle.setText(arrHomeWork.get(position).getTitle());
        holder.tvDesc.setText(arrHomeWork.get(position).getDescription());
        holder.tvSubject.setText(arrHomeWork.get(position).getSubject());
        // The assignment date is shown exactly as stored; only the deadline below is reformatted.
        holder.tvSubmitted.setText("Assignment Date : " + arrHomeWork.get(position).getSubmittedDate());

        // Every hyphen in the end-date string becomes a slash, so "a-b-c" shows as "a/b/c"; no
        // date parsing happens.
        holder.tvDeadline.setText("Deadline : " + arrHomeWork.get(position).getEndDate().replace("-", "/"));

        // TextUtils.isEmpty treats both null and "" as no file, and the link is hidden in either
        // case. Both branches set visibility because holders are recycled.
        if (TextUtils.isEmpty(arrHomeWork.get(position).getFile())) {
            holder.tvAttach.setVisibility(View.GONE);
        } else {
            holder.tvAttach.setVisibility(View.VISIBLE);
        }

        holder.tvAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read from the list at click time, using the position captured when
                // the row was bound.
                String url = arrHomeWork.get(position).getFile();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // Without this catch, a URL that no installed app can open would end the
                    // activity with an ActivityNotFoundException.
                    Utills.appToast(activity, "No app found to open this file");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrHomeWork.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDesc, tvSubject, tvDeadline, tvAttach, tvSubmitted;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvSubject = itemView.findViewById(R.id.tvSubject);
            tvDeadline = itemView.findViewById(R.id.tvDeadline);
            tvAttach = itemView.findViewById(R.id.tvAttach);
            // This view's id is submittedDate, unlike the tv-prefixed ids of the other views.
            tvSubmitted = itemView.findViewById(R.id.submittedDate);
        }
    }

}
