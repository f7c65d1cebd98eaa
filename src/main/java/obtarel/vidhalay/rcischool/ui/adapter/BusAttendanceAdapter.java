/*
 * Shows bus attendance rows from `BusAttendanceModel` items: a 1-based serial number, the name,
 * the in time and the out time. Rows follow the list order, and the count is the list size.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.BusAttendanceModel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class BusAttendanceAdapter extends RecyclerView.Adapter<BusAttendanceAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<BusAttendanceModel>arrAttendance;
    public BusAttendanceAdapter(Activity activity, ArrayList<BusAttendanceModel> arrAttendance) {
        this.activity=activity;
        this.arrAttendance=arrAttendance;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view =inflater.inflate(R.layout.list_item_bus_attendance, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,int position) {
        // Position 0 shows "1". Appending "" makes a String, so `setText` takes the text overload
        // instead of treating the int as a resource id.
        holder.snumber.setText((position+1)+"");
        // The `+""` concatenation turns a null name or time into the visible text "null" instead
        // of passing null to the view.
        holder.name.setText(arrAttendance.get(position).getName()+"");
        holder.inTime.setText(arrAttendance.get(position).getInTime()+"");
        holder.outTime.setText(arrAttendance.get(position).getOutTime()+"");
    }

    @Override
    public int getItemCount() {
        return arrAttendance.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView snumber,name,inTime,outTime;
        public MyViewHolder(View itemView) {
            super(itemView);
            snumber=itemView.findViewById(R.id.snumber);
            name=itemView.findViewById(R.id.name);
            inTime=itemView.findViewById(R.id.inTime);
            outTime=itemView.findViewById(R.id.outTime);
        }
    }
}
