package obtarel.vidhalay.rcischool;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import obtarel.vidhalay.rcischool.ui.activity.LoginActivity;
import obtarel.vidhalay.rcischool.ui.activity.MainActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import schoolserver.SchoolServer;

/** Drives the app as a user does, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected SchoolServer server;

    @Before
    public void startServer() {
        // reset gives every test the same starting data. Tests write into it, e.g. submitted
        // attendance.
        server = SchoolServer.start();
        server.reset();
    }

    /** Idles the main looper until the condition holds (the server's answer has been shown). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The answer can come later than one idle, so this idles, checks and sleeps 10 ms in a
        // loop, giving up after 10 s of real time.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws, so a timeout never returns normally.
        fail("timed out waiting for " + what);
    }

    /** Starts the activity the given one started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent, so following the same start twice fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        // Robolectric does not launch started activities. Building with the started intent keeps
        // its extras.
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** Logs in through LoginActivity; a parent picks the child at childPosition. */
    protected static Activity logIn(String username, String password, int childPosition) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.etUsername)).setText(username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.login).performClick();
        // Staff and admins start MainActivity straight away; a parent gets a child-picker dialog
        // instead. peek leaves the intent for follow to take.
        waitUntil("log-in answer", () -> shadowOf(login).peekNextStartedActivity() != null || childList() != null);
        if (shadowOf(login).peekNextStartedActivity() == null) {
            RecyclerView children = childList();
            // More than childPosition rows are needed before that row can be tapped.
            waitUntil("children listed", () -> children.getChildCount() > childPosition);
            tap(children, childPosition);
        }
        // The login activity is returned because it is the one that starts MainActivity.
        return login;
    }

    /** Logs in (a parent picks the child at childPosition) and follows to MainActivity. */
    protected static MainActivity logInToMain(String username, String password, int childPosition) {
        return follow(logIn(username, password, childPosition), MainActivity.class);
    }

    /** Shows the More tab, taps the tile at position and follows to the screen it opens. */
    protected static <T extends Activity> T openTile(MainActivity main, int tile, Class<T> screen) {
        showPage(main, 3);
        tap((RecyclerView) main.findViewById(R.id.recyOptions), tile);
        return follow(main, screen);
    }

    /** The list dialog (dialog_select_day) of that title once it is shown, past any progress dialog. */
    protected static Dialog dialog(String title) {
        waitUntil(title, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A dismissed dialog, or a progress dialog without tvTitle, counts as not yet shown.
            TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.tvTitle);
            return t != null && title.equals(t.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    private static RecyclerView childList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : (RecyclerView) dialog.findViewById(R.id.recyStudent);
    }

    /** A finger's tap on the row at position, scrolled into view, after a user's pause between taps. */
    protected static void tap(RecyclerView list, int position) {
        if (list.getLayoutManager().findViewByPosition(position) == null) {
            list.scrollToPosition(position);
        }
        // the pause: a tap soon after the last one on the list would be read as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " not shown", row);
        // Row bounds are relative to the list, e.g. top 200 and height 100 give y 250.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN, a short press that is not read as a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every TextView in a view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first: a view's own text comes before its children's texts.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Shows a page of the main pager. */
    protected static void showPage(Activity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
