/*
 * Collects the fields of a new match and sends them to the presenter as a create request. The
 * start date comes in the launching intent and seeds both the date label and the calendar the date
 * picker opens on. Time, credit and grade come from picker dialogs, and the address with its
 * coordinates comes back from ChooseAddressActivity through onActivityResult. Pressing OK reads
 * the labels and edit fields, stops at the first failed check with a toast, then maps credit and
 * grade to numbers. When the presenter answers, the share screen opens for the new match id and
 * this one closes.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.CreateMatchBean;
import com.welvizo.magicsoccer.ui.community.contract.CreateMatchActivityContract;
import com.welvizo.magicsoccer.ui.community.model.CreateMatchActivityModel;
import com.welvizo.magicsoccer.ui.community.presenter.CreateMatchActivityPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateMatchActivity extends BaseActivity<CreateMatchActivityPresenter, CreateMatchActivityModel> implements CreateMatchActivityContract.View {

    @BindView(R.id.et_create_match_activity_people)
    EditText etCreateMatchActivityPeople;
    @BindView(R.id.tv_create_match_activity_location)
    TextView tvCreateMatchActivityLocation;
    @BindView(R.id.tv_create_match_activity_grade)
    TextView tvCreateMatchActivityGrade;
    @BindView(R.id.tv_create_match_activity_credit)
    TextView tvCreateMatchActivityCredit;
    @BindView(R.id.et_create_match_activity_price)
    EditText etCreateMatchActivityPrice;

    /**
     * Column flags for the pickerview time picker, in year, month, day, hour, minute, second
     * order; this one shows only hours and minutes for the kick-off time.
     */
    private boolean[] timeType = new boolean[]{false, false, false, true, true, false};
    /**
     * Same order as timeType, showing only year, month and day for the date picker.
     */
    private boolean[] timeType_date = new boolean[]{true, true, true, false, false, false};
    @BindView(R.id.tv_create_match_activity_date)
    TextView tvCreateMatchActivityDate;
    @BindView(R.id.tv_create_match_activity_time)
    TextView tvCreateMatchActivityTime;

    /**
     * Rebuilt on every date or time tap, so it only holds the most recently opened picker.
     */
    private TimePickerView pvTime;
    OptionsPickerView pvOptions;

    /**
     * Filled from the credit and grade string arrays in initView; the OK handler turns a label
     * into a number by its position in these lists, so the order of the resource arrays matters.
     */
    private List<String> credits;
    private List<String> grades;
    private String credit;
    private String grade;
    private String people;
    private String price;
    private Calendar calendar;
    private String date;
    private String createDate;
    private String time;
    /**
     * address, longitude and latitude stay null until ChooseAddressActivity returns a result; the
     * OK handler refuses to submit while address is null or empty.
     */
    private String address;
    private String longitude;
    private String latitude;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // Expected as "yyyy-MM-dd", the same pattern that getDate writes and the OK handler
        // parses.
        date = getIntent().getStringExtra("date");
        tvCreateMatchActivityDate.setText(date);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // calendar is set only here, so the date picker always opens on the date passed in by the
        // intent, even after the user has picked another one.
        calendar = Calendar.getInstance();
        calendar.setTime(d);

        credits = Arrays.asList(getResources().getStringArray(R.array.credit));
        grades = Arrays.asList(getResources().getStringArray(R.array.grade));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_match;
    }

    @OnClick({R.id.rl_create_match_activity_date, R.id.rl_create_match_activity_time, R.id.rl_create_match_activity_location, R.id.rl_create_match_activity_redit, R.id.rl_create_match_activity_grade, R.id.bt_create_match_activity_ok})
    public void onViewClicked(View view) {

        // Hiding the keyboard first keeps an open people or price field from covering the picker
        // or staying up after OK.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘

        switch (view.getId()) {
            case R.id.rl_create_match_activity_date://日期
                //时间选择器
                pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date only replaces the label text; the OK handler reads it
                        // back from the label.
                        tvCreateMatchActivityDate.setText(getDate(date));
                    }
                })
                        .setType(timeType_date)
                        .setDate(calendar)
                        .setLabel(getResources().getString(R.string.year),
                                getResources().getString(R.string.month),
                                getResources().getString(R.string.day),
                                null, null, null)
                        .build();
                pvTime.show();
                break;
            case R.id.rl_create_match_activity_time://时间
                //时间选择器
                pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The time label starts as the choose_time string, which the OK handler
                        // treats as "no time picked yet" until this listener overwrites it.
                        tvCreateMatchActivityTime.setText(getTime(date));
                    }
                })
                        .setType(timeType)
                        .setLabel(null, null, null,
                                getResources().getString(R.string.hour),
                                getResources().getString(R.string.minute),
                                getResources().getString(R.string.second))
                        .build();
                pvTime.show();
                break;
            case R.id.rl_create_match_activity_location://位置
                // 9999 is also the result code onActivityResult waits for, so
                // ChooseAddressActivity must answer with that same value.
                startActivityForResult(ChooseAddressActivity.class, 9999);
                break;
            case R.id.rl_create_match_activity_redit: //信用

                //条件选择器
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = credits.get(options1);
                        tvCreateMatchActivityCredit.setText(tx);
                    }
                }).build();

                pvOptions.setPicker(credits);//一级选择器
                pvOptions.show();
                break;
            case R.id.rl_create_match_activity_grade://等级

                //条件选择器
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = grades.get(options1);
                        tvCreateMatchActivityGrade.setText(tx);
                    }
                }).build();

                pvOptions.setPicker(grades);//一级选择器
                pvOptions.show();
                break;
            case R.id.bt_create_match_activity_ok:

                // Date and time are read back from the labels, because the pickers write their
                // results only there.
                createDate = tvCreateMatchActivityDate.getText().toString().trim();
                time = tvCreateMatchActivityTime.getText().toString().trim();

                // Comparing with the placeholder string is how an unpicked time is found; credit
                // and grade are checked the same way below.
                if (time.equals(getResources().getString(R.string.choose_time))) {
                    ToastUitl.showShort(R.string.choose_time);
                    return;
                }

                // Joins the two labels, for example a date label and "18:30", into one "yyyy-MM-dd
                // HH:mm" moment and rejects it if it is already past; if parsing fails the stack
                // trace is printed and the remaining checks still run.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date bt = sdf.parse(createDate + " " + time);
                    Date currentDate = new Date(System.currentTimeMillis());
                    if (bt.before(currentDate)) {//如果点击的比实际的早
                        ToastUitl.showShort(R.string.do_not_choose_before_time);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Checks run in screen order, and the first empty field stops the submit with its
                // own toast.
                people = etCreateMatchActivityPeople.getText().toString().trim();
                if (TextUtils.isEmpty(people)) {
                    ToastUitl.showShort(R.string.please_input_match_people_num);
                    return;
                }

                price = etCreateMatchActivityPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUitl.showShort(R.string.please_input_match_cost);
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    ToastUitl.showShort(R.string.please_choose_address);
                    return;
                }

                credit = tvCreateMatchActivityCredit.getText().toString().trim();
                if (credit.equals(getResources().getString(R.string.please_choose_credit))) {
                    ToastUitl.showShort(R.string.please_choose_credit);
                    return;
                }

                grade = tvCreateMatchActivityGrade.getText().toString().trim();
                if (grade.equals(getResources().getString(R.string.please_choose_grade))) {
                    ToastUitl.showShort(R.string.please_choose_grade);
                    return;
                }

                // Grade position 0 maps to 0 and positions 1 to 4 map to 60, 70, 80 and 90; for
                // example the third entry, grades.get(2), sends 70. Text that matches no entry
                // also leaves 0.
                int grade_num = 0;
                if (grade.equals(grades.get(0))) {
                    grade_num = 0;
                } else if (grade.equals(grades.get(1))) {
                    grade_num = 60;
                } else if (grade.equals(grades.get(2))) {
                    grade_num = 70;
                } else if (grade.equals(grades.get(3))) {
                    grade_num = 80;
                } else if (grade.equals(grades.get(4))) {
                    grade_num = 90;
                }

                int credit_num = 0;
                // Credit positions 0 to 3 map to 0, 90, 75 and 60; text that matches no entry
                // leaves 0.
                if (credit.equals(credits.get(0))) {
                    credit_num = 0;
                } else if (credit.equals(credits.get(1))) {
                    credit_num = 90;
                } else if (credit.equals(credits.get(2))) {
                    credit_num = 75;
                } else if (credit.equals(credits.get(3))) {
                    credit_num = 60;
                }

                // people and price are parsed as whole numbers only here, after the empty checks;
                // latitude and longitude go on as the strings ChooseAddressActivity returned.
                mPresenter.requestCreateMatch(UserInfo.getIntMes(UserInfo.user_id),
                        tvCreateMatchActivityDate.getText().toString().trim(), time,
                        Integer.parseInt(people), address, latitude, longitude, credit_num,
                        grade_num, Integer.parseInt(price));

                break;
        }
    }

    /**
     * 获得日期类型的数据
     *
     * @param date 日期参数
     * @return 返回字符串
     */
    private String getDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Uses the same pattern that initView and the OK handler parse, so a picked date survives
        // the trip through the label.
        return simpleDateFormat.format(date);

    }
    /**
     * 获得时间类型的数据
     *
     * @param date 日期参数
     * @return 返回字符串
     */
    private String getTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        // "HH:mm" gives a 24-hour time such as "18:30", which the OK handler appends to the date.
        return simpleDateFormat.format(date);

    }

    @Override
    public void responseCreateMatch(CreateMatchBean createMatchBean) {
        //跳转到分享界面
        Bundle bundle = new Bundle();
        // The share screen gets only the new match id under "matchId"; finishing afterwards keeps
        // Back from returning to the filled form.
        bundle.putInt("matchId", createMatchBean.getMatchId());
        startActivity(CreateMatchShareActivity.class, bundle);
        finish();
    }

    /*
    处理返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 9999; a cancelled pick leaves address, latitude and longitude as they
        // were.
        if (requestCode == 9999 && resultCode == 9999) {

            address = data.getStringExtra("address");
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            tvCreateMatchActivityLocation.setText(address);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Uses the date label's window token, so a keyboard still up when the screen comes back to
        // the foreground is hidden.
        imm.hideSoftInputFromWindow(tvCreateMatchActivityDate.getWindowToken(), 0); //强制隐藏键盘
    }
}
