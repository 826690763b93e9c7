/*
 * Shows the details of one match, read from a JSON string passed in the launching Intent. initView
 * hides the shared header, parses the JSON into the dataBean field and calls setView. setView
 * fills the text views at once but defers building the member avatar grid until that grid has been
 * laid out, so dataBean is read again later on the UI thread. Clicks on the button, back icon and
 * creator avatar all reach onViewClicked, which acts only on the back icon.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;
import com.welvizo.magicsoccer.utils.UiUtils;
import com.welvizo.magicsoccer.widget.CircleImageView;

public class OrderSoccerDetailActivity extends BaseActivity {
    private static final String TAG = "OrderSoccerDetailActivi";
    @BindView(R.id.tv_order_soccer_detail_activity_creator)
    TextView tvOrderSoccerDetailActivityCreator;
    @BindView(R.id.tv_order_soccer_detail_activity_court)
    TextView tvOrderSoccerDetailActivityCourt;
    @BindView(R.id.tv_order_soccer_detail_activity_address)
    TextView tvOrderSoccerDetailActivityAddress;
    @BindView(R.id.tv_order_soccer_detail_activity_date)
    TextView tvOrderSoccerDetailActivityDate;
    @BindView(R.id.tv_order_soccer_detail_activity_time)
    TextView tvOrderSoccerDetailActivityTime;
    @BindView(R.id.tv_order_soccer_detail_activity_left_time)
    TextView tvOrderSoccerDetailActivityLeftTime;
    @BindView(R.id.tv_order_soccer_detail_activity_people_num)
    TextView tvOrderSoccerDetailActivityPeopleNum;
    @BindView(R.id.ll_order_soccer_detail_activity_body)
    LinearLayout llOrderSoccerDetailActivityBody;
    @BindView(R.id.bt_order_soccer_detail_activity_button)
    Button btOrderSoccerDetailActivityButton;
    @BindView(R.id.iv_order_soccer_detail_activity_back)
    ImageView ivOrderSoccerDetailActivityBack;
    @BindView(R.id.cv_order_soccer_detail_activity_avatar)
    CircleImageView cvOrderSoccerDetailActivityAvatar;
    @BindView(R.id.tv_order_soccer_detail_activity_credit)
    TextView tvOrderSoccerDetailActivityCredit;
    @BindView(R.id.tv_order_soccer_detail_activity_grade)
    TextView tvOrderSoccerDetailActivityGrade;
    @BindView(R.id.tv_order_soccer_detail_activity_cost)
    TextView tvOrderSoccerDetailActivityCost;
    @BindView(R.id.gl_order_soccer_detail_activity_body)
    GridLayout glOrderSoccerDetailActivityBody;
    /**
     * Parsed match, set once in initView and read both by setView directly and by the grid
     * callbacks that run after layout.
     */
    private ShequMatchListBean.MatchesBean.DataBean dataBean;
    @Override
    public void initPresenter() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_soccer_detail;
    }
    @Override
    public void initView() {
        setHeadTopVisible(View.GONE);
        Gson gson = new Gson();
        // Callers must put a JSON string under the key "json"; Gson returns null for a null
        // string, and setView would then throw a NullPointerException on its first use of
        // dataBean.
        dataBean = gson.fromJson(getIntent().getStringExtra("json"), ShequMatchListBean.MatchesBean.DataBean.class);
        setView();
    }
    private void setView() {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.width = UiUtils.dp2px(this, 40);
        layoutParams.height = UiUtils.dp2px(this, 40);
        // Posting waits for the grid's layout pass, so getMeasuredWidth below returns the real
        // width; before that pass it returns 0 and every avatar cell would get zero size.
        glOrderSoccerDetailActivityBody.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < dataBean.getMembers().size(); i++) {
                    // Copy of the loop index, because the anonymous Runnable can only capture a
                    // final local; each nested runnable keeps its own member index.
                    final int i1 = i;
                    UiUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dataBean.getMembers().get(i1).getIsCreater() == 1) {
                                // Appends to whatever text the view already holds. If several
                                // members have isCreater 1, each name is appended in turn, and the
                                // later Glide load into the same avatar replaces the earlier one.
                                tvOrderSoccerDetailActivityCreator.setText(tvOrderSoccerDetailActivityCreator.getText().toString() + dataBean.getMembers().get(i1).getNick_name());
                                Glide.with(OrderSoccerDetailActivity.this).load(dataBean.getMembers().get(i1).getHead_img()).into(cvOrderSoccerDetailActivityAvatar);
                            }
                            CircleImageView circleImageView = new CircleImageView(OrderSoccerDetailActivity.this);
                            // Member index maps to row i1 % 4 and column i1 / 4, so four rows fill
                            // down one column before moving right; index 5 lands at row 1, column
                            // 1, and index 9 at row 1, column 2.
                            GridLayout.Spec rowSpec = GridLayout.spec(i1 % 4);
                            GridLayout.Spec columnSpec = GridLayout.spec(i1 / 4);
                            GridLayout.LayoutParams params =
                                    new GridLayout.LayoutParams(rowSpec,columnSpec);
                            // Width is one sixth and height one quarter of the grid's measured
                            // width; for a 720 px wide grid each cell is 120 px wide and 180 px
                            // tall.
                            params.width = glOrderSoccerDetailActivityBody.getMeasuredWidth()/6;
                            params.height = glOrderSoccerDetailActivityBody.getMeasuredWidth()/4;
                            circleImageView.setPadding(10,10,10,10);
                            Glide.with(OrderSoccerDetailActivity.this).load(dataBean.getMembers().get(i1).getHead_img()).into(circleImageView);
                            glOrderSoccerDetailActivityBody.addView(circleImageView, params);
                        }
                    });
                }
            }
        });
        tvOrderSoccerDetailActivityCourt.setText(dataBean.getAddress());
        tvOrderSoccerDetailActivityDate.setText(dataBean.getBegin_date());
        tvOrderSoccerDetailActivityTime.setText(dataBean.getBegin_time());
        // With 3 joined out of 10, this shows the join_match_num string followed by "(3/10)".
        tvOrderSoccerDetailActivityPeopleNum.setText(getResources().getString(R.string.join_match_num) +
                "("+dataBean.getJoined_num() +"/"+ dataBean.getTotal_num()+")");
        // Concatenating with "" turns the value into text, so setText never takes it as a string
        // resource id.
        tvOrderSoccerDetailActivityCredit.setText("" + dataBean.getCredit());
        tvOrderSoccerDetailActivityGrade.setText("" + dataBean.getGrade());
        tvOrderSoccerDetailActivityCost.setText("" + dataBean.getSign_fee());
        // A creator always sees cancel_join. For anyone else the joined flag decides: 0 gives
        // join, any other value gives cancel_join.
        if (dataBean.getIsCreater() == 0) {
            if (dataBean.getIsJoined() == 0) {
                btOrderSoccerDetailActivityButton.setText(R.string.join);
            } else {
                btOrderSoccerDetailActivityButton.setText(R.string.cancel_join);
            }
        } else {
            btOrderSoccerDetailActivityButton.setText(R.string.cancel_join);
        }
    }
    @OnClick({R.id.bt_order_soccer_detail_activity_button, R.id.iv_order_soccer_detail_activity_back, R.id.cv_order_soccer_detail_activity_avatar})
    public void onViewClicked(View view) {
        // Only the back icon has a case; clicks on the button or the avatar fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.iv_order_soccer_detail_activity_back:
                finish();
                break;
        }
    }
}
