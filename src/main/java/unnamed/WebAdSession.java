package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The ad session that page scripts see; the page calls ready() once it can take the ad events.
 */
public class WebAdSession {

  public interface SessionListener {
    void onWebViewReady();
  }

  private final AdSessionContext sessionContext;
  private SessionListener listener;

  public WebAdSession(AdSessionContext sessionContext) {
    this.sessionContext = sessionContext;
  }

  public void setListener(SessionListener listener) {
    this.listener = listener;
  }

  @JavascriptInterface
  public void ready() {
    if (listener != null) {
      listener.onWebViewReady();
    }
  }
}
