/*
 * Hosts the main screen: a full-screen activity whose bottom navigation swaps one fragment at a
 * time into the content frame. Each tab handler first puts a new fragment in currentFragment and
 * then calls openSelectedFragment, which commits whatever that field holds, so the field must be
 * set before every commit. A launch extra picks the calendar history fragment instead of the home
 * one. An interstitial ad is built and loaded at startup, shown before the settings tab when
 * ready, and reloaded after each close.
 */
package galsatro.vivik;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import galsatro.vivik.fragment.CalendarHistoryFragment;
import galsatro.vivik.fragment.HomeWorkoutsFragment;
import galsatro.vivik.fragment.ReportsFragment;
import galsatro.vivik.fragment.SettingsFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * Given to every replaced fragment, so the visible one can be found by this tag in the
     * fragment manager.
     */
    public static final String FRAGMENT_TAG = "visible_fragment";
    public Fragment currentFragment;
    /**
     * Localized title of the selected tab.
     */
    public String fragmentName;

    private InterstitialAd mInterstitialAdMob;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad must be built into the field before loadAdmobAd, which loads into that field.
        mInterstitialAdMob = buildAdmobFullAd();
        loadAdmobAd();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // getLongExtra returns 0 when the extra is absent, so only a long extra equal to 1 selects
        // the calendar.
        long value = getIntent().getLongExtra("fragment_calendar", 0);
        if (value == 1) {
            currentFragment = new CalendarHistoryFragment();
        } else {
            currentFragment = new HomeWorkoutsFragment();
        }

        openSelectedFragment();


    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the item as selected; an unknown id returns false, so the bar
            // keeps its previous selection.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    currentFragment = new HomeWorkoutsFragment();
                    fragmentName = getString(R.string.activity_main_challenges_and_workouts);
                    openSelectedFragment();
                    return true;
                case R.id.navigation_reports:
                    currentFragment = new ReportsFragment();
                    fragmentName = getString(R.string.activity_main_reports);
                    openSelectedFragment();
                    return true;
                case R.id.navigation_settings:
                    currentFragment = new SettingsFragment();
                    fragmentName = getString(R.string.settings);
                    // With no ad ready, settings opens at once, so navigation never waits for an
                    // ad to load.
                    if (mInterstitialAdMob.isLoaded()) {
                        // the fragment is opened once the ad is shown
                        showAdmobInterstitial();
                    } else {

                        openSelectedFragment();
                    }

                    return true;
            }
            return false;
        }
    };

    /**
     * Replaces whatever sits in content_frame with currentFragment; commitAllowingStateLoss lets
     * this run even after the activity state is saved, as can happen from the ad callback, at the
     * cost of the change possibly being dropped on restore.
     */
    public void openSelectedFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, currentFragment, FRAGMENT_TAG);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Also runs right after onCreate, and again when returning from the ad, so the current
     * fragment is re-committed each time. The calendar extra is read once, with the type that
     * onCreate reads, so a later resume keeps the tab the user picked.
     */
    @Override
    public void onResume() {
        super.onResume();
        long value = getIntent().getLongExtra("fragment_calendar", 0);
        if (value == 1) {
            currentFragment = new CalendarHistoryFragment();
            getIntent().removeExtra("fragment_calendar");
        }
        openSelectedFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();



    }

    private InterstitialAd buildAdmobFullAd() {
        // This local shadows the field; the built ad reaches the field only through the assignment
        // in onCreate.
        InterstitialAd mInterstitialAdMob = new InterstitialAd(this);
        mInterstitialAdMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdMob.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                Log.e("onAdClosed", "onAdClosed: ");
                // An interstitial can be shown only once, so a fresh one is requested after every
                // close.
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded() {

                Log.e("onAdLoaded", "onAdLoaded: ");

            }

            @Override
            public void onAdOpened() {
                Log.e("onAdOpened", "onAdOpened: ");

                // Only reached through the settings tab, so this commits the settings fragment
                // that the handler left in currentFragment, behind the ad.
                openSelectedFragment();

            }
        });
        return mInterstitialAdMob;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; isLoaded stays false until the request completes, and until
        // then the settings tab opens without an ad.
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showAdmobInterstitial() {
        // Repeats the caller's isLoaded check, so a call made before loading completes does
        // nothing.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

}
