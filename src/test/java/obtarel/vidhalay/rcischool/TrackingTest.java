/*
 * Exercises the tracking screens against the shared test server. The Track tab is the page at
 * index 1: for admin and transport users it lists buses with online status, and for parents and
 * teachers it lists trips of the child's bus. The tests also cover the live map, which polls and
 * redraws the bus, trip history by date, all routes, a single trip, and the pick-up point. The
 * helpers chain together: trackTab logs in and shows the tab, rows waits for a list to be filled,
 * and map gets the GoogleMap so marker, points and near can read it. Tests change server data
 * while holding the server's monitor and then wait for the screens to reflect the change.
 */
package obtarel.vidhalay.rcischool;

import static obtarel.vidhalay.rcischool.AdminWorkTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import obtarel.vidhalay.rcischool.ui.activity.AllRoutesActivity;
import obtarel.vidhalay.rcischool.ui.activity.LiveMapActivity;
import obtarel.vidhalay.rcischool.ui.activity.MainActivity;
import obtarel.vidhalay.rcischool.ui.activity.OldTrackActivity;
import obtarel.vidhalay.rcischool.ui.activity.RoutesDrawActivity;
import obtarel.vidhalay.rcischool.ui.activity.SetParentLocationActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Track tabs, a bus live, trip history, one trip and all routes on the map, the pick-up point. */
public class TrackingTest extends AppTestBase {
    /**
     * These two device ids belong to rows 0 and 1 of the bus list; row 2 is a third bus with no
     * defined route.
     */
    private static final String BUS1 = "359710041234567", BUS2 = "359710047654321";

    /**
     * Page 1 is the second tab, Track; child picks the parent's child by index and is 0 for other
     * users.
     */
    private static MainActivity trackTab(String user, String password, int child) {
        MainActivity main = logInToMain(user, password, child);
        showPage(main, 1);
        return main;
    }

    /**
     * Both counts must match: the adapter can already hold the items before RecyclerView has laid
     * out their rows, and the tests read the laid-out child views.
     */
    private static RecyclerView rows(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
        return list;
    }

    /** An admin's or transporter's Track tab, History chosen, a tap on the bus at row. */
    private static OldTrackActivity history(String user, String password, int row) {
        // The History button is pressed before the tap, so the tap opens trip history rather than
        // the live map.
        MainActivity main = trackTab(user, password, 0);
        RecyclerView buses = rows(main, R.id.listDevices, 3);
        main.findViewById(R.id.history).performClick();
        tap(buses, row);
        return follow(main, OldTrackActivity.class);
    }

    /**
     * getMapAsync delivers the map through the main looper, so idle() runs the callback. The
     * one-element array lets the lambda hand the map back, and the result stays null if the
     * callback never ran.
     */
    private static GoogleMap map(Activity screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) screen.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /**
     * Returns the first marker with exactly this title, or null; near treats null as not near, so
     * the two combine in waits.
     */
    private static Marker marker(GoogleMap map, String title) {
        for (Marker m : map.getMarkers()) if (title.equals(m.getTitle())) return m;
        return null;
    }

    private static List<String> points(Polyline line) {
        List<String> out = new ArrayList<>();
        for (LatLng p : line.getPoints()) out.add(p.latitude + "," + p.longitude);
        return out;
    }

    /**
     * Latitude and longitude must each be within 1e-4 degrees, which absorbs rounding from strings
     * and animation.
     */
    private static boolean near(Marker m, double lat, double lon) {
        return m != null && Math.abs(m.getPosition().latitude - lat) < 1e-4 && Math.abs(m.getPosition().longitude - lon) < 1e-4;
    }

