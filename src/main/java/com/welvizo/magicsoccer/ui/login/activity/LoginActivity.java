/*
 * Signs the user in either with a phone number plus SMS verification code or through WeChat/QQ
 * authorization via UMShareAPI. Requests go to the presenter, and results come back through the
 * LoginContract.View callbacks. On start the screen jumps to MainActivity if a token is already
 * stored, requests any runtime permissions that are missing, and ties the login button's look to
 * edits in the code field. A successful response writes the token, id, Bluetooth device details
 * and profile fields into UserInfo and BleInfo, then opens EditInfoActivity or MainActivity and
 * finishes. A null social-login result shows a dialog that forwards the platform type and the
 * authorization map to BIndPhoneActivity.
 */
package com.welvizo.magicsoccer.ui.login.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.activity.InfoAffirmActivity;
import com.welvizo.magicsoccer.ui.activity.RegisterActivity;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.login.contract.LoginContract;
import com.welvizo.magicsoccer.ui.login.model.LoginActivityModel;
import com.welvizo.magicsoccer.ui.login.presenter.LoginActivityPresenter;
import com.welvizo.magicsoccer.ui.more.activity.EditInfoActivity;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.v2.MainActivity;
import com.welvizo.magicsoccer.widget.CountDownButton;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * mPresenter, mModel and mContext are inherited from BaseActivity; the presenter reports back by
 * calling the response methods declared by LoginContract.View.
 */
public class LoginActivity extends BaseActivity<LoginActivityPresenter, LoginActivityModel> implements LoginContract.View {
    @BindView(R.id.et_login_activity_phone)
    EditText etLoginActivityPhone;
    @BindView(R.id.et_login_activity_code)
    EditText etLoginActivityCode;
    @BindView(R.id.bt_login_activity_getCode)
    CountDownButton btLoginActivityGetCode;
    @BindView(R.id.bt_login_activity_login)
    Button btLoginActivityLogin;
    /**
     * Created in initView and used by onViewClicked to start WeChat or QQ authorization.
     */
    private UMShareAPI umShareAPI;
    private String phone;
    private String code;
    /**
     * type is set to "wx" or "qq" and data to the platform's map in authListener.onComplete; both
     * are read later by the bind dialog's OK handler.
     */
    private String type;
    private Map<String, String> data;
    @BindView(R.id.tv_login_ay_location)
    TextView tvLoginAyLocation;
    /**
     * Compared in onRequestPermissionsResult; SETTING_REQUESTCODE is only passed when opening
     * system settings, and onActivityResult does not branch on it.
     */
    private static int PERMISSON_REQUESTCODE = 9999;
    private static int SETTING_REQUESTCODE = 8888;
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setIndexView(View.GONE, -1, View.GONE);
        // The right header slot shows the login title; onRightClick below handles taps on it.
        setRightImg(R.string.login_title, -1);
        // A stored token means an earlier login succeeded; finish() does not return, so the
        // permission request and listener setup below still run.
        if (!TextUtils.isEmpty(UserInfo.getStringMes(UserInfo.user_token))) {
            startActivity(MainActivity.class);
            finish();
        }
        umShareAPI = UMShareAPI.get(mContext);
        checkMyPermission();
        // The login button's clickability and colours follow edits in the verification-code field.
        etLoginActivityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // i3 is the number of characters inserted by this edit, not the field length; any
                // insertion enables the button with the highlight drawable, while an edit that
                // only deletes restores the dim drawable.
                if (i3 != 0) {
                    btLoginActivityLogin.setClickable(true);
                    btLoginActivityLogin.setBackground(getDrawable(R.drawable.shape_636bff));
                    btLoginActivityLogin.setTextColor(Color.parseColor("#ccccce"));
                } else {
                    btLoginActivityLogin.setClickable(false);
                    btLoginActivityLogin.setBackground(getDrawable(R.drawable.shape_1d1d1f));
                    btLoginActivityLogin.setTextColor(Color.parseColor("#343434"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void checkMyPermission() {
        // Only the entries findDeniedPermissions returns are requested, so an empty list shows no
        // system prompt at all.
        String[] needPermissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        List<String> needRequestPermissonList = findDeniedPermissions(this, needPermissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            // The user's answers arrive asynchronously in onRequestPermissionsResult under
            // PERMISSON_REQUESTCODE.
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 请求拒绝处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // Results for other request codes are ignored; any single denied entry triggers the
        // settings dialog.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(paramArrayOfInt)) {
                showMissingPermissionDialog();
            }
        }
    }

    /**
     * 弹出对话框提示用户手动打开
     */
    private void showMissingPermissionDialog() {
        // Offers two exits: cancel finishes this screen, and settings opens this app's system
        // details page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setIcon(R.mipmap.logo);
        builder.setMessage("本应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。");
        // 拒绝, 退出应用
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" scheme plus this app's package name points the settings
                        // intent at this app's own details page.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, SETTING_REQUESTCODE);
                    }
                });
        // Not cancelable, so the back key or an outside tap cannot dismiss it; one of the two
        // buttons must be chosen.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 判断是否开启了权限
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // 只要有一个没有获取, 就返回false
        for (int grantResult : grantResults) {
            // An empty array skips the loop and yields true, so an interrupted request shows no
            // dialog.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The header's right action opens registration instead of logging in.
        startActivity(RegisterActivity.class);
    }

