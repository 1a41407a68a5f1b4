package com.ixvoro.sleep.time.nmd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.sleep.time.nmd.views.MyWebView;
import com.sleep.better.timer.nmd.R;

/**
 * Shows the privacy policy page in a MyWebView whose ProgressBar follows the load.
 */
public class PrivacyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        MyWebView webView = findViewById(R.id.web_view);
        webView.setProgressBar(findViewById(R.id.progress_bar));
        webView.loadPage(BuildConfig.privacyPolicyUrl);
    }
}
