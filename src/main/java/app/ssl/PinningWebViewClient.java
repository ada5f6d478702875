/*
 * Bridges WebView callbacks to a PinningListener: the finish callback forwards the URL as
 * reported, and the certificate-error callback cancels the load and forwards only the host.
 */
package app.ssl;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;

/**
 * WebView client of the report page. A page whose certificate the platform does not trust is not
 * loaded (no exception is made for it); the listener hears of each page loaded and each host
 * blocked.
 */
public class PinningWebViewClient extends WebViewClient {

    public interface PinningListener {
        void Loaded(String url);

        void PinningPreventedLoading(String hostname);
    }

    /**
     * Set once at construction; both callbacks call it without a null check, so it must not be
     * null.
     */
    public final PinningListener listener;
    public final Context context;

    public PinningWebViewClient(PinningListener listener, Context context) throws IOException {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.Loaded(url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling the handler stops the load instead of proceeding, for every kind of SslError.
        handler.cancel();
        // getHost is null for a URL with no host part, and the listener then receives null.
        listener.PinningPreventedLoading(Uri.parse(error.getUrl()).getHost());
    }
}
