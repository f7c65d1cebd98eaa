/*
 * Shows payment records numbered from 1 with the amount, payment type, cheque number and date,
 * bank name and branch, and a date line. For cash payments the bank and cheque sections are
 * hidden; for any other type they are shown.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.PaymentModel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<PaymentModel> arrValues;

    public PaymentsAdapter(Activity activity, ArrayList<PaymentModel> arrValues) {
        this.activity = activity;
        this.arrValues = arrValues;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_payment, parent, false);
        return new MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PaymentModel model = arrValues.get(position);
        // position + 1 is in parentheses so that row 0 reads "Detail : 1" rather than "Detail :
        // 01".
        holder.serialN.setText("Detail : " + (position + 1));
        holder.amount.setText("Amount : ₹" + model.getAmount());
        // The "" prefix turns the value into text, so a null value prints as the word null.
        holder.payType.setText("" + model.getPayType());
        holder.checqN.setText("C.N. : " + model.getChecqN());
        holder.checqD.setText("C.D. : " + model.getChecqD());
        holder.bankName.setText("" + model.getBankName());
        holder.bankbranch.setText("" + model.getBankbranch());
        holder.date.setText("Date : " + model.getName()); // name actually date

        // The comparison ignores case, so "Cash" and "CASH" both hide the sections. getPayType
        // must not be null at this point.
        if (model.getPayType().equalsIgnoreCase("cash")) {
            holder.bankDetail.setVisibility(View.GONE);
            holder.checkDetail.setVisibility(View.GONE);
        }else {
            // Set back explicitly because a recycled holder may have been hidden by an earlier
            // cash row.
            holder.bankDetail.setVisibility(View.VISIBLE);
            holder.checkDetail.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return arrValues.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView serialN, date, amount, payType, checqN, checqD, bankName, bankbranch;
        /**
         * Containers for the bank fields and the cheque fields, shown or hidden as a pair.
         */
        LinearLayout bankDetail, checkDetail;

        public MyViewHolder(View itemView) {
            super(itemView);
            serialN = itemView.findViewById(R.id.serialN);
            date = itemView.findViewById(R.id.date);
            amount = itemView.findViewById(R.id.amount);
            payType = itemView.findViewById(R.id.payType);
            checqN = itemView.findViewById(R.id.checqN);
            checqD = itemView.findViewById(R.id.checqD);
            bankName = itemView.findViewById(R.id.bankName);
            bankbranch = itemView.findViewById(R.id.bankbranch);
            bankDetail = itemView.findViewById(R.id.bankDetail);
            checkDetail = itemView.findViewById(R.id.checkDetail);
        }
    }

}
