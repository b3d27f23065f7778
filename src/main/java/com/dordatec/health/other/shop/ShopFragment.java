/*
 * Shows a shop home screen with a picture banner, a grid of product categories, a two-column grid
 * of recommended products and a horizontal flash-sale strip with a countdown. onCreateView binds
 * the views and builds the adapters in initView, then starts the banner, category and
 * recommendation requests in initData and the flash-sale request in getSeckill. Each callback
 * fills a list held by an adapter and notifies it. Banner, category and recommendation responses
 * are saved as JSON in DataCache on success and read back on error, so a failed request falls back
 * to the last saved copy when one exists. The cart badge is refreshed on resume and on visibility
 * change, and every request is tagged with the fragment so onDestroyView can cancel them together.
 */
package com.dordatec.health.other.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.shop.adapter.SeckillListAdapter;
import com.dordatec.health.other.shop.adapter.ShopAdapter;
import com.dordatec.health.other.shop.adapter.ShopTypeAdapter;
import com.dordatec.health.other.shop.bean.ShopBannerData;
import com.dordatec.health.other.shop.bean.ShopRecommendBean;
import com.dordatec.health.other.shop.bean.ShopTypeBean;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.DataCache;
import com.dordatec.health.other.utils.EasyCountDownTextureView;
import com.dordatec.health.other.utils.GlideImageLoader;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.WebViewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Besides hosting the screen, the fragment is itself the click listener of the recommended-product
 * grid, registered in initView; its onItemClick opens the tapped product.
 */
