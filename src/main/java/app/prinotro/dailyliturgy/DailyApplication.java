/*
 * At process start, the application creates a shared static list and starts a background download
 * that parses a JSON feed of daily liturgy entries into it. It then reads today's message from a
 * per-month raw resource into a static string and schedules a daily repeating broadcast to
 * AlarmReceiver at 07:00. The public static fields liturgiaList and paodiario are the state other
 * code can read. liturgiaList fills asynchronously after onCreate returns, so a reader right after
 * startup may find it empty or partly filled.
 */
package app.prinotro.dailyliturgy;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import app.prinotro.dailyliturgy.controller.provider.AlarmReceiver;
import app.prinotro.dailyliturgy.controller.provider.ServiceHandler;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyApplication extends Application {
    private static final String TAG = "MainApplication TAG";
    public static final String PREFS_NAME = "Preferences";

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private MaterialTimePicker timePicker;
    private Calendar calendar;
    private SharedPreferences.Editor editor;

    private String id_s;
    /**
     * Holds today's message text. It stays empty when the month's resource is missing, cannot be
     * read or has no line for today.
     */
    public static String paodiario = "";
    JSONArray liturgia = null;
    private String urlUlt = "http://liturgy-api.example/LiturgiaDiaria/liturgiaDiariaU.php";
    /**
     * Compared by reference with urlAll inside GetContacts. Both hold the same literal, and Java
     * interns literals, so == is true while urlAll still points at that literal.
     */
    private static String urlAllO = "http://liturgy-api.example/LiturgiaDiaria/liturgiaDiaria.php";
    private static String urlSel = "http://liturgy-api.example/LiturgiaDiaria/liturgiaDiariaN.php?id=";


    /**
     * Set to each entry's id while the feed is read, so it ends holding the last entry's id.
     */
    private String origem = "";

    private boolean liturgia_diarias = true;

    private String urlAll = "http://liturgy-api.example/LiturgiaDiaria/liturgiaDiaria.php";
    private static final String TAGNAME_LITURGIA_DIARIA = "liturgiaDiaria";
    private static final String TAGNAME_MOEDA = "liturgiaDiaria";
    private static final String TAGNAME_ID = "id";
    private static final String TAGNAME_DATADODIA = "data";
    private static final String TAGNAME_COR = "cor";
    private static final String TAGNAME_APRESENTACAO = "apresentacao";
    private static final String TAGNAME_SEMANA = "semana";
    private static final String TAGNAME_PRIMEIRA_LEITURA = "primeiraleitura";
    private static final String TAGNAME_SALMO = "salmo";
    private static final String TAGNAME_SEGUNDA_LEITURA = "segundaleitura";
    private static final String TAGNAME_EVANGELHO = "evangelho";
    private static final String TAGNAME_REFLEXAO = "reflexao";
    private static final String TAGNAME_ULTIMO_ID = "ultimo";
    private static boolean statusBanner;

    /**
     * One map per feed entry, keyed by the TAGNAME_ constants. A new list is created on each
     * process start, so entries do not pile up across launches.
     */
    public static ArrayList<HashMap<String, String>> liturgiaList;

    @Override
    public void onCreate() {//Chamado quando a aplicação é criada
        super.onCreate();

        // The list must exist before the task starts, because doInBackground adds to it.
        liturgiaList = new ArrayList<>();

        GetContacts getContacts = new GetContacts();
        // execute runs doInBackground off the main thread, so onCreate goes on to the message and
        // alarm without waiting for the download.
        getContacts.execute();

        paoDiario();
        ativeAlarme();
    }

    /**
     * Schedules the daily broadcast to AlarmReceiver. Any failure is only logged, so startup
     * continues without an alarm.
     */
    private void ativeAlarme(){

        calendar = Calendar.getInstance();
        // Today's date at 07:00:00.000. If the app starts after 07:00, the first trigger time is
        // already past, which AlarmManager treats as due at once.
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        try {
            //Criar o alarmManager
            alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            Intent alarmIntent = new Intent(this, AlarmReceiver.class);//Criar a intencao do receptor
            // Request code 0 and an equal intent give the same PendingIntent on every launch, so
            // AlarmManager replaces the earlier alarm instead of adding another.
            pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

            // Inexact repeating lets the system shift delivery to batch alarms. RTC_WAKEUP wakes
            // the device, and INTERVAL_DAY repeats every 24 hours from the first trigger.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent); //todos os dias 24 horas
            Toast.makeText(this, "Alarm Set", Toast.LENGTH_SHORT).show();
        }catch (Exception e){ Log.e(TAG, "Alarm not set", e); }
    }
    /**
     * Loads today's message. For example, on 5 March, Calendar.MONTH gives 2, so the resource is
     * "mensege3", and the line searched for starts with "var N05".
     */
    private void paoDiario() {
        Calendar hoje = Calendar.getInstance();
        int mes = hoje.get(Calendar.MONTH);
        int dia = hoje.get(Calendar.DAY_OF_MONTH);

        Context c = getApplicationContext();

        int iddmensagem = (mes + 1);
        // getIdentifier returns 0 when no such resource exists. openRawResource then throws, the
        // empty catch swallows it, and paodiario keeps its previous value.
        int idarquivo = c.getResources().getIdentifier("mensege" + iddmensagem, "raw", c.getPackageName());

        try {
            InputStream is = getResources().openRawResource(idarquivo);
            BufferedReader read = new BufferedReader(new InputStreamReader(is));

            String line = "";
            while ((line = read.readLine()) != null) {
                // Keeps the text before the first '=', so only the key part is compared with
                // today's key.
                String verify = line.split("=")[0];
                if (verify.equals("var N" + twoDigits(dia))) {
                    line = line.replace("var N" + twoDigits(dia) + "=\"", "");
                    // Strips the prefix and then every remaining double quote, including any
                    // inside the message text.
                    line = line.replace("\"", "");
                    paodiario = line;
                    break;
                }
            }
        } catch (Exception error) {

        }
    }

    /**
     * Zero-pads day numbers to two digits: for example 7 gives "07", and 12 gives "12".
     */
    private String twoDigits(int token) {
        if (token > 9) {
            return String.valueOf(token);
        } else {
            return "0" + token;
        }
    }

    public class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // A null result from makeServiceCall is treated as "no data", and the list is left
            // unchanged.
            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(urlAll, ServiceHandler.GET);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    liturgia = jsonObj.getJSONArray(TAGNAME_LITURGIA_DIARIA);

                    // looping through all entries
                    for (int i = 0; i < liturgia.length(); i++) {
                        JSONObject v = liturgia.getJSONObject(i);

                        String id = v.getString(TAGNAME_ID);
                        // Overwritten on each pass, so id_s ends as the last entry's id.
                        id_s = id;
                        if(urlAll==urlAllO) origem=id_s;
                        String data = v.getString(TAGNAME_DATADODIA);
                        String cor = v.getString(TAGNAME_COR);
                        String apresentacao = v.getString(TAGNAME_APRESENTACAO);
                        String semana = v.getString(TAGNAME_SEMANA);
                        String primeiraleitura = v.getString(TAGNAME_PRIMEIRA_LEITURA);
                        String salmo = v.getString(TAGNAME_SALMO);
                        String segundaleitura = v.getString(TAGNAME_SEGUNDA_LEITURA);
                        String evangelho = v.getString(TAGNAME_EVANGELHO);
                        String reflexao = v.getString(TAGNAME_REFLEXAO);
                        // getString throws when a key is missing, which ends the loop. For
                        // example, if entry 3 lacks "reflexao", entries 0–2 stay in the list and
                        // the rest are skipped.
                        String ultimo = v.getString(TAGNAME_ULTIMO_ID);


                        // tmp hash map for single liturgia
                        HashMap<String, String> liturgia = new HashMap<>();

                        // adding each child node to HashMap key => value
                        liturgia.put(TAGNAME_ID, id);
                        liturgia.put(TAGNAME_DATADODIA, data);
                        liturgia.put(TAGNAME_COR, cor);
                        liturgia.put(TAGNAME_APRESENTACAO, apresentacao);
                        liturgia.put(TAGNAME_SEMANA, semana);
                        liturgia.put(TAGNAME_PRIMEIRA_LEITURA, primeiraleitura);
                        liturgia.put(TAGNAME_SALMO, salmo);
                        liturgia.put(TAGNAME_SEGUNDA_LEITURA, segundaleitura);
                        liturgia.put(TAGNAME_EVANGELHO, evangelho);
                        liturgia.put(TAGNAME_REFLEXAO, reflexao);
                        liturgia.put(TAGNAME_ULTIMO_ID, ultimo);
                        // adding entry to the list
                        liturgiaList.add(liturgia);
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Downloads the text at params[0] and returns it with "\n" after each line, or null when the
     * URL is malformed or I/O fails.
     */
    private class JsonTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {

                    buffer.append(line+"\n");
                    // Logs every response line at error level.
                    Log.e("Response: ", "> " + line);

                }

                return buffer.toString();


            } catch (MalformedURLException e) {
                Log.e("Erro ", e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e("Erro ", e.getMessage());
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after one of the catches above.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }


}
