/*
 * Shows one row per saved workout, with the muscle-group name and the time between the workout's
 * start and end timestamps. RecyclerView calls onCreateViewHolder to inflate a row and
 * MyViewHolder to look up its two text views once. It then calls onBindViewHolder for each visible
 * position, and getItemCount bounds those positions.
 */
package galsatro.vivik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galsatro.vivik.R;
import galsatro.vivik.modal.WorkoutDataToBeSavedInDb;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CalendarViewFragmentHistoryItemsRecyclerViewAdapter extends RecyclerView.Adapter<CalendarViewFragmentHistoryItemsRecyclerViewAdapter.MyViewHolder> {

    /**
     * The caller's list is kept by reference, so the caller must keep it unchanged or notify the
     * adapter when it changes.
     */
    private ArrayList<WorkoutDataToBeSavedInDb> workoutDataToBeSavedInDbs;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView muscleGroupName, durationOfWorkout;

        MyViewHolder(View view) {
            super(view);
            muscleGroupName= (TextView) view.findViewById(R.id.calendarViewWorkoutName);
            durationOfWorkout= (TextView) view.findViewById(R.id.calendarViewWorkoutDuration);
        }
    }
    public CalendarViewFragmentHistoryItemsRecyclerViewAdapter(Context context, ArrayList<WorkoutDataToBeSavedInDb> workoutList) {
        this.workoutDataToBeSavedInDbs= workoutList;
        this.context= context;
    }

    @Override
    public CalendarViewFragmentHistoryItemsRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_view_recycler_view_custom_layout, parent, false);
        return new CalendarViewFragmentHistoryItemsRecyclerViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CalendarViewFragmentHistoryItemsRecyclerViewAdapter.MyViewHolder holder, int position) {
        WorkoutDataToBeSavedInDb workoutData= workoutDataToBeSavedInDbs.get(position);
        // Both timestamps are treated as milliseconds because of the TimeUnit conversions that
        // follow.
        long longDuration= workoutData.workoutEndTimeStamp-workoutData.workoutStartTimeStamp;
        long workoutDurationMin=TimeUnit.MILLISECONDS.toMinutes(longDuration);
        // The seconds are the total seconds minus the whole minutes. For example, 3,725,000 ms
        // gives 62 minutes and 3725 - 3720 = 5 seconds. Hours are not split out, so that row reads
        // "62 min, 5 sec".
        long workoutDurationSec= TimeUnit.MILLISECONDS.toSeconds(longDuration)- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(longDuration));
        // Locale.US keeps the digits ASCII whatever the device locale is.
        String durationString = String.format(Locale.US, "%d min, %d sec", workoutDurationMin, workoutDurationSec);
        holder.muscleGroupName.setText(workoutData.workoutMuscleGroup);
        holder.durationOfWorkout.setText(durationString);
    }



    @Override
    public int getItemCount() {
        return workoutDataToBeSavedInDbs.size();
    }
}
