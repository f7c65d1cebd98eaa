/*
 * Shows a student's day-by-day attendance for a chosen month of the current year. Picking a month
 * in the spinner builds monthyear and calls getAttendace, which clears the old list and adapter,
 * then posts the student id and month to the server. parseAttendance turns the keys a1 to a31 of
 * the "attendance" object into alternating label and value strings. A two-column grid then shows
 * these as rows of day and status.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityAttendanceBinding;
import obtarel.vidhalay.rcischool.ui.adapter.AttendanceAdapter;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.FormBody;

import org.json.JSONObject;

public class AttendanceActivity extends BaseActivity {
    ActivityAttendanceBinding mBinding;
    String monthyear;
    /**
     * Flat list of label/value pairs: an even index holds "Day n" and the next odd index holds
     * that day's status.
     */
    ArrayList<String> arrAttendance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_attendance);

        arrAttendance = new ArrayList<>();

        ArrayList<String> arrMonth = new ArrayList<>();

        // Spinner positions run from zero, so position 0 is January; the listener below turns the
        // position into the month number.
        arrMonth.add("January");
        arrMonth.add("February");
        arrMonth.add("March");
        arrMonth.add("April");
        arrMonth.add("May");
        arrMonth.add("Jun");
        arrMonth.add("July");
        arrMonth.add("August");
        arrMonth.add("September");
        arrMonth.add("October");
        arrMonth.add("November");
        arrMonth.add("December");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, arrMonth);

        mBinding.spnDay.setAdapter(adapter);


        mBinding.toolbarLay.toolbar.setTitle("Attendance");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        mBinding.spnDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int year;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                // Month number padded to two digits, then a dash and the current calendar year;
                // for example, position 2 gives "03-" followed by the year.
                monthyear = String.format("%02d", (position + 1)) + "-" + year;
                getAttendace();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        int year;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Defaults to January until a selection arrives.
        monthyear = String.format("%02d", (1)) + "-" + year;

    }

    private void getAttendace() {
        // Clearing before the request keeps the previous month's days off screen while the new one
        // loads.
        arrAttendance.clear();
        mBinding.recyAttendance.setAdapter(null);

        FormBody body = new FormBody.Builder()
                .add("action", "getAttendent")
                .add("studentID", Utills.getStudentDetail(AttendanceActivity.this, Keys.KEY_STU_ID))
                .add("monthyear", monthyear)
                .build();

        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(AttendanceActivity.this, URL.ACTION_BASE_URL, body);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseAttendance(response);
            }
        };
    }

    private void parseAttendance(String response) {
        Log.e("res", "" + response);
        JSONObject object, jsonObjectData;
        try {
            object = new JSONObject(response);
            String status = object.getString("status");
            String message = object.getString("message");

            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(AttendanceActivity.this, message);

                jsonObjectData = object.optJSONObject("data");

                // If "data" or "attendance" is missing, this is null and the NullPointerException
                // is caught by the broad catch below, so the list stays empty.
                JSONObject jsonObject = jsonObjectData.optJSONObject("attendance");

                // Days 1 to 31 are listed for every month whatever its length. A missing key gives
                // an empty string from optString, and any "null" text in a value becomes "NA".
                for (int i = 1; i < 32; i++) {
                    arrAttendance.add("Day " + i);
                    String s = jsonObject.optString("a" + i);
                    arrAttendance.add(s.replace("null", "NA"));
                }

                AttendanceAdapter adapter = new AttendanceAdapter(AttendanceActivity.this, arrAttendance);
                mBinding.recyAttendance.setHasFixedSize(true);
                mBinding.recyAttendance.setLayoutManager(new GridLayoutManager(AttendanceActivity.this, 2));
                // The guard stops each reload from adding another divider.
                if (mBinding.recyAttendance.getItemDecorationCount() == 0) {
                    mBinding.recyAttendance.addItemDecoration(new DividerItemDecoration(AttendanceActivity.this, DividerItemDecoration.VERTICAL));
                }
                mBinding.recyAttendance.setAdapter(adapter);

                mBinding.noDataLay.setVisibility(View.GONE);
            } else {
                Utills.appToast(AttendanceActivity.this, message);

                mBinding.recyAttendance.setAdapter(null);
                mBinding.noDataLay.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
