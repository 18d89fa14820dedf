/*
 * Acts as the tap target of the notification posted by AlarmReceiver; it sets no layout of its own
 * and only starts MyActivity.
 */
package app.prinotro.dailyliturgy.controller.provider;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.prinotro.dailyliturgy.vision.view.MyActivity;

public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(NotificationActivity.this, MyActivity.class);
        startActivity(intent);
    }
}