public class ShopFragment extends Fragment implements I_OnItemClickListener {
    @BindView(R.id.shop_cart)
    ImageView shop_cart;
    @BindView(R.id.shop_order)
    ImageView shop_order;
    @BindView(R.id.shop_back)
    ImageView shop_back;
    @BindView(R.id.shop_num)
    TextView shop_num;
    @BindView(R.id.shop_search)
    TextView shop_search;
    @BindView(R.id.shop_banner)
    Banner mBanner;
    @BindView(R.id.shop_type_recyclerView)
    RecyclerView mShopTypeRecyclerView;
    @BindView(R.id.shop_list_recyclerView)
    RecyclerView mShopListRecyclerView;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_seckill)
    TextView tv_seckill;
    @BindView(R.id.timer_homepage_seckill)
    EasyCountDownTextureView timer_homepage_seckill;
    @BindView(R.id.rl_seckill)
    LinearLayout rl_seckill;
    @BindView(R.id.seckill_list_shop)
    RecyclerView seckill_list_shop;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields must not be touched.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Both are created in onCreateView before initData runs, because every request callback uses
     * them to save or restore cached JSON.
     */
    DataCache dataCache;
    Gson gson;

    /**
     * Holds the banner entries in the same order as the image URLs given to the banner, so a click
     * position indexes straight into it; it stays null until a banner response or cached copy has
     * been read.
     */
    private List<ShopBannerData.ResultBean> resultImages = null;

    /**
     * Backing list of the category grid, which can hold one extra appended entry; mTypeResult
     * keeps the server's own list, which is what the category activities receive.
     */
    private List<ShopTypeBean.ResultBean> mTypeList;
    private List<ShopTypeBean.ResultBean> mTypeResult;
    private ShopTypeAdapter mTypeAdapter;
    private List<ShopRecommendBean.ResultBean> mShopList;
    private ShopAdapter mShopAdapter;
    /**
     * Read from the arguments in initView; a value of 1 hides the back button, any other value
     * shows it.
     */
    private int type = 1;
    /**
     * setUserVisibleHint can be called before onCreateView has bound the views, so this flag keeps
     * getShopNum from running until they exist.
     */
    private boolean isCreated = false;
    /**
     * Bound by ButterKnife to the five clickable header views; each case opens another screen or
     * closes the host activity.
     */
    @OnClick({R.id.shop_back, R.id.shop_cart, R.id.shop_order, R.id.shop_search, R.id.tv_more})
    public void click(View view){
        switch (view.getId()){

            case R.id.shop_back:
                // Reachable only when type is not 1, since the back button is hidden otherwise.
                getActivity().finish();
                break;
            case R.id.shop_cart:
                ShopCartActivity.actionActivity(getActivity());
                break;
            case R.id.shop_order:
                OrderActivity.start(getContext());
                break;
            case R.id.shop_search:
                ShopSearchActivity.actionActivity(getActivity());
                break;
            case R.id.tv_more:
                startActivity(new Intent(getContext(), EackillMoreActivity.class));
                break;
        }
    }
    View view;
    SeckillListAdapter seckillListAdapter;
    /**
     * Stores type in the arguments bundle; initView reads it back with 1 as the default, so the
     * fragment must be created here or given arguments some other way.
     */
    public static ShopFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Starts at 1 and grows by one on each pull to refresh; the recommendation callbacks append
     * results only while it equals 1.
     */
    int page=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // The order matters: views are bound before initView uses them, initView creates the
         // lists and adapters before any callback of initData or getSeckill fills them, and
         // isCreated is set before the first visibility change can reach getShopNum.
         view = inflater.inflate(R.layout.fragment_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        dataCache = DataCache.newInstance(getContext());
        gson = new Gson();
        initView(savedInstanceState, view);
        isCreated = true;
        initData(view);
        getSeckill();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
        getShopNum();
    }
    @Override
    public void onResume() {
        super.onResume();
        getShopNum();
    }

    /**
     * Id of the flash-sale session chosen by getSeckill, sent by getSeckillList to fetch that
     * session's products.
     */
    String seckillid;
    /**
     * Issues three independent requests whose callbacks may finish in any order; each fills its
     * own part of the screen and none depends on another.
     */
    private void initData(final View view) {
        ((GetRequest)OkGo.get(API.GET_SHOP_BANNER_IMAGES).tag(this))
                .execute(new JsonCallback<ShopBannerData>(getActivity(),false) {
                    @Override
                    public void onSuccess(Response<ShopBannerData> response) {
                        // Image URLs are taken in the same order as resultImages so banner click
                        // positions match entries; a null result list gives an empty banner.
                        if (response != null) {
                            ShopBannerData shopImagesBean = response.body();
                            // The whole response is stored as JSON so onError can rebuild the same
                            // object when the network fails.
                            dataCache.saveShopBanner(gson.toJson(shopImagesBean));
                            resultImages = shopImagesBean.getResult();
                            List<String> images = new ArrayList<>();
                            if (resultImages != null) {
                                for (int i = 0; i < resultImages.size(); i++) {
                                    images.add(resultImages.get(i).getImg());
                                }
                            }
                            mBanner.setImages(images);
                            mBanner.start();
                        }

                    }

                    @Override
                    public void onError(Response<ShopBannerData> response) {
                        super.onError(response);
                        String shopBanner = dataCache.getShopBanner();
                        // Gson returns null when nothing was cached, and the banner is then left
                        // unchanged.
                        ShopBannerData fromJson = gson.fromJson(shopBanner, ShopBannerData.class);
                        if (fromJson!=null) {
                            resultImages = fromJson.getResult();
                            List<String> images = new ArrayList<>();
                            if (resultImages != null) {
                                for (int i = 0; i < resultImages.size(); i++) {
                                    images.add(resultImages.get(i).getImg());
                                }
                            }
                            mBanner.setImages(images);
                            mBanner.start();
                        }
                    }
                });


        ((GetRequest)OkGo.get(API.GET_SHOP_TYPE_DATA).tag(this))
                .execute(new JsonCallback<ShopTypeBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(Response<ShopTypeBean> response) {
                        ShopTypeBean shopTypeBean = response.body();
                        dataCache.saveShopType(gson.toJson(shopTypeBean));
                        if (shopTypeBean != null) {
                            mTypeResult = shopTypeBean.getResult();
                            // Cleared and refilled in place rather than reassigned, since the
                            // field keeps the object passed to ShopTypeAdapter in initView.
                            mTypeList.clear();
                            mTypeList.addAll(mTypeResult);
                            // With fewer than ten categories one extra entry carrying only a name
                            // is appended; for example seven categories give eight items with the
                            // extra one last, while ten or more give no extra entry.
                            if (mTypeList.size() < 10) {
                                ShopTypeBean.ResultBean resultBean = new ShopTypeBean.ResultBean();
                                resultBean.setName("更多");
                                mTypeList.add(resultBean);
                            }
                            mTypeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<ShopTypeBean> response) {
                        super.onError(response);
                        String shopType = dataCache.getShopType();
                        ShopTypeBean shopTypeBean = gson.fromJson(shopType, ShopTypeBean.class);
                        if (shopTypeBean!=null) {
                            mTypeResult = shopTypeBean.getResult();
                            mTypeList.clear();
                            mTypeList.addAll(mTypeResult);
                            if (mTypeList.size() < 10) {
                                ShopTypeBean.ResultBean resultBean = new ShopTypeBean.ResultBean();
                                resultBean.setName("更多");
                                mTypeList.add(resultBean);
                            }
                            mTypeAdapter.notifyDataSetChanged();
                        }
                    }
                });


        ((GetRequest)OkGo.get(API.GET_SHOP_RECOMMEND).tag(this))
                .execute(new JsonCallback<ShopRecommendBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(Response<ShopRecommendBean> response) {
                        // Ends the pull-to-refresh animation started by the refresh listener; the
                        // error path below does not call it.
                        smartRefreshLayout.finishRefresh();
                        ShopRecommendBean shopRecommendBean = response.body();
                        dataCache.saveRecommend(gson.toJson(shopRecommendBean));
                        if (shopRecommendBean != null) {
                            List<ShopRecommendBean.ResultBean> result = shopRecommendBean.getResult();
                            // Results are appended to mShopList without clearing it first, so
                            // appending happens only while page is still 1.
                            if (page == 1) {
                                mShopList.addAll(result);
                                mShopAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ShopRecommendBean> response) {
                        super.onError(response);
                        String recommend = dataCache.getRecommend();
                        ShopRecommendBean fromJson = gson.fromJson(recommend, ShopRecommendBean.class);
                        if (fromJson != null) {
                            List<ShopRecommendBean.ResultBean> result = fromJson.getResult();
                            if (page == 1) {
                                mShopList.addAll(result);
                                mShopAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    Date endDate;
    Date nowDate;
    /**
     * Only the time of day is parsed, so both parsed dates fall on the same calendar day and their
     * difference is a span within one day.
     */
    public static final String SECKILL_END_TIME_PATTERN = "HH:mm:ss";

    /**
     * Walks the session list in order: the first active session shows a countdown to its
     * valid_time, otherwise the first session with a following one shows a countdown to its start,
     * and with neither the strip stays hidden. The session's product list is then requested.
     */
    private void getSeckill() {
        ((GetRequest)OkGo.get(API.GET_SHOP_SECKILL).tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            // Parsing into a generic map makes JSON numbers Doubles, which is why
                            // the session id goes through getdouletoInt before being used as a
                            // string.
                            Map<String, Object> maps = (Map<String, Object>) new Gson().fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());

                            // A missing code key makes this throw, and the outer catch then hides
                            // the strip.
                            if (maps.get("code").equals("0")) {
                                List<Map<String,Object>> times= null;
                                times = (List<Map<String,Object>>)maps.get("result");
                                for(int i=0;i<times.size();i++){
                                    // String.valueOf turns a JSON boolean into "true", so the
                                    // check works whether the field arrives as a boolean or as
                                    // text.
                                    if (String.valueOf(times.get(i).get("is_seckill")).equals("true")) {
                                        String is_seckill = String.valueOf(times.get(i).get("valid_time"));
                                        String current_sysTime = String.valueOf(times.get(i).get("current_sysTime"));
                                        seckillid=AndroidUtils.getdouletoInt(String.valueOf(times.get(i).get("id")))+"";
                                        SimpleDateFormat sdf = new SimpleDateFormat(SECKILL_END_TIME_PATTERN);
                                        try {
                                            endDate = sdf.parse(is_seckill);
                                            nowDate = sdf.parse(current_sysTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // The countdown gets the gap between end time and server
                                        // time, for example valid_time 12:00:00 with
                                        // current_sysTime 11:30:00 gives 1,800,000 ms.
                                        showTimeToStart(endDate.getTime() - nowDate.getTime(), 1594972239);

                                        rl_seckill.setVisibility(View.VISIBLE);
                                        break;
                                    }else if (String.valueOf(times.get(i).get("hasNextSeckill")).equals("true")){
                                        String next_time = String.valueOf(times.get(i).get("time"));
                                        String current_sysTime = String.valueOf(times.get(i).get("current_sysTime"));
                                        seckillid=AndroidUtils.getdouletoInt(String.valueOf(times.get(i).get("id")))+"";
                                        SimpleDateFormat sdf = new SimpleDateFormat(SECKILL_END_TIME_PATTERN);
                                        try {
                                            endDate = sdf.parse(next_time);
                                            nowDate = sdf.parse(current_sysTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();

                                        }
                                        rl_seckill.setVisibility(View.VISIBLE);
                                        // A next session earlier in the day than now starts on the following day.
                                        long left = endDate.getTime() - nowDate.getTime();
                                        // Example of the wrap: next time 08:00:00 and current time
                                        // 22:00:00 give -50,400,000 ms, plus 86,400,000 gives
                                        // 36,000,000 ms, ten hours.
                                        showTimeToEnd(left < 0 ? left + 24L * 60 * 60 * 1000 : left);

                                        break;
                                    }else{
                                        // Hiding here does not end the loop, so a later session in
                                        // the list can still make the strip visible again.
                                        rl_seckill.setVisibility(View.GONE);
                                    }
                                }
                                // Runs after the loop whether or not a session was chosen, using
                                // whatever seckillid holds at that point.
                                getSeckillList();
                            }
                        } catch (Exception e) {
                            // Any failure while reading the response, such as a missing key, a
                            // failed cast or an unparsed time, ends load-more and hides the strip.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            e.printStackTrace();
                            rl_seckill.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
    /**
     * Requests the first page of up to twenty products for session seckillid on behalf of the
     * stored member id.
     */
    private void getSeckillList() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(getContext());
        ((GetRequest)((GetRequest)((GetRequest)((GetRequest)((GetRequest)OkGo.get(API.GET_SHOP_SECKILL_LIST).params("id", seckillid)).params("memberid",spUtil1.getId())).params("page",1)).params("size",20)).tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Map<String, Object> maps = (Map<String, Object>) new Gson().fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());

                            if (maps.get("code").equals("0")) {
                                List<Map<String,Object>> times= null;
                                times = (List<Map<String,Object>>)maps.get("result");
                                // An empty or missing result keeps whatever list the adapter
                                // already shows.
                                if(times!=null && times.size()>0) {
                                    seckillListAdapter.setDataList(times);
                                    seckillListAdapter.notifyDataSetChanged();
                                }
                            }

                        } catch (Exception e) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
    /**
     * Fetches the member's cart item count for the badge over the cart icon.
     */
    private void getShopNum() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(getContext());
        ((GetRequest)OkGo.get(API.GET_SHOP_NUM).params("member",spUtil1.getId()).tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Map<String, Object> maps = (Map<String, Object>) new Gson().fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
                            if (String.valueOf(maps.get("code")).equals("0")) {
                                // The count is compared as text, so a count whose string form is
                                // "0" hides the badge and any other value is shown as it arrives.
                                if (String.valueOf(maps.get("count")).equals("0")) {
                                    shop_num.setVisibility(View.GONE);
                                }else {
                                    shop_num.setVisibility(View.VISIBLE);
                                    shop_num.setText(String.valueOf(maps.get("count")));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
    /**
     * Sets up the header, banner, both grids, pull to refresh and the flash-sale strip; it must
     * run before initData because the callbacks fill the lists created here.
     */
    private void initView(Bundle savedInstanceState, View view) {
        Bundle arguments = getArguments();
        // getArguments returns null for a fragment created without arguments, and this call would
        // then throw.
        type = arguments.getInt("type", 1);
        shop_back.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        mBanner.setImageLoader(new GlideImageLoader());


        // Routes a banner tap by the entry's productType: "1" opens a product list filtered by
        // productPara, "0" opens a web page with the entry's introduction, "2" opens one product's
        // detail page, and any other type does nothing.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.e("TAG", "OnBannerClick: " + position);
                // Taps before the lists have been filled are ignored.
                if (mTypeList == null) {
                    return;
                }
                if (resultImages == null) {
                    return;
                }
                String productPara = resultImages.get(position).getProductPara();
                if (resultImages.get(position).getProductType().equals("1")) {

                    ShopListActivity.actionActivity2(getContext(), 2, productPara);
                }else if(resultImages.get(position).getProductType().equals("0")) {
                    WebViewActivity.actionStart2(getContext(), "10", resultImages.get(position).getIntroduction());
                }else if(resultImages.get(position).getProductType().equals("2")) {
                    ShopInfoActivity.actionActivity(1,getContext(), resultImages.get(position).getProductShop());
                }
            }
        });

        // Categories are laid out five per row, so ten entries fill two rows.
        mShopTypeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        mTypeList = new ArrayList<>();

        mTypeAdapter = new ShopTypeAdapter(getActivity(), mTypeList, 1);

        mShopTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new I_OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last position opens the full category screen; any other position opens the
                // product list for that index of mTypeResult, whose indices match the grid's for
                // every entry except the appended one.
                if (position == mTypeAdapter.getItemCount() - 1) {
                    ShopTypeActivity.actionActivity(getContext(), mTypeResult, position);
                } else {
                    ShopListActivity.actionActivity(getContext(), 1, mTypeResult, position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Nested scrolling is turned off so the grid scrolls with the surrounding layout instead
        // of on its own.
        mShopTypeRecyclerView.setNestedScrollingEnabled(false);

        mShopListRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        mShopList = new ArrayList<>();

        mShopAdapter = new ShopAdapter(getActivity(), mShopList, 1);
        mShopListRecyclerView.setAdapter(mShopAdapter);

        mShopListRecyclerView.setNestedScrollingEnabled(false);

        mShopAdapter.setOnItemClickListener(this);

        // Pull to refresh reruns all three initData requests and the flash-sale request; mShopList
        // is not cleared first.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = page + 1;
                initData(view);
                getSeckill();
            }
        });
        // The flash-sale products are shown as a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        seckill_list_shop.setLayoutManager(linearLayoutManager);
        seckillListAdapter = new SeckillListAdapter(getActivity());
        seckill_list_shop.setAdapter(seckillListAdapter);

    }

    /**
     * Loads the countdown with the time left in the running session; when it reaches zero
     * getSeckill runs again, so the strip moves on to the following session.
     */
    private void showTimeToStart(final long startIn, final long currTime) {
        tv_seckill.setText("距离本场结束:");
        timer_homepage_seckill.setTime(startIn);
        timer_homepage_seckill.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
            @Override
            public void onCountDownStart() {
            }

            @Override
            public void onCountDownCompleted() {
                getSeckill();
            }

            @Override
            public void onCountDownStop(long millis) {

            }

            @Override
            public void onCountDownTimeError() {
            }
        });
    }

    //秒杀 距离下场开始时间
    private void showTimeToEnd(final long endIn) {
        tv_seckill.setText("距离下场开始:");
        timer_homepage_seckill.setTime(endIn);
        // Unlike the running-session countdown, reaching zero here triggers nothing, so the strip
        // keeps its state until the next refresh or reload.
        timer_homepage_seckill.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
            @Override
            public void onCountDownStart() {
            }

            @Override
            public void onCountDownCompleted() {
            }

            @Override
            public void onCountDownStop(long millis) {
            }

            @Override
            public void onCountDownTimeError() {
            }
        });
    }

    @Override
    public void onDestroyView() {

        // Pending requests tagged with this fragment are cancelled before the views are unbound,
        // since their callbacks write to those views.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes mShopList, the same list handed to ShopAdapter, so it matches the
        // tapped card.
        ShopRecommendBean.ResultBean resultBean = mShopList.get(position);
        ShopInfoActivity.actionActivity(1,getActivity(), resultBean.getId());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
