/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener, which is not served here: called with
 * the position picked in an OptionsPickerView (one level here, so the 2nd and 3rd are 0).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
