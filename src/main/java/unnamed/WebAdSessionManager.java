/*
 * Binds one WebView at a time to a fresh WebAdSession exposed to page script under the name avid.
 * It hands the view to adEvents only once the session reports ready. Swapping views clears
 * adEvents, removes the interface from the old view and drops the old session before the new one
 * is wired.
 */
package unnamed;

import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

public class WebAdSessionManager implements WebAdSession.SessionListener {

  private final WebViewHolder webViewHolder = new WebViewHolder(null);
  private final AdSessionContext sessionContext;
  private final AdEvents adEvents;
  private WebAdSession session;

  public WebAdSessionManager(AdSessionContext sessionContext, AdEvents adEvents) {
    this.sessionContext = sessionContext;
    this.adEvents = adEvents;
  }

  public void attachWebView(WebView webView) {
    // Attaching the same view again, including null twice, returns early, so the current session
    // survives.
    if (webViewHolder.get() == webView) {
      return;
    }

    adEvents.setWebView(null);
    if (webViewHolder.get() != null) {
      webViewHolder.get().removeJavascriptInterface("avid");
    }
    releaseSession();

    webViewHolder.set(webView);
    if (webView != null) {
      session = new WebAdSession(sessionContext);
      session.setListener(this);

      webView.addJavascriptInterface(session, "avid");
    }
  }

  public void detachWebView() {
    attachWebView(null);
  }

  private void releaseSession() {
    if (session != null) {
      session.setListener(null);
      session = null;
    }
  }

  @VisibleForTesting
  WebAdSession getSession() {
    return session;
  }

  @Override
  public void onWebViewReady() {
    adEvents.setWebView(webViewHolder.get());
  }
}
