/*
 * Each of the four buttons starts one activity: Start opens MainActivity, and the privacy, more
 * apps and rate buttons each hand a Glob link to openLink.
 */
package galsatro.vivik.splashExit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import galsatro.vivik.Glob;
import galsatro.vivik.MainActivity;
import galsatro.vivik.R;

/**
 * Shown after the splash once the storage permissions are granted. Start goes into the app; the
 * other buttons open the links the splash refreshes from the maker's server.
 */
public class SecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back from MainActivity comes back here.
                startActivity(new Intent(SecondActivity.this, MainActivity.class));
            }
        });
        findViewById(R.id.btn_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Glob fields are read on each tap, not in onCreate, so a value changed after
                // this screen opened is still used.
                openLink(Glob.privacy_link);
            }
        });
        findViewById(R.id.btn_more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(Glob.acc_link);
            }
        });
        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(Glob.app_link);
            }
        });
    }

    private void openLink(String link) {
        // An ACTION_VIEW intent lets the system pick the app that handles the link, such as a
        // browser for a web address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
