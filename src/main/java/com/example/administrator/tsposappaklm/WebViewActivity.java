/*
 * Shows one document chosen by the static nType: either a web page loaded into a WebView or a
 * downloaded image in a scrolling view, each with a matching title. Callers set nType before
 * starting the activity, and onCreate reads it once after InitToolbar has bound the title view.
 * Values 2 and 4 to 7 load a fixed URL and hide the image view. Value 3 fetches a bitmap on a
 * background thread and hides the WebView.
 */
package com.example.administrator.tsposappaklm;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private ScrollView picView;
    private TextView mTvBack;
    private TextView mTvTitle;
    private ImageView ivPic;
    /**
     * Static and read only in onCreate, so it must be assigned before the activity starts. It also
     * keeps its value for later launches until changed.
     */
    public static int nType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must run before the nType branch below, because it assigns mTvTitle, which that branch
        // writes.
        InitToolbar();

        webView = findViewById(R.id.webview);
        picView = findViewById(R.id.picview);
        ivPic = findViewById(R.id.pic);

        //自适应屏幕
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);//支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport combined with overview mode scales pages to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        WebViewClient wvc = new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        // Setting a client keeps link navigation inside this WebView instead of handing it to an
        // external app.
        webView.setWebViewClient(wvc);

        if (nType == 1) {

        } else if (nType == 2) {
            webView.loadUrl("http://app-docs.example/doc/销售协议.htm");
            mTvTitle.setText("销售协议");
            picView.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        } else if (nType == 3) {
            mTvTitle.setText("市场政策");
            picView.setVisibility(View.VISIBLE);
            // The download runs off the main thread, and the result is posted back with
            // runOnUiThread because views may only be changed there. A null result clears the
            // image view.
            new Thread() {
                @Override
                public void run() {
                    final Bitmap mImage = PublicFunction.GetUrlBitmap("http://policy-images.example/doc/policy.png");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivPic.setImageBitmap(mImage);
                        }
                    });
                }
            }.start();
            // Hidden right away while the image is still downloading, so the picture area stays
            // empty until the bitmap arrives.
            webView.setVisibility(View.INVISIBLE);
        } else if (nType == 4) {
            webView.loadUrl("http://app-docs.example/doc/PrivacyGreement.html");
            mTvTitle.setText("服务协议和隐私政策");
            picView.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        }
        else if (nType == 5) {
            mTvTitle.setText("共享经济合作伙伴协议");
            webView.loadUrl("http://app-docs.example/doc/privacy.htm");
            picView.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        }
        else if (nType == 6) {
            mTvTitle.setText("服务协议");
            webView.loadUrl("http://app-docs.example/doc/user-agreement.htm");
            picView.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        }
        else if (nType == 7) {
            mTvTitle.setText("隐私协议");
            webView.loadUrl("http://app-docs.example/doc/privacy-agreement.htm");
            picView.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        }

    }

    //基本函数
    public void InitToolbar() {
        // Extends the toolbar under the status bar by padding its top and adding the same height.
        // It also binds mTvTitle, which onCreate depends on.
        Toolbar toolbar = findViewById(R.id.layouttoolbar);
        int nHeight = PublicFunction.getStatusBarHeight(this);
        toolbar.setPadding(0, nHeight, 0, 0);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        params.height += nHeight;
        toolbar.setLayoutParams(params);
        setSupportActionBar(toolbar);
        mTvBack = findViewById(R.id.tvback);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
        mTvTitle = findViewById(R.id.tvtitle);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
