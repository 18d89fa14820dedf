package app.prinotro.dailyliturgy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.LiturgyServer;

/** The start command (README): launches the app as Android does and prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LiturgyServer.start(Path.of("stubs/rows.tsv"));
    }

    @Test
    public void start() throws Exception {
        AppStartTest.awaitLoad();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen = open(shadowOf(screen).getNextStartedActivity());
        if (screen instanceof PrivacyVision) {
            System.out.println("-- tap aceitar");
            screen.findViewById(R.id.aceitar).performClick();
            open(shadowOf(screen).getNextStartedActivity());
        }
        server.stop(0);
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName());
        print(screen.getWindow().getDecorView());
        return screen;
    }

    static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
