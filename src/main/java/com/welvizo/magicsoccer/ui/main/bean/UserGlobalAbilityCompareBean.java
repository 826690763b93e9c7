/*
 * Carries a side-by-side comparison of the user with one friend: the friend's profile, both sets
 * of six abilities and a list of named scores with both values. self and friend appear at two
 * levels with different types. In BaseAbilityBean they are whole AbilityBean objects, while in
 * DetailAbilityBean they are plain ints. Unset fields read as null or 0.
 */
package com.welvizo.magicsoccer.ui.main.bean;

import java.util.List;

/**
 * <p>文件描述：与好友的能力对比Bean<p>
 */
public class UserGlobalAbilityCompareBean {

    private FriendInfoBean friendInfo;
    private BaseAbilityBean baseAbility;
    private List<DetailAbilityBean> detailAbility;

    public FriendInfoBean getFriendInfo() {
        return friendInfo;
    }

    public BaseAbilityBean getBaseAbility() {
        return baseAbility;
    }

    public List<DetailAbilityBean> getDetailAbility() {
        return detailAbility;
    }

    /**
     * 好友资料
     */
    public static class FriendInfoBean {

        /**
         * Has fewer fields than UserBean.UserInfoBean, with no id, height or grade, so a friend
         * view can show only these six.
         */
        private String headImg;
        private String nickName;
        private int age;
        private String foot;
        private String role1;
        private String role2;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public int getAge() {
            return age;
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
    }

    /**
     * 双方的六维能力
     */
    public static class BaseAbilityBean {

        /**
         * Both sides use AbilityBean, so the same six getters serve self and friend.
         */
        private AbilityBean self;
        private AbilityBean friend;

        public AbilityBean getSelf() {
            return self;
        }

        public AbilityBean getFriend() {
            return friend;
        }

        /**
         * 六维能力值（雷达图）
         */
        public static class AbilityBean {

            /**
             * These are doubles, while CapacityBean.UserAbilityBean uses int for the same six
             * names, so a value like 72.5 keeps its fraction only here.
             */
            private double shoot;
            private double pass;
            private double strength;
            private double dribble;
            private double run;
            private double defense;

            public double getShoot() {
                return shoot;
            }

            public double getPass() {
                return pass;
            }

            public double getStrength() {
                return strength;
            }

            public double getDribble() {
                return dribble;
            }

            public double getRun() {
                return run;
            }

            public double getDefense() {
                return defense;
            }
        }
    }

    /**
     * 一项评分的双方数值
     */
    public static class DetailAbilityBean {

        /**
         * Mirrors CapacityBean.GradesBean's name and self and adds the friend's value, so 80
         * against 65 compares self with friend for one score.
         */
        private String name;
        private int self;
        private int friend;

        public String getName() {
            return name;
        }

        public int getSelf() {
            return self;
        }

        public int getFriend() {
            return friend;
        }
    }
}
