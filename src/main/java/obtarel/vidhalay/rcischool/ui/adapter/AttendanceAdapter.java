/*
 * Adapter that shows each string of the given list as one row's text, in list order.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    ArrayList<String>arrtitles;
    Activity activity;
    public AttendanceAdapter(Activity activity, ArrayList<String> arrtitles) {
        this.activity=activity;
        this.arrtitles=arrtitles;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but does not attach the view, leaving
        // attachment to the RecyclerView.
        View view = activity.getLayoutInflater().inflate(R.layout.list_item_attendance,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Rows map one-to-one to `arrtitles`, so the row count and the text always come from the
        // same list.
        holder.text.setText(arrtitles.get(position));
    }

    @Override
    public int getItemCount() {
        return arrtitles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public ViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.text);
        }
    }
}
