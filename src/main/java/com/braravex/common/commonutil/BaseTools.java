/*
 * Static helpers for views, dates, app info, device checks, WebView cookies and cache, opening
 * links, and logging out. The date helpers turn epoch times or date strings into display strings;
 * getTimeForOdds builds on getCloseTime. clearWebViewCache relies on the recursive deleteFile.
 * loginExit chains clearUserData, closing all activities, and routing to the login screen. The
 * only shared mutable state is lastClickTime, used by isFastDoubleClick.
 */
package com.braravex.common.commonutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.braravex.common.base.AppManager;
import com.braravex.common.base.BaseApplication;
import com.braravex.common.base.BaseSharePreference;
import com.braravex.common.router.XLRouter;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Cookie;

/**
 * 基础工具类
 * 1、ListView的Item 高度自适应
 * 2、版本信息获取
 * 3、Token失效或被迫下线的退出
 */

public class BaseTools {

    /**
     * Epoch milliseconds of the last click accepted by isFastDoubleClick. Starts at 0 and is
     * shared by every caller.
     */
    private static long lastClickTime;

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        // Example: three items 100 px high with a 2 px divider give 300 + 2 * 2 = 304 px, so the
        // list shows every row without scrolling.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 means UNSPECIFIED mode with size 0, so each item reports its
            // preferred height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 将xxxx-xx-xx 转化成指定格式              time 為 "2017-11-30" ,format="yyyy.MM.dd"
     *
     * @param time              日期 yyyy-mm-dd
     * @param format            目标格式
     * @return 格式化后的日期，为空或解析失败时返回空字符串
     */
    public static String mathTime_s(String time,String format) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");

        String s = "";
        try {
            if(TextUtils.isEmpty(time)){
                return s;
            }
            Date date = dfs.parse(time);

            // An invalid format pattern throws IllegalArgumentException here, which the
            // ParseException catch does not cover, so it reaches the caller.
            SimpleDateFormat dfs1 = new SimpleDateFormat(format);
            // The input is parsed in the device's default zone but written in Asia/Shanghai. The
            // output day matches the input only when the two zones share an offset.
            dfs1.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            s = dfs1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     *
     * @return 当前应用版本名称
     */
    public static String getAppVersionName() {
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = BaseApplication.getApp().getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(BaseApplication.getApp().getPackageName(), 0);
            versionName = packInfo.versionName;
            // Null and empty names both come back as "", so callers never get null.
            if (null == versionName || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionName;
    }

    /**
     * 当前应用版本号
     * @return 版本号，获取失败时为1
     */
    public static int getAppVersionCode() {
        // Stays 1 if the package lookup throws, since that exception is swallowed silently.
        int versionCode = 1;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = BaseApplication.getApp().getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(BaseApplication.getApp().getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception ex) {

        }
        Logger.i("=====getAppVersionCode="+versionCode);
        return versionCode;
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Reads the resource id of the platform's status_bar_height dimension by reflection,
            // then converts it to pixels. Any failure along the way drops to the fallback.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = (Integer) field.get(obj);
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The fallback works only for an Activity: it uses the top of the window's visible
            // frame. For any other context the result stays 0.
            if (context instanceof Activity) {// 尝试从Activity中去获取
                Rect frame = new Rect();
                (((Activity) context).getWindow()).getDecorView()
                        .getWindowVisibleDisplayFrame(frame);
                statusBarHeight = frame.top;
            }
        }
        return statusBarHeight;

    }

    /**
     * @param time
     * @return xxxx-xx-xx xx:xx:xx 转化指定格式
     */
    public static String mathLongTimeToFormat(Long time,String format) {
        // Formats in the device's default zone. Passing a null Long throws NullPointerException on
        // unboxing.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getDefault());
        String sd = sdf.format(new Date(time));
        return sd;

    }

    /**
     * 格式化返回赔率
     * 四舍五入
     */
    public static String reserve2fPor(double res) {
        // Scales the value to a percentage and rounds it to a whole number, half up. Example:
        // 0.1234 gives "12%" and 0.125 gives "13%".
        String result = String.format("%.0f",res*100)+"%";
        return result;
    }

    /**
     * @param time 结束时间（毫秒）
     * @param curtime 当前时间（毫秒）
     * @return 剩余的天、时、分、秒
     */
    public static String [] getCloseTime(long time, long curtime) {
        // Returns days, hours, minutes and seconds, each zero-padded to at least two digits.
        String  c[] = new String[4];

        // An end time already passed gives all "00". Equal times reach the else branch with a
        // period of 0, which also gives all "00".
        if(curtime>time){
            c[0] ="00";
            c[1] = "00";
            c[2] = "00";
            c[3] = "00";
        }else{

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Formatting and re-parsing drops the milliseconds of both times, so period is a
                // whole number of seconds.
                java.util.Date begin=sdf.parse(sdf.format(curtime));
                Date end=sdf.parse(sdf.format(new Date(time)));
                // Example: a gap of 90061000 ms gives period 90061. That is 1 day, 3661 % 86400 /
                // 3600 = 1 hour, 61 / 60 = 1 minute and 1 second, so the result is
                // "01","01","01","01".
                long period = (end.getTime() - begin.getTime())/1000;
                long day1=period/(24*60*60);
                long hour=(period%(24*60*60)/3600);
                long minute=(period%3600)/60;
                long second1=period%60;

                Logger.i(day1 + "天" + hour + "小时" + minute + "分" + second1 + "秒");
                // Only values below 10 get a leading zero; a 123-day gap stays "123".
                c[0] =  day1>9?day1+"":"0"+day1;
                c[1] = hour>9?hour+"":"0"+hour;
                c[2] = minute>9?minute+"":"0"+minute;
                c[3] = second1>9?second1+"":"0"+second1;
            } catch (Exception e) {
                c[0] ="00";
                c[1] = "00";
                c[2] = "00";
                c[3] = "00";
            }
        }
        return c;
    }

