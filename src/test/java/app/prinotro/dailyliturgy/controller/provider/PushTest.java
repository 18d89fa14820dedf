package app.prinotro.dailyliturgy.controller.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.prinotro.dailyliturgy.AppStartTest;
import app.prinotro.dailyliturgy.DailyApplication;
import app.prinotro.dailyliturgy.R;
import app.prinotro.dailyliturgy.SplashBeginVision;
import app.prinotro.dailyliturgy.controller.utils.MyWorker;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    static List<Notification> push(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aNotificationWithABodyIsPostedAndOpensTheSplash() {
        List<Notification> posted = push("gcm.n.e", "1", "gcm.n.body", "Nova liturgia");
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fcm_message),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Nova liturgia", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashBeginVision.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNotificationWithoutABodyPostsNothing() {
        assertEquals(0, push("gcm.n.e", "1", "gcm.n.title", "Aviso").size());
    }

    /** Waits until MyWorker has run the given number of times, and tells whether every run succeeded. */
    static boolean awaitWork(int runs) throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        List<WorkInfo> work = List.of();
        for (int i = 0; i < 200 && (work.size() < runs || !work.stream().allMatch(w -> w.getState().isFinished())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            work = workManager.getWorkInfosByTag(MyWorker.class.getName()).get();
        }
        assertEquals(runs, work.size());
        return work.stream().allMatch(w -> w.getState() == WorkInfo.State.SUCCEEDED);
    }

    @Test
    public void dataReloadsTheLiturgyThroughMyWorkerBesideTheNotificationAndAFailedReloadKeepsIt() throws Exception {
        AppStartTest.startServer();
        try {
            AppStartTest.awaitLoad();
            DailyApplication.liturgiaList = new ArrayList<>();
            Robolectric.setupContentProvider(InitializationProvider.class, "app.prinotro.dailyliturgy.androidx-startup");
            assertEquals(1, push("gcm.n.e", "1", "gcm.n.body", "Nova liturgia", "tipo", "liturgia").size());
            assertTrue(awaitWork(1));
            assertEquals(2, DailyApplication.liturgiaList.size());
            assertEquals("8", DailyApplication.liturgiaList.get(1).get("id"));
        } finally {
            AppStartTest.stopServer();
        }
        push("tipo", "liturgia");
        assertTrue(awaitWork(2));
        assertEquals("8", DailyApplication.liturgiaList.get(1).get("id"));
    }
}
