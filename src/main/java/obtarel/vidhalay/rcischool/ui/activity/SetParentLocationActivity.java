/*
 * Lets a parent view and change the pick-up point on a map. When the map is ready, it enables taps
 * to place one marker and fetches any saved location for the stored register number. The save
 * button posts the marker's coordinates back. The single marker field is shared by taps, the
 * loaded location and saving, and saving is only possible once it exists.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivitySetParentLocationBinding;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetParentLocationActivity extends BaseActivity implements OnMapReadyCallback {

    ActivitySetParentLocationBinding mBinding;
    String registerNO;
    /**
     * Null until the first tap or a loaded location; after that, the same marker is moved rather
     * than a new one added.
     */
    Marker marker;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_parent_location);

        // A null register number becomes the text null here, and that text is what both requests
        // send.
        registerNO = "" + Utills.getRegisterNumber(this);

        mBinding.toolbarLay.toolbar.setTitle("Pick-up Point");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        handleBackButtonEvent(mBinding.toolbarLay.toolbar);

        mBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards saveLocation, which reads the marker's position and would fail on null.
                if (marker == null) {
                    Utills.appToast(SetParentLocationActivity.this, "Tap the map to pick the pick-up point");
                } else {
                    saveLocation();
                }
            }
        });

        mBinding.map.onCreate(savedInstanceState);
        mBinding.map.getMapAsync(this);
    }

    @Override
    public void onResume() {
        mBinding.map.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.map.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.map.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // The tap listener is set before the fetch, so the user can place a point while the saved
        // location is still loading.
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setPoint(latLng);
            }
        });
        getParentLocation();
    }

    /**
     * Reuses one marker, so the map never shows more than one pick-up point.
     */
    private void setPoint(LatLng latLng) {
        if (marker == null) {
            marker = mMap.addMarker(new MarkerOptions().position(latLng).title("Pick-up point"));
        } else {
            marker.setPosition(latLng);
        }
    }

    private void getParentLocation() {
        RequestBody requestBody = new FormBody.Builder()
                .add("action", "getparentlocation")
                .add("registerNO", registerNO)
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, requestBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String result) {
                Log.e("ClassResponse", "" + result);
                parseParentLocation(result);
            }
        };
    }

    private void parseParentLocation(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any status other than 200 is ignored silently, which leaves the map empty until the
            // user taps.
            if (jsonObject.optString("status").equalsIgnoreCase("200")) {
                JSONObject data = jsonObject.getJSONObject("data");
                // getString throws on a missing lat or lon, and Double.valueOf throws on
                // non-numeric text; both are caught below. A response that arrives after a tap
                // moves the marker to the saved point.
                LatLng latLng = new LatLng(Double.valueOf(data.getString("lat")), Double.valueOf(data.getString("lon")));
                setPoint(latLng);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void saveLocation() {
        // The coordinates are read from the marker at the moment of saving and sent as decimal
        // text; for example, latitude 21.25 is sent as 21.25.
        RequestBody requestBody = new FormBody.Builder()
                .add("action", "parentlocation")
                .add("registerNO", registerNO)
                .add("lat", String.valueOf(marker.getPosition().latitude))
                .add("lon", String.valueOf(marker.getPosition().longitude))
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, requestBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String result) {
                Log.e("ClassResponse", "" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.optString("message");
                    // On success the server's message appears as a toast, and on failure as an
                    // error dialog; an unparsable body shows a generic error instead.
                    if (jsonObject.optString("status").equalsIgnoreCase("200")) {
                        Utills.appToast(SetParentLocationActivity.this, message);
                    } else {
                        Utills.dialogError(SetParentLocationActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utills.dialogError(SetParentLocationActivity.this, "try again later");
                }
            }
        };
    }
}
