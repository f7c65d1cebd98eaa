/*
 * Loads the school's event list from the server and shows it in a recycler view. onCreate sets up
 * the list and the toolbar. getEvents then posts an "event" action, and its listener hands the raw
 * reply to parseEventData. That parser turns each data entry into a NoticeModel and attaches a
 * NoticeAdapter, so events reuse the notice model and row layout. A non-200 status or an
 * unparsable reply ends in an error dialog instead of a list.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityEventBinding;
import obtarel.vidhalay.rcischool.model.NoticeModel;
import obtarel.vidhalay.rcischool.ui.adapter.NoticeAdapter;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity extends BaseActivity {
  ActivityEventBinding mBinding;
  /**
   * Rows built from the response, filled only by parseEventData and then handed to the adapter.
   */
  ArrayList<NoticeModel> arrEvent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding=DataBindingUtil.setContentView(this,R.layout.activity_event);

    // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
    // change.
    mBinding.recyEvent.setHasFixedSize(true);
    mBinding.recyEvent.setLayoutManager(new LinearLayoutManager(this));
    arrEvent=new ArrayList<>();

    //setup toolbar details
    mBinding.toolbarLay.toolbar.setTitle("Event Activity");
    mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });

    getEvents();
  }

  private void getEvents()
  {
    final FormBody formBody=new FormBody.Builder()
        .add("action","event")
        .build();
    OkHttpClass ohc=new OkHttpClass();
    ohc.CallPost(this,URL.ACTION_BASE_URL,formBody);
    // This listener is the only path from the network reply to the parser, and it receives the
    // body as a string.
    ohc.serviceListener=new WebServiceListener() {
      @Override public void onResponse(String response) {
        Log.e("ClassResponse",""+response);
        parseEventData(response);
      }
    };

  }

  private void parseEventData(String response) {
    try {
      JSONObject root=new JSONObject(response);
      // getString throws if status or message is missing, which lands in the same catch as
      // malformed JSON. Status is compared as text, so "200" builds the list and any other value,
      // such as "404", shows the server's message in a dialog.
      String status=root.getString("status");
      String message=root.getString("message");
      if (status.equalsIgnoreCase("200"))
      {
        Utills.appToast(this,message);
        JSONArray jArr=root.optJSONArray("data");
        for (int i=0;i<jArr.length();i++){
          NoticeModel model=new NoticeModel();
          JSONObject jOb=jArr.optJSONObject(i);
          String title=jOb.optString("title");
          String details=jOb.optString("details");
          // The event date is read from "fdate" and stored in the notice model's date field.
          String fDate=jOb.optString("fdate");
          model.setNoticeTitle(title);
          model.setNoticeDes(details);
          model.setNoticeDate(fDate);
          arrEvent.add(model);
        }

        // The adapter is created once, after the loop, over the full list.
        NoticeAdapter adapter=new NoticeAdapter(EventActivity.this,arrEvent);
        mBinding.recyEvent.setAdapter(adapter);
        mBinding.noDataLay.setVisibility(View.GONE);
      }else {
        Utills.dialogError(this,message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Utills.dialogError(this,"try again later");
    }
  }
}