    /** Like waitUntil, with the main looper's clock running in frames (polls, the marker's animation). */
    private static void waitWithClock(String what, BooleanSupplier condition) {
        // Each poll also moves the paused main-looper clock 16 ms, so delayed posts such as poll
        // timers and marker animation steps come due; plain waitUntil leaves the clock still.
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /**
     * Gson returns the object held inside the server data, so edits to it change what the server
     * reports next.
     */
    private JsonObject bus(int i) {
        return server.data().getAsJsonArray("buses").get(i).getAsJsonObject();
    }

    @Test
    public void trackTabListsBusesOnlineOrNotRefreshesAndOpensLiveOrHistory() {
        MainActivity main = trackTab("admin", "admin123", 0);
        RecyclerView buses = rows(main, R.id.listDevices, 3);
        // Each row reads name, device id, and a status dot whose colour shows whether the bus is
        // online.
        assertEquals(Arrays.asList("Bus 1", BUS1, "●"), texts(buses.getChildAt(0)));
        assertEquals(Arrays.asList("Bus 2", BUS2, "●"), texts(buses.getChildAt(1)));
        int green = Color.parseColor("#17A05E"), red = Color.parseColor("#E04343");
        assertEquals(green, status(buses, 0));
        assertEquals(red, status(buses, 1));

        // Bus 2 is marked online, and the refresh below must turn its dot green.
        synchronized (server) {
            bus(1).addProperty("online", true); // bus 2 reports now
        }
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeToRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The wait needs refreshing to end and the row to be rebound, not just the data to change.
        waitUntil("refreshed list", () -> !swipe.isRefreshing() && buses.getChildCount() == 3 && status(buses, 1) == green);

        // By default a tap opens the live map, and the device id travels as the "device_id" extra.
        tap(buses, 1);
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveMapActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(BUS2, live.getStringExtra("device_id"));
        main.findViewById(R.id.history).performClick();
        tap(buses, 0);
        Intent old = shadowOf(main).getNextStartedActivity();
        assertEquals(OldTrackActivity.class.getName(), old.getComponent().getClassName());
        assertEquals(BUS1, old.getStringExtra("device_id"));
        // Pressing liveTrack after History must switch the tap back to the live map.
        main.findViewById(R.id.liveTrack).performClick();
        tap(buses, 0);
        assertEquals(LiveMapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static int status(RecyclerView buses, int row) {
        // The status is read from the text colour of the dot, not from its text, which is the same
        // for both states.
        return ((TextView) buses.getChildAt(row).findViewById(R.id.tvStatus)).getCurrentTextColor();
    }

    /** A new last fix of bus 1, as its tracker reports it. */
    private void busDrivesTo(String lat, String lon) {
        // The new fix is appended to bus 0's "fixes" array; the tests treat the last entry as the
        // bus's current position.
        JsonObject fix = new JsonObject();
        fix.addProperty("date", "20-06-2024");
        fix.addProperty("lat", lat);
        fix.addProperty("lon", lon);
        synchronized (server) {
            bus(0).getAsJsonArray("fixes").add(fix);
        }
    }

    @Test
    public void liveMapShowsBusMovedByPollDrivenPathAndDefinedRouteAndStopsPollingWhenLeft() throws Exception {
        MainActivity main = trackTab("transport", "trans123", 0);
        tap(rows(main, R.id.listDevices, 3), 0);
        ActivityController<LiveMapActivity> screen =
                Robolectric.buildActivity(LiveMapActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        LiveMapActivity live = screen.get();
        assertEquals("Bus 1", ((TextView) live.findViewById(R.id.routeName)).getText().toString());
        GoogleMap map = map(live);
        waitUntil("bus and route shown", () -> marker(map, "Current") != null && marker(map, "End") != null);
        assertTrue(near(marker(map, "Current"), 26.8550, 80.9560));
        assertTrue(near(marker(map, "Start"), 26.8467, 80.9462));
        assertTrue(near(marker(map, "End"), 26.8600, 80.9620));
        // The first polyline is the defined route. Doubles print without trailing zeros, so
        // 26.8500 reads "26.85".
        assertEquals(Arrays.asList("26.8467,80.9462", "26.85,80.95", "26.855,80.956", "26.86,80.962"),
                points(map.getPolylines().get(0)));

        busDrivesTo("26.8600", "80.9620");
        // Ten seconds of looper time are run at once, then the wait steps frame by frame until the
        // poll's answer and the marker's move have landed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitWithClock("bus moved and its path drawn", () -> near(marker(map, "Current"), 26.8600, 80.9620)
                && points(map.getPolylines().get(map.getPolylines().size() - 1)).size() >= 2);
        List<String> driven = points(map.getPolylines().get(map.getPolylines().size() - 1));
        // The driven path begins at the old Current position and ends at the new fix.
        assertEquals(Arrays.asList("26.855,80.956", "26.86,80.962"), driven.subList(0, 2));

        // After destroy, the bus moves again and the test gives time for a poll; the marker
        // staying at the old point shows that polling stopped.
        screen.pause().stop().destroy();
        busDrivesTo("26.8700", "80.9700");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (int i = 0; i < 50; i++) { // a second of frames: time for a poll's answer and the marker's move
            // Real sleeps let work finish on other threads, such as the server's answer, which
            // moving looper time alone would not give.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue("polled after leaving", near(marker(map, "Current"), 26.8600, 80.9620));
    }

    @Test
    public void busWithNoDefinedRouteShowsRouteNotDefined() {
        MainActivity main = trackTab("admin", "admin123", 0);
        // Row 2 has no defined route, so the map shows the bus from its last fix with no Start
        // marker and a toast explains.
        tap(rows(main, R.id.listDevices, 3), 2);
        GoogleMap map = map(follow(main, LiveMapActivity.class));
        waitUntil("route answer", () -> "Route not defined".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("bus shown", () -> marker(map, "Current") != null);
        assertTrue(near(marker(map, "Current"), 26.84, 80.94));
        assertNull(marker(map, "Start"));
    }

    @Test
    public void tripHistoryOnDatesWithTotalRunning() {
        // Row 1 opens Bus 2, which has one trip and 1 Km before any date is picked.
        OldTrackActivity old = history("transport", "trans123", 1);
        assertEquals("Bus 2", ((TextView) old.findViewById(R.id.text)).getText().toString());
        RecyclerView trips = rows(old, R.id.trackOldList, 1);
        assertEquals(Arrays.asList("Trip Number : 1", "07:10 AM To 08:20 AM"), texts(trips.getChildAt(0)));
        TextView km = old.findViewById(R.id.total_km);
        assertEquals("Total Running : 1 Km", km.getText().toString());

        // 20 June 2024 has two trips, and the total must follow the new list to 2 Km.
        pickDate(old.findViewById(R.id.chooseDate), 2024, 6, 20);
        waitUntil("two trips", () -> trips.getAdapter().getItemCount() == 2 && trips.getChildCount() == 2);
        assertEquals(Arrays.asList("Trip Number : 1", "07:15 AM To 08:15 AM"), texts(trips.getChildAt(0)));
        assertEquals(Arrays.asList("Trip Number : 2", "01:40 PM To 02:40 PM"), texts(trips.getChildAt(1)));
        assertEquals("Total Running : 2 Km", km.getText().toString());

        // A date with no trips shows an alert, the no-data layout, an empty adapter and "NA"
        // instead of a distance.
        pickDate(old.findViewById(R.id.chooseDate), 2024, 6, 22);
        waitUntil("no trips", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && old.findViewById(R.id.no_data_lay).getVisibility() == View.VISIBLE);
        assertEquals("try again later", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, trips.getAdapter().getItemCount());
        assertEquals("Total Running : NA", km.getText().toString());
    }

    @Test
    public void allRoutesDrawsEveryDefinedRoute() {
        OldTrackActivity old = history("admin", "admin123", 0);
        old.findViewById(R.id.allRoute).performClick();
        GoogleMap map = map(follow(old, AllRoutesActivity.class));
        // Two buses have routes, so two polylines are drawn: four points for bus 1 and three for
        // bus 2.
        waitUntil("routes drawn", () -> map.getPolylines().size() == 2);
        assertEquals(4, map.getPolylines().get(0).getPoints().size());
        assertEquals(Arrays.asList("26.88,81.0", "26.875,80.995", "26.87,80.99"), points(map.getPolylines().get(1)));
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) titles.add(m.getTitle());
        // Each route adds two markers titled with its device id, in route order.
        assertEquals(Arrays.asList("device Id : " + BUS1, "device Id : " + BUS1, "device Id : " + BUS2, "device Id : " + BUS2), titles);
    }

    @Test
    public void parentAndTeacherFindTheirBusTripsAndLiveLocation() {
        // Each row holds: user, password, child index, expected route name, number of trips, and
        // the time span of the last trip.
        Object[][] users = {{"parent1", "parent123", 0, "Bus 1", 2, "01:30 PM To 02:40 PM"},
                {"parent1", "parent123", 1, "Bus 2", 1, "07:10 AM To 08:20 AM"},
                {"teacher1", "teacher123", 0, "Bus 1", 2, "01:30 PM To 02:40 PM"}};
        for (Object[] u : users) {
            MainActivity main = trackTab((String) u[0], (String) u[1], (Integer) u[2]);
            int count = (Integer) u[4];
            RecyclerView trips = rows(main, R.id.recyHistory, count);
            // Trips are numbered from 1, so the last row's number equals the count.
            assertEquals(Arrays.asList("Trip Number : " + count, u[5]), texts(trips.getChildAt(count - 1)));
            // checkBusLocation opens the live map of the child's own bus, whose name must match
            // the row.
            main.findViewById(R.id.checkBusLocation).performClick();
            LiveMapActivity live = follow(main, LiveMapActivity.class);
            assertEquals(u[3], ((TextView) live.findViewById(R.id.routeName)).getText().toString());
        }
    }

    @Test
    public void trackTabTripsFollowTheDatePicked() {
        MainActivity main = trackTab("parent1", "parent123", 0);
        RecyclerView trips = rows(main, R.id.recyHistory, 2);
        pickDate(main.findViewById(R.id.chooseDate), 2024, 6, 22);
        // idle() lets the cleared adapter's rows be removed before the child count is checked.
        waitUntil("no trips", () -> main.findViewById(R.id.no_data_lay).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, trips.getChildCount());
        // Picking a date with trips must show the list again and hide the no-data layout.
        pickDate(main.findViewById(R.id.chooseDate), 2024, 6, 21);
        waitUntil("one trip", () -> trips.getChildCount() == 1);
        assertEquals(Arrays.asList("Trip Number : 1", "07:02 AM To 08:00 AM"), texts(trips.getChildAt(0)));
        assertEquals(View.GONE, main.findViewById(R.id.no_data_lay).getVisibility());
    }

    @Test
    public void childOnNoBusIsToldSo() {
        MainActivity main = trackTab("parent2", "parent234", 0);
        String sorry = "Sorry, child is not connected to any bus";
        // ProgressDialog is a subclass of AlertDialog, so the loading dialog is excluded;
        // otherwise the wait could stop before the lookup answered.
        waitUntil("lookup answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(sorry, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // After the first alert is dismissed, checkBusLocation must give the same message and open
        // no map.
        main.findViewById(R.id.checkBusLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sorry, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tripTappedInTrackTabIsDrawn() {
        MainActivity main = trackTab("parent1", "parent123", 0);
        tap(rows(main, R.id.recyHistory, 2), 0);
        RoutesDrawActivity draw = follow(main, RoutesDrawActivity.class);
        GoogleMap map = map(draw);
        // The trip's own points are drawn, with Start and End at its ends, and the camera is
        // centred on the start at zoom 19.
        assertEquals(Arrays.asList("26.8467,80.9462", "26.85,80.95", "26.86,80.962"), points(map.getPolylines().get(0)));
        assertTrue(near(marker(map, "Start"), 26.8467, 80.9462));
        assertTrue(near(marker(map, "End"), 26.8600, 80.9620));
        assertEquals(19f, map.getCameraPosition().zoom, 0f);
        assertEquals(26.8467, map.getCameraPosition().target.latitude, 1e-9);
    }

    private static SetParentLocationActivity pickUpScreen(String user, String password, int child) {
        MainActivity main = trackTab(user, password, child);
        // btnProximity opens the pick-up point screen for the child chosen at log-in.
        main.findViewById(R.id.btnProximity).performClick();
        return follow(main, SetParentLocationActivity.class);
    }

    /** Taps the map at lat, lon, saves, and reopens the screen until it shows the stored point. */
    private static void savePoint(SetParentLocationActivity pick, double lat, double lon) {
        GoogleMap map = map(pick);
        // A simulated map tap must place the "Pick-up point" marker where tapped.
        map.click(new LatLng(lat, lon));
        assertTrue(near(marker(map, "Pick-up point"), lat, lon));
        // Old toasts are cleared, so the wait cannot match a "Location saved" left by an earlier
        // save.
        ShadowToast.reset();
        pick.findViewById(R.id.save).performClick();
        waitUntil("saved", () -> "Location saved".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh screen built without an intent must load the stored point, which shows the save
        // reached the server.
        GoogleMap again = map(Robolectric.buildActivity(SetParentLocationActivity.class).setup().get());
        waitUntil("stored point shown", () -> near(marker(again, "Pick-up point"), lat, lon));
    }

    private String storedLatLon(String registerNO) {
        // Points are keyed by register number; a missing entry makes getAsJsonObject return null
        // and the next line throw.
        JsonObject stored = server.data().getAsJsonObject("locations").getAsJsonObject(registerNO);
        return stored.get("lat").getAsString() + "," + stored.get("lon").getAsString();
    }

    @Test
    public void pickUpPointIsKeptPerChildAndForATeacher() {
        SetParentLocationActivity pick = pickUpScreen("parent1", "parent123", 0);
        // Saving before any tap gives a hint toast instead of a request.
        pick.findViewById(R.id.save).performClick();
        assertEquals("Tap the map to pick the pick-up point", ShadowToast.getTextOfLatestToast());
        savePoint(pick, 26.8512, 80.9487);
        // The second child gets its own point, and the server keeps both under RCI1001 and
        // RCI1002.
        savePoint(pickUpScreen("parent1", "parent123", 1), 26.8601, 80.9702);
        assertEquals("26.8512,80.9487", storedLatLon("RCI1001"));
        assertEquals("26.8601,80.9702", storedLatLon("RCI1002"));

        // A teacher's point is kept under the teacher's own register number, RCIT01.
        savePoint(pickUpScreen("teacher1", "teacher123", 0), 26.8425, 80.9331);
        assertEquals("26.8425,80.9331", storedLatLon("RCIT01"));
    }
}
