package com.welvizo.magicsoccer.ui.community.bean;

/**
 * <p>文件描述：用户某天的社区比赛（sqmatch/userDayMatch）；调用方只转交，不读取任何字段<p>
 */
public class UserDayMatchBean {
}
