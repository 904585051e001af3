/*
 * Shows a list of exercises, each row with a name and an image. RecyclerView inflates a row layout
 * in onCreateViewHolder, and MyViewHolder looks up the two views once. onBindViewHolder fills them
 * from the ExerciseData at each position.
 */
package galsatro.vivik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galsatro.vivik.R;
import galsatro.vivik.modal.ExerciseData;

import java.util.ArrayList;

public class WorkoutsRecyclerAdapter extends RecyclerView.Adapter<WorkoutsRecyclerAdapter.MyViewHolder> {

    /**
     * Kept by reference from the constructor, so any change to the caller's list must be followed
     * by a notify call.
     */
    private ArrayList<ExerciseData> workoutList;
    private Context context;


    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView workoutName;
        public ImageView workoutImage;

        MyViewHolder(View view) {
            super(view);
            workoutName = (TextView) view.findViewById(R.id.workout_name);
            workoutImage = (ImageView) view.findViewById(R.id.workout_image);
        }
    }

    public WorkoutsRecyclerAdapter(Context context, ArrayList<ExerciseData> workoutList) {
        this.workoutList = workoutList;
        this.context= context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.workouts_recycler_adapter_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ExerciseData exerciseData = workoutList.get(position);
        holder.workoutName.setText(exerciseData.workoutName);
        // workoutImage is used as a drawable resource id, since it is passed to setImageResource.
        holder.workoutImage.setImageResource(exerciseData.workoutImage);
    }



    @Override
    public int getItemCount() {
        return workoutList.size();
    }
}
