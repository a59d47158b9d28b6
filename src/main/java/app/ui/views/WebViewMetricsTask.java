/*
 * Runnable bound to an EditableWebView.MetricsListener; when run, it reads the display density
 * from the owner's web view resources and requires that web view to be non-null.
 */
package app.ui.views;

import java.util.Objects;

public final class WebViewMetricsTask implements Runnable {

  public final com.ralrolor.evvelin.core.ui.EditableWebView.MetricsListener owner;

  public WebViewMetricsTask(com.ralrolor.evvelin.core.ui.EditableWebView.MetricsListener owner, int width, int height) {
    this.owner = owner;
  }

  @Override public void run() {
    float widthInMM = this.owner.webView.getResources().getDisplayMetrics().density;
    float heightInMM = this.owner.webView.getResources().getDisplayMetrics().density;
    Objects.requireNonNull(this.owner.webView);
  }
}
