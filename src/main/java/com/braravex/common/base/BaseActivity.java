/*
 * Base for activities that wraps the subclass layout in a shared title-bar layout and binds its
 * ButterKnife views. It then creates the presenter and model from the subclass's generic type
 * arguments and calls initPresenter and initView, in that order. Each instance registers with
 * AppManager on create and removes itself on destroy. The title-bar setters work on the views
 * looked up in onCreate, and the startActivity helpers wrap an optional Bundle into the Intent.
 */
package com.braravex.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvizo.magicsoccer.R;

import butterknife.ButterKnife;

/**
 * Activity 基类:公共标题栏、布局绑定、按泛型参数创建 Presenter 和 Model
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    private View headTop;
    private TextView tvBack;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // A layout id of 0 skips all title-bar setup and leaves headTop, tvBack, tvTitle, ivRight
        // and tvRight null, so the title-bar setters would throw NullPointerException. Presenter
        // creation and initView still run.
        if (getLayoutId() != 0) {
            setContentView(R.layout.activity_base);
            headTop = findViewById(R.id.rl_base_head);
            tvBack = findViewById(R.id.tv_base_back);
            tvTitle = findViewById(R.id.tv_base_title);
            ivRight = findViewById(R.id.iv_base_right);
            tvRight = findViewById(R.id.tv_base_right);
            // The subclass layout is inflated into the fl_base_content container and attached to
            // it, so its views join the shared hierarchy and findViewById on the activity reaches
            // them.
            getLayoutInflater().inflate(getLayoutId(), (android.view.ViewGroup) findViewById(R.id.fl_base_content));
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            });
            findViewById(R.id.ll_base_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
            // Binding comes after the subclass layout is inflated so that @BindView fields in the
            // subclass resolve.
            ButterKnife.bind(this);
        }
        // Index 0 picks T and index 1 picks E. TUtil returns null when the subclass is declared
        // raw or its type arguments are not plain classes.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // The context is set before initPresenter, so the presenter already has it when the
        // subclass wires it up.
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // initPresenter runs before initView, so click handlers set up in initView can rely on the
        // presenter's view and model.
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /** 标题栏返回 */
    protected void onBackClick() {
        finish();
    }

    /** 标题栏右侧按钮 */
    protected void onRightClick() {
    }

    /**
     * 设置标题和右侧图标,-1 表示没有
     */
    public void setRightImg(int titleStrRes, int rightImgRes) {
        // -1 leaves the current title text untouched. A missing image hides the right icon instead
        // of leaving the old one.
        if (titleStrRes != -1) {
            tvTitle.setText(titleStrRes);
        }
        if (rightImgRes != -1) {
            ivRight.setImageResource(rightImgRes);
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

    /** 设置右侧文字 */
    public void setRightTxt(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    /** 显示或隐藏整个标题栏 */
    public void setHeadTopVisible(int visibility) {
        headTop.setVisibility(visibility);
    }

    /**
     * 设置返回键、右侧图标(-1 表示没有)和右侧文字的显示
     */
    public void setIndexView(int backVisibility, int rightImgRes, int rightTxtVisibility) {
        tvBack.setVisibility(backVisibility);
        // Unlike setRightImg, -1 here leaves the right icon as it was instead of hiding it.
        if (rightImgRes != -1) {
            ivRight.setImageResource(rightImgRes);
            ivRight.setVisibility(View.VISIBLE);
        }
        tvRight.setVisibility(rightTxtVisibility);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the entry keeps AppManager from holding a destroyed activity that
        // finishAllActivity would finish again.
        AppManager.getAppManager().removeActivity(this);
        // 不解绑视图:子类在 super.onDestroy() 之后还会用到绑定的视图(如地图的 onDestroy)
    }
}
