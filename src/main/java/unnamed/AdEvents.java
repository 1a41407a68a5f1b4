package unnamed;

import android.webkit.WebView;

/**
 * Receives the web view whose ad events are tracked, handed in by WebAdSessionManager's caller.
 */
public interface AdEvents {

  void setWebView(WebView webView);
}
