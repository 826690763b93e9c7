/*
 * Holds star-card level descriptions: a list of levels, each with an image, a name and a
 * description.
 */
package com.welvizo.magicsoccer.v2.ui.home;

import java.util.List;

/**
 * <p>文件描述：球星卡等级说明<p>
 */
public class StarLevelBean {

    /**
     * No code here assigns the fields, so the getters return null until something outside the
     * class writes them.
     */
    private List<StarTypesBean> starTypes;

    public List<StarTypesBean> getStarTypes() {
        return starTypes;
    }

    /**
     * 一个等级
     */
    public static class StarTypesBean {

        private String img;
        private String name;
        private String desc;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
