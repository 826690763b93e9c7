/*
 * Holds a list of named charts; each chart's type string decides how its data is read.
 */
package com.welvizo.magicsoccer.ui.match.bean;

import java.util.List;

/**
 * <p>文件描述：比赛详情的分项图表<p>
 */
public class MatchDetailHotMapBean {

    private List<MapsBean> maps;

    public List<MapsBean> getMaps() {
        return maps;
    }

    /**
     * 一张图：type 为 line 时 data 是数字列表，为 point 时是 [x,y] 列表，其它是热力图的行列表
     */
    public static class MapsBean {

        private String name;
        private String type;
        /**
         * Typed as List<?>, so callers must cast each element according to getType.
         */
        private List<?> data;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<?> getData() {
            return data;
        }
    }
}
