/*
 * Shows the exam timetable for one class and section. Callers that include an "IsAdmin" extra
 * choose the class and section themselves through a chain of steps: a class list request, a class
 * dialog, a section list request, a section dialog, then the schedule request. Other callers go
 * straight to the schedule using the class and section ids stored for the student. classId and
 * sectionId are the shared state that this chain fills in and getExamSchedule reads, so both must
 * be set before that request is built.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityExamSchduleBinding;
import obtarel.vidhalay.rcischool.model.ExamScheduleModel;
import obtarel.vidhalay.rcischool.ui.adapter.ExamScheduleAdapter;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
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

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamScheduleActivity extends BaseActivity {
  ActivityExamSchduleBinding mBinding;
  /**
   * Schedule rows parsed from the schedule reply, backing the ExamScheduleAdapter.
   */
  ArrayList<ExamScheduleModel> arrSchedule;
  /**
   * Two pairs of parallel lists in which a name and its id share an index. A tap on dialog row i
   * is therefore resolved through arrClassid.get(i) or arrSectionid.get(i).
   */
  ArrayList<String> arrClassname,arrClassid,arrSectionname,arrSectionid;
  /**
   * Ids sent with the schedule request, set either from stored student details or from the two
   * dialogs.
   */
  String classId,sectionId;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding=DataBindingUtil.setContentView(this,R.layout.activity_exam_schdule);

    mBinding.recyExamSchedule.setHasFixedSize(true);
    mBinding.recyExamSchedule.setLayoutManager(new LinearLayoutManager(this));
    arrSchedule=new ArrayList<>();
    //setup toolbar details
    mBinding.toolbarLay.toolbar.setTitle("Exam Schedule");
    mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });

    arrClassname=new ArrayList<>();
    arrSectionname=new ArrayList<>();
    arrSectionid=new ArrayList<>();
    arrClassid=new ArrayList<>();

    // Only the extra's presence is tested, so its value does not matter.
    if (getIntent().hasExtra("IsAdmin")) {
      getClasslist();
    }else {
      // The non-admin path reads both ids before requesting, because getExamSchedule adds them to
      // the form body.
      classId=Utills.getStudentDetail(this, Keys.KEY_CLS_ID);
      sectionId=Utills.getStudentDetail(this,Keys.KEY_SECTION_ID);
      getExamSchedule();
    }
  }

  private void getClasslist()
  {
    final FormBody formBody=new FormBody.Builder()
        .add("action", "getclasslist")
        .build();
    OkHttpClass ohc=new OkHttpClass();
    ohc.CallPost(this,URL.ACTION_BASE_URL,formBody);
    ohc.serviceListener=new WebServiceListener() {
      @Override public void onResponse(String response) {
        Log.e("ClassResponse",""+response);
        parseClass(response);
      }
    };

  }

  /**
   * On status "200", parses the class list reply, fills the class name and id lists in step, and
   * opens the class dialog. A missing status or message, or malformed JSON, is only logged and no
   * dialog opens, so the admin flow stops here.
   */
  private void parseClass(String response) {

    try {
      JSONObject root=new JSONObject(response);
      String status=root.getString("status");
      String message=root.getString("message");
      if (status.equalsIgnoreCase("200"))
      {
        Utills.appToast(this,message);
        JSONArray jArr=root.optJSONArray("data");
        // Each entry appends to both lists together, so index i names and identifies the same
        // class. For example, entries ("One", "1") and ("Two", "2") give names [One, Two] and ids
        // [1, 2].
        for (int i=0;i<jArr.length();i++){

          JSONObject jOb=jArr.optJSONObject(i);
          String classname=jOb.optString("classname");
          String classId=jOb.optString("classid");

          arrClassid.add(classId);
          arrClassname.add(classname);
        }
        showClassDialog();
      }else {
        Utills.dialogError(this,message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds a cancelable list dialog from the shared dialog_select_day layout. Dismissing it
   * without a tap leaves classId unset and sends no section request.
   */
  private void showClassDialog() {
    final Dialog dialog=new Dialog(this,R.style.dialog_anim);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.dialog_select_day);
    // A transparent window background means only the layout's own drawn background shows.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ListView listView=dialog.findViewById(R.id.recySelectday);
    TextView tvTitle=dialog.findViewById(R.id.tvTitle);
    tvTitle.setText("Select Class");
    ArrayAdapter adapter=new ArrayAdapter(this,R.layout.simple_list_item,arrClassname);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The section request is started before classId is assigned, but both happen in this same
        // click handler. classId is read only later, when a section tap leads to getExamSchedule
        // building its form body.
        getSectionid();
        classId=arrClassid.get(i);
        dialog.dismiss();
      }
    });

    dialog.show();
  }

  /**
   * Requests the section list with only the action parameter, and sends the reply to parseSectiom.
   */
  private void getSectionid(){
    final FormBody formBody=new FormBody.Builder()
        .add("action","getsectionlist")
        .build();
    OkHttpClass ohc=new OkHttpClass();
    ohc.CallPost(this,URL.ACTION_BASE_URL,formBody);
    ohc.serviceListener=new WebServiceListener() {
      @Override public void onResponse(String response) {
        Log.e("ClassResponse",""+response);
        parseSectiom(response);
      }
    };
  }

  /**
   * Follows the same parse pattern as parseClass, but for sections. On status "200" it fills the
   * section name and id lists in step and opens the section dialog.
   */
  private void parseSectiom(String responseSectiom) {
    try {
      JSONObject root=new JSONObject(responseSectiom);
      String status=root.getString("status");
      String message=root.getString("message");
      if (status.equalsIgnoreCase("200"))
      {
        Utills.appToast(this,message);
        JSONArray jArr=root.optJSONArray("data");
        for (int i=0;i<jArr.length();i++){

          JSONObject jOb=jArr.optJSONObject(i);
          String sectionname=jOb.optString("sectionname");
          String sectionid=jOb.optString("sectionid");

          arrSectionid.add(sectionid);
          arrSectionname.add(sectionname);
        }
        showSectiondialog();
      }else {
        Utills.dialogError(this,message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * Last dialog in the admin chain; a tap stores the section id and triggers the schedule request
   * with both ids.
   */
  private void showSectiondialog() {

    final Dialog dialog=new Dialog(this,R.style.dialog_anim);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.dialog_select_day);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ListView listView=dialog.findViewById(R.id.recySelectday);
    TextView tvTitle=dialog.findViewById(R.id.tvTitle);
    tvTitle.setText("Select Section");

    ArrayAdapter adapter=new ArrayAdapter(this,android.R.layout.simple_list_item_1,arrSectionname);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // sectionId must be assigned before getExamSchedule runs, because that method reads it
        // when building the form.
        sectionId=arrSectionid.get(i);
        getExamSchedule();
        dialog.dismiss();
      }
    });

    dialog.show();
  }

  /**
   * Posts getSchedule with the current class and section ids, and sends the reply to
   * parseExamSchedule.
   */
  private void getExamSchedule() {
    final FormBody formBody=new FormBody.Builder()
        .add("action", "getSchedule")
        .add("classesID",classId)
        .add("sectionID",sectionId)
        .build();
    OkHttpClass ohc=new OkHttpClass();
    ohc.CallPost(this,URL.ACTION_BASE_URL,formBody);
    ohc.serviceListener=new WebServiceListener() {
      @Override public void onResponse(String response) {
        Log.e("ClassResponse",""+response);
        parseExamSchedule(response);
      }
    };

  }

  private void parseExamSchedule(String response) {
    try {
      JSONObject root=new JSONObject(response);
      String status=root.getString("status");
      String message=root.getString("message");
      if (status.equalsIgnoreCase("200"))
      {
        Utills.appToast(this,message);
        // Unlike the class and section replies, this one nests its rows under data.assignment,
        // where data is an object holding the array.
        JSONObject  jObData=root.optJSONObject("data");
        JSONArray jArr=jObData.optJSONArray("assignment");
        for (int i=0;i<jArr.length();i++){
          ExamScheduleModel model=new ExamScheduleModel();
          JSONObject jOb=jArr.optJSONObject(i);
          String scheduleId=jOb.optString("examscheduleID");
          String exam=jOb.optString("exam");
          String classes=jOb.optString("classes");
          String section=jOb.optString("section");
          String subject=jOb.optString("subject");
          String edate=jOb.optString("edate");
          String examfrom=jOb.optString("examfrom");
          String examto=jOb.optString("examto");
          String room=jOb.optString("room");

          model.setExamscheduleID(scheduleId);
          model.setExam(exam);
          model.setClasses(classes);
          model.setSection(section);
          model.setSubject(subject);
          model.setEdate(edate);
          model.setExamfrom(examfrom);
          model.setExamto(examto);
          model.setRoom(room);
          arrSchedule.add(model);
          // The title is set on every row, so it ends up with the last row's class. For example,
          // rows for class "5" give "Exam Schedule (5)".
          mBinding.toolbarLay.toolbar.setTitle("Exam Schedule ("+classes+")");

        }
        // An empty list shows the no-data layout. The adapter below is attached in both cases.
        if (arrSchedule.size()==0){
          mBinding.noDataLay.setVisibility(View.VISIBLE);
        }else {
          mBinding.noDataLay.setVisibility(View.GONE);
        }

        ExamScheduleAdapter scheduleAdapter=new ExamScheduleAdapter(this,arrSchedule);
        mBinding.recyExamSchedule.setAdapter(scheduleAdapter);

      }else{
        Utills.dialogError(this,message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
