/*
 * Fetches the current user's notifications from the server and lists each message with its date
 * and time. onCreateView picks the username to send from the stored user type. getNotification
 * then posts an action form through OkHttpClass, and the response arrives on the listener.
 * parseNotification fills two parallel lists, one of messages and one of date-time labels, and
 * these back the adapter. A non-200 status or unparsable JSON shows an error dialog and the
 * no-data layout.
 */
package obtarel.vidhalay.rcischool.ui.fragment;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.FragmentNotificationBinding;
import obtarel.vidhalay.rcischool.ui.adapter.NotificationAdapter;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.SharePrefrence;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifiationsFragment extends BaseFragment {

    FragmentNotificationBinding mBinding;
    /**
     * Notification texts. Index i pairs with index i of arrayListTime, so both lists must be
     * appended together.
     */
    ArrayList arrayList;
    String userType;
    String username;
    ArrayList arrayListTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        arrayList = new ArrayList<>();
        arrayListTime = new ArrayList();
        userType = SharePrefrence.getInstance(getActivity()).getString(Keys.KEY_USER_TYPE);
        // Types "0" and "2" send the stored username, and "1" and "3" send the fixed string
        // Transporter. Any other value leaves username null.
        switch (userType) {
            case "0":
                username = SharePrefrence.getInstance(getActivity()).getString(Keys.KEY_TEACHER_STU_USERNAME);
                break;
            case "1":
                username = "Transporter";
                break;
            case "2":
                username = SharePrefrence.getInstance(getActivity()).getString(Keys.KEY_TEACHER_STU_USERNAME);
                break;
            case "3":
                username = "Transporter";
                break;
        }
        // Called after username is set, because the form reads that value when it is built.
        getNotification();
        return mBinding.getRoot();
    }

    private void getNotification() {
        FormBody formBuilder = new FormBody.Builder()
                .add("action", "getnoti")
                .add("username", username)
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(getActivity(), URL.ACTION_BASE_URL, formBuilder);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseNotification(response);
            }
        };
    }

    /**
     * Parses a reply holding status, message and a data array. A missing status or message throws
     * JSONException, which the catch handles. Status is compared as a string, so it must be the
     * text 200. Each data entry becomes one list row. For notification_date D and
     * notification_time T the label reads "D - T", and optString yields an empty string for a
     * missing field.
     */
    private void parseNotification(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(getActivity(), message);
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    String date = jsonObject1.optString("notification_date");
                    String time = jsonObject1.optString("notification_time");
                    String notification = jsonObject1.optString("notification");
                    arrayList.add(notification);
                    arrayListTime.add(date + " - " + time);
                }
                // A new adapter is created on each successful reply and wraps the two lists just
                // filled.
                mBinding.recyNotification.setHasFixedSize(true);
                mBinding.recyNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
                NotificationAdapter adapter = new NotificationAdapter(getActivity(), arrayList, arrayListTime);
                mBinding.recyNotification.setAdapter(adapter);
                mBinding.noDataLay.setVisibility(View.GONE);
            } else {
                // On any non-200 status, the server's message is shown in an error dialog and the
                // empty-state layout is made visible.
                Utills.dialogError(getActivity(), message);
                mBinding.noDataLay.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(getActivity(), "try again later");
            mBinding.noDataLay.setVisibility(View.VISIBLE);
        }
    }


}
