/*
 * Lists label–value pairs, one row per NameId, with its name as the label and its status as the
 * value. Rows have no click handling, and the row count is the size of the passed list.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.NameId;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class FeeTextDetails extends RecyclerView.Adapter<FeeTextDetails.MyViewHolder> {

    Activity activity;
    ArrayList<NameId> arrValues;

    public FeeTextDetails(Activity activity, ArrayList<NameId> arrValues) {
        this.activity = activity;
        this.arrValues = arrValues;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fee_text_detail, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // One item supplies both texts, so row i always pairs the label and value of the same
        // entry.
        NameId nameId = arrValues.get(position);
        holder.name.setText(nameId.getName());
        holder.nameValue.setText(nameId.getStatus());
    }

    @Override
    public int getItemCount() {
        return arrValues.size();
    }


    /**
     * Caches the label and value views of a row so rebinding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, nameValue;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            nameValue = itemView.findViewById(R.id.nameValue);
        }
    }

}
