/*
 * Holds the startup config: an AppVersionBean, a DeviceVersionBean and a firmware force flag.
 * Fields not filled read as null or 0.
 */
package com.welvizo.magicsoccer.ui.main.bean;

/**
 * <p>文件描述：启动配置Bean：最新App版本和最新设备固件版本<p>
 */
public class AppConfigBean {

    private AppVersionBean appVersion;
    private DeviceVersionBean deviceVersion;
    /**
     * This flag sits beside DeviceVersionBean, not inside it, so read it from AppConfigBean rather
     * than from getDeviceVersion(). The app's own force flag, by contrast, sits inside
     * AppVersionBean.
     */
    private int deviceMustUpgrade;

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public DeviceVersionBean getDeviceVersion() {
        return deviceVersion;
    }

    public int getDeviceMustUpgrade() {
        return deviceMustUpgrade;
    }

    /**
     * 最新App：版本号、是否强制升级（1 是）、apk 地址
     */
    public static class AppVersionBean {

        private String version;
        private int mustUpgrade;
        private String file;

        public String getVersion() {
            return version;
        }

        public int getMustUpgrade() {
            return mustUpgrade;
        }

        public String getFile() {
            return file;
        }
    }

    /**
     * 最新固件：版本号和文件地址
     */
    public static class DeviceVersionBean {

        private String version;
        private String file;

        public String getVersion() {
            return version;
        }

        public String getFile() {
            return file;
        }
    }
}
