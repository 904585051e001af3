/*
 * Builds the ordered list of exercises for one workout from the extras of an Intent, then works
 * out how long that workout lasts. The constructor stores the muscle group, difficulty and day.
 * getWorkoutsArrayList compares the muscle group with string resources to choose one builder. For
 * the four regular groups, the difficulty decides how many tiers are appended and which array
 * index is used. The three challenge plans instead append a fixed list chosen by day number.
 * calculateWorkoutTime then sums the per-exercise time at that index, adds rest taken from
 * settings, and stores the total in workoutCalculations.
 */
package galsatro.vivik.modal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;

import java.util.ArrayList;

/**
 * Intended order of use: construct the object, call getWorkoutsArrayList, then read
 * getNumberOfWorkouts or workoutCalculations. Before that call the list is empty and
 * workoutCalculations is null. The list and the duration totals live in fields that nothing in
 * this class resets. A second call on the same instance therefore appends the exercises again and
 * adds to the earlier totals.
 */
public class GenerateWorkoutData {

    /**
     * Scratch reference used by the tier builder methods. Each new ExerciseData is added to the
     * list before the next assignment replaces it, so the list keeps every object and this field
     * ends up pointing only at the most recently built one.
     */
    private ExerciseData exercise;
    /**
     * Challenge day taken from the Intent, defaulting to 1 when the extra is absent. Only the
     * three challenge builders read it. The regular muscle-group plans ignore it.
     */
    private int day;
    /**
     * The result returned to callers. It is created once per instance and only ever appended to,
     * so entries stay in the order the builders add them. The same ExerciseData object can appear
     * at more than one position.
     */
    private ArrayList<ExerciseData> workoutDataArrayList = new ArrayList<>();
    private Context context;
    /**
     * Left null until calculateWorkoutTime runs at the end of getWorkoutsArrayList. It is then
     * rebuilt from the final total duration and the stored weight setting. Callers read it through
     * this public field.
     */
    public WorkoutCalculations workoutCalculations;
    /**
     * Raw difficulty text from the Intent. It is compared with the three DIFFICULTY constants by
     * the switch statements of the regular muscle groups. Case labels in a String switch match
     * exactly and case-sensitively.
     */
    private String difficulty;
    /**
     * Muscle-group text from the Intent. getWorkoutsArrayList compares it with localized string
     * resources, so it must be the same text those resources resolve to on the device.
     */
    private String muscleGroup;
    /**
     * Index into each exercise's three-value arrays: 0 for easy, 1 for intermediate, 2 for hard.
     * Only the regular muscle-group switches assign it. The challenge plans and any unmatched
     * difficulty leave it at the int default of 0.
     */
    private int integerDifficulty;
    /**
     * Each of these three values must equal the "difficulty" extra exactly for a tier to be built.
     * The medium level is spelled "intermediate", not "medium".
     */
    public static final String DIFFICULTY_EASY = "easy";
    public static final String DIFFICULTY_MEDIUM = "intermediate";
    public static final String DIFFICULTY_HARD = "hard";
    /**
     * Running sum of the exercise times at integerDifficulty. The value is added to, not assigned,
     * so it grows across repeated calls on one instance.
     */
    private int totalTimeWorkoutDuration;
    /**
     * Rest time for the whole plan: the rest setting multiplied by the number of gaps between
     * exercises. It is assigned fresh on each calculation.
     */
    private int totalRestDuration;
    /**
     * Exercise time plus rest, in the same units as those two parts. This is the value handed to
     * WorkoutCalculations.
     */
    private int totalWorkoutDuration;


    /**
     * Stores the three Intent extras and the Context. No list is built here: the builders run
     * later inside getWorkoutsArrayList, which also needs this Context for string lookups and
     * settings reads. The Context reference is kept for the object's lifetime.
     */
    public GenerateWorkoutData(Context context, Intent intent) {

        // getStringExtra returns null when the extra is missing. The later matches calls in
        // getWorkoutsArrayList dereference muscleGroup, so this extra has to be present.
        muscleGroup = intent.getStringExtra("muscleGroup");
        Log.e("muscleGroup", muscleGroup);
        this.context = context;
        // Needed only by the four regular muscle-group plans. Switching on a null String throws
        // NullPointerException, so those paths need this extra to be present. Challenge plans
        // never read it.
        difficulty = intent.getStringExtra("difficulty");
        // Falls back to day 1 when no "day" extra is supplied. Values with no case in a challenge
        // switch (for example 4, 8, 12, 16, 20, 24 or anything above 28) add no exercises.
        day = intent.getIntExtra("day", 1);

    }


