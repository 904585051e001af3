/*
 * Shows one exercise from the list that GenerateWorkoutData builds from the launching intent,
 * chosen by the "position" extra. The name and full description are filled in at creation, and its
 * bundled video loops on a TextureView once that view's surface is available. The MediaPlayer is
 * created only then and is released when the activity is destroyed.
 */
package galsatro.vivik.activity;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsatro.vivik.R;
import galsatro.vivik.modal.ExerciseData;
import galsatro.vivik.modal.GenerateWorkoutData;

import java.util.ArrayList;

public class WorkoutDetailsActivity extends AppCompatActivity {

    public int position;
    public ArrayList<ExerciseData> workoutDataArrayList = new ArrayList<>();
    public MediaPlayer mediaPlayer;
    ImageView workoutFragmentBackButton;
    private TextureView workoutVideoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout_details);

        // With no extra, position is 0; it indexes the list built below, so it must be within that
        // list's bounds.
        position = getIntent().getIntExtra("position", 0);
        // Generate arraylist of workouts
        workoutDataArrayList = new GenerateWorkoutData(WorkoutDetailsActivity.this, getIntent()).getWorkoutsArrayList();

        workoutVideoView = (TextureView) findViewById(R.id.workoutVideoView);
        TextView workoutRecyclerFullDescription = (TextView) findViewById(R.id.workoutDescription);
        TextView workoutName = (TextView) findViewById(R.id.workoutName);

        workoutName.setText(workoutDataArrayList.get(position).workoutName);
        workoutRecyclerFullDescription.setText(workoutDataArrayList.get(position).fullWorkoutDescription);

        videoView();

        workoutFragmentBackButton = (ImageView) findViewById(R.id.workoutFragmentBackButton);

        workoutFragmentBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void videoView() {
        // Playback cannot start before the TextureView has a SurfaceTexture, so the player is
        // created inside this callback rather than in onCreate.
        workoutVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

                try {
                    int videoId = workoutDataArrayList.get(position).videoPath;
                    // videoPath holds a resource id, and an android.resource URI made of the
                    // package name and that numeric id addresses the bundled video directly.
                    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + videoId);

                    // MediaPlayer.create returns null if the player cannot be created, so the next
                    // line would throw, and the catch below handles it.
                    mediaPlayer = MediaPlayer.create(WorkoutDetailsActivity.this, uri);
                    mediaPlayer.setSurface(new Surface(surface));
                    mediaPlayer.setLooping(true);
                    // Scaling with cropping fills the whole view at the video's aspect ratio,
                    // trimming what overflows instead of letterboxing.
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                    // create has already prepared the player, so the listener above is not called
                    // for it and it is started here.
                    mediaPlayer.start();

                } catch (Exception e) {
                    // Any failure is only logged, leaving the description visible and the video
                    // area empty.
                    System.err.println("Error playing intro video: " + e.getMessage());
                }

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false leaves releasing the SurfaceTexture to the app instead of the
                // TextureView.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mediaPlayer stays null if the surface never became available or creation failed, so it
        // is only released when present.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
