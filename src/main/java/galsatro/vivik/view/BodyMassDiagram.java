package galsatro.vivik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import galsatro.vivik.R;

/**
 * The BMI scale from 16 to 40 spread over the view's width, as one colour band per category of
 * CalculateBodyMassIndex: underweight up to 18.5, normal up to 25, overweight up to 30, obese
 * beyond.
 */
public class BodyMassDiagram extends View {

    private static final double[] BAND_LIMITS = {16, 18.5, 25, 30, 40};
    private static final int[] BAND_COLORS = {R.color.reports_bmi_underweight, R.color.reports_bmi_normal,
            R.color.reports_bmi_overweight, R.color.reports_bmi_obese};
    private final Paint paint = new Paint();

    public BodyMassDiagram(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The width the scale is drawn on; 0 until the view has been laid out.
     */
    public double getCanvasWidth() {
        return getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double onePoint = getCanvasWidth() / 24;
        for (int i = 0; i < BAND_COLORS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), BAND_COLORS[i]));
            canvas.drawRect((float) (onePoint * (BAND_LIMITS[i] - 16)), 0,
                    (float) (onePoint * (BAND_LIMITS[i + 1] - 16)), getHeight(), paint);
        }
    }
}
