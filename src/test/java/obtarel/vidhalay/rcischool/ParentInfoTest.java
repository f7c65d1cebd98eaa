/*
 * Covers the screens a parent reaches from the More tab, holidays, notices and events for a
 * transporter, and the class and section pickers an admin uses for exam schedule and homework.
 * Most tests open a tile with parent, wait with rows until the list shows enough rows, then
 * compare row texts. Some tests first edit server.data() to create the case under test, such as a
 * blank file or a period without a start time. Real spinner selection is switched on before each
 * test and cleared after it, so later tests start from the default.
 */
package obtarel.vidhalay.rcischool;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import obtarel.vidhalay.rcischool.ui.activity.AttendanceActivity;
import obtarel.vidhalay.rcischool.ui.activity.EventActivity;
import obtarel.vidhalay.rcischool.ui.activity.ExamScheduleActivity;
import obtarel.vidhalay.rcischool.ui.activity.FeeActivity;
import obtarel.vidhalay.rcischool.ui.activity.FeeDetailsActivity;
import obtarel.vidhalay.rcischool.ui.activity.HolidayActivity;
import obtarel.vidhalay.rcischool.ui.activity.HomeWorkActivity;
import obtarel.vidhalay.rcischool.ui.activity.MainActivity;
import obtarel.vidhalay.rcischool.ui.activity.NoticeActivity;
import obtarel.vidhalay.rcischool.ui.activity.ProfileActivity;
import obtarel.vidhalay.rcischool.ui.activity.ResultActivity;
import obtarel.vidhalay.rcischool.ui.activity.SyllabusActivity;
import obtarel.vidhalay.rcischool.ui.activity.TimeTableActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A parent's school information; holidays, notices and events for another user type; exam schedule and homework for an admin. */
public class ParentInfoTest extends AppTestBase {

