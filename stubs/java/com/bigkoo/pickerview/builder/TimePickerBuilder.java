// Replacement for Android-PickerView (com.contrarywind:Android-PickerView, not served here): the builder of the
// time picker with the setters this project calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Setters only store values, and TimePickerView reads just context, listener, type, decorView,
 * cancelListener and gravity, so range, dialog, size, colour and spacing settings change nothing,
 * unlike in the library.
 */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public boolean dialog;
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;
    public int contentTextSize;
    public int titleSize;
    public int titleColor;
    public int subCalSize;
    public int cancelColor;
    /**
     * Left null, the picker is never shown; the library falls back to the activity window's decor
     * view.
     */
    public ViewGroup decorView;
    public View.OnClickListener cancelListener;
    public int gravity = Gravity.CENTER;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) { this.dialog = dialog; return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { this.itemVisibleCount = count; return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { this.lineSpacingMultiplier = multiplier; return this; }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) { this.alphaGradient = alphaGradient; return this; }

    public TimePickerBuilder setContentTextSize(int size) { this.contentTextSize = size; return this; }

    public TimePickerBuilder setTitleSize(int size) { this.titleSize = size; return this; }

    public TimePickerBuilder setTitleColor(int color) { this.titleColor = color; return this; }

    public TimePickerBuilder setSubCalSize(int size) { this.subCalSize = size; return this; }

    public TimePickerBuilder setDecorView(ViewGroup decorView) { this.decorView = decorView; return this; }

    public TimePickerBuilder setCancelColor(int color) { this.cancelColor = color; return this; }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) { this.cancelListener = listener; return this; }

    public TimePickerBuilder setGravity(int gravity) { this.gravity = gravity; return this; }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
