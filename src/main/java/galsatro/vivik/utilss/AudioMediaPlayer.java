package galsatro.vivik.utilss;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;

/**
 * Plays the start and end sounds of an exercise and the looping background music of a workout.
 * MediaPlayer.create returns null when a clip can't be played, and then nothing is played.
 */
public class AudioMediaPlayer {

    private Context context;
    private MediaPlayer backgroundMusicPlayer;

    public AudioMediaPlayer(Context context) {
        this.context = context;
    }

    /**
     * Plays the clip once if the sound setting is on, since the music setting alone also creates
     * this player. The player releases itself when the clip ends.
     */
    public void startStartStopSoundsPlayer(String uri) {
        if (!SettingsUtils.getSoundPreferences(context)) return;

        MediaPlayer soundPlayer = MediaPlayer.create(context, Uri.parse(uri));
        if (soundPlayer == null) return;
        soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        soundPlayer.start();
    }

    /**
     * Starts the looping music, or goes on with the music this player already has.
     */
    public void startBackgroundMusicPlayer() {
        if (backgroundMusicPlayer == null) {
            backgroundMusicPlayer = MediaPlayer.create(context, R.raw.workout_music);
            if (backgroundMusicPlayer == null) return;
            backgroundMusicPlayer.setLooping(true);
        }
        startMusic();
    }

    public void pauseMusic() {
        if (backgroundMusicPlayer != null && backgroundMusicPlayer.isPlaying()) {
            backgroundMusicPlayer.pause();
        }
    }

    public void startMusic() {
        if (backgroundMusicPlayer != null && !backgroundMusicPlayer.isPlaying()) {
            backgroundMusicPlayer.start();
        }
    }

    public void destroyBackgroundMusicPlayer() {
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.release();
            backgroundMusicPlayer = null;
        }
    }
}
