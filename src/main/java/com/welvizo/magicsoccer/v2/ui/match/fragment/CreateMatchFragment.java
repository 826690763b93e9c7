/*
 * Builds a form for creating a match. Pickers fill the date, time, credit and grade text views,
 * and a separate address activity supplies the location and its coordinates. The confirm button
 * validates the fields in a fixed order, stops at the first failing field and shows a toast for
 * it. The date and time text are joined and parsed so that a start earlier than now is rejected.
 * Credit and grade labels become numbers by their position in arrays loaded in initView, and a
 * successful response opens a share screen and finishes the host activity.
 */
package com.welvizo.magicsoccer.v2.ui.match.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.activity.ChooseAddressActivity;
import com.welvizo.magicsoccer.ui.community.activity.CreateMatchShareActivity;
import com.welvizo.magicsoccer.ui.community.bean.CreateMatchBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.CreateMatchFragmentContract;
import com.welvizo.magicsoccer.v2.ui.match.model.CreateMatchFragmentModel;
import com.welvizo.magicsoccer.v2.ui.match.presenter.CreateMatchFragmentPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the View of the create-match contract, using the inherited mPresenter, mModel and
 * mActivity.
 */
public class CreateMatchFragment extends BaseFragment<CreateMatchFragmentPresenter, CreateMatchFragmentModel> implements CreateMatchFragmentContract.View {
    /**
     * Rebuilt on each credit or grade tap, so it holds whichever options picker was opened last.
     */
    OptionsPickerView pvOptions;
    @BindView(R.id.tv_create_match_fragment_date)
    TextView tvCreateMatchFragmentDate;
    @BindView(R.id.tv_create_match_fragment_time)
    TextView tvCreateMatchFragmentTime;
    @BindView(R.id.tv_create_match_fragment_location)
    TextView tvCreateMatchFragmentLocation;
    @BindView(R.id.tv_create_match_fragment_credit)
    TextView tvCreateMatchFragmentCredit;
    @BindView(R.id.tv_create_match_fragment_grade)
    TextView tvCreateMatchFragmentGrade;
    @BindView(R.id.tv_create_match_fragment_invite)
    TextView tvCreateMatchFragmentInvite;
    @BindView(R.id.bt_create_match_fragment_ok)
    Button btCreateMatchFragmentOk;
    @BindView(R.id.et_create_match_fragment_people)
    EditText etCreateMatchFragmentPeople;
    @BindView(R.id.et_create_match_fragment_price)
    EditText etCreateMatchFragmentPrice;
    @BindView(R.id.rl_create_match_fragment_location)
    RelativeLayout rlCreateMatchFragmentLocation;
    Unbinder unbinder1;
    /**
     * Loaded from the credit array resource in initView; each entry's index decides the number
     * sent on submit.
     */
    private List<String> credits;
    private List<String> grades;
    private String people;
    private Calendar calendar;
    private String credit;
    private String grade;
    Unbinder unbinder;
    private String createDate;
    private String time;
    private String date;
    /**
     * Set only by onActivityResult from the address screen, together with latitude and longitude;
     * submission is refused while it is empty.
     */
    private String address;
    private String longitude;
    private String latitude;
    private String price;
    private TimePickerView pvTime;
    /**
     * Flags for the picker columns in year, month, day, hour, minute, second order. This array
     * shows only hour and minute, and timeType_date below shows only year, month and day.
     */
    private boolean[] timeType = {false, false, false, true, true, false};
    private boolean[] timeType_date = {true, true, true, false, false, false};

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_create_match;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Captured once here, so the date picker opens on the moment the view was initialised
        // rather than the moment of the tap.
        calendar = Calendar.getInstance();

