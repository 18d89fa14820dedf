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

    @Test
    public void dataReloadsTheLiturgyThroughMyWorkerBesideTheNotification() throws Exception {
        AppStartTest.startServer();
        try {
            AppStartTest.awaitLoad();
            DailyApplication.liturgiaList = new ArrayList<>();
            Robolectric.setupContentProvider(InitializationProvider.class, "app.prinotro.dailyliturgy.androidx-startup");
            assertEquals(1, push("gcm.n.e", "1", "gcm.n.body", "Nova liturgia", "tipo", "liturgia").size());

            WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
            WorkInfo.State state = null;
            for (int i = 0; i < 200 && (state == null || !state.isFinished()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                List<WorkInfo> work = workManager.getWorkInfosByTag(MyWorker.class.getName()).get();
                assertEquals(1, work.size());
                state = work.get(0).getState();
            }
            assertEquals(WorkInfo.State.SUCCEEDED, state);
            assertEquals(2, DailyApplication.liturgiaList.size());
            assertEquals("8", DailyApplication.liturgiaList.get(1).get("id"));
        } finally {
            AppStartTest.stopServer();
        }
    }
}
