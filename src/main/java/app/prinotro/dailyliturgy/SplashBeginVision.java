/*
 * Shows a splash screen that first checks whether the privacy policy has been accepted. If it has
 * not, the splash hands off to PrivacyVision and closes at once. If it has, a two-second
 * CountDownTimer opens MyActivity and then closes the splash. The timer is kept in a field so that
 * a second call or onDestroy can cancel it.
 */
package app.prinotro.dailyliturgy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import app.prinotro.dailyliturgy.vision.view.MyActivity;

public class SplashBeginVision extends AppCompatActivity{

    private CountDownTimer countDownTimer;
    public static final String PREFS_NAME = "Preferences";
    /**
     * Counted in seconds; createNotBannerView multiplies it by 1000, so 2 becomes a 2000 ms
     * countdown.
     */
    private static final long COUNTER_TIME = 2L;
    private static boolean statusBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.begin);

        /*
           Load Preference Privacy
        */

        SharedPreferences privacy = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Whether the user has accepted the privacy policy
        boolean accepted = privacy.getBoolean("privacy", false);

        if (!accepted){
            Intent intent = new Intent(SplashBeginVision.this, PrivacyVision.class);
            startActivity(intent);
            // Finishing takes the splash off the back stack, so Back from PrivacyVision does not
            // return here.
            finish();
        }else {
            createNotBannerView(COUNTER_TIME);
        }
    }

    private void createNotBannerView(long timer) {
        // Cancelling any earlier timer keeps two countdowns from both starting MyActivity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The 50 ms tick interval has no effect because onTick is empty; only onFinish acts.
        countDownTimer = new CountDownTimer(timer * 1000, 50) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(SplashBeginVision.this, MyActivity.class);
                startActivity(intent);
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early must not open MyActivity later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
