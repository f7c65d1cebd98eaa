/*
 * Runs a teacher's daily class attendance screen: pick a class, then a section, load that day's
 * roll from the server, let the user mark each student, and post the whole roll back. Control
 * flows through chained callbacks. fragmentBecameVisible requests the class list, and a class pick
 * requests the section list. A section pick requests attendance for the chosen date, and the
 * submit button posts the edited list. The class and section ids, the formatted date strings and
 * arrStudents are shared fields. Each step reads what an earlier step stored.
 */
package obtarel.vidhalay.rcischool.ui.fragment;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.FragmentAttendanceAllBinding;
import obtarel.vidhalay.rcischool.model.NameId;
import obtarel.vidhalay.rcischool.ui.adapter.UpdateAttendanceAdapter;
import obtarel.vidhalay.rcischool.utility.IsFragmentVisible;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Work starts from fragmentBecameVisible rather than onCreateView, so the class list is only
 * requested once the host reports the fragment as shown.
 */
public class AttendanceAllFragment extends BaseFragment implements IsFragmentVisible {


    FragmentAttendanceAllBinding mBinding;
    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;
    /**
     * Both stay null until the user picks from the class and section dialogs; updateLabel checks
     * them before it refetches attendance.
     */
    String classId, sectionId;
    /**
     * Built fresh on each submit click and then read by submitAttendance, so that method must only
     * run after the payload has been assembled.
     */
    JSONObject objectMain = null;
    /**
     * Two parallel pairs: index i of arrClassid belongs to index i of arrClassname, and the same
     * holds for the section lists, so a dialog row position maps straight to its id.
     */
    ArrayList<String> arrClassname, arrSectionname, arrSectionid, arrClassid;
    /**
     * The same list instance is given to UpdateAttendanceAdapter, so the submit handler reads each
     * NameId's present flag from the objects the adapter displays.
     */
    ArrayList<NameId> arrStudents;
    /**
     * srdate and srdateWithYear are the day and month-year sent with the attendance query; dateCu
     * holds the label text in dd-MM-yyyy form.
     */
    String srdate, srdateWithYear, dateCu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_attendance_all, container, false);

        arrClassname = new ArrayList<>();
        arrSectionname = new ArrayList<>();
        arrSectionid = new ArrayList<>();
        arrClassid = new ArrayList<>();

        arrStudents = new ArrayList<>();

        // The payload date is recomputed from myCalendar here in the same two formats updateLabel
        // uses, rather than read from srdate and srdateWithYear.
        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SimpleDateFormat dataFormat = new SimpleDateFormat("dd", Locale.US);
                SimpleDateFormat dataFormat2 = new SimpleDateFormat("MM-yyyy", Locale.US);

                Date date = myCalendar.getTime();
                // day of month without leading zeros
                String srdateObejct = dataFormat.format(date).replaceAll("^0+(?=\\d+$)", "");
                // For example, a calendar set to the 7th day of month 3 gives the day "7" (from
                // "07") and the month-year "03-" followed by the four-digit year; day 10 keeps
                // both digits because only leading zeros are removed.
                String srdateObjectWithYear = dataFormat2.format(date);

                JSONArray array = new JSONArray();

                // Each student becomes one entry holding its id and a single-letter status. A
                // JSONException only skips that one student, and the loop goes on with the rest.
                for (int i = 0; i < arrStudents.size(); i++) {

                    NameId nameId = arrStudents.get(i);

                    try {
                        JSONObject object = new JSONObject();

                        // A student is sent as "P" when present, otherwise "A", so the server
                        // always gets one of two letters however the status arrived.
                        if (nameId.isPresent()) {
                            object.put("status", "P");
                        } else {
                            object.put("status", "A");
                        }
                        object.put("id", nameId.getId());

                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                try {

                    // The server key names differ between requests: "classesID" is used here,
                    // while the fetch in getClassAttend sends "classID". The user type is always
                    // sent as the fixed string "1".
                    objectMain = new JSONObject();
                    objectMain.put("monthyear", srdateObjectWithYear);
                    objectMain.put("date", srdateObejct);
                    objectMain.put("classesID", classId);
                    objectMain.put("sectionID", sectionId);
                    objectMain.put("usertype", "1");
                    objectMain.put("data", array);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                Log.e("Data", objectMain.toString());

                // Runs only after objectMain is filled, because submitAttendance serialises that
                // field.
                submitAttendance();
            }
        });


        // One Calendar shared by the picker, the label and the submit payload; it starts at the
        // current date and time.
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Passing true lets a date change reload attendance, but only once a class and
                // section have been chosen.
                updateLabel(true);
            }

        };

        mBinding.chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the currently stored date. Calendar.MONTH is zero-based,
                // which matches what DatePickerDialog expects, so the value needs no adjustment.
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        return mBinding.getRoot();

    }

    /**
     * Renders myCalendar into the label and refreshes the two request date fields. With
     * fetchAttendance false it only prepares the fields, which is how the first call from
     * fragmentBecameVisible avoids a request before any class is selected.
     */
    private void updateLabel(boolean fetchAttendance) {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBinding.chooseDate.setText(sdf.format(myCalendar.getTime()));
        // dateCu is read back from the label, so it always matches the displayed dd-MM-yyyy text.
        dateCu = mBinding.chooseDate.getText().toString();

        SimpleDateFormat dataFormat = new SimpleDateFormat("dd", Locale.US);
        SimpleDateFormat dataFormat2 = new SimpleDateFormat("MM-yyyy", Locale.US);

        Date date = myCalendar.getTime();
        // day of month without leading zeros
        srdate = dataFormat.format(date).replaceAll("^0+(?=\\d+$)", "");
        srdateWithYear = dataFormat2.format(date);
        if (fetchAttendance && classId != null && sectionId != null)
            getClassAttend();
    }

    /**
     * The whole attendance payload travels as one form field "data" holding the JSON text, next to
     * the action name "updateatten".
     */
    private void submitAttendance() {

        RequestBody formBody = new FormBody.Builder().add("action", "updateatten")
                .add("data", objectMain.toString() + "").build();

        OkHttpClass obj = new OkHttpClass();
        obj.CallPost(getActivity(), URL.ACTION_BASE_URL, formBody);
        // The response handler is attached to the client object after CallPost has been called;
        // parseSubmit runs when that listener is invoked.
        obj.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", response + "");
                parseSubmit(response);
            }
        };

    }

    /**
     * Status "200" (compared as text, ignoring case) closes the host activity after a toast. Any
     * other status shows the server message, and unparsable JSON or a missing key shows a generic
     * retry error.
     */
    private void parseSubmit(String response) {
        // The response can arrive after the fragment has left its activity, and every branch below
        // needs that activity for toasts, dialogs or finish.
        if (getActivity() == null) {
            return;
        }
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("status");
            String msg = jobj.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(getActivity(), "Successfully Submitted");
                getActivity().finish();
            } else {
                Utills.dialogError(getActivity(), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(getActivity(), "try again later");
        }
    }

    /**
     * The lists are cleared before the request, so calling this again each time the fragment
     * becomes visible does not append duplicate classes.
     */
    private void getClasslist() {
        arrClassid.clear();
        arrClassname.clear();

        RequestBody formBody = new FormBody.Builder().add("action", "getclasslist").build();
        OkHttpClass obj = new OkHttpClass();
        obj.CallPost(getActivity(), URL.ACTION_BASE_URL, formBody);
        obj.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", response + "");
                parseClass(response);
            }
        };
    }

    /**
     * On status "200" it appends each class id and name at the same index and then opens the
     * picker. A missing "status" or "message" key lands in the catch, which only logs, so no
     * dialog appears.
     */
    private void parseClass(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("status");
            String msg = jobj.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(getActivity(), msg);

                JSONArray array = jobj.optJSONArray("data");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    String classname = object.optString("classname");
                    String classid = object.optString("classid");
                    arrClassid.add(classid);
                    arrClassname.add(classname);
                }

                // The dialog is opened only after both lists are filled, so list positions line up
                // with ids.
                showClassDialog();

            } else {
                Utills.dialogError(getActivity(), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A cancelable, titleless dialog that shows class names from arrClassname; tapping row i
     * selects arrClassid[i].
     */
    private void showClassDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_day);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        ListView listView = dialog.findViewById(R.id.recySelectday);
        TextView tvtitle = dialog.findViewById(R.id.tvTitle);
        tvtitle.setText("Select Class");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrClassname);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The section request does not send the class id, so starting it before classId is
                // stored in the next line does not change what is sent.
                getSectionid();

                classId = arrClassid.get(position);


                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Section names and ids are cleared before each request so they are rebuilt from the new
     * response.
     */
    private void getSectionid() {
        arrSectionid.clear();
        arrSectionname.clear();

        RequestBody formBody = new FormBody.Builder().add("action", "getsectionlist").build();
        OkHttpClass obj = new OkHttpClass();
        obj.CallPost(getActivity(), URL.ACTION_BASE_URL, formBody);
        obj.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", response + "");
                parseSectiom(response);
            }
        };
    }

    /**
     * Same parsing pattern as parseClass, reading "sectionname" and "sectionid" into the parallel
     * section lists before opening the section dialog.
     */
    private void parseSectiom(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("status");
            String msg = jobj.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(getActivity(), msg);

                JSONArray array = jobj.optJSONArray("data");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    String sectionname = object.optString("sectionname");
                    String sectionid = object.optString("sectionid");
                    arrSectionid.add(sectionid);
                    arrSectionname.add(sectionname);
                }

                showSectiondialog();

            } else {
                Utills.dialogError(getActivity(), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reuses the class dialog layout with a different title; tapping row i selects
     * arrSectionid[i].
     */
    private void showSectiondialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_day);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        ListView listView = dialog.findViewById(R.id.recySelectday);
        TextView tvtitle = dialog.findViewById(R.id.tvTitle);
        tvtitle.setText("Select Section");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrSectionname);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sectionId = arrSectionid.get(position);

                // The date fields used by this request were already set by updateLabel(false) when
                // the fragment became visible, or later by the date picker.
                getClassAttend();

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Clearing the list and detaching the adapter first means a failed or empty response leaves an
     * empty list instead of the previous class's roll.
     */
    private void getClassAttend() {

        arrStudents.clear();
        mBinding.recyStudents.setAdapter(null);

        RequestBody formBody = new FormBody.Builder().add("action", "dayclassatten")
                .add("monthyear", srdateWithYear)
                .add("date", srdate)
                .add("classID", classId)
                .add("sectionID", sectionId)
                .build();

        OkHttpClass obj = new OkHttpClass();
        obj.CallPost(getActivity(), URL.ACTION_BASE_URL, formBody);
        obj.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", response + "");
                parseAttendance(response);
            }
        };

    }

    /**
     * Reads data.attendance. When that array is absent, nothing is added and the list stays empty
     * from getClassAttend, with the count and no-data views left as they were.
     */
    private void parseAttendance(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("status");
            String msg = jobj.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(getActivity(), msg);

                JSONObject jsonData = jobj.optJSONObject("data");

                JSONArray array = jsonData.optJSONArray("attendance");


                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {

                        NameId model = new NameId();

                        JSONObject object = array.optJSONObject(i);

                        String name = object.optString("name");
                        String id = object.optString("studentID");
                        String status2 = object.optString("status");

                        // Only "A" (in any case) marks a student absent; any other value,
                        // including an empty string, counts as present. The raw status is also
                        // kept on the model.
                        if (status2.equalsIgnoreCase("A")) {
                            model.setPresent(false);
                        } else {
                            model.setPresent(true);
                        }
                        model.setName(name);
                        model.setId(id);
                        model.setStatus(status2);

                        arrStudents.add(model);

                    }

                    // A new adapter is built for every response instead of refreshing an old one,
                    // because getClassAttend detached the previous adapter.
                    mBinding.recyStudents.setHasFixedSize(true);
                    mBinding.recyStudents.setLayoutManager(new LinearLayoutManager(getActivity()));
                    UpdateAttendanceAdapter adapter = new UpdateAttendanceAdapter(getActivity(), arrStudents);
                    mBinding.recyStudents.setAdapter(adapter);

                    mBinding.noDataLay.setVisibility(View.GONE);
                    mBinding.totalNumber.setVisibility(View.VISIBLE);
                    // For example, a response listing 32 students shows "Total :32".
                    mBinding.totalNumber.setText("Total :" + arrStudents.size());
                }

            } else {
                // A non-200 status hides the count and shows the no-data layout after the server's
                // message.
                mBinding.totalNumber.setVisibility(View.GONE);
                Utills.dialogError(getActivity(), msg);
                mBinding.noDataLay.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(getActivity(), "try again later");
        }


    }

    /**
     * The class dialog and the date label are both refreshed here, so every visit restarts
     * selection from the class step while the last chosen date is kept.
     */
    @Override
    public void fragmentBecameVisible() {
        getClasslist();

        updateLabel(false);
    }
}
