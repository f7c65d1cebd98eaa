/*
 * Renders exam results as rows that are either a heading or a subject-and-marks line, chosen by
 * the marks value of each ResultModel. The adapter reads the list passed to its constructor
 * directly, so the row count and contents follow that list.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.model.ResultModel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {

    Activity activity;
    /**
     * Held by reference, not copied, so the caller must call a notify method after changing it for
     * the rows to update.
     */
    ArrayList<ResultModel> arrResult;

    public ResultAdapter(Activity activity, ArrayList<ResultModel> arrResult) {
        this.activity = activity;
        this.arrResult = arrResult;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_result_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        ResultModel resultModel = arrResult.get(i);
        // A marks value of "false", in any letter case, marks a heading row that shows only the
        // exam name as the title. getMarks must not return null here.
        if (resultModel.getMarks().equalsIgnoreCase("false")) {
            // Each branch sets the visibility of both views because a recycled holder may still
            // show the other row type.
            myViewHolder.subjectLay.setVisibility(View.GONE);
            myViewHolder.title.setVisibility(View.VISIBLE);
            myViewHolder.title.setText(resultModel.getExamname());
        } else {
            myViewHolder.subjectLay.setVisibility(View.VISIBLE);
            myViewHolder.title.setVisibility(View.GONE);
            myViewHolder.subject.setText(resultModel.getExamname());
            myViewHolder.marks.setText(resultModel.getMarks());
        }
    }


    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subject;
        TextView marks;
        LinearLayout subjectLay;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subject = view.findViewById(R.id.subject);
            marks = view.findViewById(R.id.marks);
            subjectLay = view.findViewById(R.id.subjectLay);

        }
    }
}