    /**
     * Dispatches on muscleGroup through an if/else chain, so only the first matching branch runs.
     * If nothing matches, no builder runs, the list stays empty, and the totals come out as zero
     * exercise time and zero rest. The timing step always runs before the list is returned, so
     * workoutCalculations reflects exactly what was appended.
     */
    public ArrayList<ExerciseData> getWorkoutsArrayList() {
        // String.matches treats the resource text as a regular expression and requires all of
        // muscleGroup to match it. Plain text without regex metacharacters therefore behaves like
        // an exact comparison.
        if (muscleGroup.matches(context.getString(R.string.muscle_group_six_pack))) {
            sixPackWorkouts();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_leg))) {
            legWorkouts();

        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_chest))) {
            chestWorkouts();

        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_butt))) {
            buttWorkouts();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_arms))) {
            armWorkouts();

        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_abs_challenge))) {
            // The three challenge branches build day-based plans and do not assign
            // integerDifficulty, so their timing uses index 0 of each exercise's arrays.
            absChallenge();

        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_chest_challenge))) {
            chestChallenge();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_arm_challenge))) {
            armChallenge();
        }
        // Has to come after the builder, because it walks whatever the builder just appended and
        // reads the integerDifficulty that the builder set.
        calculateWorkoutTime();
        // Returns the field itself rather than a separate list, so later changes made through this
        // reference show up in getNumberOfWorkouts.
        return workoutDataArrayList;
    }

    /**
     * Returns 0 until getWorkoutsArrayList has run. Repeated entries in a challenge day count once
     * per position, so day 3 of the abs challenge gives 10 even though one exercise appears twice.
     */
    public int getNumberOfWorkouts() {
        return workoutDataArrayList.size();
    }

    /**
     * Sums each entry's time at integerDifficulty, adds rest for the gaps between entries, and
     * then builds WorkoutCalculations from the total. Example: with eight entries, each showing 20
     * at the chosen index, and a rest setting of 10, the exercise time is 160, the rest is 70 and
     * the total is 230.
     */
    private void calculateWorkoutTime() {

        // The size is read once before the loop. Nothing inside the loop adds to or removes from
        // the list, so this bound stays valid.
        int numberOfExercises = workoutDataArrayList.size();
        // Runs i from 0 up to size - 1 inclusive, one pass per position. An object added twice is
        // therefore counted twice.
        for (int i = 0; i <= numberOfExercises - 1; i++) {
            if (workoutDataArrayList.get(i).workoutTime == null) {
                workoutDataArrayList.get(i).workoutTime[integerDifficulty] = 30;
            }
            // Reads the entry at index integerDifficulty, which must be below the array's length.
            // Every array passed to the ExerciseData constructors in this class has three values,
            // so indexes 0 to 2 fit.
            totalTimeWorkoutDuration += workoutDataArrayList.get(i).workoutTime[integerDifficulty];

        }

        // Rest is counted only between exercises, never after the last one, and an empty plan
        // has none. For eight exercises and a rest setting of 10, that is 10 * 7 = 70.
        totalRestDuration = SettingsUtils.getWorkoutRestTime(context) * Math.max(workoutDataArrayList.size() - 1, 0);
        // Combines the two parts after the loop has finished, so the total includes every
        // exercise. Example: 9 easy chest exercises with a rest setting of 15 give 15 * 8 = 120
        // seconds of rest added to their summed time.
        totalWorkoutDuration = totalRestDuration + totalTimeWorkoutDuration;
        // Creates a new WorkoutCalculations instance each time this runs. The weight comes from
        // the last saved setting, not from the Intent.
        workoutCalculations = new WorkoutCalculations(totalWorkoutDuration, SettingsUtils.getLastWeightSetting(context));

    }


    /**
     * Tiers are cumulative: easy adds 8 exercises, intermediate adds 3 more for 11, and hard adds
     * 2 more for 13. The earlier tiers are always appended first, so the easier exercises lead the
     * list.
     */
    private void sixPackWorkouts() {

        // Any text other than the three constants falls through every case. Nothing is appended,
        // integerDifficulty stays 0, and the resulting plan is empty.
        switch (difficulty) {
            case (DIFFICULTY_EASY):
                easySixPack();
                // The index is set here, after the list is built. This works only because nothing
                // reads integerDifficulty until calculateWorkoutTime runs.
                integerDifficulty = 0;
                break;
            case (DIFFICULTY_MEDIUM):
                // Intermediate repeats the easy set before adding its own, rather than replacing
                // it. The list is 8 + 3 = 11 long, and timing reads index 1.
                easySixPack();
                mediumSixPack();
                integerDifficulty = 1;
                break;
            case (DIFFICULTY_HARD):
                // Hard appends all three tiers in ascending order, giving 8 + 3 + 2 = 13 entries
                // timed at index 2. With a rest setting of 10, the rest total is 10 * 12 = 120.
                easySixPack();
                mediumSixPack();
                hardSixPack();
                integerDifficulty = 2;
                break;
        }
    }

    /**
     * Same cumulative pattern as the six-pack plan. Easy gives 9 exercises, intermediate gives 9 +
     * 3 = 12, and hard gives 12 + 1 = 13.
     */
    private void chestWorkouts() {

        switch (difficulty) {
            case (DIFFICULTY_EASY):
                chestEasy();
                integerDifficulty = 0;
                break;
            case (DIFFICULTY_MEDIUM):
                chestEasy();
                chestMedium();
                integerDifficulty = 1;
                break;
            case (DIFFICULTY_HARD):
                chestEasy();
                chestMedium();
                chestHard();
                integerDifficulty = 2;
                break;
        }
    }

    /**
     * Cumulative arm tiers: 10 easy exercises, 13 at intermediate, 14 at hard. The easy tier
     * itself lists arm circles three times, so those positions add time and rest three times over.
     */
    private void armWorkouts() {

        switch (difficulty) {
            case (DIFFICULTY_EASY):
                armEasy();
                integerDifficulty = 0;
                break;
            case (DIFFICULTY_MEDIUM):
                armEasy();
                armMedium();
                integerDifficulty = 1;
                break;
            case (DIFFICULTY_HARD):
                armEasy();
                armMedium();
                armHard();
                integerDifficulty = 2;
                break;
        }
    }

    /**
     * Cumulative leg tiers: 8 easy exercises, 11 at intermediate, and 14 at hard, where three more
     * are appended.
     */
    private void legWorkouts() {

        switch (difficulty) {
            case (DIFFICULTY_EASY):
                legEasy();
                integerDifficulty = 0;
                break;
            case (DIFFICULTY_MEDIUM):
                legEasy();
                legMedium();
                integerDifficulty = 1;
                break;
            case (DIFFICULTY_HARD):
                legEasy();
                legMedium();
                legHard();
                integerDifficulty = 2;
                break;
        }
    }

    /**
     * Follows the same switch layout as the other muscle groups. Timing reads the index set in
     * whichever case matches.
     */
    private void buttWorkouts() {

        switch (difficulty) {
            case (DIFFICULTY_EASY):
                buttEasy();
                integerDifficulty = 0;
                break;
            case (DIFFICULTY_MEDIUM):
                buttEasy();
                buttMedium();
                integerDifficulty = 1;
                break;
            case (DIFFICULTY_HARD):
                buttEasy();
                buttMedium();
                buttHard();
                integerDifficulty = 2;
                break;
        }
    }

    /**
     * The first, always-included six-pack tier. The arrays are local, so each call builds fresh
     * arrays, and every array holds three values, one per difficulty index.
     */
    private void easySixPack() {
        // Go by the values in these arrays, not their names. For example, twentyReps here holds
        // 10, 15 and 20, and sevenReps holds 7, 14 and 20.
        int[] saved = {20, 30, 35};
        int[] sevenReps = {7, 14, 20};
        int[] tenReps = {10, 13, 18};
        int[] fifteenReps = {15, 20, 22};
        int[] twentyReps = {10, 15, 20};
        // Each entry is built from a name string, a description string, an icon drawable, a
        // three-value array, an optional second array, and a raw resource. Some exercises pass
        // null for the second array.
        exercise = new ExerciseData(context.getString(R.string.cross_arm_crunches_name), context.getString(R.string.cross_arm_crunches_description), R.drawable.crunch_icon, saved, twentyReps, R.raw.crunch);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.reverse_crunches_name), context.getString(R.string.reverse_crunches_description), R.drawable.reversecrunches_icon, saved, twentyReps, R.raw.reversecrunches);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.leg_raises_name), context.getString(R.string.leg_raises_description), R.drawable.legraises_icon, saved, fifteenReps, R.raw.legraises);
        workoutDataArrayList.add(exercise);

        // The high plank entry reuses the push-ups icon but has its own raw clip. It passes null
        // where counted exercises pass a repetition array.
        exercise = new ExerciseData(context.getString(R.string.high_plank_name), context.getString(R.string.high_plank_description), R.drawable.pushups_icon, saved, null, R.raw.highplank);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.cobra_name), context.getString(R.string.cobra_description), R.drawable.cobra_icon, saved, null, R.raw.cobra);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.push_ups_name), context.getString(R.string.push_ups_description), R.drawable.pushups_icon, saved, sevenReps, R.raw.pushups);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.bridge_name), context.getString(R.string.bridge_description), R.drawable.bridge_icon, saved, tenReps, R.raw.bridge);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.scissors_name), context.getString(R.string.scissors_description), R.drawable.scissors_icon, saved, null, R.raw.scissors);
        workoutDataArrayList.add(exercise);

    }


    /**
     * Adds 3 exercises after the easy tier. The bicycle crunches entry takes saved2 (20, 25, 35)
     * instead of saved (20, 25, 30), so only its last value differs.
     */
    private void mediumSixPack() {
        int[] saved = {20, 25, 30};
        int[] saved2 = {20, 25, 35};
        int[] twentyReps = {15, 20, 25};
        exercise = new ExerciseData(context.getString(R.string.bicycle_crunches_name), context.getString(R.string.bicycle_crunches_description), R.drawable.bicyclecrunches_icon, saved2, null, R.raw.bicyclecrunches);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.v_sit_ups_name), context.getString(R.string.v_sit_ups_description), R.drawable.vsitups_icon, saved, twentyReps, R.raw.vsitups);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.superman_name), context.getString(R.string.superman_description), R.drawable.superman_icon, saved, null, R.raw.superman);
        workoutDataArrayList.add(exercise);
    }

    /**
     * Adds the last 2 six-pack exercises. Both share one pair of local arrays.
     */
    private void hardSixPack() {
        int[] saved = {20, 25, 30};
        int[] twentyReps = {10, 20, 30};
        exercise = new ExerciseData(context.getString(R.string.mountain_climber_name), context.getString(R.string.mountain_climber_description), R.drawable.mountainclimber_icon, saved, twentyReps, R.raw.mountainclimber);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.bird_dog_name), context.getString(R.string.bird_dog_description), R.drawable.birddog_icon, saved, twentyReps, R.raw.birddog);
        workoutDataArrayList.add(exercise);
    }

    /**
     * The base chest tier of 9 entries. A single tenReps array (8, 11, 15) is passed to every
     * counted exercise in it, while arm circles, cobra and mountain climber pass null instead.
     */
    private void chestEasy() {
        int[] saved = {20, 25, 30};
        int[] tenReps = {8, 11, 15};
        exercise = new ExerciseData(context.getString(R.string.arm_circles_name), context.getString(R.string.arm_circles_description), R.drawable.armcircles_icon, saved, null, R.raw.armcircles);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.reverse_crunches_name), context.getString(R.string.reverse_crunches_description), R.drawable.reversecrunches_icon, saved, tenReps, R.raw.reversecrunches);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.push_ups_name), context.getString(R.string.push_ups_description), R.drawable.pushups_icon, saved, tenReps, R.raw.pushups);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.cobra_name), context.getString(R.string.cobra_description), R.drawable.cobra_icon, saved, null, R.raw.cobra);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.burpees_name), context.getString(R.string.burpees_description), R.drawable.burpees_icon, saved, tenReps, R.raw.burpees);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.raised_legs_push_ups_name), context.getString(R.string.raised_legs_push_ups_description), R.drawable.raisedlegspushups_icon, saved, tenReps, R.raw.raisedlegspushups);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.box_push_ups_name), context.getString(R.string.box_push_ups_description), R.drawable.boxpushups_icon, saved, tenReps, R.raw.boxpushups);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.high_and_low_plank_name), context.getString(R.string.high_and_low_plank_description), R.drawable.highandlowplank_icon, saved, tenReps, R.raw.highandlowplank);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.mountain_climber_name), context.getString(R.string.mountain_climber_description), R.drawable.mountainclimber_icon, saved, null, R.raw.mountainclimber);
        workoutDataArrayList.add(exercise);

    }

    /**
     * Appends 3 push-up variants. It declares its own local arrays with the same values as
     * chestEasy.
     */
    private void chestMedium() {
        int[] saved = {20, 25, 30};
        int[] tenReps = {8, 11, 15};
        exercise = new ExerciseData(context.getString(R.string.diamond_push_ups_name), context.getString(R.string.diamond_push_ups_description), R.drawable.diamondpushups_icon, saved, tenReps, R.raw.diamondpushups);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.spider_man_push_ups_name), context.getString(R.string.spider_man_push_ups_description), R.drawable.spidermanpushups_icon, saved, tenReps, R.raw.spidermanpushups);
        workoutDataArrayList.add(exercise);


        exercise = new ExerciseData(context.getString(R.string.push_ups_with_rotation_name), context.getString(R.string.push_ups_with_rotation_description), R.drawable.pushupswithrotation_icon, saved, tenReps, R.raw.pushupswithrotation);
        workoutDataArrayList.add(exercise);
    }

    /**
     * The final chest tier, with 1 exercise. Hard chest plans end with the triceps-on-floor entry.
     */
    private void chestHard() {
        int[] saved = {20, 25, 30};
        int[] tenReps = {8, 11, 15};
        exercise = new ExerciseData(context.getString(R.string.triceps_on_floor_name), context.getString(R.string.triceps_on_floor_description), R.drawable.tricepsonfloor_icon, saved, tenReps, R.raw.tricepsonfloor);
        workoutDataArrayList.add(exercise);

    }

    /**
     * The base arm tier of 10 entries. Arm circles is built as a separate new object each of the
     * three times it appears, rather than one object added three times.
     */
    private void armEasy() {

        int[] saved = {20, 25, 30};
        int[] tenReps = {5, 10, 15};
        exercise = new ExerciseData(context.getString(R.string.arm_circles_name), context.getString(R.string.arm_circles_description), R.drawable.armcircles_icon, saved, null, R.raw.armcircles);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.burpees_name), context.getString(R.string.burpees_description), R.drawable.burpees_icon, saved, tenReps, R.raw.burpees);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.reverse_crunches_name), context.getString(R.string.reverse_crunches_description), R.drawable.reversecrunches_icon, saved, tenReps, R.raw.reversecrunches);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.single_right_legged_push_ups_name), context.getString(R.string.single_right_legged_push_ups_description), R.drawable.singlelegpushup_icon, saved, tenReps, R.raw.singlelehpushup);
        workoutDataArrayList.add(exercise);

        // A second, independent arm circles entry. It has the same resources and arrays as the
        // first, so it contributes the same time.
        exercise = new ExerciseData(context.getString(R.string.arm_circles_name), context.getString(R.string.arm_circles_description), R.drawable.armcircles_icon, saved, null, R.raw.armcircles);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.push_ups_name), context.getString(R.string.push_ups_description), R.drawable.pushups_icon, saved, tenReps, R.raw.pushups);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.buzz_saw_planks_name), context.getString(R.string.buzz_saw_planks_description), R.drawable.buzzsawplanks_icon, saved, null, R.raw.buzzsawplanks);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.arm_circles_name), context.getString(R.string.arm_circles_description), R.drawable.armcircles_icon, saved, null, R.raw.armcircles);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.push_ups_with_rotation_name), context.getString(R.string.push_ups_with_rotation_description), R.drawable.pushupswithrotation_icon, saved, tenReps, R.raw.pushupswithrotation);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.high_and_low_plank_name), context.getString(R.string.high_and_low_plank_description), R.drawable.highandlowplank_icon, saved, null, R.raw.highandlowplank);
        workoutDataArrayList.add(exercise);
    }

    /**
     * Appends 3 arm exercises. Here box push-ups passes null for its second array, whereas
     * chestEasy passes tenReps for the same exercise.
     */
    private void armMedium() {
        int[] saved = {20, 25, 30};
        int[] tenReps = {5, 10, 15};
        exercise = new ExerciseData(context.getString(R.string.triceps_on_floor_name), context.getString(R.string.triceps_on_floor_description), R.drawable.tricepsonfloor_icon, saved, tenReps, R.raw.tricepsonfloor);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.triceps_dip_name), context.getString(R.string.triceps_dip_description), R.drawable.tricepsdip_icon, saved, tenReps, R.raw.tricepsdip);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.box_push_ups_name), context.getString(R.string.box_push_ups_description), R.drawable.boxpushups_icon, saved, null, R.raw.boxpushups);
        workoutDataArrayList.add(exercise);
    }

    /**
     * Adds 1 exercise, making the hard arm plan 14 long.
     */
    private void armHard() {
        int[] saved = {20, 25, 30};
        int[] tenReps = {5, 10, 15};
        exercise = new ExerciseData(context.getString(R.string.diamond_push_ups_name), context.getString(R.string.diamond_push_ups_description), R.drawable.diamondpushups_icon, saved, tenReps, R.raw.diamondpushups);
        workoutDataArrayList.add(exercise);

    }

    /**
     * The base leg tier of 8 entries. Scissors, cobra and wall sit pass null for the second array,
     * and the others pass tenReps (5, 10, 15).
     */
    private void legEasy() {
        int[] saved = {20, 25, 30};
        int[] tenReps = {5, 10, 15};
        exercise = new ExerciseData(context.getString(R.string.scissors_name), context.getString(R.string.scissors_description), R.drawable.scissors_icon, saved, null, R.raw.scissors);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.straight_right_leg_raises_name), context.getString(R.string.straight_right_leg_raises_description), R.drawable.straightrightlegraises_icon, saved, tenReps, R.raw.straightrightlegraises);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.straight_left_leg_raises_name), context.getString(R.string.straight_left_leg_raises_description), R.drawable.straightleftlegraises_icon, saved, tenReps, R.raw.straightleftlegraises);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.cobra_name), context.getString(R.string.cobra_description), R.drawable.cobra_icon, saved, null, R.raw.cobra);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.wall_sit_name), context.getString(R.string.wall_sit_description), R.drawable.wallsit_icon, saved, null, R.raw.wallsit);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.calf_raises_name), context.getString(R.string.calf_raises_description), R.drawable.calfraises_icon, saved, tenReps, R.raw.calfraises);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.burpees_name), context.getString(R.string.burpees_description), R.drawable.burpees_icon, saved, tenReps, R.raw.burpees);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.squat_name), context.getString(R.string.squat_description), R.drawable.squats_icon, saved, tenReps, R.raw.squats);
        workoutDataArrayList.add(exercise);
    }

    /**
     * Appends 3 entries: plie squats and the left and right fire hydrants. Left and right are
     * built as separate exercises, each with its own icon and clip.
     */
    private void legMedium() {
        int[] saved = {20, 25, 30};
        int[] tenReps = {5, 10, 15};
        exercise = new ExerciseData(context.getString(R.string.plie_squats_name), context.getString(R.string.plie_squats_description), R.drawable.pliesquats_icon, saved, tenReps, R.raw.pliesquats);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.fire_hydrant_left_name), context.getString(R.string.fire_hydrant_left_description), R.drawable.firehydrantleft_icon, saved, null, R.raw.firehydrantleft);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.fire_hydrant_right_name), context.getString(R.string.fire_hydrant_right_description), R.drawable.firehydrantright_icon, saved, null, R.raw.firehydrantright);
        workoutDataArrayList.add(exercise);
    }

    /**
     * Appends 3 more exercises, taking the hard leg list to 14. Burpees and squat already appear
     * in legEasy, so in a hard plan each of them shows up twice.
     */
    private void legHard() {
        int[] saved = {20, 25, 30};
        int[] tenReps = {5, 10, 15};
        exercise = new ExerciseData(context.getString(R.string.bridge_name), context.getString(R.string.bridge_description), R.drawable.bridge_icon, saved, null, R.raw.bridge);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.burpees_name), context.getString(R.string.burpees_description), R.drawable.burpees_icon, saved, tenReps, R.raw.burpees);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.squat_name), context.getString(R.string.squat_description), R.drawable.squats_icon, saved, tenReps, R.raw.squats);
        workoutDataArrayList.add(exercise);
    }

    private void buttMedium() {

    }

    private void buttHard() {

    }

    /**
     * The 9-entry butt list. Squat is built twice, as two separate objects at positions 1 and 6,
     * so it is timed twice.
     */
    private void buttEasy() {
        int[] saved = {20, 25, 30};
        int[] tenReps = {5, 10, 15};
        exercise = new ExerciseData(context.getString(R.string.squat_name), context.getString(R.string.squat_description), R.drawable.squats_icon, saved, tenReps, R.raw.squats);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.bridge_name), context.getString(R.string.bridge_description), R.drawable.bridge_icon, saved, null, R.raw.bridge);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.plie_squats_name), context.getString(R.string.plie_squats_description), R.drawable.pliesquats_icon, saved, tenReps, R.raw.pliesquats);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.cobra_name), context.getString(R.string.cobra_description), R.drawable.cobra_icon, saved, null, R.raw.cobra);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.mountain_climber_name), context.getString(R.string.mountain_climber_description), R.drawable.mountainclimber_icon, saved, null, R.raw.mountainclimber);
        workoutDataArrayList.add(exercise);

        // A second squat object with the same arguments as the first. It comes after mountain
        // climber in the sequence.
        exercise = new ExerciseData(context.getString(R.string.squat_name), context.getString(R.string.squat_description), R.drawable.squats_icon, saved, tenReps, R.raw.squats);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.plank_with_leg_lifts_name), context.getString(R.string.plank_with_leg_lifts_description), R.drawable.plankwithleglifts_icon, saved, null, R.raw.plankwithleglifts);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.fire_hydrant_left_name), context.getString(R.string.fire_hydrant_left_description), R.drawable.firehydrantleft_icon, saved, null, R.raw.firehydrantleft);
        workoutDataArrayList.add(exercise);

        exercise = new ExerciseData(context.getString(R.string.fire_hydrant_right_name), context.getString(R.string.fire_hydrant_right_description), R.drawable.firehydrantright_icon, saved, null, R.raw.firehydrantright);
        workoutDataArrayList.add(exercise);
    }


    /**
     * Builds the exercise objects first and then appends a fixed order chosen by day. Since
     * integerDifficulty is never set on this path, timing uses index 0. One object may be added
     * more than once on a day, which adds both its time and an extra rest gap. Days without a case
     * leave the list empty.
     */
    private void absChallenge() {
        // Go by the values: sixteenReps holds 7, 14 and 20; twelveReps holds 10, 13 and 18;
        // eighteenReps holds 15, 20 and 22. twentyReps, twentyReps2 and twentyReps3 each hold
        // different values.
        int[] saved = {20, 30, 35};
        int[] sixteenReps = {7, 14, 20};
        int[] twelveReps = {10, 13, 18};
        int[] eighteenReps = {15, 20, 22};
        int[] twentyReps = {10, 20, 30};

        int[] saved3 = {20, 25, 35};
        int[] twentyReps3 = {15, 20, 25};
        int[] twentyReps2 = {10, 15, 20};

        // Each exercise is built once here and reused by reference in the day lists below. The
        // same object can therefore sit at several positions in the result.
        ExerciseData crunches = new ExerciseData(context.getString(R.string.cross_arm_crunches_name), context.getString(R.string.cross_arm_crunches_description), R.drawable.crunch_icon, saved, twentyReps2, R.raw.crunch);
        ExerciseData reverseCrunches = new ExerciseData(context.getString(R.string.reverse_crunches_name), context.getString(R.string.reverse_crunches_description), R.drawable.reversecrunches_icon, saved, twentyReps2, R.raw.reversecrunches);
        ExerciseData legRaisesData = new ExerciseData(context.getString(R.string.leg_raises_name), context.getString(R.string.leg_raises_description), R.drawable.legraises_icon, saved, eighteenReps, R.raw.legraises);
        ExerciseData cobraData = new ExerciseData(context.getString(R.string.cobra_name), context.getString(R.string.cobra_description), R.drawable.cobra_icon, saved, null, R.raw.cobra);
        ExerciseData plankData = new ExerciseData(context.getString(R.string.high_plank_name), context.getString(R.string.high_plank_description), R.drawable.pushups_icon, saved, null, R.raw.highplank);
        ExerciseData pushUps = new ExerciseData(context.getString(R.string.push_ups_name), context.getString(R.string.push_ups_description), R.drawable.pushups_icon, saved, sixteenReps, R.raw.pushups);
        ExerciseData bridge = new ExerciseData(context.getString(R.string.bridge_name), context.getString(R.string.bridge_description), R.drawable.bridge_icon, saved, twelveReps, R.raw.bridge);
        ExerciseData scissors = new ExerciseData(context.getString(R.string.scissors_name), context.getString(R.string.scissors_description), R.drawable.scissors_icon, saved, null, R.raw.scissors);
        // The only abs-challenge entry given saved3 (20, 25, 35) instead of saved (20, 30, 35).
        // Both arrays start with 20, and 20 is the index this path reads.
        ExerciseData bicycleCrunches = new ExerciseData(context.getString(R.string.bicycle_crunches_name), context.getString(R.string.bicycle_crunches_description), R.drawable.bicyclecrunches_icon, saved3, null, R.raw.bicyclecrunches);
        ExerciseData vCrunches = new ExerciseData(context.getString(R.string.v_sit_ups_name), context.getString(R.string.v_sit_ups_description), R.drawable.vsitups_icon, saved, twentyReps3, R.raw.vsitups);
        ExerciseData superman = new ExerciseData(context.getString(R.string.superman_name), context.getString(R.string.superman_description), R.drawable.superman_icon, saved, null, R.raw.superman);
        ExerciseData mountainClimber = new ExerciseData(context.getString(R.string.mountain_climber_name), context.getString(R.string.mountain_climber_description), R.drawable.mountainclimber_icon, saved, twentyReps, R.raw.mountainclimber);
        ExerciseData birdDog = new ExerciseData(context.getString(R.string.bird_dog_name), context.getString(R.string.bird_dog_description), R.drawable.birddog_icon, saved, twentyReps, R.raw.birddog);

        // Only these day numbers have cases: 1, 2, 3, 5, 6, 7, 9, 10, 11, 13, 14, 15, 17, 18, 19,
        // 21, 22, 23, 25, 26, 27 and 28. Any other day adds nothing and produces a zero-length
        // plan.
        switch (day) {
            case 1:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                break;

            // Day 2 swaps reverse crunches for the cross-arm crunches object at the start. It
            // keeps 9 entries, the same count as day 1.
            case 2:
                workoutDataArrayList.add(crunches);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                break;
            // Bicycle crunches is added at positions 4 and 10, so day 3 has 10 entries and 9 rest
            // gaps. With a rest setting of 10 that is 90.
            case 3:
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(cobraData);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(bicycleCrunches);
                break;
            // The case list goes straight from 3 to 5, so day 4 matches nothing here and its plan
            // is empty.
            case 5:
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(vCrunches);
                break;
            // 11 entries, in which bicycle crunches and v-sit-ups each appear twice. The bridge
            // object (twelveReps) is used only on days 6 and 9.
            case 6:
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(bridge);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                break;
            // The day 1 sequence followed by a second reverse crunches, giving 10 entries. Day 19
            // builds the same list.
            case 7:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(reverseCrunches);
                break;
            // Leg raises and v-sit-ups are each added twice, for 11 entries.
            case 9:
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(bridge);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                break;
            // Superman and scissors each appear twice in these 10 entries.
            case 10:
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                break;
            // Identical to the sequence used on days 1, 17 and 23, with 9 entries.
            case 11:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                break;
            case 13:
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(vCrunches);
                break;
            case 14:
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                break;
            // Mountain climber, leg raises and bicycle crunches are each repeated, giving 11
            // entries.
            case 15:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(bicycleCrunches);
                break;
            case 17:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                break;
            // High plank appears at positions 2 and 9, and bicycle crunches at positions 4 and 11.
            case 18:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(bicycleCrunches);
                break;
            case 19:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(reverseCrunches);
                break;
            // Day 19's ten entries with v-sit-ups inserted before the final reverse crunches,
            // making 11.
            case 21:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(reverseCrunches);
                break;
            case 22:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(legRaisesData);
                break;
            case 23:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                break;
            // Starts and ends differently from day 1: mountain climber opens the list and superman
            // closes it, and both also appear in the middle. That gives 11 entries.
            case 25:
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(superman);
                break;
            case 26:
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(bicycleCrunches);
                break;
            case 27:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(bicycleCrunches);
                break;
            // Reverse crunches and scissors each appear twice, for 11 entries. The cobra and
            // push-ups objects built above are used only on day 3.
            case 28:
                workoutDataArrayList.add(legRaisesData);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(scissors);
                workoutDataArrayList.add(superman);
                workoutDataArrayList.add(bicycleCrunches);
                workoutDataArrayList.add(birdDog);
                workoutDataArrayList.add(vCrunches);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(plankData);
                workoutDataArrayList.add(scissors);
                break;
        }


    }

    /**
     * Chest plan chosen by day with the same shape as the abs challenge. Timing uses index 0
     * because integerDifficulty is not set here. Every counted exercise shares the tenReps array
     * (10, 15, 20), while arm circles, cobra and mountain climber pass null.
     */
    private void chestChallenge() {
        int[] saved = {20, 30, 35};
        int[] tenReps = {10, 15, 20};
        // Each exercise object is created once per call and may be added on several days. Only one
        // day's case runs, so each object is added at most as many times as that case lists it.
        ExerciseData armCircles = new ExerciseData(context.getString(R.string.arm_circles_name), context.getString(R.string.arm_circles_description), R.drawable.armcircles_icon, saved, null, R.raw.armcircles);
        ExerciseData reverseCrunches = new ExerciseData(context.getString(R.string.reverse_crunches_name), context.getString(R.string.reverse_crunches_description), R.drawable.reversecrunches_icon, saved, tenReps, R.raw.reversecrunches);
        ExerciseData pushUps = new ExerciseData(context.getString(R.string.push_ups_name), context.getString(R.string.push_ups_description), R.drawable.pushups_icon, saved, tenReps, R.raw.pushups);
        ExerciseData cobra = new ExerciseData(context.getString(R.string.cobra_name), context.getString(R.string.cobra_description), R.drawable.cobra_icon, saved, null, R.raw.cobra);
        ExerciseData burpees = new ExerciseData(context.getString(R.string.burpees_name), context.getString(R.string.burpees_description), R.drawable.burpees_icon, saved, tenReps, R.raw.burpees);
        ExerciseData raisedLegsPushUps = new ExerciseData(context.getString(R.string.raised_legs_push_ups_name), context.getString(R.string.raised_legs_push_ups_description), R.drawable.raisedlegspushups_icon, saved, tenReps, R.raw.raisedlegspushups);
        ExerciseData boxPushUps = new ExerciseData(context.getString(R.string.box_push_ups_name), context.getString(R.string.box_push_ups_description), R.drawable.boxpushups_icon, saved, tenReps, R.raw.boxpushups);
        // Despite the variable name, this entry is built from the high-and-low plank name,
        // description, icon and clip.
        ExerciseData highPlank = new ExerciseData(context.getString(R.string.high_and_low_plank_name), context.getString(R.string.high_and_low_plank_description), R.drawable.highandlowplank_icon, saved, tenReps, R.raw.highandlowplank);
        ExerciseData mountainClimber = new ExerciseData(context.getString(R.string.mountain_climber_name), context.getString(R.string.mountain_climber_description), R.drawable.mountainclimber_icon, saved, null, R.raw.mountainclimber);
        ExerciseData diamondPushUps = new ExerciseData(context.getString(R.string.diamond_push_ups_name), context.getString(R.string.diamond_push_ups_description), R.drawable.diamondpushups_icon, saved, tenReps, R.raw.diamondpushups);
        ExerciseData spiderPushUps = new ExerciseData(context.getString(R.string.spider_man_push_ups_name), context.getString(R.string.spider_man_push_ups_description), R.drawable.spidermanpushups_icon, saved, tenReps, R.raw.spidermanpushups);
        ExerciseData pushUpsWithRotation = new ExerciseData(context.getString(R.string.push_ups_with_rotation_name), context.getString(R.string.push_ups_with_rotation_description), R.drawable.pushupswithrotation_icon, saved, tenReps, R.raw.pushupswithrotation);
        ExerciseData onFloorTriceps = new ExerciseData(context.getString(R.string.triceps_on_floor_name), context.getString(R.string.triceps_on_floor_description), R.drawable.tricepsonfloor_icon, saved, tenReps, R.raw.tricepsonfloor);

        // The day numbers with cases are the same as in the abs challenge. Days 4, 8, 12, 16, 20
        // and 24, and days outside 1 to 28, produce an empty plan.
        switch (day) {
            case 1:

                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(burpees);
                break;

            case 2:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(spiderPushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(onFloorTriceps);
                workoutDataArrayList.add(diamondPushUps);
                break;
            // Days 3, 5 and 7 build the same 8-entry list. Changing one of them does not change
            // the others, because each case has its own add calls.
            case 3:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                break;
            case 5:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                break;
            case 6:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(onFloorTriceps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(raisedLegsPushUps);
                break;
            case 7:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                break;
            // 11 entries with arm circles at both the start and position 10. Day 10 repeats this
            // list exactly.
            case 9:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 10:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            // Burpees takes the second slot, and cobra moves to position 10. Day 13 builds the
            // same list.
            case 11:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 13:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            // Cobra is added at positions 2 and 10. Days 15, 17, 18, 19, 27 and 28 build this same
            // 11-entry list.
            case 14:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 15:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 17:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 18:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 19:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            // Burpees takes the second cobra's slot at position 10. Days 22, 23 and 26 match this
            // list.
            case 21:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 22:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 23:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            // The only 10-entry day from day 9 onward. It has no cobra and lists burpees second.
            case 25:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 26:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 27:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(onFloorTriceps);
                break;
            case 28:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(mountainClimber);
                workoutDataArrayList.add(raisedLegsPushUps);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(cobra);
                workoutDataArrayList.add(onFloorTriceps);
                break;
        }
    }

    /**
     * Day-by-day arm plan, built like the other challenges and using only index 0 of each array.
     * pushUps3 pairs the push-ups text with the incline icon and clip.
     */
    private void armChallenge() {
        // saved and tenReps are shared by every entry in this plan. Only the first value of each,
        // 20 and 10, is read by the timing step on this path.
        int[] saved = {20, 30, 35};
        int[] tenReps = {10, 15, 20};
        ExerciseData armCircles = new ExerciseData(context.getString(R.string.arm_circles_name), context.getString(R.string.arm_circles_description), R.drawable.armcircles_icon, saved, null, R.raw.armcircles);
        ExerciseData reverseCrunches = new ExerciseData(context.getString(R.string.reverse_crunches_name), context.getString(R.string.reverse_crunches_description), R.drawable.reversecrunches_icon, saved, tenReps, R.raw.reversecrunches);
        ExerciseData pushUps = new ExerciseData(context.getString(R.string.push_ups_name), context.getString(R.string.push_ups_description), R.drawable.pushups_icon, saved, tenReps, R.raw.pushups);
        ExerciseData buzzSawPlanks = new ExerciseData(context.getString(R.string.buzz_saw_planks_name), context.getString(R.string.buzz_saw_planks_description), R.drawable.buzzsawplanks_icon, saved, null, R.raw.buzzsawplanks);
        ExerciseData burpees = new ExerciseData(context.getString(R.string.burpees_name), context.getString(R.string.burpees_description), R.drawable.burpees_icon, saved, tenReps, R.raw.burpees);
        ExerciseData singleRightLegPushUps = new ExerciseData(context.getString(R.string.single_right_legged_push_ups_name), context.getString(R.string.single_right_legged_push_ups_description), R.drawable.singlelegpushup_icon, saved, tenReps, R.raw.singlelehpushup);
        ExerciseData boxPushUps = new ExerciseData(context.getString(R.string.box_push_ups_name), context.getString(R.string.box_push_ups_description), R.drawable.boxpushups_icon, saved, null, R.raw.boxpushups);
        ExerciseData highPlank = new ExerciseData(context.getString(R.string.high_and_low_plank_name), context.getString(R.string.high_and_low_plank_description), R.drawable.highandlowplank_icon, saved, null, R.raw.highandlowplank);
        ExerciseData tricepsOnFloor = new ExerciseData(context.getString(R.string.triceps_on_floor_name), context.getString(R.string.triceps_on_floor_description), R.drawable.tricepsonfloor_icon, saved, tenReps, R.raw.tricepsonfloor);
        ExerciseData tricepsDip = new ExerciseData(context.getString(R.string.triceps_dip_name), context.getString(R.string.triceps_dip_description), R.drawable.tricepsdip_icon, saved, tenReps, R.raw.tricepsdip);
        ExerciseData pushUpsWithRotation = new ExerciseData(context.getString(R.string.push_ups_with_rotation_name), context.getString(R.string.push_ups_with_rotation_description), R.drawable.pushupswithrotation_icon, saved, tenReps, R.raw.pushupswithrotation);
        ExerciseData diamondPushUps = new ExerciseData(context.getString(R.string.diamond_push_ups_name), context.getString(R.string.diamond_push_ups_description), R.drawable.diamondpushups_icon, saved, tenReps, R.raw.diamondpushups);
        // Uses the plank name and description with the push-ups icon and the high plank clip, and
        // passes tenReps. The high plank entries elsewhere pass null instead.
        ExerciseData plank = new ExerciseData(context.getString(R.string.plank_name), context.getString(R.string.plank_description), R.drawable.pushups_icon, saved, tenReps, R.raw.highplank);
        ExerciseData spiderPushUps = new ExerciseData(context.getString(R.string.spider_man_push_ups_name), context.getString(R.string.spider_man_push_ups_description), R.drawable.spidermanpushups_icon, saved, tenReps, R.raw.spidermanpushups);
        ExerciseData pushUps3 = new ExerciseData(context.getString(R.string.push_ups_name), context.getString(R.string.push_ups_description), R.drawable.inclinepushups_icon, saved, tenReps, R.raw.inclinepushups);

        // Same set of day cases as the other two challenges. The lists here hold between 8 and 11
        // entries depending on the day.
        switch (day) {
            case 1:

                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsDip);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                // pushUps3 carries the same name text as pushUps, so two entries on screen can
                // share a title while using different icons and clips.
                workoutDataArrayList.add(pushUps3);
                break;

            case 2:
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(spiderPushUps);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsDip);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(plank);
                break;
            case 3:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(spiderPushUps);
                workoutDataArrayList.add(singleRightLegPushUps);
                workoutDataArrayList.add(tricepsDip);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(reverseCrunches);
                break;
            // 10 entries, ending with diamond and rotation push-ups. Days 7 and 9 keep that ending
            // and change the earlier slots.
            case 5:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(spiderPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            case 6:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(spiderPushUps);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(tricepsDip);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                break;
            case 7:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(spiderPushUps);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            case 9:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(spiderPushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            case 10:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(spiderPushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            // Days 11, 13 and 14 differ only in the second and fifth slots. All three have 10
            // entries.
            case 11:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(spiderPushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            case 13:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(burpees);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            case 14:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            // Days 15, 17 and 18 build the same list, with pushUps3 in the third slot.
            case 15:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            case 17:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            case 18:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                break;
            // Both push-up objects appear on this day: pushUps at position 5 and pushUps3 at
            // position 6. Spider push-ups closes the list, for 11 entries.
            case 19:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(spiderPushUps);
                break;
            // Days 21 and 25 build the same 11-entry list, in which pushUps3 replaces plank at
            // position 8.
            case 21:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(spiderPushUps);
                break;
            // Days 22, 23, 26, 27 and 28 produce this identical 11-entry list, so the rest total
            // for each is ten times the rest setting.
            case 22:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(spiderPushUps);
                break;
            case 23:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(spiderPushUps);
                break;
            case 25:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(pushUps3);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(spiderPushUps);
                break;
            case 26:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(spiderPushUps);
                break;
            case 27:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(spiderPushUps);
                break;
            case 28:
                workoutDataArrayList.add(armCircles);
                workoutDataArrayList.add(reverseCrunches);
                workoutDataArrayList.add(boxPushUps);
                workoutDataArrayList.add(tricepsOnFloor);
                workoutDataArrayList.add(pushUps);
                workoutDataArrayList.add(highPlank);
                workoutDataArrayList.add(buzzSawPlanks);
                workoutDataArrayList.add(plank);
                workoutDataArrayList.add(diamondPushUps);
                workoutDataArrayList.add(pushUpsWithRotation);
                workoutDataArrayList.add(spiderPushUps);
                break;
        }
    }
}
