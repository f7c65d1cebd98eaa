/*
 * Lists tracking devices fetched from the server and opens either a live map or a route history
 * for the device tapped. getDeviceList clears four parallel lists and issues a GET to the device
 * list URL. Its response handler passes the JSON to ParseDevices, which refills the lists and
 * attaches a new adapter. Two tab-like labels set the isLiveTrack flag, which the item click
 * handler reads to pick the target activity. Pull-to-refresh repeats the fetch, and ParseDevices
 * stops the refresh spinner. A dialog builder offers the same two choices for a given position.
 */
package obtarel.vidhalay.rcischool.ui.fragment;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.FragmentTrackBinding;
import obtarel.vidhalay.rcischool.ui.activity.LiveMapActivity;
import obtarel.vidhalay.rcischool.ui.activity.OldTrackActivity;
import obtarel.vidhalay.rcischool.ui.adapter.DeviceListAdapter;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.RecyclerItemClickListener;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackFragment extends BaseFragment {
    FragmentTrackBinding mBinding;
    /**
     * Parallel lists indexed by list position: device id, display name, last date and last time.
     * The click handlers read arrIds and arrNames by the tapped position, so all four lists must
     * be filled together.
     */
    ArrayList<String> arrIds, arrNames, arrRouteDate, arrRouteTime;
    /**
     * Starts true, so taps open the live map until the history label is pressed.
     */
    boolean isLiveTrack=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_track, container, false);

        arrIds = new ArrayList<>();
        arrNames = new ArrayList<>();
        arrRouteDate = new ArrayList<>();
        arrRouteTime = new ArrayList<>();
        // The first load starts as soon as the lists exist. It has to come after they are created,
        // because getDeviceList clears them.
        getDeviceList();

        mBinding.listDevices.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The two activities take different extra keys for the name: device_name for the
                // live map and name for the history screen.
                if (isLiveTrack){
                    Intent i = new Intent(getActivity(), LiveMapActivity.class);
                    i.putExtra("device_id", arrIds.get(position));
                    i.putExtra("device_name", ""+arrNames.get(position));
                    startActivity(i);

                }else {
                    Intent i = new Intent(getActivity(), OldTrackActivity.class);
                    i.putExtra("device_id", arrIds.get(position));
                    i.putExtra("name", arrNames.get(position));
                    startActivity(i);
                }
            }
        }));

        mBinding.swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set explicitly here. ParseDevices turns it off on every response, whether or not
                // the load succeeds.
                mBinding.swipeToRefresh.setRefreshing(true);
                getDeviceList();
            }
        });

        mBinding.liveTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the label colours and the flag change here; the list is not reloaded.
                mBinding.history.setTextColor(getResources().getColor(R.color.colorGray));
                mBinding.liveTrack.setTextColor(getResources().getColor(R.color.colorPrimary));
                isLiveTrack=true;
            }
        });

        mBinding.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.liveTrack.setTextColor(getResources().getColor(R.color.colorGray));
                mBinding.history.setTextColor(getResources().getColor(R.color.colorPrimary));
                isLiveTrack=false;
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Builds a dialog from the attendance dialog layout, relabels its first two options as live
     * track and history, and hides the third. Both click handlers capture position.
     */
    private void dialogType(int position){
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_attendance);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvLiveT = dialog.findViewById(R.id.selectStudent);
        TextView tvhist = dialog.findViewById(R.id.selectStaff);
        TextView tvBus = dialog.findViewById(R.id.selectBus);

        tvLiveT.setText("Live Track ");
        tvhist.setText("History");

        tvBus.setVisibility(View.GONE);

        tvLiveT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option dismisses the dialog before starting its activity, using the same
                // extras as the list click for that mode.
                dialog.dismiss();
                Intent i = new Intent(getActivity(), LiveMapActivity.class);
                i.putExtra("device_id", arrIds.get(position));
                i.putExtra("device_name", ""+arrNames.get(position));
                startActivity(i);
            }
        });

        tvhist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(getActivity(), OldTrackActivity.class);
                i.putExtra("device_id", arrIds.get(position));
                i.putExtra("name", arrNames.get(position));
                startActivity(i);
            }
        });

        dialog.show();
    }

    private void getDeviceList() {

        // The lists are cleared before the request because ParseDevices only appends; without
        // this, a refresh would list every device twice.
        arrIds.clear();
        arrNames.clear();
        arrRouteDate.clear();
        arrRouteTime.clear();

        final OkHttpClass httpClass = new OkHttpClass();
        httpClass.CallGet(getActivity(), URL.device_list);
        httpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                ParseDevices(response);
            }
        };
    }

    public void ParseDevices(String response) {
        // Stopped first so the spinner ends even when parsing fails or the status is not 200.
        mBinding.swipeToRefresh.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString yields an empty string when status is missing, which takes the error
            // branch instead of throwing.
            String status = jsonObject.optString("status");

            if (status.equalsIgnoreCase("200")) {
                // getJSONArray throws if device_list is absent, and the catch only logs the error.
                JSONArray jsonArray = jsonObject.getJSONArray("device_list");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = jsonArray.getJSONObject(i);
                    String device_name = obj.optString("device_name");
                    String device = obj.optString("device");
                    String last_date = obj.optString("last_date");
                    String last_time = obj.optString("last_time");

                    arrIds.add(device);
                    arrNames.add(device_name);
                    arrRouteDate.add(last_date);
                    arrRouteTime.add(last_time);
                }
                // Time is passed before date here, the reverse of the field order, so this
                // argument order has to match the adapter's constructor.
                DeviceListAdapter mDeviceadapter = new DeviceListAdapter(getActivity(), arrIds, arrNames, arrRouteTime, arrRouteDate);
                mBinding.listDevices.setHasFixedSize(true);
                mBinding.listDevices.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Adding the divider only when none exists keeps repeated refreshes from stacking
                // several dividers under each row.
                if (mBinding.listDevices.getItemDecorationCount() == 0) {
                    mBinding.listDevices.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                }
                mBinding.listDevices.setAdapter(mDeviceadapter);

                mBinding.noDataLay.setVisibility(View.GONE);
            } else {
                // A fixed message is shown whatever the server returned, together with the
                // empty-state layout.
                Utills.dialogError(getActivity(), "try again later");
                mBinding.noDataLay.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
