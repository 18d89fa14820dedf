package app.prinotro.dailyliturgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.prinotro.dailyliturgy.controller.provider.AlarmReceiver;
import app.prinotro.dailyliturgy.controller.provider.NotificationActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import stubs.LiturgyServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static final String ROW1 = "7\t14/12\tRoxo\tAp 1\tSemana 1\tIs 1\tSl 1\tTg 1\tMt 1\tRef 1";
    static final String ROW2 = "8\t15/12\tRosa\tAp 2\tSemana 2\tIs 2\tSl 2\tTg 2\t<b>Mt 2</b>\tRef 2";
    static Path rows;
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        rows = Files.createTempFile("rows", ".tsv");
        Files.write(rows, List.of(ROW1, ROW2));
        server = LiturgyServer.start(rows);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Waits for the liturgy load the application started: AsyncTask runs its tasks one by one. */
    public static void awaitLoad() throws Exception {
        FutureTask<Void> barrier = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(barrier);
        barrier.get(20, TimeUnit.SECONDS);
    }

    static HashMap<String, String> entry(String row, String ultimo) {
        HashMap<String, String> entry = new HashMap<>();
        String[] values = row.split("\t");
        for (int i = 0; i < LiturgyServer.FIELDS.length; i++) entry.put(LiturgyServer.FIELDS[i], values[i]);
        entry.put("ultimo", ultimo);
        return entry;
    }

    @Test
    public void startLoadsTheLiturgyReadsTodaysBreadAndSetsTheAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DailyApplication);
        awaitLoad();
        assertEquals(List.of(entry(ROW1, "8"), entry(ROW2, "8")), DailyApplication.liturgiaList);

        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH) + 1;
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        app.getResources().openRawResource(app.getResources().getIdentifier("mensege" + month, "raw",
                app.getPackageName())).transferTo(file);
        assertTrue(DailyApplication.paodiario.length() > 0);
        assertTrue(file.toString("UTF-8").contains(String.format("var N%02d=\"%s\"\n",
                today.get(Calendar.DAY_OF_MONTH), DailyApplication.paodiario)));

        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE) + at.get(Calendar.SECOND));
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("Alarm Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowMissingAFieldEndsTheListAndNoAnswerAfterOneLeavesItEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        awaitLoad();
        try {
            Files.write(rows, List.of(ROW1, "9\t16/12\tRoxo", ROW2));
            app.onCreate();
            awaitLoad();
            assertEquals(List.of(entry(ROW1, "8")), DailyApplication.liturgiaList);

            server.stop(0);
            app.onCreate();
            awaitLoad();
            assertEquals(List.of(), DailyApplication.liturgiaList);
        } finally {
            Files.write(rows, List.of(ROW1, ROW2));
            server = LiturgyServer.start(rows);
        }
    }

    @Test
    public void theAlarmPostsTodaysDateAndBreadOpeningNotificationActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        awaitLoad();
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().get(0);
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app, broadcast);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("O p\u00e3o diario", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Calendar today = Calendar.getInstance();
        String date = String.format(app.getString(R.string.feed_date_format),
                app.getResources().getStringArray(R.array.day_week)[today.get(Calendar.DAY_OF_WEEK) - 1],
                today.get(Calendar.DAY_OF_MONTH),
                app.getResources().getStringArray(R.array.mount_day)[today.get(Calendar.MONTH)],
                today.get(Calendar.YEAR));
        assertEquals(date + DailyApplication.paodiario, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
