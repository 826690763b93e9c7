/*
 * Stand-in for BadgeView's Badge, which is not served here: a count badge bound to a target view.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View targetView);

    Badge setExactMode(boolean isExact);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeNumber(int badgeNum);
}
