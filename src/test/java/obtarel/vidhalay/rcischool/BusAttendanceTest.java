/*
 * Drives the bus-attendance screens for two roles: a transporter opening the bus tile from the
 * main screen, and an admin opening the Bus tab of the attendance screen. Both paths go through
 * pickBus, which taps a row in the shown dialog that lists three buses. They then go through
 * riders, which waits until the rider list and its "Total :" label agree on a count. The admin
 * test goes on to pick dates and checks that the rows change, and that a date without records
 * shows the server's error and the no-data view.
 */
package obtarel.vidhalay.rcischool;

import static obtarel.vidhalay.rcischool.AdminWorkTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.util.Arrays;
import obtarel.vidhalay.rcischool.ui.activity.AdminAttendanceActivity;
import obtarel.vidhalay.rcischool.ui.activity.BusAttendanceActivity;
import obtarel.vidhalay.rcischool.ui.fragment.BusAttendanceFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Who got on and off a bus on a date, for the transporter (More tile) and the admin (Attendance, Bus tab). */
public class BusAttendanceTest extends AppTestBase {

    /** Picks the bus at row in the list dialog that opens with the buses. */
    private static void pickBus(int row) {
        // A one-element array lets the lambda below store the list it finds, because a lambda can
        // only read effectively final locals.
        RecyclerView[] buses = new RecyclerView[1];
        waitUntil("bus list dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                RecyclerView list = d.isShowing() ? d.findViewById(R.id.listRecy) : null;
                // A list counts only once it already shows three rows, so a dialog still loading
                // its buses is skipped. When several dialogs match, the last one in the shown list
                // wins.
                if (list != null && list.getChildCount() == 3) buses[0] = list;
            }
            return buses[0] != null;
        });
        // The buses are checked in order before tapping, so row 0 is Bus 1 and row 1 is Bus 2.
        assertEquals(Arrays.asList("Bus 1", "Bus 2", "Bus 3"), Arrays.asList(name(buses[0], 0), name(buses[0], 1), name(buses[0], 2)));
        tap(buses[0], row);
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvName)).getText().toString();
    }

    private static RecyclerView riders(View screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recyAttendance);
        TextView total = screen.findViewById(R.id.totalNumber);
        // The row count and the total label must both match. For example, a count of 2 needs two
        // child views and the text "Total :2", with no space after the colon.
        waitUntil(count + " riders", () -> list.getAdapter() != null && list.getChildCount() == count
                && total.getText().toString().equals("Total :" + count));
        return list;
    }

    @Test
    public void transporterSeesWhoGotOnAndOffTheBusPicked() {
        BusAttendanceActivity screen = openTile(logInToMain("transport", "trans123", 0), 2, BusAttendanceActivity.class);
        pickBus(0);
        View root = screen.getWindow().getDecorView();
        RecyclerView list = riders(root, 2);
        assertEquals("Bus name : Bus 1", ((TextView) screen.findViewById(R.id.tvName)).getText().toString());
        assertEquals(Arrays.asList("1", "Asha Verma", "07:35 AM", "--"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("2", "Isha Das", "07:38 AM", "--"), texts(list.getChildAt(1)));
    }

    @Test
    public void adminBusTabPicksBusThenDateAndShowsServerErrorForDateWithoutRecords() {
        AdminAttendanceActivity screen = openTile(logInToMain("admin", "admin123", 0), 6, AdminAttendanceActivity.class);
        showPage(screen, 1);
        pickBus(1);
        View tab = null;
        // The Bus tab's fragment is found by type. Its view is what riders and the date picker
        // search.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BusAttendanceFragment) tab = f.getView();
        }
        RecyclerView list = riders(tab, 2);
        assertEquals("Bus name : Bus 2", ((TextView) tab.findViewById(R.id.tvName)).getText().toString());
        assertEquals(Arrays.asList("1", "Rohan Verma", "07:40 AM", "--"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("2", "Meera Das", "07:42 AM", "--"), texts(list.getChildAt(1)));

        pickDate(tab.findViewById(R.id.chooseDate), 2024, 6, 20);
        // The wait is on the second row's drop time, not just on two rows, because the earlier
        // answer also had two rows and the list could be read before it changes.
        waitUntil("20-06-2024", () -> list.getChildCount() == 2 && texts(list.getChildAt(1)).contains("02:25 PM"));
        assertEquals(Arrays.asList("2", "Meera Das", "--", "02:25 PM"), texts(list.getChildAt(1)));

        pickDate(tab.findViewById(R.id.chooseDate), 2024, 6, 22);
        View noData = tab.findViewById(R.id.no_data_lay);
        waitUntil("no records", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals("No attendance on this date", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.totalNumber).getVisibility());
        // Running the main looper's pending work lets the list drop its old rows before the child
        // count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }
}
