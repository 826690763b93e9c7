/*
 * Stand-in for the realsil SDK's DfuThreadCallback, which is not served here: what a DFU task
 * reports, on its own thread; a user overrides what it needs.
 */
package com.realsil.sdk.dfu.core;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

public abstract class DfuThreadCallback {

    /** A new process state (see DfuConstants.parseOtaState): 258 done, 260 failed. */
    public void onStateChanged(int state) {
    }

    /** More of the image was sent. */
    public void onProgressChanged(DfuProgressInfo progressInfo) {
    }

    /** The device's OTA abilities and image versions, read after connecting. */
    public void onDeviceInfoChanged(OtaDeviceInfo deviceInfo) {
    }

    /** The update ended with this error (a DfuException number; 4128: aborted). */
    public void onError(int error) {
    }
}
