/*
 * Shows the current user's matches in a list and opens a dialog for a match that has not started
 * yet. initView builds the adapter and then requests page one through the presenter, and
 * responseMyMatch replaces the whole list with the result. Each row marks itself overdue when its
 * start time is already past, and a click reads that marker to choose between a toast and the
 * dialog. The dialog is kept in a field so that a successful quit response can close it before the
 * list reloads.
 */
package com.welvizo.magicsoccer.v2.ui.match.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braravex.common.base.BaseFragment;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.dialog.MyMatchDialog;
import com.welvizo.magicsoccer.v2.ui.me.bean.MyMatchBean;
import com.welvizo.magicsoccer.v2.ui.me.contract.MyMatchContract;
import com.welvizo.magicsoccer.v2.ui.me.model.MyMatchModel;
import com.welvizo.magicsoccer.v2.ui.me.presenter.MyMatchPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * ButterKnife is bound in onCreateView and unbound in onDestroyView through the unbinder field.
 */
public class MyMatchFragment extends BaseFragment<MyMatchPresenter, MyMatchModel> implements MyMatchContract.View {
    Unbinder unbinder;
    @BindView(R.id.rv_mt_match_fragment_show)
    RecyclerView rvMtMatchFragmentShow;
    private CommonAdapter<MyMatchBean.MatchesBean> myAdapter;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * Never changed in this class, so every load asks for page 1.
     */
    private int page = 1;
    private boolean nextPage = true;
    /**
     * This same list instance is handed to the adapter, so responses refill it in place instead of
     * replacing it.
     */
    private ArrayList<MyMatchBean.MatchesBean> matchList = new ArrayList<>();

    /**
     * Holds the dialog opened from the last row click; responseQuitMatch dismisses it and clears
     * the field.
     */
    private Dialog dialog;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_match;
    }


    @Override
    public void initView() {
        // Adapter setup runs before the first request, so a response always finds myAdapter set.
        initAdapter();
        loadInfo();
    }


    private void loadInfo() {

        // Sends the user id and the current page, followed by two "0" strings, null and 1 as fixed
        // arguments.
        mPresenter.requestMyMatch(UserInfo.getIntMes(UserInfo.user_id), page, "0", "0", null, 1);


    }


    private void initAdapter() {
        myAdapter = new CommonAdapter<MyMatchBean.MatchesBean>(mActivity, R.layout.item_community_match, matchList) {


            @Override
            protected void convert(ViewHolder holder, MyMatchBean.MatchesBean dataBean, int position) {

                TextView tv_date = (TextView) holder.getView(R.id.tv_community_match_item_date);
                TextView tv_location = (TextView) holder.getView(R.id.tv_community_match_item_location);
                TextView tv_time = (TextView) holder.getView(R.id.tv_community_match_item_time);
                TextView tv_grade = (TextView) holder.getView(R.id.tv_community_match_item_grade);
                LinearLayout ll_members = (LinearLayout) holder.getView(R.id.ll_community_match_item_members);
                TextView tv_numbers = (TextView) holder.getView(R.id.tv_community_match_item_number);
                TextView tv_overdue = (TextView) holder.getView(R.id.tv_community_match_item_overdue);


                tv_numbers.setText(dataBean.getJoined_num() + getResources().getString(R.string.people_join));
                tv_date.setText(getResources().getString(R.string.begin_date) + ": " + dataBean.getBegin_date());
                tv_time.setText(dataBean.getBegin_time());
                tv_location.setText(dataBean.getAddress());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh-mm");


                // Parses the begin date and time with the pattern used when matches are created,
                // that is "yyyy-MM-dd", a space, then "HH:mm".
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date bt = sdf.parse(dataBean.getBegin_date() + " " + dataBean.getBegin_time());
                    java.util.Date currentDate = new java.util.Date(System.currentTimeMillis());

                    if (bt.before(currentDate)) {
                        // The overdue label doubles as state, because the item click handler reads
                        // its visibility to decide whether the match can be opened.
                        tv_overdue.setVisibility(View.VISIBLE);
                    } else {
                        tv_overdue.setVisibility(View.INVISIBLE);
                    }
                } catch (ParseException e) {

                    // If the stored date or time fails to parse, the label's visibility is left
                    // unchanged.
                    e.printStackTrace();
                }


                // Grade 0 shows the unlimited text. Any other value shows the high_than text
                // followed by the number; for example, 80 gives that text plus "80".
                tv_grade.setText(dataBean.getGrade() == 0 ? getResources().getString(R.string.unlimited) : getResources().getString(R.string.high_than) + dataBean.getGrade());
                ll_members.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(0, 0, 5, 0);
            }
        };
        myAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TextView tv_overdue = (TextView) ((ViewHolder) holder).getView(R.id.tv_community_match_item_overdue);

                // The decision comes from the label set by convert for this row, not from the
                // match's own date.
                if (tv_overdue.getVisibility() == View.VISIBLE) {
                    ToastUitl.showShort(R.string.be_overdue);

                } else {
                    MyMatchDialog myMatchDialog = new MyMatchDialog();
                    // position indexes matchList, which is the list the adapter draws from.
                    dialog = myMatchDialog.showDialogForMyMatchFragment(MyMatchFragment.this, matchList.get(position));
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rvMtMatchFragmentShow.setLayoutManager(new LinearLayoutManager(mActivity));

        rvMtMatchFragmentShow.setAdapter(myAdapter);
    }


    @Override
    public void responseQuitMatch(BaseResponse baseResponse) {
        // Only code 200 counts as success; any other code leaves the dialog open and the list
        // unchanged.
        if (baseResponse.getCode() == 200) {

            ToastUitl.showShort(R.string.cancel_join_success);
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }

            // Reloads the list so it reflects the quit.
            loadInfo();

        }


    }


    /**
     * Left empty, so this screen takes no action on join responses.
     */
    @Override
    public void responseJoinMatch(BaseResponse baseResponse) {
    }


    @Override
    public void responseMyMatch(MyMatchBean response) {

        matchList.clear();
        // Replaces rather than appends, so each response overwrites the current list.
        matchList.addAll(response.getMatches());
        myAdapter.notifyDataSetChanged();


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the root view, and ButterKnife binds this fragment's fields to
        // it before it is returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // bind ButterKnife
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown, releasing the view references bound in onCreateView.
        unbinder.unbind();
    }
}
