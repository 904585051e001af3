package galsatro.vivik.splashExit.tokendata;

import android.net.Uri;

import galsatro.vivik.Glob;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls the maker's service, which lives on the host of Glob.GSM_link. The call blocks, so run it
 * off the UI thread; the callback is called on the calling thread.
 */
public class CallAPI {

    private static final String BASE_URL = "http://" + Uri.parse(Glob.GSM_link).getHost() + "/service/";

    public interface ResultCallBack {
        void onSuccess(int responseCode, String result);

        void onFailure(int responseCode, String result);

        void onCancelled();
    }

    /**
     * GETs the service address plus url plus params (a query string, "" for none). A 2xx answer
     * goes to onSuccess with its body; any other answer, or an I/O error (code 0), to onFailure.
     */
    public static void callGet(String params, String url, boolean useCaches, ResultCallBack callBack) {
        int responseCode = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + url + params).openConnection();
            connection.setUseCaches(useCaches);
            responseCode = connection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                callBack.onSuccess(responseCode, readAll(connection));
            } else {
                callBack.onFailure(responseCode, connection.getResponseMessage());
            }
            connection.disconnect();
        } catch (IOException e) {
            callBack.onFailure(responseCode, e.toString());
        }
    }

    private static String readAll(HttpURLConnection connection) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        StringBuilder result = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }
        reader.close();
        return result.toString();
    }
}
