package com.welvizo.magicsoccer.ui.community.bean;

/**
 * <p>文件描述：社区比赛的分享配置（sqmatch/matchShareConfig）；调用方只转交，不读取任何字段<p>
 */
public class MatchShareConfigBean {
}
