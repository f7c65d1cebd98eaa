/*
 * Shows one card per fee record with its amount, student name, class, due amount and paid status,
 * and opens FeeDetailsActivity with the tapped record passed as the "data" extra. The adapter also
 * takes a button that sits outside the list and belongs to the screen. Every bind replaces that
 * button's click listener with one that opens the details of the first record in the list. The
 * item count follows the caller's list, so the caller must call the notify methods after changing
 * it.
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
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<FeeModel> arrFee;
    /**
     * A button outside the list, wired in onBindViewHolder rather than in the constructor.
     */
    Button showDetails;

    public FeeAdapter(Activity activity, ArrayList<FeeModel> arrFee, Button showDetails) {
        this.activity = activity;
        this.arrFee = arrFee;
        this.showDetails = showDetails;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fee_adapter, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The amount and due lines are built by string concatenation, so a total of 500 shows as
        // "Amount : ₹ 500".
        holder.amount.setText("Amount : ₹ " + arrFee.get(position).getTotalamount());
        holder.studentName.setText(arrFee.get(position).getStudentName());
        holder.studentClass.setText(arrFee.get(position).getClasses());
        holder.due_amount.setText("Due : ₹ " + arrFee.get(position).getDue());
        holder.status.setText(arrFee.get(position).getPaidstatus());

        // Every bind sets this listener again, replacing the previous one. Its target is always
        // index 0, which exists because rows are only bound when the list is non-empty.
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FeeDetailsActivity.class);
                intent.putExtra("data", arrFee.get(0));
                activity.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FeeDetailsActivity.class);
                // The record goes into the intent through the Serializable or Parcelable overload
                // of putExtra, which FeeModel's type selects at compile time.
                intent.putExtra("data", arrFee.get(position));
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrFee.size();
    }


    /**
     * Holds the five text views, looked up once per inflated row so that binding doesn't repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView studentName, studentClass, amount, due_amount, status;

        public MyViewHolder(View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.studentName);
            studentClass = itemView.findViewById(R.id.studentClass);
            amount = itemView.findViewById(R.id.amount);
            due_amount = itemView.findViewById(R.id.due_amount);
            status = itemView.findViewById(R.id.status);
        }
    }




}
