// Replacement for Android-PickerView (com.contrarywind:Android-PickerView, not served here): the members this
// project calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