    @Override
    public void responseMobileCode(BaseResponse baseResponse) {
        // Only on success is the toast shown and the countdown started; a failed response changes
        // nothing here.
        if (baseResponse.success()) {
            ToastUitl.showShort(R.string.verification_already_sent_please_check);
            // While the countdown runs, isFinish() is false, which blocks further code requests in
            // onViewClicked.
            btLoginActivityGetCode.start();
        }
    }

    @Override
    public void responseCheckMobileCode(BaseResponse baseResponse) {
        if (baseResponse.success()) {

        }
    }

    @OnClick({R.id.bt_login_activity_getCode, R.id.bt_login_activity_login, R.id.iv_login_activity_weixin, R.id.iv_login_activity_qq, R.id.tv_login_activity_hint})
    public void onViewClicked(View view) {
        // Taps are debounced per view id by ButtonUtils; a repeat within its window only shows a
        // toast.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
            return;
        }
        switch (view.getId()) {
            case R.id.bt_login_activity_getCode:
                // The trimmed number is kept in the phone field so both branches use the same
                // value.
                phone = etLoginActivityPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUitl.showLong(R.string.please_input_phone_number);
                    return;
                }
                // A tap during the countdown is silently ignored rather than sending a second SMS
                // request.
                if (btLoginActivityGetCode.isFinish()) {
                    mPresenter.requestMobileCode(phone, null);
                }
                break;
            case R.id.bt_login_activity_login:
                phone = etLoginActivityPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUitl.showLong(R.string.please_input_phone_number);
                    return;
                }
                code = etLoginActivityCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUitl.showLong(R.string.please_input_verification_code);
                    return;
                }
                // Phone login passes the literal type "mobile"; the reply is delivered to
                // responseLogin.
                mPresenter.requestLogin(phone, code, "mobile", null, null, null);
                break;
            case R.id.iv_login_activity_weixin:
                // UMShareAPI runs the platform authorization and reports to authListener; its
                // result passes through onActivityResult, which must forward it to UMShareAPI.
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.iv_login_activity_qq:
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.tv_login_activity_hint:
                Bundle bundle = new Bundle();
                // Opens InfoAffirmActivity with type 0 in its extras.
                bundle.putInt("type", 0);
                startActivity(InfoAffirmActivity.class, bundle);
                break;
        }
    }


    /**
     * Created with the activity, so it already exists when onViewClicked passes it to
     * getPlatformInfo.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //授权成功的回调
            LoginActivity.this.data = data;
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                type="wx";
                // The platform uid goes in the second argument for WeChat and the third for QQ,
                // with the other left null.
                mPresenter.requestWx_qq_login("wx", data.get("uid"), null);
            }else if(platform.equals(SHARE_MEDIA.QQ)){
                type="qq";
                mPresenter.requestWx_qq_login("qq", null, data.get("uid"));
            }

            // This toast appears after every completed authorization, including platforms that
            // sent no request above.
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败的回调
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消的回调
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void responseWx_qq_login(UserBean userBean) {
        if (userBean!=null){
            // The push alias is the user id as a string; both login paths pass the same fixed 9999
            // as the second argument.
            JPushInterface.setAlias(this, 9999, "" + userBean.getUserInfo().getId());

            UserInfo.setStringMes(UserInfo.user_token, userBean.getUserInfo().getToken());
            UserInfo.setIntMes(UserInfo.user_id, userBean.getUserInfo().getId());

            // Device data is saved only when the user info carries a device serial, though the
            // values themselves come from getDeviceInfo().
            if (!TextUtils.isEmpty(userBean.getUserInfo().getDeviceSn())) {
                BleInfo.setStringMes(BleInfo.left_ble_name, userBean.getDeviceInfo().getBluetooth_l());
                BleInfo.setStringMes(BleInfo.right_ble_name, userBean.getDeviceInfo().getBluetooth_r());
                BleInfo.setStringMes(BleInfo.device_sn, userBean.getDeviceInfo().getDevice_sn());
                BleInfo.setStringMes(BleInfo.device_pin, userBean.getDeviceInfo().getPin());
                BleInfo.setIntMes(BleInfo.device_id, userBean.getDeviceInfo().getDevice_id());

            }
            // A value of 1 sends the user to EditInfoActivity without caching profile fields; any
            // other value caches them and opens MainActivity, and both paths then finish.
            if (userBean.getUserInfo().getIsNewUser()==1){
                startActivity(EditInfoActivity.class);
            }else {
                // Unlike responseLogin, this path also stores friend_num and credit.
                UserInfo.setIntMes(UserInfo.friend_num,userBean.getUserInfo().getFriendNum());
                UserInfo.setIntMes(UserInfo.credit,userBean.getUserInfo().getCredit());
                UserInfo.setStringMes(UserInfo.avatar, userBean.getUserInfo().getHeadImg());
                UserInfo.setStringMes(UserInfo.nickname, userBean.getUserInfo().getNickName());
                UserInfo.setIntMes(UserInfo.grade,userBean.getUserInfo().getGrade());
                UserInfo.setIntMes(UserInfo.height,userBean.getUserInfo().getHeight());
                UserInfo.setIntMes(UserInfo.weight,userBean.getUserInfo().getWeight());
                UserInfo.setStringMes(UserInfo.foot,userBean.getUserInfo().getFoot());
                UserInfo.setStringMes(UserInfo.team,userBean.getUserInfo().getFootballTeamName());
                UserInfo.setStringMes(UserInfo.location,userBean.getUserInfo().getRole1());
                UserInfo.setIntMes(UserInfo.age,userBean.getUserInfo().getAge());
                UserInfo.setStringMes(UserInfo.user_sign,userBean.getUserInfo().getDescription());
                startActivity(MainActivity.class);
            }
            finish();
        }else {
            // Reached when the social login returns null; a custom layout is inflated and shown
            // centred through StyledDialog.
            ViewGroup dialogView = (ViewGroup) View.inflate(this, R.layout.dialog_login_hint, null);
            Button bt_hint_ok = dialogView.findViewById(R.id.bt_login_hint_dialog_ok);
            ImageView iv_hint_clos = dialogView.findViewById(R.id.iv_login_hint_dialog_close);
            ConfigBean build = StyledDialog.buildCustom(dialogView, Gravity.CENTER);
            ConfigBean bean = build;
            // Declared final so both click listeners below can capture the dialog.
            final Dialog dialog0 = bean.show();
            bt_hint_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    // Each authorization entry is copied under its own key next to "type"; a map
                    // key named "type" would replace the platform value, because putString
                    // overwrites.
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        bundle.putString(entry.getKey(),entry.getValue());
                    }
                    startActivity(BIndPhoneActivity.class,bundle);
                    if (dialog0 != null) {
                        dialog0.dismiss();
                        // The dialog is dismissed and then cancelled, and the null check guards
                        // against show() returning nothing.
                        dialog0.cancel();
                    }
                    // After handing off to BIndPhoneActivity, the login screen closes.
                    finish();
                }
            });
            iv_hint_clos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing only removes the dialog; the login screen stays open for another
                    // attempt.
                    if (dialog0 != null) {
                        dialog0.dismiss();
                        dialog0.cancel();
                    }
                }
            });
        }

    }

    @Override
    public void responseLogin(UserBean userBean) {

        // Unlike responseWx_qq_login there is no null branch, so the presenter must pass a
        // non-null UserBean here; the token is stored before anything else.
        UserInfo.setStringMes(UserInfo.user_token, userBean.getUserInfo().getToken());
        UserInfo.setIntMes(UserInfo.user_id, userBean.getUserInfo().getId());


        // The push alias is registered after the token and id are saved.
        JPushInterface.setAlias(this, 9999, "" + userBean.getUserInfo().getId());

        if (!TextUtils.isEmpty(userBean.getUserInfo().getDeviceSn())) {
            BleInfo.setStringMes(BleInfo.left_ble_name, userBean.getDeviceInfo().getBluetooth_l());
            BleInfo.setStringMes(BleInfo.right_ble_name, userBean.getDeviceInfo().getBluetooth_r());
            BleInfo.setStringMes(BleInfo.device_sn, userBean.getDeviceInfo().getDevice_sn());
            BleInfo.setStringMes(BleInfo.device_pin, userBean.getDeviceInfo().getPin());
            BleInfo.setIntMes(BleInfo.device_id, userBean.getDeviceInfo().getDevice_id());

        }
        // The flag sends new users to profile editing; existing users get their profile cached and
        // go to MainActivity.
        if (userBean.getUserInfo().getIsNewUser()==1){
            startActivity(EditInfoActivity.class);
        }else {
            UserInfo.setStringMes(UserInfo.nickname, userBean.getUserInfo().getNickName());
            // user_id is written again with the same value already stored above.
            UserInfo.setIntMes(UserInfo.user_id, userBean.getUserInfo().getId());
            UserInfo.setStringMes(UserInfo.avatar, userBean.getUserInfo().getHeadImg());
            UserInfo.setIntMes(UserInfo.grade,userBean.getUserInfo().getGrade());
            UserInfo.setIntMes(UserInfo.height,userBean.getUserInfo().getHeight());
            UserInfo.setIntMes(UserInfo.weight,userBean.getUserInfo().getWeight());
            UserInfo.setStringMes(UserInfo.foot,userBean.getUserInfo().getFoot());
            UserInfo.setStringMes(UserInfo.team,userBean.getUserInfo().getFootballTeamName());
            UserInfo.setStringMes(UserInfo.location,userBean.getUserInfo().getRole1());
            UserInfo.setIntMes(UserInfo.age,userBean.getUserInfo().getAge());
            UserInfo.setStringMes(UserInfo.user_sign,userBean.getUserInfo().getDescription());
            startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result lets UMShareAPI complete WeChat or QQ authorization and call
        // authListener; settings results pass through the same call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Collects a permission if it is not granted, or if shouldShowRequestPermissionRationale is
     * true. For example, a camera permission that is granted with no rationale pending is left
     * out, while one denied earlier is included. The returned list may be empty but is never null.
     */
    private List<String> findDeniedPermissions(Activity activity,String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(activity,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }
}
