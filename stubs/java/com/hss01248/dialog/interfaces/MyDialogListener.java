/*
 * Stand-in for DialogUtil's MyDialogListener, which is not served here: the button callbacks of an
 * alert built by StyledDialog (first, second and third button).
 */
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();

    public void onThird() {
    }
}
