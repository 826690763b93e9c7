/*
 * Shows the letter box, one row per message category with its icon, title, unread count and latest
 * message, loaded once for the current user. initView sets up the adapter over messageTypes. It
 * routes each tap by the category's type string to the system, focus or invite message screen, and
 * asks the presenter for the categories. responseMessageType appends the result and refreshes the
 * list.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.contract.LetterBoxContract;
import com.welvizo.magicsoccer.ui.community.model.LetterBoxModel;
import com.welvizo.magicsoccer.ui.community.presenter.LetterBoxPresenter;
import com.welvizo.magicsoccer.ui.match.bean.MessageTypeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class LetterBoxActivity extends BaseActivity<LetterBoxPresenter, LetterBoxModel> implements LetterBoxContract.View {


    @BindView(R.id.rv_letter_box_activity_show)
    RecyclerView rvLetterBoxActivityShow;
    @BindView(R.id.tv_letter_box_follow_num)
    TextView tvLetterBoxFollowNum;
    @BindView(R.id.tv_letter_box_follow_text)
    TextView tvLetterBoxFollowText;
    @BindView(R.id.tv_letter_box_invite_num)
    TextView tvLetterBoxInviteNum;
    @BindView(R.id.tv_letter_box_invite_text)
    TextView tvLetterBoxInviteText;
    @BindView(R.id.tv_letter_box_system_num)
    TextView tvLetterBoxSystemNum;
    @BindView(R.id.tv_letter_box_system_text)
    TextView tvLetterBoxSystemText;
    /**
     * Adapter over messageTypes, notified after the categories arrive.
     */
    private CommonAdapter myAdpater;
    private ArrayList<MessageTypeBean.MsgTypeBean> messageTypes = new ArrayList<>();

    @Override
    public void initView() {
        setRightImg(R.string.letter_box,-1);
        myAdpater = new CommonAdapter<MessageTypeBean.MsgTypeBean>(mContext,R.layout.item_letter_box,messageTypes) {
            @Override
            protected void convert(ViewHolder holder, MessageTypeBean.MsgTypeBean msgTypeBean, int position) {
                ImageView iv_icon = (ImageView) holder.getView(R.id.iv_letter_box_item_icon);
                TextView tv_text = (TextView) holder.getView(R.id.tv_letter_box_item_text);
                TextView tv_title = (TextView) holder.getView(R.id.tv_letter_box_item_title);
                TextView tv_num = (TextView) holder.getView(R.id.tv_letter_box_item_num);

                Glide.with(mContext).load(msgTypeBean.getIcon()).into(iv_icon);
                // The empty-string prefix makes setText receive text rather than an int, which it
                // would treat as a string resource id.
                tv_num.setText(""+msgTypeBean.getMsgNum());
                tv_title.setText(msgTypeBean.getTypeTitle());
                tv_text.setText(msgTypeBean.getNewMsg());
            }
        };

        myAdpater.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Types are matched exactly; tapping a row whose type is not "system", "focus" or
                // "invite" does nothing.
                if (messageTypes.get(position).getMsgType().equals("system")){
                    startActivity(SystemMessageActivity.class);
                }else if (messageTypes.get(position).getMsgType().equals("focus")){
                    startActivity(FocusMessageActivity.class);
                }else if (messageTypes.get(position).getMsgType().equals("invite")){
                    startActivity(InviteMessageActivity.class);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        rvLetterBoxActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvLetterBoxActivityShow.setAdapter(myAdpater);
        // One request for the logged-in user's id; this screen has no pull-to-refresh.
        mPresenter.requestMessageType(UserInfo.getIntMes(UserInfo.user_id));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_letter_box;
    }

    @Override
    public void responseMessageType(MessageTypeBean messageTypeBean) {
        // Appends without clearing, so each response received while the screen is open adds its
        // categories to the list.
        messageTypes.addAll(messageTypeBean.getMsgType());
        myAdpater.notifyDataSetChanged();
    }
}
