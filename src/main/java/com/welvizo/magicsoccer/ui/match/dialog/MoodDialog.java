/*
 * Builds and shows a dialog for adding a mood entry to a match, with five mutually exclusive mood
 * options, an optional weather box, a body box and cancel and confirm buttons. On confirm the body
 * text and chosen option are checked, then sent through Api with the match id. On a 200 response
 * the dialog closes and the fragment's presenter reloads the match's moods. showCreateMoodDialog
 * fills every field before any click can fire, and setSelect and both listeners rely on that.
 */
package com.welvizo.magicsoccer.ui.match.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.fragment.MoodRecordFragment;
import com.welvizo.magicsoccer.ui.match.presenter.MoodFragmentPresenter;

public class MoodDialog {

    private TextView tv_item_0, tv_item_1, tv_item_2, tv_item_3, tv_item_4;

    private Button bt_cancel, bt_ok;

    private EditText et_weather, et_body;

    private String message, weather, mood;

    private int mMatchId;

    /**
     * Holds the five options in order, so index i is item_i and matches the argument given to
     * setSelect.
     */
    private TextView[] tv_items;

    private MoodRecordFragment moodRecordFragment;
    /**
     * Assigned in showCreateMoodDialog before the dialog is shown, so the click handlers that
     * dismiss or cancel it always find it set.
     */
    public Dialog mDialog;

    /**
     * Returns the dialog already shown; matchId is both sent with the new mood and used to reload
     * the list afterwards.
     */
    public Dialog showCreateMoodDialog(MoodRecordFragment moodRecordFragment, int matchId) {

        this.moodRecordFragment = moodRecordFragment;

        mMatchId = matchId;

        // Shared by both buttons and dispatched by view id; cancelling sends nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.bt_create_mood_dialog_cancel:
                        mDialog.cancel();
                        break;

                    case R.id.bt_create_mood_dialog_ok:

                        // Trimmed first, so a body of only spaces counts as empty and is rejected.
                        message = et_body.getText().toString().trim();

                        if (TextUtils.isEmpty(message)) {
                            ToastUitl.showShort(R.string.please_input_body);
                            break;
                        }

                        boolean isSelect = false;

                        //检查心情选择器
                        for (int i = 0; i < tv_items.length; i++) {
                            // setSelect clears every other option, so at most one is selected and
                            // mood takes its trimmed label.
                            if (tv_items[i].isSelected()) {
                                isSelect = true;
                                mood = tv_items[i].getText().toString().trim();
                            }
                        }

                        // Options all start unselected, so the user must tap one; the dialog stays
                        // open on either failed check.
                        if (!isSelect) {
                            ToastUitl.showShort(R.string.please_choose_mood);
                            break;
                        }

                        // Sends the match id, mood label and body, with null as the third
                        // argument; io_main is applied before subscribing.
                        Api.getDefault(1).addMood(mMatchId, mood, null, message)
                                .compose(RxSchedulers.<BaseResponse>io_main())
                                .subscribe(new RxSubscriber<BaseResponse>(MoodDialog.this.moodRecordFragment.getContext()) {
                                    @Override
                                    protected void _onNext(BaseResponse baseResponse) {

                                        // Only code 200 counts as success; any other code leaves
                                        // the dialog open with no toast.
                                        if (baseResponse != null && baseResponse.code == 200) {
                                            ToastUitl.showShort(R.string.add_mood_success);
                                            // Dismisses before reloading, and the cast requires
                                            // the fragment's presenter to be a
                                            // MoodFragmentPresenter.
                                            mDialog.dismiss();

                                            //重新请求心情列表
                                            ((MoodFragmentPresenter) MoodDialog.this.moodRecordFragment.mPresenter).requestMatchDetailMood(mMatchId);
                                        }
                                    }

                                    @Override
                                    protected void _onError(String message) {

                                    }
                                });

                        break;
                }
            }
        };

        // Inflated with no parent because the Dialog becomes its container through setContentView.
        View clickView = LayoutInflater.from(moodRecordFragment.getContext())
                .inflate(R.layout.dialog_create_mood, null);

        et_weather = (EditText) clickView.findViewById(R.id.et_create_mood_dialog_weather);
        et_body = (EditText) clickView.findViewById(R.id.et_create_mood_dialog_body);

        bt_cancel = (Button) clickView.findViewById(R.id.bt_create_mood_dialog_cancel);
        bt_ok = (Button) clickView.findViewById(R.id.bt_create_mood_dialog_ok);

        tv_item_0 = (TextView) clickView.findViewById(R.id.tv_create_mood_dialog_item_0);
        tv_item_1 = (TextView) clickView.findViewById(R.id.tv_create_mood_dialog_item_1);
        tv_item_2 = (TextView) clickView.findViewById(R.id.tv_create_mood_dialog_item_2);
        tv_item_3 = (TextView) clickView.findViewById(R.id.tv_create_mood_dialog_item_3);
        tv_item_4 = (TextView) clickView.findViewById(R.id.tv_create_mood_dialog_item_4);

        //将所有的心情选择器添加到集合里面一遍统一进行控制
        tv_items = new TextView[]{tv_item_0, tv_item_1, tv_item_2, tv_item_3, tv_item_4};

        bt_cancel.setOnClickListener(listener);
        bt_ok.setOnClickListener(listener);

        //遍历集合给所有的选择器添加点击事件，互斥选择
        for (int i = 0; i < tv_items.length; i++) {
            // Every option starts unselected and grey, so no mood is preset.
            tv_items[i].setSelected(false);
            tv_items[i].setTextColor(Color.parseColor("#FF999999"));

            // Each option maps its own id to its index, e.g. tapping item_2 calls setSelect(2).
            tv_items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (v.getId()) {
                        case R.id.tv_create_mood_dialog_item_0:
                            setSelect(0);
                            break;

                        case R.id.tv_create_mood_dialog_item_1:
                            setSelect(1);
                            break;

                        case R.id.tv_create_mood_dialog_item_2:
                            setSelect(2);
                            break;

                        case R.id.tv_create_mood_dialog_item_3:
                            setSelect(3);
                            break;

                        case R.id.tv_create_mood_dialog_item_4:
                            setSelect(4);
                            break;
                    }
                }
            });

        }

        // Built from the fragment's context with the CustomDialog style.
        mDialog = new Dialog(moodRecordFragment.getContext(), R.style.CustomDialog);
        mDialog.setContentView(clickView); //你自定义的dialog的layout

        // Touching outside or pressing back closes it the same way as the cancel button, with no
        // request sent.
        mDialog.setCanceledOnTouchOutside(true); // 外部点击取消

        //设置点击后退按钮消失
        mDialog.setCancelable(true);
        mDialog.show();

        return mDialog;
    }

    //统一处理所有选择器的选中以及切换选择效果
    private void setSelect(int i) {

        // Marks only index i as selected in dark text and greys the rest, e.g. setSelect(3)
        // selects item 3 and clears 0, 1, 2 and 4, which keeps the options mutually exclusive.
        for (int x = 0; x < tv_items.length; x++) {

            if (x == i) {
                tv_items[x].setSelected(true);
                tv_items[x].setTextColor(Color.parseColor("#FF36374C"));
            } else {
                tv_items[x].setSelected(false);
                tv_items[x].setTextColor(Color.parseColor("#FF999999"));
            }
        }
    }
}
