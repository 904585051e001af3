/*
 * When the view is built, and again whenever a date is tapped, onSelectedDayChange turns the date
 * into a millisecond range, asks the DatabaseHelper singleton for the workouts saved in it,
 * refills workoutList and tells the adapter to redraw. The list and the adapter are state shared
 * between onCreateView and that callback, so the adapter must exist before the first query runs.
 */
package galsatro.vivik.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import galsatro.vivik.R;
import galsatro.vivik.adapter.CalendarViewFragmentHistoryItemsRecyclerViewAdapter;
import galsatro.vivik.modal.DatabaseHelper;
import galsatro.vivik.modal.WorkoutDataToBeSavedInDb;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Workout history: a calendar, and below it the workouts saved on the chosen day, today's at
 * first.
 */
public class CalendarHistoryFragment extends Fragment implements CalendarView.OnDateChangeListener {

    /**
     * The adapter is given this one list object, which is only cleared and refilled, never
     * replaced.
     */
    private final ArrayList<WorkoutDataToBeSavedInDb> workoutList = new ArrayList<>();
    private CalendarViewFragmentHistoryItemsRecyclerViewAdapter adapter;

    public CalendarHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendar_history, container, false);
        CalendarView calendarView = (CalendarView) rootView.findViewById(R.id.calendarHistoryCalendarView);
        calendarView.setOnDateChangeListener(this);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.calendarHistoryRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CalendarViewFragmentHistoryItemsRecyclerViewAdapter(getActivity(), workoutList);
        recyclerView.setAdapter(adapter);
        Calendar today = Calendar.getInstance();
        // The listener is called by hand to fill the list for today; Calendar.MONTH is zero-based,
        // as is the month CalendarView passes.
        onSelectedDayChange(calendarView, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH));
        return rootView;
    }

    /**
     * getListOfTracks excludes both bounds, so the day runs from just before its midnight to the
     * next midnight.
     */
    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // Clearing first drops the current time of day, so the calendar sits at 00:00:00.000 of
        // the chosen date.
        day.clear();
        day.set(year, month, dayOfMonth);
        long dayStart = day.getTimeInMillis() - 1;
        // Adding a day rolls over month and year ends, so the 31st of a 31-day month gives the 1st
        // of the next.
        day.add(Calendar.DAY_OF_MONTH, 1);
        workoutList.clear();
        workoutList.addAll(DatabaseHelper.getInstance(getActivity()).getListOfTracks(dayStart, day.getTimeInMillis()));
        adapter.notifyDataSetChanged();
    }
}
