/*
 * Runs a timed workout screen: ManageWorkoutClass is built from the launching intent, and a
 * one-second main-thread Handler loop drives it while a RestFragment or WorkoutFragment shows the
 * current phase. Each tick calls timeHandler and then the current fragment's myAction through the
 * listener field, which must be re-pointed whenever the fragment is swapped. When
 * ManageWorkoutClass reports an update through onUpdateWorkout, either the finished workout is
 * saved and the completion screen opened, or the fragment matching the resting flag is swapped in.
 * Pausing, resuming, back presses and the lifecycle methods stop and restart the tick loop
 * together with the workout's own pause state. Quitting goes through a full-screen dialog and, if
 * one is loaded, an AdMob interstitial whose close callback ends the activity.
 */
package galsatro.vivik.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.fragment.RestFragment;
import galsatro.vivik.fragment.WorkoutFragment;
import galsatro.vivik.modal.ManageWorkoutClass;

public class WorkoutActivity extends AppCompatActivity implements ManageWorkoutClass.OnUpdateDataSetListener {

    public static final String FRAGMENT_REST = "rest_fragment";
    public static final String FRAGMENT_WORKOUT = "workout_fragment";
    public Handler updateDataHandler;
    public ManageWorkoutClass manageWorkoutClass;
    public MyInterface listener;
    Dialog dialog;
    private Fragment frag;
    private com.facebook.ads.InterstitialAd interstitialAdFB;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;

    public void setListener(MyInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);

        // Keep screen on during workout
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The interstitial is built and its load started at creation, so it has time to be ready
        // by the time the user confirms quitting.
        mInterstitialAdMob = buildAdmobFullAd();
        loadAdmobAd();
        // Initialise workout class
        manageWorkoutClass = new ManageWorkoutClass(WorkoutActivity.this, getIntent());

