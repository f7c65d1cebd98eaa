/*
 * Shows, for a chosen day, which names had an in SMS and an out SMS, and how many of each. The
 * date starts as today. updateLabel formats it as dd-MM-yyyy, caches it in dateCu and calls
 * getReport, which clears the old rows and posts action smsreport. parseResult builds
 * BusAttendanceModel rows, counts the non-empty in and out times, and shows the totals.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityReportBinding;
import obtarel.vidhalay.rcischool.model.BusAttendanceModel;
import obtarel.vidhalay.rcischool.ui.adapter.BusAttendanceAdapter;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends BaseActivity {
    ActivityReportBinding mBinding;
    ArrayList<BusAttendanceModel> arrAttendance;
    /**
     * The date text last written to the picker button, sent as the date parameter.
     */
    String dateCu;
    ArrayList<String> arrIds;
    ArrayList<String> arrNames;
    /**
     * Counts of rows with a non-empty in_time or out_time, reset at the start of each parse.
     */
    int inCount,outCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report);

        mBinding.toolbarLay.toolbar.setTitle("Sms Report");

        mBinding.recyAttendance.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyAttendance.setHasFixedSize(true);

        arrIds = new ArrayList<>();
        arrNames = new ArrayList<>();

        arrAttendance = new ArrayList<>();
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        myCalendar = Calendar.getInstance();
        // Runs once before any picker is opened, so today's report loads when the screen opens.
        updateLabel();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();

            }

        };
        mBinding.chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(ReportActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;

    private void updateLabel() {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mBinding.chooseDate.setText(sdf.format(myCalendar.getTime()));
        // Read back from the button so the request uses exactly the text shown.
        dateCu = mBinding.chooseDate.getText().toString();
        getReport();
    }

    private void getReport() {
        // Old rows are dropped and the adapter is detached before the request, so nothing from the
        // previous date stays visible while loading or after an error.
        arrAttendance.clear();

        mBinding.recyAttendance.setAdapter(null);

        RequestBody requestBody = new FormBody.Builder()
                .add("action", "smsreport")
                .add("date", dateCu)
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
        inCount=0;
        outCount=0;
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            // status is required through getString, but message is optional and may be an empty
            // string.
            String message = jsonObject.optString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this, message);
                JSONObject jsonObject2=jsonObject.optJSONObject("data");
                // A 200 reply without data still sets an empty adapter, shows zero counts and
                // hides the no-data layout.
                if (jsonObject2!=null){
                    JSONArray jsonArray=jsonObject2.optJSONArray("attendance");
                    // The null check sits in the loop test, so a missing attendance array just
                    // yields no rows.
                    for (int i=0;jsonArray!=null && i<jsonArray.length();i++){
                        BusAttendanceModel attendanceModel=new BusAttendanceModel();
                        // getJSONObject throws when an entry is not an object, which sends the
                        // whole parse to the catch; the list then stays empty from getReport.
                        JSONObject jsonObject1=jsonArray.getJSONObject(i);
                        String name = jsonObject1.optString("name");
                        String intimes = jsonObject1.optString("in_time");
                        String outtimes = jsonObject1.optString("out_time");
                        // An empty time shows "--" and is not counted. Example: in times 08:10,
                        // empty, 08:20 with out times empty, empty, 14:00 give inCount 2 and
                        // outCount 1.
                        if (intimes.isEmpty()){
                            attendanceModel.setInTime("--");

                        }else {
                            attendanceModel.setInTime(intimes);
                            inCount=inCount+1;
                        }
                        if (outtimes.isEmpty()){
                            attendanceModel.setOutTime("--");
                        }else {
                            attendanceModel.setOutTime(outtimes);
                            outCount=outCount+1;
                        }
                        attendanceModel.setName(name);
                        arrAttendance.add(attendanceModel);
                    }

                }
                mBinding.recyAttendance.setAdapter(new BusAttendanceAdapter(this,arrAttendance));
                mBinding.totalNumberIn.setText("Total number of in sms :"+inCount);
                mBinding.totalNumberOut.setText("Total number of out sms :"+outCount);
                mBinding.noDataLay.setVisibility(View.GONE);
            }else {
                // The server message is shown and the no-data layout appears; getReport has
                // already cleared the rows.
                Utills.dialogError(this, message);
                mBinding.noDataLay.setVisibility(View.VISIBLE);

            }
        } catch (JSONException e) {
            // Only logged: the counts keep their reset zero values, but their labels are not
            // updated.
            e.printStackTrace();
        }
    }
}
