/*
 * Stand-in for the realsil SDK's DfuException, which is not served here: a DFU error with its
 * number (the numbers SppDfuTask and BinFactory use, e.g. 4097 no image, 278 version too low,
 * 2048 link lost during the transfer, 4128 aborted).
 */
package com.realsil.sdk.dfu;

public class DfuException extends Exception {
    private final int errorNumber;

    public DfuException(String message, int errorNumber) {
        super(message);
        this.errorNumber = errorNumber;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    @Override
    public String toString() {
        return "DfuException(" + errorNumber + "): " + getMessage();
    }
}
