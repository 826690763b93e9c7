package com.welvizo.magicsoccer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * UI helpers: main-thread posting, dp conversion and coloured keywords.
 */
public class UiUtils {
    /**
     * Bound to the main looper when the class loads, so posting works from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Posts the runnable to the main thread; usable from services and worker threads. */
    public static void runOnUiThread(Runnable runnable) {
        // The runnable always runs later, never inline, even when called on the main thread.
        mainHandler.post(runnable);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Colours every occurrence of keywords[i] in text with colors[i].
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String text, String[] keywords, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = 0; i < keywords.length; i++) {
            String keyword = keywords[i];
            // An empty keyword matches at every index without advancing, so it would loop forever.
            if (keyword == null || keyword.isEmpty()) {
                continue;
            }
            int start = text.indexOf(keyword);
            while (start >= 0) {
                // colors must be at least as long as keywords.
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, start + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after each match, so matches never overlap: "aa" in "aaa"
                // colours only the first two characters.
                start = text.indexOf(keyword, start + keyword.length());
            }
        }
        return builder;
    }
}
