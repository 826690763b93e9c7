/*
 * Stand-in for android-gif-drawable's GifImageView, for when the served one cannot be used: a plain
 * ImageView (it shows the first frame of the GIF its layout names).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
