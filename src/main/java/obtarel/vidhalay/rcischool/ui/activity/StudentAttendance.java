/*
 * Lets a teacher take today's attendance by walking through a fixed chain of requests: load the
 * class list, pick a class, load the section list, pick a section, then load today's attendance
 * for that class and section. Each step's response handler opens the next dialog or fills the
 * list, and the chosen classId and sectionId are kept in fields because later requests read them.
 * Each student row is a NameId whose present flag can be changed through UpdateAttendanceAdapter.
 * The submit button turns those flags into a JSON payload in objectMain, and submitAttendance
 * posts it as a "updateatten" request. A successful save closes the screen.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityStudentAttendanceBinding;
import obtarel.vidhalay.rcischool.model.NameId;
import obtarel.vidhalay.rcischool.ui.adapter.UpdateAttendanceAdapter;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.SharePrefrence;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentAttendance extends BaseActivity {

    /**
     * Class and section ids and names are parallel lists, so a dialog position i selects the name
     * at i and the id at i.
     */
    ArrayList<String> arrClassid,arrClassname,arrSectionname,arrSectionid;
    /**
     * Rows for today's attendance; the adapter and the submit button share this same list, so
     * flags toggled in the list are what gets submitted.
     */
    ArrayList<NameId> arrStudents;
    ActivityStudentAttendanceBinding mBinding;
    /**
     * Stay null until the dialogs set them, and both are sent with the attendance load and the
     * submit.
     */
    String sectionId,classId;
    /**
     * Built by the submit button just before submitAttendance reads it, so it must be assigned
     * before that call.
     */
    JSONObject objectMain = null;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_student_attendance);
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.toolbarLay.toolbar.setTitle("Attendance");
        arrClassname = new ArrayList<>();
        arrSectionname = new ArrayList<>();
        arrSectionid = new ArrayList<>();
        arrClassid = new ArrayList<>();
        arrStudents = new ArrayList<>();

        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's date is formatted the same way as in getClassAttend, so the submit
                // targets the same day that was loaded.
                SimpleDateFormat sdh = new SimpleDateFormat("dd", Locale.US);
                SimpleDateFormat sdhy = new SimpleDateFormat("MM-yyyy", Locale.US);
                Date date = Calendar.getInstance().getTime();
                // The regex removes leading zeros only while at least one digit stays, so "05"
                // becomes "5" and "10" stays "10".
                String formattedDay = sdh.format(date).replaceAll("^0+(?=\\d+$)", "");
                // Month and year as two-digit month, a dash and a four-digit year, despite the
                // variable's name.
                String formattedDdmm = sdhy.format(date);

                JSONArray jArr = new JSONArray();
                // With no class and section picked yet, the list is empty and the payload carries
                // an empty data array.
                for (int i = 0; i < arrStudents.size(); i++) {
                    NameId model = arrStudents.get(i);
                    try {
                        JSONObject jObj = new JSONObject();
                        // A present student is sent as "P" and every other student as "A", next to
                        // the student's id.
                        if (model.isPresent() == true) {
                            jObj.put("status", "P");
                        } else {
                            jObj.put("status", "A");
                        }
                        jObj.put("id", model.getId());
                        jArr.put(jObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The payload repeats the day, month, class and section used to load the list, and
                // carries the per-student statuses under "data".
                try {
                    objectMain = new JSONObject();
                    objectMain.put("monthyear", formattedDdmm);
                    objectMain.put("date", formattedDay);
                    objectMain.put("classesID", classId);
                    objectMain.put("sectionID", sectionId);
                    objectMain.put("usertype", "2");
                    objectMain.put("data", jArr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("Data", objectMain.toString());
                submitAttendance();
            }
        });
        getClasslist();
    }

    /**
     * The whole payload travels as a single form field "data" holding its JSON text, next to the
     * action name.
     */
    private void submitAttendance() {
        FormBody mBody = new FormBody.Builder()
                .add("action", "updateatten")
                .add("data", ""+objectMain.toString())
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL, mBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseSubmit(response);
            }
        };

    }

    /**
     * On status "200", shows a fixed success toast and closes the activity. Otherwise the server
     * message appears in an error dialog and the screen stays open so the teacher can submit
     * again. JSON errors are only printed.
     */
    private void parseSubmit(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String status = jObj.getString("status");
            String message = jObj.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this,"Successfully Submitted");
                finish();
            }
            else {
                Utills.dialogError(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * First request of the chain, started from onCreate; its response goes to parseClass.
     */
    private void getClasslist() {
        FormBody mBody = new FormBody.Builder()
                .add("action", "getclasslist")
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL, mBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseClass(response);
            }
        };
    }

    /**
     * Fills the parallel class id and name lists from data and then opens the class picker. If the
     * status is not "200", the message is shown instead and the chain stops here.
     */
    private void parseClass(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String status = jObj.getString("status");
            String message = jObj.getString("message");
            if (status.equalsIgnoreCase("200")) {
                JSONArray jArr = jObj.optJSONArray("data");
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jObjtemp =  jArr.optJSONObject(i);
                    String classname = jObjtemp.optString("classname");
                    String classid = jObjtemp.optString("classid");
                    arrClassid.add(classid);
                    arrClassname.add(classname);
                }
                showClassDialog();
            }
            else {
                Utills.dialogError(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a class matching the teacher's stored class id moves the flow on. Picking any other
     * class shows a toast and leaves the dialog open. Cancelling the dialog ends the chain with
     * nothing loaded.
     */
    private void showClassDialog() {
        Dialog dialog = new Dialog(this,R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_day);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView recySelectday = dialog.findViewById(R.id.recySelectday);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText("Select Class");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, arrClassname);
        recySelectday.setAdapter(adapter);
        recySelectday.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // classId is stored before the check, so a rejected pick still leaves it holding
                // the last class tapped.
                classId = arrClassid.get(i);
                // Ids are compared ignoring case against the value stored under
                // Keys.KEY_CLASSID_TEACHER.
                String mClassId = SharePrefrence.getInstance(StudentAttendance.this).getString(Keys.KEY_CLASSID_TEACHER);
                if (mClassId.equalsIgnoreCase(classId)){
                    getSectionid();
                    dialog.dismiss();
                }
                else {
                    Toast.makeText(StudentAttendance.this,
                            "You are not associate with this class", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
    }

    /**
     * The section list request carries only the action, not the chosen class, so every section the
     * server returns is offered.
     */
    private void getSectionid() {
        FormBody mBody = new FormBody.Builder()
                .add("action", "getsectionlist")
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL, mBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseSectiom(response);
            }
        };
    }

    /**
     * Same shape as parseClass: it fills the parallel section lists and opens the section picker
     * on status "200".
     */
    private void parseSectiom(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String status = jObj.getString("status");
            String message = jObj.getString("message");
            if (status.equalsIgnoreCase("200")) {
                JSONArray jArr = jObj.optJSONArray("data");
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jObjtemp =  jArr.optJSONObject(i);
                    String sectionname = jObjtemp.optString("sectionname");
                    String sectionid = jObjtemp.optString("sectionid");
                    arrSectionid.add(sectionid);
                    arrSectionname.add(sectionname);
                }
                showSectiondialog();
            }
            else {
                Utills.dialogError(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showSectiondialog() {
        Dialog dialog = new Dialog(this,R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_day);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView recySelectday = dialog.findViewById(R.id.recySelectday);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText("Select Section");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, arrSectionname);
        recySelectday.setAdapter(adapter);
        recySelectday.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // sectionId must be set before getClassAttend, because that request reads it.
                sectionId = arrSectionid.get(i);
                getClassAttend();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Asks for today's attendance of the chosen class and section, with the day and month-year
     * formatted the same way as the submit payload.
     */
    private void getClassAttend() {
        SimpleDateFormat sdh = new SimpleDateFormat("dd", Locale.US);
        SimpleDateFormat sdhy = new SimpleDateFormat("MM-yyyy", Locale.US);
        Date date = Calendar.getInstance().getTime();
        String formattedDay =  sdh.format(date).replaceAll("^0+(?=\\d+$)", "");
        String formattedDdmm =  sdhy.format(date);
        FormBody mBody = new FormBody.Builder()
                .add("action", "dayclassatten")
                .add("monthyear",formattedDdmm )
                .add("date", formattedDay)
                .add("classID", classId)
                .add("sectionID",sectionId)
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL, mBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseAttendance(response);

            }
        };
    }

    /**
     * Builds one NameId per entry of data.attendance and binds them to the list. Only a status of
     * "A", in any letter case, marks a student absent, so an empty or unknown status is shown as
     * present. The raw status is kept as well. On failure the error dialog and the empty-state
     * layout are shown.
     */
    private void parseAttendance(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String status = jObj.getString("status");
            String message = jObj.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this,message);
                JSONObject jObjData = jObj.optJSONObject("data");
                JSONArray jAttendence = jObjData.optJSONArray("attendance");
                for (int i = 0; i < jAttendence.length(); i++) {
                    NameId nameid = new NameId();
                    JSONObject jobj = jAttendence.optJSONObject(i);
                    String name = jobj.optString("name");
                    String id = jobj.optString("studentID");
                    String attenstatus = jobj.optString("status");
                    if (attenstatus.equalsIgnoreCase("A")){
                        nameid.setPresent(false);
                    }else{
                        nameid.setPresent(true);
                    }

                    nameid.setName(name);
                    nameid.setId(id);
                    nameid.setStatus(attenstatus);

                    arrStudents.add(nameid);
                }
                mBinding.recyStudents.setHasFixedSize(true);
                mBinding.recyStudents.setLayoutManager(new LinearLayoutManager(this));
                UpdateAttendanceAdapter adapter = new UpdateAttendanceAdapter(this, arrStudents);
                mBinding.recyStudents.setAdapter(adapter);
                mBinding.noDataLay.setVisibility(View.GONE);

            }
            else {
                Utills.dialogError(this, message);
                mBinding.noDataLay.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
