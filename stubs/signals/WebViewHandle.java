// Stand-in for Google Mobile Ads' internal handle of the webview that runs the SDK core (not served
// by any registry).
package signals;

public final class WebViewHandle {
}
