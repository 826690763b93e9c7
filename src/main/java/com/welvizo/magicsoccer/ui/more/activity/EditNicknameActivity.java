/*
 * Edits a nickname passed in through the "nickname" intent extra and returns it to
 * EditInfoActivity as an activity result. initView fills the text box from the extra. Tapping the
 * left header image checks the text, puts it back under the same key and closes the screen.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.utils.ButtonUtils;

public class EditNicknameActivity extends BaseActivity {
    private String nickname;

    @BindView(R.id.et_edit_nickname_activity_nickname)
    EditText etEditNicknameActivityNickname;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The extra may be absent, in which case the box starts with no preset name.
        nickname = getIntent().getStringExtra("nickname");
        etEditNicknameActivityNickname.setText(nickname);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @OnClick(R.id.img_routine_left)
    public void onViewClicked() {
        // When the double-click guard rejects the tap, only a toast is shown and the screen stays
        // open.
        if (!ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(this, EditInfoActivity.class);
            String nicknameStr = etEditNicknameActivityNickname.getText()
                    .toString();
            // isEmpty does not trim, so a name made only of spaces passes and is returned exactly
            // as typed.
            if (TextUtils.isEmpty(nicknameStr)) {
                ToastUitl.showShort(R.string.nickname_can_not_be_null);
            } else {
                intent.putExtra("nickname",
                        etEditNicknameActivityNickname.getText()
                                .toString());
                // The caller tells this result apart by the EDIT_NICKNAME result code, not
                // RESULT_OK. setResult must come before finish for the intent to be delivered.
                setResult(EditInfoActivity.EDIT_NICKNAME, intent);
                finish();
            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }
}
