/*
 * Shows the body mass index as a number, a marker on a diagram, a category and a normal-weight
 * range, all taken from CalculateBodyMassIndex. Once the diagram has been laid out, its width is
 * used to work out where the BMI falls. The marker and the value text are then animated there.
 * Tapping the history area opens HistoryActivity, and tapping the edit text opens
 * WeightAndHeightAlertDialog.
 */
package galsatro.vivik.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsatro.vivik.R;
import galsatro.vivik.Utils.WeightAndHeightAlertDialog;
import galsatro.vivik.activity.HistoryActivity;
import galsatro.vivik.modal.CalculateBodyMassIndex;
import galsatro.vivik.view.BodyMassDiagram;
import galsatro.vivik.view.BodyMassIndexView;


public class ReportsFragment extends Fragment {
    private View rootView;
    public BodyMassIndexView bodyMassIndexView;
    public BodyMassDiagram bodyMassDiagram;
    public CalculateBodyMassIndex calculateBodyMassIndex;


    public ReportsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reports, container, false);
        // Built once per view creation, and read by every BMI text and by the marker position
        // below.
        calculateBodyMassIndex=new CalculateBodyMassIndex(getActivity());
        bodyMassIndexView = (BodyMassIndexView) rootView.findViewById(R.id.bmiSelector);
        bodyMassDiagram = (BodyMassDiagram) rootView.findViewById(R.id.bmiDiagram);
        final TextView textView = (TextView) rootView.findViewById(R.id.bmiValue);
        textView.setText(calculateBodyMassIndex.getBodyMassIndex()+"");

        // The diagram's canvas width is only known after layout, so the position is computed in a
        // layout callback, not here.
        bodyMassDiagram.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the animation runs
                        // once and not on every later layout pass.
                        bodyMassDiagram.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        float x = calculateBodyMassIndex.calculateBodyMassIndexInPixels(bodyMassDiagram.getCanvasWidth());
                        // The marker and the value text start from the same computed x, shifted
                        // left by 5 and 25 pixels respectively.
                        ObjectAnimator markerAnimator = ObjectAnimator.ofFloat(bodyMassIndexView, "x", x - 5);
                        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(textView, "x", x - 25);
                        // Both animations last 1000 ms, so the marker and the value move together.
                        markerAnimator.setDuration(1000);
                        valueAnimator.setDuration(1000);
                        markerAnimator.start();
                        valueAnimator.start();
                    }
                }
        );
        setTextViews();
        LinearLayout fragmentReportsHistory=(LinearLayout) rootView.findViewById(R.id.fragment_reports_history_layout);
        fragmentReportsHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              openHistoryFragment();
            }
        });
        return rootView;
    }
    private void setTextViews() {
        TextView bmiCategoryValue=(TextView)rootView.findViewById(R.id.bmiCategoryValue);
        TextView editBmiInFragmentReports=(TextView) rootView.findViewById(R.id.fragmentReportsEditBmi);
        TextView normalWeightValue= (TextView) rootView.findViewById(R.id.normalWeightValue);
        normalWeightValue.setText(calculateBodyMassIndex.getNormalWeightRange());
        bmiCategoryValue.setText(calculateBodyMassIndex.getBmiCategorieValue());
        // The dialog is shown through a new fragment transaction with the tag
        // "select_data_set_dialog". The texts on this screen are only set in onCreateView.
        editBmiInFragmentReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction= getActivity().getSupportFragmentManager().beginTransaction();
                WeightAndHeightAlertDialog.newInstance().show(transaction, "select_data_set_dialog");
            }
        });
    }

    /**
     * Starts HistoryActivity with no extras.
     */
    public void openHistoryFragment() {
        Intent historyIntent= new Intent(getActivity(), HistoryActivity.class);
        startActivity(historyIntent);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
