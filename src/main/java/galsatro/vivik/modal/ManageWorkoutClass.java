/*
 * Runs one workout session as a tick-driven state machine. Each timeHandler call counts down
 * either a rest period or a timed exercise, while a repetition-based exercise halts the count
 * until the user confirms it. workoutPosition walks the list built by GenerateWorkoutData, and the
 * difficulty from the launching intent picks which entry of each exercise's time and amount arrays
 * applies. Every phase change calls the hosting context back so the screen can redraw from the
 * getters; spoken cues and sounds go through optional players built from saved preferences.
 */
package galsatro.vivik.modal;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.utilss.AudioMediaPlayer;
import galsatro.vivik.utilss.TextToSpeechClass;

import java.util.ArrayList;
import java.util.Calendar;

public class ManageWorkoutClass {

    private final DatabaseHelper dbHelper;
    private final long startTimeStamp;
    /**
     * Built once in the constructor; workoutPosition indexes into it and may end up equal to its
     * size after the last exercise.
     */
    public final ArrayList<ExerciseData> workoutDataArrayList;

    /**
     * Remaining count for the current phase, formatted as mm:ss by getTime and spoken in "Rest
     * for" cues.
     */
    private int timer;
    private int workoutPosition = 0;

    private String muscleGroupName;

    private boolean paused;
    /**
     * Starts true so the first ticks run the initial countdown from 5 before the first exercise.
     */
    public boolean resting = true;
    /**
     * While true, timeHandler ignores ticks and the timer stays frozen until didItButtonClicked or
     * onNextButtonClicked clears it.
     */
    public boolean typeAmountIsBeingDone = false;
    private boolean firstTime = true;
    /**
     * Set when an exercise ends by its timer or by didItButtonClicked; workoutIsOver needs it
     * before reporting the end.
     */
    private boolean exerciseIsOver = false;

    private Context context;
    private OnUpdateDataSetListener callback;
    private AudioMediaPlayer audioMediaPlayer;
    private TextToSpeechClass textToSpeechClass;

    /**
     * 0, 1 or 2, used directly as an index into workoutTime and amountOfWorkouts.
     */
    private int difficulty;

    public interface OnUpdateDataSetListener{
        void onUpdateWorkout();
    }

    public ManageWorkoutClass(Context context, Intent intent){
        this.context = context;

        this.muscleGroupName = intent.getStringExtra("muscleGroup");

        this.timer=5;
        dbHelper = DatabaseHelper.getInstance(context);

        // The context must implement OnUpdateDataSetListener, otherwise this cast throws
        // ClassCastException.
        callback = (OnUpdateDataSetListener)context;
        workoutDataArrayList = new GenerateWorkoutData(context,intent).getWorkoutsArrayList();

        String workoutDifficulty = intent.getStringExtra("difficulty");

        // These patterns contain no regex metacharacters, so matches behaves like a whole-string
        // equality test; any value other than "easy" or "intermediate" falls through to 2.
        if(workoutDifficulty.matches("easy")) difficulty = 0;
        else if(workoutDifficulty.matches("intermediate")) difficulty = 1;
        else difficulty = 2;

        // Captured here so the saved session spans from this construction to the saveWorkoutToDb
        // call.
        startTimeStamp = Calendar.getInstance().getTimeInMillis();

        audioOnCreateSettingUp();
    }

    /**
     * Pausing is not checked here; the caller has to consult isPaused and stop ticking itself.
     */
    public void timeHandler(){
        if(!typeAmountIsBeingDone) {
            //if resting = true, a timer will be set that will count down next exercise
            if (resting){
                restTime();
            }
            else {
                timeWorkout();
            }
        }
    }

    /**
     * Indexes the list without a bound check, so it relies on workoutPosition being below the list
     * size.
     */
    private void restTime(){
        if(firstTime){
            firstTime=false;
        }

        timer--;
        if(timer<0) {
            exerciseIsOver = false;
            setTTSSpeech("Start doing     " + workoutDataArrayList.get(workoutPosition).workoutName);

            // A null amount array marks a timed exercise; otherwise the exercise is counted in
            // repetitions and handed to amountWorkout.
            if (workoutDataArrayList.get(workoutPosition).amountOfWorkouts == null) {
                timer = workoutDataArrayList.get(workoutPosition).workoutTime[difficulty];
                resting = false;
                if (audioMediaPlayer != null) audioMediaPlayer.startStartStopSoundsPlayer("android.resource://" + context.getPackageName() + "/" + R.raw.exercise_starting_sound);
                // Called at once so this tick also counts as the first exercise second, e.g. a
                // workoutTime of 30 leaves timer at 29.
                timeWorkout();
                callback.onUpdateWorkout();
            }
            else{
                amountWorkout();
            }
        }
    }

