/*
 * Covers starting the app and logging in, run against the shared test server from AppTestBase. The
 * app is started from its real launcher intent, so the manifest decides the first screen, before
 * and after each user type has logged in. Other tests cover field checks, a password the server
 * rejects, a parent choosing between two children, and a log-in while no push token exists yet.
 */
package obtarel.vidhalay.rcischool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import obtarel.vidhalay.rcischool.ui.activity.LoginActivity;
import obtarel.vidhalay.rcischool.ui.activity.MainActivity;
import obtarel.vidhalay.rcischool.ui.activity.ProfileActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class StartAndLoginTest extends AppTestBase {

    /** Starts the app from its icon: the package manager's launch intent. */
    private static Activity launch() throws Exception {
        // The launch intent comes from the package manager, so the test follows whichever activity
        // the manifest marks as launcher rather than naming one; a missing launcher fails with "no
        // launcher".
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher", intent);
        // asSubclass throws a ClassCastException if the launcher component is not an Activity,
        // which fails the test early.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so any forwarding it does
        // at start-up has already happened.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherOpensLoginWithoutLogInAndMainForEachStoredUserType() throws Exception {
        // With nothing stored yet, the launcher screen must lead to the log-in form.
        LoginActivity login = follow(launch(), LoginActivity.class);
        assertTrue(login.findViewById(R.id.etUsername) instanceof EditText);
        assertTrue(login.findViewById(R.id.etPassword) instanceof EditText);

        String[][] users = {{"parent1", "parent123"}, {"admin", "admin123"}, {"teacher1", "teacher123"}, {"transport", "trans123"}};
        for (String[] user : users) {
            // After each log-in, a fresh launch must skip the form and open MainActivity, so the
            // stored session alone decides the first screen.
            logInToMain(user[0], user[1], 0);
            TabLayout tabs = follow(launch(), MainActivity.class).findViewById(R.id.tabLayout);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txt_view)).getText().toString());
            }
            // The user name is the assertion message, so a failure shows which user type got the
            // wrong tabs; every type expects the same four.
            assertEquals(user[0], Arrays.asList("Home", "Track", "Notification", "More"), titles);
        }
    }

    @Test
    public void emptyFieldsSendNothingAndWrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText username = login.findViewById(R.id.etUsername);
        EditText password = login.findViewById(R.id.etPassword);
        // Each field is left empty once in turn, and the click must set that field's error.
        password.setText("admin123");
        login.findViewById(R.id.login).performClick();
        assertEquals("Enter username", String.valueOf(username.getError()));
        username.setText("admin");
        password.setText("");
        login.findViewById(R.id.login).performClick();
        assertEquals("Enter password", String.valueOf(password.getError()));
        // The assertion message treats any dialog as a sign that a request began, so both
        // empty-field clicks must stop before one is sent.
        assertNull("a request was started", ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());

        password.setText("wrong");
        login.findViewById(R.id.login).performClick();
        // waitUntil polls because the server's answer arrives asynchronously; alertMessage gives
        // null until an alert is up.
        waitUntil("error dialog", () -> "Invalid username or password".equals(alertMessage()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The server data is checked as well: a device_token on any user record would mean the
        // wrong password was accepted.
        for (JsonElement user : server.data().getAsJsonArray("users")) {
            assertFalse("log-in accepted: " + user, user.getAsJsonObject().has("device_token"));
        }
    }

    @Test
    public void parentPicksSecondChildAndProfileShowsThatChild() {
        // Index 1 picks the second child, and the chooser dialog is still the latest dialog, so
        // its list can be read.
        Activity login = logIn("parent1", "parent123", 1);
        RecyclerView children = ShadowDialog.getLatestDialog().findViewById(R.id.recyStudent);
        assertTrue(texts(children).containsAll(Arrays.asList("Asha Verma", "Rohan Verma")));
        MainActivity main = follow(login, MainActivity.class);
        ProfileActivity profile = openTile(main, 0, ProfileActivity.class);
        TextView name = profile.findViewById(R.id.tv_name);
        waitUntil("profile", () -> name.getText().length() > 0);
        // The second child was picked, so the profile must show Rohan Verma and RCI1002, not the
        // first child.
        assertEquals("Rohan Verma", name.getText().toString());
        assertEquals("RCI1002", ((TextView) profile.findViewById(R.id.tv_registration_number)).getText().toString());
    }

    @Test
    public void logInBeforeThePushTokenIsIssued() {
        // The issued token is saved, then the instance's "token" field is set to null by
        // reflection, so the log-in runs as if none had been issued. The finally block restores
        // it, so later tests still see a token.
        String issued = FirebaseInstanceId.getInstance().getToken();
        ReflectionHelpers.setField(FirebaseInstanceId.getInstance(), "token", null);
        try {
            logInToMain("admin", "admin123", 0);
        } finally {
            ReflectionHelpers.setField(FirebaseInstanceId.getInstance(), "token", issued);
        }
    }

    /**
     * Returns null while no alert exists, so a waitUntil condition built on it keeps polling
     * instead of throwing.
     */
    private static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
