/*
 * Stand-in for MPAndroidChart's Easing, which is not served here: the names of the easing curves a
 * chart animation can be given.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
