/*
 * Holds a list of courts, each parsed by Gson with an id, a name and a public flag.
 */
package com.welvizo.magicsoccer.ui.main.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * <p>文件描述：附近/我的球场列表Bean<p>
 */
public class SoccerFieldBean {

    private List<CourtsBean> courts;

    public List<CourtsBean> getCourts() {
        return courts;
    }

    /**
     * 一个球场；JSON 键 public 为 1 是公开球场
     */
    public static class CourtsBean {

        private int court_id;
        private String court_name;
        /**
         * public is a Java keyword, so the field is named publicX, and this annotation maps the
         * JSON key onto it; without the annotation the value would stay 0.
         */
        @SerializedName("public")
        private int publicX;

        public int getCourt_id() {
            return court_id;
        }

        public String getCourt_name() {
            return court_name;
        }

        public int getPublicX() {
            return publicX;
        }
    }
}
