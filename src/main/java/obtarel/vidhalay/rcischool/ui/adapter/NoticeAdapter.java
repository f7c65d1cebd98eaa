/*
 * Lists notices numbered from 1, each with a title, an HTML-rendered description, a date, and an
 * attachment link that opens the file URL in an external app. The link's visibility is managed
 * only when the hosting activity is NoticeActivity. On other screens the adapter leaves it as the
 * layout or a recycled row set it.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.NoticeModel;
import obtarel.vidhalay.rcischool.ui.activity.NoticeActivity;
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

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {

    ArrayList<NoticeModel> arrNotice;
    Activity activity;

    public NoticeAdapter(Activity activity, ArrayList<NoticeModel> arrNotice) {
        this.arrNotice = arrNotice;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notice_adapter, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final NoticeModel item = arrNotice.get(position);
        // Java evaluates this left to right, so position + 1 is integer addition before the string
        // joins. Position 0 gives "1. " followed by the title.
        holder.tvTitle.setText(position + 1 + ". " + item.getNoticeTitle());
        // Html.fromHtml turns markup in the description into styled text.
        holder.tvDesc.setText(Html.fromHtml(item.getNoticeDes()));
        holder.tvDAte.setText(item.getNoticeDate());

        // Outside NoticeActivity this check is skipped, but the click listener below is still
        // attached whatever the visibility.
        if (activity instanceof NoticeActivity) {
            holder.tvAttach.setVisibility(item.getFile().isEmpty() ? View.GONE : View.VISIBLE);
        }

        holder.tvAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read from the list at click time using the position captured at bind.
                // A failed launch is caught and shown as a toast.
                String url = arrNotice.get(position).getFile();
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
        return arrNotice.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDesc, tvDAte, tvAttach;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvDAte = itemView.findViewById(R.id.tvDAte);
            tvAttach = itemView.findViewById(R.id.tvAttach);
        }
    }

}
