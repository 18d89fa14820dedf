package app.prinotro.dailyliturgy.controller.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.prinotro.dailyliturgy.DailyApplication;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Queued for every data push: reloads DailyApplication.liturgiaList from the liturgy server with
 * the task the application runs at start, and waits for it. A reload that brings no rows keeps
 * the earlier ones.
 */
public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        ArrayList<HashMap<String, String>> earlier = DailyApplication.liturgiaList;
        DailyApplication.liturgiaList = new ArrayList<>();
        try {
            ((DailyApplication) getApplicationContext()).new GetContacts().execute().get();
        } catch (Exception e) {
            return Result.failure();
        } finally {
            if (DailyApplication.liturgiaList.isEmpty()) DailyApplication.liturgiaList = earlier;
        }
        return Result.success();
    }
}
