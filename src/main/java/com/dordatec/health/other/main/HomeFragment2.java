/*
 * Drives the app's home screen. It is a list of health articles with pull-to-refresh and paging,
 * topped by one large header view that holds the ad banner, notice ticker, health-plan card, video
 * strip, live-stream cards and shortcut buttons. initView wires the views, registers this fragment
 * on RxBus, builds the header and then starts independent network loads, and onRefresh repeats the
 * same set. The banner, video and article loads save each response to DataCache as JSON and read
 * that cache back when a request fails. RxBus events from detail screens patch single list items
 * in place, and header taps are routed through onClick, some after a server lookup or a profile
 * dialog.
 */
package com.dordatec.health.other.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.HomeBannerData;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.Constants;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseFragment;
import com.dordatec.health.other.doctor.DoctorListActivity;
import com.dordatec.health.other.healthplan.HealthPlanActivity;
import com.dordatec.health.other.healthplan.adapter.HPItemAdapter;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanHomeInFoBean;
import com.dordatec.health.other.healthplan.event.HealthPlanEvent;
import com.dordatec.health.other.healthplan.model.HealthPlanModel;
import com.dordatec.health.other.information.InformationListActivity2;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.other.information.VideoListActivity2;
import com.dordatec.health.other.information.modle.InformationModel;
import com.dordatec.health.other.information.modle.VideoInfoModel;
import com.dordatec.health.other.inspect.InspectActivity;
import com.dordatec.health.other.login.AddUserInfoActivity;
import com.dordatec.health.other.main.model.MainModel;
import com.dordatec.health.other.more.HealthyTestActivity;
import com.dordatec.health.other.more.archives.ChatArchiveActivity;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.ShopListActivity;
import com.dordatec.health.other.tcg.LivebroadcastListActivity;
import com.dordatec.health.other.tcg.WatchLiveActivity;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.AnimUtils;
import com.dordatec.health.other.utils.DataCache;
import com.dordatec.health.other.utils.DateUtil;
import com.dordatec.health.other.utils.GlideImageLoader;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.ui.WebViewActivity;
import com.dordatec.health.ui.event.ArticleListChangeEvent;
import com.dordatec.health.ui.event.VideoListChangeEvent;
import com.dordatec.health.ui.health.ArticleInfoActivity;
import com.dordatec.health.ui.health.HealthClassroomActivity;
import com.dordatec.health.ui.health.HospitalListActivity;
import com.dordatec.health.ui.main.EquipmentActivity;
import com.dordatec.health.ui.main.MineFragment;
import com.dordatec.health.ui.main.adapter.HealthClassmateAdapter;
import com.dordatec.health.ui.main.adapter.HealthInformationAdapter;
import com.dordatec.health.utils.ImageLoader;
import com.dordatec.health.utils.RongIMUtils;
import com.dordatec.health.utils.ToastShow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 首页Fragment
 */
