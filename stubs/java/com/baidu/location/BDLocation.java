/*
 * Stand-in for the Baidu location SDK's BDLocation, which is not served here: one position
 * reported by the stand-in LocationClient.
 */
package com.baidu.location;

public class BDLocation {
    /** 定位成功（GPS 定位结果）的类型码 */
    private static final int LOC_TYPE_GPS = 61;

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
        return LOC_TYPE_GPS;
    }
}
