/*
 * A RecyclerView that decides during each touch gesture whether it or its parent handles the drag.
 * On down it records the start point and whether the list is at the top, and tells the parent not
 * to intercept. The first move beyond the touch slop fixes a mode for the rest of the gesture. A
 * downward vertical drag that started at the top hands interception back to the parent and returns
 * true.
 */
package com.braravex.common.commonutil;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * @desc 自定义滚动控件
 */
public class CustomRecycler extends RecyclerView {

    /**
     * Captured on each down event so the decision uses the list position at the start of the
     * gesture.
     */
    boolean isAtTop = true ;

    /**
     * Updated on every move but only used for logging.
     */
    private float distanceY = 0;


    /**
     * 认为是单独的滚动，不允许父View干涉
     */
    private static final int MODE_HORIZONTAL = 1;


    /**
     * 认为是单独的滚动，允许父View干涉
     */
    private static final int MODE_VERTICAL = 2;


    /**
     * 空闲位，初始化状态，表示下次事件可以反映滚动意图
     */
    private static final int MODE_IDLE = 0;


    /**
     * 本次事件中，当前处于何种滚动模式模式
     */
    private int scrollMode;


    private  float downX;


    private float downY;


    /**
     * The one- and two-argument constructors keep this 4 px value. Only the three-argument
     * constructor replaces it with the system's scaled touch slop.
     */
    private int mTouchSlop = 4;

    public CustomRecycler(Context context) {
        super(context);
    }


    public CustomRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public CustomRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }


    /**
     *
     * 1、当down时，记录一个parentview不允许拦截的状态
     * 2、当touch区域出现垂直方向的滑动时，且RecycleView本身在顶部时，将parentView的拦截状态设置为允许，
     * 也就是父view可以支持滚动，且在RecycleView本身的事件分发中，通知了父View不拦截事件
     * 这样就将效果可以避免啦！
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            isAtTop = isAtTop();
            // Resetting to idle lets each new gesture choose its mode again.
            scrollMode = MODE_IDLE;
            Logger.i("----distanceY--->"+distanceY+"-----isTop---->"+isAtTop());
            // The parent is blocked from intercepting until a downward drag at the top releases
            // it.
            getParent().requestDisallowInterceptTouchEvent(true);

        } else if (ev.getAction() ==  MotionEvent.ACTION_MOVE) {
            float distY =  downY- ev.getRawY();

             float distX = downX-ev.getRawX();

            distanceY = downY- ev.getRawY() ;

            // The mode is chosen once per gesture; later moves skip this block.
            if (scrollMode == MODE_IDLE) { // 还未判断出滚动意图

                float absDistX = Math.abs(downX-ev.getRawX());

                float absDistY = Math.abs(downY-ev.getRawY());

                // Example: with a slop of 4, a move of 10 px sideways and 3 px down gives
                // horizontal mode, and the parent stays blocked.
                if (absDistX > absDistY && absDistX > mTouchSlop) {
                    scrollMode = MODE_HORIZONTAL; // 水平
                } else if (absDistY > absDistX && absDistY > mTouchSlop) {
                    scrollMode = MODE_VERTICAL; // 垂直
                    // downY less than the current y means the finger moved down. Only that case,
                    // at the top, lets the parent intercept later events.
                    if(downY<ev.getRawY()&&isAtTop){
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }

                }
            }

        }
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * True when there are no children, or when adapter position 0 is visible with its top within
     * 18 px of the edge. For example, a top of -10 gives true and -20 gives false. The cast
     * requires a LinearLayoutManager or a subclass such as GridLayoutManager.
     */
    public boolean isAtTop() {
        boolean resultValue = false ;
        int childNum = getChildCount();
        if(childNum ==0 ){
            resultValue= true ;
        }else{
            int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            if(first==0){
                View firstView = getChildAt(0);
                Logger.i("---firstView.getTop()--->"+ firstView.getTop() );
                if(Math.abs(firstView.getTop())<18){
                    resultValue = true ;
                }
            }
        }
        return resultValue ;
    }
}
