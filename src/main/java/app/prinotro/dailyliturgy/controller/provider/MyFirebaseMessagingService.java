/*
 * Handles Firebase Cloud Messaging messages and token refreshes. A message with a non-empty data
 * payload enqueues a one-time MyWorker job through WorkManager. A message with a notification
 * payload that has a body is shown as a local notification, and tapping it opens
 * SplashBeginVision. Both branches can run for the same message. A refreshed token is logged and
 * passed to sendRegistrationToServer.
 */
package app.prinotro.dailyliturgy.controller.provider;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.prinotro.dailyliturgy.R;
import app.prinotro.dailyliturgy.SplashBeginVision;
import app.prinotro.dailyliturgy.controller.utils.MyWorker;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Handle data payload of FCM messages.
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // An empty data map means a notification-only message, so no job is scheduled.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            scheduleJob();
        }

        // getNotification returns null for data-only messages, so this check must come before
        // getBody is read.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            String body = remoteMessage.getNotification().getBody();
            // A notification payload with no body posts nothing.
            if (remoteMessage.getNotification().getBody()!= null){
                sendNotification(body);
            }
        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }
    /**
     * The request has no constraints and no input data, so MyWorker runs as soon as WorkManager
     * allows and gets nothing from the message payload.
     */
    private void scheduleJob() {

        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManager.getInstance(this).beginWith(work).enqueue();

    }
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, SplashBeginVision.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An explicit mutability flag such as FLAG_IMMUTABLE is required when the target SDK is
        // Android 12 or later.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        String notificationChannelIdDefault = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, notificationChannelIdDefault)
                .setSmallIcon(R.drawable.ic_liturgy)
                .setContentTitle(getString(R.string.fcm_message))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(notificationChannelIdDefault,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);

        // AlarmReceiver also uses id 0, so this notification replaces the daily one, and the daily
        // one replaces this.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
    private void sendRegistrationToServer(String token) {

    }
}
