/*
 * Mutable holder of one WebView: set replaces the stored view and get returns it.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewHolder {

  private WebView webView;

  public WebViewHolder(WebView webView) {
    this.webView = webView;
  }

  public WebView get() {
    return webView;
  }

  public void set(WebView webView) {
    this.webView = webView;
  }
}
