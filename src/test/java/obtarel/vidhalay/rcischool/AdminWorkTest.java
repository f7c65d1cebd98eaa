/*
 * Robolectric tests that log in as the admin, open screens from the main pager's More page, and
 * check what they show against the test server's data. Parents, students and staff are listed,
 * counted and narrowed through the search box. The SMS report is re-fetched for a picked date, and
 * Account and Expense are reached through a two-choice dialog. The helpers text and pickDate are
 * also used by AttendanceTest. Each list wait counts laid-out rows, which matches the item count
 * only because the tall screen configuration keeps every row on screen.
 */
package obtarel.vidhalay.rcischool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.Arrays;
import java.util.List;
import obtarel.vidhalay.rcischool.ui.activity.AccountActivity;
import obtarel.vidhalay.rcischool.ui.activity.ExpenseActivity;
import obtarel.vidhalay.rcischool.ui.activity.FeeDetailsActivity;
import obtarel.vidhalay.rcischool.ui.activity.MainActivity;
import obtarel.vidhalay.rcischool.ui.activity.ParentActivity;
import obtarel.vidhalay.rcischool.ui.activity.ProfileActivity;
import obtarel.vidhalay.rcischool.ui.activity.ReportActivity;
import obtarel.vidhalay.rcischool.ui.activity.StaffActivity;
import obtarel.vidhalay.rcischool.ui.activity.StudentActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The admin's directories and office work, from the More tab's tiles. */
@Config(qualifiers = "h1000dp") // every row of the lists in view
public class AdminWorkTest extends AppTestBase {

    /**
     * Tile 2 opens the parents list. Searching the lowercase "das" matches "Amit Das", so the
     * filter ignores case. Tapping that parent lists two children in a dialog, Isha before Meera,
     * and tapping the second opens Meera's profile with register number RCI1005.
     */
    @Test
    public void parentsAreSearchedByFatherAndAChildOpensItsProfile() {
        ParentActivity parents = openTile(logInToMain("admin", "admin123", 0), 2, ParentActivity.class);
        RecyclerView list = parents.findViewById(R.id.recy_parent);
        waitUntil("parents", () -> list.getChildCount() == 3);
        assertEquals("Total Parent : 3", text(parents, R.id.total_number));
        assertTrue(texts(list).containsAll(Arrays.asList("Vikas Verma", "Neha Verma", "Arjun Singh", "Amit Das")));
        search(parents, "ritu");
        waitUntil("no father named ritu", () -> list.getChildCount() == 0);
        search(parents, "das");
        waitUntil("Amit Das only", () -> list.getChildCount() == 1);
        tap(list, 0);
        RecyclerView children = ShadowDialog.getLatestDialog().findViewById(R.id.recyStudent);
        waitUntil("children offered", () -> children.getChildCount() == 2);
        List<String> offered = texts(children);
        assertTrue(offered.indexOf("Isha Das") >= 0 && offered.indexOf("Isha Das") < offered.indexOf("Meera Das"));
        tap(children, 1);
        ProfileActivity profile = follow(parents, ProfileActivity.class);
        waitUntil("profile", () -> "Meera Das".equals(text(profile, R.id.tv_name)));
        assertEquals("RCI1005", text(profile, R.id.tv_registration_number));
    }

    /**
     * Tile 3 opens the students list, and the spinner offers ALL plus Class 3 and Class 5. The
     * counts trace the filter order: five students at first, a search for "das" leaves two,
     * choosing Class 5 gives three, and ALL gives five again. Row 1 of that full list opens Rohan
     * Verma's profile.
     */
    @Test
    public void studentsFilterByClassAfterASearchAndOpenAProfile() {
        StudentActivity students = openTile(logInToMain("admin", "admin123", 0), 3, StudentActivity.class);
        RecyclerView list = students.findViewById(R.id.recyStudents);
        waitUntil("students", () -> "Total Students : 5".equals(text(students, R.id.total)) && list.getChildCount() > 1);
        Spinner classes = students.findViewById(R.id.SpnGrade);
        assertEquals(3, classes.getCount());
        assertEquals(Arrays.asList("ALL", "Class 3", "Class 5"),
                Arrays.asList(classes.getItemAtPosition(0), classes.getItemAtPosition(1), classes.getItemAtPosition(2)));
        // Rows show the class after a "Class :" prefix with no space, for example "Class :Class
        // 5".
        assertTrue(texts(list).containsAll(Arrays.asList("Asha Verma", "Class :Class 5", "RCI1001", "Rohan Verma")));
        search(students, "das");
        waitUntil("search", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(list).containsAll(Arrays.asList("Isha Das", "Meera Das")));
        // the search must not shrink what the class choice reads from
        classes.setSelection(2);
        waitUntil("Class 5", () -> "Total Students : 3".equals(text(students, R.id.total)));
        assertEquals(3, list.getAdapter().getItemCount());
        classes.setSelection(0);
        waitUntil("ALL", () -> "Total Students : 5".equals(text(students, R.id.total)));
        assertEquals(5, list.getAdapter().getItemCount());
        tap(list, 1);
        ProfileActivity profile = follow(students, ProfileActivity.class);
        waitUntil("profile", () -> "Rohan Verma".equals(text(profile, R.id.tv_name)));
    }

