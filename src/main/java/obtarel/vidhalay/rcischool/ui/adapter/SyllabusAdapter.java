/*
 * Lists syllabus entries with a title, a description and an attachment link that opens the entry's
 * file URL in an app that can handle it. The link is shown only when the entry has a file. When no
 * app can open the URL, a toast reports it.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.SyllabusModel;
import obtarel.vidhalay.rcischool.utility.Utills;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class SyllabusAdapter extends RecyclerView.Adapter<SyllabusAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<SyllabusModel> arrSyllabus;

    public SyllabusAdapter(Activity activity, ArrayList<SyllabusModel> arrSyllabus) {
        this.activity = activity;
        this.arrSyllabus = arrSyllabus;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_syllabus, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        myViewHolder.tvTitle.setText(arrSyllabus.get(position).getTitle());
        myViewHolder.tvDesc.setText(arrSyllabus.get(position).getDesc());
        // An empty file string hides the link. getFile must not return null, since isEmpty is
        // called on it.
        myViewHolder.tvAttach.setVisibility(arrSyllabus.get(position).getFile().isEmpty() ? View.GONE : View.VISIBLE);
        // Set on every bind, hidden rows included, so a recycled holder always points at its
        // current entry.
        myViewHolder.tvAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the URL comes from whatever entry is at this position
                // when tapped.
                String url =arrSyllabus.get(position).getFile();
                // ACTION_VIEW lets the system pick a handler from the URL, for example a browser
                // for an http link.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Utills.appToast(activity, "No app found to open this file");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return arrSyllabus.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvAttach;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDesc = view.findViewById(R.id.tvDesc);
            tvAttach = view.findViewById(R.id.tvAttach);
        }
    }

}
