/*
 * Shows the user's paginated match invitations and lets the user accept or decline each one.
 * initView builds an outer adapter over the shared messages list, and each row holds its own
 * nested adapter of members; it then requests page 1 through the presenter. The refresh layout's
 * pull-down and pull-up callbacks set isRefresh or isLoadMore, adjust page and request again.
 * responseInviteMessage receives every page: it updates nextPage, stops whichever spinner was
 * active, clears the list only when refreshing and appends the page's data. Accepting or declining
 * calls requestHandInvite, and responseHandInvite then reloads from page 1.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class InviteMessageActivity extends BaseActivity<MessagePresenter,MessageModel> implements MessageContract.View {


    @BindView(R.id.rv_invite_message_activity_show)
    RecyclerView rvInviteMessageActivityShow;
    @BindView(R.id.twl_invite_message_activity_refresh)
    TwinklingRefreshLayout twlInviteMessageActivityRefresh;
    /**
     * Outer adapter bound to messages; it is notified after each page arrives.
     */
    private CommonAdapter commonAdapter;
    /**
     * These two flags record which gesture started the pending request. responseInviteMessage
     * reads and clears them to know which spinner to stop and whether to replace the list.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Page number sent to the presenter, starting at 1; it is reset to 1 on refresh and after
     * handling an invite, and incremented on load-more.
     */
    private int page = 1;
    /**
     * Becomes false once the loaded page equals the server's last page; load-more then only stops
     * its spinner and shows a toast.
     */
    private boolean nextPage = true;

    /**
     * Backing list of commonAdapter; only responseInviteMessage clears it or adds to it.
     */
    private ArrayList<InviteMessageBean.MessagesBean.DataBean> messages = new ArrayList<>();

    @Override
    public void initView() {
        setRightImg(R.string.invite_message,-1);
        commonAdapter = new CommonAdapter<InviteMessageBean.MessagesBean.DataBean>(mContext,R.layout.item_invite_message,messages) {

            @Override
            protected void convert(ViewHolder holder, InviteMessageBean.MessagesBean.DataBean dataBean, int position) {
                TextView tv_time = (TextView) holder.getView(R.id.tv_invite_message_item_time);
                TextView tv_date = (TextView) holder.getView(R.id.tv_invite_message_item_date);
                TextView tv_price = (TextView) holder.getView(R.id.tv_invite_message_item_price);
                TextView tv_credit = (TextView) holder.getView(R.id.tv_invite_message_item_credit);
                TextView tv_grade = (TextView) holder.getView(R.id.tv_invite_message_item_grade);
                TextView tv_joined = (TextView) holder.getView(R.id.tv_invite_message_item_joined);
                TextView tv_address = (TextView) holder.getView(R.id.tv_invite_message_item_address);
                Button bt_close = (Button) holder.getView(R.id.bt_invite_message_item_close);
                Button bt_join = (Button) holder.getView(R.id.bt_invite_message_item_join);
                RecyclerView rv_show = (RecyclerView) holder.getView(R.id.rv_invite_message_item_show);
                LinearLayout ll_bottom = (LinearLayout) holder.getView(R.id.ll_invite_message_item_bottom);
                Button bt_button = (Button)holder.getView(R.id.bt_invite_message_item_button);
                tv_time.setText(dataBean.getCreated_at());
                // Begin date and begin time are joined with two spaces.
                tv_date.setText(dataBean.getBeginDate()+"  "+dataBean.getBeginTime());
                tv_price.setText(dataBean.getSign_fee()+"/"+getResources().getString(R.string.people));
                tv_address.setText(dataBean.getAddress());
                // Shows the member list size over total_num, e.g. 3 members of 10 shows "3/10".
                tv_joined.setText(dataBean.getMembers().size()+"/"+dataBean.getTotal_num());
                tv_credit.setText(dataBean.getCredit());
                // Grade 0 means no requirement and shows the unlimited text; otherwise the
                // higher-than text is followed by the number, e.g. grade 5 appends 5.
                tv_grade.setText(dataBean.getGrade()==0?getResources().getString(R.string.unlimited):getResources().getString(R.string.high_than)+dataBean.getGrade());

                // A fresh members list and nested adapter are built on every bind, so each row's
                // inner list holds only this invitation's members.
                ArrayList<InviteMessageBean.MessagesBean.DataBean.MembersBean> members = new ArrayList<>();
                // Status 0 is still open, so the join/close bar shows. Statuses 1 and 2 are
                // already answered, so only the single button shows, with the agreed or refused
                // text.
                switch (dataBean.getStatus()){
                    case 0:
                        //可选
                        bt_button.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        //已同意，不能再选，只能查看按钮
                        bt_button.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                        bt_button.setText(R.string.agreed);
                        break;
                    case 2:
                        //已拒绝，不能再选，只能查看按钮
                        bt_button.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                        bt_button.setText(R.string.refused);
                        break;
                }

                CommonAdapter<InviteMessageBean.MessagesBean.DataBean.MembersBean> myAdapter=new CommonAdapter<InviteMessageBean.MessagesBean.DataBean.MembersBean>(mContext,R.layout.item_members,members) {

                    @Override
                    protected void convert(ViewHolder holder, InviteMessageBean.MessagesBean.DataBean.MembersBean membersBean, int position) {
                        CircleImageView civ_avatar = (CircleImageView) holder.getView(R.id.civ_members_item_avatar);
                        TextView tv_nickname = (TextView) holder.getView(R.id.tv_members_item_nickname);
                        TextView tv_age = (TextView) holder.getView(R.id.tv_members_item_age);
                        TextView tv_character = (TextView) holder.getView(R.id.tv_members_item_character);
                        TextView tv_grade = (TextView) holder.getView(R.id.tv_members_item_grade);
                        TextView view = (TextView) holder.getView(R.id.tv_members_item_is_creater);
                        Glide.with(mContext).load(membersBean.getHead_img()).into(civ_avatar);
                        tv_nickname.setText(membersBean.getNick_name());
                        tv_age.setText(getResources().getString(R.string.age)+": "+membersBean.getAge());
                        tv_character.setText("/"+membersBean.getRole());
                        tv_grade.setText(getResources().getString(R.string.grade)+": "+membersBean.getGrade());

                    }
                };
                rv_show.setLayoutManager(new LinearLayoutManager(mContext));
                rv_show.setAdapter(myAdapter);
                // Members are copied in after the adapter is attached, which is why the explicit
                // notify follows.
                members.addAll(dataBean.getMembers());
                myAdapter.notifyDataSetChanged();

                // Captured as final so the click listeners below can use it; join sends 1 and
                // close sends 0.
                final int invite_id = dataBean.getInvite_id();
                bt_join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        joinMatch(invite_id,1);
                    }
                });
                bt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        joinMatch(invite_id,0);
                    }
                });
            }
        };

        rvInviteMessageActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvInviteMessageActivityShow.setAdapter(commonAdapter);

        // First load runs with page 1 and both flags false, so the response only appends and stops
        // no spinner.
        loadInfo();
        twlInviteMessageActivityRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down restarts at page 1; the response clears the old rows before appending.
                isRefresh = true;
                page = 1;
                loadInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Pull-up fetches only when the last response said more pages exist; otherwise the
                // spinner is finished at once so it does not hang.
                if (nextPage){
                    isLoadMore = true;
                    ++page;
                    loadInfo();
                }
                else {
                    twlInviteMessageActivityRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });
    }

    @Override
    public void responseHandInvite(BaseResponse baseResponse) {
        ToastUitl.showShort(baseResponse.getMsg());
        page = 1;isRefresh = true;
        mPresenter.requestInviteMessage(UserInfo.getIntMes(UserInfo.user_id),page);
    }

    private void joinMatch(int invite_id,int is_join) {
        // is_join is 1 to accept and 0 to decline.
        mPresenter.requestHandInvite(invite_id,is_join);
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so its results come back through the
        // response methods below.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_message;
    }

    private void loadInfo() {
        // Requests the current page for the logged-in user's id.
        mPresenter.requestInviteMessage(UserInfo.getIntMes(UserInfo.user_id), page);
    }

    @Override
    public void responseFocusMessage(FocusMessageBean focusMessageBean) {

    }

    @Override
    public void responseHandleApply(BaseResponse baseResponse) {

    }

    @Override
    public void responseInviteMessage(InviteMessageBean inviteMessageBean) {
        // e.g. page 3 with last_page 3 turns off further load-more; page 2 of 3 keeps it on.
        if (page==inviteMessageBean.getMessages().getLast_page()){
            nextPage = false;
        }else {
            nextPage = true;
        }
        if (isLoadMore){
            twlInviteMessageActivityRefresh.finishLoadmore();
            isLoadMore = false;
        }
        // The list is cleared here, after new data has arrived, so the old rows stay visible while
        // the request is in flight.
        if (isRefresh){
            twlInviteMessageActivityRefresh.finishRefreshing();
            isRefresh = false;
            messages.clear();
        }
        messages.addAll(inviteMessageBean.getMessages().getData());
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseSystemMessage(SystemMessageBean systemMessageBean) {

    }
}
