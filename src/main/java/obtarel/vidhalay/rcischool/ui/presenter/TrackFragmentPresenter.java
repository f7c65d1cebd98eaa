/*
 * Fetches a child's bus tracking data for an ITrackFragment view. getDeviceId posts a register
 * number and reports the device, bus number, driver and device name. getDeviceHistory posts a
 * device and date and reports route labels with their route point arrays. Each request's listener
 * passes the raw body to a parse method, which calls back into the view. The view must also be a
 * support Fragment, since the host activity is read by casting it, and the error paths report
 * errors only while that activity is non-null.
 */
package obtarel.vidhalay.rcischool.ui.presenter;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.ui.view.ITrackFragment;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackFragmentPresenter {

    ITrackFragment view;

    public TrackFragmentPresenter(ITrackFragment view) {
        this.view = view;
    }

    /**
     * Returns null once the fragment is detached, which is why the error paths check it before
     * using it.
     */
    private Activity getActivity() {
        return ((Fragment) view).getActivity();
    }

    public void getDeviceId(String registerNO) {
        RequestBody body = new FormBody.Builder()
                .add("registerNO", registerNO)
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(getActivity(), URL.device_by_register, body);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String result) {
                Log.e("ClassResponse", "" + result);
                parseDeviceId(result);
            }
        };
    }

    private void parseDeviceId(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString yields an empty string for a missing status, so a body without one takes
            // the error branch instead of throwing.
            if (jsonObject.optString("status").equalsIgnoreCase("200")) {
                JSONObject data = jsonObject.getJSONObject("data");
                view.onSuccessDeviceId(data.optString("device"), data.optString("bus_no"),
                        data.optString("driver"), data.optString("device_name"));
            } else if (getActivity() != null) {
                view.onError(getActivity().getString(R.string.sorry_child_is_not_connected_to_any_bus));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (getActivity() != null) {
                view.onError("try again later");
            }
        }
    }

    public void getDeviceHistory(String deviceId, final String date) {
        RequestBody body = new FormBody.Builder()
                .add("device", deviceId)
                .add("date", date)
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(getActivity(), URL.device_wise_route, body);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String result) {
                Log.e("ClassResponse", "" + result);
                parseHistory(result, date);
            }
        };
    }

    /**
     * Builds two lists kept in step by index: a label, and the JSON text of the matching route
     * array. Entry i of time.time labels route i; for example, {strttime:"07:10", endtime:"08:05"}
     * gives "07:10 To 08:05". When the time array has no object at i, the label is "Route  : "
     * followed by the date. A status other than 200 still calls onSuccessHistory, with both lists
     * empty.
     */
    private void parseHistory(String result, String date) {
        ArrayList<String> arrayListRoutes = new ArrayList<>();
        ArrayList<String> arrayRouteData = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optString("status").equalsIgnoreCase("200")) {
                JSONArray dataArr = jsonObject.getJSONObject("device_route").getJSONArray("data");
                JSONArray timeArr = jsonObject.getJSONObject("time").getJSONArray("time");
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONArray subArr = dataArr.optJSONArray(i);
                    JSONObject jsonTime = timeArr.optJSONObject(i);
                    if (jsonTime == null) {
                        arrayListRoutes.add("Route " + " : " + date);
                    } else {
                        arrayListRoutes.add(jsonTime.optString("strttime") + " To " + jsonTime.optString("endtime"));
                    }
                    arrayRouteData.add(subArr.toString());
                }
            }
            view.onSuccessHistory(arrayListRoutes, arrayRouteData);
        } catch (JSONException e) {
            e.printStackTrace();
            if (getActivity() != null) {
                // Entries parsed before the failure are still delivered, and the error follows
                // them.
                view.onSuccessHistory(arrayListRoutes, arrayRouteData);
                view.onError("try again later");
            }
        }
    }
}
