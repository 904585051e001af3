/*
 * Derives calories burned and an mm:ss display from a workout length in seconds and a body weight.
 */
package galsatro.vivik.modal;

public class WorkoutCalculations {
    private int workoutDuration;
    private static final double MET = 8;
    private double weight;

    public WorkoutCalculations(int workoutDuration,double weight){
        this.workoutDuration = workoutDuration;
        this.weight = weight;
    }

    public int calculateCalories(){
        // Applies the per-minute MET formula and divides by 60 to get a per-second rate, e.g. 70 ×
        // 8 × 3.5 / 200 = 9.8 per minute, over 1800 seconds gives 294.
        return (int) Math.round(weight * MET * 3.5 / 200 / 60 * workoutDuration);
    }

    public String getDuration(){
        int seconds = workoutDuration%60;

        // Whole hours are dropped, so 3725 seconds shows as "02:05".
        return String.format("%02d:%02d",(workoutDuration%3600)/60,seconds);
    }
}
