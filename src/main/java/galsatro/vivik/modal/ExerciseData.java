package galsatro.vivik.modal;

/*This class is used as a class that contains the data for a standard exercise and it is used to add the data to the
 * workouts*/
public class ExerciseData {

    public String workoutName;
    public String fullWorkoutDescription;
    /**
     * workoutImage and videoPath are plain ints, not strings.
     */
    public int workoutImage;
    public int[] workoutTime;
    public int[] amountOfWorkouts;
    public int videoPath;


    public ExerciseData(String workoutName, String fullWorkoutDescription, int workoutImage, int[] workoutTime,
                        int[] amountOfWorkouts, int videoPath){
        this.workoutName = workoutName;
        this.workoutImage = workoutImage;
        // The arrays are stored as given, not copied, so later changes by the caller show up here.
        this.workoutTime = workoutTime;
        this.amountOfWorkouts = amountOfWorkouts;
        this.fullWorkoutDescription = fullWorkoutDescription;
        this.videoPath = videoPath;
    }
}
