/*
 * Shows notification messages with their times, taking the text and the time from two parallel
 * lists at the same index. The row count comes from the message list alone, so the time list must
 * hold at least as many entries or binding throws IndexOutOfBoundsException.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    Activity activity;
    List<String> arrayList;
    List<String> arrayTime;

    public NotificationAdapter(Activity activity, List<String> myDataset, List<String> myDataTime) {
        this.activity = activity;
        this.arrayList = myDataset;
        this.arrayTime = myDataTime;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Index i of each list must describe the same notification, because the adapter has no
        // other link between a message and its time.
        holder.textView.setText(arrayList.get(position));
        holder.textView2.setText(arrayTime.get(position));
    }

    @Override
    public int getItemCount() {
        // Only the message list decides how many rows exist.
        return arrayList.size();
    }

    /**
     * Caches the message and time views, plus the row's card container, for each inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView2, textView;
        CardView mainLay;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView2 = itemView.findViewById(R.id.textView2);
            textView = itemView.findViewById(R.id.textView);
            mainLay = itemView.findViewById(R.id.mainLay);
        }
    }

}
