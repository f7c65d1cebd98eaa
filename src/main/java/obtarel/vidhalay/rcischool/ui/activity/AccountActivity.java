/*
 * Lists fee invoices. onCreate sets up the RecyclerView and toolbar, then getFeeStatus posts
 * action "Account" to the shared action endpoint. parseFeeData turns each invoice into a FeeModel
 * in arrFee and builds the AccountAdapter only after a "200" status. The search box lowercases its
 * text with the default locale and passes it to the adapter's filter.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityAccountBinding;
import obtarel.vidhalay.rcischool.model.FeeModel;
import obtarel.vidhalay.rcischool.ui.adapter.AccountAdapter;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends BaseActivity {

    ActivityAccountBinding mBinding;

    /**
     * Rows are appended to this list during parsing, and the same list is handed to the adapter.
     */
    ArrayList<FeeModel> arrFee;

    AccountAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        // Setting a fixed size lets the RecyclerView skip re-measuring itself when its items
        // change.
        mBinding.recyFee.setHasFixedSize(true);
        mBinding.recyFee.setLayoutManager(new LinearLayoutManager(AccountActivity.this));
        arrFee = new ArrayList<>();
        mBinding.toolbarLay.toolbar.setTitle("Account Detail");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Started before the search listener is attached, but parsing only builds the adapter once
        // the response arrives.
        getFeeStatus();

        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the query is lowercased here; the adapter's filter decides how rows are
                // compared.
                String text = mBinding.search.getText().toString().toLowerCase(Locale.getDefault());
                // the adapter only exists once fee data has loaded
                if (adapter != null) {
                    adapter.filter(text);
                }
            }
        });
    }

    private void getFeeStatus(){
        FormBody body = new FormBody.Builder()
                    .add("action","Account")
                .build();

        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL, body);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String responseCode) {
                Log.e("ClassResponse", "" + responseCode);
                parseFeeData(responseCode);
            }
        };
    }
    private void parseFeeData(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException if "status" or "message" is missing, which skips the
            // whole parse and lands in the catch below.
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // Compared as text: JSONObject.getString turns a numeric 200 into "200", so both
            // {"status":200} and {"status":"200"} pass.
            if (status.equalsIgnoreCase("200")){
                Utills.appToast(this,message);
                // The invoices are read from data.invoice.
                JSONArray jsnarr = jsonObject.optJSONObject("data").optJSONArray("invoice");

                for (int i = 0;i<jsnarr.length();i++){
                    FeeModel model = new FeeModel();
                    JSONObject jsn = jsnarr.optJSONObject(i);
                    // optString returns "" for a missing key, so FeeModel fields end up empty
                    // rather than null. Note that the total key is spelled "Totalamount".
                    String studentID = jsn.optString("studentID");
                    String studentName = jsn.optString("studentName");
                    String classes = jsn.optString("classes");
                    String jsnFeetype = jsn.optString("feetype");
                    String totalamount = jsn.optString("Totalamount");
                    String discount = jsn.optString("discount");

                    String date = jsn.optString("date");
                    String paidstatus = jsn.optString("paidstatus");
                    String payment = jsn.optString("payment");
                    String due = jsn.optString("due");
                    model.setStudentID(studentID);
                    model.setClasses(classes);
                    model.setStudentName(studentName);
                    model.setJsnFeetype(jsnFeetype);
                    model.setTotalamount(totalamount);
                    model.setDiscount(discount);
                    model.setDate(date);
                    model.setPaidstatus(paidstatus);
                    model.setPayment(payment);
                    model.setDue(due);
                    arrFee.add(model);

                }
                // From here on, search input reaches the adapter's filter.
                adapter = new AccountAdapter(AccountActivity.this , arrFee);
                mBinding.recyFee.setAdapter(adapter);
                // The no-data layout is hidden only on success; after an error status or bad JSON
                // it stays visible.
                mBinding.noDataLay.setVisibility(View.GONE);

            }
            else {
                // A non-200 status shows the server's message in a dialog instead of a toast.
                Utills.dialogError(this,message);
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
