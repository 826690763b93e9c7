/*
 * Shows a paged list of application messages, each with the sender's profile, and lets the user
 * accept or refuse each one. loadInfo asks the presenter for the current page, and
 * responseFocusMessage appends the result to messages, which the adapter shows directly. Pull-down
 * sets isRefresh and page 1 so the next response replaces the list; pull-up sets isLoadMore and
 * moves to the next page, or ends with a toast when nextPage is false. Accepting or refusing goes
 * to the presenter, and its answer triggers the same page-1 reload so rows show their new status.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class FocusMessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View {


    @BindView(R.id.rv_focus_message_activity_show)
    RecyclerView rvFocusMessageActivityShow;
    @BindView(R.id.twl_focus_message_activity_refresh)
    TwinklingRefreshLayout twlFocusMessageActivityRefresh;

    private CommonAdapter commonAdapter;
    /**
     * isRefresh and isLoadMore record which gesture the pending request came from, so
     * responseFocusMessage knows whether to clear the list and which indicator to stop.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Page number sent with every request, starting at 1 and reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Recomputed on each response by comparing page with the server's last_page.
     */
    private boolean nextPage = true;//后面还有没有数据

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<FocusMessageBean.MessagesBean.DataBean> messages = new ArrayList<>();

    @Override
    public void initView() {
        setRightImg(R.string.focus_message, -1);

        commonAdapter = new CommonAdapter<FocusMessageBean.MessagesBean.DataBean>(mContext,
                R.layout.item_focus_message, messages) {
            @Override
            protected void convert(ViewHolder holder, FocusMessageBean.MessagesBean.DataBean dataBean, int position) {

                TextView tv_time = holder.getView(R.id.tv_focus_message_item_time);
                TextView tv_text = holder.getView(R.id.tv_focus_message_item_text);
                CircleImageView cv_avatar = holder.getView(R.id.iv_focus_message_avatar);
                TextView tv_nickname = holder.getView(R.id.tv_focus_message_item_nickname);
                TextView tv_location = holder.getView(R.id.tv_focus_message_item_location);
                TextView tv_age = holder.getView(R.id.tv_focus_message_item_age);
                TextView tv_grade = holder.getView(R.id.tv_focus_message_item_grade);
                LinearLayout ll_bottom = holder.getView(R.id.ll_focus_message_item_bottom);
                Button bt_button = holder.getView(R.id.bt_focus_message_item_button);
                Button bt_refuse = holder.getView(R.id.bt_focus_message_item_refuse);
                Button bt_ok = holder.getView(R.id.bt_focus_message_item_ok);

                Glide.with(mContext).load(dataBean.getHead_img()).into(cv_avatar);
                tv_text.setText(dataBean.getMsg());
                tv_time.setText(dataBean.getCreated_at());
                tv_nickname.setText(dataBean.getNick_name());
                // A role, when present, is shown with a leading slash; an empty or null role
                // leaves the field blank.
                tv_location.setText(TextUtils.isEmpty(dataBean.getRole()) ? "" : "/" + dataBean.getRole());
                tv_age.setText(getResources().getString(R.string.age) + "：" + dataBean.getAge());
                tv_grade.setText(getResources().getString(R.string.grade) + "：" + dataBean.getGrade());

                // Status 0 shows the accept and refuse pair; 1 and 2 hide it and show a single
                // button labelled agreed or refused.
                switch (dataBean.getStatus()) {
                    case 0://未处理
                        bt_button.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.VISIBLE);
                        break;
                    case 1://已同意
                        bt_button.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                        bt_button.setText(R.string.agreed);
                        break;
                    case 2://已拒绝
                        bt_button.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                        bt_button.setText(R.string.refused);
                        break;
                }

                //同意和拒绝
                //apply_id是申请的id，1同意 0拒绝
                final int apply_id = dataBean.getApply_id();
                // Listeners are set again on every bind, so a reused row always acts on the
                // apply_id of the item it now shows.
                bt_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        handleApply(apply_id, 1);
                    }
                });

                bt_refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleApply(apply_id, 0);
                    }
                });


            }
        };

        rvFocusMessageActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvFocusMessageActivityShow.setAdapter(commonAdapter);

        // Loads page 1 once the adapter is attached.
        loadInfo();

        twlFocusMessageActivityRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                page = 1;
                loadInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (nextPage) {
                    isLoadMore = true;
                    // page is raised before the request, so the response is compared with
                    // last_page using the new number.
                    page++;
                    loadInfo();
                } else {
                    // No request is sent past the last page, so the indicator is stopped here,
                    // since no response will arrive to stop it.
                    twlFocusMessageActivityRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });

    }


    //处理申请
    private void handleApply(int applyId, int result) {
        // result is 1 to accept and 0 to refuse, as the row buttons pass it.
        mPresenter.requestHandleApply(applyId, result);
    }

    private void loadInfo() {
        mPresenter.requestFocusMessage(UserInfo.getIntMes(UserInfo.user_id), page);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_message;
    }


    @Override
    public void responseSystemMessage(SystemMessageBean systemMessageBean) {

    }

    @Override
    public void responseInviteMessage(InviteMessageBean inviteMessageBean) {

    }

    @Override
    public void responseFocusMessage(FocusMessageBean focusMessageBean) {
        // For example, with last_page 3 the response for page 3 clears nextPage, and the next
        // pull-up only shows the end toast.
        if (page == focusMessageBean.getMessages().getLast_page()) {
            nextPage = false;
        } else {
            nextPage = true;
        }

        if (isLoadMore) {
            twlFocusMessageActivityRefresh.finishLoadmore();
            isLoadMore = false;
        }

        // The list is cleared only when the response arrives, so the old rows stay visible while a
        // refresh is pending.
        if (isRefresh) {
            twlFocusMessageActivityRefresh.finishRefreshing();
            isRefresh = false;
            messages.clear();
        }

        messages.addAll(focusMessageBean.getMessages().getData());

        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseHandInvite(BaseResponse baseResponse) {

    }

    @Override
    public void responseHandleApply(BaseResponse baseResponse) {
        ToastUitl.showShort(baseResponse.getMsg());

        // Reloading from page 1 with isRefresh set replaces the whole list, so every row picks up
        // its new status from the server.
        isRefresh = true;
        page = 1;
        loadInfo();
    }
}
