/*
 * Shows a student's exam results in a list. onCreate sets up the toolbar and list, then posts a
 * request for the stored student id. The response callback parses the reply into a flat list of
 * rows that the adapter displays, where each exam becomes a heading row followed by one row per
 * subject with its marks. The no-data view is shown when the status is not 200, the JSON is
 * unreadable or no rows result.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityResultBinding;
import obtarel.vidhalay.rcischool.model.ResultModel;
import obtarel.vidhalay.rcischool.ui.adapter.ResultAdapter;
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
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends BaseActivity {
    ActivityResultBinding mBinding;
    /**
     * Holds the rows in display order. parseResult appends to it without clearing, and getResult
     * is called only from onCreate.
     */
    ArrayList<ResultModel> arrResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_result);

        mBinding.toolbarLay.toolbar.setTitle("Result");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        handleBackButtonEvent(mBinding.toolbarLay.toolbar);
        arrResult = new ArrayList<>();
        mBinding.recyResult.setLayoutManager(new LinearLayoutManager(this));
        getResult();
    }

    private void getResult() {
        // The student id is joined to an empty string, so a null id would be sent as the text
        // null.
        RequestBody requestBody = new FormBody.Builder()
                .add("action", "getresult")
                .add("studentID", "" + Utills.getStudentDetail(this, Keys.KEY_STU_ID))
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, requestBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String result) {
                Log.e("ClassResponse", "" + result);
                parseResult(result);
            }
        };
    }

    private void parseResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when status is missing, which lands in the catch below. The status
            // is compared as text, so a number 200 also matches once read as a string.
            String status = jsonObject.getString("status");
            String message = jsonObject.optString("message");
            if (status.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject examObject = jsonArray.getJSONObject(i);
                    ResultModel examModel = new ResultModel();
                    examModel.setExamname(examObject.optString("exam"));
                    // Heading rows carry the text false as their marks, which is the only thing
                    // that sets them apart from subject rows in the list.
                    examModel.setMarks("false");
                    arrResult.add(examModel);
                    // Example: exam A with subjects maths and science, plus exam B with no
                    // subjects, produces rows A, maths, science, B, four in all.
                    JSONArray subjects = examObject.optJSONArray("subjects");
                    if (subjects != null) {
                        for (int j = 0; j < subjects.length(); j++) {
                            JSONObject subjectObject = subjects.getJSONObject(j);
                            ResultModel resultModel = new ResultModel();
                            resultModel.setExamname(subjectObject.optString("subject"));
                            resultModel.setMarks(subjectObject.optString("marks"));
                            arrResult.add(resultModel);
                        }
                    }
                }
                mBinding.recyResult.setAdapter(new ResultAdapter(this, arrResult));
                // Data with an empty result array still shows the no-data view next to the empty
                // list.
                mBinding.noDataLay.setVisibility(arrResult.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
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
