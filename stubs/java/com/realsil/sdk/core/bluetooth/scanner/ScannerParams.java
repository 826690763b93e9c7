/*
 * Stand-in for the realsil SDK's ScannerParams, which is not served here: what the DFU task asks
 * of a scan (its kind and how long it runs), kept for the scanner.
 */
package com.realsil.sdk.core.bluetooth.scanner;

public class ScannerParams {
    private final int scanMechanism;
    private long scanPeriod;

    public ScannerParams(int scanMechanism) {
        this.scanMechanism = scanMechanism;
    }

    public void setScanPeriod(long scanPeriod) {
        this.scanPeriod = scanPeriod;
    }
}
