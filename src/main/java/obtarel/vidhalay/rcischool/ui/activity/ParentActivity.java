/*
 * Loads parents with their linked students from the action endpoint and lists them under a live
 * text filter. onCreate wires the search box first, then getParents posts action getparents.
 * parseParents turns the reply into ParentsModel objects, each holding a list of StudentModel, and
 * only then creates the adapter that the search box filters. Until a successful reply arrives,
 * typing in the search box changes nothing.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityParentBinding;
import obtarel.vidhalay.rcischool.model.ParentsModel;
import obtarel.vidhalay.rcischool.model.StudentModel;
import obtarel.vidhalay.rcischool.ui.adapter.ParentsAdapter;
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
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParentActivity extends BaseActivity {
    ActivityParentBinding mBinding;
    /**
     * Filled by parseParents and handed to ParentsAdapter; the total shown on screen is its size.
     */
    ArrayList<ParentsModel> arrParents;
    ParentsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_parent);

        mBinding.toolbarLay.toolbar.setTitle("Parents");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes this screen directly instead of going through onBackPressed.
                finish();
            }
        });
        arrParents = new ArrayList<>();

        mBinding.search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lowercased with the device's default locale before it reaches the
                // adapter.
                String text = mBinding.search.getText().toString().toLowerCase(Locale.getDefault());
                // the adapter only exists once the parent list has loaded
                if (adapter != null) {
                    adapter.filter(text);
                }
            }
        });
        getParents();
    }

    private void getParents() {
        RequestBody requestBody = new FormBody.Builder()
                .add("action", "getparents")
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, requestBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String result) {
                Log.e("ClassResponse", "" + result);
                parseParents(result);
            }
        };
    }

    private void parseParents(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when status or message is missing, which lands in the catch and
            // shows the generic error dialog.
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            if (status.equalsIgnoreCase("200")) {
                toast(message);
                // Parents are read from data.parents; every text field reads as an empty string
                // when absent, because optString is used.
                JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("parents");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject parentObject = jsonArray.optJSONObject(i);
                    ParentsModel parentsModel = new ParentsModel();
                    parentsModel.setFather_name(parentObject.optString("father_name"));
                    parentsModel.setMother_name(parentObject.optString("mother_name"));
                    parentsModel.setPhone(parentObject.optString("phone"));
                    parentsModel.setParentsID(parentObject.optString("parentsID"));
                    JSONArray jsonArray2 = parentObject.optJSONArray("student");
                    // A parent with no student array is never added, not even with an empty
                    // student list.
                    if (jsonArray2 != null) {
                        ArrayList<StudentModel> arrStudent = new ArrayList<>();
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            StudentModel studentModel = new StudentModel();
                            Log.e("error data",""+j);
                            JSONObject studentobj = jsonArray2.optJSONObject(j);
                            // Entries that are not JSON objects are skipped, so a parent whose
                            // array holds only such entries ends up with no students.
                            if (studentobj != null) {

                                String studentid = studentobj.optString("studentID");
                                String student_name = studentobj.optString("student_name");
                                String register_no = studentobj.optString("registerNO");
                                String classid = studentobj.optString("classesID");
                                String photo = studentobj.optString("photo");
                                String studentclass = studentobj.optString("class_name");
                                studentModel.setStudentID(studentid);
                                studentModel.setName(student_name);
                                studentModel.setRegisterNO(register_no);
                                studentModel.setClassesID(classid);
                                studentModel.setPhoto(photo);
                                studentModel.setClassN(studentclass);
                                arrStudent.add(studentModel);
                            }
                    }
                        parentsModel.setStudentModelArrayList(arrStudent);
                        // a parent is listed once, and only when it has at least one student
                        if (!arrStudent.isEmpty()) {
                            arrParents.add(parentsModel);
                        }
                    }
                }
                // The list is set up only after a successful reply, with a new adapter over the
                // filled list.
                mBinding.recyParent.setHasFixedSize(true);
                mBinding.recyParent.setLayoutManager(new LinearLayoutManager(this));
                adapter = new ParentsAdapter(this, arrParents);
                mBinding.recyParent.setAdapter(adapter);
                // Counts only the parents that were kept, so parents dropped for having no
                // students are left out.
                mBinding.totalNumber.setText("Total Parent : "+arrParents.size());
                mBinding.noDataLay.setVisibility(View.GONE);

            } else {
                // On a status other than 200 the server's own message is shown and no adapter is
                // set.
                Utills.dialogError(this, message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(this, "try again later");
        }
    }
}
