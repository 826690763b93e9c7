package com.welvizo.magicsoccer.ui.main.callback;

import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;

/**
 * <p>文件描述：给MainFragment的监听<p>
 */
public interface ToFragmentListener {

    /**
     * 将获取的登入用户的信息传递给对应的Fragment
     * @param userBean 登入用户的信息
     */
    void onUserInfoGet(UserBean userBean);

    /**
     * 将获取的未完成的比赛信息传递给fragment
     * @param unfinishedMatchBean 未完成的比赛信息
     */
    void onHasUnfinishedMatch(HasUnfinishedMatchBean unfinishedMatchBean);

}
