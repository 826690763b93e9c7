/*
 * Stand-in for Banner, which is not served here: a FrameLayout that, on start(), shows the first
 * image through its ImageLoader; while auto-play runs it shows the next image every few seconds.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY_MS = 2000;
    private ImageLoader imageLoader;
    private List<?> images;
    private ImageView imageView;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % images.size();
            imageLoader.displayImage(getContext(), images.get(current), imageView);
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner start() {
        removeAllViews();
        imageView = imageLoader.createImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = 0;
        if (images != null && !images.isEmpty()) {
            imageLoader.displayImage(getContext(), images.get(0), imageView);
        }
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(next);
        if (imageView != null && images != null && !images.isEmpty()) {
            postDelayed(next, DELAY_MS);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }
}
