/*
 * Shows one article in a web fragment and lets the user collect or uncollect it. actionStart packs
 * the article bean and its list position into the intent. initView unpacks the bean, builds the
 * article URL from the saved token and user id, loads it into the fragment container and reports a
 * read. initData and the two success callbacks keep the heart icon in step with the bean's
 * isCollect flag. Each successful change is posted on RxBus with the original position, so a list
 * holding the article can refresh that row.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.information.modle.InformationModel;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.event.ArticleListChangeEvent;
import com.dordatec.health.ui.health.presenter.ArticleInfoPresenter;
import com.dordatec.health.ui.health.view.ICancelCollectArticleView;
import com.dordatec.health.ui.health.view.ICollectArticleView;
import com.dordatec.health.utils.ToastShow;
import com.hwangjr.rxbus.RxBus;
import com.lzy.okgo.model.Response;

/**
 * Implements both collect view interfaces so the presenter's two sub-presenters can report success
 * back to this screen.
 */
public class ArticleInfoActivity extends BaseActivity implements ICollectArticleView, ICancelCollectArticleView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.llayout_action)
    LinearLayout mLlayoutAction;

    private ArticleInfoPresenter mArticleInfoPresenter;
    private String title;
    private String url;
    /**
     * Shared by initView, initData, onClick and both callbacks; its isCollect flag is updated here
     * on success, so the next click takes the opposite action.
     */
    private ArticleListResponse.ArticleBean articleBean;

    /**
     * The bean goes in as a Serializable extra and is read back with getSerializableExtra; the
     * position is read only when change events are posted.
     */
    public static void actionStart(Context context, ArticleListResponse.ArticleBean articleBean, int position) {

        Intent intent = new Intent(context, ArticleInfoActivity.class);
        intent.putExtra("articleBean", articleBean);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }


    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        SPUtil1 util = SPUtil1.newInstance(this);
        mArticleInfoPresenter = new ArticleInfoPresenter(this);

        // Everything below depends on the bean; without this extra, no URL, title or fragment is
        // set and no read is reported.
        articleBean = (ArticleListResponse.ArticleBean) getIntent().getSerializableExtra("articleBean");

        if (articleBean != null) {
            // Example: article id 12 and user id 5 give GET_ARTICLE_INFO + "?_token=<saved
            // token>&articleId=12&userId=5".
            url = API.GET_ARTICLE_INFO + "?_token=" + util.getToken() + "&articleId=" + articleBean.getId() + "&userId=" + util.getId();
            title = articleBean.getTitle();
            mTvTitlebarTitle.setText(title);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace swaps whatever sits in flayout_main for a new WebFragment loading the URL.
            transaction.replace(R.id.flayout_main, WebFragment.newInstance(url));
            transaction.commit();

            // Bumps the article's read count; the success handler is empty, so the result does not
            // affect this screen.
            InformationModel.actionAddInformationReadNum(this, articleBean.getId(), new JsonCallback2<BaseEntity>(this, false) {
                @Override
                public void onSuccess(Response<BaseEntity> response) {
                }
            });
        }

    }

    @Override
    public void initData() {
        // "0" means not collected and shows the gray heart; any other value, including null, shows
        // the red one.
        if ("0".equals(articleBean.getIsCollect())) {
            mIvCollect.setImageResource(R.drawable.ic_heart_gray);
        } else {
            mIvCollect.setImageResource(R.drawable.ic_heart_red);
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_article_info;
    }


    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_collect:
                // The same flag picks the request: "0" sends collect, anything else sends cancel,
                // and the icon changes only once the presenter calls back with success.
                if ("0".equals(articleBean.getIsCollect())) {
                    //收藏文章
                    mArticleInfoPresenter.mCollectArticlePresenter.collectArticle(articleBean.getId());
                } else {
                    //取消收藏文章
                    mArticleInfoPresenter.mCancelCollectArticlePresenter.cancelCollectArticle(articleBean.getId());
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void cancelCollectArticleSuccess(BaseEntity entity) {
        ToastShow.showMessage("取消收藏成功");
        articleBean.setIsCollect("0");
        mIvCollect.setImageResource(R.drawable.ic_heart_gray);
        // getIntExtra falls back to -1 when the starter passed no position.
        RxBus.get().post(new ArticleListChangeEvent(articleBean, getIntent().getIntExtra("position", -1)));

    }

    @Override
    public void collectArticleSuccess(BaseEntity entity) {
        ToastShow.showMessage("收藏成功");
        // Setting "1" makes the next click on the heart take the cancel branch.
        articleBean.setIsCollect("1");
        mIvCollect.setImageResource(R.drawable.ic_heart_red);
        RxBus.get().post(new ArticleListChangeEvent(articleBean, getIntent().getIntExtra("position", -1)));

    }
}
