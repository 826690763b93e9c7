/*
 * Stand-in for the realsil SDK's DfuProgressInfo, which is not served here: how far the upload of
 * the current image (and of the whole file) has got. Sizes count payload bytes, not the 12-byte
 * image header.
 */
package com.realsil.sdk.dfu.model;

import java.util.Locale;

public class DfuProgressInfo {
    private int curImageId;
    private int curImageIndex;
    private int maxImageCount = 1;
    private int imageSizeInBytes;
    private int bytesSent;
    private int activeImageSize;
    private long startTime;
    private long endTime;

    public void start() {
        startTime = System.currentTimeMillis();
        endTime = 0;
    }

    public void sendOver() {
        endTime = System.currentTimeMillis();
    }

    /** A new image: its id (binId), its index among count images, its payload size. */
    public void setImage(int imageId, int index, int count, int sizeInBytes) {
        curImageId = imageId;
        curImageIndex = index;
        maxImageCount = count;
        imageSizeInBytes = sizeInBytes;
        bytesSent = 0;
    }

    public int getCurImageId() {
        return curImageId;
    }

    public boolean isLastImageFile() {
        return curImageIndex >= maxImageCount - 1;
    }

    public int getImageSizeInBytes() {
        return imageSizeInBytes;
    }

    public void addImageSizeInBytes(int size) {
        imageSizeInBytes += size;
    }

    public int getBytesSent() {
        return bytesSent;
    }

    public void setBytesSent(int bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void addBytesSent(int size) {
        bytesSent += size;
    }

    public int getRemainSizeInBytes() {
        return imageSizeInBytes - bytesSent;
    }

    public boolean isFileSendOver() {
        return bytesSent >= imageSizeInBytes;
    }

    /** Total bytes sent for the image(s) about to be activated. */
    public void setActiveImageSize(int size) {
        activeImageSize = size;
    }

    /** Percent of the current image sent, 0..100. */
    public int getProgress() {
        return imageSizeInBytes <= 0 ? 0 : (int) Math.min(100, bytesSent * 100L / imageSizeInBytes);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "DfuProgressInfo{image %d/%d id=0x%04X, %d/%d bytes, active=%d, %d ms}",
                curImageIndex + 1, maxImageCount, curImageId, bytesSent, imageSizeInBytes, activeImageSize,
                (endTime > 0 ? endTime : System.currentTimeMillis()) - startTime);
    }
}
