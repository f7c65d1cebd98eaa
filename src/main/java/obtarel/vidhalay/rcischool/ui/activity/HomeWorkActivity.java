/*
 * Lists homework assignments for one class and section. A student launch reads the class and
 * section ids from the saved student details and loads assignments at once. A launch with the
 * IsAdmin extra goes through four steps: fetch the class list, pick a class in a dialog, fetch the
 * section list, pick a section, then load assignments. Every request is a form POST to the same
 * base URL with an "action" field. Each parse method starts the next step, and classId and
 * sectionId are the state shared between these steps.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityHomeworkBinding;
import obtarel.vidhalay.rcischool.model.HomeWorkModel;
import obtarel.vidhalay.rcischool.ui.adapter.HomeWorkAdapter;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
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

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeWorkActivity extends BaseActivity {

    /**
     * Binding for activity_homework, which holds the toolbar, the recyHomework list and the
     * noDataLay empty-state view.
     */
    ActivityHomeworkBinding mBinding;
    /**
     * Assignments shown by the adapter; parseHomeWork appends to this list without clearing it.
     */
    ArrayList<HomeWorkModel> arrHomeWork;
    /**
     * Ids sent by getHomeWork; both must be set before it runs, either from student details or
     * from the two admin dialogs.
     */
    String classId, sectionId;
    /**
     * Kept as two parallel pairs: index i of arrClassname matches index i of arrClassid, and the
     * same holds for the section pair, so a tapped dialog row maps straight to its id.
     */
    ArrayList<String> arrClassname, arrSectionname, arrSectionid, arrClassid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_homework);
        // The list's size does not depend on its contents, so RecyclerView can skip re-measuring
        // when items change.
        mBinding.recyHomework.setHasFixedSize(true);
        mBinding.recyHomework.setLayoutManager(new LinearLayoutManager(this));
        arrHomeWork = new ArrayList<>();
        arrClassname = new ArrayList<>();
        arrSectionname = new ArrayList<>();
        arrSectionid = new ArrayList<>();
        arrClassid = new ArrayList<>();
        mBinding.toolbarLay.toolbar.setTitle("Home Work");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the presence of the extra is checked, not its value.
        if (getIntent().hasExtra("IsAdmin")) {
            getClasslist();
        } else {
            // Non-admin users get their own class and section from the stored student details, so
            // no selection dialog is shown.
            classId = Utills.getStudentDetail(this, Keys.KEY_CLS_ID);
            sectionId = Utills.getStudentDetail(this, Keys.KEY_SECTION_ID);
            getHomeWork();
        }
    }

    private void getClasslist() {
        FormBody requestBody = new FormBody.Builder()
                .add("action", "getclasslist")
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL,
                requestBody);
        // The response body reaches parseClass through this listener on the client instance.
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseClass(response);
            }
        };
    }

    private void parseClass(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // Status is compared as the text "200"; any other value shows the server message in an
            // error dialog. A missing status or message makes getString throw, and the exception
            // is only logged.
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this, message);
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject subObject = jsonArray.optJSONObject(i);
                    String classname = subObject.optString("classname");
                    String classid = subObject.optString("classid");
                    // Adding the id and the name in the same iteration keeps the two class lists
                    // aligned by index.
                    arrClassid.add(classid);
                    arrClassname.add(classname);
                }
                // The dialog is built only after both lists are filled, so its rows and ids line
                // up.
                showClassDialog();
            } else {
                Utills.dialogError(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the dialog_select_day layout; its recySelectday view is a ListView here, and the
     * title is replaced.
     */
    private void showClassDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_day);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ListView lstTicket = dialog.findViewById(R.id.recySelectday);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText("Select Class");
        // The adapter reads arrClassname directly, so row position i equals the index into
        // arrClassid.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arrClassname);
        lstTicket.setAdapter(listAdapter);
        lstTicket.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The section request carries only the action, so starting it before classId is
                // assigned does not affect what it sends.
                getSectionid();
                classId = arrClassid.get(i);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void getSectionid() {
        FormBody requestBody = new FormBody.Builder()
                .add("action", "getsectionlist")
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL,
                requestBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseSectiom(response);
            }
        };
    }

    /**
     * Mirrors parseClass for sections, filling arrSectionid and arrSectionname in step before
     * opening the section dialog.
     */
    private void parseSectiom(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this, message);
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject subObject = jsonArray.optJSONObject(i);
                    String sectionname = subObject.optString("sectionname");
                    String sectionid = subObject.optString("sectionid");
                    arrSectionid.add(sectionid);
                    arrSectionname.add(sectionname);
                }
                showSectiondialog();
            } else {
                Utills.dialogError(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showSectiondialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_day);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ListView lstTicket = dialog.findViewById(R.id.recySelectday);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText("Select Section");
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arrSectionname);
        lstTicket.setAdapter(listAdapter);
        lstTicket.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // sectionId must be assigned before getHomeWork, because that request reads the
                // field when building its body.
                sectionId = arrSectionid.get(i);
                getHomeWork();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the selected classId and sectionId with the getAssignment action; parseHomeWork
     * handles the reply.
     */
    private void getHomeWork() {
        FormBody requestBody = new FormBody.Builder()
                .add("action", "getAssignment")
                .add("classesID", classId)
                .add("sectionID", sectionId)
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL,
                requestBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseHomeWork(response);
            }
        };
    }

    private void parseHomeWork(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this, message);
                // Here "data" is an object whose "assignment" key holds the array, unlike the flat
                // "data" arrays in the class and section replies.
                JSONObject mainObject = jsonObject.optJSONObject("data");
                JSONArray jsonArray = mainObject.optJSONArray("assignment");
                // Each array element becomes one HomeWorkModel. optString yields an empty string
                // for a missing key, so absent fields show as blank rather than failing.
                for (int i = 0; i < jsonArray.length(); i++) {
                    HomeWorkModel model = new HomeWorkModel();
                    JSONObject subObject = jsonArray.optJSONObject(i);
                    String assignmentID = subObject.optString("assignmentID");
                    String title = subObject.optString("title");
                    String description = subObject.optString("description");
                    String file = subObject.optString("file");
                    String subject = subObject.optString("subject");
                    String deadlinedate = subObject.optString("deadlinedate");
                    String classesID = subObject.optString("classesID");
                    String originalfile = subObject.optString("originalfile");
                    String strDateTime = subObject.optString("date");
                    model.setAssignmentID(assignmentID);
                    model.setTitle(title);
                    model.setDescription(description);
                    model.setFile(file);
                    // The server's "deadlinedate" is stored as the end date, and "date" is stored
                    // as the submitted date.
                    model.setEndDate(deadlinedate);
                    model.setSubject(subject);
                    model.setClassesID(classesID);
                    model.setOriginalfile(originalfile);
                    model.setSubmittedDate(strDateTime);
                    arrHomeWork.add(model);
                }
                // A new adapter is set on every successful reply. It is given the whole
                // accumulated arrHomeWork list.
                HomeWorkAdapter adapter = new HomeWorkAdapter(this, arrHomeWork);
                mBinding.recyHomework.setAdapter(adapter);
                // The empty-state view is hidden for any 200 reply, including one with an empty
                // assignment array.
                mBinding.noDataLay.setVisibility(View.GONE);
            } else {
                Utills.dialogError(this, message);
                mBinding.noDataLay.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(this, "try again later");
            mBinding.noDataLay.setVisibility(View.VISIBLE);
        }
    }
}
