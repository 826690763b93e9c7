/*
 * Stand-in for BadgeView's QBadgeView, which is not served here: a plain View that keeps what it is
 * given (its target, number, mode and gravity).
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private View targetView;
    private int badgeNumber;
    private boolean exact;
    private int badgeGravity;

    public QBadgeView(Context context) {
        super(context);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Badge bindTarget(View targetView) {
        this.targetView = targetView;
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        invalidate();
        return this;
    }
}
