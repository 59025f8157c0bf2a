package com.ixvinor.bubblelevel.leveltool

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** Shows the privacy policy page (R.string.privacy) inside the app. */
class PrivacyPolicyWebView : PageActivity(R.string.home_privacy_policy) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        val webView = findViewById<WebView>(R.id.privacy_web_view)
        // Links open inside this view rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(getString(R.string.privacy))
    }
}
