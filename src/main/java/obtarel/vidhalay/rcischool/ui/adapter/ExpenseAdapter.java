/*
 * Shows one row per `ExpenseModel` with the expense name, amount, date and note. An empty note is
 * shown as a dash so the note cell never appears blank. Rows follow the list order, and the count
 * is the list size.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.ExpenseModel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<ExpenseModel> arrExpense;
    public ExpenseAdapter(Activity activity, ArrayList<ExpenseModel> arrExpense) {
        this.activity=activity;
        this.arrExpense=arrExpense;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view =inflater.inflate(R.layout.list_item_expense_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        // The item is fetched once and reused for every field of the row.
        ExpenseModel item=arrExpense.get(position);
        holder.tvExpense.setText(item.getExpense());
        holder.tvAmount.setText(item.getAmount());
        holder.tvDate.setText(item.getDate());
        // Only an empty note gets "-". Any other value, including whitespace, is shown as it is.
        if (item.getNote().isEmpty()){
            holder.tvNote.setText("-");
        }else {
            holder.tvNote.setText(item.getNote());
        }
    }

    @Override
    public int getItemCount() {
        return arrExpense.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvExpense,tvAmount,tvDate,tvNote;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvExpense=itemView.findViewById(R.id.tvExpense);
            tvAmount=itemView.findViewById(R.id.tvAmount);
            tvDate=itemView.findViewById(R.id.tvDate);
            tvNote=itemView.findViewById(R.id.tvNote);
        }
    }
}
