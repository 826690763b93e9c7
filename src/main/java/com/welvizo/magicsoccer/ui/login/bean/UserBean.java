/*
 * Holds the user payload returned by login and user-info calls: a UserInfoBean with the profile
 * and a DeviceInfoBean with the bound device pair. Every field is private and has only a getter,
 * so callers can read values but nothing in these classes writes them. Any field that is never
 * filled keeps the Java default, null for objects and strings and 0 for numbers.
 * LoginActivityPresenter hands the whole UserBean to the view, and MainFragment reads
 * getUserInfo() to fill its header.
 */
package com.welvizo.magicsoccer.ui.login.bean;

/**
 * <p>文件描述：登录及获取/修改用户信息返回的Bean：用户资料和绑定的设备<p>
 */
public class UserBean {

    /**
     * MainFragment.onUserInfoGet dereferences this directly to fill the avatar, name, foot, age,
     * height, grade and position.
     */
    private UserInfoBean userInfo;
    /**
     * Kept apart from UserInfoBean.deviceSn; nothing in these classes keeps the two serials in
     * step.
     */
    private DeviceInfoBean deviceInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * 用户资料；deviceSn 为空表示没有绑定设备，isNewUser 为 1 是新用户
     */
    public static class UserInfoBean {

        private int id;
        private String token;
        private String nickName;
        private String headImg;
        private int friendNum;
        private int credit;
        /**
         * MainFragment formats grade, height and age as integer arguments to its main_grade,
         * main_height and main_age strings.
         */
        private int grade;
        private int height;
        private int weight;
        private int age;
        private String sex;
        private String birthday;
        /**
         * MainFragment shows the idiomatic_foot_null string when this is null or empty.
         */
        private String foot;
        /**
         * MainFragment shows role1 alone when role2 is empty, otherwise "role1/role2", so role1
         * "A" and role2 "B" give "A/B".
         */
        private String role1;
        private String role2;
        private int footballTeam;
        private String footballTeamName;
        private String description;
        private String deviceSn;
        private int isNewUser;
        private StarGradeBean starGrade;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getFriendNum() {
            return friendNum;
        }

        public int getCredit() {
            return credit;
        }

        public int getGrade() {
            return grade;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public int getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getFoot() {
            return foot;
        }

        public String getRole1() {
            return role1;
        }

        public String getRole2() {
            return role2;
        }

        public int getFootballTeam() {
            return footballTeam;
        }

        public String getFootballTeamName() {
            return footballTeamName;
        }

        public String getDescription() {
            return description;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public StarGradeBean getStarGrade() {
            return starGrade;
        }

        /**
         * 球星卡等级；getDate 是获得日期
         */
        public static class StarGradeBean {

            private String img;
            private String name;
            /**
             * The field is named getDate, so its getter comes out as getGetDate.
             */
            private String getDate;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getGetDate() {
                return getDate;
            }
        }
    }

    /**
     * 绑定的一对设备：左右脚的蓝牙名、序列号、配对码
     */
    public static class DeviceInfoBean {

        /**
         * These names use underscores, unlike UserInfoBean, and the getters keep them, as in
         * getDevice_sn.
         */
        private int device_id;
        private String device_sn;
        private String bluetooth_l;
        private String bluetooth_r;
        private String pin;

        public int getDevice_id() {
            return device_id;
        }

        public String getDevice_sn() {
            return device_sn;
        }

        public String getBluetooth_l() {
            return bluetooth_l;
        }

        public String getBluetooth_r() {
            return bluetooth_r;
        }

        public String getPin() {
            return pin;
        }
    }
}
