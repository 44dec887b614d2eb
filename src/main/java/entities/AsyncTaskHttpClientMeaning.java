package entities;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Fetches the meaning list and stores each entry through DatabaseHandler, then bumps the shared
 * loaded-entity counter by one.
 */
public class AsyncTaskHttpClientMeaning extends AsyncTask<String, String, String> {
    private String resp;
    private boolean failed;
    Context context;
    Activity activity;

    public AsyncTaskHttpClientMeaning(Context context, Activity activity){
        this.context=context;
        this.activity=activity;
    }

    @Override
    protected String doInBackground(String... params) {
        String url = System.getProperty("api.url", "https://api.backend.example") + "/meanings";
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest request = new StringRequest(Request.Method.GET, url, future, future);
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.add(request);
        try {
            // A failed request lands in the catch below instead, so resp then holds the exception
            // message.
            resp = future.get(); // blocks until the request completes
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
            resp=e.getMessage();
            // A missing connection is collapsed to this exact string.
            if(resp.contains("NoConnectionError")){
                resp="NoConnectionError";
            }
        }
        // The request is done, so the queue's threads are stopped.
        queue.stop();
        return resp;
    }

    @Override
    protected void onPostExecute(String result) {
        // Any failed request skips parsing, so only a fetched body is handed to Gson as JSON.
        if (!failed) {
            Type listType = new TypeToken<List<Meaning>>() {}.getType();
            List<Meaning> meanings = new Gson().fromJson(result, listType);
            DatabaseHandler db=new DatabaseHandler(context);
            for(Meaning mea: meanings){
                db.addMeaning(mea);
            }
        }
        // Logged on every outcome, including the no-connection case.
        Log.w(" Res - :", result);
        // Counted on every outcome too, so the splash never waits for a failed request.
        GlobalAppContextData.setEntity_loaded_count(GlobalAppContextData.getEntity_loaded_count()+1);
    }
    @Override
    protected void onPreExecute() {
    }

}
