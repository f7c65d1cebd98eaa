/*
 * Robolectric tests for the attendance screens against the test server. The admin's staff tab
 * loads and reloads by date, and the admin's ALL tab marks a class on a picked date; that change
 * is checked both in the server's stored data and after reopening the screen. A teacher can mark
 * only the class assigned to them, for today. Class and section are picked through list dialogs by
 * title, marks are read from each row's present-button colour, and empty answers are checked
 * through the alert dialog's message.
 */
package obtarel.vidhalay.rcischool;

import static obtarel.vidhalay.rcischool.AdminWorkTest.pickDate;
import static obtarel.vidhalay.rcischool.AdminWorkTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonElement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import obtarel.vidhalay.rcischool.ui.activity.AdminAttendanceActivity;
import obtarel.vidhalay.rcischool.ui.activity.MainActivity;
import obtarel.vidhalay.rcischool.ui.activity.ReportActivity;
import obtarel.vidhalay.rcischool.ui.activity.StudentAttendance;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Staff attendance and marking a class's attendance (admin's ALL tab, teacher's own class). */
@Config(qualifiers = "h1000dp") // every row of the lists in view
public class AttendanceTest extends AppTestBase {

    /**
     * Tile 6 opens the admin attendance screen. Today's staff rows read serial number, name, and P
     * or A, with "Total :2", and 20-06-2024 lists three staff instead.
     */
    @Test
    public void staffTabLoadsTheDaysStaffAttendanceOnOpening() {
        AdminAttendanceActivity screen = openTile(logInToMain("admin", "admin123", 0), 6, AdminAttendanceActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyTeachers);
        // The staff and ALL pages both contain a chooseDate view, so the date picker and the total
        // are found under this list's parent rather than through the activity.
        View page = (View) list.getParent();
        waitUntil("today's staff attendance", () -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("1", "Sunil Sharma", "P", "2", "Priya Nair", "A"), texts(list));
        assertEquals("Total :2", ((TextView) page.findViewById(R.id.totalNumber)).getText().toString());
        pickDate(page.findViewById(R.id.chooseDate), 2024, 6, 20);
        waitUntil("20-06-2024", () -> list.getChildCount() == 3);
        assertTrue(texts(list).containsAll(Arrays.asList("Sunil Sharma", "Priya Nair", "Ramesh Yadav")));
    }

    /**
     * Class 5 section A starts as PAP. On 20-06-2024 the first row is set absent and the second
     * present, giving APP. After submit, the server's record for students 1, 3 and 4 on day 20 of
     * 06-2024 holds A, P and P, and reopening the screen on that date shows APP again.
     */
    @Test
    public void adminMarksAClassOnThePickedDateAndAReloadShowsIt() {
        MainActivity main = logInToMain("admin", "admin123", 0);
        AdminAttendanceActivity screen = openTile(main, 6, AdminAttendanceActivity.class);
        RecyclerView list = allTabOn(screen, "A");
        View page = (View) list.getParent();
        assertTrue(texts(list).containsAll(Arrays.asList("Asha Verma", "Kabir Singh", "Isha Das")));
        assertEquals("PAP", marks(list));
        onDate(list, 2024, 6, 20);
        list.getChildAt(0).findViewById(R.id.absent).performClick();
        list.getChildAt(1).findViewById(R.id.present).performClick();
        assertEquals("APP", marks(list));
        page.findViewById(R.id.submitButton).performClick();
        // Submitting finishes the activity, so isFinishing marks the moment the server has
        // answered.
        waitUntil("submitted", screen::isFinishing);
        assertEquals("Successfully Submitted", ShadowToast.getTextOfLatestToast());
        assertEquals("A", mark("1", "06-2024", 20));
        assertEquals("P", mark("3", "06-2024", 20));
        assertEquals("P", mark("4", "06-2024", 20));

        // The reopened screen fetches from the server, so matching marks show that the submission
        // was stored, not merely kept in the old views.
        RecyclerView reloaded = allTabOn(openTile(main, 6, AdminAttendanceActivity.class), "A");
        onDate(reloaded, 2024, 6, 20);
        assertEquals("APP", marks(reloaded));
    }

    /**
     * Tile 3 opens StudentAttendance for the teacher. Choosing Class 3 is refused with a toast and
     * leaves the class dialog to be answered again. Class 5 A is marked for today, so the stored
     * month key and day come from the current date.
     */
    @Test
    public void teacherMarksOnlyTheOwnClassForToday() {
        StudentAttendance screen = openTile(logInToMain("teacher1", "teacher123", 0), 3, StudentAttendance.class);
        choose("Select Class", "Class 3");
        assertEquals("You are not associate with this class", ShadowToast.getTextOfLatestToast());
        choose("Select Class", "Class 5");
        choose("Select Section", "A");
        RecyclerView list = screen.findViewById(R.id.recyStudents);
        waitUntil("class 5 A", () -> list.getChildCount() == 3);
        assertEquals("PAP", marks(list));
        list.getChildAt(1).findViewById(R.id.present).performClick();
        list.getChildAt(2).findViewById(R.id.absent).performClick();
        screen.findViewById(R.id.submitButton).performClick();
        waitUntil("submitted", screen::isFinishing);
        LocalDate today = LocalDate.now();
        String month = today.format(DateTimeFormatter.ofPattern("MM-yyyy"));
        assertEquals("P", mark("1", month, today.getDayOfMonth()));
        assertEquals("P", mark("3", month, today.getDayOfMonth()));
        assertEquals("A", mark("4", month, today.getDayOfMonth()));
    }

