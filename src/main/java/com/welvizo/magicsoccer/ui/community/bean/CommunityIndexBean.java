package com.welvizo.magicsoccer.ui.community.bean;

/**
 * <p>文件描述：社区首页概要（sqmatch/shequIndex）；调用方只转交，不读取任何字段<p>
 */
public class CommunityIndexBean {
}
