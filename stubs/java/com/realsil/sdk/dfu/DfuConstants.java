/*
 * Stand-in for the realsil SDK's DfuConstants, which is not served here: names, for the log, of
 * the process states, OTA work modes and IC types that SppDfuTask uses as numbers.
 */
package com.realsil.sdk.dfu;

public class DfuConstants {

    public static String parseOtaState(int state) {
        switch (state) {
            case 258: return "COMPLETED";
            case 259: return "ABORTED";
            case 260: return "ERROR";
            case 514: return "STARTED";
            case 516: return "CONNECTING";
            case 517: return "READING_DEVICE_INFO";
            case 518: return "ENTERING_OTA_MODE";
            case 520: return "CONNECTING_IN_OTA_MODE";
            case 521: return "TRANSFERRING_IMAGE";
            case 522: return "WAITING_HANDOVER";
            case 523: return "PENDING_ACTIVE_IMAGE";
            case 524: return "ACTIVATING_IMAGE";
            case 525: return "ABORTING";
            default: return "STATE_" + state;
        }
    }

    /** 0: the device runs normally and is first told to enter OTA mode; 1: it already is in OTA mode. */
    public static String parseOtaMode(int mode) {
        switch (mode) {
            case 0: return "NORMAL";
            case 1: return "IN_OTA_MODE";
            default: return "MODE_" + mode;
        }
    }

    public static String parseIcType(int icType) {
        if (icType <= 3) {
            return "BEE1";
        }
        return icType == 4 ? "BBPRO" : icType == 5 ? "BEE2" : "IC_" + icType;
    }
}
