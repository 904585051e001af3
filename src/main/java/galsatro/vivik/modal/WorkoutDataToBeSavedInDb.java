/*
 * Plain record of one finished session's times and muscle group, passed to the database helper.
 */
package galsatro.vivik.modal;

public class WorkoutDataToBeSavedInDb {
    public long workoutId;
    public long workoutStartTimeStamp;
    public long workoutEndTimeStamp;
    public String workoutMuscleGroup;
}
