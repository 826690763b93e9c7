package com.welvizo.magicsoccer.ui.community.bean;

/**
 * <p>文件描述：通讯录中已注册的好友（friend/mobileFriends）；调用方只转交，不读取任何字段<p>
 */
public class MobileFriendsBean {
}
