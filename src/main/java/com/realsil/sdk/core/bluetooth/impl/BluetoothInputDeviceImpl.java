/*
 * Calls getConnectionState and connect on a BluetoothProfile proxy through reflection, treating it
 * as the input device class named by CLASS_NAME. Both use the load, narrow, look up and invoke
 * sequence of the A2DP sink helper, and caught failures become 0 or false. Only getConnectionState
 * checks for a null proxy.
 */
package com.realsil.sdk.core.bluetooth.impl;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.support.annotation.RequiresPermission;

import com.realsil.sdk.core.logger.ZLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BluetoothInputDeviceImpl implements BluetoothProfileImpl{

    public static final String CLASS_NAME = "android.bluetooth.BluetoothInputDevice";

    public static final String ACTION_CONNECTION_STATE_CHANGED =
            "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED";



    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresPermission(Manifest.permission.BLUETOOTH)
    public static int getConnectionState(BluetoothProfile profile,BluetoothDevice device){
        int status = 0;
        try {
            // Returning here, before getClass, keeps a null proxy from throwing
            // NullPointerException.
            if(profile == null) return status;
            Class<?> clazz = profile.getClass().asSubclass(Class.forName(CLASS_NAME));

            if(clazz == null){
                ZLogger.v("rellection failed: " +CLASS_NAME);
                return status;
            }


            Method method = clazz.getMethod("getConnectionState",BluetoothDevice.class);
            method.setAccessible(true);
            // The method is invoked on the original proxy; the narrowed class is only used to
            // locate the Method.
            status = (Integer)method.invoke(profile,device);
        } catch (NoSuchMethodException e) {
            ZLogger.w("No connect method in the CLASS_NAME class, ignoring request.");
        }catch (InvocationTargetException | IllegalAccessException e) {
            ZLogger.w("Could not execute method 'connect' in profile CLASS_NAME, ignoring request." + e.toString());
        }catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return status;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean connect(BluetoothProfile profile,BluetoothDevice device){
        boolean status = false;
        try {
            Class<?> clazz = profile.getClass().asSubclass(Class.forName(CLASS_NAME));
            Method method = clazz.getMethod("connect",BluetoothDevice.class);
            method.setAccessible(true);
            status = (Boolean)method.invoke(profile,device);
        } catch (NoSuchMethodException e) {
            ZLogger.w("No connect method in the CLASS_NAME class, ignoring request.");
        }catch (InvocationTargetException | IllegalAccessException e) {
            ZLogger.w("Could not execute method 'connect' in profile CLASS_NAME, ignoring request." + e.toString());
        }catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return status;
    }
}
