/*
 * Builds a WebView in code, loads the URL from the fragment arguments and adds the view to
 * flayout_web. Pages can call into the app through an object named "android", and each finished
 * page is told to play its audio elements. Same-host links load in place, while links to other
 * hosts are sent out as ACTION_VIEW intents. Back handling walks the WebView history before
 * finishing the host activity, and onDestroy tears the view down.
 */
package com.dordatec.health.ui.health;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseFragment;
import com.dordatec.health.utils.LogUtils;

public class WebFragment extends BaseFragment {
    private static final String TAG = "WebFragment";
    @BindView(R.id.flayout_web)
    FrameLayout flayout_web;
    private AlertDialog loadingDialog;

    private String url;

    private WebView mWebView;

    /**
     * The URL is stored under "url", the key initView reads back.
     */
    public static WebFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("url", param1);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_web;
    }


    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        url = getArguments().getString("url");
        LogUtils.e(TAG, "initView: url=" + url);

        // The WebView is created with the fragment's context, not taken from the layout, and only
        // becomes visible when it is added to flayout_web at the end of initView.
        mWebView = new WebView(getContext());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 页面加载完成后自动播放页面中的音频
                mWebView.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the open site's own pages stay here, where the page reaches the app's bridge;
                // a link to another site opens in the browser.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                    // Returning false lets this WebView load the link itself, e.g. from a page on
                    // host a, a link to a/other stays here.
                    return false;
                }
                // Hands the link to whatever app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });

        // Page scripts reach the methods of JsInteration through the global name android, e.g.
        // android.checking().
        mWebView.addJavascriptInterface(new JsInteration(getContext()), "android");
        // JavaScript is switched on before the first load, so the first page's scripts and the
        // audio call can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        flayout_web.addView(mWebView);
    }



    public class JsInteration {

        Context context;

        public JsInteration(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void checking() {
            // Opens the hospital list with the context given to the bridge.
            HospitalListActivity.actionStart(context);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Stops loading, clears content and history, destroys the view, then drops the reference
        // so isCanGoBack and goBack do nothing afterwards.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearView();
            // 清空历史
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public boolean isCanGoBack() {
        if (mWebView != null) {
            return mWebView.canGoBack();
        }
        return false;
    }

    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }

    /**
     * Called by WebActivity on back: one step back in page history when there is one, otherwise
     * the host activity finishes.
     */
    public void onBackPressed() {
        if (isCanGoBack()) {
            goBack();
        } else {
            getActivity().finish();
        }
    }
}