        // Initial fragment - RestFragment
        frag = new RestFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.workoutFragmentContainer, frag, FRAGMENT_REST);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Allowing state loss lets this commit, and the ones in onUpdateWorkout, run even after
        // the instance state has been saved without throwing IllegalStateException; a change made
        // then may be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();

        // The cast requires every fragment placed here to implement MyInterface, otherwise a
        // ClassCastException is thrown; the timer must not tick before this is set, or listener is
        // null.
        setListener((MyInterface) frag);
        workoutTimerHandler();

    }

    /**
     * ManageWorkoutClass receives this activity at construction and calls back through this method
     * when the workout's phase changes.
     */
    @Override
    public void onUpdateWorkout() {
        if (manageWorkoutClass.workoutIsOver()) {
            // Save workout to database so it can be displayed in track section
            manageWorkoutClass.saveWorkoutToDb();
            openActivityOnAdClosed("finished");
        } else {
            // if resting, inflate rest fragment. else, use workout fragment layout
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (manageWorkoutClass.resting) {
                frag = new RestFragment();
            } else {
                frag = new WorkoutFragment();
            }
            transaction.replace(R.id.workoutFragmentContainer, frag, FRAGMENT_REST);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commitAllowingStateLoss();

            // Re-pointing the listener makes the next timer tick update the fragment just created
            // rather than the replaced one.
            setListener((MyInterface) frag);
        }
    }

    private void workoutTimerHandler() {

        updateDataHandler = new Handler();

        // The runnable re-posts itself every 1000 ms, giving one tick per second on the main
        // thread until removeCallbacksAndMessages(null) clears it.
        updateDataHandler.post(new Runnable() {
            @Override
            public void run() {

                // Call method to update current exercise/rest time remaining
                manageWorkoutClass.timeHandler();

                // If not in between reps
                if (!manageWorkoutClass.typeAmountIsBeingDone) {
                    // The fragment is not refreshed while typeAmountIsBeingDone is set, but the
                    // loop keeps running so the tick resumes refreshing once it clears.
                    listener.myAction();
                }

                updateDataHandler.postDelayed(this, 1000);
            }
        });
    }

    public void openActivityOnAdClosed(String isFinished) {
        // matches treats the argument as a regular expression over the whole string, so only
        // exactly "finished" takes this branch; any other value simply closes the activity.
        if (isFinished.matches("finished")) {
            // The completed day is recorded before the next screen starts; a missing "day" extra
            // is stored and passed on as 0.
            SettingsUtils.setDayOfCompletedChallenge(WorkoutActivity.this, getIntent().getStringExtra("muscleGroup"), getIntent().getIntExtra("day", 0));
            Intent goToCompleted = new Intent(WorkoutActivity.this, ChallengeCompletedActivity.class);
            goToCompleted.putExtra("which_day", getIntent().getIntExtra("day", 0));
            // Add muscle group extra
            goToCompleted.putExtra("muscleGroup", getIntent().getStringExtra("muscleGroup"));

            startActivity(goToCompleted);
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        // If workout is not paused, resume Timer thread again
        updateDataHandler.removeCallbacksAndMessages(null);
        workoutTimerHandler();
        manageWorkoutClass.onWorkoutResumed();
        super.onResume();
    }

    @Override
    public void onPause() {
        // If workout is not already paused, pause workout
        manageWorkoutClass.onWorkoutPaused();
        updateDataHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ticks are cleared on destroy so the runnable does not keep calling into a released
        // ManageWorkoutClass.
        manageWorkoutClass.destroyAudio();
        updateDataHandler.removeCallbacksAndMessages(null);
    }

    public void pauseButtonClicked() {
        updateDataHandler.removeCallbacksAndMessages(null);
        manageWorkoutClass.onWorkoutPaused();
    }

    public void resumeButtonClicked() {
        workoutTimerHandler();
        manageWorkoutClass.onWorkoutResumed();
    }

    public void backButtonPressed() {
        // The workout is paused before the dialog appears, so the timer does not run while the
        // user decides.
        pauseButtonClicked();
        showQuitDialog(false);
    }

    /**
     * showInterstitial false means the dialog came from a back press, and "no" then resumes the
     * workout; when true, "no" only dismisses. Cancelling with back or a tap outside does the same
     * as "no".
     */
    public void showQuitDialog(final boolean showInterstitial) {

        dialog = new Dialog(WorkoutActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custome_quit_dialog);
        dialog.setCancelable(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        double y = metrics.heightPixels;
        double x = metrics.widthPixels;

        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (!showInterstitial) {
                    resumeButtonClicked();
                }
            }
        });
        // The dialog window is sized to the display's full real pixel dimensions, and the
        // transparent background lets the custom layout cover the whole screen.
        dialog.getWindow().setLayout((int) (x * 1.0), (int) (y * 1.0));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.dia_btn_yes).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With an ad ready, quitting is deferred to onAdClosed, which dismisses the dialog
                // and closes the activity; otherwise it happens at once.
                if (mInterstitialAdMob.isLoaded()) {
                    showAdmobInterstitial();
                } else {
                    dialog.dismiss();
                    openActivityOnAdClosed("not_finished");

                }
            }
        });

        dialog.findViewById(R.id.dia_btn_no).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // If quit button was pressed - resume workout
                if (!showInterstitial) {
                    resumeButtonClicked();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        backButtonPressed();
    }

    public interface MyInterface {
        void myAction();
    }

    private com.google.android.gms.ads.InterstitialAd buildAdmobFullAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(WorkoutActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // onAdClosed is the only place a quit that went through the ad completes, so closing the
        // ad always leaves the workout without marking the day complete.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // A fresh ad is requested after each close because a shown interstitial cannot be
                // shown again.
                loadAdmobAd();
                // Code to be executed when the interstitial ad is closed.
                dialog.dismiss();
                openActivityOnAdClosed("not_finished");
            }

            @Override
            public void onAdOpened() {

            }

        });
        return interstitialAd;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}
