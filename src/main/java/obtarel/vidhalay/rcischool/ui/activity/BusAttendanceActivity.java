/*
 * Lets a user pick a bus and a date, then lists the people recorded for it with their in and out
 * times. onCreate sets the date to today and fetches the device list. ParseDevices fills four
 * parallel lists that share the same index and opens a picker dialog. Choosing a bus stores
 * deviceid and calls getAttendance; later date changes go through updateLabel, which reloads once
 * a bus is set. parseResult turns the "data" array into BusAttendanceModel rows, shows "--" where
 * a time is empty, and shows the count.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityBusAttendanceBinding;
import obtarel.vidhalay.rcischool.model.BusAttendanceModel;
import obtarel.vidhalay.rcischool.ui.adapter.BusAttendanceAdapter;
import obtarel.vidhalay.rcischool.ui.adapter.DeviceListAdapter;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.RecyclerItemClickListener;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusAttendanceActivity extends BaseActivity {
    ActivityBusAttendanceBinding mBinding;

    /**
     * arrIds, arrNames, arrRouteTime and arrRouteDate are parallel: index i in each describes the
     * same device and matches that row's position in the dialog.
     */
    ArrayList<String> arrIds;
    ArrayList<String> arrNames;
    ArrayList<String> arrRouteTime;
    ArrayList<String> arrRouteDate;
    ArrayList<BusAttendanceModel> arrAttendance;
    /**
     * deviceid stays null until a bus is chosen; dateCu holds the date as shown on chooseDate, in
     * dd-MM-yyyy form.
     */
    String deviceid, dateCu;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_attendance);

        mBinding.toolbarLay.toolbar.setTitle("Bus Attendance");
        mBinding.recyAttendance.setLayoutManager(new LinearLayoutManager(BusAttendanceActivity.this));
        mBinding.recyAttendance.setHasFixedSize(true);


        arrIds = new ArrayList<>();
        arrNames = new ArrayList<>();
        arrRouteDate = new ArrayList<>();
        arrRouteTime = new ArrayList<>();
        arrAttendance = new ArrayList<>();

        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        myCalendar = Calendar.getInstance();
        // This runs before any bus is chosen, so deviceid is still null and the call only sets the
        // label and dateCu.
        updateLabel();
        getDeviceid();

        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored as given.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        mBinding.chooseDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog opens on the currently selected date.
                new DatePickerDialog(BusAttendanceActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }



    private void updateLabel() {

        String myFormat = "dd-MM-yyyy";
        // Locale.US keeps the digits ASCII, so the server receives the same string whatever the
        // device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mBinding.chooseDate.setText(sdf.format(myCalendar.getTime()));
        // dateCu is read back from the label, so the request sends exactly the date the user sees.
        dateCu = mBinding.chooseDate.getText().toString();
        // attendance can only be requested once a bus has been chosen
        if (deviceid != null) {
            getAttendance();
        }
    }


    /**
     * GET to device_list; on a successful response the device picker opens.
     */
    private void getDeviceid() {
        arrIds.clear();
        arrNames.clear();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallGet(BusAttendanceActivity.this, URL.device_list);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                ParseDevices(response);
            }
        };
    }

    public void ParseDevices(String response) {
        JSONObject object;
        try {
            object = new JSONObject(response);
            // A status other than 200 shows a toast and no dialog, so deviceid stays null and no
            // attendance is requested.
            if (object.optString("status").equalsIgnoreCase("200")) {
                JSONArray jsonArray = object.getJSONArray("device_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // optString gives "" for a missing field, so every device adds one entry to
                    // each list and the indexes stay aligned.
                    String deviceName = jsonObject.optString("device_name");
                    String device = jsonObject.optString("device");
                    String lastDate = jsonObject.optString("last_date");
                    String lastTime = jsonObject.optString("last_time");

                    arrIds.add(device);
                    arrNames.add(deviceName);
                    arrRouteDate.add(lastDate);
                    arrRouteTime.add(lastTime);
                }
                dialogList();
            } else {
                Toast.makeText(BusAttendanceActivity.this, "try again later", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void dialogList() {
        // Cancelable: dismissing it without a choice leaves deviceid and the list unchanged.
        final Dialog dialog = new Dialog(BusAttendanceActivity.this, R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerView = dialog.findViewById(R.id.listRecy);
        final DeviceListAdapter listAdapter = new DeviceListAdapter(BusAttendanceActivity.this, arrIds, arrNames, arrRouteTime, arrRouteDate);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(BusAttendanceActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(BusAttendanceActivity.this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(listAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(BusAttendanceActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog.dismiss();
                // position indexes the same lists given to the adapter, so the id and name belong
                // to the tapped row.
                deviceid = arrIds.get(position);
                mBinding.tvName.setText("Bus name : " + arrNames.get(position));
                getAttendance();

            }
        }));

        dialog.show();

    }


    /**
     * Posts the date and device to device_attend; the list and adapter are cleared first so old
     * rows disappear while the request runs.
     */
    private void getAttendance() {
        arrAttendance.clear();
        mBinding.recyAttendance.setAdapter(null);

        FormBody body = new FormBody.Builder()
                .add("date", dateCu)
                .add("device", deviceid)
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(BusAttendanceActivity.this, URL.device_attend, body);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseResult(response);
            }
        };

    }

    private void parseResult(String response) {
        JSONObject object = null;
        try {
            object = new JSONObject(response);
            String status = object.getString("status");
            String message = object.optString("message");

            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(BusAttendanceActivity.this, message);
                // A 200 response without a "data" array still shows an empty list with "Total :0".
                if (object.optJSONArray("data") != null) {
                    JSONArray jsonArray = object.optJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BusAttendanceModel busAttendanceModel = new BusAttendanceModel();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String name = jsonObject.optString("name");
                        String inTime = jsonObject.optString("In");
                        String outTime = jsonObject.optString("Out");

                        // An empty In or Out time is shown as "--"; for example, a person with an
                        // In time but no Out time shows "--" for out.
                        if (inTime.isEmpty()) {
                            busAttendanceModel.setInTime("--");
                        } else {
                            busAttendanceModel.setInTime(inTime);
                        }
                        if (outTime.isEmpty()) {
                            busAttendanceModel.setOutTime("--");
                        } else {
                            busAttendanceModel.setOutTime(outTime);
                        }
                        busAttendanceModel.setName(name);
                        arrAttendance.add(busAttendanceModel);
                    }
                }
                BusAttendanceAdapter attendanceAdapter = new BusAttendanceAdapter(BusAttendanceActivity.this, arrAttendance);
                mBinding.recyAttendance.setAdapter(attendanceAdapter);

                mBinding.noDataLay.setVisibility(View.GONE);
                mBinding.totalNumber.setVisibility(View.VISIBLE);
                // The total is the number of rows built from "data".
                mBinding.totalNumber.setText("Total :" + (arrAttendance.size()));



            } else {
                // On the error path the adapter stays null from getAttendance, so the list remains
                // empty behind the no-data layout.
                Utills.dialogError(BusAttendanceActivity.this, message);
                mBinding.noDataLay.setVisibility(View.VISIBLE);
                mBinding.totalNumber.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
