/*
 * Renders a health-plan screen as sections chosen by each bean's item type. A rich-text section
 * shows the bean's reason HTML in a WebView, an action button while the plan is not done, and a
 * two-column grid of the goods handed to the constructor. A recommend section holds a horizontal
 * list of recommended plans with links to each plan's detail and to the full list. A shop section
 * has a layout but binds nothing. Nested adapters are built anew on each bind, so they reflect the
 * bean and goods list current at that moment.
 */
package com.dordatec.health.other.healthplan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.HPRecommendPlanActivity;
import com.dordatec.health.other.healthplan.HPRecommendPlanInfoActivity;
import com.dordatec.health.other.healthplan.bean.HPRecommendBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanBean;

import java.util.List;
import java.util.Map;

public class HealthPlanAdapter extends BaseMultiItemQuickAdapter<HealthPlanBean, BaseViewHolder> {

    private Context context;
    /**
     * Goods for the rich-text section's grid, each a map read by ShopGoodsListAdapter; every grid
     * built gets this same list.
     */
    private  List<Map<String, Object>> goods_list;

    public HealthPlanAdapter(List<HealthPlanBean> data,List<Map<String, Object>> goods_list, Context context) {
        super(data);
        this.context = context;
        this.goods_list = goods_list;
        addItemType(HealthPlanBean.TYPE_HP_RICH_TEXT, R.layout.item_hp_rich_text);
        // Recommend and shop share one layout file but stay distinct view types, so convert can
        // still tell them apart.
        addItemType(HealthPlanBean.TYPE_HP_RECOMMEND, R.layout.item_hp_recycler_view);
        addItemType(HealthPlanBean.TYPE_HP_SHOP, R.layout.item_hp_recycler_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthPlanBean item) {

        Button btnButton;

        switch (helper.getItemViewType()) {

            case HealthPlanBean.TYPE_HP_RICH_TEXT:
                WebView webView = helper.getView(R.id.item_hp_webview);

                // The reason is placed as raw HTML in the body, under a viewport meta tag that
                // sets the layout width to the device width.
                String html = "<!DOCTYPE html>"
                        + "<html lang=\"en\">"
                        + "<head>"
                        + "<meta charset=\"UTF-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                        + "<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">"
                        + "<title>Document</title>"
                        + "</head>"
                        + "<body>"
                        + item.getReason()
                        + "</body>"
                        + "<html>";

                WebSettings settings = webView.getSettings();
                // Wide viewport makes the WebView honour that viewport tag, and overview mode
                // zooms out so the content fits the view's width.
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);//设置此属性，可任意比例缩放

                // utf-8编码
                webView.loadDataWithBaseURL(null,html, "text/html",  "UTF-8", null);

                btnButton = helper.getView(R.id.hp_info_button);
                btnButton.setVisibility(item.isPlanStatus()?View.GONE:View.VISIBLE);
                // The tap goes to the adapter's child-click listener, so the owner of this adapter
                // handles it.
                helper.addOnClickListener(R.id.hp_info_button);

                RecyclerView sRecyclerView = helper.getView(R.id.shop_recyclerView);
                ShopGoodsListAdapter sAdapter = new ShopGoodsListAdapter(context);
                sRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));/*显示为两列*/
                sRecyclerView.setAdapter(sAdapter);
                Log.e("SMFW>FG", "----"+goods_list);
                sAdapter.setDataList(goods_list);
                sAdapter.notifyDataSetChanged();
                break;

            case HealthPlanBean.TYPE_HP_RECOMMEND:
                //推荐计划
                RecyclerView recyclerView = helper.getView(R.id.item_hp_recyclerView);

                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // Type 3 makes each image a square a quarter of the display width, which needs
                // context to be an Activity.
                HPRecommendPlanAdapter mRecommendPlanAdapter = new HPRecommendPlanAdapter(item.getResultRecommend(), context,3);
                recyclerView.setAdapter(mRecommendPlanAdapter);
                mRecommendPlanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The nested adapter was built on this same list, so its position indexes
                        // it directly.
                        HPRecommendBean.RecommendResultBean recommendResultBean = item.getResultRecommend().get(position);
                        HPRecommendPlanInfoActivity.actionStart(context,recommendResultBean);
                    }
                });

                helper.getView(R.id.item_hp_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HPRecommendPlanActivity.actionStart(context);
                    }
                });

                break;
            case HealthPlanBean.TYPE_HP_SHOP:
                break;
            default:
                Log.e(TAG, "convert: 未知分类");
                break;
        }
    }
}
