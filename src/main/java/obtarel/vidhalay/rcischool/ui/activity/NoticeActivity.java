/*
 * Shows the school notice list. onCreate sets up the list and a toolbar whose back arrow calls
 * onBackPressed, then getNotices posts action=notice to the action endpoint. The reply goes to
 * parseNoticeData, which turns each entry into a NoticeModel in arrNotice. It then attaches a new
 * NoticeAdapter and hides the no-data layout. A non-200 status or malformed JSON shows an error
 * dialog instead.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityNoticeBinding;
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

public class NoticeActivity extends BaseActivity {
    ActivityNoticeBinding mBinding;
    ArrayList<NoticeModel> arrNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notice);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        mBinding.recyNotice.setHasFixedSize(true);
        mBinding.recyNotice.setLayoutManager(new LinearLayoutManager(this));
        arrNotice = new ArrayList<>();

        mBinding.toolbarLay.toolbar.setTitle("Notice Activity");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getNotices();
    }

    private void getNotices() {

        // The only form field is the action name; the endpoint chooses its reply by it.
        FormBody formBody = new FormBody.Builder()
                .add("action", "notice")
                .build();

        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, formBody);

        // The reply text arrives through this listener field and is passed unchanged to
        // parseNoticeData.
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseNoticeData(response);
            }
        };
    }

    /**
     * status and message are required, so a reply missing either ends in the generic error dialog.
     * A notice entry missing a field gets "" from optString instead of failing.
     */
    private void parseNoticeData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");

            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this, message);

                // The data array is read in server order, and the list shows the notices in that
                // order.
                JSONArray array_notice = jsonObject.optJSONArray("data");
                for (int i = 0; i < array_notice.length(); i++) {
                    NoticeModel noticeModel = new NoticeModel();
                    JSONObject jsonObject_position = array_notice.optJSONObject(i);
                    String noticeID = jsonObject_position.optString("noticeID");
                    String title = jsonObject_position.optString("title");
                    String notice = jsonObject_position.optString("notice");
                    String date = jsonObject_position.optString("date");
                    String file = jsonObject_position.optString("file");

                    noticeModel.setNoticeId(noticeID);
                    noticeModel.setNoticeTitle(title);
                    noticeModel.setNoticeDes(notice);
                    noticeModel.setNoticeDate(date);
                    noticeModel.setFile(file);
                    arrNotice.add(noticeModel);
                }

                // The adapter is created after the loop, so the list appears with all entries at
                // once.
                NoticeAdapter noticeAdapter = new NoticeAdapter(this, arrNotice);
                mBinding.recyNotice.setAdapter(noticeAdapter);
                // The no-data layout is hidden only on a 200 reply, even when the data array has
                // no entries.
                mBinding.noDataLay.setVisibility(View.GONE);

            } else {
                // Any status other than "200" shows the server's message, and no adapter is
                // attached.
                Utills.dialogError(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(this, "try again later");
        }
    }
}
