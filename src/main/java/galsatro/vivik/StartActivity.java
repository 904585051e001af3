/*
 * Drives the launch screen. On create it sends an app token once, tracked by a stored flag, then
 * fills a three-column grid of other apps from a JSON list cached in preferences. The list is
 * fetched again on a background thread when the cache is not under six hours old, or when it is
 * empty. The fetched JSON can also replace the account and privacy links held in Glob. Tapping the
 * start image asks for the storage permissions on Android 6.0 and later and opens the next
 * activity only once both are granted, while back opens a separate exit activity.
 */
package galsatro.vivik;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import galsatro.vivik.splashExit.BackActivity;
import galsatro.vivik.splashExit.SecondActivity;
import galsatro.vivik.splashExit.adapter.AppList_Adapter_splash1;
import galsatro.vivik.splashExit.tokendata.CallAPI;
import galsatro.vivik.splashExit.tokendata.PreferencesUtils;
import galsatro.vivik.splashExit.tokendata.SendAppToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {

    ImageView iv_start;
    int counter = 0;
    boolean dataAvailable = false;

    /**
     * Milliseconds between now and the saved fetch time.
     */
    long diffMills = 0;
    /**
     * Set once a fetch succeeds; keeps an empty cached list from triggering yet another fetch.
     */
    private boolean isAlreadyCall = false;

    int totalHours = 0;
    int i = 0;

    PreferencesUtils pref;
    static SharedPreferences.Editor editor;
    SharedPreferences sp;
    String gm;

    public static ArrayList<String> mResults = new ArrayList<String>();

    RecyclerView app_list;
    /**
     * Parallel lists filled in step by showMoreApps, so index n in each holds one app's icon URL,
     * name and link; being static, they outlive this activity.
     */
    public static ArrayList<String> listIcon = new ArrayList<String>();
    public static ArrayList<String> listName = new ArrayList<String>();
    public static ArrayList<String> listUrl = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mResults.clear();
        pref = PreferencesUtils.getInstance(this);

        String app_name = this.getResources().getString(R.string.app_name);
        setStoreToken(app_name);

        counter = 0;
        bind();
        setAppInList();

    }


    private void bind() {

        iv_start = (ImageView) findViewById(R.id.start);


        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission prompts exist from API 23; older versions grant permissions
                // at install, so the next screen opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Mpermission();
                } else {
                    call_next();
                }


            }
        });


        app_list = (RecyclerView) findViewById(R.id.grid_More_Apps);
        GridLayoutManager RecyclerLayoutManager = new GridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        app_list.setLayoutManager(RecyclerLayoutManager);

    }

    public void call_next() {
        Intent i = new Intent(this, SecondActivity.class);
        startActivity(i);
    }

    // "gm" is "0" until the app token has been sent once, then "1"
    private void setStoreToken(String app_name) {
        sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // An empty string means the flag was never written; it is then set to '0' with a
        // synchronous commit and read back.
        gm = sp.getString("gm", "");

        if (i == 0) {
            if (gm.equals("")) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("gm", "0");
                editor.commit();
                gm = sp.getString("gm", "");
            }
        }


        // An offline launch leaves gm at '0', so the token is sent on the first launch that finds
        // a network.
        if (isOnline()) {
            try {
                if (gm.equals("0")) {
                    SendAppToken sendAppToken = new SendAppToken(getApplicationContext());
                    sendAppToken.execute(app_name);
                    // The flag is written right after execute is called and does not wait for any
                    // result.
                    editor = sp.edit();
                    editor.putString("gm", "1");
                    editor.commit();
                }
            } catch (Exception e) {

            }
        }
    }

    // the cached app list is reused for 6 hours before it is fetched again
    private void setAppInList() {
        Calendar cal = Calendar.getInstance();
        // The saved and current times share this pattern; setTimeForApp writes the saved one with
        // it.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = format.format(cal.getTime());
        // If no parsable time has been saved, the catch sets totalHours to 0, which counts as a
        // fresh cache; showMoreApps then fetches only if the cached JSON is empty.
        String savedTime = pref.getPrefString("time_of_get_app_splash");

        try {

            Date date1 = format.parse(currentTime);
            Date date2 = format.parse(savedTime);
            diffMills = date1.getTime() - date2.getTime();

            // Whole hours, truncated: 5 h 59 min is 21,540,000 ms / 3,600,000 = 5, still fresh,
            // while 6 h 0 min gives 6 and a fetch when online.
            totalHours = (int) (diffMills / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            totalHours = 0;
        }
        // Negative hours, from a saved time later than now, fall through to the fetch branch.
        if (totalHours >= 0 && totalHours < 6) {

            showMoreApps();

        } else if (isOnline()) {

            callApiForApplist();

        } else {
            // Offline with a stale cache, the old list is still shown.
            showMoreApps();
        }
    }


    private void showMoreApps() {
        // Holds the raw response body from the last successful fetch.
        String data = pref.getPrefString("splash1_json");

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jobj = new JSONObject(data);
                // optString returns an empty string for a missing key, so only present, non-empty
                // links replace the Glob values.
                if (jobj.optString("ac_link") != null
                        && !TextUtils.isEmpty(jobj.optString("ac_link"))) {
                    Glob.acc_link = jobj.optString("ac_link");
                }
                if (jobj.optString("privacy_link") != null
                        && !TextUtils.isEmpty(jobj.optString("privacy_link"))) {
                    Glob.privacy_link = jobj.optString("privacy_link");
                }

                // getJSONArray throws if 'data' is missing or not an array; the catch below then
                // leaves the grid empty without fetching.
                JSONArray jsonArray = jobj.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    dataAvailable = true;
                    // The lists are cleared only when new entries exist, so an empty 'data' array
                    // leaves earlier entries in place.
                    listIcon.clear();
                    listName.clear();
                    listUrl.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject json_data = jsonArray.getJSONObject(i);

                        // getString throws on a missing field, which ends the loop before the
                        // adapter is set; entries already added stay in the lists.
                        String photo_name = json_data.getString("application_name");
                        String photo_link = json_data.getString("application_link");
                        String photo_icon = json_data.getString("icon");
                        System.out.println("photo_name -" + photo_name);
                        System.out.println("photo_link -" + photo_link);
                        System.out.println("photo_icon -" + photo_icon);

                        Log.e(" data ", "photo_name -" + photo_name);
                        Log.e(" data ", "photo_link -" + photo_link);
                        Log.e(" data ", "photo_icon -" + photo_icon);

                        // Only the icon's file name comes from the JSON; it is joined to a fixed
                        // image base path.
                        listIcon.add("http://maker.example/images/" + photo_icon);
                        listName.add(photo_name);
                        listUrl.add(photo_link);

                    }
                    final AppList_Adapter_splash1 adapterApp = new AppList_Adapter_splash1(this, listUrl, listIcon, listName);

                    // showMoreApps can run on the fetch thread through setAppInList, and the
                    // RecyclerView may be changed only on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            app_list.setAdapter(adapterApp);
                        }
                    });


                } else if (!isAlreadyCall) {
                    // isAlreadyCall ends the cycle fetch, setAppInList, showMoreApps, fetch when
                    // the server returns an empty list.
                    callApiForApplist();
                }


            } catch (JSONException e) {

                e.printStackTrace();
            }

        } else if (!isAlreadyCall) {
            callApiForApplist();
        }
    }

    private void callApiForApplist() {
        // Each call starts a new thread for the request, keeping network I/O off the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With appID 202 this gives 'splash_12/202'.
                String url = "splash_12/" + Glob.appID;
                CallAPI.callGet("", url, false, new CallAPI.ResultCallBack() {
                    @Override
                    public void onSuccess(int responseCode, String result) {
                        isAlreadyCall = true;
                        System.out.println("Response-" + result);
                        System.out.println("Code-" + responseCode);
                        // The body is cached and timestamped before setAppInList runs again, so
                        // that rerun sees an age of 0 hours and shows the new list instead of
                        // fetching once more.
                        pref.setPrefString("splash1_json", result);
                        setTimeForApp();
                        setAppInList();

                    }

                    @Override
                    public void onFailure(int responseCode, String result) {

                    }

                    @Override
                    public void onCancelled() {

                    }
                });
            }
        });
        thread.start();
    }

    void setTimeForApp() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = format.format(cal.getTime());
        pref.setPrefString("time_of_get_app_splash", currentTime);
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        //should check null because in air plan mode it will be null
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }



    public void Mpermission() {
        // Both permissions must be granted; if either is denied the listener does nothing and the
        // user stays on this screen.
        Dexter.withActivity(this)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted

                        if (report.areAllPermissionsGranted()) {
                            call_next();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // request the permissions again through the token
                        token.continuePermissionRequest();

                    }
                }).check();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity does not finish and stays beneath
        // the exit screen.
        startActivity(new Intent(StartActivity.this, BackActivity.class));
    }
}
