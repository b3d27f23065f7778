/*
 * Shows a web page in a WebView with JavaScript enabled and keeps every link the page follows
 * inside that same WebView. On resume it closes itself when a stored flag holds "1".
 */
package com.dordatec.health.other.inspect;

import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dordatec.health.R;
import com.dordatec.health.other.utils.SPUtil1;

public class TestActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        WebView webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);// 可用JS
        webView.loadUrl("https://m.qlchat.com/wechat/page/live/2000008402008701");
        webView.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //在当前的webview中跳转到新的url
                // Returning true tells the WebView the url was handled here, so its default
                // handling of that url is skipped.
                return true;
            }
        });

    }

    private class MyWebViewClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            String cookieStr = CookieManager.getInstance().getCookie(url);
            if (cookieStr != null)
                //利用Log.i打印出当前网页的cookie
                Log.i("cookie", cookieStr);
            super.onPageFinished(view, url);
        }
        //是否重新定向，如果是点击链接请求会通过该方法
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPUtil1 spUtil = SPUtil1.newInstance(TestActivity.this);
        // The flag is consumed here: it is rewritten to "2" before finish, so this check does not
        // fire again on a later resume. getUp must return a non-null value, or equals throws.
        if(spUtil.getUp().equals("1")){
            spUtil.saveUp("2");
            finish();
        }
    }
}
