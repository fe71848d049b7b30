/*
 * Shows the user agreement web page in a WebView, with a back icon that closes the activity.
 */
package com.weldavia.tkworld.view.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.databinding.ActivityAgreementBinding;

public class AgreementActivity extends AppCompatActivity {

    private ActivityAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With a client set, links followed in the page load inside this WebView instead of being
        // handed to another app.
        binding.wvAgreement.setWebViewClient(new WebViewClient());
        // Script and DOM storage are switched on so the page's own code can run.
        binding.wvAgreement.getSettings().setJavaScriptEnabled(true);
        binding.wvAgreement.getSettings().setDomStorageEnabled(true);
        binding.wvAgreement.loadUrl("http://ins.appserver.example/agreement.html"); // 用户协议页面
    }
}
