/*
 * Stand-in for PictureSelector 2.x's PictureSelector, which is not served here: starts the stand-in
 * PictureSelectorActivity and turns its result into the list of picked files.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /**
     * This gives at most one file, while PictureSelector returns every file that was picked.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        String path = data == null ? null : data.getStringExtra(PictureSelectorActivity.EXTRA_PATH);
        if (path != null) {
            result.add(new LocalMedia(path));
        }
        return result;
    }
}
