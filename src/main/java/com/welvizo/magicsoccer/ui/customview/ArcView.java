/*
 * Custom view that strokes a single arc in translucent white. Its start angle, sweep, stroke width
 * in dp and a direction are read from the MyArcView styleable attributes. The constructor stores
 * these values once. onDraw builds a square from the larger of width and height and passes it,
 * with the stored angles, to Canvas.drawArc.
 */
package com.welvizo.magicsoccer.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.braravex.common.commonutil.SizeUtils;
import com.welvizo.magicsoccer.R;

public class ArcView extends View {
    private Paint mPaint;
    /**
     * Start angle in degrees, measured clockwise from the 3 o'clock position as drawArc expects.
     * It defaults to 0.
     */
    private Float start= Float.valueOf(0);
    /**
     * Used as the sweep angle, not an end angle: start 90 with end 180 draws from 90 to 270
     * degrees.
     */
    private Float end=Float.valueOf(0);
   /**
    * Stroke width in dp, converted to pixels on every draw. It defaults to 1.
    */
   private Float stroke_width=Float.valueOf(1);
   /**
    * Chooses the bounding rectangle in onDraw. It stays 0 when the attribute is absent.
    */
   private int direction;
    private Context context;

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.MyArcView);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int indexCount = typeArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typeArray.getIndex(i);
            // The case labels are raw indexes into R.styleable.MyArcView, so they depend on the
            // attribute order in that styleable.
            switch (index) {
                case 3:
                    // When the attribute refers to a resource, the value becomes 0 instead of
                    // being resolved. Otherwise the literal value is read, and the same rule
                    // applies to the three cases below.
                    direction = typeArray.getResourceId(3,0) > 0 ? 0 : typeArray.getInt(3, 1);
                    break;
                case 0:
                    start = typeArray.getResourceId(0,0) > 0 ? 0f : typeArray.getFloat(0, 0);

                    break;
                case 1:
                    end = typeArray.getResourceId(1,0) > 0 ? 0f : typeArray.getFloat(1, 0);

                    break;
                case 2:
                    stroke_width = typeArray.getResourceId(2,0) > 0 ? 0f : typeArray.getFloat(2, 1);

                    break;


            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.parseColor("#80FFFFFF"));
        int rectBottom;
        // The side of the square is the larger dimension. A 200x100 view gives a 200x200 oval, so
        // part of the arc can fall outside the view.
        if (getWidth()>getHeight()){
            rectBottom=getWidth();
        }else {
            rectBottom=getHeight();
        }
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // dip2px turns the dp width into pixels for the current screen density.
        mPaint.setStrokeWidth(SizeUtils.dip2px(context,(float)stroke_width));
        RectF rectf=null;
        // Directions 0 to 2 share one rectangle. Direction 3 moves the top edge to -100 pixels,
        // stretching the oval upward past the view. Any other value leaves rectf null.
        switch (direction){
            case 0:
                 rectf = new RectF(0, 1, rectBottom,rectBottom);
                break;
            case 1:
                 rectf = new RectF(0, 1, rectBottom,rectBottom);
                break;
            case 2:
                 rectf = new RectF(0, 1, rectBottom,rectBottom);
                break;
            case 3:
                 rectf = new RectF(0, -100, rectBottom,rectBottom);
                break;
        }

        // With useCenter set to false, only the curved stroke is drawn, without lines to the
        // centre.
        canvas.drawArc(rectf,start,end,false,mPaint);
    }
}
