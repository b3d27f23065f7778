/*
 * Runs the shop's search entry screen. It shows a two-column grid of hot search terms fetched from
 * the server and a wrapping list of recent searches. Every way of picking a term ends in
 * saveOldSearch, which opens ShopSearchListActivity with the term, moves the term to the front of
 * mOldSearch and passes the list to MMKVUtils.saveSearchData. onResume reloads mOldSearch from
 * MMKVUtils.getSearchData each time the screen becomes visible, which is how the recent list on
 * screen catches up after a search.
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.shop.adapter.SearchHotAdapter;
import com.dordatec.health.other.shop.adapter.SearchOldAdapter;
import com.dordatec.health.other.shop.bean.SearchHotBean;
import com.dordatec.health.other.shop.bean.SearchOldBean;
import com.dordatec.health.other.utils.MMKVUtils;
import com.dordatec.health.utils.KeyBordUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("All")
public class ShopSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, I_OnItemClickListener {

    @BindView(R.id.layout_search_input)
    EditText layout_search_input;
    @BindView(R.id.layout_search_cancel)
    TextView layout_search_cancel;
    @BindView(R.id.layout_search_back)
    ImageView layout_search_back;

    @BindView(R.id.hot_search_recycler_view)
    RecyclerView hot_search_recycler_view;

    @BindView(R.id.search_old_layout)
    RelativeLayout search_old_layout;
    @BindView(R.id.search_old_delete)
    ImageView search_old_delete;
    @BindView(R.id.search_old_recycler_view)
    RecyclerView search_old_recycler_view;

    /**
     * Backing list of the hot-search adapter, shared by reference with SearchHotAdapter. It is
     * therefore cleared and refilled in place, never reassigned.
     */
    private List<SearchHotBean.ResultBean> mList;
    private SearchHotAdapter mAdapter;

    /**
     * Recent search terms, newest first, shared by reference with SearchOldAdapter and rewritten
     * by both saveOldSearch and onResume.
     */
    private ArrayList<String> mOldSearch = new ArrayList<>();
    private SearchOldAdapter mOldAdapter;


    @OnClick({R.id.layout_search_cancel, R.id.layout_search_back,R.id.search_old_delete})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.layout_search_back:
            case R.id.layout_search_cancel:
                finish();
                break;
            // Clears the stored history, hides the recent section and empties the in-memory list,
            // so the adapter shows nothing even before the next onResume.
            case R.id.search_old_delete:
                MMKVUtils.deleteSearchOld();
                search_old_layout.setVisibility(View.GONE);
                mOldSearch.clear();
                mOldAdapter.notifyDataSetChanged();
                break;
        }
    }


    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, ShopSearchActivity.class));
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        layout_search_back.setVisibility(View.VISIBLE);
        layout_search_input.setOnEditorActionListener(this);

        // Both adapters must exist before getHotList runs, because its callback fills mList and
        // notifies mAdapter. mOldAdapter must also exist before the first onResume, which notifies
        // it.
        initOldSearch();
        initHotSearch();

        getHotList();
    }


    /**
     * 热门搜索
     */
    private void initHotSearch() {
        hot_search_recycler_view.setLayoutManager(new GridLayoutManager(this, 2));
        mList = new ArrayList<>();
        mAdapter = new SearchHotAdapter(this, mList);
        hot_search_recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 最近搜索
     */
    private void initOldSearch() {
        // Recent terms are laid out as chips in rows that start at the left edge and wrap to the
        // next line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        search_old_recycler_view.setLayoutManager(flexboxLayoutManager);
        mOldAdapter = new SearchOldAdapter(this, mOldSearch);
        search_old_recycler_view.setAdapter(mOldAdapter);
        mOldAdapter.setOnItemClickListener(new I_OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                saveOldSearch(mOldSearch.get(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null result leaves mOldSearch untouched and an empty one clears it. In both cases the
        // section is hidden, because the visibility test needs at least one entry.
        ArrayList<String> result = MMKVUtils.getSearchData();
        search_old_layout.setVisibility(result != null && result.size() > 0 ? View.VISIBLE : View.GONE);
        if (result != null) {
            mOldSearch.clear();
            mOldSearch.addAll(result);
            mOldAdapter.notifyDataSetChanged();
        }
        Log.e("TAG",new Gson().toJson(mOldSearch));
    }

    private void getHotList() {
        OkGo.<SearchHotBean>get(API.GET_SHOP_SEARCH_HOT).tag(this).execute(new JsonCallback<SearchHotBean>(this, false) {
            @Override
            public void onSuccess(Response<SearchHotBean> response) {
                SearchHotBean searchHotBean = response.body();
                // A null body or null result keeps whatever hot terms are already shown.
                if (searchHotBean != null && searchHotBean.getResult() != null) {
                    List<SearchHotBean.ResultBean> hotList = searchHotBean.getResult();
                    mList.clear();
                    mList.addAll(hotList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. Returning true consumes it, and any
        // other action is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyBordUtil.hideSoftKeyboard(this);
            saveOldSearch(layout_search_input.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        saveOldSearch(mList.get(position).getName());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * Example: with history [a, b, c], searching b finds the earlier b, removes it and inserts b
     * at index 0, giving [b, a, c]. mOldAdapter is not notified here, so the visible list is
     * refreshed in onResume when the user returns from the results screen.
     */
    private void saveOldSearch(String content) {
        ShopSearchListActivity.actionActivity(this, content);

        String oldContent = "";
        for (int i = 0; i < mOldSearch.size(); i++) {
            if (content.equals(mOldSearch.get(i))) {
                oldContent = mOldSearch.get(i);
            }
        }

        // When the term was already present, remove drops its first equal entry, so searching a
        // term again moves it to the front rather than duplicating it.
        mOldSearch.remove(oldContent);
        mOldSearch.add(0, content);

        MMKVUtils.saveSearchData(this, new SearchOldBean(mOldSearch));
    }

}
