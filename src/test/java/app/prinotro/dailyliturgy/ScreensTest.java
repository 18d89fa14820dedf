package app.prinotro.dailyliturgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.prinotro.dailyliturgy.controller.provider.NotificationActivity;
import app.prinotro.dailyliturgy.vision.view.MyActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static boolean accepted() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .getBoolean("privacy", false);
    }

    @Test
    public void splashOpensThePrivacyLetterUntilItIsAccepted() {
        Activity splash = Robolectric.buildActivity(SplashBeginVision.class).setup().get();
        assertEquals(PrivacyVision.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensTheMainScreenTwoSecondsAfterAcceptance() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("privacy", true).commit();
        Activity splash = Robolectric.buildActivity(SplashBeginVision.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MyActivity.class.getName(), started(splash));
    }

    @Test
    public void privacyShowsTheLetterAndAcceptingOpensTheMainScreen() {
        PrivacyVision privacy = Robolectric.buildActivity(PrivacyVision.class).setup().get();
        TextView letter = privacy.findViewById(R.id.txtLetter);
        assertTrue(letter.getText().toString().contains("Política de privacidade"));
        assertEquals(View.GONE, privacy.findViewById(R.id.scroll).getVisibility());

        privacy.findViewById(R.id.btn_privacy).performClick();
        assertEquals(View.GONE, privacy.findViewById(R.id.logoimg).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.privacyimg).getVisibility());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.scroll).getVisibility());

        privacy.findViewById(R.id.aceitar).performClick();
        assertTrue(accepted());
        assertEquals(MyActivity.class.getName(), started(privacy));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void closingOffersTheExitDialogAgainUntilItIsConfirmed() {
        PrivacyVision privacy = Robolectric.buildActivity(PrivacyVision.class).setup().get();
        privacy.findViewById(R.id.close).performClick();
        assertFalse(accepted());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(first.isShowing());

        privacy.findViewById(R.id.close).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        second.findViewById(R.id.dialog_ok).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void mainScreenShowsTheNewestEntryOrNothing() throws Exception {
        AppStartTest.awaitLoad();
        DailyApplication.liturgiaList = new ArrayList<>();
        MyActivity empty = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertEquals("", ((TextView) empty.findViewById(R.id.tvData)).getText().toString());

        DailyApplication.liturgiaList.add(AppStartTest.entry(AppStartTest.ROW1, "8"));
        DailyApplication.liturgiaList.add(AppStartTest.entry(AppStartTest.ROW2, "8"));
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        int[] views = {R.id.tvData, R.id.tvCorLiturgia, R.id.tvSemanaLiturgia, R.id.tvTextoApresentacao,
                R.id.tvTexto1Leitura, R.id.tvTextoSalmos, R.id.tvTexto2Leitura, R.id.tvTextoEvangelho};
        List<String> shown = new ArrayList<>();
        for (int view : views) shown.add(((TextView) main.findViewById(view)).getText().toString());
        assertEquals(List.of("15/12", "Rosa", "Semana 2", "Ap 2", "Is 2", "Sl 2", "Tg 2", "Mt 2"), shown);
    }

    @Test
    public void notificationActivityForwardsToTheMainScreen() {
        Activity forward = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(MyActivity.class.getName(), started(forward));
    }
}
