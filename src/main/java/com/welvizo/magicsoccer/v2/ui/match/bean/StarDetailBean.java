/*
 * Holds the detail of one star card: picture, name, profile figures and six ability scores, all
 * read through getters from the single data object.
 */
package com.welvizo.magicsoccer.v2.ui.match.bean;

/**
 * <p>文件描述：球星卡详情<p>
 */
public class StarDetailBean {

    /**
     * Null when the response has no data object, so callers must check it before reading any
     * detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 球星资料和六维能力（注意键名 defence）
     */
    public static class DataBean {

        private String img;
        private String name;
        private int grade;
        private int age;
        private int height;
        private String position;
        private String team;
        /**
         * Ability scores are plain ints, so one absent from the response reads as 0 and cannot be
         * told apart from a real 0.
         */
        private int shoot;
        private int pass;
        private int strength;
        private int dribble;
        private int speed;
        private int defence;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getGrade() {
            return grade;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public String getPosition() {
            return position;
        }

        public String getTeam() {
            return team;
        }

        public int getShoot() {
            return shoot;
        }

        public int getPass() {
            return pass;
        }

        public int getStrength() {
            return strength;
        }

        public int getDribble() {
            return dribble;
        }

        public int getSpeed() {
            return speed;
        }

        public int getDefence() {
            return defence;
        }
    }
}
