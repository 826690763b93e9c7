/*
 * Stand-in for PictureSelector's PictureMimeType, which is not served here: the media kind to pick.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
