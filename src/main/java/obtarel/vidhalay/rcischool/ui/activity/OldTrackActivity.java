/*
 * Shows a device's recorded trips for one chosen day, with the total distance covered. Any date
 * change, including today's date set in onCreate, goes through updateLabel to getRoutes, which
 * posts the device id and the dd-MM-yyyy date. parseDataALL handles the reply and fills two lists
 * kept in the same order: one holds a label per trip for the list adapter, the other holds each
 * trip's raw point array as JSON text. setKms then walks those point arrays and adds up the
 * distance between each pair of consecutive points. Tapping a row opens RoutesDrawActivity with
 * that row's point JSON, the route name and the device id.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityOldTrackBinding;
import obtarel.vidhalay.rcischool.ui.adapter.OldRoutesAdapter;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.RecyclerItemClickListener;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldTrackActivity extends BaseActivity {
    ActivityOldTrackBinding mBinding;
    /**
     * Row labels shown by OldRoutesAdapter, kept in step with arrayRouteData so entry i labels the
     * trip stored at index i there.
     */
    ArrayList<String> arrayListRoutes;
    /**
     * Each trip's point array as JSON text, so a tapped row can hand its trip to the drawing
     * screen and setKms can parse it again.
     */
    ArrayList<String> arrayRouteData;
    String device_id;
    String routeName;
    /**
     * Running total in kilometres, set back to zero by setKms before each sum.
     */
    Double dist=0.0;
    /**
     * Last usable point seen by setKms, which becomes the start of the next leg.
     */
    double oldLat=0.0,oldLong=0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_old_track);
        arrayListRoutes = new ArrayList<>();
        arrayRouteData = new ArrayList<>();
        mBinding.toolbarLay.toolbar.setTitle("Trip History");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mBinding.trackOldList.setLayoutManager(mLayoutManager);
        mBinding.trackOldList.setHasFixedSize(true);
        Intent intent=getIntent();
        // The device id goes into every route request and is passed on to the drawing screen.
        device_id=intent.getStringExtra("device_id");
        // The name is optional; without it the heading text keeps its layout value.
        if (intent.hasExtra("name")) {
            routeName=intent.getStringExtra("name");
            mBinding.text.setText(""+routeName);
        }

        mBinding.allRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(OldTrackActivity.this,AllRoutesActivity.class);
                startActivity(intent);
            }
        });


        mBinding.trackOldList.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent=new Intent(OldTrackActivity.this,RoutesDrawActivity.class);
                        // position indexes arrayRouteData directly, which holds because
                        // parseDataALL builds the adapter from arrayListRoutes filled in the same
                        // loop and order.
                        intent.putExtra("routeCo",arrayRouteData.get(position));
                        intent.putExtra("name",""+routeName);
                        intent.putExtra("device_id",""+device_id);
                        startActivity(intent);
                    }
                })
        );

        myCalendar = Calendar.getInstance();
        // Called before any picker is shown, so today's trips load as soon as the screen opens.
        updateLabel();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's monthOfYear is zero-based like Calendar.MONTH, so it is set
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Each picked date rewrites the label and starts a new request.
                updateLabel();

            }

        };
        mBinding.chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(OldTrackActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    /**
     * getRoutes reads the date back from the button text, so the label must be written before the
     * fetch.
     */
    private void updateLabel() {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mBinding.chooseDate.setText(sdf.format(myCalendar.getTime()));
        getRoutes();
    }


    private void getRoutes() {
        // Replaces the previous day's total while the new request is pending.
        mBinding.totalKm.setText("Total Running : NA");
        RequestBody body = new FormBody.Builder()
                .add("device",device_id)
                .add("date",""+mBinding.chooseDate.getText().toString())
                .build();
        OkHttpClass okhttp = new OkHttpClass();
        okhttp.CallPost(this, URL.device_wise_route, body);
        okhttp.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String s) {
                Log.e("ClassResponse", "" + s);
                parseDataALL(s);
            }
        };
    }

    private void parseDataALL(String s) {
        // Both lists are emptied together, so a failed or empty reply leaves no rows from an
        // earlier date.
        arrayListRoutes.clear();
        arrayRouteData.clear();
        try {
            JSONObject jsonObject=new JSONObject(s);
            // A missing status comes back from optString as an empty string and falls to the error
            // branch.
            if (jsonObject.optString("status").equalsIgnoreCase("200")){
                JSONArray dataArr=jsonObject.getJSONObject("device_route").getJSONArray("data");
                // Times are matched to trips by index; a trip with no time object at the same
                // index gets a generic label with the chosen date.
                JSONArray timeArr=jsonObject.getJSONObject("time").getJSONArray("time");
                for (int i=0;i<dataArr.length();i++){
                    JSONArray subArr=dataArr.optJSONArray(i);
                    JSONObject jsonTime=timeArr.optJSONObject(i);
                    if (jsonTime==null || jsonTime.toString().isEmpty()){
                        arrayListRoutes.add("Route "+" : "+mBinding.chooseDate.getText().toString());
                    }else {
                        // The label reads start time, "To", end time; a key missing from the time
                        // object leaves that part empty.
                        arrayListRoutes.add(jsonTime.optString("strttime")+" To "+jsonTime.optString("endtime"));
                    }

                    arrayRouteData.add(subArr.toString());


                }

                // The distance is worked out from the arrayRouteData just filled, before the
                // adapter is attached.
                setKms();

                mBinding.trackOldList.setAdapter(new OldRoutesAdapter(this,arrayListRoutes));
                mBinding.noDataLay.setVisibility(View.GONE);
            }else {
                // An adapter over the now empty list replaces the previous day's rows.
                mBinding.trackOldList.setAdapter(new OldRoutesAdapter(this,arrayListRoutes));
                Utills.dialogError(this,"try again later");
                mBinding.noDataLay.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            mBinding.trackOldList.setAdapter(new OldRoutesAdapter(this,arrayListRoutes));
            Utills.dialogError(this,"try again later");
            mBinding.noDataLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds up leg lengths over every trip. A point with an empty lat or lon is skipped, and a
     * point whose text is not a number is dropped by the inner catch.
     */
    private void setKms() {
        dist =0.0;
        try {
            for (int i=0;i<arrayRouteData.size();i++) {
                JSONArray jsonArray = new JSONArray(arrayRouteData.get(i));
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonLatLong = jsonArray.getJSONObject(j);
                    String lat = jsonLatLong.optString("lat");
                    String lon = jsonLatLong.optString("lon");
                    if (lat != null && lon != null && !lat.isEmpty() && !lon.isEmpty()) {
                        try {

                            // the first point of each route has no previous point to measure from
                            if (j!=0){
                                // The cosine can round just past 1, for example for two identical
                                // points, and acos then gives NaN; NaN and 0 both fail this test,
                                // so they add nothing.
                                if (distance(oldLat,oldLong,Double.valueOf(lat), Double.valueOf(lon))>0){
                                    dist= dist+distance(oldLat,oldLong,Double.valueOf(lat), Double.valueOf(lon));
                                }
                                Log.e("total_km",""+dist);
                            }
                            // Stored even when j is 0, so each trip's first point becomes the
                            // start of that trip's first leg.
                            oldLat=Double.valueOf(lat);
                            oldLong=Double.valueOf(lon);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                    }
                }
            }

            // Math.round gives whole kilometres, so 111.19 prints as 111 Km; a JSON error skips
            // this line and leaves the "NA" text set by getRoutes.
            mBinding.totalKm.setText("Total Running : "+Math.round(dist)+" Km");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the great-circle distance in kilometres using the spherical law of cosines. The
     * central angle in degrees is multiplied by 60 nautical miles per degree, then by 1.1515
     * statute miles per nautical mile, then by 1.609344 km per mile. Example: (0,0) to (0,1) gives
     * theta -1 and an angle of 1°, so 60 × 1.1515 × 1.609344 ≈ 111.19 km.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        Log.e("DIS",lat1+"=="+lon1+"=="+lat2+"=="+lon2);
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515 * 1.609344;

        return dist;
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
