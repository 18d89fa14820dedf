package app.prinotro.dailyliturgy.vision.view;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.prinotro.dailyliturgy.DailyApplication;
import app.prinotro.dailyliturgy.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Main screen: shows the newest (last) entry of DailyApplication.liturgiaList. An empty list, as
 * while the load is still running, leaves the screen empty.
 */
public class MyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        ArrayList<HashMap<String, String>> list = DailyApplication.liturgiaList;
        if (list.isEmpty()) return;
        HashMap<String, String> liturgia = list.get(list.size() - 1);

        showText(R.id.tvData, liturgia.get("data"));
        showText(R.id.tvCorLiturgia, liturgia.get("cor"));
        showText(R.id.tvSemanaLiturgia, liturgia.get("semana"));
        showText(R.id.tvTextoApresentacao, liturgia.get("apresentacao"));
        showText(R.id.tvTexto1Leitura, liturgia.get("primeiraleitura"));
        showText(R.id.tvTextoSalmos, liturgia.get("salmo"));
        showText(R.id.tvTexto2Leitura, liturgia.get("segundaleitura"));
        showText(R.id.tvTextoEvangelho, liturgia.get("evangelho"));
    }

    private void showText(int idView, String text) {
        TextView textView = findViewById(idView);
        textView.setText(Html.fromHtml(text));
    }
}
