/*
 * Shows a page in a WebView built in code: the window title comes from the "pass_name" extra and
 * the address to load from "pass_data", both taken from the starting intent.
 */
package com.fensazo.ypbjq.controller.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("pass_name"));
        webView.loadUrl(getIntent().getStringExtra("pass_data"));
    }
}
