/*
 * Lists the challenge and workout groups under two headers and starts the screen for the tapped
 * entry. onCreateView builds a progress string for each challenge from the completed-day counts in
 * SettingsUtils. It builds the fixed row list with getList and hands both to
 * MuscleGroupRecyclerAdapter. A touch listener sends a tap on a challenge row straight to
 * ChallengesActivity. A tap on a workout row first asks for a difficulty, then starts
 * WorkoutListActivity with the group name and that difficulty. onResume rebuilds the progress
 * strings and the adapter, so the counts shown follow any change made in those screens.
 */
package galsatro.vivik.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galsatro.vivik.Challenges.ChallengesActivity;
import galsatro.vivik.R;
import galsatro.vivik.Utils.RecyclerViewHeader;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.activity.WorkoutListActivity;
import galsatro.vivik.adapter.MuscleGroupRecyclerAdapter;
import galsatro.vivik.adapter.MuscleGroupRecyclerViewList;
import galsatro.vivik.modal.MuscleGroupData;
import galsatro.vivik.utilss.RecyclerTouchListener;

import java.util.ArrayList;

public class HomeWorkoutsFragment extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    private MuscleGroupRecyclerAdapter mAdapter;
    /**
     * Set only by the difficulty dialog. A challenge tap passes whatever value it holds at that
     * moment, which is null until a workout difficulty has been picked.
     */
    public String difficultyLevel;

    public HomeWorkoutsFragment() {    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_workouts, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        int completedAbsChallenge= SettingsUtils.getDayOfCompletedAbsChallenge(getActivity());
        int chestChallengeDay= SettingsUtils.getDayOfCompletedChestChallenge(getActivity());
        int armChallengeDay= SettingsUtils.getDayOfCompletedArmChallenge(getActivity());
        String[] progress= new String[3];
        // Each string is the completed day over 28, for example 5 gives "5/28". The order abs,
        // chest, arm matches the indexes the adapter reads.
        progress[0]=completedAbsChallenge+"/"+28;
        progress[1]=chestChallengeDay+"/"+28;
        progress[2]=armChallengeDay+"/"+28;

        // final because the click listener below reads entries from this list by position.
        final ArrayList<MuscleGroupRecyclerViewList> list = getList();
        mAdapter = new MuscleGroupRecyclerAdapter(getActivity(),list, progress);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // getList always places the two headers at positions 0 and 4, with challenges at 1
                // to 3 and workouts at 5 to 9. Changing that order means changing these fixed
                // positions too.
                if(position==0 || position==4){ // two positions as these are headers of recycler view and not clickable
                } else {
                    final MuscleGroupData muscleGroupData = (MuscleGroupData) list.get(position);
                    // The dialog's item index follows this array, so "which" 0, 1 and 2 map to
                    // easy, intermediate and hard.
                    final String [] values = {getString(R.string.difficulty_easy),
                            getString(R.string.difficulty_intermediate), getString(R.string.difficulty_hard)};
                    // Challenge rows skip the difficulty dialog and pass the stored
                    // difficultyLevel as it stands.
                    if(position==1 || position==2 || position==3) {
                        Intent intent = new Intent(getActivity(), ChallengesActivity.class);
                        intent.putExtra("muscleGroup", muscleGroupData.groupName);
                        intent.putExtra("difficulty", difficultyLevel);
                        startActivity(intent);
                    }else {
                        new AlertDialog.Builder(getActivity())
                                .setItems(values, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Each choice stores the difficulty in the field before
                                        // launching, so a later challenge tap reuses it.
                                        if (which == 0) {
                                            difficultyLevel = "easy";
                                            startWorkoutListActivity(muscleGroupData.groupName, difficultyLevel);
                                        } else if (which == 1) {
                                            difficultyLevel = "intermediate";
                                            startWorkoutListActivity(muscleGroupData.groupName, difficultyLevel);
                                        } else if (which == 2) {
                                            difficultyLevel = "hard";
                                            startWorkoutListActivity(muscleGroupData.groupName, difficultyLevel);
                                        }
                                    }
                                })
                                .show();
                    }
                }
            }
        }));
        return rootView;
    }

    /**
     * Builds 10 entries in a fixed order: a header and three challenges, then a header and five
     * workout groups. The click positions in onCreateView depend on this order.
     */
    private ArrayList<MuscleGroupRecyclerViewList> getList() {
        ArrayList<MuscleGroupRecyclerViewList> list=new ArrayList<>();
        // j = 0 adds the challenges section and j = 1 adds the workouts section.
        for (int j=0; j<=1;j++)
        {
            RecyclerViewHeader recyclerViewHeader = new RecyclerViewHeader();
            if (j==0)
                recyclerViewHeader.setHeader(getString(R.string.home_workouts_fragment_challenges));
            else
                recyclerViewHeader.setHeader(getString(R.string.home_workouts_fragment_workouts));
            list.add(recyclerViewHeader);
            if(j==0){
                MuscleGroupData muscleGroup0 = new MuscleGroupData(getString(R.string.muscle_group_abs_challenge), R.drawable.abs_challenge);
                list.add(muscleGroup0);
                MuscleGroupData muscleGroup1 = new MuscleGroupData(getString(R.string.muscle_group_chest_challenge), R.drawable.chestchallenge);
                list.add(muscleGroup1);
                MuscleGroupData muscleGroup2 = new MuscleGroupData(getString(R.string.muscle_group_arm_challenge), R.drawable.armchallenge);
                list.add(muscleGroup2);
            } else {
                MuscleGroupData muscleGroup0 = new MuscleGroupData(getString(R.string.muscle_group_six_pack), R.drawable.sixpack_group);
                list.add(muscleGroup0);
                MuscleGroupData muscleGroup1 = new MuscleGroupData(getString(R.string.muscle_group_arms), R.drawable.arm_group);
                list.add(muscleGroup1);
                MuscleGroupData muscleGroup2 = new MuscleGroupData(getString(R.string.muscle_group_chest), R.drawable.chest_group);
                list.add(muscleGroup2);
                MuscleGroupData muscleGroup3 = new MuscleGroupData(getString(R.string.muscle_group_leg), R.drawable.leg_group);
                list.add(muscleGroup3);
                MuscleGroupData muscleGroup4 = new MuscleGroupData(getString(R.string.muscle_group_butt), R.drawable.butt_group);
                list.add(muscleGroup4);
            }
        }
        return list;
    }

    /**
     * Uses the extra keys "muscleGroup" and "difficulty", the same keys used when starting
     * ChallengesActivity.
     */
    public void startWorkoutListActivity(String muscleGroup, String difficultyLevel) {
        Intent intent= new Intent(getActivity(), WorkoutListActivity.class);
        intent.putExtra("muscleGroup", muscleGroup);
        intent.putExtra("difficulty", difficultyLevel);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Reads the completed days again and sets a new adapter, so returning from a challenge shows
     * updated progress. The click listener still uses the list from onCreateView, which getList
     * builds in the same order.
     */
    @Override
    public void onResume() {
        int completedAbsChallenge= SettingsUtils.getDayOfCompletedAbsChallenge(getActivity());
        int chestChallengeDay= SettingsUtils.getDayOfCompletedChestChallenge(getActivity());
        int armChallengeDay= SettingsUtils.getDayOfCompletedArmChallenge(getActivity());
        String[] progress= new String[3];
        progress[0]=completedAbsChallenge+"/"+28;
        progress[1]=chestChallengeDay+"/"+28;
        progress[2]=armChallengeDay+"/"+28;

        ArrayList<MuscleGroupRecyclerViewList> list = getList();
        mAdapter = new MuscleGroupRecyclerAdapter(getActivity(), list, progress);
        recyclerView.setAdapter(mAdapter);
        super.onResume();
    }
}
