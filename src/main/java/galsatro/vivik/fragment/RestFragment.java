package galsatro.vivik.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import galsatro.vivik.R;
import galsatro.vivik.activity.WorkoutActivity;
import galsatro.vivik.modal.ManageWorkoutClass;

/**
 * Screen shown for the lead-in and between exercises. It shows the rest time left and the name and
 * number of the next exercise, and Skip starts that exercise at once. It must only be hosted by
 * WorkoutActivity.
 */
public class RestFragment extends Fragment
        implements WorkoutActivity.MyInterface {

    private TextView restTime;
    private TextView nextWorkoutName;
    private TextView nextWorkoutCount;

    public ManageWorkoutClass manageWorkoutClass;

    public RestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rest, container, false);
        restTime = (TextView) root.findViewById(R.id.restFragmentTime);
        nextWorkoutName = (TextView) root.findViewById(R.id.restFragmentNextWorkoutName);
        nextWorkoutCount = (TextView) root.findViewById(R.id.restFragmentNextWorkoutNumber);
        Button skipButton = (Button) root.findViewById(R.id.restFragmentSkipButton);

        //get the class that contains the info of the workout from the activity
        manageWorkoutClass = ((WorkoutActivity) getActivity()).manageWorkoutClass;

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageWorkoutClass.skipResting();
            }
        });
        showRestData();
        return root;
    }

    /**
     * Time left, then the exercise that comes after the rest.
     */
    private void showRestData() {
        restTime.setText(manageWorkoutClass.getTime());
        nextWorkoutName.setText(manageWorkoutClass.getWorkoutName());
        nextWorkoutCount.setText(manageWorkoutClass.getToolbarTitleText());
    }

    /**
     * WorkoutActivity calls this on every tick. The first tick after a swap can come before the
     * view exists, so it is skipped until onCreateView has run.
     */
    @Override
    public void myAction() {
        if (manageWorkoutClass != null) {
            showRestData();
        }
    }
}
