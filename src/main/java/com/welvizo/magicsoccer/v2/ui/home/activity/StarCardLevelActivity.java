/*
 * Lists the star card grades. initView first builds a RecyclerView adapter over the list field,
 * then asks the presenter for grades. The presenter's reply arrives in responseStarGrade, which
 * refills that same list in place and notifies the adapter. The adapter must exist before the
 * request is made, because the reply calls notifyDataSetChanged on it.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.v2.ui.home.StarLevelBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.StarCardLevelContract;
import com.welvizo.magicsoccer.v2.ui.home.model.StarCardLevelModel;
import com.welvizo.magicsoccer.v2.ui.home.presenter.StarCardLevelPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class StarCardLevelActivity extends BaseActivity<StarCardLevelPresenter, StarCardLevelModel> implements StarCardLevelContract.View {
    @BindView(R.id.rv_star_card_level_activity_show)
    RecyclerView rvStarCardLevelActivityShow;
    private CommonAdapter<StarLevelBean.StarTypesBean> commonAdapter;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_card_level;
    }

    @Override
    public void initView() {
        initAdapter();
        mPresenter.requestStarGrade();
    }

    private void initAdapter() {
        // list is a field with an initializer, so it is already an empty ArrayList here even
        // though it is declared further down.
        commonAdapter = new CommonAdapter<StarLevelBean.StarTypesBean>(mContext, R.layout.item_star_level, list) {
            @Override
            protected void convert(ViewHolder holder, StarLevelBean.StarTypesBean typesBean, int position) {
                ImageView iv_img = holder.getView(R.id.iv_star_level_item_img);
                TextView tv_name = holder.getView(R.id.tv_star_level_item_name);
                TextView tv_grade = holder.getView(R.id.tv_star_level_item_grade);
                Glide.with(mContext).load(typesBean.getImg()).into(iv_img);
                tv_name.setText(typesBean.getName());
                // The description and the get_card string are joined with no separator.
                tv_grade.setText(typesBean.getDesc() + StarCardLevelActivity.this.getResources().getString(R.string.get_card));


            }
        };
        rvStarCardLevelActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvStarCardLevelActivityShow.setAdapter(commonAdapter);
    }

    /**
     * The single list instance backs the adapter; the reply changes its contents and never assigns
     * a new list.
     */
    private ArrayList<StarLevelBean.StarTypesBean> list = new ArrayList<>();

    @Override
    public void responseStarGrade(StarLevelBean starLevelBean) {
        // Clearing first makes a repeated reply replace the rows instead of appending to them.
        list.clear();
        if (starLevelBean.getStarTypes() != null) {
            list.addAll(starLevelBean.getStarTypes());
            commonAdapter.notifyDataSetChanged();

        }
    }
}
