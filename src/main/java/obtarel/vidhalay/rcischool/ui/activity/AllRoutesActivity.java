/*
 * Draws the routes returned by the server on an embedded map, each as a randomly coloured polyline
 * with start and end markers. The MapView inside the layout is created in onCreate, and the
 * activity's lifecycle callbacks pass their calls on to it. getAllRoute posts its request only
 * after onMapReady has stored the map, so parseDataALL and setMap can rely on mMap being set.
 * parseDataALL walks the "data" array and hands each route's point list, device id and colour to
 * setMap. setMap reuses the shared markerPoints list as the point buffer for each polyline.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityAllRoutesBinding;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllRoutesActivity extends BaseActivity implements OnMapReadyCallback {


    ActivityAllRoutesBinding mBinding;
    /**
     * Point buffer shared by every setMap call; it is cleared at the start of each route so a
     * polyline holds only its own points.
     */
    ArrayList<LatLng> markerPoints;
    GoogleMap googleMap;
    private GoogleMap mMap;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(AllRoutesActivity.this, R.layout.activity_all_routes);

        // The MapView needs onCreate with the saved state before getMapAsync, plus the matching
        // lifecycle calls below, to render.
        mBinding.map.onCreate(savedInstanceState);

        mBinding.map.getMapAsync(this);

        markerPoints = new ArrayList<LatLng>();


        mBinding.toolbarLay.toolbar.setTitle("All Trip");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The save button and route name start hidden; the fullscreen button then shows or hides
        // the route name and toolbar together.
        mBinding.saveRoute.setVisibility(View.GONE);
        mBinding.routeName.setVisibility(View.GONE);


        mBinding.fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Form-encoded POST with action "getallroutes"; the listener passes the response string to
     * parseDataALL.
     */
    private void getAllRoute() {

        FormBody body = new FormBody.Builder().add("action", "getallroutes").build();

        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(AllRoutesActivity.this, URL.ACTION_BASE_URL, body);
        ohc.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseDataALL(response);
            }
        };
    }

    /**
     * Status "200" is compared as a string, ignoring case. Any other status, or a top level that
     * is not valid JSON, shows an error dialog. An entry missing "deviceid" or "route" is skipped
     * by the inner catch while the other routes are still drawn.
     */
    private void parseDataALL(String response) {
        JSONObject object;

        try {
            object = new JSONObject(response);
            if (object.optString("status").equalsIgnoreCase("200")) {
                Utills.appToast(AllRoutesActivity.this, "Route Saved successfully");
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Log.e("valueIIII", i + "value");
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Random rnd = new Random();
                    // Each channel comes from nextInt(255), so it lies in 0..254; a fresh colour
                    // per route tells overlapping routes apart.
                    int color = Color.rgb(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
                    try {
                        String deviceid = jsonObject.getString("deviceid");
                        setMap(jsonObject.getJSONArray("route").toString(), deviceid, color);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } else {
                Utills.dialogError(AllRoutesActivity.this, "try again later");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(AllRoutesActivity.this, "try again later");
        }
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
        getAllRoute();
    }

    /**
     * Each element of the route array is an object with string "lat" and "lon"; a row with an
     * empty value or an unparsable number adds no point and no marker.
     */
    private void setMap(String route, String deviceid, int color) {
        PolylineOptions options = null;
        markerPoints.clear();
        try {
            JSONArray jsonArray = new JSONArray(route);
            for (int rowCount = 0; rowCount < jsonArray.length(); rowCount++) {
                // A new options object replaces the previous one on every row, so only the last
                // one is filled and drawn after the loop; for an empty array it stays null.
                options = new PolylineOptions();
                JSONObject jsonObject = jsonArray.getJSONObject(rowCount);
                String lat = jsonObject.getString("lat");
                String lon = jsonObject.getString("lon");
                if (lat != null && lon != null && !lat.isEmpty() && !lon.isEmpty()) {
                    try {
                        LatLng position = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
                        markerPoints.add(position);

                        // Start and end markers follow the array index, not the valid points, so
                        // if row 0 or the last row is skipped, that marker is not placed. For a
                        // one-row route both markers land on the same point.
                        if (rowCount == 0) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.start_marker));
                            markerOptions.position(position);
                            markerOptions.title("device Id : " + deviceid);
                            mMap.addMarker(markerOptions);
                            // Zoom 19 is centred on the route's start; every route moves the
                            // camera, so the view ends on the start of the last route drawn.
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 19));

                        }
                        if (rowCount == jsonArray.length() - 1) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.end_marker));
                            markerOptions.position(position);
                            markerOptions.title("device Id : " + deviceid);
                            mMap.addMarker(markerOptions);
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // an empty route leaves no polyline to draw
            if (options != null) {
                // markerPoints now holds only the points parsed for this route, in array order,
                // which is the order the line joins them.
                options.addAll(markerPoints);
                options.width(11);
                options.color(color);
                options.geodesic(true);
                // Drawing polyline in the Google Map for the i-th route
                mMap.addPolyline(options);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
