package com.welvizo.magicsoccer.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止按钮快速重复点击. A click counts as a fast double click when the same key was accepted less
 * than {@link #INTERVAL} ms ago (a clock that did not move, or went back, does not count); each view
 * id keeps its own time.
 */
public class ButtonUtils {
    private static final long INTERVAL = 1000;
    /** Key used by the no-argument check, apart from every view id. */
    private static final int NO_ID = -1;
    private static final Map<Integer, Long> lastClickTimes = new HashMap<>();

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(NO_ID);
    }

    /**
     * synchronized because the static map is shared by every caller.
     */
    public static synchronized boolean isFastDoubleClick(int id) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(id);
        // If a click is accepted at 1000 ms, one at 1500 is rejected and does not update the
        // stored time, and one at 2000 is accepted.
        if (last != null && now - last > 0 && now - last < INTERVAL) {
            return true;
        }
        lastClickTimes.put(id, now);
        return false;
    }
}
