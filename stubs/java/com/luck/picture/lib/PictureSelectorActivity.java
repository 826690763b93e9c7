/*
 * Stand-in for PictureSelector's picker screen, which is not served here: it shows no gallery and
 * finishes at once, with RESULT_OK and the image file path that the system property picture.file
 * gives, or RESULT_CANCELED when it is not set. Must be declared in the app's manifest.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_PATH = "com.luck.picture.lib.path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("picture.file");
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, path));
        }
        finish();
    }
}
