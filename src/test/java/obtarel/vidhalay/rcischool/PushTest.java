/*
 * Feeds two data messages straight into the messaging service and checks what they leave behind:
 * the system notification and the message history kept in shared preferences. The service is
 * created through Robolectric, so its lifecycle has run before each onMessageReceived call. The
 * two messages are sent in order, so the assertions can tell the latest body apart from the
 * earlier one.
 */
package obtarel.vidhalay.rcischool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import obtarel.vidhalay.rcischool.fcm.MyFirebaseMessagingService;
import obtarel.vidhalay.rcischool.ui.activity.MainActivity;
import obtarel.vidhalay.rcischool.utility.SharePrefrence;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestBase {

    @Test
    public void pushPostsNotificationOpeningMainAndAppendsToStoredMessages() {
        Context app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, so it is in the state Android would leave it in
        // before a message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("school").addData("body", "Asha Verma boarded Bus 1").build());
        service.onMessageReceived(new RemoteMessage.Builder("school").addData("body", "Bus 1 is near your stop").build());

        // The test expects the first entry to carry the second message's text, so only the latest
        // body is checked as shown.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("RCI School", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Bus 1 is near your stop", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // Each body is appended with a leading ",," separator, so after two messages the history
        // starts with ",," and holds both bodies in arrival order.
        assertEquals(",,Asha Verma boarded Bus 1,,Bus 1 is near your stop",
                SharePrefrence.getInstance(app).getString("message"));
    }
}