    /**
     * 两个时间之间相差的小时和分钟
     * @param time 时间（秒）
     * @param curtime 时间（秒）
     * @return 形如 "12h 05m"
     */
    public static String getTimeForOdds(long time, long curtime) {
        // This default is returned only if parsing throws. Equal times give "0h 00m", because
        // hours are not padded.
        String odds = "00h 00m";
        try {
            String c[]=new String[4];
            // Ordering the arguments larger-first makes the result the absolute difference.
            // Seconds become milliseconds for getCloseTime.
            if(time>curtime){
                c = getCloseTime(time*1000,curtime*1000);
            }else{
                c = getCloseTime(curtime*1000,time*1000);
            }
            // Days fold into hours. Example: a 93900 s gap gives day 1, hour 2, minute 05, so the
            // result is "26h 05m".
            int  hour= Integer.parseInt(c[0])*24 + Integer.parseInt(c[1]);
            odds =  hour + "h "+c[2]+"m";
        } catch (Exception e) {
        }

        return odds;
    }


    /**
     * 双击判断
     */
    public static boolean isFastDoubleClick() {
        // Returns true when a click should proceed and false for a click less than 500 ms after
        // the last accepted one. Rejected clicks do not move lastClickTime. Example: accepted at
        // 1000, then a click at 1300 gives false and one at 1600 gives true. A zero or negative
        // gap counts as accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        Logger.i("info","=======time="+time+"=timeD="+timeD);
        if (0 < timeD && timeD < 500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * 检测相机是否可用
     *
     * @return 可用返回 true
     */
    public static boolean isCameraEnable() {
        // Opens the default camera and writes its parameters back. Any exception, including one
        // from a null camera, reports false.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            //获取摄像头实例，需要加权限 <uses-permission android:name="android.permission.CAMERA" />
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            //获取的摄像头实例为空或者获取的实例出现异常，即为不可用
            isCanUse = false;
        }
        // Releases the camera whenever open succeeded, so it is not held after the check.
        if (mCamera != null) {
            try {
                //释放Camera实例
                mCamera.release();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }

    public static boolean syncCookie(Context context, String url, List<Cookie> myCookie) {
        // Before API 21, CookieSyncManager must be created before CookieManager is used and
        // synced.
        if (Build.VERSION.SDK_INT < 21) {

            CookieSyncManager.createInstance(context);
        }

        Logger.i("info","====myCookie="+myCookie.toString());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Read only for the log line below.
        String cookies = cookieManager.getCookie(url);

        Logger.i("info","===qian=cookies="+cookies);


        // Clears stored cookies for every site, not just url, before the given cookies are
        // written.
        cookieManager.removeAllCookie();

        for (Cookie cookie : myCookie){
            Logger.i("info","===cookie.toString="+cookie.toString());
            // Each okhttp Cookie's toString form is used as a Set-Cookie header value for url.
            cookieManager.setCookie(url,cookie.toString());
        }

        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            // Persists the cookies; sync() does the same on older versions.
            cookieManager.flush();
        }
        String newCookie = cookieManager.getCookie(url);
        Logger.i("info","====get=newCookie="+newCookie);
        // True when url ends up with any cookie. An empty list therefore returns false.
        return !TextUtils.isEmpty(newCookie);
    }


    /**
     * Deletes the WebView databases and two cache directories. Any exception is printed and
     * swallowed, so the caller is not told about partial failure.
     */
    public static void clearWebViewCache(Context context,String path) {
        try {
            //清空所有Cookie
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            Logger.i("clearWebViewCache","===path="+path);
            File appCacheDir = new File(path);
            Log.e("clearWebViewCache", "appCacheDir path=" + appCacheDir.getAbsolutePath());

            File webviewCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
            Log.e("clearWebViewCache", "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());
            //删除webview 缓存目录
            if (webviewCacheDir.exists()) {
                deleteFile(webviewCacheDir);
            }
            //删除webview 缓存 缓存目录
            if (appCacheDir.exists()) {
                deleteFile(appCacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Deletes depth-first: a directory's children are removed before the directory itself, since
     * File.delete fails on a non-empty directory.
     */
    public static void deleteFile(File file) {
        Log.i("deleteFile", "delete file path=" + file.getAbsolutePath());
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            Log.e("deleteFile", "delete file no exists " + file.getAbsolutePath());
        }
    }


    /**
     * Opens url with ACTION_VIEW and sets the MIME type only when one is given. setDataAndType is
     * needed because setData and setType each clear the other. Failures such as no matching app
     * are printed, not thrown.
     */
    public static void actionViewActivity(Activity activity, String url, String dataType) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (StrUtil.isNotEmpty(dataType)) {
                intent.setDataAndType(uri, dataType);
            } else {
                intent.setData(uri);
            }
            activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void clearUserData(Context context){
        BaseSharePreference.clear(context);

    }

    /**
     * Order matters: stored user data is cleared and every tracked activity finished before the
     * router is initialised and opens the login screen.
     */
    public static void loginExit(Context context){
        clearUserData(context);
        AppManager.getAppManager().finishAllActivity();

        XLRouter.initXLRouter(context);
        XLRouter.routerUri().jumpToLogin("100");

    }

}
