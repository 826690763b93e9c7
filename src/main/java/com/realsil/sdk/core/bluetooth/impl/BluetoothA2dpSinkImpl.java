/*
 * Calls the connect, disconnect and getConnectionState methods of a BluetoothProfile proxy through
 * reflection, treating the proxy as an instance of the class named by CLASS_NAME. Each static
 * method loads that class, narrows the proxy's runtime class to it, looks up the method by name
 * with a single BluetoothDevice parameter and invokes it on the proxy. Caught reflection failures
 * are logged and turned into a neutral result, false or 0, instead of being thrown. No state is
 * kept between calls, so they can be made in any order.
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

public class BluetoothA2dpSinkImpl implements BluetoothProfileImpl{

    /**
     * Loaded with Class.forName on every call; if the platform lacks this class, each method
     * prints the ClassNotFoundException and returns its default.
     */
    public static final String CLASS_NAME = "android.bluetooth.BluetoothA2dpSink";

    public static final String ACTION_CONNECTION_STATE_CHANGED =
            "android.bluetooth.a2dp-sink.profile.action.CONNECTION_STATE_CHANGED";

    public static final String ACTION_PLAYING_STATE_CHANGED =
            "android.bluetooth.a2dp-sink.profile.action.PLAYING_STATE_CHANGED";

    /**
     * A2DP sink device is streaming music.
     */
    public static final int STATE_PLAYING = 10;

    /**
     * A2DP sink device is NOT streaming music.
     */
    public static final int STATE_NOT_PLAYING = 11;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean connect(BluetoothProfile profile,BluetoothDevice device){
        boolean status = false;
        try {
            // asSubclass returns the same runtime class once it is confirmed to extend CLASS_NAME,
            // so getMethod also finds public methods inherited from that class.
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

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean disconnect(BluetoothProfile profile,BluetoothDevice device){
        boolean status = false;
        try {
            Class<?> clazz = profile.getClass().asSubclass(Class.forName(CLASS_NAME));
            Method method = clazz.getMethod("disconnect",BluetoothDevice.class);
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

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresPermission(Manifest.permission.BLUETOOTH)
    public static int getConnectionState(BluetoothProfile profile,BluetoothDevice device){
        int status = 0;
        try {
            Class<?> clazz = profile.getClass().asSubclass(Class.forName(CLASS_NAME));
            Method method = clazz.getMethod("getConnectionState",BluetoothDevice.class);
            method.setAccessible(true);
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
}
