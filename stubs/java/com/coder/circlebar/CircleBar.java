/*
 * Stand-in for CircleBar, which is not served here: a plain View that keeps what it is given (the
 * maximum, the shader colours and the current value).
 */
package com.coder.circlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleBar extends View {
    private int maxStepNumber;
    private int[] shaderColor;
    private int value;

    public CircleBar(Context context) {
        super(context);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxstepnumber(int maxStepNumber) {
        this.maxStepNumber = maxStepNumber;
    }

    public void setShaderColor(int[] shaderColor) {
        this.shaderColor = shaderColor;
    }

    public void update(int value, int time) {
        this.value = value;
        invalidate();
    }
}