public class HomeFragment2 extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Log tag for this class; some methods log under the literal "TAG" or other ad-hoc tags
     * instead, so filter on both when reading logs.
     */
    private static final String TAG = "HomeFragment2";
    /**
     * Main article list; its adapter is mInformationAdapter, and the whole header built by
     * addHeaderView sits above the article rows.
     */
    @BindView(R.id.home_page_RecyclerView)
    RecyclerView smart_recyclerView;
    /**
     * This fragment is both the refresh and the load-more listener; the spinner is stopped only in
     * getInformationData's onFinish, so it ends when the article request ends, whatever the other
     * loads are doing.
     */
    @BindView(R.id.home_page_SmartRefreshLayout)
    SmartRefreshLayout smart_refresh_Layout;
    /**
     * Bound from the fragment layout rather than the header; the location callback writes the city
     * here and a tap opens the hospital list.
     */
    @BindView(R.id.header_view_address)
    TextView header_view_address;            //当前定位的地址
    /*********************************************
     * RecyclerView  Header 中的View
     ********************************************/
    private Banner header_view_banner;        //顶部滚动广告
    /**
     * Banner entries from the last successful or cached banner response, indexed by the banner
     * click position; null until one of those loads produces a result.
     */
    private List<HomeBannerData.ResultBean> mTopBannerResult;

    /**
     * Adapter for the article list; it also owns the header view, so it must exist before
     * addHeaderView runs.
     */
    private HealthInformationAdapter mInformationAdapter;
    /**
     * Articles shown in the main list; replaced when a load starts at 0, appended on load-more,
     * and patched by ArticleListChangeEvent positions.
     */
    private List<ArticleListResponse.ArticleBean> mInformationList = new ArrayList<>();
    private LinearLayout ll_gonggao;
    /**
     * Vertical ticker that rotates notice titles one at a time, driven by mHandler from
     * mAdvertisements.
     */
    private TextSwitcher tv_notice;
    /**
     * Second notice widget fed from list_notion; its click position indexes the notice list of the
     * same response.
     */
    private TextBannerView tvBanner;
    private List<String> list_notion = new ArrayList<>();
    /**
     * Notice titles for tv_notice's rotation, rebuilt from scratch on every successful getNotion.
     */
    private String[] mAdvertisements; //公告集合
    /**
     * Message code for the self-repeating notice rotation in mHandler.
     */
    private final int HOME_AD_RESULT = 1;
    /**
     * Rotation counter; the shown title is mAdvertisements[count % length], so with 3 titles and
     * count 5 the index is 2. It is never reset, so after a reload rotation continues from the old
     * count modulo the new length.
     */
    private int mSwitcherCount = 0;

    private HealthClassmateAdapter mVideoListAdapter;
    /**
     * Videos for the horizontal strip; the adapter keeps this same instance, so loads clear and
     * add in place instead of assigning a new list.
     */
    private List<VideoListResponse.VideoBean> mVideoList = new ArrayList<>();

    /**
     * Avatar image in the plan card, loaded in addHeaderView and reloaded in setUserVisibleHint.
     */
    private ImageView health_plan_image;                    //健康计划图片

    /**
     * First live card; getLive shows it when at least one live entry exists, and its click reads
     * live_data entry 0.
     */
    private CardView item_zhibo_1;
    /**
     * Second live card; shown only when getLive receives two or more entries, and its click reads
     * live_data entry 1.
     */
    private CardView item_zhibo_2;
    /**
     * Container for the whole live section; hidden by getLive on an empty list, a non-"1" status
     * or a request error.
     */
    private LinearLayout live_ll;
    private ImageView iv_zhibo_one;
    private TextView tv_zhibo_title_one;

    private ImageView iv_zhibo_two;
    private TextView tv_zhibo_title_two;


    private ImageView header_view_doctor;
    private ImageView header_view_doctor_quickly;

    private TextView health_plan_name;                      //健康计划名称
    private TextView health_plan_complete_time;             //健康计划完成时间
    private ImageView health_plan_state;                    //当天的完成状态
    /**
     * Bound to the health_plan_action view; getHealthPlanData shows it for plan status "0" and
     * hides it for "1" and "2".
     */
    private ImageView health_plan_no_action;

    private TextView health_plan_level;                     //用户等级
    private TextView health_plan_level_next;                //距离下一次等级提升还需x/x
    private ProgressBar health_plan_level_progressBar;      //用户等级进度
    private LinearLayout health_plan_complete_layout;       //健康计划的数据内容

    /*********************************************
     * 健康计划 RecyclerView Adapter
     ********************************************/
    private HPItemAdapter mHPItemAdapter; //健康任务对应的Adapter
    /**
     * Tasks of the current plan; the adapter holds this instance, so getHealthPlanData always
     * clears and refills it in place.
     */
    private List<HPResultBean> mItemHpList; //健康计划对应的任务数据展示

    /**
     * Set in initView; setUserVisibleHint can be called before the views exist, and this flag
     * makes it return early until then.
     */
    private boolean isCreated = false;
    /**
     * Source of the token, user id, name, avatar and profile fields used across the class; several
     * methods create their own local SPUtil1 instead of using this one.
     */
    SPUtil1 spUtil1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Subscribe
    public void handleArticleListChange(ArticleListChangeEvent event) {
        Log.e("TAG", "handleArticleListChange: 文章 数据刷新");
        int position = event.getPosition();

        ArticleListResponse.ArticleBean articleBean = event.getArticleBean();

        if (position < mInformationList.size()) {
            mInformationList.set(position, articleBean);
            // A full notify is used, which redraws every row including the header.
            mInformationAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void videoListChange(VideoListChangeEvent event) {   //视频数据改变
        Log.e("TAG", "videoListChange: 视频 数据刷新");
        int position = event.getPosition();

        VideoListResponse.VideoBean videoBean = event.getVideoBean();

        if (position < mVideoList.size()) {
            mVideoList.set(position, videoBean);
            mVideoListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void healthPlanChange(HealthPlanEvent event) {
        Log.e(TAG, "healthPlanChange: " + new Gson().toJson(event));
        event.getPosition();
        getHealthPlanData();
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        isCreated = true;
        spUtil1 = SPUtil1.newInstance(getContext());
        // Registration pairs with the unregister in onDestroy; the @Subscribe methods above only
        // receive events while registered.
        RxBus.get().register(this);
        // Cache helper and Gson shared by the banner, video and article callbacks for saving and
        // restoring JSON.
        dataCache = DataCache.newInstance(getActivity());
        gson = new Gson();

        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(getContext()));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(getContext()));
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);

        smart_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Created before addHeaderView because the header is added to this adapter.
        mInformationAdapter = new HealthInformationAdapter(mInformationList);
        smart_recyclerView.setAdapter(mInformationAdapter);
        mInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mInformationList and is
                // passed on, so the detail screen can report changes back at the same position.
                ArticleListResponse.ArticleBean articleBean = mInformationList.get(position);
                ArticleInfoActivity.actionStart(getContext(), articleBean, position);
            }
        });

        // Builds and binds every header view; the load calls below rely on those fields being set.
        addHeaderView();

        // Each load below is an independent asynchronous request, and results arrive in any order;
        // onRefresh repeats the same set.
        getBannerData();
        getVideoData(0);
        getInformationData(0);
        actionLocation();
        getHealthPlanData();
        getNotion();
        getLive();
        smart_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((LinearLayoutManager) smart_recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        });
    }


    /**
     * 头像和名字放在此处
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads the avatar and name each time visibility changes after creation, so profile
        // edits made elsewhere appear when the user returns to this page.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
        // Any exception from the image load or text update is printed and swallowed so a
        // visibility change never crashes the fragment.
        try {
            Glide.with(getContext()).load("http://media-bucket.example/" + spUtil1.getHeadPic()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.mine_iv).error(R.mipmap.mine_iv).diskCacheStrategy(DiskCacheStrategy.ALL)).into(health_plan_image);
            health_plan_name.setText(spUtil1.getUserName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the list header, binds its views to fields, attaches click handlers and nested
     * adapters, and adds the finished header to the article adapter as the last step.
     */
    private void addHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.home_fragment_header, null, false);

        //广告滚动 轮播图 (String)
        header_view_banner = headerView.findViewById(R.id.header_view_banner);
        // GlideImageLoader renders each object passed to setImages; slides change every 3000 ms.
        header_view_banner.setImageLoader(new GlideImageLoader());
        header_view_banner.setDelayTime(3000);
        header_view_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Routes a banner tap by productType: "1" opens the shop list with productPara,
                // "0" opens a web page (introductions containing a particular live-room name go to
                // page type "18" with a user-id URL, others use the introduction itself as the URL
                // with type "10"), "2" opens shop info, "3" opens the health test; any other type
                // does nothing. The position indexes mTopBannerResult, which matches the image
                // order built in getBannerData.
                if (mTopBannerResult.get(position).getProductType().equals("1")) {
                    ShopListActivity.actionActivity2(getContext(), 2, mTopBannerResult.get(position).getProductPara());
                } else if (mTopBannerResult.get(position).getProductType().equals("0")) {
                    if (mTopBannerResult.get(position).getIntroduction().indexOf("河南省省直三人民医院直播间") != -1) {
                        WebViewActivity.actionStart2(getContext(), "18", Constants.UM_SHARE_CHINA_DOCTOR + spUtil1.getId());
                    } else {
                        WebViewActivity.actionStart2(getContext(), "10", mTopBannerResult.get(position).getIntroduction());
                    }
                } else if (mTopBannerResult.get(position).getProductType().equals("2")) {//跳转商家
                    ShopInfoActivity.actionActivity(1, getContext(), mTopBannerResult.get(position).getProductShop());
                } else if (mTopBannerResult.get(position).getProductType().equals("3")) {//健康测试
                    Intent intent = new Intent(getContext(), HealthyTestActivity.class);
                    startActivity(intent);
                }
            }
        });

        //地址
        header_view_address.setOnClickListener(this);
        //当地大夫
        headerView.findViewById(R.id.header_view_doctor).setOnClickListener(this);
        //快速问诊
        headerView.findViewById(R.id.header_view_doctor_quickly).setOnClickListener(this);
        //五个可点击按钮
        headerView.findViewById(R.id.header_view_type_00).setOnClickListener(this);
        // All five category buttons, the "more" links and the doctor tiles are routed through
        // onClick by view id.
        headerView.findViewById(R.id.header_view_type_01).setOnClickListener(this);
        headerView.findViewById(R.id.header_view_type_02).setOnClickListener(this);
        headerView.findViewById(R.id.header_view_type_03).setOnClickListener(this);
        headerView.findViewById(R.id.header_view_type_04).setOnClickListener(this);
        //查看更多身边的话题
        headerView.findViewById(R.id.header_view_more_video).setOnClickListener(this);
        //查看直播更多
        headerView.findViewById(R.id.header_view_more_zhibo).setOnClickListener(this);
        //查看更多健康资讯
        headerView.findViewById(R.id.header_view_more_information).setOnClickListener(this);
        // The outer plan layout always opens plan detail at index 0, while the inner
        // health_plan_complete_layout is only shown or hidden by getHealthPlanData.
        headerView.findViewById(R.id.health_plan_complete_layout2).setOnClickListener(this);

        health_plan_image = headerView.findViewById(R.id.health_plan_image);   //头像
        // Local time label, set once here with DateUtil.getHoursDate(); pull-to-refresh does not
        // update it.
        TextView health_plan_time = headerView.findViewById(R.id.health_plan_time);  //时间
        health_plan_name = headerView.findViewById(R.id.health_plan_name);  //名字
        health_plan_level = headerView.findViewById(R.id.health_plan_level);  //lv等级
        health_plan_level_next = headerView.findViewById(R.id.health_plan_level_next);  //距离下一次等级xx/xx
        health_plan_level_progressBar = headerView.findViewById(R.id.health_plan_level_progressBar);  //等级进度
        ll_gonggao = headerView.findViewById(R.id.ll_gonggao);  //公告
        tv_notice = headerView.findViewById(R.id.tv_notice);  //公告
        tvBanner = headerView.findViewById(R.id.tv_banner);  //公告
        // A TextSwitcher alternates between two child views, each made by this factory, so both
        // ticker lines get the same single-line, end-ellipsized style.
        tv_notice.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setTextSize(13);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setMaxEms(1);
                tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                tv.setSingleLine();
                return tv;
            }
        });
