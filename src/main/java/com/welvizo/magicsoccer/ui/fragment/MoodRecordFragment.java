/*
 * Fragment that shows the mood record for the match named by the matchId argument. initView reads
 * that argument and asks the presenter for the match's mood detail. responseMatchDetailMood then
 * shows either the recorded time, mood, weather and message, or a no-mood prompt. Tapping the
 * prompt or the edit label opens the create-mood dialog for the same match, and quick repeat taps
 * are turned away by ButtonUtils.
 */
package com.welvizo.magicsoccer.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailMoodBean;
import com.welvizo.magicsoccer.ui.match.contract.MoodFragmentContract;
import com.welvizo.magicsoccer.ui.match.dialog.MoodDialog;
import com.welvizo.magicsoccer.ui.match.model.MoodFragmentModel;
import com.welvizo.magicsoccer.ui.match.presenter.MoodFragmentPresenter;
import com.welvizo.magicsoccer.utils.ButtonUtils;

/**
 * Implements the contract view, so the presenter delivers the mood detail back through
 * responseMatchDetailMood.
 */
public class MoodRecordFragment extends BaseFragment<MoodFragmentPresenter, MoodFragmentModel> implements MoodFragmentContract.View {
    @BindView(R.id.tv_mood_record_fragment_no_mood)
    TextView tvMoodRecordFragmentNoMood;
    @BindView(R.id.tv_mood_mood_record_fragment_time)
    TextView tvMoodMoodRecordFragmentTime;
    @BindView(R.id.tv_mood_mood_record_fragment_edit)
    TextView tvMoodMoodRecordFragmentEdit;
    @BindView(R.id.tv_mood_mood_record_fragment_mood)
    TextView tvMoodMoodRecordFragmentMood;
    @BindView(R.id.tv_mood_mood_record_fragment_weather)
    TextView tvMoodMoodRecordFragmentWeather;
    @BindView(R.id.tv_mood_mood_record_fragment_message)
    TextView tvMoodMoodRecordFragmentMessage;
    @BindView(R.id.rl_mood_record_fragment_mood)
    RelativeLayout rlMoodRecordFragmentMood;
    /**
     * Holds the dialog returned by the latest tap. It is replaced on each tap and is not read
     * elsewhere in this class.
     */
    private Dialog dialog;
    /**
     * Set once in initView from the arguments. Bundle.getInt gives 0 when the key is absent.
     */
    private int matchId;

    @Override
    protected void initView() {
        // Arguments carrying matchId must be set before the fragment builds its view.
        matchId = getArguments().getInt("matchId");
        loadInfo();
    }

    private void loadInfo() {
        mPresenter.requestMatchDetailMood(matchId);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so later requests can call back into this
        // fragment.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mood_record;
    }

    @Override
    public void responseMatchDetailMood(MatchDetailMoodBean matchDetailMoodBean) {
        // TextUtils.isEmpty treats null and "" the same. Either one means no mood has been
        // recorded, and the prompt replaces the record layout.
        if (TextUtils.isEmpty(matchDetailMoodBean.getMatchInfo().getCreated_mood_at())) {
            rlMoodRecordFragmentMood.setVisibility(View.GONE);
            tvMoodRecordFragmentNoMood.setVisibility(View.VISIBLE);
        } else {
            rlMoodRecordFragmentMood.setVisibility(View.VISIBLE);
            tvMoodRecordFragmentNoMood.setVisibility(View.GONE);
            // The label and the timestamp are joined with a full-width colon.
            tvMoodMoodRecordFragmentTime.setText(getResources().getString(R.string.create_date) + "：" + matchDetailMoodBean.getMatchInfo().getCreated_mood_at());
            tvMoodMoodRecordFragmentMood.setText(matchDetailMoodBean.getMatchInfo().getMood());
            tvMoodMoodRecordFragmentWeather.setText(matchDetailMoodBean.getMatchInfo().getWeather());
            tvMoodMoodRecordFragmentMessage.setText(matchDetailMoodBean.getMatchInfo().getMessage());
        }

    }

    @OnClick({R.id.tv_mood_mood_record_fragment_edit, R.id.tv_mood_record_fragment_no_mood})
    public void onViewClicked(View view) {
        // isFastDoubleClick is keyed on the view id. A quick second tap on the same label shows a
        // toast instead of opening a second dialog.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                // The edit label and the no-mood prompt both open the same create-mood dialog for
                // this match.
                case R.id.tv_mood_mood_record_fragment_edit:
                    dialog = new MoodDialog().showCreateMoodDialog(this,matchId);
                    break;
                case R.id.tv_mood_record_fragment_no_mood:
                    dialog = new MoodDialog().showCreateMoodDialog(this,matchId);
                    break;
            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }
}