    /**
     * Tile 1 opens StaffActivity. The uppercase query "PRIYA" still matches Priya Nair, whose row
     * reads name, designation, register number and phone in that order, and an empty query brings
     * back all three staff.
     */
    @Test
    public void staffAreListedAndSearchedByName() {
        StaffActivity staff = openTile(logInToMain("admin", "admin123", 0), 1, StaffActivity.class);
        RecyclerView list = staff.findViewById(R.id.recy_staff);
        waitUntil("staff", () -> list.getChildCount() == 3);
        assertEquals("Total Staff : 3", text(staff, R.id.total_number));
        assertTrue(texts(list).containsAll(Arrays.asList("Sunil Sharma", "Teacher", "RCIT01", "Priya Nair", "Principal")));
        search(staff, "PRIYA");
        waitUntil("search", () -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("Priya Nair", "Principal", "RCIT02", "9876500022"), texts(list));
        search(staff, "");
        waitUntil("search cleared", () -> list.getChildCount() == 3);
    }

    /**
     * Tile 4 opens the SMS report for today: four in and none out. Picking 20-06-2024 reloads it
     * with three in and four out, and a row without a time shows "--".
     */
    @Test
    public void smsReportCountsInAndOutForThePickedDate() {
        ReportActivity report = openTile(logInToMain("admin", "admin123", 0), 4, ReportActivity.class);
        RecyclerView list = report.findViewById(R.id.recyAttendance);
        waitUntil("today's report", () -> list.getChildCount() == 4);
        assertEquals("Total number of in sms :4", text(report, R.id.totalNumberIn));
        assertEquals("Total number of out sms :0", text(report, R.id.totalNumberOut));
        assertTrue(texts(list).containsAll(Arrays.asList("Asha Verma", "07:35 AM", "--", "Meera Das")));
        pickDate(report.findViewById(R.id.chooseDate), 2024, 6, 20);
        waitUntil("20-06-2024", () -> "Total number of in sms :3".equals(text(report, R.id.totalNumberIn)));
        assertEquals("Total number of out sms :4", text(report, R.id.totalNumberOut));
        assertEquals("20-06-2024", text(report, R.id.chooseDate));
        assertTrue(texts(list).containsAll(Arrays.asList("02:25 PM", "--")));
    }

    /**
     * Tile 5 of the More page opens a dialog whose selectStudent button reads Account and whose
     * bus button is hidden. Four invoices are listed, with a rupee sign in the due amount, and a
     * search for "kabir" leaves one row that opens Kabir Singh's fee details.
     */
    @Test
    public void accountListsEveryInvoiceAndOpensItsDetail() {
        Activity main = accountTile();
        Dialog choice = ShadowDialog.getLatestDialog();
        TextView account = choice.findViewById(R.id.selectStudent);
        assertEquals("Account", account.getText().toString());
        assertEquals(View.GONE, choice.findViewById(R.id.selectBus).getVisibility());
        account.performClick();
        AccountActivity accounts = follow(main, AccountActivity.class);
        RecyclerView list = accounts.findViewById(R.id.recyFee);
        // More than one row only shows that the answer has arrived; the adapter's count of 4 is
        // then checked, and that count does not depend on how many rows are laid out.
        waitUntil("invoices", () -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(Arrays.asList("Asha Verma", "Due : \u20B9 1100", "Partially Paid", "Paid")));
        search(accounts, "kabir");
        waitUntil("search", () -> list.getChildCount() == 1);
        tap(list, 0);
        FeeDetailsActivity detail = follow(accounts, FeeDetailsActivity.class);
        assertEquals("Kabir Singh", text(detail, R.id.name));
        assertTrue(texts(detail.findViewById(R.id.recyFeetext)).contains("Class 5"));
    }

    /**
     * The same dialog's selectStaff button reads Expense. The two expenses list title, amount,
     * date and note, and the second one's empty note shows as "-".
     */
    @Test
    public void expensesAreListedWithADashForAnEmptyNote() {
        Activity main = accountTile();
        TextView expense = ShadowDialog.getLatestDialog().findViewById(R.id.selectStaff);
        assertEquals("Expense", expense.getText().toString());
        expense.performClick();
        ExpenseActivity expenses = follow(main, ExpenseActivity.class);
        RecyclerView list = expenses.findViewById(R.id.recyExpense);
        waitUntil("expenses", () -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("Diesel", "4500", "24-06-2024", "Bus 1 and 2", "Stationery", "1200", "22-06-2024", "-"),
                texts(list));
    }

    /** Logs in as the admin and taps the Account tile, which opens a choice dialog; returns MainActivity. */
    private static Activity accountTile() {
        MainActivity main = logInToMain("admin", "admin123", 0);
        showPage(main, 3);
        tap(main.findViewById(R.id.recyOptions), 5);
        return main;
    }

    /**
     * Assumes the view with that id is a TextView; any other view type fails the cast.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Setting the text fires the screen's TextWatcher. Idling the main looper then lets posted
     * list updates run before the caller reads rows.
     */
    static void search(Activity activity, String text) {
        ((TextView) activity.findViewById(R.id.search)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the DatePickerDialog the given button opens, as a user does. */
    static void pickDate(View chooseDate, int year, int month, int day) {
        chooseDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so calendar month 6 is passed as 5.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted before the caller starts waiting for
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
