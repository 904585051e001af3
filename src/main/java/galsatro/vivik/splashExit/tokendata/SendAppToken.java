package galsatro.vivik.splashExit.tokendata;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import galsatro.vivik.Glob;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts the app's name (the first parameter) and Glob.appID to Glob.GSM_link, so the maker's
 * server knows this install. The answer is only logged.
 */
public class SendAppToken extends AsyncTask<String, Void, Void> {

    // StartActivity hands in its application context; posting the token needs none.
    public SendAppToken(Context context) {
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            String body = "app_name=" + URLEncoder.encode(params[0], "UTF-8") + "&app_id=" + Glob.appID;
            HttpURLConnection connection = (HttpURLConnection) new URL(Glob.GSM_link).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            Log.e("SendAppToken", "Code-" + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            Log.e("SendAppToken", "token not sent: " + e);
        }
        return null;
    }
}
