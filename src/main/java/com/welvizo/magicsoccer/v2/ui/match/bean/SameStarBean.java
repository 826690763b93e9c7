/*
 * Holds the list of stars similar to the user, one DataBean per star, read through getters only.
 */
package com.welvizo.magicsoccer.v2.ui.match.bean;

import java.util.List;

/**
 * <p>文件描述：与我相似的球星；由整个返回（code、message、data）转成，只读 data<p>
 */
public class SameStarBean {

    /**
     * Null when the response has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个球星；scale 是相似度百分数
     */
    public static class DataBean {

        private int id;
        private String img;
        private String name;
        private String position;
        private int age;
        private int height;
        private int grade;
        /**
         * Kept as a double so a fraction survives: 87.5 stands for 87.5 %, not 0.875.
         */
        private double scale;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public int getGrade() {
            return grade;
        }

        public double getScale() {
            return scale;
        }
    }
}