    public void timeWorkout(){
        timer--;

        // Speaks the last four values 3, 2, 1, 0 as a countdown.
        if(timer<=3&&timer>=0) if(textToSpeechClass!=null) setTTSSpeech(timer+"");

        if(timer<0) {
            resting = true;
            exerciseIsOver = true;

            // After the final exercise this reaches the list size, which together with
            // exerciseIsOver makes workoutIsOver return true.
            workoutPosition++;

            callback.onUpdateWorkout();
            timer = SettingsUtils.getWorkoutRestTime(context);

            setTTSSpeech("Rest for"+timer+"seconds");

            if(audioMediaPlayer!=null) audioMediaPlayer.startStartStopSoundsPlayer("android.resource://" + context.getPackageName() + "/" + R.raw.exercise_end_sounds);
        }
    }

    /**
     * Sets both flags so ticks are ignored and the listener shows the repetition count instead of
     * a timer.
     */
    public void amountWorkout(){
        typeAmountIsBeingDone=true;
        resting=false;
        callback.onUpdateWorkout();
    }

    public String getTime(){
        return String.format("%02d:%02d",(timer%3600)/60,(timer%60));
    }

    /**
     * Ends a repetition exercise and starts the rest period; clearing typeAmountIsBeingDone lets
     * ticks resume.
     */
    public void didItButtonClicked(){
        exerciseIsOver = true;
        workoutPosition++;
        timer= SettingsUtils.getWorkoutRestTime(context);
        resting = true;
        typeAmountIsBeingDone = false;
        setTTSSpeech("Rest for"+timer+"seconds");
        callback.onUpdateWorkout();
    }

    /**
     * On the last exercise it only shows a toast, and it never sets exerciseIsOver, so skipping
     * cannot end the workout.
     */
    public void onNextButtonClicked(){
        if(workoutPosition==workoutDataArrayList.size()-1){
            Toast.makeText(context, R.string.workout_activity_last_workout, Toast.LENGTH_LONG).show();
        }
        else {
            workoutPosition++;
            timer= SettingsUtils.getWorkoutRestTime(context);
            resting=true;
            typeAmountIsBeingDone = false;
            callback.onUpdateWorkout();
        }
    }

    /**
     * Speech is paused here, but onWorkoutResumed only restarts the music.
     */
    public void onWorkoutPaused() {
        paused = true;
        if (audioMediaPlayer != null) audioMediaPlayer.pauseMusic();
        if (textToSpeechClass != null) textToSpeechClass.pauseTTS();

    }

    public void onWorkoutResumed(){
        paused = false;
        if (audioMediaPlayer != null) audioMediaPlayer.startMusic();
    }

    public void destroyAudio(){
        if (audioMediaPlayer != null) audioMediaPlayer.destroyBackgroundMusicPlayer();
        if (textToSpeechClass != null) textToSpeechClass.destroyTTS();
    }

    private void audioOnCreateSettingUp() {
        //Calls for text to speech and sound audioMediaPlayer if TTS and SOUND perfecences are true
        //also starts the background audio if this preference is also true
        if(SettingsUtils.getTTSPreferences(context)) textToSpeechClass = new TextToSpeechClass(context);
        if(SettingsUtils.getSoundPreferences(context)) audioMediaPlayer= new AudioMediaPlayer(context);
        if(SettingsUtils.getMusicPreferences(context)) {
            audioMediaPlayer= new AudioMediaPlayer(context);
            audioMediaPlayer.startBackgroundMusicPlayer();
        }
    }

    private void setTTSSpeech(String toBeSpoken) {
        if(textToSpeechClass != null){
            textToSpeechClass.speak(toBeSpoken);
        }
    }

