/*
 * Checks the main screen's tabs after log-in for each user type: logout, the profile screens and
 * their change-password link, the Home quote pager, the notification list and the More tab's
 * tiles. page finds a tab's fragment by type in the support fragment manager. tile opens the More
 * tab and taps a tile, and started reads the class of the next started activity, so tile followed
 * by started checks where a tile leads. tileTitle scrolls a tile into view before reading its
 * text, because the recycler only has views for laid-out positions.
 */
package obtarel.vidhalay.rcischool;

import static obtarel.vidhalay.rcischool.AdminWorkTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import obtarel.vidhalay.rcischool.ui.activity.*;
import obtarel.vidhalay.rcischool.ui.adapter.CustomPagerAdapter;
import obtarel.vidhalay.rcischool.ui.fragment.HomeFragment;
import obtarel.vidhalay.rcischool.ui.fragment.NotifiationsFragment;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainTabsTest extends AppTestBase {

    private static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Failing with the fragment's type name makes a missing tab clear, instead of a null view
        // failing further on.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the More tab's tile at position, without following to what it starts. */
    private static void tile(MainActivity main, int position) {
        showPage(main, 3);
        tap(main.findViewById(R.id.recyOptions), position);
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next one in
        // the order the activities were started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logoutClearsPreferencesAndStartsLoginOnNewTask() {
        MainActivity main = logInToMain("teacher1", "teacher123", 0);
        showPage(main, 3);
        main.findViewById(R.id.btnLogout).performClick();
        Intent next = shadowOf(main).peekNextStartedActivity();
        // Only the two flags are masked out, so other flags on the intent do not fail the check.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, next.getFlags() & flags);
        follow(main, LoginActivity.class);
        // The preference file name must match the one the app writes. An empty map means logout
        // removed every stored key.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("rcischool_pref", 0).getAll().isEmpty());
    }

    @Test
    public void changePasswordOpensFromBothProfileScreens() {
        MainActivity parent = logInToMain("parent1", "parent123", 0);
        ProfileActivity profile = openTile(parent, 0, ProfileActivity.class);
        profile.findViewById(R.id.changePassword).performClick();
        follow(profile, ChangePasswordActivity.class);

        MainActivity admin = logInToMain("admin", "admin123", 0);
        CommonProfileActivity common = openTile(admin, 0, CommonProfileActivity.class);
        common.findViewById(R.id.changePassword).performClick();
        follow(common, ChangePasswordActivity.class);
    }

    @Test
    public void staffProfileShowsTheStoredLogIn() {
        // Each row holds a user name and password, then the expected name, registration number and
        // designation, which subList(2, 5) compares.
        String[][] users = {{"admin", "admin123", "School Admin", "NA", "ADMIN"},
                {"teacher1", "teacher123", "Sunil Sharma", "RCIT01", "Teacher"},
                {"transport", "trans123", "Transport Office", "RCITR1", "Transporter"}};
        for (String[] user : users) {
            MainActivity main = logInToMain(user[0], user[1], 0);
            CommonProfileActivity profile = openTile(main, 0, CommonProfileActivity.class);
            assertEquals(Arrays.asList(user).subList(2, 5), Arrays.asList(text(profile, R.id.tvName),
                    text(profile, R.id.tvRegistrationNumber), text(profile, R.id.tvDesignation)));
        }
    }

    @Test
    public void homeTabShowsQuotePager() {
        MainActivity main = logInToMain("transport", "trans123", 0);
        ViewPager quotes = page(main, HomeFragment.class).findViewById(R.id.view_pager);
        assertTrue(quotes.getAdapter() instanceof CustomPagerAdapter);
        // The quote pager's adapter holds nine pages, and the first child page must show the
        // quote_four drawable.
        assertEquals(9, quotes.getAdapter().getCount());
        waitUntil("first quote", () -> quotes.getChildCount() > 0);
        ImageView first = quotes.getChildAt(0).findViewById(R.id.imageView);
        assertEquals(R.drawable.quote_four, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notificationTabListsTheUsersNotificationsOrShowsNoData() {
        MainActivity main = logInToMain("parent1", "parent123", 0);
        RecyclerView list = page(main, NotifiationsFragment.class).findViewById(R.id.recyNotification);
        waitUntil("notifications", () -> list.getChildCount() == 2);
        // The first notification is expected to carry today's date in dd-MM-yyyy form, so the
        // expected text is built at run time.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals(Arrays.asList("Asha Verma boarded Bus 1", today + " - 07:35 AM",
                "Rohan Verma got off Bus 2", "20-06-2024 - 02:20 PM"), texts(list));

        // Removing the teacher's entry from the server data leaves the next log-in's request with
        // nothing to show, so the tab must show the error dialog and the no-data view.
        server.data().getAsJsonObject("notifications").remove("teacher1");
        View none = page(logInToMain("teacher1", "teacher123", 0), NotifiationsFragment.class);
        waitUntil("error dialog", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && "No notification found".equals(String.valueOf(shadowOf(d).getMessage()));
        });
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_data_lay).getVisibility());
    }

    @Test
    public void moreTabShowsEachUsersTilesAndEachAdminTileOpensItsScreen() {
        // Each row holds a user name and password, then the tile titles in order. The admin is
        // checked separately below because its tiles are also tapped.
        String[][] tiles = {
                {"parent1", "parent123", "Profile", "Time Table", "Holiday", "Fees", "Attendance", "Syllabus", "Exam Schedule",
                        "Result", "Homework", "Note", "Event", "Gallery", "Feedbacks"},
                {"teacher1", "teacher123", "Profile", "Parents", "Students", "Attendance", "Holiday", "Note", "Event", "Gallery"},
                {"transport", "trans123", "Profile", "Holiday", "Bus Attendance", "Note", "Event", "Gallery"}};
        for (String[] user : tiles) {
            MainActivity main = logInToMain(user[0], user[1], 0);
            showPage(main, 3);
            RecyclerView.Adapter adapter = ((RecyclerView) main.findViewById(R.id.recyOptions)).getAdapter();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                titles.add(tileTitle(main, i));
            }
            assertEquals(Arrays.asList(user).subList(2, user.length), titles);
        }

        MainActivity admin = logInToMain("admin", "admin123", 0);
        // One class per admin tile, in order. The null at position 5 is the Account tile, which
        // opens a choice dialog instead of a screen and is checked after the loop.
        Class<?>[] screens = {CommonProfileActivity.class, StaffActivity.class, ParentActivity.class, StudentActivity.class,
                ReportActivity.class, null, AdminAttendanceActivity.class, ExamScheduleActivity.class, HomeWorkActivity.class,
                HolidayActivity.class, NoticeActivity.class, EventActivity.class, GalleryActivity.class, FeedbackActivity.class};
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < screens.length; i++) {
            titles.add(tileTitle(admin, i));
            if (screens[i] != null) {
                tile(admin, i);
                // The tile's title is the assertion message, so a wrong target names the tile that
                // led there.
                assertEquals(titles.get(i), screens[i].getName(), started(admin));
            }
        }
        assertEquals(Arrays.asList("Profile", "Staff", "Parent", "Students", "Sms Report", "Account", "Attendance",
                "Exam Schedule", "Homework", "Holiday", "Note", "Event", "Gallery", "Feedbacks"), titles);
        // Choosing student in the Account dialog must start AccountActivity, and choosing staff
        // must start ExpenseActivity. The tile is tapped again for each choice.
        int[] choices = {R.id.selectStudent, R.id.selectStaff};
        Class<?>[] accounts = {AccountActivity.class, ExpenseActivity.class};
        for (int i = 0; i < 2; i++) {
            tile(admin, 5);
            ShadowDialog.getLatestDialog().findViewById(choices[i]).performClick();
            assertEquals(accounts[i].getName(), started(admin));
        }
    }

    private static String tileTitle(MainActivity main, int position) {
        RecyclerView tiles = main.findViewById(R.id.recyOptions);
        // Scrolling and then idling the main looper lays out the position, so findViewByPosition
        // returns a view instead of null for tiles below the fold.
        tiles.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> texts = texts(tiles.getLayoutManager().findViewByPosition(position));
        return texts.get(0);
    }
}
