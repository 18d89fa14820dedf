package app.prinotro.dailyliturgy.controller.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.prinotro.dailyliturgy.DailyApplication;

import java.util.ArrayList;

/**
 * Queued for every data push: reloads DailyApplication.liturgiaList from the liturgy server with
 * the task the application runs at start, and waits for it.
 */
public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        DailyApplication.liturgiaList = new ArrayList<>();
        try {
            ((DailyApplication) getApplicationContext()).new GetContacts().execute().get();
        } catch (Exception e) {
            return Result.failure();
        }
        return Result.success();
    }
}
