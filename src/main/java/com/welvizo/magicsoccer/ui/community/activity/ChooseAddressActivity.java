/*
 * Lets the user search places by keyword with the Baidu suggestion search and pick one through a
 * map screen. A search or Enter key on the soft keyboard sends the trimmed text as a suggestion
 * request. The result listener refills the shared addressLists, keeping only entries that have a
 * city, and refreshes the adapter. Tapping a row opens MapActivity with that entry's uid under
 * request code 9999. When MapActivity returns result code 9999, its Intent is passed back as this
 * screen's result and the screen finishes. The SuggestionSearch is created in initView and
 * released in onDestroy.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 选择地址界面
 */

public class ChooseAddressActivity extends BaseActivity {


    @BindView(R.id.et_choose_address_activity_search)
    EditText etChooseAddressActivitySearch;
    @BindView(R.id.rv_choose_address_activity_show)
    RecyclerView rvChooseAddressActivityShow;
    @BindView(R.id.tv_choose_address_activity_title)
    TextView tvChooseAddressActivityTitle;

    /**
     * Created in initView and destroyed in onDestroy.
     */
    private SuggestionSearch mSuggestionSearch;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place on each search
     * result.
     */
    private ArrayList<SuggestionResult.SuggestionInfo> addressLists = new ArrayList<>();
    private CommonAdapter myAdapter;

    /**
     * No presenter is used, since the class extends BaseActivity without type arguments.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Hides the base header, because this layout has its own title and back button.
        setHeadTopVisible(View.GONE);

        myAdapter = new CommonAdapter<SuggestionResult.SuggestionInfo>(mContext, R.layout.item_choose_address, addressLists) {
            @Override
            protected void convert(ViewHolder holder, SuggestionResult.SuggestionInfo suggestionInfo, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_choose_address_item_title);
                TextView tv_address = (TextView) holder.getView(R.id.tv_choose_address_item_address);

                tv_title.setText(suggestionInfo.key);
                // City, district and key are joined with no separator, for example "A" + "B" + "C"
                // gives "ABC".
                tv_address.setText(suggestionInfo.city+suggestionInfo.district+suggestionInfo.key);
            }
        };
        rvChooseAddressActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvChooseAddressActivityShow.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes addressLists, the same list the adapter shows, so the uid
                // belongs to the tapped row.
                bundle.putString("poi_uid", addressLists.get(position).uid);
                // 9999 is the request code that onActivityResult checks.
                startActivityForResult(MapActivity.class, bundle, 9999);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // The list is cleared before the result is checked, so a failed search also
                // empties the rows shown.
                addressLists.clear();

                // With a null result or no suggestion list, the title is hidden and a "nothing
                // found" toast is shown.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    tvChooseAddressActivityTitle.setVisibility(View.INVISIBLE);
                    ToastUitl.showShort(R.string.search_null);
                } else {
                    tvChooseAddressActivityTitle.setVisibility(View.VISIBLE);
                    for (int i = 0; i < suggestionResult.getAllSuggestions().size(); i++) {
                        // Entries with a null or empty city are dropped, for example 5 suggestions
                        // of which 2 have no city give 3 rows. The title stays visible even if
                        // every entry is dropped.
                        if (!TextUtils.isEmpty(suggestionResult.getAllSuggestions().get(i).city)) {
                            addressLists.add(suggestionResult.getAllSuggestions().get(i));
                        }
                    }
                }
                myAdapter.notifyDataSetChanged();
            }

        });

        etChooseAddressActivitySearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置软键盘的搜索按钮；
        etChooseAddressActivitySearch.setInputType(InputType.TYPE_CLASS_TEXT);//设置输入类型；
        etChooseAddressActivitySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts the send or search IME actions, or a hardware Enter key-down. The event
                // is null for IME actions, so it is checked before use. Returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // The city option is a fixed string rather than anything taken from the user's
                    // location.
                    mSuggestionSearch
                            .requestSuggestion(new SuggestionSearchOption().keyword(v.getText().toString().trim()).city("全国"));
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @OnClick(R.id.iv_choose_address_activity_back)
    public void onViewClicked() {
        // The back button closes the screen unless the no-argument double-click check reports a
        // repeat tap.
        if (!ButtonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search object created in initView.
        mSuggestionSearch.destroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 9999/9999 is handled. Any other result, such as the map screen being
        // cancelled, leaves this screen open.
        if (requestCode == 9999 && resultCode == 9999) {
            // Forwards MapActivity's Intent unchanged to whoever started this screen.
            setResult(9999, data);
            finish();
        }
    }

}
