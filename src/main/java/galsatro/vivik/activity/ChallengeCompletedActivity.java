/*
 * A screen shown after a workout or a challenge day, with a header built from the intent extras.
 * The done button shows a Facebook Audience Network interstitial if one has loaded. It moves to
 * MainActivity when that ad is dismissed, or at once if no ad is ready. The ad is requested in
 * onCreate and again in onResume, and released in onDestroy.
 */
package galsatro.vivik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import galsatro.vivik.MainActivity;
import galsatro.vivik.R;

public class ChallengeCompletedActivity extends AppCompatActivity {
    private InterstitialAd interstitialAdFB;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_completed);
        loadFBInterstitialAd();

        // Day 0, also the default when the extra is absent, means a single muscle-group workout
        // rather than a numbered challenge day.
        int challengeDay = getIntent().getIntExtra("which_day", 0);
        String muscleGroup = getIntent().getStringExtra("muscleGroup");
        TextView headerText = findViewById(R.id.activity_workout_list_text_view);

        if (challengeDay == 0) {
            headerText.setText("Completed " + muscleGroup + " " + getString(R.string.workout_activity_workout));
        } else {
            headerText.setText("Completed day " + challengeDay + "  of " + muscleGroup);
        }

        Button doneButton = findViewById(R.id.activity_challenge_completed_save_and_continue_button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFBInterstitial();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void loadFBInterstitialAd()
    {
        // The previous ad is destroyed before it is replaced so its resources are freed; on the
        // first call the field is null.
        if(interstitialAdFB != null) interstitialAdFB.destroy();
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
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
                // Leaving waits for dismissal so the ad is seen before this screen closes.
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
    private void showFBInterstitial()
    {
        // isAdLoaded is false while the request is pending or after it failed.
        if(interstitialAdFB != null && interstitialAdFB.isAdLoaded())
        {
            interstitialAdFB.show();
        }
        else
        {
            call_next();

        }
    }
    /**
     * finish removes this screen, so going back from MainActivity does not return here.
     */
    private void call_next()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate. Each call destroys interstitialAdFB and
        // replaces it with a freshly requested ad, so an ad already shown is not shown again.
        loadFBInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last requested ad with the activity.
        if(interstitialAdFB != null) interstitialAdFB.destroy();
    }
}
