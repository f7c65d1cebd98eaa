/*
 * Shows tracking for the bus linked to the signed-in child: a live map, a list of past routes for
 * a chosen day, and a link to set the parent location. The registration number from Utills drives
 * a device lookup through TrackFragmentPresenter. onSuccessDeviceId stores the device and asks the
 * presenter for that day's history, and onSuccessHistory fills the route list. The history request
 * sends the date label text in dd-MM-yyyy form, and picking a new date reloads the history once a
 * device is known. deviceId stays null until the lookup succeeds; the live map button and
 * updateLabel both check for this.
 */
package obtarel.vidhalay.rcischool.ui.fragment;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.FragmentTrackSingleUserBinding;
import obtarel.vidhalay.rcischool.ui.activity.LiveMapActivity;
import obtarel.vidhalay.rcischool.ui.activity.RoutesDrawActivity;
import obtarel.vidhalay.rcischool.ui.activity.SetParentLocationActivity;
import obtarel.vidhalay.rcischool.ui.adapter.OldRoutesAdapter;
import obtarel.vidhalay.rcischool.ui.presenter.TrackFragmentPresenter;
import obtarel.vidhalay.rcischool.ui.view.ITrackFragment;
import obtarel.vidhalay.rcischool.utility.RecyclerItemClickListener;
import obtarel.vidhalay.rcischool.utility.Utills;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TrackFragmentSingleUser extends BaseFragment implements ITrackFragment {
    FragmentTrackSingleUserBinding mBinding;

    TrackFragmentPresenter mPresenter;

    /**
     * deviceId and deviceName are set only in onSuccessDeviceId. idValue is the registration
     * number used for the lookup.
     */
    String deviceId, deviceName, idValue;
    /**
     * Both lists are replaced by the presenter's lists in onSuccessHistory. arrRoutesData holds
     * the per-route value passed to the route drawing screen and is aligned by index with the
     * displayed arrRoutesList.
     */
    ArrayList<String> arrRoutesList, arrRoutesData;
    Calendar myCalendar;

    DatePickerDialog.OnDateSetListener date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_single_user, container, false);

        myCalendar = Calendar.getInstance();
        // Runs before the presenter exists. On a first creation deviceId is still null, so this
        // call only writes today's date to the label, which the history request reads later.
        updateLabel();

        setDate();

        mPresenter = new TrackFragmentPresenter(this);

        idValue = Utills.getRegisterNumber(getActivity());

        // With no stored registration number, no lookup is made and deviceId stays null. The live
        // map button then shows the message that the child has no bus.
        if (idValue != null) {
            mPresenter.getDeviceId(idValue);
        }

        arrRoutesList = new ArrayList<>();
        arrRoutesData = new ArrayList<>();

        mBinding.checkBusLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (deviceId != null) {
                    Intent i = new Intent(getActivity(), LiveMapActivity.class);
                    i.putExtra("device_id", deviceId);
                    i.putExtra("device_name", deviceName);
                    startActivity(i);
                } else {
                    onError(getString(R.string.sorry_child_is_not_connected_to_any_bus));
                }
            }
        });
        // The tapped position indexes arrRoutesData. This lines up because the adapter is built
        // from the Routes list delivered in the same callback.
        mBinding.recyHistory.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent i = new Intent(getActivity(), RoutesDrawActivity.class);
                        i.putExtra("routeCo", arrRoutesData.get(position));
                        i.putExtra("name", "" + deviceName);
                        i.putExtra("device_id", "" + deviceId);
                        startActivity(i);
                    }
                })
        );

        mBinding.btnProximity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SetParentLocationActivity.class);
                startActivity(i);
            }
        });
        return mBinding.getRoot();
    }

    private void setDate() {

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
                new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    public void onSuccessDeviceId(String device, String BusNo, String Driver, String deviceName) {
        this.deviceId = device;
        this.deviceName = deviceName;
        if (this.deviceId != null)
            mPresenter.getDeviceHistory(deviceId, mBinding.chooseDate.getText().toString());
    }

    @Override
    public void onSuccessBusStatus(boolean running) {
    }

    @Override
    public void onSuccessHistory(final ArrayList<String> Routes, ArrayList<String> ridRoute) {

        this.arrRoutesData = ridRoute;
        this.arrRoutesList = Routes;
        mBinding.recyHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new layout manager and adapter are set on each result. An empty Routes list shows the
        // empty-state layout instead.
        mBinding.recyHistory.setAdapter(new OldRoutesAdapter(getActivity(), Routes));
        if (arrRoutesList.size() != 0) {
            mBinding.noDataLay.setVisibility(View.GONE);

        } else {
            mBinding.noDataLay.setVisibility(View.VISIBLE);
        }

    }

    private void updateLabel() {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBinding.chooseDate.setText(sdf.format(myCalendar.getTime()));

        // Before the device lookup returns, a date change only updates the label.
        // onSuccessDeviceId then fetches the history for that date.
        if (deviceId != null)
            mPresenter.getDeviceHistory(deviceId, mBinding.chooseDate.getText().toString());
    }
}