        // Fixed-size lists backed by the resource arrays; their order must match the index checks
        // in the submit branch.
        credits = Arrays.asList(getResources().getStringArray(R.array.credit));
        grades = Arrays.asList(getResources().getStringArray(R.array.grade));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.rl_create_match_fragment_date, R.id.rl_create_match_fragment_time, R.id.rl_create_match_fragment_location, R.id.rl_create_match_fragment_redit, R.id.rl_create_match_fragment_grade, R.id.bt_create_match_fragment_ok, R.id.et_create_match_fragment_price})
    public void onViewClicked(View view) {
        // Hides the soft keyboard on every handled click, before a picker opens or validation
        // runs. A click on the price field matches no case below, so hiding the keyboard is all it
        // does.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏输入法键盘
        switch (view.getId()) {
            case R.id.rl_create_match_fragment_date:
                pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // getDate writes yyyy-MM-dd, the same date pattern the submit branch later
                        // parses.
                        tvCreateMatchFragmentDate.setText(getDate(date));
                    }
                })
                        .setType(timeType_date)
                        .setDate(calendar)
                        .setLabel(getResources().getString(R.string.year), getResources().getString(R.string.month), getResources().getString(R.string.day), null, null, null)
                        .build();
                pvTime.show();

                break;
            case R.id.rl_create_match_fragment_time:
                pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // getTime writes 24-hour HH:mm, so the submit branch can append it to the
                        // date and parse it with "yyyy-MM-dd HH:mm".
                        tvCreateMatchFragmentTime.setText(getTime(date));
                    }
                })
                        .setType(timeType)
                        .setLabel(null, null, null, getResources().getString(R.string.hour), getResources().getString(R.string.minute), getResources().getString(R.string.second))
                        .build();
                pvTime.show();
                break;


            case R.id.rl_create_match_fragment_location:
                // Request code 9999 must match the check in onActivityResult, which also expects
                // result code 9999.
                startActivityForResult(ChooseAddressActivity.class, 9999);
                break;


            case R.id.rl_create_match_fragment_redit:
                pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = credits.get(options1);
                        // options1 is the chosen row index, so the shown label is the exact array
                        // entry that the submit branch later compares against.
                        tvCreateMatchFragmentCredit.setText(tx);
                    }
                })
                        .build();
                pvOptions.setPicker(credits);
                pvOptions.show();
                break;
            case R.id.rl_create_match_fragment_grade:
                pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = grades.get(options1);
                        tvCreateMatchFragmentGrade.setText(tx);
                    }
                })
                        .build();
                pvOptions.setPicker(grades);
                pvOptions.show();
                break;


            case R.id.bt_create_match_fragment_ok:

                createDate = tvCreateMatchFragmentDate.getText().toString().trim();
                // If the date view still holds its prompt text, nothing was picked. The same
                // prompt comparison is used for time, credit and grade.
                if (createDate.equals(getResources().getString(R.string.please_choose_date))) {
                    ToastUitl.showShort(R.string.please_choose_date);
                    return;
                }


                time = tvCreateMatchFragmentTime.getText().toString().trim();
                if (time.equals(getResources().getString(R.string.choose_time))) {
                    ToastUitl.showShort(R.string.choose_time);
                    return;


                }


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh-mm");


                // Date and time are joined with a space; for example, getDate output plus "18:30"
                // parses as that day at 18:30. A start earlier than the current instant is
                // rejected.
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date bt = sdf.parse(createDate + " " + time);
                    java.util.Date currentDate = new java.util.Date(System.currentTimeMillis());

                    if (bt.before(currentDate)) {

                        ToastUitl.showShort(R.string.do_not_choose_before_time);
                        return;
                    }
                } catch (ParseException e) {

                    // On a parse failure the stack trace is printed and validation continues
                    // without the past-time check.
                    e.printStackTrace();
                }


                people = etCreateMatchFragmentPeople.getText().toString().trim();
                if (TextUtils.isEmpty(people)) {
                    ToastUitl.showShort(R.string.please_input_match_people_num);
                    return;
                }

                price = etCreateMatchFragmentPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUitl.showShort(R.string.please_input_match_cost);
                    return;
                }


                // address stays null until the address screen returns result code 9999, and
                // TextUtils.isEmpty treats null and empty alike.
                if (TextUtils.isEmpty(address)) {
                    ToastUitl.showShort(R.string.please_choose_address);
                    return;
                }

                credit = tvCreateMatchFragmentCredit.getText().toString().trim();
                if (credit.equals(getResources().getString(R.string.please_choose_credit))) {
                    ToastUitl.showShort(R.string.please_choose_credit);
                    return;
                }


                grade = tvCreateMatchFragmentGrade.getText().toString().trim();
                if (grade.equals(getResources().getString(R.string.please_choose_grade))) {
                    ToastUitl.showShort(R.string.please_choose_grade);
                    return;
                }


                // Maps grade by its position in the grades array: index 0 sends 0, and indices 1
                // to 4 send 60, 70, 80 and 90. For example, picking the third entry sends 70, and
                // an unmatched label keeps 0.
                int grade_num = 0;
                if (grade.equals(grades.get(0))) grade_num = 0;
                else if (grade.equals(grades.get(1))) grade_num = 60;
                else if (grade.equals(grades.get(2))) grade_num = 70;
                else if (grade.equals(grades.get(3))) grade_num = 80;
                else if (grade.equals(grades.get(4))) grade_num = 90;


                // Credits map in falling order: index 0 sends 0, index 1 sends 90, index 2 sends
                // 75 and index 3 sends 60; unmatched text keeps 0.
                int credit_num = 0;
                if (credit.equals(credits.get(0))) credit_num = 0;
                else if (credit.equals(credits.get(1))) credit_num = 90;
                else if (credit.equals(credits.get(2))) credit_num = 75;
                else if (credit.equals(credits.get(3))) credit_num = 60;


                // People and price are parsed from the edit texts with Integer.parseInt here. The
                // date is re-read from its view, which holds the same text as createDate.
                mPresenter.requestCreateMatch(UserInfo.getIntMes(UserInfo.user_id), tvCreateMatchFragmentDate.getText().toString().trim(), time, Integer.parseInt(people), address, latitude, longitude, credit_num, grade_num, Integer.parseInt(price));

                break;
        }
    }


    /*日期转换的方法*/
    @SuppressLint("SimpleDateFormat")
    private String getDate(Date date) {
        // Creates a new formatter on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String toString = sdf.format(date);

        return toString;
    }

    private String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String time = sdf.format(date);

        return time;
    }


    @Override
    public void responseCreateMatch(CreateMatchBean response) {
        Bundle bundle = new Bundle();
        // Passes the match id from the response under "matchId" to the share screen. The host
        // activity is then finished, so back navigation does not return to the filled form.
        bundle.putInt("matchId", response.getMatchId());
        startActivity(CreateMatchShareActivity.class, bundle);
        mActivity.finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 9999, so any other result, including a cancel, leaves the previous
        // address and coordinates untouched.
        if (requestCode == 9999 && resultCode == 9999) {
            address = data.getStringExtra("address");
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            tvCreateMatchFragmentLocation.setText(address);
        }
    }


}
