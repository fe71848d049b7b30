/*
 * Shows the privacy policy page in a WebView with JavaScript plus DOM and database storage turned
 * on, and a back icon that closes the screen. The splash screen's first-launch agreement dialog
 * opens it through the privacy link.
 */
package com.weldavia.tkworld.view.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.R;

public class PrivacyActivity extends AppCompatActivity {


    private WebView mWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        initReturn();
        mWv = findViewById(R.id.wv_privacy);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing each
        // link to an external browser.
        mWv.setWebViewClient(new WebViewClient());
        mWv.getSettings().setJavaScriptEnabled(true); //设置是否使用javaScrpt脚本
        mWv.getSettings().setSaveFormData(true);
        mWv.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        mWv.getSettings().setDatabaseEnabled(true);   //开启 database storage API 功能

        mWv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //设置是否能够打开窗口
        mWv.loadUrl("http://ins.appserver.example/privacy.html"); // 设置 WebView 加载的页面

    }

    /**
     * The return icon finishes this activity, so the user goes back to whichever screen started
     * it.
     */
    private void initReturn() {
        ImageView back = findViewById(R.id.iv_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
