/*
 * Shows the current user's system messages page by page in a list with pull-to-refresh and
 * load-more. initView builds the adapter, requests page 1 and wires the listeners; each listener
 * updates page and the flags before calling loadInfo. The presenter answers through
 * responseSystemMessage, which uses those flags to stop the right spinner, clear the list on
 * refresh and append the new page. Of the MessageContract.View callbacks, only
 * responseSystemMessage does any work; the others are empty.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.FocusMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.InviteMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.SystemMessageBean;
import com.welvizo.magicsoccer.ui.community.contract.MessageContract;
import com.welvizo.magicsoccer.ui.community.model.MessageModel;
import com.welvizo.magicsoccer.ui.community.presenter.MessagePresenter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class SystemMessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View {


    @BindView(R.id.rv_system_message_activity_show)
    RecyclerView rvSystemMessageActivityShow;
    @BindView(R.id.twl_system_message_activity_refresh)
    TwinklingRefreshLayout twlSystemMessageActivityRefresh;
    /**
     * Raised just before a refresh or load-more request and cleared when its response is handled,
     * so the handler knows which spinner to finish.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Page number sent with each request, starting at 1.
     */
    private int page = 1;
    /**
     * False once the loaded page equals the server's last page, which makes load-more stop without
     * a request.
     */
    private boolean nextPage = true;
    /**
     * Shared with the adapter; changes appear after notifyDataSetChanged.
     */
    private ArrayList<SystemMessageBean.MessageBean.DataBean> messages = new ArrayList<>();
    private CommonAdapter commonAdapter;

    @Override
    public void initView() {
        setRightImg(R.string.system_message, -1);
        // Each row shows only the message text and its creation time as returned by the server.
        commonAdapter = new CommonAdapter<SystemMessageBean.MessageBean.DataBean>(mContext, R.layout.item_system_message, messages) {
            @Override
            protected void convert(ViewHolder holder, SystemMessageBean.MessageBean.DataBean dataBean, int position) {
                TextView tv_time = holder.getView(R.id.tv_system_message_item_time);
                TextView tv_text = holder.getView(R.id.tv_system_message_item_text);

                tv_text.setText(dataBean.getContent());
                tv_time.setText(dataBean.getCreated_at());
            }
        };
        rvSystemMessageActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvSystemMessageActivityShow.setAdapter(commonAdapter);

        // First request runs with both flags false, so its rows are appended to the empty list.
        loadInfo();
        twlSystemMessageActivityRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Old messages stay on screen until the response clears them.
                page = 1;
                loadInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (nextPage) {
                    isLoadMore = true;
                    page++;
                    loadInfo();
                } else {
                    // Ends the load-more animation here because no request is sent that would end
                    // it.
                    twlSystemMessageActivityRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });
    }

    private void loadInfo() {
        // Uses the page field as set by the caller.
        mPresenter.requestSystemMessage(UserInfo.getIntMes(UserInfo.user_id), page);
    }

    @Override
    public void initPresenter() {
        // Must run before loadInfo, which calls mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void responseInviteMessage(InviteMessageBean inviteMessageBean) {

    }

    @Override
    public void responseSystemMessage(SystemMessageBean systemMessageBean) {
        // With a last page of 2, loading page 1 keeps nextPage true and loading page 2 sets it
        // false.
        if (page == systemMessageBean.getMessage().getLast_page()) {
            nextPage = false;
        } else {
            nextPage = true;
        }
        if (isLoadMore) {
            twlSystemMessageActivityRefresh.finishLoadmore();
            isLoadMore = false;
        }
        if (isRefresh) {
            twlSystemMessageActivityRefresh.finishRefreshing();
            isRefresh = false;
            // Clearing only after the response keeps the old messages visible while refreshing.
            messages.clear();
        }
        // Adds the page's messages to the end, so load-more grows the list in page order.
        messages.addAll(systemMessageBean.getMessage().getData());
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseFocusMessage(FocusMessageBean focusMessageBean) {

    }

    @Override
    public void responseHandInvite(BaseResponse baseResponse) {

    }

    @Override
    public void responseHandleApply(BaseResponse baseResponse) {

    }
}
