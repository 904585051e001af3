/*
 * Shows a 28-day challenge for the muscle group named in the "muscleGroup" intent extra, with a
 * header image, a title, a days-left label, a progress bar and a list of day cards.
 * setCollapsingToolbarItems reads the stored completed-day count from SettingsUtils into
 * challengeDaysDone. A new adapter then receives that count, so the header must be set up before
 * the list is built. onResume reads the count again and rebuilds the list, so a count changed
 * while the activity was hidden shows on return. Tapping a day opens WorkoutListActivity only up
 * to the day after the last completed one, and a Facebook banner loads only when a network is
 * reported.
 */
package galsatro.vivik.Challenges;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.activity.WorkoutListActivity;
import galsatro.vivik.utilss.RecyclerTouchListener;

import java.util.ArrayList;

public class ChallengesActivity extends Activity {

    private RecyclerView recyclerView;
    private ChallengesActivityRecyclerViewAdapter mAdapter;

    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ImageView imageView;
    private TextView daysLeftTv;
    private ProgressBar progressBar;
    private AdView adView;
    /**
     * Count of completed days for the current challenge, 0 when nothing is stored; it drives the
     * adapter, the scroll position and the tap check.
     */
    public int challengeDaysDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challanges);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adsize);

        // When offline the container is hidden and adView stays null, which is why onDestroy
        // checks it before calling destroy().
        if(isOnline()) {
            linearLayout.setVisibility(View.VISIBLE);
            adView = new AdView( this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

            LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();
        }
        else{
            linearLayout.setVisibility(View.GONE);
        }

        // Must run before the adapter is built, because it fills challengeDaysDone, which the next
        // lines pass on.
        instantiateCollapsingToolbarItems();

        recyclerView = (RecyclerView) findViewById(R.id.activity_challenges_recycler_view);
        mAdapter = new ChallengesActivityRecyclerViewAdapter(this, getList(), challengeDaysDone);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Position p holds day p+1, so with 5 days done this scrolls to day 6, the next one to do.
        recyclerView.getLayoutManager().scrollToPosition(challengeDaysDone);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // getList builds a fresh 28-item list on every tap, and the tapped position
                // indexes into it directly.
                ChallengesActivityRecyclerViewDays day = getList().get(position);
                // Opens any completed day and the next one. With challengeDaysDone at 3, days 1 to
                // 4 open, while tapping day 5 shows a toast asking to complete day 4.
                if(challengeDaysDone + 1 >= day.getDay()) {
                    Intent daysIntent = new Intent(ChallengesActivity.this, WorkoutListActivity.class);
                    daysIntent.putExtra("muscleGroup", getIntent().getStringExtra("muscleGroup"));
                    // Every day is opened with difficulty "easy", whatever the muscle group.
                    daysIntent.putExtra("difficulty", "easy");
                    daysIntent.putExtra("day", day.getDay());
                    daysIntent.putExtra("is_rest_day", day.isRestDay());
                    startActivity(daysIntent);
                }
                else{
                    int dayToComplete = challengeDaysDone + 1;
                    String complete = getString(R.string.activity_challenges_complete);
                    String challenge = getString(R.string.activity_challenges_day_of_challenge);
                    Toast.makeText(ChallengesActivity.this, complete + " " + (dayToComplete) + " " + challenge, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    //this method will fill the arraylist with the days of the challenge
    public ArrayList<ChallengesActivityRecyclerViewDays> getList() {
        // Builds days 1 to 28 with localized names. Every fourth day (4, 8, … 28) is a rest day,
        // seven in all.
        ArrayList<ChallengesActivityRecyclerViewDays> list = new ArrayList<>();
        for (int i = 1; i <= 28; i++) {
            ChallengesActivityRecyclerViewDays days = new ChallengesActivityRecyclerViewDays();
            days.setName(getString(R.string.activity_challenges_day) + " " + i);
            if(i % 4 == 0){
                days.setRestDay(true);
            }else{
                days.setRestDay(false);
            }
            days.setDay(i);
            list.add(days);
        }
        return list;
    }

    private void instantiateCollapsingToolbarItems() {
        imageView = findViewById(R.id.activity_challenges_image);
        daysLeftTv = findViewById(R.id.activity_challenges_progress_days_left);
        progressBar = findViewById(R.id.activity_challenges_progress_bar);
        collapsingToolbarLayout = findViewById(R.id.activity_challenges_collapsing_toolbar);
        setCollapsingToolbarItems();
    }

    /**
     * Compares the extra with the three challenge names. matches() treats the resource string as a
     * regular expression, and the intent must carry the extra. If none of the names matches, the
     * abs image and title stay and challengeDaysDone keeps its earlier value.
     */
    private void setCollapsingToolbarItems(){
        String barTitle = getString(R.string.muscle_group_abs_challenge);
        int imageResource = R.drawable.abs_challenge;
        if(getIntent().getStringExtra("muscleGroup").matches(getString(R.string.muscle_group_abs_challenge))){
            challengeDaysDone = SettingsUtils.getDayOfCompletedAbsChallenge(this);
            imageResource = R.drawable.abs_challenge;
            barTitle = getString(R.string.muscle_group_abs_challenge);
        }
        else if(getIntent().getStringExtra("muscleGroup").matches(getString(R.string.muscle_group_chest_challenge))){
            challengeDaysDone = SettingsUtils.getDayOfCompletedChestChallenge(this);
            imageResource = R.drawable.chestchallenge;
            barTitle = getString(R.string.muscle_group_chest_challenge);
        }
        else if(getIntent().getStringExtra("muscleGroup").matches(getString(R.string.muscle_group_arm_challenge))){
            challengeDaysDone = SettingsUtils.getDayOfCompletedArmChallenge(this);
            imageResource = R.drawable.armchallenge;
            barTitle = getString(R.string.muscle_group_arm_challenge);
        }
        // With 10 days done the label shows 18 followed by the days-left text, and the bar below
        // uses the same 28 as its maximum.
        int daysLeft = 28 - challengeDaysDone;
        String daysLeftString = getString(R.string.days_left);
        daysLeftTv.setText(daysLeft + " " + daysLeftString);
        imageView.setImageResource(imageResource);

        //set the collapsing toolbar layout text
        collapsingToolbarLayout.setTitle(barTitle);

        //set the progress bar
        progressBar.setMax(28);
        progressBar.setProgress(challengeDaysDone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Repeats the list setup from onCreate with a freshly read count. It also runs right after
        // onCreate, so the first display is built twice.
        setCollapsingToolbarItems();
        mAdapter = new ChallengesActivityRecyclerViewAdapter(this, getList(), challengeDaysDone);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.getLayoutManager().scrollToPosition(challengeDaysDone);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * True when an active network exists and is connected or connecting. No active network gives
     * null and therefore false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =

                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;

        }

        return false;

    }

}
