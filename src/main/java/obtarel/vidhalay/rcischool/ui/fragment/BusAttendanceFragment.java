/*
 * Shows, for one chosen bus device and date, each rider's in and out times returned by the server.
 * fragmentBecameVisible formats the date and requests the device list. Picking a device in the
 * list dialog stores its id and requests attendance. A later date change repeats that request for
 * the same device. The device id, the formatted date and the parallel device lists are fields
 * shared across these callbacks.
 */
package obtarel.vidhalay.rcischool.ui.fragment;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.FragmentBusAttendanceBinding;
import obtarel.vidhalay.rcischool.model.BusAttendanceModel;
import obtarel.vidhalay.rcischool.ui.adapter.BusAttendanceAdapter;
import obtarel.vidhalay.rcischool.ui.adapter.DeviceListAdapter;
import obtarel.vidhalay.rcischool.utility.IsFragmentVisible;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusAttendanceFragment extends BaseFragment implements IsFragmentVisible {

    /**
     * The four string lists are parallel: index i describes one device's id, name, last route time
     * and last route date.
     */
    FragmentBusAttendanceBinding mBinding;
    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;
    /**
     * Holds the date exactly as shown, dd-MM-yyyy, and is sent unchanged as the request's "date"
     * value.
     */
    String dateCu;
    ArrayList<String> arrIds, arrNames, arrRouteTime, arrRouteDate;
    /**
     * Null until a device is picked from the dialog; updateLabel uses it to decide whether to
     * refetch.
     */
    String deviceid;
    ArrayList<BusAttendanceModel> arrAttendance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bus_attendance, container, false);

        // The layout manager is set once here; each attendance response only swaps in a new
        // adapter.
        mBinding.recyAttendance.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyAttendance.setHasFixedSize(true);

        arrIds = new ArrayList<>();
        arrNames = new ArrayList<>();
        arrRouteDate = new ArrayList<>();
        arrRouteTime = new ArrayList<>();
        arrAttendance = new ArrayList<>();

        // The calendar starts at the current date, so the first attendance request uses today
        // unless the picker changes it.
        myCalendar = Calendar.getInstance();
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
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Updates the label and, when a device has already been chosen, reloads that device's
     * attendance for the new date.
     */
    private void updateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBinding.chooseDate.setText(sdf.format(myCalendar.getTime()));
        dateCu = mBinding.chooseDate.getText().toString();

        if (deviceid != null) {
            getAttendance();
        }
    }

    /**
     * All four device lists are cleared first, so repeated visits rebuild the dialog contents
     * instead of appending duplicates.
     */
    private void getDeviceid() {

        arrIds.clear();
        arrNames.clear();
        arrRouteDate.clear();
        arrRouteTime.clear();

        OkHttpClass obj = new OkHttpClass();
        obj.CallGet(getActivity(), URL.device_list);
        obj.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", response + "");
                ParseDevices(response);
            }
        };
    }

    /**
     * Status is read with optString, so a missing key becomes an empty string and falls into the
     * toast branch. A missing "device_list" makes getJSONArray throw, which ends in the same
     * toast.
     */
    public void ParseDevices(String response) {
        try {

            JSONObject jObj = new JSONObject(response);
            String status = jObj.optString("status");
            if (status.equalsIgnoreCase("200")) {

                JSONArray array = jObj.getJSONArray("device_list");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String device_name = object.optString("device_name");
                    String device = object.optString("device");
                    String last_date = object.optString("last_date");
                    String last_time = object.optString("last_time");
                    arrIds.add(device);
                    arrNames.add(device_name);
                    arrRouteDate.add(last_date);
                    arrRouteTime.add(last_time);
                }

                // The device dialog opens only after all four lists are filled for every device.
                dialogList();

            } else {
                Toast.makeText(getActivity(), "try again later", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "try again later", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The dialog lists devices through DeviceListAdapter; the tapped position indexes arrIds and
     * arrNames directly.
     */
    private void dialogList() {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_list);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        RecyclerView listRecy = dialog.findViewById(R.id.listRecy);

        DeviceListAdapter adapter = new DeviceListAdapter(getActivity(), arrIds, arrNames, arrRouteTime, arrRouteDate);

        listRecy.setHasFixedSize(true);
        listRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        listRecy.setAdapter(adapter);
        listRecy.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                dialog.dismiss();
                // The dialog is dismissed before the request, and deviceid is stored first so
                // later date changes in updateLabel reload this device.
                deviceid = arrIds.get(position);

                mBinding.tvName.setText("Bus name : " + arrNames.get(position));
                getAttendance();

            }
        }));
        dialog.show();

    }

    /**
     * The old rows are cleared and the adapter detached, so a failed response does not leave the
     * previous device's riders on screen.
     */
    private void getAttendance() {

        arrAttendance.clear();
        mBinding.recyAttendance.setAdapter(null);

        // dateCu was set by updateLabel, which fragmentBecameVisible calls before the device list
        // can be shown.
        RequestBody formBody = new FormBody.Builder()
                .add("date", dateCu)
                .add("device", deviceid).build();
        OkHttpClass obj = new OkHttpClass();
        obj.CallPost(getActivity(), URL.device_attend, formBody);
        obj.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", response + "");
                parseResult(response);
            }
        };
    }

    /**
     * On status "200" it fills the list and shows the count. When "data" is missing, the list
     * stays empty and the screen shows "Total :0" with the no-data layout hidden. A non-200 status
     * or a parse failure shows an error and the no-data layout.
     */
    private void parseResult(String response) {
        try {

            JSONObject jObj = new JSONObject(response);
            String status = jObj.getString("status");
            String msg = jObj.optString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(getActivity(), msg);
                if (jObj.optJSONArray("data") != null) {

                    JSONArray array = jObj.optJSONArray("data");

                    for (int i = 0; i < array.length(); i++) {

                        BusAttendanceModel model = new BusAttendanceModel();

                        JSONObject object = array.getJSONObject(i);

                        String name = object.optString("name");
                        String In = object.optString("In");
                        String Out = object.optString("Out");

                        // An empty in or out time is shown as "--" so each row always displays a
                        // value in both columns.
                        if (In.isEmpty()) {
                            model.setInTime("--");
                        } else {
                            model.setInTime(In);
                        }

                        if (Out.isEmpty()) {
                            model.setOutTime("--");
                        } else {
                            model.setOutTime(Out);
                        }

                        model.setName(name);

                        arrAttendance.add(model);
                    }
                }
                // A fresh adapter over arrAttendance is set for every successful response, since
                // getAttendance removed the previous one.
                BusAttendanceAdapter adapter = new BusAttendanceAdapter(getActivity(), arrAttendance);
                mBinding.recyAttendance.setAdapter(adapter);

                mBinding.noDataLay.setVisibility(View.GONE);
                mBinding.totalNumber.setVisibility(View.VISIBLE);

                mBinding.totalNumber.setText("Total :" + arrAttendance.size());

            } else {

                Utills.dialogError(getActivity(), msg);
                mBinding.noDataLay.setVisibility(View.VISIBLE);
                mBinding.totalNumber.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(getActivity(), "try again later");
            mBinding.noDataLay.setVisibility(View.VISIBLE);
            mBinding.totalNumber.setVisibility(View.GONE);
        }
    }

    /**
     * updateLabel runs first so dateCu holds the displayed date before a device can be picked;
     * while no device is chosen it does not fetch.
     */
    @Override
    public void fragmentBecameVisible() {
        updateLabel();
        getDeviceid();
    }
}
