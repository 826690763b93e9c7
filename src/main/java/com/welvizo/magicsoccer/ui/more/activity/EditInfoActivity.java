/*
 * Shows and edits the user's profile. On start it asks the presenter for the current user info,
 * which comes back in responseUserInfo to fill the form and cache values in UserInfo. Rows open
 * option or date pickers, child activities whose results return through onActivityResult, or an
 * image gallery under request code 188. The OK button submits the form directly, or first fetches
 * an upload token and uploads the chosen avatar, then submits with the uploaded key.
 * responseEditInfo refreshes part of the cache and leaves the screen, going to MainActivity first
 * when the "type" extra is 0.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.activity.ChooseLocationActivity;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.more.bean.QiNiuTokenBean;
import com.welvizo.magicsoccer.ui.more.contract.EditInfoActivityContract;
import com.welvizo.magicsoccer.ui.more.model.EditInfoActivityModel;
import com.welvizo.magicsoccer.ui.more.presenter.EditInfoActivityPresenter;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.v2.MainActivity;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class EditInfoActivity extends BaseActivity<EditInfoActivityPresenter, EditInfoActivityModel> implements EditInfoActivityContract.View {

    @BindView(R.id.civ_edit_info_activity_avatar)
    CircleImageView civEditInfoActivityAvatar;
    @BindView(R.id.et_edit_info_activity_nickname)
    EditText etEditInfoActivityNickname;
    @BindView(R.id.tv_edit_info_activity_birthday)
    TextView tvEditInfoActivityBirthday;
    @BindView(R.id.tv_edit_info_activity_sex)
    TextView tvEditInfoActivitySex;
    @BindView(R.id.tv_edit_info_activity_choose_foot)
    TextView tvEditInfoActivityChooseFoot;
    @BindView(R.id.tv_edit_info_activity_height)
    TextView tvEditInfoActivityHeight;
    @BindView(R.id.tv_edit_info_activity_weight)
    TextView tvEditInfoActivityWeight;
    @BindView(R.id.tv_edit_info_activity_location)
    TextView tvEditInfoActivityLocation;
    /**
     * Request codes for child activities; onActivityResult also expects the child to return the
     * same number as its result code.
     */
    public static int EDIT_NICKNAME = 1000, CHOOSE_LOCATION = 2000, CHOOSE_TEAM = 3000;
    @BindView(R.id.tv_edit_info_activity_choose_team)
    TextView tvEditInfoActivityChooseTeam;
    @BindView(R.id.et_edit_info_activity_description)
    EditText etEditInfoActivityDescription;
    /**
     * Replaced by a newly built picker each time the sex, height, weight or foot row is tapped.
     */
    OptionsPickerView pvOptions;
    private String imgPath;//头像路径
    /**
     * Set only when a gallery pick returns; it decides whether OK goes through the upload path.
     */
    private boolean isChooseImg = false;//是否选择了头像
    private List<String> sex = new ArrayList<>();
    private List<String> weight = new ArrayList<>();
    private List<String> height = new ArrayList<>();
    private List<String> foot = new ArrayList<>();
    /**
     * A value of -1 means no team; it is filled from the server and then from ChooseTeamActivity,
     * and sent unchanged in requestEditInfo.
     */
    private int footballTeam = -1;//喜欢的队id
    private int type;//0表示注册完进入，1表示从编辑也跳转到当前页
    private UserBean userBean;
    private String team_name;

    @Override
    public void initView() {
        // A missing extra gives 0, so the screen then behaves as the after-registration case.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // Only in case 0 does the right-side text appear; tapping it runs onRightClick, which
            // skips straight to MainActivity.
            setRightImg(R.string.complete_info_title, -1);
            setRightTxt(getResources().getString(R.string.jump));
        } else {
            setRightImg(R.string.edit_info_title, -1);
        }
        // The request is asynchronous: the form stays empty and userBean stays null until
        // responseUserInfo runs.
        mPresenter.requestUserInfo(UserInfo.getIntMes(UserInfo.user_id));

        initData();
    }


    private void initData() {
        sex.add(getResources().getString(R.string.man));
        sex.add(getResources().getString(R.string.woman));
        foot.add(getResources().getString(R.string.left_foot));
        foot.add(getResources().getString(R.string.right_foot));
        // Builds weights 30 to 99 (70 entries), so picker index 20 maps to "50".
        for (int i = 30; i < 100; i++) {
            weight.add(i + "");
        }
        // Builds heights 100 to 219 (120 entries), so picker index 5 maps to "105".
        for (int i = 100; i < 220; i++) {
            height.add(i + "");
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Finishing after the start keeps Back from returning to this form.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter, whose replies arrive in the response
        // methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void responseUserInfo(UserBean userBean) {
        // Kept so that the team row can pass the current team name to ChooseTeamActivity.
        this.userBean = userBean;
        this.footballTeam = userBean.getUserInfo().getFootballTeam();
        Glide.with(this)
                .load(userBean.getUserInfo().getHeadImg())
                .into(civEditInfoActivityAvatar);
        //保存用户信息
        UserInfo.setStringMes(UserInfo.nickname, userBean.getUserInfo().getNickName());
        UserInfo.setIntMes(UserInfo.friend_num, userBean.getUserInfo().getFriendNum());
        UserInfo.setIntMes(UserInfo.credit, userBean.getUserInfo().getCredit());
        UserInfo.setIntMes(UserInfo.user_id, userBean.getUserInfo().getId());
        UserInfo.setStringMes(UserInfo.avatar, userBean.getUserInfo().getHeadImg());
        UserInfo.setIntMes(UserInfo.grade, userBean.getUserInfo().getGrade());
        UserInfo.setIntMes(UserInfo.height, userBean.getUserInfo().getHeight());
        UserInfo.setIntMes(UserInfo.weight, userBean.getUserInfo().getWeight());
        UserInfo.setStringMes(UserInfo.foot, userBean.getUserInfo().getFoot());
        UserInfo.setStringMes(UserInfo.team, userBean.getUserInfo().getFootballTeamName());
        // Only role1 is cached as the location, while the form shows both roles.
        UserInfo.setStringMes(UserInfo.location, userBean.getUserInfo().getRole1());
        UserInfo.setIntMes(UserInfo.age, userBean.getUserInfo().getAge());
        UserInfo.setStringMes(UserInfo.user_sign, userBean.getUserInfo().getDescription());

        etEditInfoActivityNickname.setText(userBean.getUserInfo().getNickName());
        tvEditInfoActivityBirthday.setText(userBean.getUserInfo().getBirthday());
        tvEditInfoActivityChooseFoot.setText(userBean.getUserInfo().getFoot());
        // Height and weight are shown as plain integer text because the OK path reads them back
        // with Integer.parseInt.
        tvEditInfoActivityHeight.setText(userBean.getUserInfo().getHeight()+"");
        // Shows role1 alone, or "role1/role2" when role2 is non-empty: roles "A" and "B" give
        // "A/B", which the OK path splits on "/" to get back A and B.
        tvEditInfoActivityLocation.setText(TextUtils.isEmpty(userBean.getUserInfo().getRole2())
                ? userBean.getUserInfo().getRole1() : userBean.getUserInfo().getRole1()+"/"+userBean.getUserInfo().getRole2());
        tvEditInfoActivitySex.setText(userBean.getUserInfo().getSex());
        tvEditInfoActivityWeight.setText(userBean.getUserInfo().getWeight()+"");
        etEditInfoActivityDescription.setText(userBean.getUserInfo().getDescription());
        // When the team name is empty, the row keeps the text set by the layout.
        if (!TextUtils.isEmpty(userBean.getUserInfo().getFootballTeamName())) {
            tvEditInfoActivityChooseTeam.setText(userBean.getUserInfo().getFootballTeamName());
        }
    }

    @Override
    public void responseEditInfo(UserBean userBean) {
        // Only the avatar, nickname and grade are refreshed from the edit reply; the other cached
        // fields keep the values written in responseUserInfo.
        UserInfo.setStringMes(UserInfo.avatar, userBean.getUserInfo().getHeadImg());
        UserInfo.setStringMes(UserInfo.nickname, userBean.getUserInfo().getNickName());
        UserInfo.setIntMes(UserInfo.grade, userBean.getUserInfo().getGrade());
        // After registration (type 0) the user continues to the main screen; from the edit page
        // the screen just closes and returns to the caller.
        if (type == 0) {
            startActivity(MainActivity.class);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void responseQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        // Reached only after OK is tapped with a new avatar chosen; the token is used by uploadImg
        // and is not stored.
        uploadImg(qiNiuTokenBean.getToken());
    }

    /**
     * The clickable rows and the OK button.
     */
    @OnClick({R.id.rl_edit_info_activity_avatar, R.id.rl_edit_info_activity_nickname, R.id.rl_edit_info_activity_sex,
            R.id.rl_edit_info_activity_birthday, R.id.rl_edit_info_activity_height, R.id.rl_edit_info_activity_weight,
            R.id.rv_edit_info_activity_location, R.id.rl_edit_info_activity_choose_foot, R.id.tv_edit_info_activity_ok,
            R.id.rl_edit_info_activity_choose_team})
    public void onViewClicked(View view) {
        // The guard is per view id; a repeat tap shows a toast and does nothing else.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
            return;
        }
        switch (view.getId()) {
            case R.id.rl_edit_info_activity_avatar://头像
                chooseImg();
                break;
            case R.id.rl_edit_info_activity_sex://性别
                // The picker reports the chosen index as option1, which indexes the sex list
                // directly; the same pattern serves height, weight and foot.
                pvOptions = new OptionsPickerBuilder(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                                String tx = sex.get(option1);
                                tvEditInfoActivitySex.setText(tx);
                            }
                        })
                        .build();
                pvOptions.setPicker(sex);
                pvOptions.show();
                break;
            case R.id.rl_edit_info_activity_birthday://生日
                Calendar selectedDate = Calendar.getInstance();
                // Calendar months start at zero, so (1990, 0, 1) is 1 January 1990; the picker
                // always opens there, whatever birthday is shown.
                selectedDate.set(1990, 0, 1);
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The date is written as yyyy-MM-dd, and that text is sent as the birthday
                        // on submit.
                        tvEditInfoActivityBirthday.setText(getTime(date));
                    }
                })
                        .setLabel(getResources().getString(R.string.year), getResources().getString(R.string.month), getResources().getString(R.string.day), null, null, null)
                        .isCenterLabel(false)
                        .setDate(selectedDate)
                        .build();
                pvTime.show();
                break;
            case R.id.rl_edit_info_activity_height://身高
                pvOptions = new OptionsPickerBuilder(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                                String tx = height.get(option1);
                                tvEditInfoActivityHeight.setText(tx);
                            }
                        })
                        .build();
                pvOptions.setPicker(height);
                pvOptions.show();
                break;
            case R.id.rl_edit_info_activity_weight://体重
                pvOptions = new OptionsPickerBuilder(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                                tvEditInfoActivityWeight.setText(weight.get(option1));
                            }
                        })
                        .build();
                pvOptions.setPicker(weight);
                pvOptions.show();
                break;
            case R.id.rv_edit_info_activity_location://所在地
                // The chosen location returns in onActivityResult under CHOOSE_LOCATION.
                startActivityForResult(ChooseLocationActivity.class, CHOOSE_LOCATION);
                break;
            case R.id.rl_edit_info_activity_choose_foot://惯用脚
                pvOptions = new OptionsPickerBuilder(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                                tvEditInfoActivityChooseFoot.setText(foot.get(option1));
                            }
                        })
                        .build();
                pvOptions.setPicker(foot);
                pvOptions.show();
                break;
            case R.id.rl_edit_info_activity_choose_team://喜欢的队
                Bundle bundle = new Bundle();
                // userBean is only set by responseUserInfo; until that arrives, no team name is
                // passed.
                bundle.putString("team_name",userBean == null ? null : userBean.getUserInfo().getFootballTeamName());
                // The chosen team id and name return in onActivityResult under CHOOSE_TEAM.
                startActivityForResult(ChooseTeamActivity.class, bundle, CHOOSE_TEAM);
                break;
            case R.id.tv_edit_info_activity_ok:
                // The avatar path runs in this order: token request, responseQiNiuToken,
                // uploadImg, and then requestEditInfo with the uploaded key.
                if (isChooseImg) {//选择了头像，先获取七牛token，然后上传图片
                    mPresenter.requestQiNiuToken(UserInfo.getIntMes(UserInfo.user_id));
                } else {//没有选择头像直接提交资料
                    // Splits the shown location: "A/B" gives role1 A and role2 B, "A" gives A and
                    // null, empty text leaves both null, and "A/B/C" keeps only A and B.
                    String location = tvEditInfoActivityLocation.getText().toString();
                    String role1 = null;
                    String role2 = null;
                    if (!TextUtils.isEmpty(location)) {
                        String locations[] = location.split("\\/");
                        if (locations.length > 1) {
                            role1 = locations[0];
                            role2 = locations[1];
                        } else {
                            role1 = locations[0];
                        }
                    }
                    // The fourth argument is null here and holds the uploaded key in uploadImg.
                    // Height and weight text must be plain integers, as the pickers and
                    // responseUserInfo produce, because Integer.parseInt reads them.
                    mPresenter.requestEditInfo(null, etEditInfoActivityNickname.getText().toString()
                            , tvEditInfoActivityBirthday.getText().toString(), null, tvEditInfoActivitySex.getText().toString()
                            , Integer.parseInt(tvEditInfoActivityHeight.getText().toString()), Integer.parseInt(tvEditInfoActivityWeight.getText().toString())
                            , role1, role2, tvEditInfoActivityChooseFoot.getText().toString(), footballTeam, etEditInfoActivityDescription.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传头像文件
     */
    private void uploadImg(String token) {
        //重复上传时，避免覆盖原来的图片,给文件取一个唯一的名字
        String key = "images/head/" + UserInfo.getIntMes(UserInfo.user_id) + "_" + System.currentTimeMillis();
        // The key joins the user id and the current millisecond count, for example
        // "images/head/42_<millis>". The final null passes no upload options.
        AppApplication.instance.getUploadManager().put(imgPath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            // Builds the same roles and form values as the direct OK path, but
                            // passes the uploaded key as the fourth argument.
                            Log.i("qiniu", "Upload Success");
                            String location = tvEditInfoActivityLocation.getText().toString();
                            String role1 = null;
                            String role2 = null;
                            if (!TextUtils.isEmpty(location)) {
                                String locations[] = location.split("\\/");
                                if (locations.length > 1) {
                                    role1 = locations[0];
                                    role2 = locations[1];
                                } else {
                                    role1 = locations[0];
                                }
                            }
                            mPresenter.requestEditInfo(null, etEditInfoActivityNickname.getText().toString()
                                    , tvEditInfoActivityBirthday.getText().toString(), key, tvEditInfoActivitySex.getText().toString()
                                    , Integer.parseInt(tvEditInfoActivityHeight.getText().toString()), Integer.parseInt(tvEditInfoActivityWeight.getText().toString())
                                    , role1, role2, tvEditInfoActivityChooseFoot.getText().toString(), footballTeam, etEditInfoActivityDescription.getText().toString().trim());
                        } else {
                            // isChooseImg stays true, so tapping OK again requests a new token and
                            // tries the upload again.
                            Log.i("qiniu", "Upload Fail");
                            ToastUitl.showShort("图片上传失败，请重试");
                        }
                        // Logs the key, response info and JSON for both success and failure.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }


    /**
     * 选择图片
     */
    private void chooseImg() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or .SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 照片保存格式
                .isZoomAnim(true)// 图片添加自定义动画 true or false
                .sizeMultiplier(0.5f)// 图片压缩比例
                .setOutputCameraPath("/BakerSoccer")// 自定义相机保存目录
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * 根据Date返回预订的时间格式
     */
    private String getTime(Date date) {
        // A new formatter is made on each call with the default locale; the pattern gives, for
        // example, "1990-01-01".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match the constant; a child that returns RESULT_OK instead is ignored by
        // these three checks.
        if (requestCode == EDIT_NICKNAME && resultCode == EDIT_NICKNAME) {
            String nickname = data.getStringExtra("nickname");
            etEditInfoActivityNickname.setText(nickname);
        }
        if (requestCode == CHOOSE_LOCATION && resultCode == CHOOSE_LOCATION) {
            String location = data.getStringExtra("location");
            // A missing or empty location clears the field, so submitting then sends null for both
            // roles.
            if (TextUtils.isEmpty(location)) {
                tvEditInfoActivityLocation.setText("");
            } else {
                tvEditInfoActivityLocation.setText(location);
            }
        }
        if (requestCode == CHOOSE_TEAM && resultCode == CHOOSE_TEAM) {
            // A missing extra gives -1, which restores the "please choose" prompt instead of a
            // team name.
            footballTeam = data.getIntExtra("footballTeam", -1);
            team_name = data.getStringExtra("team_name");
            if(footballTeam==-1){
                tvEditInfoActivityChooseTeam.setText(R.string.please_choose_like_team);
            }else {
                tvEditInfoActivityChooseTeam.setText(team_name);
            }
        }
        // The gallery opened in chooseImg answers with RESULT_OK under request code 188.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    if (selectList.get(0) != null) {
                        // Prefers the compressed path, then the cropped one, then the original;
                        // chooseImg turns compression on and cropping off.
                        isChooseImg = true;
                        LocalMedia media = selectList.get(0);
                        if (media.isCompressed()) {
                            imgPath = media.getCompressPath();
                        } else if (media.isCut()) {
                            imgPath = media.getCutPath();
                        } else {
                            imgPath = media.getPath();
                        }
                        // The avatar preview updates at once, but the file is uploaded only when
                        // OK is tapped.
                        Glide.with(this)
                                .load(imgPath)
                                .into(civEditInfoActivityAvatar);
                    }
                    break;
            }
        }
    }
}
