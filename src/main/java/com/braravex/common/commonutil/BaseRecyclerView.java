/*
 * RecyclerView subclass that gets a layout manager as soon as it is built. Every constructor
 * stores the context and calls initView, which selects a vertical linear list.
 * setLayoutManager(int) can later swap in a two-column grid.
 */
package com.braravex.common.commonutil;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BaseRecyclerView extends RecyclerView {


    /**
     * Kept so that setLayoutManager(int) can build managers after construction.
     */
    private Context mContext;

    public BaseRecyclerView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        setLayoutManager(0);
    }

    /**
     * 0:普通LinearLayoutManager
     * 其他:GridLayoutManager
     */
    public void setLayoutManager(int type) {
        // Only 0 gives the vertical list; any other value, for example 1 or -1, gives a grid with
        // 2 spans.
        if (type == 0) {
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            // This resolves to RecyclerView's setLayoutManager(LayoutManager) overload, not to
            // this int method, so there is no recursion.
            setLayoutManager(llm);
        } else {
            GridLayoutManager glm = new GridLayoutManager(mContext, 2);
            setLayoutManager(glm);
        }
    }

}
