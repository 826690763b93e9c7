package com.welvizo.magicsoccer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Renders views and fragments into bitmaps for share images.
 */
public class BitmapUtils {

    /**
     * Lays a (possibly detached) view out at exactly width x height and draws it into a bitmap.
     */
    public static Bitmap createBitmap3(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // measure and layout must both run before draw; otherwise a detached view draws at zero
        // size.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws a laid-out view at its current size. */
    public static Bitmap getBitmapFromView(View view) {
        // createBitmap throws on zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the fragment's root view. */
    public static Bitmap getFragmentBitmap(Fragment fragment) {
        // getView is null before onCreateView and after onDestroyView.
        return getBitmapFromView(fragment.getView());
    }
}