    /**
     * Converts the zero-based position to a one-based count, e.g. position 0 of 10 exercises gives
     * "1/10".
     */
    public String getToolbarTitleText(){
        int currentWorkout = workoutPosition +1;
        return context.getString(R.string.workout_activity_workout)+"  " + currentWorkout +"/" + workoutDataArrayList.size();
    }

    /**
     * This and the following getters return an empty string once the position has run past the
     * list.
     */
    public String getWorkoutName(){
        if(workoutPosition >= workoutDataArrayList.size()) return "";

        return workoutDataArrayList.get(workoutPosition).workoutName;
    }

    public String getWorkoutDescription(){
        if(workoutPosition >= workoutDataArrayList.size()) return "";

        return workoutDataArrayList.get(workoutPosition).fullWorkoutDescription;
    }

    public String getWorkoutAmounts(){
        if(workoutPosition >= workoutDataArrayList.size()) return "";

        // Prefixes the count for the current difficulty, e.g. 12 becomes "x12".
        return  "x" + workoutDataArrayList.get(workoutPosition).amountOfWorkouts[difficulty];
    }

    public String getVideoPath(){
        if(workoutPosition >= workoutDataArrayList.size()) return "";

        return  "android.resource://" + context.getPackageName() +"/"+workoutDataArrayList.get(workoutPosition).videoPath;
    }

    /**
     * True only after an exercise has finished and the position has moved past the last one.
     */
    public boolean workoutIsOver(){
        if(!exerciseIsOver) return false;

        if(workoutPosition == workoutDataArrayList.size())
            return true;
        else return false;
    }

    public boolean isPaused(){
        return paused;
    }

    public void saveWorkoutToDb(){
        Calendar calendar = Calendar.getInstance();

        WorkoutDataToBeSavedInDb workoutData= new WorkoutDataToBeSavedInDb();
        workoutData.workoutStartTimeStamp = startTimeStamp;
        workoutData.workoutEndTimeStamp = calendar.getTimeInMillis();
        workoutData.workoutMuscleGroup = muscleGroupName;

        if(dbHelper.saveWorkoutData(workoutData))
            Toast.makeText(context, "saved",Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context, "was not saved",Toast.LENGTH_LONG).show();

    }

    /**
     * Setting -1 makes restTime decrement it to -2, which is still below zero, so the next
     * exercise starts on this call.
     */
    public void skipResting() {
        timer=-1;
        restTime();
    }

    /**
     * preferanceType 0 is sound, 1 is speech, 2 is music; each branch saves the choice and then
     * adjusts the live players.
     */
    public void audioDialog(int preferanceType,boolean audioPreference){
        //0 = sound
        if(preferanceType==0){
            SettingsUtils.saveSoundPreferences(context,audioPreference);
            if(audioPreference){
                if (audioMediaPlayer == null)
                    audioMediaPlayer= new AudioMediaPlayer(context);
            }
        }
        else if(preferanceType==1){
            SettingsUtils.saveTTSPreferences(context,audioPreference);
            if(!audioPreference) {
                if (textToSpeechClass != null){
                    textToSpeechClass.destroyTTS();
                    // Nulling it makes setTTSSpeech and the countdown skip speech from now on.
                    textToSpeechClass = null;
                }
            } else if(textToSpeechClass == null) {
                textToSpeechClass = new TextToSpeechClass(context);
            }
        }
        else if(preferanceType==2) {
            SettingsUtils.saveMusicPreferences(context,audioPreference);
            if(audioPreference) {
                if (audioMediaPlayer == null) {
                    audioMediaPlayer= new AudioMediaPlayer(context);
                    audioMediaPlayer.startBackgroundMusicPlayer();
                } else {
                    audioMediaPlayer.startBackgroundMusicPlayer();
                }
            } else {
                // Only the background music stops; the player object stays so start and end sounds
                // can still play.
                if (audioMediaPlayer != null)
                    audioMediaPlayer.destroyBackgroundMusicPlayer();
            }

        }

    }

    /**
     * Resets the count to the full time for the current difficulty without changing resting, e.g.
     * a workoutTime of {20, 30, 40} at intermediate gives 30.
     */
    public void restartCurrentExercise() {
        timer = workoutDataArrayList.get(workoutPosition).workoutTime[this.difficulty];
    }
}