// 申明动画效果
        tv_notice.setInAnimation(getContext(), R.anim.enter_bottom);
        tv_notice.setOutAnimation(getContext(), R.anim.leave_top);
        // The whole notice row opens the notice screen, regardless of which title is currently
        // showing.
        ll_gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NoticeActivity.class);
                startActivity(intent);
            }
        });
        // Circular avatar with the default mine_iv image as placeholder and error fallback; the
        // same request is repeated in setUserVisibleHint.
        Glide.with(getContext()).load("http://media-bucket.example/" + spUtil1.getHeadPic()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.mine_iv).error(R.mipmap.mine_iv).diskCacheStrategy(DiskCacheStrategy.ALL)).into(health_plan_image);

        health_plan_name.setText(spUtil1.getUserName());
        health_plan_time.setText(DateUtil.getHoursDate());

        health_plan_state = headerView.findViewById(R.id.health_plan_state);  //完成状态
        // The sign-in icon is animated and routed to web page type "15" by onClick.
        ImageView health_plan_sign_in = headerView.findViewById(R.id.health_plan_sign_in);  //签到
        health_plan_sign_in.setOnClickListener(this);
        AnimUtils.actionSignInAnim(health_plan_sign_in);

        health_plan_complete_layout = headerView.findViewById(R.id.health_plan_complete_layout);   //完成情况
        health_plan_complete_time = headerView.findViewById(R.id.health_plan_complete_time);
        health_plan_no_action = headerView.findViewById(R.id.health_plan_action);   //立即行动
        health_plan_no_action.setOnClickListener(this);

        // Horizontal strip of the plan's daily tasks.
        RecyclerView hp_recyclerView = headerView.findViewById(R.id.health_plan_recyclerView);   //健康计划7天

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hp_recyclerView.setLayoutManager(linearLayoutManager);

        // This list instance is handed to the adapter, which is why getHealthPlanData mutates it
        // instead of replacing it.
        mItemHpList = new ArrayList<>();
        mHPItemAdapter = new HPItemAdapter(mItemHpList, getContext());
        hp_recyclerView.setAdapter(mHPItemAdapter);

        mHPItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped task index is passed to the plan screen, whereas the outer plan
                // layout always passes 0.
                HealthPlanActivity.actionStart(getContext(), position, false);
            }
        });

        RecyclerView video_recyclerView = headerView.findViewById(R.id.header_view_videoRecyclerView);  //同学圈
        video_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The adapter reads mVideoList directly; getVideoData mutates that list and then notifies.
        mVideoListAdapter = new HealthClassmateAdapter(mVideoList);
        video_recyclerView.setAdapter(mVideoListAdapter);
        mVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoListResponse.VideoBean videoBean = mVideoList.get(position);
                // The position is passed along so VideoListChangeEvent can later patch the same
                // entry.
                VideoInfoActivity2.actionActivity(getActivity(), videoBean, position);
            }
        });

        item_zhibo_1 = headerView.findViewById(R.id.item_zhibo_1);
        item_zhibo_2 = headerView.findViewById(R.id.item_zhibo_2);
        iv_zhibo_one = headerView.findViewById(R.id.iv_zhibo_one);
        iv_zhibo_two = headerView.findViewById(R.id.iv_zhibo_two);
        tv_zhibo_title_one = headerView.findViewById(R.id.tv_zhibo_title1);
        tv_zhibo_title_two = headerView.findViewById(R.id.tv_zhibo_title2);
        live_ll = headerView.findViewById(R.id.live_ll);

        header_view_doctor = headerView.findViewById(R.id.header_view_doctor);
        header_view_doctor_quickly = headerView.findViewById(R.id.header_view_doctor_quickly);
        RequestOptions options = new RequestOptions().error(R.drawable.ic_home_connection13);
        // Both doctor tiles load local drawables with 10-pixel rounded corners.
        Glide.with(this).load(R.drawable.ic_home_connection13).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(header_view_doctor);
        RequestOptions options2 = new RequestOptions().error(R.drawable.ic_home_connection13);
        Glide.with(this).load(R.drawable.ic_home_connection14).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(header_view_doctor_quickly);
        //直播
        item_zhibo_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // live_data is read at tap time. Gson parses JSON numbers in a Map<String, Object>
                // as Double, so the ids here are text such as "12.0"; getPlayUrl passes them
                // through AndroidUtils.getdouletoInt before sending.
                getPlayUrl(String.valueOf(live_data.get(0).get("roomId")), String.valueOf(live_data.get(0).get("id")));
            }
        });
        item_zhibo_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads entry 1, which getLive only shows this card for when two or more entries
                // arrived.
                getPlayUrl(String.valueOf(live_data.get(1).get("roomId")), String.valueOf(live_data.get(1).get("id")));
            }
        });

        // Added last so the adapter receives a fully wired header.
        mInformationAdapter.addHeaderView(headerView);
    }

    /**
     * 获取首页banner数据
     */
    private void getBannerData() {
        // The callback fills the banner from the response and also saves it; on failure it
        // rebuilds the banner from the cached copy.
        MainModel.actionGetBannerData(getContext(), 4, new JsonCallback2<HomeBannerData>(getContext(), false) {
            @Override
            public void onSuccess(Response<HomeBannerData> response) {
                HomeBannerData homeBannerData = response.body();
                // Saved before the null check: a null body serialises to "null", and on a later
                // failure that parses back to null, so the fallback leaves the banner unchanged.
                dataCache.savebanner(gson.toJson(homeBannerData));
                if (homeBannerData != null && homeBannerData.getResult() != null) {
                    mTopBannerResult = homeBannerData.getResult();
                    List<Object> list = new ArrayList<>();
                    // Image URLs are collected in the same order as mTopBannerResult, so a click
                    // position indexes both.
                    for (int i = 0; i < mTopBannerResult.size(); i++) {
                        list.add(mTopBannerResult.get(i).getImg());
                    }
                    header_view_banner.setImages(list);
                    // Each successful load replaces the images and restarts the slide timer.
                    header_view_banner.start();
                }
            }

            @Override
            public void onError(Response<HomeBannerData> response) {
                super.onError(response);
                // Gson returns null for a null cache string, and the null check below then skips
                // the update.
                String banner = dataCache.getbanner();
                HomeBannerData homeBannerData = gson.fromJson(banner, HomeBannerData.class);
                if (homeBannerData != null && homeBannerData.getResult() != null) {
                    mTopBannerResult = homeBannerData.getResult();
                    List<Object> list = new ArrayList<>();
                    for (int i = 0; i < mTopBannerResult.size(); i++) {
                        list.add(mTopBannerResult.get(i).getImg());
                    }
                    header_view_banner.setImages(list);
                    header_view_banner.start();
                }
            }
        });
    }

    /**
     * Raw entries of the last successful live list as Gson maps; the live card click listeners
     * read it when tapped.
     */
    List<Map<String, Object>> live_data;

    private void getLive() {

        SPUtil1 spUtil1 = SPUtil1.newInstance(getActivity());
        // Asks for up to 20 live entries starting at 0, although only the first two are displayed.
        OkGo.<String>get(API.GET_LIVE_LIST).params("_token", spUtil1.getToken()).params("userId", spUtil1.getId()).params("start", 0).params("limit", 20).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String s = response.body();
                    Map<String, Object> map = new Gson().fromJson(s, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    // status is compared through String.valueOf, so a JSON string "1" matches,
                    // while a JSON number 1 would become "1.0" after Gson parsing and would not.
                    if (String.valueOf(map.get("status")).equals("1")) {
                        live_data = (List<Map<String, Object>>) map.get("data");
                        // Visibility rules: one entry shows only card 1, two or more show both
                        // cards, and an empty or missing list hides the section.
                        if (live_data != null && live_data.size() > 0) {
                            live_ll.setVisibility(View.VISIBLE);
                            item_zhibo_1.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().loadImageByUrl(String.valueOf(live_data.get(0).get("previewImg")), iv_zhibo_one);
                            tv_zhibo_title_one.setText(String.valueOf(live_data.get(0).get("title")));
                            if (live_data.size() >= 2) {
                                item_zhibo_2.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().loadImageByUrl(String.valueOf(live_data.get(1).get("previewImg")), iv_zhibo_two);
                                tv_zhibo_title_two.setText(String.valueOf(live_data.get(1).get("title")));
                            } else {
                                item_zhibo_2.setVisibility(View.GONE);
                            }
                        } else {
                            live_ll.setVisibility(View.GONE);
                        }
                    } else {
                        live_ll.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request hides the whole live section.
                live_ll.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches up to 20 notice titles, feeds them to both notice widgets, and restarts the ticker
     * rotation; with no error handler, a failed request leaves the previous notices in place.
     */
    private void getNotion() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(getActivity());
        Log.e("SFSFSVSV", "----" + spUtil1.getToken());
        OkGo.<String>get(API.GET_NOTION).params("_token", spUtil1.getToken()).params("start", 0).params("limit", 20).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String s = response.body();
                    Map<String, Object> map = new Gson().fromJson(s, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (String.valueOf(map.get("status")).equals("1")) {
                        // Declared final so the click listener can index the same response the
                        // titles came from.
                        final List article_list = (List<Map<String, Object>>) map.get("data");

                        // The array grows one slot per title through insert, copying each time; 20
                        // titles build arrays of length 1 through 20.
                        mAdvertisements = new String[]{};
                        list_notion.clear();
                        for (int i = 0; i < article_list.size(); i++) {
                            mAdvertisements = insert(mAdvertisements, String.valueOf(((Map<String, Object>) article_list.get(i)).get("title")));
                            list_notion.add(String.valueOf(((Map<String, Object>) article_list.get(i)).get("title")));
                        }
                        // The widget's click position lines up with article_list because both
                        // lists are filled in the same loop.
                        tvBanner.setDatas(list_notion);
                        tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                            @Override
                            public void onItemClick(String data, int position) {
                                try {
                                    Log.e("SKLFMW", "----" + ((Map<String, Object>) article_list.get(position)).get("title"));
                                    // The notice's content field is opened as a URL in a web page
                                    // of type "10" via dealJumpTypeAndJumpValue with resType 1.
                                    dealJumpTypeAndJumpValue(getActivity(), 1, String.valueOf(((Map<String, Object>) article_list.get(position)).get("content")));
                                } catch (Exception e) {
                                    Log.e(TAG, "onItemClick: 图片地址有误");
                                }
                            }
                        });
                        // Removing pending messages first keeps a single rotation loop; without it
                        // each refresh would start another loop and titles would change faster.
                        mHandler.removeMessages(HOME_AD_RESULT);
                        mHandler.sendEmptyMessage(HOME_AD_RESULT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 定义Handler对象
     * 在主线程中使用Handler来更新UI
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == HOME_AD_RESULT && mAdvertisements != null && mAdvertisements.length > 0) {
                // Example: titles ["A","B"], count 3 shows index 1 ("B") and count becomes 4.
                tv_notice.setText(mAdvertisements[mSwitcherCount % mAdvertisements.length]);
                mSwitcherCount++;
                mHandler.sendEmptyMessageDelayed(HOME_AD_RESULT, 3000);
            }
        }
    };

    //数组添加
    private static String[] insert(String[] arr, String str) {
        // Returns a new array one longer with str at the end; the input array is not changed, and
        // an empty input yields a one-element array.
        int size = arr.length;
        String[] tmp = new String[size + 1];
        System.arraycopy(arr, 0, tmp, 0, size);
        tmp[size] = str;
        return tmp;
    }

    //类型为1时在网页中打开 jumpValue
    public static void dealJumpTypeAndJumpValue(final Activity activity, int resType, String jumpValue) {
        // Only resType 1 does anything, opening jumpValue as a web page of type "10"; other types
        // are ignored.
        if (1 == resType) {
            WebViewActivity.actionStart2(activity, "10", jumpValue);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the RxBus subscribers stop receiving events after
        // destruction.
        RxBus.get().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        //加载更多
        int position = mInformationList.size();
        getInformationData(position);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        //刷新
        getBannerData();
        getVideoData(0);
        getInformationData(0);
        actionLocation();
        getHealthPlanData();
        getNotion();
        getLive();
    }

    /**
     * Shared by the banner, video and article callbacks; initialised in initView before any
     * request starts.
     */
    DataCache dataCache;
    Gson gson;

    /**
     * 获取视频数据
     *
     * @param start 开始位置
     */
    private void getVideoData(int start) {
        // start is captured by the callbacks; 0 replaces the strip and any other value appends to
        // it.
        VideoInfoModel.actionGetVideoList(getContext(), start, true, false, "", new JsonCallback2<VideoListResponse>(getContext(), false) {
            @Override
            public void onSuccess(Response<VideoListResponse> response) {
                VideoListResponse videoListResponse = response.body();
                // The raw response is cached before the status check, so a later failure restores
                // whatever the server last returned, including non-"1" replies, which then fail
                // the status check.
                dataCache.saveVideo(gson.toJson(videoListResponse));
                if (videoListResponse != null && "1".equals(videoListResponse.getStatus())) {
                    // Only a first-page load clears the list; later pages are appended after the
                    // existing videos.
                    if (start == 0) {
                        mVideoList.clear();
                    }
                    List<VideoListResponse.VideoBean> videoList = videoListResponse.getData();
                    mVideoList.addAll(videoList);
                    mVideoListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<VideoListResponse> response) {
                super.onError(response);
                // Same path as onSuccess but fed from the cached JSON; Gson returns null for a
                // null cache string, which the check below skips.
                String video = dataCache.getVideo();
                VideoListResponse videoListResponse = gson.fromJson(video, VideoListResponse.class);
                if (videoListResponse != null && "1".equals(videoListResponse.getStatus())) {
                    if (start == 0) {
                        mVideoList.clear();
                    }
                    List<VideoListResponse.VideoBean> videoList = videoListResponse.getData();
                    mVideoList.addAll(videoList);
                    mVideoListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取健康资讯数据
     *
     * @param start 开始位置
     */
    private void getInformationData(int start) {
        //true  start end不为0  false 开始结束无效
        InformationModel.actionGetInformationList(getContext(), start, true, false, "", "", new JsonCallback2<ArticleListResponse>(getContext(), false) {
            @Override
            public void onSuccess(Response<ArticleListResponse> response) {
                ArticleListResponse articleListResponse = response.body();
                // Every successful page, including load-more pages, overwrites the cache, so the
                // fallback in onError shows whichever page was fetched last.
                dataCache.saveInformation(gson.toJson(articleListResponse));
                if (articleListResponse != null && "1".equals(articleListResponse.getStatus())) {
                    // Offset 0 replaces the list (refresh); any other offset appends (load more).
                    if (start == 0) {
                        mInformationList.clear();
                    }
                    List<ArticleListResponse.ArticleBean> articleList = articleListResponse.getData();
                    mInformationList.addAll(articleList);

                    mInformationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<ArticleListResponse> response) {
                super.onError(response);
                // Falls back to the cached JSON on failure. A missing or unparsable cache leaves
                // the list untouched, and a failed load-more leaves it untouched too.
                String information = dataCache.getInformation();
                ArticleListResponse articleListResponse = gson.fromJson(information, ArticleListResponse.class);
                if (start == 0 && articleListResponse != null && "1".equals(articleListResponse.getStatus())) {
                    if (start == 0) {
                        mInformationList.clear();
                    }
                    List<ArticleListResponse.ArticleBean> articleList = articleListResponse.getData();
                    mInformationList.addAll(articleList);
                    mInformationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smart_refresh_Layout.finishLoadMore(300);
                smart_refresh_Layout.finishRefresh(300);
            }
        });
    }

    /**
     * 获取定位信息
     */
    @SuppressLint("CheckResult")
    private void actionLocation() {
        // Local instance captured by the nested callbacks for the upload parameters.
        SPUtil1 spUtil1 = SPUtil1.newInstance(getActivity());

        // Asks for fine location; if it is denied, no location is requested and the address label
        // keeps its current text. The returned subscription is not kept, which is what the
        // CheckResult suppression covers.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // For each location the listener receives, the city goes into the
                            // header label and the coordinates are uploaded.
                            HealthApp.getInstance().startLocation(new BDAbstractLocationListener() {
                                @Override
                                public void onReceiveLocation(BDLocation bdLocation) {

                                    if (bdLocation != null) {
                                        header_view_address.setText(bdLocation.getCity());

                                        // This upload uses the API class in the myapp package, not
                                        // the imported http API; the result is only logged and
                                        // failures are not handled.
                                        OkGo.<String>get(com.dordatec.health.myapp.API.GET_UP_LOCATION)
                                                .params("userId", spUtil1.getId())
                                                .params("_token", spUtil1.getToken())
                                                .params("longitude", bdLocation.getLongitude())
                                                .params("latitude", bdLocation.getLatitude())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        Log.e("TAG", "位置信息上传：" + new Gson().toJson(response.body()));
                                                    }
                                                });

                                    }

                                }
                            });
                        }
                    }
                });
    }

    /**
     * 获取健康计划数据
     */
    private void getHealthPlanData() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(getActivity());
        // Fetches the plan summary for the "home" view. Status "1" shows the task strip, "2" shows
        // the completion layout with an empty strip, and "0" shows the action button; any other
        // status leaves the card unchanged.
        HealthPlanModel.getHealthPlan(getContext(), spUtil1.getToken(), spUtil1.getId(), "home", new JsonCallback2<HealthPlanHomeInFoBean>(getContext(), false) {
            @Override
            public void onSuccess(Response<HealthPlanHomeInFoBean> response) {
                HealthPlanHomeInFoBean healthPlanHomeInFoBean = response.body();
                if (healthPlanHomeInFoBean != null) {
                    if ("1".equals(healthPlanHomeInFoBean.getStatus()) || "2".equals(healthPlanHomeInFoBean.getStatus())) {
                        health_plan_no_action.setVisibility(View.GONE);
                        // Example: status "2" hides the action button, shows the completion
                        // layout, and clears the task strip below.
                        health_plan_complete_layout.setVisibility("2".equals(healthPlanHomeInFoBean.getStatus()) ? View.VISIBLE : View.GONE);

                        if ("1".equals(healthPlanHomeInFoBean.getStatus())) {
                            List<HPResultBean> result = healthPlanHomeInFoBean.getData().getResult();
                            if (result != null) {
                                mItemHpList.clear();
                                mItemHpList.addAll(result);
                                mHPItemAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mItemHpList.clear();
                            mHPItemAdapter.notifyDataSetChanged();
                        }

                        //用户等级
                        HealthPlanHomeInFoBean.DataBean.LevelBean level = healthPlanHomeInFoBean.getData().getLevel();
                        // Level values arrive as strings and are parsed with Integer.valueOf for
                        // the progress bar; for example current "40" and max "100" show "40/100"
                        // and a bar at 40 of 100.
                        health_plan_level.setText("lv" + level.getLv());
                        health_plan_level_next.setText(level.getCurrentExper() + "/" + level.getMax());
                        health_plan_level_progressBar.setMax(Integer.valueOf(level.getMax()));
                        health_plan_level_progressBar.setProgress(Integer.valueOf(level.getCurrentExper()));
                        //健康计划状况
                        Float rate = Float.valueOf(healthPlanHomeInFoBean.getData().getPlan().getRate());
                        if (rate < 0.3) {
                            health_plan_state.setImageResource(R.mipmap.ic_hp_complete_30);
                        } else if (rate > 0.3 && rate < 1) {
                            health_plan_state.setImageResource(R.mipmap.ic_hp_complete_60);
                        } else if (rate >= 1) {
                            health_plan_state.setVisibility(View.GONE);
                        }
                        // "0%" multiplies by 100 and rounds, so a rate of 0.456 on day 3 produces
                        // "第3/7天(当天已完成46%)".
                        DecimalFormat decimalFormat = new DecimalFormat("0%");
                        String rateStr = decimalFormat.format(rate);//百分比格式
                        health_plan_complete_time.setText("第" + healthPlanHomeInFoBean.getData().getDay() + "/7天(当天已完成" + rateStr + ")");
                    } else if ("0".equals(healthPlanHomeInFoBean.getStatus())) {
                        health_plan_no_action.setVisibility(View.VISIBLE);
                        health_plan_complete_layout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Routes every header tap by view id; the strings passed to WebViewActivity select which
        // web page opens.
        switch (view.getId()) {
            case R.id.health_plan_complete_layout2://健康计划详情
                HealthPlanActivity.actionStart(getContext(), 0, false);
                break;
            case R.id.health_plan_action://签到还未完成
                WebViewActivity.actionStart(getContext(), "14");
                break;
            case R.id.health_plan_sign_in://立即签到
                WebViewActivity.actionStart(getContext(), "15");
                break;
            case R.id.header_view_address://头部定位
                HospitalListActivity.actionStart(getContext());
                break;
            case R.id.header_view_doctor://列表
                DoctorListActivity.actionActivity(getContext(), 1, "");
                break;
            case R.id.header_view_doctor_quickly://快速问诊
                getAss();
                break;
            case R.id.header_view_more_video://查询更多
                VideoListActivity2.actionActivity(getContext());
                break;
            case R.id.header_view_more_zhibo://直播
                Intent intent3 = new Intent(getContext(), LivebroadcastListActivity.class);
                startActivity(intent3);
                break;
            case R.id.header_view_more_information://查询更多
                InformationListActivity2.actionActivity(getContext());
                break;
            case R.id.header_view_type_00://健康筛查
                // Screening needs a complete profile: no stored sex opens the full profile screen,
                // a missing id card or real name opens the inline dialog, and otherwise the
                // screening screen opens directly.
                if (spUtil1.getSex().equals("")) {
                    AddUserInfoActivity.actionActivity(getActivity());
                } else if (spUtil1.getIdCard().equals("") || spUtil1.getRealName().equals("")) {
                    getInspect();
                } else {
                    Intent intent = new Intent(getContext(), InspectActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.header_view_type_01://情绪检测
                WebViewActivity.actionStart(getContext(), "7");
                break;
            case R.id.header_view_type_02://健康商城
                EquipmentActivity.activityAction(getContext());
                break;
            case R.id.header_view_type_03://健康课堂
                HealthClassroomActivity.actionStart(getContext());
                break;
            case R.id.header_view_type_04://健康伴侣
                WebViewActivity.actionStart2(getContext(), "11", Constants.UM_SHARE_CHINA_DOCTOR + spUtil1.getId());
                break;
            default:
                break;
        }
    }

    private void getIsDoctor() {
        // Looks up a doctor for the user: code "0" opens a chat with the returned doctor, and
        // anything else opens the general chat screen. code must be the JSON string "0"; a numeric
        // 0 would parse as a Double and not match.
        OkGo.<String>get(API.GET_IS_DOCTOR).params("userId", spUtil1.getId()).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String s = response.body();
                    Map<String, Object> map = new Gson().fromJson(s, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (map.get("code").equals("0")) {
                        Map<String, Object> data = (Map<String, Object>) map.get("result");
                        RecommendDoctorListResponse.ResultBean.RecommendDoctorBean bean = new RecommendDoctorListResponse.ResultBean.RecommendDoctorBean();
                        bean.setDoctorId(String.valueOf(data.get("doctorId")));
                        bean.setDoctorName(String.valueOf(data.get("doctorName")));

                        RongIMUtils.chat2Doctor(getContext(), bean, "");
                    } else {
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        startActivity(intent);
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
     * Quick consultation: with status "1" and flag true, it opens a chat with the returned
     * assistant; with any other flag it shows the archive prompt, and other statuses or errors do
     * nothing.
     */
    private void getAss() {
        OkGo.<String>get(API.GET_DOCTOR_ASS).params("userId", spUtil1.getId()).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String s = response.body();
                    Map<String, Object> map = new Gson().fromJson(s, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (String.valueOf(map.get("status")).equals("1")) {
                        Map<String, Object> data = (Map<String, Object>) map.get("data");
                        // String.valueOf makes this match both a JSON boolean true (parsed as
                        // Boolean) and the string "true".
                        if (String.valueOf(data.get("flag")).equals("true")) {
                            Map<String, Object> assistant = (Map<String, Object>) data.get("assistant");
                            RecommendDoctorListResponse.ResultBean.RecommendDoctorBean bean = new RecommendDoctorListResponse.ResultBean.RecommendDoctorBean();
                            bean.setDoctorId(String.valueOf(assistant.get("doctorId")));
                            bean.setDoctorName(String.valueOf(assistant.get("doctorName")));
                            // Only doctorId and doctorName are filled in before the chat is
                            // opened.
                            RongIMUtils.chat2Doctor(getContext(), bean, "");
                        } else {
                            getDialog();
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
     * Shows a prompt that leads to the archive screen; confirm opens it, and cancel or a tap
     * outside just closes the dialog.
     */
    private void getDialog() {

        LinearLayout tipsContent = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_perfect, null);

        final Dialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // show() runs before setContentView so the dialog's own layout is created first and then
        // replaced by tipsContent.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(tipsContent);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is 80% of the screen in pixels, for example 864 on a 1080-pixel-wide display.
        p.width = (int) (d.widthPixels * 0.8);    // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);     //设置生效

        // 取消 FLAG_ALT_FOCUSABLE_IM 状态
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView tv_true = tipsContent.findViewById(R.id.btn_true);
        TextView tv_cancel = tipsContent.findViewById(R.id.btn_cancel);
        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ChatArchiveActivity.class);
                startActivity(intent);
                dialog.dismiss();

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    private void getInspect() {

        // Inline profile dialog used when the id card or real name is missing; it is prefilled
        // from the stored profile.
        LinearLayout tipsContent2 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_user, null);
        final Dialog dialog2 = new AlertDialog.Builder(getContext()).create();
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.setCancelable(true);
        dialog2.show();
        Window window = dialog2.getWindow();
        window.setContentView(tipsContent2);
        Window dialogWindow = dialog2.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // 90% of the screen width, slightly wider than the archive prompt.
        p.width = (int) (d.widthPixels * 0.9);    // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);     //设置生效

        // Needed here because the dialog contains two EditTexts that must raise the keyboard.
        dialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Button btn_ture = tipsContent2.findViewById(R.id.btn_true);
        EditText edit_idcard = tipsContent2.findViewById(R.id.edit_idcard);
        LinearLayout ll_girl = tipsContent2.findViewById(R.id.ll_gril);
        LinearLayout ll_man = tipsContent2.findViewById(R.id.ll_man);
        EditText edit_name = tipsContent2.findViewById(R.id.edit_realName);
        ImageView iv_man = tipsContent2.findViewById(R.id.iv_man);
        ImageView iv_girl = tipsContent2.findViewById(R.id.iv_girl);
        edit_idcard.setText(spUtil1.getIdCard());
        edit_name.setText(spUtil1.getRealName());
        // A stored "0" selects male; any other stored value selects female, and the sex field is
        // set to match.
        if (spUtil1.getSex().equals("0")) {
            iv_man.setBackgroundResource(R.mipmap.ic_check_true_inspect);
            iv_girl.setBackgroundResource(R.mipmap.ic_check_false_inspect);
            sex = 0;
        } else {
            iv_man.setBackgroundResource(R.mipmap.ic_check_false_inspect);
            iv_girl.setBackgroundResource(R.mipmap.ic_check_true_inspect);
            sex = 1;
        }
        // The two choices are exclusive: each tap swaps both check images and overwrites sex.
        ll_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_man.setBackgroundResource(R.mipmap.ic_check_true_inspect);
                iv_girl.setBackgroundResource(R.mipmap.ic_check_false_inspect);
                sex = 0;
            }
        });
        ll_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_man.setBackgroundResource(R.mipmap.ic_check_false_inspect);
                iv_girl.setBackgroundResource(R.mipmap.ic_check_true_inspect);
                sex = 1;
            }
        });
        // Validates name, then id card, then sex, showing the first missing item; only when all
        // pass is the profile sent.
        btn_ture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_name.getText().toString().equals("")) {
                    ToastUtils.show(getContext(), "请输入姓名");
                } else if (edit_idcard.getText().toString().equals("")) {
                    ToastUtils.show(getActivity(), "请输入身份证号");
                } else if (sex == 3) {
                    ToastUtils.show(getActivity(), "请选择性别");
                } else {
                    editUserData(edit_idcard.getText().toString(), edit_name.getText().toString());
                }
            }
        });
    }

    /**
     * Gender choice shared between getInspect and editUserData: 0 male, 1 female, 3 before any
     * choice.
     */
    int sex = 3;

    /**
     * Posts the edited profile; on status "1" it stores sex, name and id card locally, tells the
     * mine page to refresh, and opens screening; otherwise it shows the server message.
     */
    private void editUserData(String idcard, String name) {
        // Any value other than 0 is sent as "1"; the locally saved value is sex + "", the same
        // digit.
        OkGo.<BaseEntity>post(com.dordatec.health.myapp.API.EDIT_USER_INFO).tag(getActivity()).params("userId", spUtil1.getId()).params("loginUserId", spUtil1.getId()).params("_token", spUtil1.getToken()).params("sex", sex == 0 ? "0" : "1")  //0 男  1女
                .params("realName", name).params("idCard", idcard).execute(new JsonCallback2<BaseEntity>(getActivity(), true) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity baseEntity = response.body();
                if (baseEntity != null && "1".equals(baseEntity.getStatus())) {
                    spUtil1.saveSex(sex + "");
                    spUtil1.saveRealName(name);
                    spUtil1.saveIdCard(idcard);
                    MineFragment.sendRefreshMineEvent();
                    Intent intent = new Intent(getContext(), InspectActivity.class);
                    startActivity(intent);
                } else {
                    ToastShow.showMessage(baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Requests the room details for a live entry. The ids are passed through
     * AndroidUtils.getdouletoInt because they come from Gson maps as double text, and the current
     * user's name and avatar are sent along.
     */
    private void getPlayUrl(String roomid, String id) {
        OkGo.<String>get(API.GET_INFO_ROOM).params("_token", spUtil1.getToken()).params("userId", spUtil1.getId()).params("roomId", "" + AndroidUtils.getdouletoInt(roomid)).params("id", "" + AndroidUtils.getdouletoInt(id)).params("userName", spUtil1.getUserName()).params("image", spUtil1.getHeadPic()).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String s = response.body();

                    Map<String, Object> map = new Gson().fromJson(s, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (String.valueOf(map.get("status")).equals("1")) {
                        Map<String, Object> data = (Map<String, Object>) map.get("data");
                        // The first user in userList supplies the host name and image for the
                        // player screen.
                        List<Map<String, Object>> user_list = (List<Map<String, Object>>) data.get("userList");
                        Map<String, Object> playUrl = (Map<String, Object>) data.get("playUrl");
                        Intent intent = new Intent(getActivity(), WatchLiveActivity.class);
                        // The FLV stream URL, room id, host details and viewer count are passed to
                        // WatchLiveActivity as string extras.
                        intent.putExtra("playUrl", String.valueOf(playUrl.get("flvUrl")));
                        intent.putExtra("roomId", roomid);
                        intent.putExtra("userName", String.valueOf(user_list.get(0).get("userName")));
                        intent.putExtra("userImg", String.valueOf(user_list.get(0).get("image")));
                        intent.putExtra("num", "" + AndroidUtils.getdouletoInt(String.valueOf(data.get("num"))));
                        startActivity(intent);
                    } else {
                        // A non-"1" status shows the server's message and opens nothing.
                        ToastUtils.show(getActivity(), String.valueOf(map.get("message")));
                    }

                } catch (Exception e) {
                    // Missing keys or an empty user list end up here; the error is printed and no
                    // screen opens.
                    e.printStackTrace();
                }
            }
        });
    }
}
