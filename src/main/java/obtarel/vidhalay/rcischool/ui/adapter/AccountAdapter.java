/*
 * Lists fee records with amount, due amount, student name, class and paid status, and opens
 * `FeeDetailsActivity` with the tapped record. A copy taken at construction is the source for
 * `filter`, which rewrites the displayed list by student name and refreshes all rows.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.FeeModel;
import obtarel.vidhalay.rcischool.ui.activity.FeeDetailsActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.MyViewHolder> {

    /**
     * This is the caller's own list object, so `filter` clearing and refilling it also changes the
     * contents the caller sees.
     */
    ArrayList<FeeModel> arrFee;
    Activity activity;
    public AccountAdapter(Activity activity, ArrayList<FeeModel> arrFee) {
        this.activity=activity;
        this.arrFee=arrFee;
        // Snapshot of the records at construction. `filter` always rebuilds from it, so records
        // added to the caller's list later never come back after filtering. The `null` initializer
        // on the field runs before this constructor body, so this assignment is the one that
        // holds.
        this.arraylist = new ArrayList<>();
        arraylist.addAll(arrFee);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view =inflater.inflate(R.layout.list_item_account, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        holder.amount.setText("Amount : \u20B9 "+ arrFee.get(position).getTotalamount());
        holder.studentName.setText(arrFee.get(position).getStudentName());
        holder.studentClass.setText(arrFee.get(position).getClasses());
        holder.due_amount.setText("Due : \u20B9 "+ arrFee.get(position).getDue());
        holder.status.setText(arrFee.get(position).getPaidstatus());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FeeDetailsActivity.class);
                // Sends the whole record as the "data" extra, which needs `FeeModel` to be
                // `Serializable` or `Parcelable`. `position` is the one captured at bind time, and
                // `notifyDataSetChanged` in `filter` rebinds rows so it matches the current list.
                intent.putExtra("data",arrFee.get(position));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrFee.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView studentName,studentClass,amount,due_amount,status;
        public MyViewHolder(View itemView) {
            super(itemView);
            studentName=itemView.findViewById(R.id.studentName);
            studentClass=itemView.findViewById(R.id.studentClass);
            amount=itemView.findViewById(R.id.amount);
            due_amount=itemView.findViewById(R.id.due_amount);
            status=itemView.findViewById(R.id.status);
        }
    }
    private ArrayList<FeeModel> arraylist = null;
    /**
     * Compares in lowercase using the default locale. An empty query restores every record.
     * Otherwise it keeps names containing the query anywhere: "ra" keeps both "Rahul" and "Kiran".
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arrFee.clear();
        if (charText.length() == 0) {
            arrFee.addAll(arraylist);
        } else {
            for (FeeModel wp : arraylist) {
                if (wp.getStudentName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrFee.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
