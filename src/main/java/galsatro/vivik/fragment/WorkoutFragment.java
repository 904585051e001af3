/*
 * Drives the on-screen part of a workout: it reads the current exercise from the host
 * WorkoutActivity's manageWorkoutClass, fills in the name, counter and time or amount texts, and
 * loops the exercise video on a TextureView. Clicks on pause, next, done, info, audio and back go
 * to manageWorkoutClass or back to the activity. Pausing and resuming always update the model
 * first, then the activity, then the done button. The activity calls myAction through
 * WorkoutActivity.MyInterface to refresh the time text.
 */
package galsatro.vivik.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import galsatro.vivik.R;
import galsatro.vivik.activity.WorkoutActivity;
import galsatro.vivik.audio.AudioDialog;
import galsatro.vivik.modal.ManageWorkoutClass;

public class WorkoutFragment extends Fragment
        implements WorkoutActivity.MyInterface {

    private ImageView didItActionButton;
    private TextView workoutTime;
    private TextView workoutName;
    private Button pauseActionButton;
    private Button nextWorkoutButton;
    private FloatingActionButton fabAudioButton;
    private TextureView workoutVideoView;
    private TextView workoutCount;
    /**
     * Wraps the TextureView's SurfaceTexture for the player. It is created each time the texture
     * becomes available and released when the texture is destroyed.
     */
    private Surface surface;
    private ImageView backButton;

    /**
     * Starts as an unconfigured player from onCreateView. The surface listener releases it and
     * puts a prepared player in its place, and it becomes null when the surface is destroyed or
     * when create fails.
     */
    public MediaPlayer mediaPlayer;
    public Dialog pauseDialog;
    /**
     * The same object the activity holds. It may be null, and then the info button gets no
     * listener and showWorkoutData changes nothing.
     */
    public ManageWorkoutClass manageWorkoutClass;

    public WorkoutFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root =  inflater.inflate(R.layout.fragment_workout, container, false);
        //setting all the needed views
        fabAudioButton = (FloatingActionButton)root.findViewById(R.id.activityWorkoutAudioButton);
        workoutTime = (TextView)root.findViewById(R.id.timeToWorkout);
        workoutName = (TextView)root.findViewById(R.id.workoutName);
        didItActionButton = (ImageView)root.findViewById(R.id.activityWorkoutDoneButton);
        pauseActionButton = (Button)root.findViewById(R.id.activityWorkoutPauseButton);
        nextWorkoutButton = (Button)root.findViewById(R.id.activityWorkoutNextButton);
        workoutVideoView = (TextureView)root.findViewById(R.id.workoutVideoView);
        workoutCount = (TextView)root.findViewById(R.id.workoutFragmentExerciseNumber);
        ImageView workoutInfoButton = (ImageView)root.findViewById(R.id.workoutFragmentInfoButton);
        backButton = (ImageView)root.findViewById(R.id.workoutFragmentBackButton);

        // The cast means this fragment only works when hosted by WorkoutActivity, and any other
        // host throws ClassCastException here.
        mediaPlayer = new MediaPlayer();
        //get the class that contains the info of the workout from the activity
        manageWorkoutClass = ((WorkoutActivity)getActivity()).manageWorkoutClass;

        // showInfoWindow reads the name and description from manageWorkoutClass, so the info click
        // is only wired when it exists.
        if(manageWorkoutClass != null){
            workoutInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInfoWindow();
                }
            });
        }
        // pauseDialog must exist before any pause click reaches pauseWorkout, which shows it. The
        // other button handlers are set even when manageWorkoutClass is null.
        instantiateAndSetDialogButtons();
        handlingButtons();
        showWorkoutData();
        return root;
    }

    /**
     * Builds the pause dialog once per view creation. Each pause reuses it through show and
     * dismiss.
     */
    private void instantiateAndSetDialogButtons(){
        View dialogView = getLayoutInflater().inflate(R.layout.full_screen_resume_dialog, null);
        pauseDialog = new Dialog(getActivity(), R.style.DialogTheme);
        // A transparent background means the dialog window adds no default frame behind the
        // inflated layout.
        pauseDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        pauseDialog.setContentView(dialogView);

        Button resumeBtn = (Button) dialogView.findViewById(R.id.fullScreenDialogResumeButton);
        Button quitBtn = (Button)dialogView.findViewById(R.id.fullScreenDialogQuitButton);
        Button restartBtn = (Button)dialogView.findViewById(R.id.fullScreenDialogRestartButton);

        resumeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before resuming so the workout restarts with nothing
                // covering it.
                pauseDialog.dismiss();
                resumeWorkout();
            }
        });

        // Quit only asks the activity to show its quit dialog with true, and this pause dialog is
        // left open.
        quitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((WorkoutActivity)getActivity()).showQuitDialog(true);
            }
        });

        restartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current exercise is reset before resumeWorkout, so the resume and
                // updateButtons act on the restarted state.
                manageWorkoutClass.restartCurrentExercise();
                pauseDialog.dismiss();
                resumeWorkout();
            }
        });
    }

    /**
     * Playback can only start once the TextureView's surface exists. Each time it becomes
     * available, a new player replaces the mediaPlayer field, and the one before is released.
     * When the surface goes, the player and the Surface wrapping it are released.
     */
    private void videoPlay(){

        // Only registers the listener, and playback starts in onSurfaceTextureAvailable. Each call
        // replaces any earlier listener on this view.
        workoutVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try{
                    // This frees the previous player, including the empty one made in
                    // onCreateView, before the field is overwritten.
                    if(mediaPlayer != null) mediaPlayer.release();
                    // MediaPlayer.create returns null when the video can't be opened. The next
                    // call then throws, and the catch below handles it, leaving mediaPlayer null.
                    mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(manageWorkoutClass.getVideoPath()));
                    WorkoutFragment.this.surface = new Surface(surface);
                    mediaPlayer.setSurface(WorkoutFragment.this.surface);
                    // Looping repeats the clip for as long as the exercise stays on screen.
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    // create has already prepared the player, so the listener above is not called
                    // for it and it is started here.
                    mediaPlayer.start();

                }catch (Exception e){
                    // Any failure is only logged to standard error. The screen and buttons keep
                    // working without video.
                    System.err.println("Error playing intro video: "+e.getMessage());}
            }
            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Setting the field to null after release stops onDestroy and the next available
                // callback from releasing the same player again.
                if(mediaPlayer != null){
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if(WorkoutFragment.this.surface != null) WorkoutFragment.this.surface.release();
                // true lets the TextureView release the SurfaceTexture itself.
                return true;
            }
            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void showInfoWindow() {
        // true pauses without the pause dialog, because this info dialog takes its place.
        pauseWorkout(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View dialogView = getLayoutInflater().inflate(R.layout.workout_info_dialog, null);

        builder.setNegativeButton("Resume", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // cancel rather than dismiss, so the OnCancelListener runs. Back-press or
                // outside-touch cancels also go through that listener, so each of them resumes the
                // workout too.
                dialog.cancel();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resumeWorkout();
            }
        });

        builder.setTitle(manageWorkoutClass.getWorkoutName());
        builder.setMessage(manageWorkoutClass.getWorkoutDescription());
        builder.setView(dialogView);
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void handlingButtons(){

        nextWorkoutButtonOnClicked();
        pauseButtonOnClicked();
        didItButtonOnClicked();
        setFabAudioButton();
        backButtonClicked();
    }

    private void backButtonClicked(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WorkoutActivity)getActivity()).backButtonPressed();
            }
        });
    }

    private void nextWorkoutButtonOnClicked(){
        nextWorkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageWorkoutClass.onNextButtonClicked();
            }
        });
    }

    private void pauseButtonOnClicked(){
        pauseActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseWorkout(false);
            }
        });
    }

    private void didItButtonOnClicked(){
        didItActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageWorkoutClass.didItButtonClicked();
            }
        });
    }

    /**
     * For example, pauseWorkout(false) from the pause button pauses the model, tells the activity,
     * refreshes the done button and then shows pauseDialog. showInfoWindow passes true and skips
     * the last step.
     */
    public void pauseWorkout(boolean skipDialog){
        manageWorkoutClass.onWorkoutPaused();
        ((WorkoutActivity)getActivity()).pauseButtonClicked();
        updateButtons();
        if(!skipDialog){
            pauseDialog.show();
        }
    }

    public void resumeWorkout(){
        manageWorkoutClass.onWorkoutResumed();
        ((WorkoutActivity)getActivity()).resumeButtonClicked();
        updateButtons();
    }

    private void updateButtons(){
        // The done button is visible only while typeAmountIsBeingDone is true. Otherwise GONE
        // removes it from the layout space as well.
        if(manageWorkoutClass.typeAmountIsBeingDone){
            didItActionButton.setVisibility(View.VISIBLE);
        }else{
            didItActionButton.setVisibility(View.GONE);
        }
    }


    /**
     * Called from myAction on the activity's request to show the model's current time string.
     */
    public void setWorkoutTimeText(){
        workoutTime.setText(manageWorkoutClass.getTime());
    }

    public void showWorkoutData(){
        if(manageWorkoutClass != null){
            workoutCount.setText(manageWorkoutClass.getToolbarTitleText());
            workoutName.setText(manageWorkoutClass.getWorkoutName());
            // Amount exercises put their amounts in the time text. Otherwise that text waits for
            // setWorkoutTimeText. Both branches start the video.
            if(manageWorkoutClass.typeAmountIsBeingDone){
                workoutTime.setText(manageWorkoutClass.getWorkoutAmounts());
                videoPlay();
            }else{
                videoPlay();
            }
            updateButtons();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player only if the surface-destroyed callback has not already released it
        // and set it to null.
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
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

    private void setFabAudioButton(){
        fabAudioButton.setImageResource(R.drawable.ic_volume_up_black_24dp);
        fabAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new AudioDialog is created on every click and shown in the activity's fragment
                // manager, tagged with the workout string.
                AudioDialog audioDialog = new AudioDialog();
                audioDialog.show(getActivity().getSupportFragmentManager(), getString(R.string.workout));
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void myAction() {
        // The activity may call this before a workout model exists, so the time text is only set
        // when manageWorkoutClass is present.
        if(manageWorkoutClass != null){
            setWorkoutTimeText();
        }
    }
}
