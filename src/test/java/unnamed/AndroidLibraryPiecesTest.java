/*
 * Robolectric tests of three ad-side pieces. The AdSdkClient built from
 * getInstance(context).build() reports STATUS_0 to its listener on start, then is ready and gives
 * this app's package name. A null context is accepted by getInstance and refused only at build.
 * WebAdSessionManager registers its session as the "avid" JavaScript interface when a view is
 * attached, hands the view to its callback only once the session is ready, keeps the session when
 * the same view is attached again, and on detach reports null and drops the session.
 * DisplayAdapter reports the DISPLAY format and display type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidLibraryPiecesTest {

  @Test
  public void adSdkClientStartsAndReportsPackageName() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AdSdkClient client = AdSdkClient.getInstance(app).build();
    List<Integer> codes = new ArrayList<>();
    // The listener is set before start so the single setup result is captured in the list.
    client.setListener(codes::add);
    client.start();
    assertEquals(Arrays.asList(AdSdkClient.ResultCode.STATUS_0), codes);
    assertTrue(client.isReady());
    assertEquals(app.getPackageName(), client.getAdInfo().getPackageName());
  }

  @Test
  public void adSdkClientRefusesNullContextAtBuild() {
    AdSdkClient.Builder builder = AdSdkClient.getInstance(null);
    // The null context is only checked here, with the exact message asserted below.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, builder::build);
    assertEquals("Please provide a valid Context.", e.getMessage());
  }

  @Test
  public void webAdSessionManagerWiresViewThroughSessionReady() {
    List<WebView> views = new ArrayList<>();
    WebAdSessionManager manager = new WebAdSessionManager(new AdSessionContext() { }, views::add);
    WebView webView = new WebView(RuntimeEnvironment.getApplication());
    manager.attachWebView(webView);
    WebAdSession session = manager.getSession();
    assertSame(session, shadowOf(webView).getJavascriptInterface("avid"));
    // Attaching alone registers the interface but does not yet pass the view to the callback.
    assertFalse(views.contains(webView));
    session.ready();
    assertSame(webView, views.get(views.size() - 1));

    // Attaching the same view again keeps the existing session object.
    manager.attachWebView(webView);
    assertSame(session, manager.getSession());

    manager.detachWebView();
    assertNull(views.get(views.size() - 1));
    assertNull(manager.getSession());
    // A ready signal from the old session after detach reports null, not the detached view.
    session.ready();
    assertNull(views.get(views.size() - 1));
  }

  @Test
  public void displayAdapterReportsDisplay() {
    DisplayAdapter adapter = new DisplayAdapter(RuntimeEnvironment.getApplication(), "p", null);
    assertSame(AdFormat.DISPLAY, adapter.getAdFormat());
    assertSame(AdDisplayType.DISPLAY, adapter.getAdDisplayType());
  }
}
