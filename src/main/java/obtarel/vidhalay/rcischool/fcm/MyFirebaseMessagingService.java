/*
 * Receives Firebase Cloud Messaging messages and, for each one with a data payload, appends its
 * "body" value and the current time to two shared-preference strings, then posts a system
 * notification that opens MainActivity. onMessageReceived does the storing and hands the body to
 * sendNotification. sendNotification creates the NotificationManager on first use and, on Android
 * O and later, one channel with id "0". Both are kept in fields and reused by later messages
 * handled by the same service instance. A payload that carries only a notification part is logged,
 * not stored or shown.
 */
package obtarel.vidhalay.rcischool.fcm;

import obtarel.vidhalay.rcischool.Application;
import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.ui.activity.MainActivity;
import obtarel.vidhalay.rcischool.utility.SharePrefrence;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Filled on the first sendNotification call and reused after that; only the O-and-later branch
     * reads it.
     */
    NotificationManager notifManager;
    /**
     * Created once per service instance, so the channel's name and description come from the first
     * message shown.
     */
    private NotificationChannel mChannel;
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom().toString());
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData().toString());
            try {
                // Messages pile up in one string joined by ",,": a stored "a" plus body "b"
                // becomes "a,,b". The time_stamp string grows in step, so the nth message lines up
                // with the nth timestamp.
                String messageDataInSP = SharePrefrence.getInstance(Application.getInstance()).getString("message") + ",," + remoteMessage.getData().get("body");
                String timeStampDataInSP = SharePrefrence.getInstance(Application.getInstance()).getString("time_stamp") + ",," + System.currentTimeMillis();

                SharePrefrence.getInstance(Application.getInstance()).putString("message", messageDataInSP);
                SharePrefrence.getInstance(Application.getInstance()).putString("time_stamp", timeStampDataInSP);

                // The title is always the app name and the text is the data payload's "body"
                // value.
                sendNotification(getString(R.string.app_name), remoteMessage.getData().get("body"));


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    private void sendNotification(String messageTitle, String messageBody) {

        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Intent intent;
        PendingIntent pendingIntent;
        NotificationCompat.Builder builder;
        // Android O (API 26) and later need a channel for a notification to be posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (mChannel == null) {
                // The id "0" must match the one given to the builder below. The channel name is
                // the title passed in, which is the app name.
                mChannel = new NotificationChannel("0",messageTitle, importance);
                mChannel.setDescription(messageBody);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(this, "0");

            // setFlags replaces the CLEAR_TOP flag added above with SINGLE_TOP plus CLEAR_TOP, so
            // a MainActivity already on top receives the intent instead of a new copy being
            // started.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Every notification uses request code 1251, and FLAG_ONE_SHOT lets the PendingIntent
            // fire only once.
            pendingIntent = PendingIntent.getActivity(this, 1251 , intent,
                    PendingIntent.FLAG_ONE_SHOT);

            builder.setContentTitle(messageTitle)
                    .setSmallIcon(R.drawable.logo) // required
                    .setContentText(messageBody)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Notification notification = builder.build();
            // The fixed id 0 makes each new message replace the previous notification instead of
            // stacking; the pre-O branch uses id 1251 the same way.
            notifManager.notify(0, notification);
        } else {
            // Before O there is no channel, and BigTextStyle lets a long body expand in the shade.
            Intent statsHomeIntent = new Intent(this, MainActivity.class);
            statsHomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pi = PendingIntent.getActivity(this, 1251 /* Request code */, statsHomeIntent,
                    PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSound(defaultSoundUri)
                    .setSmallIcon(R.drawable.logo)
                    .setContentIntent(pi)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(messageTitle)
                            .bigText(messageBody));

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(1251 /* ID of notification */, notificationBuilder.build());
        }
    }

    /**
     * Only writes a debug log line.
     */
    private void handleNow () {
        Log.d(TAG, "Short lived task is done.");
    }

}
