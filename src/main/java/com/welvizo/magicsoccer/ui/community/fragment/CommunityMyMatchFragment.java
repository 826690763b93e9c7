/*
 * Shows the current user's unread message count and a match calendar, and keeps the selected year,
 * month and yyyy-MM-dd day in fields. initView seeds those fields from today and sends four
 * presenter requests. After that, the calendar listener asks for the day again on every pick, but
 * asks for the month only when the year or month changes. Results come back through the response
 * methods. A quit-match response asks again for the day held in date, so the shown day follows the
 * user's selection.
 */
package com.welvizo.magicsoccer.ui.community.fragment;

import android.widget.CalendarView;
import android.widget.TextView;

import butterknife.BindView;

import com.braravex.common.base.BaseFragment;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.CommunityIndexBean;
import com.welvizo.magicsoccer.ui.community.bean.UnreadMessageNumBean;
import com.welvizo.magicsoccer.ui.community.bean.UserDayMatchBean;
import com.welvizo.magicsoccer.ui.community.bean.UserMonthMatchBean;
import com.welvizo.magicsoccer.ui.community.contract.CommunityMyMatchFragmentContract;
import com.welvizo.magicsoccer.ui.community.model.CommunityMyMatchFragmentModel;
import com.welvizo.magicsoccer.ui.community.presenter.CommunityMyMatchFragmentPresenter;

import java.util.Calendar;
import java.util.Locale;

/**
 * 社区-我的比赛：未读消息数和比赛日历，选中的日期和月份向服务器取当天/当月的比赛
 */
public class CommunityMyMatchFragment extends BaseFragment<CommunityMyMatchFragmentPresenter, CommunityMyMatchFragmentModel> implements CommunityMyMatchFragmentContract.View {
    @BindView(R.id.tv_community_my_match_fragment_unread)
    TextView tvCommunityMyMatchFragmentUnread;
    @BindView(R.id.cv_community_my_match_fragment_calendar)
    CalendarView cvCommunityMyMatchFragmentCalendar;
    /**
     * Year and 1-based month of the last month list requested; the listener compares against these
     * to skip repeat month requests.
     */
    private int year;
    private int month;
    /**
     * Last requested day as yyyy-MM-dd, reused by responseQuitMatch to refresh that same day.
     */
    private String date;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_community_my_match;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        int userId = UserInfo.getIntMes(UserInfo.user_id);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 value the month request
        // expects.
        month = calendar.get(Calendar.MONTH) + 1;
        // Zero-padded, so a month of 3 and a day of 7 come out as 03 and 07; the fixed locale
        // keeps the digits from following the device locale.
        date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, calendar.get(Calendar.DAY_OF_MONTH));
        mPresenter.requestShequIndex(userId);
        mPresenter.requestUnReadMessageNum(userId);
        mPresenter.requestUserMonthMatch(userId, year, month);
        mPresenter.requestUserDayMatch(userId, date);
        cvCommunityMyMatchFragmentCalendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int y, int m, int dayOfMonth) {
                int userId = UserInfo.getIntMes(UserInfo.user_id);
                // 换了月份才重新取当月的比赛
                if (y != year || m + 1 != month) {
                    year = y;
                    month = m + 1;
                    mPresenter.requestUserMonthMatch(userId, year, month);
                }
                // The day request runs on every pick, even when the month is unchanged.
                date = String.format(Locale.CHINA, "%d-%02d-%02d", y, m + 1, dayOfMonth);
                mPresenter.requestUserDayMatch(userId, date);
            }
        });
    }

    @Override
    public void responseShequIndex(CommunityIndexBean authCodeBean) {
    }

    @Override
    public void responseUserDayMatch(UserDayMatchBean bean) {
    }

    @Override
    public void responseUserMonthMatch(UserMonthMatchBean bean) {
    }

    @Override
    public void responseUnReadMessageNum(UnreadMessageNumBean bean) {
        // The count fills the format argument of the unread_message_num string.
        tvCommunityMyMatchFragmentUnread.setText(getResources().getString(R.string.unread_message_num, bean.getUnreadNum()));
    }

    @Override
    public void responseQuitMatch(BaseResponse baseResponse) {
        ToastUitl.showShort(R.string.cancel_join_success);
        // Re-reads the user id and refreshes the day last selected in the calendar, not today.
        mPresenter.requestUserDayMatch(UserInfo.getIntMes(UserInfo.user_id), date);
    }
}
