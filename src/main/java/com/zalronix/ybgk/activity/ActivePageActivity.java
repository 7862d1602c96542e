/*
 * Shows a web page in a WebView with JavaScript on, loading the address from getUrl and copying
 * each title the page reports into the header. The header back button closes the screen at once.
 * The system back key first walks back through the WebView's history.
 */
package com.zalronix.ybgk.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;

/**
 * 网页页面：加载 extra "3" 的地址，标题取网页标题
 */
public class ActivePageActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        final TextView tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(getUrl());
    }

    /**
     * Reads the string extra "3". Because the method is protected, a subclass can override it to
     * load another address.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("3");
    }

    /**
     * Steps back through pages already visited in the WebView, and lets the activity close only
     * when there is no history left.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
