/*
 * Edits a drinking-habit record. initData reads a JSON string from the "isDrink" intent extra and
 * sets up the screen from it. The single OnClick handler then lets the user choose one of four
 * frequency states and, for the two drinking states, switch any of four drink types on or off.
 * Amounts and years are picked from wheel pickers built from lists filled in initView. The
 * frequency and type boolean flags are shared state: initData and the click handler write them,
 * and Submit reads them to decide which labels and picked texts go into the JSON it posts to the
 * server.
 */
package com.dordatec.health.other.more.archives;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Screen for one section of the archive. The BindView fields are null until ButterKnife binds them
 * to the views of the layout that getLayoutId names, so no code here touches them before that
 * binding.
 */
public class DrinkActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Each drink type has a row (ll_*), a text showing its picked amount (tv_*) and a divider
     * (view1 beer, view2 white, view3 red, view4 other). The three are always shown or hidden
     * together with the matching type button.
     */
    @BindView(R.id.ll_alcohol)
    LinearLayout ll_alcohol;
    @BindView(R.id.ll_beer)
    LinearLayout ll_beer;
    @BindView(R.id.ll_white)
    LinearLayout ll_white;
    @BindView(R.id.ll_red)
    LinearLayout ll_red;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.tv_beer)
    TextView tv_beer;
    @BindView(R.id.tv_white)
    TextView tv_white;
    @BindView(R.id.tv_red)
    TextView tv_red;
    @BindView(R.id.tv_other)
    TextView tv_other;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    /**
     * ll_info holds the drink-type area and is visible only in the occasional and often states.
     * ll_no_year holds the drink-years and quit-years pickers and is visible only in the quit
     * state.
     */
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_no_year)
    LinearLayout ll_no_year;
    @BindView(R.id.tv_drink_year)
    TextView tv_drink_year;
    @BindView(R.id.tv_quit_year)
    TextView tv_quit_year;


    /**
     * The four frequency buttons act as a single-choice group. The chosen one gets bg_archive and
     * the other three get bg_archive_fales.
     */
    @BindView(R.id.btn_never)
    Button btn_never;
    @BindView(R.id.btn_occasionally)
    Button btn_occasionally;
    @BindView(R.id.btn_often)
    Button btn_often;
    @BindView(R.id.btn_quit)
    Button btn_quit;

    /**
     * The four type buttons are multi-select toggles. A selected button shows bg_dahan_false with
     * white text; an unselected one shows bg_dahan_ with the qidong colour.
     */
    @BindView(R.id.btn_beer)
    Button btn_beer;
    @BindView(R.id.btn_white)
    Button btn_white;
    @BindView(R.id.btn_red)
    Button btn_red;
    @BindView(R.id.btn_other)
    Button btn_other;

    /**
     * Raw JSON string from the intent. It is null when the extra is absent.
     */
    String isDrink ;           //传过来的饮酒数据
    /**
     * At most one of these four flags is true, since each frequency branch sets its own flag and
     * clears the others. All four stay false until a frequency is clicked or restored, and Submit
     * then sends an empty drink object "{}".
     */
    private boolean never = false;
    private boolean occasionally = false;
    private boolean often = false;
    private boolean quit = false;

    /**
     * Type flags only matter in the occasional and often states. Every change of frequency resets
     * them to false, and Submit ignores them in the other states.
     */
    private boolean beer = false;
    private boolean white = false;
    private boolean red = false;
    private boolean other = false;

    /**
     * beerItems holds amounts in steps of 50 ml and yearsItems holds year counts. Both are built
     * in initView and must exist before any picker is opened.
     */
    private List<String> beerItems;
    private List<String> yearsItems;


    /**
     * One handler serves every clickable id. Each frequency branch runs only when its flag is
     * false, so clicking the already-selected frequency changes nothing and keeps the chosen
     * types.
     */
    @OnClick({R.id.iv_back, R.id.ll_beer, R.id.ll_white,
            R.id.ll_red, R.id.ll_other, R.id.btn_never,
            R.id.btn_occasionally, R.id.btn_often, R.id.btn_quit,
            R.id.ll_drink_years, R.id.ll_quit_year, R.id.btn_beer,
            R.id.btn_white, R.id.btn_red, R.id.btn_other, R.id.btn_submit})

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_beer:
                // All four type rows share the same amount list and title. The picker writes the
                // chosen value straight into the row's own text view, and Submit later reads it
                // from there.
                actionSelectorFrequency(beerItems,tv_beer,"饮酒量(ml/次)");
                break;
            case R.id.ll_white:
                actionSelectorFrequency(beerItems,tv_white,"饮酒量(ml/次)");
                break;
            case R.id.ll_red:
                actionSelectorFrequency(beerItems,tv_red,"饮酒量(ml/次)");
                break;
            case R.id.ll_other:
                actionSelectorFrequency(beerItems,tv_other,"饮酒量(ml/次)");
                break;
            case R.id.btn_never:
                // Selecting "never" hides both the type area and the years area, and clears every
                // type flag so that Submit sends only the drink label.
                if (!never) {
                    ll_info.setVisibility(View.GONE);
                    ll_no_year.setVisibility(View.GONE);
                    never = true;
                    occasionally = false;
                    often = false;
                    quit = false;

                    beer = false;
                    white = false;
                    red = false;
                    other = false;

                    btn_never.setBackgroundResource(R.drawable.bg_archive);
                    btn_occasionally.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_often.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_quit.setBackgroundResource(R.drawable.bg_archive_fales);

                    // The type buttons are reset to their unselected look so that they match the
                    // cleared flags.
                    btn_beer.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_beer.setTextColor(getResources().getColor(R.color.qidong));
                    btn_white.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_white.setTextColor(getResources().getColor(R.color.qidong));
                    btn_red.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_red.setTextColor(getResources().getColor(R.color.qidong));
                    btn_other.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_other.setTextColor(getResources().getColor(R.color.qidong));
                }
                break;
            case R.id.btn_occasionally:
                // Switching to occasional shows the type area with every type row and divider
                // hidden. The tv_* texts are not cleared, so switching a type back on shows, and
                // Submit sends, the amount picked before.
                if (!occasionally) {
                    ll_info.setVisibility(View.VISIBLE);
                    ll_no_year.setVisibility(View.GONE);
                    never = false;
                    occasionally = true;
                    often = false;
                    quit = false;

                    beer = false;
                    white = false;
                    red = false;
                    other = false;

                    // The highlight moves to the occasional button; the other three frequency
                    // buttons get the unselected background.
                    btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_occasionally.setBackgroundResource(R.drawable.bg_archive);
                    btn_often.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_quit.setBackgroundResource(R.drawable.bg_archive_fales);

                    ll_beer.setVisibility(View.GONE);
                    ll_white.setVisibility(View.GONE);
                    ll_red.setVisibility(View.GONE);
                    ll_other.setVisibility(View.GONE);

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);

                    btn_beer.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_beer.setTextColor(getResources().getColor(R.color.qidong));
                    btn_white.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_white.setTextColor(getResources().getColor(R.color.qidong));
                    btn_red.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_red.setTextColor(getResources().getColor(R.color.qidong));
                    btn_other.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_other.setTextColor(getResources().getColor(R.color.qidong));

                }
                break;
            case R.id.btn_often:
                // Same steps as occasional apart from which button is highlighted. Both states
                // share one type-and-amount area and the same flags.
                if (!often) {
                    ll_info.setVisibility(View.VISIBLE);
                    ll_no_year.setVisibility(View.GONE);
                    never = false;
                    occasionally = false;
                    often = true;
                    quit = false;

                    beer = false;
                    white = false;
                    red = false;
                    other = false;

                    btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_occasionally.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_often.setBackgroundResource(R.drawable.bg_archive);
                    btn_quit.setBackgroundResource(R.drawable.bg_archive_fales);

                    ll_beer.setVisibility(View.GONE);
                    ll_white.setVisibility(View.GONE);
                    ll_red.setVisibility(View.GONE);
                    ll_other.setVisibility(View.GONE);

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);

                    btn_beer.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_beer.setTextColor(getResources().getColor(R.color.qidong));
                    btn_white.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_white.setTextColor(getResources().getColor(R.color.qidong));
                    btn_red.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_red.setTextColor(getResources().getColor(R.color.qidong));
                    btn_other.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_other.setTextColor(getResources().getColor(R.color.qidong));
                }
                break;
            case R.id.btn_quit:
                // Quit hides the type area and shows the drink-years and quit-years pickers. The
                // type flags are still cleared because Submit sends no type data for this state.
                if (!quit) {
                    ll_info.setVisibility(View.GONE);
                    ll_no_year.setVisibility(View.VISIBLE);
                    never = false;
                    occasionally = false;
                    often = false;
                    quit = true;

                    beer = false;
                    white = false;
                    red = false;
                    other = false;

                    btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_occasionally.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_often.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_quit.setBackgroundResource(R.drawable.bg_archive);

                    ll_beer.setVisibility(View.GONE);
                    ll_white.setVisibility(View.GONE);
                    ll_red.setVisibility(View.GONE);
                    ll_other.setVisibility(View.GONE);

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);

                    btn_beer.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_beer.setTextColor(getResources().getColor(R.color.qidong));
                    btn_white.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_white.setTextColor(getResources().getColor(R.color.qidong));
                    btn_red.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_red.setTextColor(getResources().getColor(R.color.qidong));
                    btn_other.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_other.setTextColor(getResources().getColor(R.color.qidong));

                }
                break;
            // Both year pickers use yearsItems and differ only in their title and target text. The
            // picked text is what Submit sends as drink_years or quit_years.
            case R.id.ll_drink_years:
                    actionSelectorFrequency(yearsItems,tv_drink_year,"饮酒年限(年)");
                break;
            case R.id.ll_quit_year:
                    actionSelectorFrequency(yearsItems,tv_quit_year,"戒酒年限(年)");
                break;

            // Each type button toggles its own flag together with its row, divider and button
            // style. Clicking twice returns to the starting look, and the row's amount text is
            // kept either way.
            case R.id.btn_beer:
                if (beer) {
                    beer = false;
                    ll_beer.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    btn_beer.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_beer.setTextColor(getResources().getColor(R.color.qidong));
                } else {
                    beer = true;
                    ll_beer.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    btn_beer.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_beer.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.btn_white:
                if (white) {
                    white = false;
                    ll_white.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    btn_white.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_white.setTextColor(getResources().getColor(R.color.qidong));
                } else {
                    white = true;
                    ll_white.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    btn_white.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_white.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.btn_red:
                if (red) {
                    red = false;
                    ll_red.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    btn_red.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_red.setTextColor(getResources().getColor(R.color.qidong));
                } else {
                    red = true;
                    ll_red.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    btn_red.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_red.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.btn_other:
                if (other) {
                    other = false;
                    ll_other.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    btn_other.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_other.setTextColor(getResources().getColor(R.color.qidong));
                } else {
                    other = true;
                    ll_other.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    btn_other.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_other.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            // Submit reads the current flags and texts, so whatever is on screen at this moment is
            // what gets sent.
            case R.id.btn_submit:
                  Submit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drink;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the root view fit the system windows and tints the status bar to the header colour
        // with dark status icons.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("饮酒");

        // The loop runs while i < 2000, so the list goes from "50" to "1950" in steps of 50, which
        // gives 39 entries. Index 0 is "50" and index 2 is "150".
        beerItems = new ArrayList<>();
        for (int i = 50;i < 2000;i+=50){
            beerItems.add(i+"");
        }
        // Year entries run from "1" to "24", which gives 24 entries.
        yearsItems = new ArrayList<>();
        for (int i = 1;i < 25;i++){
            yearsItems.add(i+"");
        }
        // Runs after the lists are built and the views are bound, because it sets button styles
        // and texts on those views.
        initData();
    }

    //初始化数据
    private void initData() {
        isDrink = getIntent().getStringExtra("isDrink");
        // Besides a real null, the literal text "null" is also treated as no saved data. In either
        // case the screen opens with no frequency chosen.
        if (isDrink != null && !isDrink.equals("null")){
            Gson gson = new Gson();
            // The JSON is parsed into an untyped Map, and every value below is read through
            // String.valueOf.
            Map dataMap = gson.fromJson(isDrink,new TypeToken<Map>(){}.getType());

            // A missing "drink" key becomes the string "null", which matches none of the four
            // labels. All flags then stay false, as they would with no extra.
            if (String.valueOf(dataMap.get("drink")).equals("从不")){
                ll_info.setVisibility(View.GONE);
                ll_no_year.setVisibility(View.GONE);
                never = true;
                occasionally = false;
                often = false;
                quit = false;

                btn_never.setBackgroundResource(R.drawable.bg_archive);
                btn_occasionally.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_often.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_quit.setBackgroundResource(R.drawable.bg_archive_fales);


            }else if (String.valueOf(dataMap.get("drink")).equals("偶尔")){
                ll_info.setVisibility(View.VISIBLE);
                ll_no_year.setVisibility(View.GONE);
                never = false;
                occasionally = true;
                often = false;
                quit = false;

                btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_occasionally.setBackgroundResource(R.drawable.bg_archive);
                btn_often.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_quit.setBackgroundResource(R.drawable.bg_archive_fales);

                // String.valueOf never returns null, so the real test is the "null" text. A type
                // key that is missing or holds JSON null leaves that type off. For example,
                // {"drink":"偶尔","beer":"啤酒","beer_amount":"100"} turns beer on and shows "100".
                if (String.valueOf(dataMap.get("beer")) !=null && !String.valueOf(dataMap.get("beer")).equals("null")){
                    beer = true;
                    ll_beer.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    btn_beer.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_beer.setTextColor(getResources().getColor(R.color.white));
                    // The amount text is shown as its string form; Submit later sends back
                    // whatever this text view holds.
                    tv_beer.setText(String.valueOf(dataMap.get("beer_amount")));
                }
                if (String.valueOf(dataMap.get("white")) !=null && !String.valueOf(dataMap.get("white")).equals("null")){
                    white = true;
                    ll_white.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    btn_white.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_white.setTextColor(getResources().getColor(R.color.white));
                    tv_white.setText(String.valueOf(dataMap.get("white_amount")));
                }
                if (String.valueOf(dataMap.get("red")) !=null && !String.valueOf(dataMap.get("red")).equals("null")){
                    red= true;
                    ll_red.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    btn_red.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_red.setTextColor(getResources().getColor(R.color.white));
                    tv_red.setText(String.valueOf(dataMap.get("red_amount")));
                }
                if (String.valueOf(dataMap.get("other")) !=null && !String.valueOf(dataMap.get("other")).equals("null")){
                    other = true;
                    ll_other.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    btn_other.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_other.setTextColor(getResources().getColor(R.color.white));
                    tv_other.setText(String.valueOf(dataMap.get("other_amount")));
                }

            }else if (String.valueOf(dataMap.get("drink")).equals("经常")){
                // Restores the often state exactly as the occasional one: highlight its button,
                // show the type area, then switch on each type whose key holds a non-null value.
                ll_info.setVisibility(View.VISIBLE);
                ll_no_year.setVisibility(View.GONE);
                never = false;
                occasionally = false;
                often = true;
                quit = false;

                btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_occasionally.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_often.setBackgroundResource(R.drawable.bg_archive);
                btn_quit.setBackgroundResource(R.drawable.bg_archive_fales);

                // Same check as in the occasional branch: only a present, non-null type key marks
                // the type as selected and fills its amount.
                if (String.valueOf(dataMap.get("beer")) !=null && !String.valueOf(dataMap.get("beer")).equals("null")){
                    beer = true;
                    ll_beer.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    btn_beer.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_beer.setTextColor(getResources().getColor(R.color.white));
                    tv_beer.setText(String.valueOf(dataMap.get("beer_amount")));
                }
                if (String.valueOf(dataMap.get("white")) !=null && !String.valueOf(dataMap.get("white")).equals("null")){
                    white = true;
                    ll_white.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    btn_white.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_white.setTextColor(getResources().getColor(R.color.white));
                    tv_white.setText(String.valueOf(dataMap.get("white_amount")));
                }
                if (String.valueOf(dataMap.get("red")) !=null && !String.valueOf(dataMap.get("red")).equals("null")){
                    red= true;
                    ll_red.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    btn_red.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_red.setTextColor(getResources().getColor(R.color.white));
                    tv_red.setText(String.valueOf(dataMap.get("red_amount")));
                }
                if (String.valueOf(dataMap.get("other")) !=null && !String.valueOf(dataMap.get("other")).equals("null")){
                    other = true;
                    ll_other.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    btn_other.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_other.setTextColor(getResources().getColor(R.color.white));
                    tv_other.setText(String.valueOf(dataMap.get("other_amount")));
                }

            }else if (String.valueOf(dataMap.get("drink")).equals("已戒")){
                // The quit state restores only the two year texts. Any type keys in the saved data
                // are ignored here, just as Submit never sends them for this state.
                ll_info.setVisibility(View.GONE);
                ll_no_year.setVisibility(View.VISIBLE);
                never = false;
                occasionally = false;
                often = false;
                quit = true;

                btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_occasionally.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_often.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_quit.setBackgroundResource(R.drawable.bg_archive);
                // A missing year key shows the text "null" in the picker field, and Submit sends
                // that text back unless the user picks a value.
                tv_drink_year.setText(String.valueOf(dataMap.get("drink_years")));
                tv_quit_year.setText(String.valueOf(dataMap.get("quit_years")));
            }
        }
    }

    /**
     * 弹出选项选择器，选中的值写入 textView
     */
    private void actionSelectorFrequency(List<String> options1Items, TextView textView, String title) {
        /**
         * 条件筛选器
         */
        OptionsPickerView pvOptions = new OptionsPickerBuilder(DrinkActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the wheel index into the list the picker was given. With beerItems,
                // index 1 gives "100", which becomes the row's text.
                String tx = options1Items.get(options1);
                textView.setText(tx);
            }
        })
                .setContentTextSize(18) //设置滚轮文字大小
                .setTitleText(title)
                .build();
        // A single-level list, so only options1 carries a selection; option2 and options3 are
        // ignored.
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Builds two maps. dataMap holds the drink fields as strings and becomes the value of isDrink;
     * map is the outer request body with isDrink and userId.
     */
    private void Submit() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(DrinkActivity.this);
        Gson gson = new Gson();

        Map<String,String> dataMap = new HashMap<String,String>();
        Map<String,Object> map = new HashMap<String,Object>();
        //饮酒情况：从不 / 偶尔 / 经常 / 已戒
        if (never){
            // The frequency value is the button's visible text, so the labels initData compares
            // against must match these button texts for a saved record to load back.
            dataMap.put("drink",btn_never.getText().toString());
        }else if (occasionally){
            dataMap.put("drink",btn_occasionally.getText().toString());
            // Only switched-on types are sent, each as its button label plus the text in its
            // amount field. If no type is on, dataMap holds only "drink".
            if (beer){
                dataMap.put("beer",btn_beer.getText().toString());
                dataMap.put("beer_amount",tv_beer.getText().toString());
            }
            if (white){
                dataMap.put("white",btn_white.getText().toString());
                dataMap.put("white_amount",tv_white.getText().toString());
            }
            if (red){
                dataMap.put("red",btn_red.getText().toString());
                dataMap.put("red_amount",tv_red.getText().toString());
            }
            if (other){
                dataMap.put("other",btn_other.getText().toString());
                dataMap.put("other_amount",tv_other.getText().toString());
            }
        }else if (often){
            dataMap.put("drink",btn_often.getText().toString());
            // In the frequent state each selected type sends its button label and amount, as in the
            // occasional state.
            if (beer){
                dataMap.put("beer",btn_beer.getText().toString());
                dataMap.put("beer_amount",tv_beer.getText().toString());
            }
            if (white){
                dataMap.put("white",btn_white.getText().toString());
                dataMap.put("white_amount",tv_white.getText().toString());
            }
            if (red){
                dataMap.put("red",btn_red.getText().toString());
                dataMap.put("red_amount",tv_red.getText().toString());
            }
            if (other){
                dataMap.put("other",btn_other.getText().toString());
                dataMap.put("other_amount",tv_other.getText().toString());
            }
        }else if (quit){
            // Quit sends the two year texts as they appear on screen.
            dataMap.put("drink",btn_quit.getText().toString());
            dataMap.put("drink_years",tv_drink_year.getText().toString());
            dataMap.put("quit_years",tv_quit_year.getText().toString());
        }

        // isDrink is serialized to a JSON string and then placed inside the outer JSON, so the
        // server receives it double-encoded, for example
        // {"isDrink":"{\"drink\":\"...\"}","userId":...}.
        map.put("isDrink",gson.toJson(dataMap));
        // userId comes from SPUtil1's stored id.
        map.put("userId",spUtil1.getId());

        // Logs the full outer JSON under the LYYY tag.
        Log.e("LYYY","----"+gson.toJson(map));

        // The outer map is sent as a raw JSON body with the media type API.JSON, not as form
        // fields.
        RequestBody body = RequestBody.create(API.JSON,gson.toJson(map));
        // The request is tagged with this activity, so OkGo can find or cancel it by that tag.
        OkGo.<String> post(API.GET_modify_INFO)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Runs when the HTTP call succeeds; the body is parsed as an untyped Map
                        // with status and message keys.
                        try {
                            String s = response.body();
                            Gson gson = new Gson();
                            Map dataMap = gson.fromJson(s,new TypeToken<Map>(){}.getType());
                            // Only a status whose string form is exactly "1" counts as success. It
                            // shows the server message and closes the screen; any other status
                            // shows the message and keeps the user's input.
                            if (String.valueOf(dataMap.get("status")).equals("1")){
                                ToastUtils.show(DrinkActivity.this,String.valueOf(dataMap.get("message")));
                                finish();
                            }else {
                                ToastUtils.show(DrinkActivity.this,String.valueOf(dataMap.get("message")));
                            }

                        }catch (Exception e){
                            // A body that fails to parse, or any other exception thrown here, is
                            // printed and leaves the screen open with no message shown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base StringCallback error handling runs on a failed request.
                        super.onError(response);

                    }

                });
    }
}
