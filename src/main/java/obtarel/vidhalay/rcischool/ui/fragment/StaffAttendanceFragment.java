/*
 * Lists each staff member's attendance status for a chosen day. A date picked from the chooseDate
 * control, or the current calendar date when the fragment is reported visible, goes through
 * updateLabel, which splits it into a day string and a month-year string and calls getAttendance.
 * getAttendance empties the three parallel lists and posts the date to the server, and the
 * response handler passes the JSON to parseData. parseData refills the lists, rebuilds the list
 * adapter and sets the total label. The calendar and the date strings are shared fields, so the
 * last date set is the one sent.
 */
package obtarel.vidhalay.rcischool.ui.fragment;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.FragmentStaffAttendanceBinding;
import obtarel.vidhalay.rcischool.ui.adapter.StaffAttendanceAdapter;
import obtarel.vidhalay.rcischool.utility.IsFragmentVisible;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffAttendanceFragment extends BaseFragment implements IsFragmentVisible {

    /**
     * Parallel lists that parseData fills in response order, so index i in each list refers to the
     * same staff entry. They are cleared before every request.
     */
    ArrayList<String> arrName, arrStatus,arrStaffid;

    FragmentStaffAttendanceBinding mBinding;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    /**
     * Set only by updateLabel: srdate is the day of month without padding, srdateWithYear is the
     * zero-padded month and four-digit year, and dateCu is the dd-MM-yyyy text shown on the
     * button.
     */
    String srdate, srdateWithYear, dateCu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_staff_attendance, container, false);

        arrName = new ArrayList<>();
        arrStatus = new ArrayList<>();
        arrStaffid = new ArrayList<>();
        myCalendar = Calendar.getInstance();
        // Writes the picked day into the shared calendar, then refreshes the label and reloads
        // attendance. The dialog's month is zero-based, which matches Calendar.MONTH.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();

            }
        };

        mBinding.chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the calendar's current day, so it reopens on the last date
                // chosen.
                new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        return mBinding.getRoot();
    }

    private void updateLabel() {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBinding.chooseDate.setText(sdf.format(myCalendar.getTime()));
        dateCu = mBinding.chooseDate.getText().toString();

        // The day and the month-year are sent as separate form fields. The regex strips leading
        // zeros only while a digit remains after them, so "07" becomes "7" and "10" stays
        // unchanged.
        SimpleDateFormat sdfdate = new SimpleDateFormat("dd", Locale.US);
        SimpleDateFormat sdfmy = new SimpleDateFormat("MM-yyyy", Locale.US);
        Date dateO = myCalendar.getTime();
        // day of month without leading zero
        srdate = sdfdate.format(dateO).replaceAll("^0+(?=\\d+$)", "");

        srdateWithYear = sdfmy.format(dateO);

        // A reload runs on every label change, including the one triggered by
        // fragmentBecameVisible.
        getAttendance();
    }

    private void getAttendance() {

        // The lists are cleared here rather than in parseData, so they stay empty while the
        // response is pending. parseData only appends to them.
        arrStatus.clear();
        arrName.clear();
        arrStaffid.clear();

        // The action field selects the server operation at ACTION_BASE_URL. The date and
        // month-year values are read from the fields that updateLabel has just set.
        FormBody data = new FormBody.Builder()
                .add("action", "daystaffatten")
                .add("date", "" + srdate)
                .add("monthyear", "" + srdateWithYear)
                .build();

        final OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(getActivity(), URL.ACTION_BASE_URL, data);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseData(response);
            }
        };
    }

    private void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // getString throws JSONException when status or message is absent. That lands in the
            // catch, which only prints the trace and leaves the screen unchanged.
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");

            // The status is compared as text, and getString turns a numeric 200 into "200", so
            // both forms pass.
            if (status.equalsIgnoreCase("200")){

                Utills.appToast(getActivity(), message);

                JSONObject jsonData = jsonObject.optJSONObject("data");
                JSONArray jsonArray = jsonData.optJSONArray("attendance");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jo = jsonArray.optJSONObject(i);
                    String name = jo.optString("name");
                    String staffid = jo.optString("staffID");
                    String flag = jo.optString("status");

                    arrName.add(name);
                    arrStaffid.add(staffid);
                    arrStatus.add(flag);
                }
                // A new adapter is built from the name and status lists on each load. The count
                // label uses the size of the name list.
                StaffAttendanceAdapter mAdapter = new StaffAttendanceAdapter(getActivity(), arrName, arrStatus);
                mBinding.recyTeachers.setLayoutManager(new LinearLayoutManager(getActivity()));
                mBinding.recyTeachers.setAdapter(mAdapter);
                mBinding.noDataLay.setVisibility(View.GONE);
                mBinding.totalNumber.setVisibility(View.VISIBLE);
                mBinding.totalNumber.setText("Total :"+arrName.size());
            }else {
                Utills.dialogError(getActivity(),message);
                mBinding.noDataLay.setVisibility(View.VISIBLE);
                mBinding.totalNumber.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fragmentBecameVisible() {
        // Each time the fragment is reported visible, the current calendar date is applied again,
        // which sends the request again.
        updateLabel();
    }
}
