/*
 * Posts a notification each time this receiver gets a broadcast. The text is today's date, built
 * by timerDay from resource arrays, followed by DailyApplication.paodiario. Tapping the
 * notification opens NotificationActivity, which then starts MyActivity. The channel is registered
 * before notify on every call, and the fixed notification id means each post replaces the one
 * before.
 */
package app.prinotro.dailyliturgy.controller.provider;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.prinotro.dailyliturgy.DailyApplication;
import app.prinotro.dailyliturgy.R;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String data = timerDay(context);
        // The received intent is reused and pointed at NotificationActivity, so any extras it
        // carries go along to that activity.
        intent.setClass(context, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The received intent, pointed at NotificationActivity, becomes the tap target, with request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Log.e("Orlanda", data+ "\n" + DailyApplication.paodiario);

        String notificationChannelIdDefault = context.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, notificationChannelIdDefault)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("O p\u00e3o diario")
                .setContentText( data + DailyApplication.paodiario)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Registering the channel before notify lets the post appear on Android versions that
        // require channels; re-creating an id that already exists does no harm.
        NotificationChannel channel = new NotificationChannel(notificationChannelIdDefault,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);

        // Id 0 is also used by MyFirebaseMessagingService, so a push notification and this one
        // replace each other.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so d - 1 indexes day_week from 0 to 6. MONTH
     * is already zero-based and indexes mount_day directly. For example, Wednesday 5 March gives d
     * = 4, so namearray[3] is used, and month = 2, so namearrayMount[2] is used. day_week
     * therefore needs seven entries and mount_day twelve.
     */
    private String timerDay(Context context){
        String[] namearray = context.getResources().getStringArray(R.array.day_week);
        String[] namearrayMount = context.getResources().getStringArray(R.array.mount_day);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int y = Calendar.getInstance().get(Calendar.YEAR);
        String dateFormat = context.getResources().getString(R.string.feed_date_format);

        Log.e("Dates",namearray[d-1] + day + namearrayMount[month] + y );

        // feed_date_format has to take four string arguments in this order: weekday, day, month
        // name, year.
        return String.format(dateFormat,
                namearray[d - 1],
                String.valueOf(day),
                namearrayMount[month],
                String.valueOf(y) );

    }
}
