/*
 * Fetches every student and the list of class names from the server with one "getstudents"
 * request, then shows the students in a RecyclerView. The class spinner and the search box both
 * narrow that list: choosing a spinner entry rebuilds the adapter from the students of that class,
 * and typing in the search box passes the lowered text to the current adapter's filter. The fields
 * arrStudents and arrClassname hold the parsed response and are shared by the spinner listener and
 * setRecylerView, so the adapter only exists once parseStudents has run.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityStudentBinding;
import obtarel.vidhalay.rcischool.model.StudentModel;
import obtarel.vidhalay.rcischool.ui.adapter.StudentAdapter;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentActivity extends BaseActivity {
    /**
     * Full list of parsed students; it is never filtered itself, and each spinner choice rebuilds
     * its view from it.
     */
    ArrayList<StudentModel> arrStudents;
    /**
     * Spinner entries, with "ALL" at position 0 followed by the server's class names, so a spinner
     * position maps straight to an index here.
     */
    ArrayList<String> arrClassname;
    ActivityStudentBinding mBinding;
    /**
     * Replaced on every setRecylerView call, so the search box always filters whichever list the
     * spinner last chose.
     */
    StudentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_student);
        mBinding.toolbarLay.toolbar.setTitle("Students");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        arrStudents = new ArrayList<>();
        arrClassname = new ArrayList<>();
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lowered with the device locale before it goes to the adapter's filter.
                String text = mBinding.search.getText().toString().toLowerCase(Locale.getDefault());
                // the adapter only exists once the student list has been loaded
                if (adapter != null) {
                    adapter.filter(text);
                }
            }
        });
        mBinding.SpnGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both lists are created in onCreate before this listener is set, so the check
                // passes whenever a selection arrives.
                if (arrStudents != null && arrClassname != null) {
                    setRecylerView(i);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        getStudents();

    }

    /**
     * Posts only the action name to URL.ACTION_BASE_URL; the raw response is logged and then
     * parsed by parseStudents.
     */
    private void getStudents() {
        FormBody mBody = new FormBody.Builder().add("action", "getstudents").build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL, mBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);

                parseStudents(response);
            }
        };

    }

    /**
     * On status "200", toasts the server message, appends one StudentModel per entry of
     * data.student and one spinner name per entry of data.classwise, then shows the full list. Any
     * other status shows the message in an error dialog. A JSONException, including a missing
     * "status" or "message", is only printed, so the screen stays empty.
     */
    private void parseStudents(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String status = jObj.getString("status");
            String message = jObj.getString("message");
            // Status is read as a string and compared ignoring case, so "200" must arrive exactly
            // as those digits.
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this, message);
                JSONObject jData = jObj.optJSONObject("data");
                JSONArray jArr = jData.optJSONArray("classwise");
                JSONArray jArrStudents = jData.optJSONArray("student");
                for (int i = 0; i < jArrStudents.length(); i++) {
                    JSONObject studentobj = jArrStudents.optJSONObject(i);

                    StudentModel student = new StudentModel();
                    student.setStudentID(studentobj.optString("studentID"));
                    student.setRegisterNO(studentobj.optString("registerNO"));
                    student.setName(studentobj.optString("name"));
                    student.setClassN(studentobj.optString("class"));
                    student.setSection(studentobj.optString("section"));
                    student.setPhone(studentobj.optString("phone"));
                    student.setPhoto(studentobj.optString("photo"));
                    arrStudents.add(student);
                }
                // Added before the server's names so that position 0 means no class filter.
                arrClassname.add("ALL");
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jobj = jArr.optJSONObject(i);
                    String className = jobj.optString("classname");
                    arrClassname.add(className);
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_dropdown_item, arrClassname);
                mBinding.SpnGrade.setAdapter(adapter);
                // Shows the unfiltered list right away, without waiting for a spinner callback.
                setRecylerView(0);

            } else {
                Utills.dialogError(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * i is a spinner position: 0 shows every student, any other value shows only the students
     * whose class matches arrClassname.get(i).
     */
    private void setRecylerView(int i) {
        int noStudents = arrStudents.size();
        // The empty-state layout depends on the full list, not on how many students the chosen
        // class has.
        if (noStudents == 0) {
            mBinding.noDataLay.setVisibility(View.VISIBLE);
        } else {
            mBinding.noDataLay.setVisibility(View.GONE);
        }

        if (i == 0) {
            mBinding.total.setText("Total Students : " + arrStudents.size());
            mBinding.recyStudents.setHasFixedSize(true);
            mBinding.recyStudents.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets its own copy, so any change it makes to its list does not reach
            // arrStudents.
            adapter = new StudentAdapter(this, new ArrayList<>(arrStudents));
            mBinding.recyStudents.setAdapter(adapter);
        } else {
            ArrayList<StudentModel> arrStudentspart = new ArrayList<>();
            arrStudentspart.clear();
            mBinding.recyStudents.setAdapter(null);
            for (int j = 0; j < arrStudents.size(); j++) {
                StudentModel model = arrStudents.get(j);
                // Example: with arrClassname ["ALL", "5", "6"] and position 2, only students whose
                // class is "6" in any letter case are kept.
                if (model.getClassN().equalsIgnoreCase(arrClassname.get(i))) {
                    arrStudentspart.add(model);

                }
            }
            // The total counts only the students of the chosen class, while position 0 counts all
            // of them.
            mBinding.total.setText("Total Students : " + arrStudentspart.size());
            mBinding.recyStudents.setHasFixedSize(true);
            mBinding.recyStudents.setLayoutManager(new LinearLayoutManager(this));
            adapter = new StudentAdapter(this, arrStudentspart);
            mBinding.recyStudents.setAdapter(adapter);
        }
    }
}
