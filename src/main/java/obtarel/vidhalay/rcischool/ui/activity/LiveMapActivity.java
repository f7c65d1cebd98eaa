/*
 * Shows a tracked device's planned route and its live position on a Google map. The device_id
 * extra drives two independent flows. When the map is ready, the route is fetched and drawn as a
 * polyline with start and end markers. From onCreate on, the device's latest data is polled every
 * 10 seconds; each fix is appended to a live polyline and the bus marker glides from the previous
 * fix to the new one. Poll replies are ignored until the map is set, and onDestroy cancels pending
 * polls.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityLiveMapBinding;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveMapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Set in onMapReady; parseData returns early while it is null.
     */
    private GoogleMap mMap;
    /**
     * Planned route points, filled by setMapNew.
     */
    ArrayList<LatLng> markerPoints;
    String device_id;
    /**
     * Every live fix received since the activity started; it is never cleared between polls.
     */
    ArrayList<LatLng> markerCurrent;
    /**
     * Latest and previous fix as strings. An empty string means no fix yet.
     */
    String currentLat = "", currentLon = "";
    String oldLat = "", oldLon = "";
    /**
     * Bus marker; it is created once, on the first valid fix, and then only moved.
     */
    Marker marker;
    JSONArray arrRoute, jsonRouteArray;
    /**
     * False until the first valid fix has centered the camera and created the marker.
     */
    boolean isFirst = false;
    PolylineOptions currentLineOptions = null;
    String device_name;
    ActivityLiveMapBinding mBinding;
    int j = 0;
    /**
     * Runs the repeating poll; it is shared so onDestroy can remove the pending poll.
     */
    Handler pollHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_map);
        // MapView needs the host's lifecycle calls forwarded to it, which onCreate here and the
        // overrides below do.
        mBinding.map.onCreate(savedInstanceState);
        mBinding.map.getMapAsync(this);
        markerPoints = new ArrayList<>();
        markerCurrent = new ArrayList<>();
        mBinding.toolbarLay.toolbar.setTitle("Bus Track");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        device_id = intent.getStringExtra("device_id");
        if (intent.hasExtra("device_name")) {
            device_name = intent.getStringExtra("device_name");
            // A literal "null" text is treated as no name, so the label stays hidden.
            if (!device_name.equalsIgnoreCase("null")) {
                mBinding.routeName.setVisibility(View.VISIBLE);
                mBinding.routeName.setText(device_name);
            }
        }
        // Polling starts here, before the map may be ready. Early replies are dropped in
        // parseData.
        getCurent();
        mBinding.fullscreen.setVisibility(View.VISIBLE);
        mBinding.fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle decides by routeName's visibility and sets the toolbar to match. If
                // no name was shown, the first tap reveals both.
                if (mBinding.routeName.getVisibility() == View.VISIBLE) {
                    mBinding.routeName.setVisibility(View.GONE);
                    mBinding.toolbarLay.toolbar.setVisibility(View.GONE);
                } else {
                    mBinding.routeName.setVisibility(View.VISIBLE);
                    mBinding.toolbarLay.toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only called from onMapReady, so mMap is set by the time setMapNew draws.
     */
    private void getDeviceRoute() {
        FormBody requestBody = new FormBody.Builder()
                .add("deviceid", device_id)
                .add("action", "getroute")
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this,
                URL.ACTION_BASE_URL, requestBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseRoute(response);
            }
        };
    }

    private void parseRoute(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            // optString gives an empty string for a missing status, which falls through to the
            // "Route not defined" toast.
            if (status.equalsIgnoreCase("200")) {
                jsonRouteArray = jsonObject.getJSONArray("route");
                setMapNew();
            } else {
                Utills.appToast(this, "Route not defined");
            }
        } catch (JSONException je) {
            je.printStackTrace();
            Utills.appToast(this, "Route not defined");
        }
    }

    @Override
    public void onResume() {
        mBinding.map.onResume();
        if (mBinding.map != null) {
            super.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBinding.map != null) {
            mBinding.map.onPause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, so the self-rescheduling poll in getCurent
        // stops after destroy.
        pollHandler.removeCallbacksAndMessages(null);
        if (mBinding.map != null) {
            mBinding.map.onDestroy();
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mBinding.map != null) {
            mBinding.map.onLowMemory();
        }

    }

    private void getCurent() {
        FormBody requestBody = new FormBody.Builder()
                .add("device", device_id)
                .build();
        OkHttpClass ohc = new OkHttpClass();
        // Uses the no-dialog call because this runs every poll.
        ohc.CallPostWithoutDialog(this, URL.device_last_data,
                requestBody);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseData(response);
            }
        };
        // Each call schedules exactly one follow-up call 10000 ms later, giving one request per 10
        // seconds while the activity lives.
        pollHandler.postDelayed(new Runnable() {
            public void run() {
                getCurent();
                j = j + 1;
                Log.e("IDIDI", j + "");
            }
        }, 10000);
    }

    private void parseData(String response) {
        // Replies arriving before onMapReady are discarded, while polling continues.
        if (mMap == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject subObject = jsonArray.getJSONObject(i);
                currentLineOptions = new PolylineOptions();
                // The previous fix is saved only when a current one exists, so after the first fix
                // oldLat and oldLon are still empty.
                if (currentLat != null && currentLon != null && !currentLat.isEmpty() && !currentLon.isEmpty()) {
                    oldLat = currentLat;
                    oldLon = currentLon;
                }
                // getString throws if lat or lon is missing, which is caught at the end. A
                // non-numeric value makes Double.valueOf throw NumberFormatException, which is not
                // caught here.
                currentLat = subObject.getString("lat");
                currentLon = subObject.getString("lon");
                if (currentLat != null && currentLon != null && !currentLat.isEmpty() && !currentLon.isEmpty()) {
                    LatLng latLng = new LatLng(Double.valueOf(currentLat), Double.valueOf(currentLon));
                    markerCurrent.add(latLng);
                }
            }
            // markerCurrent is never null, so each poll adds a new polyline 2000 ms later with
            // every point so far. After three polls of one fix each, the third polyline has three
            // points.
            if (markerCurrent != null) {
                Handler hr = new Handler();
                hr.postDelayed(new Runnable() {
                    public void run() {
                        currentLineOptions.addAll(markerCurrent);
                        currentLineOptions.width(11);
                        currentLineOptions.color(Color.parseColor("#1E68B1"));
                        currentLineOptions.geodesic(true);
                        mMap.addPolyline(currentLineOptions);
                    }
                }, 2000);
            }
            if (currentLat != null && currentLon != null && !currentLat.isEmpty() && !currentLon.isEmpty()) {
                LatLng latLng = new LatLng(Double.valueOf(currentLat), Double.valueOf(currentLon));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.medium_bus_image));
                markerOptions.position(latLng);
                markerOptions.title("Current");
                // Only the first valid fix centers the camera at zoom 15 and creates the marker;
                // later fixes reuse it.
                if (!isFirst) {
                    isFirst = true;
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    marker = mMap.addMarker(markerOptions);
                }
                // This is skipped on the first fix because oldLon is still empty. After that the
                // marker animates from the previous fix to the latest one.
                if (oldLat != null && currentLon != null && !oldLon.isEmpty() && !currentLon.isEmpty()) {
                    animateMarker(
                            marker,
                            new LatLng(Double.valueOf(oldLat), Double.valueOf(oldLon)),
                            new LatLng(Double.valueOf(currentLat), Double.valueOf(currentLon)),
                            false);
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Enables zoom gestures and buttons, then requests the route, which needs mMap set to draw.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        getDeviceRoute();
    }

    /**
     * Parses jsonRouteArray into markerPoints. The element at index 0 gets the start marker and
     * the camera, and the last index gets the end marker. A point that fails number parsing is
     * skipped, but its index still counts, so a bad first point leaves no start marker.
     */
    private void setMapNew() {
        JSONArray jsonArray;
        PolylineOptions lineOptions = new PolylineOptions();
        try {
            jsonArray = new JSONArray(jsonRouteArray.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                lineOptions = new PolylineOptions();
                JSONObject address_obj = jsonArray.getJSONObject(i);
                String lat = address_obj.getString("lat");
                String lon = address_obj.getString("lon");
                if (lat != null && lon != null && !lat.isEmpty() && !lon.isEmpty()) {
                    try {
                        LatLng position = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
                        markerPoints.add(position);
                        if (i == 0) {
                            MarkerOptions marker = new MarkerOptions();
                            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.start_marker));
                            marker.position(position);
                            marker.title("Start");
                            mMap.addMarker(marker);
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                        }
                        if (i == jsonArray.length() - 1) {
                            MarkerOptions marker = new MarkerOptions();
                            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.end_marker));
                            marker.position(position);
                            marker.title("End");
                            mMap.addMarker(marker);
                        }
                    } catch (NumberFormatException ne) {
                        ne.printStackTrace();
                    }
                }
            }
            // lineOptions was replaced on each iteration; the final instance receives all
            // collected route points as one polyline.
            lineOptions.addAll(markerPoints);
            lineOptions.width(11);
            lineOptions.color(Color.parseColor("#1E68B1"));
            lineOptions.geodesic(true);
            mMap.addPolyline(lineOptions);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    int i = 0;

    private void sendTravel(final ArrayList<LatLng> points) {
        animateMarker(marker, points.get(i), points.get(i + 1), false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                i++;
                if (i < points.size() - 1) {
                    sendTravel(points);
                }
            }
        }, 1000);
    }

    /**
     * Moves the marker from startLatLng to toPosition over 2000 ms, redrawing about every 16 ms on
     * the main thread. Each frame blends the two points linearly by elapsed time: at 500 ms t is
     * 0.25, so lat = 0.25 × target + 0.75 × start. Once t reaches 1 the frames stop, and the
     * marker is hidden if hideMarker is true and shown otherwise.
     */
    public void animateMarker(final Marker marker, final LatLng startLatLng, final LatLng toPosition,
                              final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final long duration = 2000;
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }
}
