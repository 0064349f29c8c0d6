// Replacement for Android-PickerView (com.contrarywind:Android-PickerView, not served here): a time picker made
// of NumberPicker wheels (year, month, day, hour, minute, second as the type flags choose) with cancel and
// confirm, shown in the builder's decor view.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final LinearLayout root;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (builder.cancelListener != null) builder.cancelListener.onClick(v);
        });
        Button ok = new Button(builder.context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            for (int i = 0; i < 6; i++) {
                if (wheels[i] != null) date.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
            builder.listener.onTimeSelect(date.getTime(), v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(ok);
        root.addView(bar);
        LinearLayout row = new LinearLayout(builder.context);
        int year = date.get(Calendar.YEAR);
        // Ranges are fixed here: years lie within 100 of now, days run 1 to 31 in every month, and
        // setRangDate is ignored; the library fits its wheels to the set range and to each month's
        // length.
        int[][] ranges = {{year - 100, year + 100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            NumberPicker p = new NumberPicker(builder.context);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i] = p;
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    /**
     * The view is added straight to the decor view even after isDialog(true), for which the
     * library shows it in a dialog.
     */
    public void show() {
        if (root.getParent() == null && builder.decorView != null) {
            builder.decorView.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity));
        }
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
    }

    public View getView() {
        return root;
    }
}
