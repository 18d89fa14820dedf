/*
 * Shows a privacy letter, read from the raw resource "privacy" and rendered as HTML, and records
 * whether the user accepts it. On accept, onckPrivacy stores "privacy" as true, opens MyActivity
 * and finishes. On close, it stores false and shows an exit dialog. openDialog must run before
 * that close branch calls dialog.show(), so onCreate builds the dialog. The dialog's OK button
 * ends the activity, and its cancel button builds a fresh dialog and dismisses the current one.
 */
package app.prinotro.dailyliturgy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.prinotro.dailyliturgy.vision.view.MyActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyVision extends AppCompatActivity {

    public static final String PREFS_NAME = "Preferences";
    private SharedPreferences.Editor editor;

    AlertDialog ad;
    AlertDialog.Builder dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);

        TextView c = findViewById(R.id.txtLetter);
        // Html.fromHtml collapses the "\n" separators into spaces, so line breaks must come from
        // markup in the file.
        c.setText(Html.fromHtml(popularLetter()));

        openDialog();

    }

    /**
     * Only builds the exit dialog. It is shown later by the close branch of onckPrivacy, which
     * stores the result in ad.
     */
    public void openDialog() {
        Context c = this.getBaseContext();
        LayoutInflater li = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = li.inflate(R.layout.exit, null, false);
        dialog = new AlertDialog.Builder(this);

        View bt = view.findViewById(R.id.dialog_cancel);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the builder with a new one and a newly inflated view before the current
                // dialog is dismissed.
                PrivacyVision.this.openDialog();
                ad.dismiss();
            }
        });

        bt = view.findViewById(R.id.dialog_ok);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayOff();
                finish();
            }
        });

        dialog.setView(view);
    }


    private void displayOff() {
        finish();
    }

    public void onckPrivacy(View view) {
        // Same file name as DailyApplication.PREFS_NAME, so both classes share these settings.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean privacy = settings.getBoolean("privacy", false);
        boolean banner_admob = settings.getBoolean("banner_admob", false);

        int idView = view.getId();

        if (idView == R.id.aceitar) {
            editor = settings.edit();
            privacy = true;

            // Stores acceptance under the key "privacy". The value read above is not used, because
            // each branch that writes the key sets it first.
            editor.putBoolean("privacy", privacy).apply();
            editor.commit();

            startActivity(new Intent(this, MyActivity.class));
            finish();

        } else if (idView == R.id.close) {
           editor = settings.edit();
           privacy = false;
           editor.putBoolean("privacy", privacy).apply();
           editor.commit();
           // dialog is not null here because onCreate already called openDialog. ad keeps the
           // shown dialog so that the cancel button can dismiss it.
           ad = dialog.show(); //ABRIR O DIALOG
        } else if (idView == R.id.btn_privacy) {
            // Hides both images and shows the scroll area that holds the letter.
            findViewById(R.id.logoimg).setVisibility(View.GONE);
            findViewById(R.id.privacyimg).setVisibility(View.GONE);
            findViewById(R.id.scroll).setVisibility(View.VISIBLE);
        }

    }


    /**
     * Joins every line of the resource with "\n". It returns an empty string when the resource is
     * missing or reading fails, since the catch is empty.
     */
    private String popularLetter() {
        String term = "";
        TextView textView = findViewById(R.id.txtLetter);

        Intent i = getIntent();
        int frame = i.getIntExtra("frame", 0);

        String letterId = "privacy";
        int childId = getResources().getIdentifier(letterId, "raw", getPackageName());
        int l = 0;
        try {

            InputStream is = getResources().openRawResource(childId);
            BufferedReader read = new BufferedReader(new InputStreamReader(is));

            String line = "";
            while ((line = read.readLine()) != null) {

                term += line + "\n";
                l++;

                // show the first lines early while the rest is read
                if (l == 10) {
                     textView.setText(term);
                }

            }
            read.close();
        } catch (Exception error) {

        }
        return term;
    }
}