    /**
     * A date with no records shows an alert with the server's message: 01-01-2020 gives no SMS and
     * no staff attendance, and the staff total is also hidden. Section B of Class 5 has no
     * students and gives its own message.
     */
    @Test
    public void choicesWithoutRecordsShowTheServersMessage() {
        MainActivity main = logInToMain("admin", "admin123", 0);
        ReportActivity report = openTile(main, 4, ReportActivity.class);
        waitUntil("today's report", () -> "Total number of in sms :4".equals(text(report, R.id.totalNumberIn)));
        pickDate(report.findViewById(R.id.chooseDate), 2020, 1, 1);
        waitUntil("no sms", () -> View.VISIBLE == report.findViewById(R.id.no_data_lay).getVisibility());
        assertEquals("No SMS sent on this date", message());

        AdminAttendanceActivity screen = openTile(main, 6, AdminAttendanceActivity.class);
        RecyclerView staff = screen.findViewById(R.id.recyTeachers);
        View page = (View) staff.getParent();
        waitUntil("today's staff attendance", () -> staff.getChildCount() == 2);
        pickDate(page.findViewById(R.id.chooseDate), 2020, 1, 1);
        waitUntil("no staff attendance", () -> View.VISIBLE == page.findViewById(R.id.no_data_lay).getVisibility());
        assertEquals("No staff attendance on this date", message());
        assertEquals(View.GONE, page.findViewById(R.id.totalNumber).getVisibility());

        // Section B loads no rows, so allTabOn returns without waiting, and the empty-state layout
        // is awaited here instead.
        allTabOn(screen, "B");
        View all = (View) screen.findViewById(R.id.submitButton).getParent();
        waitUntil("empty section", () -> View.VISIBLE == all.findViewById(R.id.no_data_lay).getVisibility());
        assertEquals("No students in this class", message());
    }

    /**
     * Cancelling the class dialog leaves no class chosen; picking a date must still update the
     * date label.
     */
    @Test
    public void allTabWaitsForAClassBeforeFetchingAPickedDate() {
        AdminAttendanceActivity screen = openTile(logInToMain("admin", "admin123", 0), 6, AdminAttendanceActivity.class);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        dialog("Select Class").cancel();
        View all = (View) screen.findViewById(R.id.submitButton).getParent();
        pickDate(all.findViewById(R.id.chooseDate), 2024, 6, 20);
        assertEquals("20-06-2024", ((TextView) all.findViewById(R.id.chooseDate)).getText().toString());
    }

    /** Shows the ALL tab and picks Class 5 and the section; returns the day's list once shown (if any). */
    private static RecyclerView allTabOn(AdminAttendanceActivity screen, String section) {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        choose("Select Class", "Class 5");
        choose("Select Section", section);
        RecyclerView list = ((View) screen.findViewById(R.id.submitButton).getParent()).findViewById(R.id.recyStudents);
        // Only section A is expected to have rows; for any other section this returns at once, and
        // the caller waits on the empty state.
        if ("A".equals(section)) {
            waitUntil("class list", () -> list.getChildCount() == 3);
        }
        return list;
    }

    /** Picks the date on the ALL tab and waits for that day's list. */
    private static void onDate(RecyclerView list, int year, int month, int day) {
        // A new adapter instance shows that the list was rebuilt from the picked date's answer,
        // rather than still showing the earlier day's three rows.
        RecyclerView.Adapter<?> before = list.getAdapter();
        pickDate(((View) list.getParent()).findViewById(R.id.chooseDate), year, month, day);
        waitUntil("the day's list", () -> list.getAdapter() != before && list.getChildCount() == 3);
    }

    /** Taps the item in the list dialog of that title once the dialog is shown. */
    private static void choose(String title, String item) {
        // Clicks through the ListView with the matching row's view, so that row must be laid out;
        // an item that is not offered fails the test.
        ListView items = dialog(title).findViewById(R.id.recySelectday);
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                items.performItemClick(items.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered in " + title);
    }

    /** P or A per row, as the highlighted (white-text) button shows it. */
    private static String marks(RecyclerView list) {
        // The highlighted button's text is white, so a white present button reads P and anything
        // else reads A. For example, three rows with only the middle one absent give "PAP".
        int white = list.getResources().getColor(R.color.colorWhite);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.present)).getCurrentTextColor() == white ? "P" : "A");
        }
        return out.toString();
    }

    /**
     * Reads the server's stored mark: the student's att object keyed by month as MM-yyyy, then the
     * field "a" plus the day. For example, ("1", "06-2024", 20) reads att["06-2024"].a20.
     */
    private String mark(String studentId, String monthyear, int day) {
        for (JsonElement s : server.data().getAsJsonArray("students")) {
            if (s.getAsJsonObject().get("studentID").getAsString().equals(studentId)) {
                return s.getAsJsonObject().getAsJsonObject("att").getAsJsonObject(monthyear).get("a" + day).getAsString();
            }
        }
        throw new AssertionError("no student " + studentId);
    }

    /**
     * Returns the message of the latest alert dialog, which is where these screens show the
     * server's message when there are no records.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
