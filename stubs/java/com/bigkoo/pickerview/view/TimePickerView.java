/*
 * Stand-in for Android-PickerView's TimePickerView, which is not served here: show() opens the
 * platform date dialog when the date is picked and the platform time dialog when the time is
 * (date first when both), then calls back with the picked moment.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    /** 年、月、日、时、分、秒 是否要选 */
    private final boolean[] type;
    private final Calendar calendar;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar calendar) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.calendar = calendar;
    }

    public void show() {
        if (type[0] || type[1] || type[2]) {
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(year, month, dayOfMonth);
                    showTime();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            showTime();
        }
    }

    private void showTime() {
        if (!(type[3] || type[4] || type[5])) {
            listener.onTimeSelect(calendar.getTime(), null);
            return;
        }
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are always 0 here; Android-PickerView lets the user pick them when
                // asked.
                calendar.set(Calendar.SECOND, 0);
                listener.onTimeSelect(calendar.getTime(), null);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
