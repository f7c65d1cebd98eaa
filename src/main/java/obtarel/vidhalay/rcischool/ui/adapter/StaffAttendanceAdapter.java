/*
 * Lists staff attendance as numbered rows, taking each row's name and status from two parallel
 * string lists at the same index.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class StaffAttendanceAdapter extends RecyclerView.Adapter<StaffAttendanceAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<String> arrName;
    /**
     * Must have at least as many entries as arrName, because the row count comes from arrName and
     * binding reads both lists at the same index.
     */
    ArrayList<String> arrStatus;

    public StaffAttendanceAdapter(Activity activity, ArrayList<String> arrName, ArrayList<String> arrStatus) {
        this.activity = activity;
        this.arrName = arrName;
        this.arrStatus = arrStatus;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_staff_attendance, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Serial numbers are one-based, so position 0 shows "1".
        myViewHolder.sn.setText((i+1)+"");
        myViewHolder.name.setText(arrName.get(i));
        myViewHolder.staus.setText(arrStatus.get(i));
    }


    @Override
    public int getItemCount() {
        // arrName alone sets the row count.
        return arrName.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView staus;
        TextView sn;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            sn = view.findViewById(R.id.sn);
            staus = view.findViewById(R.id.staus);
        }
    }

}
