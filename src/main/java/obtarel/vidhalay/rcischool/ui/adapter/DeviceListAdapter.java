/*
 * Lists devices from four parallel lists that share one position index: ids, titles, route times
 * and route dates. Each row shows the name and id, and colours the status text green when the
 * device's route date and time lie within five minutes of now. It is red otherwise, and also when
 * the value cannot be parsed. The row count comes from `arrtitles`, so the other lists must be at
 * least as long.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {

    Activity activity;
    ArrayList<String>arrtitles;
    ArrayList<String>arrIds;
    ArrayList<String>arrRouteDate;
    ArrayList<String>arrRouteTime;
    /**
     * The argument order is ids, titles, times, dates, which is not the field declaration order.
     * Callers must pass them in exactly this order.
     */
    public DeviceListAdapter(Activity activity, ArrayList<String>arrIds, ArrayList<String>arrtitles, ArrayList<String> arrRouteTime, ArrayList<String> arrRouteDate) {
        this.activity=activity;
        this.arrRouteTime=arrRouteTime;
        this.arrRouteDate=arrRouteDate;
        this.arrIds=arrIds;
        this.arrtitles=arrtitles;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.list_item_device_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(arrtitles.get(position));
        holder.tvId.setText(arrIds.get(position));
        // Date and time are joined with a space, so a time part must look like "02:15:30 PM" in
        // 12-hour form with seconds and a US AM/PM marker.
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.US);
        try {
            Date dt=sdf.parse(arrRouteDate.get(position)+" "+arrRouteTime.get(position));
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            long diffrence_ = 0;
            // Takes the absolute distance, so a timestamp five minutes in the future counts the
            // same as one five minutes in the past.
            if(cal.getTime().getTime() > System.currentTimeMillis()){
                diffrence_ = cal.getTime().getTime() - System.currentTimeMillis();
            }else {
                diffrence_ = System.currentTimeMillis() - cal.getTime().getTime();
            }
            Log.e("diffrence",System.currentTimeMillis()+"--"+cal.getTime().getTime()+"--"+diffrence_);
            // Green when the last update is less than five minutes away
            if (diffrence_ / 1000 < 300) {
                holder.tvStatus.setTextColor(Color.parseColor("#17A05E"));
            }
            else {
               holder.tvStatus.setTextColor(Color.parseColor("#E04343"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvStatus.setTextColor(Color.parseColor("#E04343"));
        }

    }

    @Override
    public int getItemCount() {
        return arrtitles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvId,tvStatus;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tvName);
            tvId=itemView.findViewById(R.id.tvId);
            tvStatus=itemView.findViewById(R.id.tvStatus);
        }
    }
}
