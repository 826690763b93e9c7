/*
 * Carries the ability history as a list of charts. Each AbilityMapsBean gives a name, two axis
 * titles and its DataBean points. Fields are read through getters only and stay null or 0 when
 * absent.
 */
package com.welvizo.magicsoccer.ui.main.bean;

import java.util.List;

/**
 * <p>文件描述：用户各项能力的历史曲线Bean，每项一张折线图<p>
 */
public class AchievementBean {

    private List<AbilityMapsBean> abilityMaps;

    public List<AbilityMapsBean> getAbilityMaps() {
        return abilityMaps;
    }

    /**
     * 一项能力：名称、坐标轴标题和点
     */
    public static class AbilityMapsBean {

        private String name;
        private String x_title;
        private String y_title;
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public String getX_title() {
            return x_title;
        }

        public String getY_title() {
            return y_title;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一个点；x 是数字文字
         */
        public static class DataBean {

            /**
             * Parsing x into a number is left to the caller, while y already arrives as a float.
             */
            private String x;
            private float y;

            public String getX() {
                return x;
            }

            public float getY() {
                return y;
            }
        }
    }
}
