/*
 * Shows one weekday's class timetable for the stored student. Picking a day in the spinner sets
 * `day`, and `getTimetable` then posts a form request with the student's class id, section id and
 * that day. The reply goes through the listener to `parseTimetable`, which rebuilds
 * `arrTimetable`, sorts it by start time and shows it in the RecyclerView, or shows the no-data
 * layout instead. `onCreate` never calls `getTimetable` itself, so every fetch starts from the
 * spinner's selection callback.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityTimeTableBinding;
import obtarel.vidhalay.rcischool.model.TimeTableModel;
import obtarel.vidhalay.rcischool.ui.adapter.TimeTableAdapter;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableActivity extends BaseActivity {

    ActivityTimeTableBinding mBinding;
    ArrayList<TimeTableModel> arrTimetable;
    Dialog dialog;
    /**
     * Uppercased weekday name sent as the "day" form field. It is reassigned on each spinner
     * selection, before the request that reads it.
     */
    String day;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_time_table);
        mBinding.recyTimetable.setHasFixedSize(true);
        mBinding.recyTimetable.setLayoutManager( new LinearLayoutManager(this));
        arrTimetable=new ArrayList<>();
        // Sunday-first list. The spinner position indexes straight into it, so the spinner entries
        // and this list must stay in the same order.
        final ArrayList<String>arrdays=new ArrayList<>();
        arrdays.add("Sunday");
        arrdays.add("Monday");
        arrdays.add("Tuesday");
        arrdays.add("Wednesday");
        arrdays.add("Thursday");
        arrdays.add("Friday");
        arrdays.add("Saturday");
        ArrayAdapter arrayAdapter=new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,arrdays);
        mBinding.spnDay.setAdapter(arrayAdapter);
        mBinding.spnDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // `day` must be set before `getTimetable`, because the request body reads the
                // field. In the other order, the previous day would be sent. For example, position
                // 2 gives "TUESDAY".
                day=arrdays.get(pos).toUpperCase();
                getTimetable();
                mBinding.toolbarLay.toolbar.setTitle("Time table ("+day+")");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Gives `day` a value before any selection arrives. The title carries no day until the
        // first selection replaces it.
        day=arrdays.get(0).toUpperCase();
        mBinding.toolbarLay.toolbar.setTitle("Time table");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
    }

    /**
     * Clears the list, builds the POST form from the action name, the class and section ids kept
     * for the student, and the current `day`, then hands the raw reply to `parseTimetable` through
     * `serviceListener`.
     */
    private void getTimetable() {
        arrTimetable.clear();
        FormBody requestBody = new FormBody.Builder()
                .add("action","getTimetable")
                .add("classesID",Utills.getStudentDetail(this,Keys.KEY_CLS_ID))
                .add("sectionID",Utills.getStudentDetail(this,Keys.KEY_SECTION_ID))
                .add("day",day)
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, requestBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse",""+response);
                parseTimetable(response);

            }
        };
    }

    /**
     * Expects a JSON object with string "status" and "message". A missing key throws
     * `JSONException` and ends in the error dialog. Only a status equal to "200", ignoring case,
     * fills the list from `data.routine`. Any other status toasts the message and shows the
     * no-data layout.
     */
    private void parseTimetable(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this, message);
                // Cleared again so each reply builds the list from empty, whatever happened
                // between the request and this reply.
                arrTimetable.clear();
                JSONObject jobj = jsonObject.optJSONObject("data");
                JSONArray jarr = jobj.optJSONArray("routine");
                for (int i=0;i < jarr.length();i++){
                    TimeTableModel timeTableModel=new TimeTableModel();
                    JSONObject routineObject=jarr.optJSONObject(i);
                    String routineID=routineObject.optString("routineID");
                    String start_time=routineObject.optString("start_time");
                    String end_time=routineObject.optString("end_time");
                    String room=routineObject.optString("room");
                    // This local `day` shadows the field. The model gets the server's value, while
                    // the field keeps the day that was requested.
                    String day=routineObject.optString("day");
                    String section=routineObject.optString("section");
                    String classes=routineObject.optString("classes");
                    String subject=routineObject.optString("subject");
                    String teacher=routineObject.optString("teacher");
                    timeTableModel.setClasses(classes);
                    timeTableModel.setRoutineID(routineID);
                    timeTableModel.setDays(day);
                    timeTableModel.setEnd_time(end_time);
                    timeTableModel.setRoom(room);
                    timeTableModel.setSection(section);
                    // Every occurrence of the text "null" is removed, so an entry whose value is
                    // literally "null" shows blank. The raw `start_time` is still used below for
                    // the date string.
                    timeTableModel.setStart_time(start_time.replace("null",""));
                    timeTableModel.setSubject(subject.replace("null",""));
                    timeTableModel.setTeacher(teacher.replace("null",""));

                    // A fixed date is prepended so entries can be sorted by start time
                    String sysdate = "31/07/2017 "+start_time;
                    // Example: start time "10:30 AM" becomes "31/07/2017 10:30 AM" and parses with
                    // the 12-hour `hh` and the US AM/PM marker. A time in any other form throws
                    // `ParseException`, which discards the whole reply.
                    SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
                    // An empty or "null" start time skips parsing and gets the epoch, which is
                    // earlier than any parsed time on the fixed date.
                    Date startDateTime = start_time.replace("null","").isEmpty() ? new Date(0) : sdf.parse(sysdate);
                    timeTableModel.setDateTime(startDateTime);
                    arrTimetable.add(timeTableModel);
                }
                // Ordering comes from `TimeTableModel`'s own `compareTo`, so `TimeTableModel` must
                // implement `Comparable`.
                Collections.sort(arrTimetable);
                // A new adapter is created on each successful reply rather than refreshing the old
                // one.
                mBinding.recyTimetable.setAdapter(new TimeTableAdapter(this,arrTimetable));
                mBinding.noDataLay.setVisibility(arrTimetable.size()==0 ? View.VISIBLE : View.GONE);
            } else {
                Utills.appToast(this, message);
                mBinding.noDataLay.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(this, "try again later");
        } catch (ParseException e) {
            e.printStackTrace();
            Utills.dialogError(this, "try again later");
        }
    }
}
