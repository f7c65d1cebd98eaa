/*
 * Lists past trips. Each row carries a 1-based trip number taken from its position and a line of
 * text taken from the passed list of strings.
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

public class OldRoutesAdapter extends RecyclerView.Adapter<OldRoutesAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<String> arrTitles;

    public OldRoutesAdapter(Activity activity, ArrayList<String> arrTitles) {
        this.activity = activity;
        this.arrTitles = arrTitles;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_old_routes, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The parentheses force numeric addition first, so position 0 shows "Trip Number : 1".
        // Without them the result would be "Trip Number : 01".
        holder.routeNumber.setText("Trip Number : "+(position+1));
        // Prefixing "" turns the element into text, so a null entry prints as the word null.
        holder.textFromto.setText(""+arrTitles.get(position));
    }

    @Override
    public int getItemCount() {
        // The trip numbers run from 1 up to this size.
        return arrTitles.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView routeNumber, textFromto;

        public MyViewHolder(View itemView) {
            super(itemView);
            routeNumber = itemView.findViewById(R.id.routeNumber);
            textFromto = itemView.findViewById(R.id.textFromto);
        }
    }

}
