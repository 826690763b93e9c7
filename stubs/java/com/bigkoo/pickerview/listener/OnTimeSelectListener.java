/*
 * Stand-in for Android-PickerView's OnTimeSelectListener, which is not served here: called with the
 * date and time picked in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
