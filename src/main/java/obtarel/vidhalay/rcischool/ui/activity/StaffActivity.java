/*
 * Shows the school's staff list. On creation it sets up the toolbar and a search box, then posts a
 * getstaff action to the action endpoint and fills a RecyclerView from the JSON answer. The
 * response handler builds one TeachersModel per staff entry into arrStaff, wraps them in a
 * StaffListAdapter, and shows the count and an empty-state layout. The search box only filters
 * once that adapter exists, so text typed before the answer arrives has no effect until the next
 * edit.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityStaffBinding;
import obtarel.vidhalay.rcischool.model.TeachersModel;
import obtarel.vidhalay.rcischool.ui.adapter.StaffListAdapter;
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

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffActivity extends BaseActivity {
    ActivityStaffBinding mBinding;
    /**
     * Holds the staff entries parsed from the server. It is only appended to, so it holds what
     * every successful parse added.
     */
    ArrayList<TeachersModel> arrStaff;
    /**
     * Null until a successful answer is parsed; the search watcher checks it so it skips filtering
     * before then.
     */
    StaffListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_staff);

        mBinding.toolbarLay.toolbar.setTitle("Staff");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        handleBackButtonEvent(mBinding.toolbarLay.toolbar);
        arrStaff = new ArrayList<>();

        mBinding.search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-filters with the box's full current text, and clearing the box
                // passes an empty string.
                if (adapter != null) {
                    adapter.filter(mBinding.search.getText().toString());
                }
            }
        });
        getStaff();
    }

    /**
     * Sends a form POST with action=getstaff; the listener's onResponse hands the raw body to
     * parseStaff.
     */
    private void getStaff() {
        RequestBody requestBody = new FormBody.Builder()
                .add("action", "getstaff")
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, requestBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String result) {
                Log.e("ClassResponse", "" + result);
                parseStaff(result);
            }
        };
    }

    /**
     * Reads status and message, then, on status "200" (compared without regard to case), reads
     * data.staff. A missing per-staff field becomes an empty string through optString. A missing
     * status, message, data or staff key throws JSONException, which lands in the catch, shows a
     * generic error dialog and shows the empty-state layout.
     */
    private void parseStaff(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            if (status.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("staff");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject staffObject = jsonArray.getJSONObject(i);
                    TeachersModel teachersModel = new TeachersModel();
                    teachersModel.setName(staffObject.optString("name"));
                    teachersModel.setDesignation(staffObject.optString("designation"));
                    teachersModel.setPhone(staffObject.optString("phone"));
                    teachersModel.setRegisterNO(staffObject.optString("registerNO"));
                    teachersModel.setPhoto(staffObject.optString("photo"));
                    arrStaff.add(teachersModel);
                }
                mBinding.recyStaff.setHasFixedSize(true);
                mBinding.recyStaff.setLayoutManager(new LinearLayoutManager(this));
                adapter = new StaffListAdapter(this, arrStaff);
                mBinding.recyStaff.setAdapter(adapter);
                // For example, three staff entries give "Total Staff : 3"; an empty array gives
                // "Total Staff : 0" and shows noDataLay.
                mBinding.totalNumber.setText("Total Staff : " + arrStaff.size());
                mBinding.noDataLay.setVisibility(arrStaff.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // On a status other than 200, the server's message is shown in an error dialog and
                // the list is left as it was.
                Utills.dialogError(this, message);
                mBinding.noDataLay.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(this, "try again later");
            mBinding.noDataLay.setVisibility(View.VISIBLE);
        }
    }
}
