// Replacement for the date-time picker view of loper7's DateTimePicker library (not served here), used by the
// dialog_date_time_picker layout: NumberPicker wheels for year, month, day, hour, minute and second, the members
// this project calls (setDisplayType, setDividerColor) and the picked time.
package com.loper7.date_time_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePicker extends LinearLayout {
    public static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MIN = 4, SECOND = 5;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Paint divider = new Paint();

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        divider.setColor(0xFF666666);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int[][] ranges = {{year - 100, year + 100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker p = new NumberPicker(context);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setValue(now.get(FIELDS[i]) + (i == MONTH ? 1 : 0));
            wheels[i] = p;
            addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Shows only the wheels named (YEAR … SECOND), in their fixed order. */
    public void setDisplayType(int[] types) {
        for (NumberPicker p : wheels) p.setVisibility(View.GONE);
        for (int t : types) {
            if (t >= 0 && t < wheels.length) wheels[t].setVisibility(View.VISIBLE);
        }
    }

    /** Colour of the two lines that mark the selected row. */
    public void setDividerColor(int color) {
        divider.setColor(color);
        invalidate();
    }

    /** The picked time in milliseconds. */
    public long getMillisecond() {
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 6; i++) c.set(FIELDS[i], wheels[i].getValue() - (i == MONTH ? 1 : 0));
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float row = getHeight() / 3f;
        canvas.drawRect(0, row, getWidth(), row + 1, divider);
        canvas.drawRect(0, 2 * row, getWidth(), 2 * row + 1, divider);
    }
}
