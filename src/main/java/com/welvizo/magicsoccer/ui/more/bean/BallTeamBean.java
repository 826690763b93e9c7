/*
 * Models a two-level list in which each UnionsBean is a league name with its TeamsBean entries.
 * Only getters exist, so getUnions and getTeams return null when the lists were never filled.
 */
package com.welvizo.magicsoccer.ui.more.bean;

import java.util.List;

/**
 * <p>文件描述：联赛及球队列表，用于选择喜欢的球队<p>
 */
public class BallTeamBean {

    private List<UnionsBean> unions;

    public List<UnionsBean> getUnions() {
        return unions;
    }

    /**
     * 一个联赛及其球队
     */
    public static class UnionsBean {

        private String union_name;
        private List<TeamsBean> teams;

        public String getUnion_name() {
            return union_name;
        }

        public List<TeamsBean> getTeams() {
            return teams;
        }

        /**
         * 一支球队
         */
        public static class TeamsBean {

            /**
             * team_id is an int, so a team with no id reads as 0 rather than null.
             */
            private int team_id;
            private String team_name;
            private String logo;

            public int getTeam_id() {
                return team_id;
            }

            public String getTeam_name() {
                return team_name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
