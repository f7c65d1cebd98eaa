/*
 * Fetches the expense records from the server and lists them. onCreate wires the toolbar and calls
 * getExpense, which posts a "getexpense" action. The listener passes the reply to parseExpense,
 * which builds one ExpenseModel per data entry and only then sets up the recycler view with an
 * ExpenseAdapter. A non-200 status or an unparsable reply shows an error dialog and leaves the
 * list without an adapter.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityExpenseBinding;
import obtarel.vidhalay.rcischool.model.ExpenseModel;
import obtarel.vidhalay.rcischool.ui.adapter.ExpenseAdapter;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseActivity extends BaseActivity {
  ActivityExpenseBinding mBinding;
  /**
   * Parsed expense rows that parseExpense appends to, then wraps in the adapter.
   */
  ArrayList<ExpenseModel> arrExpense;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding= DataBindingUtil.setContentView(this,R.layout.activity_expense);

    mBinding.toolbarLay.toolbar.setTitle("Expense Activity");
    mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // finish() closes this screen directly rather than going through onBackPressed.
        finish();
      }
    });
    // The list must exist before getExpense runs, because the parser appends to it.
    arrExpense=new ArrayList<>();
    getExpense();
  }

  private void getExpense()
  {
    final FormBody formBody=new FormBody.Builder()
        .add("action","getexpense")
        .build();
    OkHttpClass ohc=new OkHttpClass();
    ohc.CallPost(this,URL.ACTION_BASE_URL,formBody);
    ohc.serviceListener=new WebServiceListener() {
      @Override public void onResponse(String response) {
        Log.e("ClassResponse",""+response);
        parseExpense(response);

      }
    };
  }

  private void parseExpense(String response) {
    try {
      JSONObject root=new JSONObject(response);
      String status=root.getString("status");
      String message=root.getString("message");
      // Status is compared as text: "200" means the data array is read, and anything else shows
      // the server's message.
      if (status.equalsIgnoreCase("200"))
      {
        Utills.appToast(this,message);
        JSONArray jArr=root.optJSONArray("data");
        for (int i=0;i<jArr.length();i++){
          JSONObject jOb=jArr.optJSONObject(i);
          ExpenseModel model=new ExpenseModel();

          // optString returns a default instead of throwing for a missing field, so a row with
          // gaps is still added.
          String amount=jOb.optString("amount");
          String date=jOb.optString("date");
          String expense=jOb.optString("expense");
          String note=jOb.optString("note");

          model.setAmount(amount);
          model.setDate(date);
          model.setExpense(expense);
          model.setNote(note);

          arrExpense.add(model);
        }
        ExpenseAdapter adapter=new ExpenseAdapter(this,arrExpense);
        // The layout manager and fixed size are set here, after parsing, so the recycler view is
        // configured only on a successful reply.
        mBinding.recyExpense.setHasFixedSize(true);
        mBinding.recyExpense.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyExpense.setAdapter(adapter);
      }else{
        Utills.dialogError(this,message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // Malformed JSON and a missing status or message both end here with one generic message.
      Utills.dialogError(this,"try again later");
    }
  }
}
