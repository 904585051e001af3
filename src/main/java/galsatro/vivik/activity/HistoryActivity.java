package galsatro.vivik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import galsatro.vivik.MainActivity;

/**
 * Opens the workout history, which MainActivity shows as CalendarHistoryFragment. The extra is
 * sent as a long, the type MainActivity.onCreate reads; onResume then re-commits that fragment.
 */
public class HistoryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fragment_calendar", 1L);
        startActivity(intent);
        // Finishing here lets Back go straight from the history to the screen that opened it.
        finish();
    }
}
