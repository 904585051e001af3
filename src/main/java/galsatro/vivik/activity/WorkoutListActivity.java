package galsatro.vivik.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.adapter.WorkoutsRecyclerAdapter;
import galsatro.vivik.modal.GenerateWorkoutData;
import galsatro.vivik.utilss.RecyclerTouchListener;

/**
 * This is the activity which appears when a workout is pressed - it shows the list of exercises
 * of the workout together with their number, calories and duration.
 */

public class WorkoutListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private GenerateWorkoutData generateWorkoutData;
    private Button startWorkout;
    /**
     * Copied from the launching intent so the click handlers forward the same muscle group,
     * difficulty and day to the next screens.
     */
    String muscleGroup, difficulty;
    int day;
    private InterstitialAd interstitialAdFB;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_list);

        // onResume calls this again right after onCreate, so the first start issues two loads,
        // each replacing interstitialAdFB and its listener.
        loadFBInterstitialAd();
        //add fb banner
        LinearLayout adcontainer= (LinearLayout)findViewById(R.id.adsize);
        // The banner is only built when a network is active or connecting.
        if (isOnline()) {
            adcontainer.setVisibility(View.VISIBLE);
            com.facebook.ads.AdView adViewfb=new com.facebook.ads.AdView(this, getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            LinearLayout ablayout=(LinearLayout)findViewById(R.id.banner_container);
            ablayout.addView(adViewfb);
            adViewfb.loadAd();

        } else {
            // INVISIBLE keeps the container's layout space, so the list does not shift.
            adcontainer.setVisibility(View.INVISIBLE);
        }

        // Initialise widgets
        toolbar = (Toolbar) findViewById(R.id.activity_workout_list_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Get extras:
        // Muscle group
        muscleGroup = getIntent().getStringExtra("muscleGroup");
        // Difficulty level
        difficulty = getIntent().getStringExtra("difficulty");
        // Which day
        day = getIntent().getIntExtra("day", 0);
        // Generate arraylist of workouts
        generateWorkoutData = new GenerateWorkoutData(WorkoutListActivity.this, getIntent());
        // This is used to display the recycler view for each workout
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.activity_workout_recycler_view);
        WorkoutsRecyclerAdapter mAdapter = new WorkoutsRecyclerAdapter(this, generateWorkoutData.getWorkoutsArrayList());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The details screen rebuilds the exercise list from these extras, so position
                // matches this list only while generation depends on just them.
                Intent go = new Intent(WorkoutListActivity.this, WorkoutDetailsActivity.class);
                go.putExtra("muscleGroup", muscleGroup);
                go.putExtra("difficulty", difficulty);
                go.putExtra("day", day);
                go.putExtra("position", position);
                startActivity(go);
            }

            public void onLongClick(View view, int position) {
            }
        }));


        startWorkout = (Button) findViewById(R.id.activity_workout_list_start_training_button);
        // On a rest day, mark the day as completed and show the rest icon instead of the start button
        if (getIntent().getBooleanExtra("is_rest_day", false)) {
            challengesWorkoutRestDaySelected();
        } else {
            startWorkout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFBInterstitial();
                }
            });
        }
        setWorkoutCalculationsTexts();
    }

    // Handle Toolbar Back Arrow being pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Other items are left unhandled so default handling can run.
        return false;
    }

    //If challenges and rest day selected, save workout as completed.
    @SuppressLint("WrongConstant")
    private void challengesWorkoutRestDaySelected() {
        // Mark the day as completed in the challenge named by the "muscleGroup" extra only
        SettingsUtils.setDayOfCompletedChallenge(WorkoutListActivity.this, getIntent().getStringExtra("muscleGroup"), getIntent().getIntExtra("day", 0));

        // Make rest icon visible
        ImageView restIcon = (ImageView) findViewById(R.id.activity_workout_list_rest_icon);
        restIcon.setVisibility(View.VISIBLE);
        startWorkout.setVisibility(View.GONE);
        // Update toolbar title to show this day is a rest day
        getSupportActionBar().setTitle("DAY " + " " + getIntent().getIntExtra("day", 0) + " " + " IS A REST DAY");
    }

    // Set the textviews for number of workouts, calories and duration
    private void setWorkoutCalculationsTexts() {

        TextView calories = (TextView) findViewById(R.id.activityWorkoutListCalories);
        TextView duration = (TextView) findViewById(R.id.activityWorkoutListTotalWorkoutTime);
        TextView numberOfWorkouts = (TextView) findViewById(R.id.activityWorkoutListNumberOfWorkouts);

        // Concatenation makes the number text; an int passed to setText would be taken as a string
        // resource id.
        numberOfWorkouts.setText("" + generateWorkoutData.getNumberOfWorkouts());
        calories.setText("" + generateWorkoutData.workoutCalculations.calculateCalories());
        duration.setText(generateWorkoutData.workoutCalculations.getDuration());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null without a default network; a connection still being
        // set up counts as online.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private void loadFBInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("TAG", "Interstitial ad dismissed.");
                // The workout starts only after the user closes the ad.
                call_next();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });

        interstitialAdFB.loadAd();

    }

    /**
     * Both branches end in call_next, either now or after dismissal, so the start button always
     * leads to the workout.
     */
    private void showFBInterstitial() {
        // Show the ad, or go straight on if it isn't loaded
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        } else {
            call_next();
        }
    }

    /**
     * Finishing the list means back from the workout does not return here.
     */
    private void call_next() {
        Intent next = new Intent(this, WorkoutActivity.class);
        next.putExtra("muscleGroup", muscleGroup);
        next.putExtra("difficulty", difficulty);
        next.putExtra("day", day);

        startActivity(next);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the interstitial on every resume, so the ad dismissed before returning is never
        // reused.
        loadFBInterstitialAd();
    }
}
