package com.normevio.handyvoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ProgressBar;

import entities.AsyncTaskHttpClientCategory;
import entities.AsyncTaskHttpClientMeaning;
import entities.AsyncTaskHttpClientPartner;
import entities.AsyncTaskHttpClientSigns;
import entities.DatabaseHandler;
import entities.GlobalAppContextData;

/**
 * Clears local data, starts the four downloads and waits until all four report back before
 * opening Home.
 */
public class SplashActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private Activity activity = this;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //remove the previous database
        DatabaseHandler db = new DatabaseHandler(this);
        // Runs before the downloads start so fresh data is not deleted.
        db.deleteSqliteData();

        //run Async http get request
        AsyncTaskHttpClientCategory runerCategory = new AsyncTaskHttpClientCategory(this, activity);
        // The four tasks run independently; each must raise the loaded count once when it
        // finishes.
        runerCategory.execute();
        AsyncTaskHttpClientSigns runerSign = new AsyncTaskHttpClientSigns(this, activity);
        runerSign.execute();
        AsyncTaskHttpClientMeaning runerMeaning = new AsyncTaskHttpClientMeaning(this, activity);
        runerMeaning.execute();
        AsyncTaskHttpClientPartner runnerPartner = new AsyncTaskHttpClientPartner(this, activity);
        runnerPartner.execute();

    }

    @Override
    protected void onResume() {

        progressBar = (ProgressBar) findViewById(R.id.progressBar3);

        super.onResume();


        Runnable runnableCode = new Runnable() {
            @Override
            public void run() {
                Log.i("Handlers", String.valueOf(GlobalAppContextData.getEntity_loaded_count()));
                // Each of the 4 entity types is worth 25, so 4 loaded gives 100.
                progressBar.setProgress(GlobalAppContextData.getEntity_loaded_count() * 25);
                // Check again every 500 ms until all four downloads have finished, loaded or failed
                if (GlobalAppContextData.getEntity_loaded_count() >= 4) {
                    // Polling stops here, or when the screen pauses. If the screen resumes again,
                    // a new poll starts and may open Home again.
                    startActivity( new Intent(SplashActivity.this, Home.class));
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        };

        // The first check runs right away, then every 500 ms.
        handler.post(runnableCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The poll started by onResume ends here, so only one runs at a time.
        handler.removeCallbacksAndMessages(null);
    }

}
