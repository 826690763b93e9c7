/*
 * Stand-in for the Baidu location SDK's BDLocation, which is not served here: one position
 * reported by the stand-in LocationClient.
 */
package com.baidu.location;

public class BDLocation {
    /** 定位结果的类型码:GPS 定位、网络定位、离线定位 */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    private final double latitude;
    private final double longitude;
    private final String coorType;

    BDLocation(double latitude, double longitude, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coorType = coorType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** 设置里没有精度，按未知精度 0 报告 */
    public float getRadius() {
        return 0f;
    }

    /** 设置里没有方向，按 0 报告 */
    public float getDirection() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return TypeGpsLocation;
    }
}
