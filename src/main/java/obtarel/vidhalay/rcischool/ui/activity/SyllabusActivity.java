/*
 * Loads the syllabus entries for the signed-in student's class and lists their title, description
 * and file in a RecyclerView. A single "getsyllabus" request carries the class id read through
 * Utills.getStudentDetail, and parseSyallbus either binds the parsed entries or shows an error
 * dialog together with the empty-state layout.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityStudentSyllabusBinding;
import obtarel.vidhalay.rcischool.model.SyllabusModel;
import obtarel.vidhalay.rcischool.ui.adapter.SyllabusAdapter;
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

public class SyllabusActivity extends BaseActivity {
    ActivityStudentSyllabusBinding mBinding;
    /**
     * Filled only by parseSyallbus and handed straight to SyllabusAdapter.
     */
    ArrayList<SyllabusModel>arrSyllabus;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_student_syllabus);

        // The layout manager is set before any data arrives; the adapter is attached only after a
        // successful response.
        mBinding.recySyllbus.setHasFixedSize(true);
        mBinding.recySyllbus.setLayoutManager(new LinearLayoutManager(this));
        arrSyllabus = new ArrayList<>();
        mBinding.toolbarLay.toolbar.setTitle("Syllabus");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation goes through onBackPressed, so any back handling in this
                // activity or its base also applies to the toolbar arrow.
                onBackPressed();
            }
        });
        getSyllabus();

    }

    private void getSyllabus() {
        FormBody mBody = new FormBody.Builder()
                .add("action", "getsyllabus")
                .add("classesID", Utills.getStudentDetail(this, Keys.KEY_CLS_ID))
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL, mBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseSyallbus(response);
            }
        };


    }

    /**
     * On status "200", toasts the message, builds one SyllabusModel per entry of data.syllabus and
     * hides the empty-state layout. Any other status shows the server message and the empty state.
     */
    private void parseSyallbus(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String status = jObj.getString("status");
            String message = jObj.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills. appToast(this,message);
                JSONObject jObjData = jObj.optJSONObject("data");
                // optString returns an empty string for a missing field, so an entry without a
                // file still gets a row with an empty file value.
                JSONArray jArrSyllabus = jObjData.optJSONArray("syllabus");
                for (int i = 0; i < jArrSyllabus.length(); i++) {
                    SyllabusModel model = new SyllabusModel();
                    JSONObject syllabusobj = jArrSyllabus.optJSONObject(i);
                    String title = syllabusobj.optString("title");
                    String description = syllabusobj.optString("description");
                    String file = syllabusobj.optString("file");
                    model.setTitle(title);
                    model.setDesc(description);
                    model.setFile(file);
                    arrSyllabus.add(model);
                }
                mBinding.recySyllbus.setAdapter(new SyllabusAdapter(this,arrSyllabus));
                mBinding.noDataLay.setVisibility(View.GONE);
            }
            else {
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
