/*
 * Shows the current student's fee invoices. onCreate sets up the recycler view and toolbar, then
 * getFeeStatus posts a "getFee" action with the stored student id. The listener passes the reply
 * to parseFeeData. That parser reads the invoice array nested under data and builds one FeeModel
 * per invoice, each stamped with the stored student name. It then attaches a FeeAdapter that also
 * receives the layout's showDetails view, and the no-data layout is hidden on a 200 status and
 * shown on any other status or parse error.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityFeeBinding;
import obtarel.vidhalay.rcischool.model.FeeModel;
import obtarel.vidhalay.rcischool.ui.adapter.FeeAdapter;
import obtarel.vidhalay.rcischool.utility.Keys;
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

public class FeeActivity extends BaseActivity {
  ActivityFeeBinding mBinding;
  /**
   * Invoice rows parsed from the reply, over which the adapter is built.
   */
  ArrayList<FeeModel> arrFee;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding= DataBindingUtil.setContentView(this,R.layout.activity_fee);

    mBinding.recyFee.setHasFixedSize(true);
    mBinding.recyFee.setLayoutManager(new LinearLayoutManager(this));
    arrFee=new ArrayList<>();

    //setup toolbar details
    mBinding.toolbarLay.toolbar.setTitle("Fee Detail");
    mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });

    getFeeStatus();
  }

  private void getFeeStatus() {
    final FormBody formBody = new FormBody.Builder()
        .add("action","getFee")
        .add("studentID", Utills.getStudentDetail(this, Keys.KEY_STU_ID))
        .build();
    OkHttpClass ohc=new OkHttpClass();
    ohc.CallPost(this,URL.ACTION_BASE_URL,formBody);
    ohc.serviceListener=new WebServiceListener() {
      @Override public void onResponse(String response) {
        Log.e("ClassResponse",""+response);
        parseFeeData(response);
      }
    };

  }

  private void parseFeeData(String response) {

    try {
      JSONObject root=new JSONObject(response);
      String status=root.getString("status");
      String message=root.getString("message");
      if (status.equalsIgnoreCase("200"))
      {
        Utills.appToast(this,message);
        // Rows are nested: data is an object, and its invoice field holds the array.
        JSONObject jOb=root.optJSONObject("data");
        JSONArray jArr=jOb.optJSONArray("invoice");
        for (int i=0;i<jArr.length();i++){
          FeeModel model=new FeeModel();
          JSONObject jObDetail=jArr.optJSONObject(i);
          String studentID=jObDetail.optString("studentID");
          String classes=jObDetail.optString("classes");
          String feetype=jObDetail.optString("feetype");
          // The key is read with its capital T, since JSON keys are case-sensitive.
          String Totalamount=jObDetail.optString("Totalamount");
          String discount=jObDetail.optString("discount");
          String date=jObDetail.optString("date");
          String paidstatus=jObDetail.optString("paidstatus");
          String payment=jObDetail.optString("payment");
          // Amounts, discount and due stay strings exactly as sent, and no arithmetic is done on
          // them here.
          String due=jObDetail.optString("due");

          model.setStudentID(studentID);
          model.setClasses(classes);
          model.setJsnFeetype(feetype);
          model.setTotalamount(Totalamount);
          model.setDiscount(discount);
          model.setDate(date);
          model.setPaidstatus(paidstatus);
          model.setPayment(payment);
          model.setDue(due);
          // The name does not come from the invoice, so every row gets the same stored name of the
          // current student.
          model.setStudentName(Utills.getStudentDetail(this,Keys.KEY_NAME));

          arrFee.add(model);
        }

        // showDetails is passed along with the list, giving the adapter a reference to that view
        // from this layout.
        FeeAdapter adapter=new FeeAdapter(this,arrFee,mBinding.showDetails);
        mBinding.recyFee.setAdapter(adapter);
        mBinding.noDataLay.setVisibility(View.GONE);

      }else{
        Utills.dialogError(this,message);
        // An error status shows the server's message and also reveals the no-data layout.
        mBinding.noDataLay.setVisibility(View.VISIBLE);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // Malformed JSON, or a missing status or message, ends like an error status but with a
      // generic message.
      Utills.dialogError(this,"try again later");
      mBinding.noDataLay.setVisibility(View.VISIBLE);
    }
  }

}