    @Before
    public void spinnersSelectAsOnADevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // else setSelection() fires the listener twice
    }

    @After
    public void restoreSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * child is the index of the child chosen at log-in and position is the More-tab tile to open.
     * For example, parent(0, 3, FeeActivity.class) opens the fourth tile for the first child.
     */
    private static <T extends Activity> T parent(int child, int position, Class<T> screen) {
        return openTile(logInToMain("parent1", "parent123", child), position, screen);
    }

    /** The list once the server's answer shows at least count rows. */
    private static RecyclerView rows(Activity screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        // The check is for at least count rows, not exactly count. Tests that need the exact total
        // compare the adapter's item count themselves.
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getChildCount() >= count);
        return list;
    }

    private static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar_lay)).getTitle().toString();
    }

    private static List<String> row(RecyclerView list, int position) {
        return texts(list.getChildAt(position));
    }

    private static void assertShows(View view, String... expected) {
        List<String> shown = texts(view);
        // Only containment is checked, so order and extra texts don't matter. The shown list is
        // the failure message.
        assertTrue(shown.toString(), shown.containsAll(asList(expected)));
    }

    /** The texts without the line breaks Html.fromHtml adds. */
    private static List<String> trim(List<String> texts) {
        texts.replaceAll(String::trim);
        return texts;
    }

    /** The texts of the visible TextViews of the list's rows. */
    private static List<String> visible(View root) {
        List<String> out = new ArrayList<>();
        // A hidden group skips all of its descendants, so a collapsed row's texts drop out even
        // when the inner views are marked visible.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(visible(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Picks the item at position in the class or section dialog (dialog_select_day) titled title. */
    private static void pick(String title, int position) {
        Dialog dialog = dialog(title);
        ListView list = dialog.findViewById(R.id.recySelectday);
        // performItemClick needs a row view, so the adapter builds one for the position. The id
        // passed is the position itself.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // A pick must close its dialog before the next picker is looked up by title.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void parentSeesChildProfileWithPhoto() {
        ProfileActivity profile = parent(0, 0, ProfileActivity.class);
        View content = profile.findViewById(android.R.id.content);
        waitUntil("profile", () -> texts(content).contains("Asha Verma"));
        // Only presence is checked, not position, so layout order can change without failing the
        // test.
        assertShows(content, "Female", "Class 5", "02-03-2014", "vikas@example.com", "9876500001", "RCI1001");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.changePassword).getVisibility());
        ImageView photo = profile.findViewById(R.id.profileImage);
        // Waiting for any drawable checks that the photo request came back and was set on the
        // view.
        waitUntil("photo from the server", () -> photo.getDrawable() != null);
    }

    @Test
    public void timeTableShowsEachPeriodOnceInStartTimeOrderAndNoClassDay() {
        TimeTableActivity table = parent(0, 1, TimeTableActivity.class);
        View noData = table.findViewById(R.id.no_data_lay);
        // The day spinner starts on SUNDAY, which has no classes. The first answer is therefore
        // the no-data view and a toast, and the screen must stay open.
        waitUntil("SUNDAY's answer", () -> noData.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("No class on this day"));
        assertFalse(table.isFinishing());

        ((Spinner) table.findViewById(R.id.spnDay)).setSelection(1);
        RecyclerView list = rows(table, R.id.recyTimetable, 2);
        // Each row reads period number, subject, teacher, class, section, a number, then start and
        // end times. Period 1 at 09:30 AM comes before period 2 at 10:15 AM.
        assertEquals(asList("1", "Maths", "Sunil Sharma", "Class 5", "A", "12", "09:30 AM", "10:15 AM"), row(list, 0));
        assertEquals(asList("2", "English", "Priya Nair", "Class 5", "A", "12", "10:15 AM", "11:00 AM"), row(list, 1));
        assertEquals(View.GONE, noData.getVisibility());
        // Waiting until no progress dialog is showing lets any late answer arrive. The adapter
        // must still hold two items, so a second answer for the same day must not add the periods
        // again.
        waitUntil("every answer", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h1000dp") // every period in view
    public void timeTableLoadsInAnotherLocaleWithAPeriodWithoutStartTime() {
        // A deep copy of the first period is added with its own routineID, an empty start_time and
        // the subject Assembly. The test expects it listed first, ahead of Maths and English.
        JsonObject assembly = server.data().getAsJsonArray("routine").get(0).getAsJsonObject().deepCopy();
        assembly.addProperty("routineID", "9");
        assembly.addProperty("start_time", "");
        assembly.addProperty("subject", "Assembly");
        server.data().getAsJsonArray("routine").add(assembly);
        Locale locale = Locale.getDefault();
        // The default locale is switched to Japanese while the screen loads, to check that the
        // times still load and sort. The finally block restores it so later tests are unaffected.
        Locale.setDefault(Locale.JAPAN);
        try {
            TimeTableActivity table = parent(0, 1, TimeTableActivity.class);
            waitUntil("SUNDAY's answer", () -> table.findViewById(R.id.no_data_lay).getVisibility() == View.VISIBLE);
            ((Spinner) table.findViewById(R.id.spnDay)).setSelection(1);
            RecyclerView list = rows(table, R.id.recyTimetable, 3);
            assertEquals(asList("Assembly", "Maths", "English"), asList(row(list, 0).get(1), row(list, 1).get(1), row(list, 2).get(1)));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void parentSeesHolidaysWithHtmlAndAttachment() {
        HolidayActivity holidays = parent(0, 2, HolidayActivity.class);
        RecyclerView list = rows(holidays, R.id.recyHolidays, 2);
        // Rows are compared after trim. The attachment label is among the texts even when its view
        // is hidden, as the first row shows.
        assertEquals(asList("Independence Day", "15/08/2024 - 15/08/2024", "School closed.", "View Attachment"), trim(row(list, 0)));
        assertEquals(asList("Winter break", "25/12/2024 - 01/01/2025", "Reopens on 2 January.", "View Attachment"), trim(row(list, 1)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvAttach).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvDesc).getVisibility());
        View desc = list.getChildAt(1).findViewById(R.id.tvDesc);
        assertEquals(View.GONE, desc.getVisibility());
        // Tapping the title toggles the description: the first tap shows it and the second hides
        // it again.
        list.getChildAt(1).findViewById(R.id.tvTitle).performClick();
        assertEquals(View.VISIBLE, desc.getVisibility());
        list.getChildAt(1).findViewById(R.id.tvTitle).performClick();
        assertEquals(View.GONE, desc.getVisibility());
        list.getChildAt(1).findViewById(R.id.tvAttach).performClick();
        Intent view = shadowOf(holidays).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The attachment opens as an ACTION_VIEW intent whose data ends with the file's path.
        assertTrue(view.getDataString(), view.getDataString().endsWith("/files/winter.pdf"));
    }

    @Test
    public void feesListAndInvoiceDetailsWithPayments() {
        FeeActivity fees = parent(0, 3, FeeActivity.class);
        RecyclerView list = rows(fees, R.id.recyFee, 2);
        // The first invoice is partly paid: 2100 owed and 1100 due, so 1000 has been paid. The
        // second is fully paid, with 0 due.
        assertEquals(asList("Asha Verma", "Class 5", "Amount : ₹ 2100", "Due : ₹ 1100", "Partially Paid"), row(list, 0));
        assertEquals(asList("Asha Verma", "Class 5", "Amount : ₹ 1000", "Due : ₹ 0", "Paid"), row(list, 1));

        // Tapping the second row opens its details screen, which holds a cheque payment.
        tap(list, 1);
        FeeDetailsActivity cheque = follow(fees, FeeDetailsActivity.class);
        assertShows(cheque.findViewById(R.id.recyFeetext), "Class", "Class 5", "₹ 1000", "₹ 100", "₹ 0");
        // Fee names and amounts sit in two lists that line up by index: Exam 300 and Books 700,
        // which add up to the invoice's 1000.
        assertEquals(asList("Exam", "Books"), trim(texts(cheque.findViewById(R.id.recyFeename))));
        assertEquals(asList("300", "700"), trim(texts(cheque.findViewById(R.id.recyFeetype))));
        RecyclerView payments = rows(cheque, R.id.recyPayments, 1);
        assertEquals(asList("Detail : 1", "Date : 03-07-2024", "Amount : ₹900", "Cheque", "C.N. : 004512", "C.D. : 02-07-2024",
                "State Bank of India", "Hazratganj"), row(payments, 0));
        // A cheque payment shows both the bank and cheque detail blocks, while the cash payment
        // below hides both.
        assertEquals(View.VISIBLE, payments.getChildAt(0).findViewById(R.id.bankDetail).getVisibility());
        assertEquals(View.VISIBLE, payments.getChildAt(0).findViewById(R.id.checkDetail).getVisibility());

        // The showDetails button opens another details screen, whose fees are Tuition and Bus,
        // with one cash payment.
        fees.findViewById(R.id.showDetails).performClick();
        FeeDetailsActivity cash = follow(fees, FeeDetailsActivity.class);
        assertEquals(asList("Tuition", "Bus"), trim(texts(cash.findViewById(R.id.recyFeename))));
        payments = rows(cash, R.id.recyPayments, 1);
        assertShows(payments.getChildAt(0), "Amount : ₹1000", "Cash", "Date : 06-06-2024");
        assertEquals(View.GONE, payments.getChildAt(0).findViewById(R.id.bankDetail).getVisibility());
        assertEquals(View.GONE, payments.getChildAt(0).findViewById(R.id.checkDetail).getVisibility());
    }

    @Test
    public void attendanceGridShowsNaForUnmarkedDaysAndMonthWithoutRecords() {
        AttendanceActivity attendance = parent(0, 4, AttendanceActivity.class);
        RecyclerView grid = rows(attendance, R.id.recyAttendance, 8);
        // Each day takes two grid cells, a label and a mark, so 62 items is 31 days. A day without
        // a record shows NA.
        assertEquals(asList("Day 1", "P", "Day 2", "A", "Day 3", "NA", "Day 4", "P"), texts(grid).subList(0, 8));
        assertEquals(62, grid.getAdapter().getItemCount());

        ((Spinner) attendance.findViewById(R.id.spnDay)).setSelection(Calendar.getInstance().get(Calendar.MONTH) == 1 ? 2 : 1);
        // The spinner index picked above depends on the current month, so the chosen month is one
        // without records. The answer is this toast, and the grid's adapter is set to null.
        waitUntil("answer for a month without records", () -> ShadowToast.showedToast("No attendance for this month"));
        assertEquals(null, grid.getAdapter());
    }

    @Test
    public void parentSeesSyllabusOfChildsClass() {
        // Blanking the second syllabus entry's file must hide its View Attachment link.
        server.data().getAsJsonArray("syllabus").get(1).getAsJsonObject().addProperty("file", "");
        SyllabusActivity syllabus = parent(0, 5, SyllabusActivity.class);
        RecyclerView list = rows(syllabus, R.id.recySyllbus, 2);
        assertEquals(asList("Maths syllabus", "Term 1 chapters 1-6", "View Attachment"), row(list, 0));
        assertEquals(asList("English syllabus", "Term 1 reader", "View Attachment"), row(list, 1));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvAttach).getVisibility());
        shadowOf(syllabus.getApplication()).checkActivities(true); // no app here opens a PDF
        list.getChildAt(0).findViewById(R.id.tvAttach).performClick();
        // With activity checking on, no app can open the file, and the screen must show this
        // toast.
        assertEquals("No app found to open this file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parentSeesExamScheduleOfChildsClass() {
        ExamScheduleActivity schedule = parent(0, 6, ExamScheduleActivity.class);
        RecyclerView list = rows(schedule, R.id.recyExamSchedule, 2);
        assertEquals(asList("Half Yearly", "Maths", "12-09-2024", "10:00 AM", "01:00 PM", "12"), row(list, 0));
        assertEquals(asList("Half Yearly", "English", "13-09-2024", "10:00 AM", "01:00 PM", "12"), row(list, 1));
        assertEquals("Exam Schedule (Class 5)", title(schedule));
    }

    @Test
    public void parentSeesResultsByExam() {
        ResultActivity result = parent(0, 7, ResultActivity.class);
        // visible drops hidden views, so the texts read as each exam name followed by its subject
        // and mark pairs.
        RecyclerView list = rows(result, R.id.recy_result, 7);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(asList("Unit Test 1", "Maths", "18", "English", "17", "Half Yearly", "Maths", "78"), visible(list).subList(0, 8));
    }

    @Test
    public void parentSeesHomeworkOfChildsClass() {
        HomeWorkActivity homework = parent(0, 8, HomeWorkActivity.class);
        RecyclerView list = rows(homework, R.id.recyHomework, 2);
        // The deadline uses slashes and the assignment date uses dashes, so both formats are
        // checked.
        assertShows(list.getChildAt(0), "Fractions", "Maths", "Exercise 4.1", "Deadline : 24/06/2024", "Assignment Date : 20-06-2024");
        assertShows(list.getChildAt(1), "Essay", "English", "My school, 200 words", "Deadline : 25/06/2024");
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvAttach).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvAttach).getVisibility());
    }

    @Test
    public void parentSeesNotices() {
        // Blanking the first notice's file hides its link, while the second notice keeps its link.
        server.data().getAsJsonArray("notices").get(0).getAsJsonObject().addProperty("file", "");
        NoticeActivity notices = parent(0, 9, NoticeActivity.class);
        RecyclerView list = rows(notices, R.id.recyNotice, 2);
        // Notice titles carry their position, "1." or "2.", in front of the text.
        assertEquals(asList("1. PTM on Saturday", "20-06-2024", "Parent teacher meeting at 10 AM.", "View Attachment"), trim(row(list, 0)));
        assertEquals(asList("2. New bus timings", "18-06-2024", "Buses leave at 7 AM.", "View Attachment"), trim(row(list, 1)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvAttach).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tvAttach).getVisibility());
    }

    @Test
    public void parentSeesEvents() {
        EventActivity events = parent(0, 10, EventActivity.class);
        RecyclerView list = rows(events, R.id.recyEvent, 2);
        assertEquals(asList("1. Annual Day", "30-06-2024", "Cultural programme.", "View Attachment"), trim(row(list, 0)));
        assertEquals(asList("2. Sports Day", "15-07-2024", "Races and games.", "View Attachment"), trim(row(list, 1)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvAttach).getVisibility());
    }

    @Test
    public void transporterSeesHolidaysNoticesAndEvents() {
        MainActivity main = logInToMain("transport", "trans123", 0);
        // The transporter's tiles sit at other positions than the parent's: Holiday at 1, Note at
        // 3 and Event at 4.
        assertShows(rows(openTile(main, 1, HolidayActivity.class), R.id.recyHolidays, 2), "Independence Day", "Winter break");
        assertShows(rows(openTile(main, 3, NoticeActivity.class), R.id.recyNotice, 2), "1. PTM on Saturday", "2. New bus timings");
        assertShows(rows(openTile(main, 4, EventActivity.class), R.id.recyEvent, 2), "1. Annual Day", "2. Sports Day");
    }

    @Test
    public void adminPicksClassAndSectionForExamScheduleAndHomework() {
        MainActivity main = logInToMain("admin", "admin123", 0);
        ExamScheduleActivity schedule = openTile(main, 7, ExamScheduleActivity.class);
        // The admin picks a class, then a section. Class 1 with section 0 gives the Class 5
        // schedule, and below, class 0 with section 1 gives one homework.
        pick("Select Class", 1);
        pick("Select Section", 0);
        RecyclerView list = rows(schedule, R.id.recyExamSchedule, 2);
        assertShows(list, "Maths", "English", "12-09-2024", "13-09-2024");
        assertEquals("Exam Schedule (Class 5)", title(schedule));

        HomeWorkActivity homework = openTile(main, 8, HomeWorkActivity.class);
        pick("Select Class", 0);
        pick("Select Section", 1);
        list = rows(homework, R.id.recyHomework, 1);
        // Only one item matches that class and section.
        assertEquals(1, list.getAdapter().getItemCount());
        assertShows(list, "Plants", "EVS", "Draw a plant");
    }

    @Test
    public void secondChildSeesOwnResultsAndTimeTable() {
        // Logging in with child index 1 means the results and timetable below belong to the second
        // child.
        MainActivity main = logInToMain("parent1", "parent123", 1);
        RecyclerView result = rows(openTile(main, 7, ResultActivity.class), R.id.recy_result, 3);
        // Three rows hold one exam name and two subject marks.
        assertEquals(asList("Half Yearly", "EVS", "66", "Maths", "59"), visible(result));

        TimeTableActivity table = openTile(main, 1, TimeTableActivity.class);
        ((Spinner) table.findViewById(R.id.spnDay)).setSelection(1);
        RecyclerView periods = rows(table, R.id.recyTimetable, 2);
        assertEquals(asList("1", "EVS", "Priya Nair", "Class 3", "B", "7", "09:00 AM", "09:45 AM"), row(periods, 0));
        assertShows(periods.getChildAt(1), "Maths", "Class 3", "09:45 AM");
    }

    @Test
    public void emptyAnswersShowNoDataView() {
        // Asha's two results and her class's two exam dates
        server.data().getAsJsonArray("results").remove(0);
        server.data().getAsJsonArray("results").remove(0);
        server.data().getAsJsonArray("schedule").remove(0);
        server.data().getAsJsonArray("schedule").remove(0);
        // With the holidays key removed, the holiday screen's answer lacks that field, and the
        // test waits only for a toast reading Holidays.
        server.data().remove("holidays");
        MainActivity main = logInToMain("parent1", "parent123", 0);
        ResultActivity result = openTile(main, 7, ResultActivity.class);
        // ProgressDialog is itself an AlertDialog, so the wait skips the latest dialog while it is
        // still the progress dialog.
        waitUntil("error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertShows(ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message), "No result found");
        assertEquals(View.VISIBLE, result.findViewById(R.id.no_data_lay).getVisibility());

        ExamScheduleActivity schedule = openTile(main, 6, ExamScheduleActivity.class);
        View noData = schedule.findViewById(R.id.no_data_lay);
        waitUntil("empty schedule", () -> noData.getVisibility() == View.VISIBLE);

        // The holiday screen itself is not kept, because only its toast is checked.
        openTile(main, 2, HolidayActivity.class);
        waitUntil("answer without holidays", () -> ShadowToast.showedToast("Holidays"));
    }
}
