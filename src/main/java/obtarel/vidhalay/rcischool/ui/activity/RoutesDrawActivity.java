/*
 * Draws a route passed in the starting intent as a JSON array of lat/lon points. onCreate reads
 * the route and title and starts loading the map, and the map view receives the activity's
 * lifecycle calls. Once the map is ready, setMap plots start and end markers and a blue line
 * through every usable point. Points with empty or unparsable coordinates are skipped.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityRoutesDrawBinding;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoutesDrawActivity extends BaseActivity implements OnMapReadyCallback {

    ActivityRoutesDrawBinding mBinding;
    /**
     * Holds the points that parsed successfully, in route order; the list is rebuilt on each
     * setMap call.
     */
    ArrayList<LatLng> markerPoints;
    String routeCo, name;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_routes_draw);

        Intent intent = getIntent();
        routeCo = intent.getStringExtra("routeCo");
        name = intent.getStringExtra("name");
        markerPoints = new ArrayList<LatLng>();

        mBinding.toolbarLay.toolbar.setTitle(name);
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        handleBackButtonEvent(mBinding.toolbarLay.toolbar);

        // MapView needs the activity's onCreate bundle before it loads. getMapAsync then calls
        // onMapReady when the map can be drawn on.
        mBinding.map.onCreate(savedInstanceState);
        mBinding.map.getMapAsync(this);
    }

    @Override
    public void onResume() {
        // Each lifecycle callback is forwarded to the MapView, as the Maps SDK requires for a
        // MapView used outside a map fragment.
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
        // Drawing waits for this callback because mMap is null until the map is ready.
        setMap(routeCo);
    }

    private void setMap(String route) {
        markerPoints.clear();
        try {
            JSONArray jsonArray = new JSONArray(route);
            for (int rowCount = 0; rowCount < jsonArray.length(); rowCount++) {
                JSONObject jsonObject = jsonArray.getJSONObject(rowCount);
                // optString gives an empty string for a missing key, which the check below treats
                // as a point to skip.
                String lat = jsonObject.optString("lat");
                String lon = jsonObject.optString("lon");
                if (lat != null && lon != null && !lat.isEmpty() && !lon.isEmpty()) {
                    try {
                        LatLng position = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
                        markerPoints.add(position);

                        // The start marker depends on the array index, not on the first valid
                        // point. If entry 0 is skipped, no start marker or camera move happens;
                        // the same holds for the end marker and the last entry.
                        if (rowCount == 0) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.start_marker));
                            markerOptions.position(position);
                            markerOptions.title("Start");
                            mMap.addMarker(markerOptions);
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 19));
                        }
                        if (rowCount == jsonArray.length() - 1) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.end_marker));
                            markerOptions.position(position);
                            markerOptions.title("End");
                            mMap.addMarker(markerOptions);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Example: entries (a, b), (empty), (c, d) give a two-point line with Start on the
            // first point and End on the last. A single entry gets both markers on one point and a
            // one-point line.
            if (!markerPoints.isEmpty()) {
                PolylineOptions options = new PolylineOptions();
                options.addAll(markerPoints);
                options.width(11);
                options.color(Color.BLUE);
                options.geodesic(true);
                mMap.addPolyline(options);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
