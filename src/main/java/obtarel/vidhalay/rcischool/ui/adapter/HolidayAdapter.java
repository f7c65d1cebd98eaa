/*
 * Lists holidays with a title, a date range, an HTML-rendered description, and an attachment link
 * shown only when the record has a file. Tapping the title shows or hides the description. Tapping
 * the link hands the file URL to any app that can view it, and shows a toast when none can.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.HolidayModel;
import obtarel.vidhalay.rcischool.utility.Utills;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<HolidayModel> arrHolidays;

    public HolidayAdapter(Activity activity, ArrayList<HolidayModel> arrHolidays) {
        this.activity = activity;
        this.arrHolidays = arrHolidays;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_holiday_adapter, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HolidayModel item = arrHolidays.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The range is built as "from - to" from the two raw strings, with no date parsing.
        holder.tvDays.setText(item.getFromDate()+" - "+item.getToDate());
        // Html.fromHtml renders tags in the description, so markup appears as formatting rather
        // than as literal text.
        holder.tvDesc.setText(Html.fromHtml(item.getDesc()));

        // Both branches set visibility because a recycled holder keeps the state of the row it
        // last showed.
        if (arrHolidays.get(position).getFile().isEmpty()) {
            holder.tvAttach.setVisibility(View.GONE);
        } else {
            holder.tvAttach.setVisibility(View.VISIBLE);
        }

        holder.tvAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = arrHolidays.get(position).getFile();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The file string is used as-is for the view URI; the system chooses the app from
                // that URI.
                i.setData(Uri.parse(url));
                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // ActivityNotFoundException is thrown when no installed app handles
                    // ACTION_VIEW for the URI; catching it turns the tap into a message instead of
                    // a crash.
                    Utills.appToast(activity, "No app found to open this file");
                }
            }
        });

        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toggles only this row's description. The open or closed state lives in the
                // view and not in the model, so a recycled row carries over whatever state it last
                // had.
                if(holder.tvDesc.getVisibility() == View.VISIBLE) {
                    holder.tvDesc.setVisibility(View.GONE);
                }else {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrHolidays.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDesc, tvAttach, tvDays;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvAttach = itemView.findViewById(R.id.tvAttach);
            tvDays = itemView.findViewById(R.id.tvDays);
        }
    }

}
