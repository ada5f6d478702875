/*
 * Activity hosting a WebView that loads a report page. The address is built from a server base
 * plus vin and year query parameters taken from the launching intent. onCreate turns on
 * JavaScript, file access, DOM storage, a wide viewport and zoom, then installs a
 * PinningWebViewClient whose callbacks only print the loaded URL or the blocked host. If that
 * client cannot be built, the activity finishes without loading anything. Back presses walk the
 * page history first, and onDestroy destroys the WebView.
 */
package com.report.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;
import app.ssl.PinningWebViewClient;

import com.jalrabex.arcfox.R;

import java.io.FileNotFoundException;
import java.io.IOException;

public class CommonWebViewActivity extends AppCompatActivity {
    public WebView webView;
    public String url = "";

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        webView = (WebView)findViewById(R.id.web);
        //本地文件访问
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Stays null only on the failure path, and that path returns before the value is used.
        PinningWebViewClient webViewClient = null;
        // If the constructor throws IOException, the message is printed and the page is not loaded.
        try {
            webViewClient = new PinningWebViewClient(new PinningWebViewClient.PinningListener() {
                // 资源加载完成的回调
                @Override
                public void Loaded(String url) {
                    // Each callback only writes to standard output, posted through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("Loaded " + url);
                        }
                    });
                }

                // 资源因证书钉扎被阻止加载的回调
                @Override
                public void PinningPreventedLoading(String hostname) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("Loading " + hostname);
                        }
                    });
                }

            }, CommonWebViewActivity.this);
        } catch (IOException e) {
            System.out.println("e" + e.getMessage());
            e.printStackTrace();
            // finish() together with return stops onCreate before any client is set or any URL is
            // loaded.
            finish();
            return;
        }

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webViewClient);

        if (getIntent() != null){
            url = getIntent().getStringExtra("REPORT");
        }

        String year = getIntent().getStringExtra("YEAR");

        // The base comes from the report.server system property, with a built-in default. For
        // example, VIN "V1" and YEAR "Y1" give base + "web/index.html?vin=V1&year=Y1". The values
        // are appended unencoded, and a missing extra appears as the text null.
        url = System.getProperty("report.server", "https://report.example:18080/") + "web/index.html?vin=" + getIntent().getStringExtra("VIN") + "&year=" + year;

        webView.loadUrl(url);

    }

    /**
     * Calls the page's image function with a fixed image address through a javascript: URL, then
     * clears the back history.
     */
    public void click(View view) {
        String jsFun = "JavaScript:image('" +  "https://cn.bing.com/th?id=OSA.fed6bb68fde245374a4c7b91ca77f546&w=186&h=88&c=7&rs=2&qlt=80&cdv=1&pid=PopNow" + "')";
        webView.loadUrl(jsFun);

        //清除历史
        webView.clearHistory();
    }

    /**
     * Annotated for JavaScript access; it only shows a short toast.
     */
    @JavascriptInterface
    public void camera(){
        Toast.makeText(this,"照相",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back navigates inside the page history first; the activity closes only when there is no
        // page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Draws the WebView into a screen-sized RGB_565 bitmap and passes it to ImageUtils to be saved
     * to the gallery.
     */
    private void drawPic() throws FileNotFoundException {
        int width = DisplayUtils.getScreenWidth(this);
        int height = DisplayUtils.getScreenHeight(this);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, width, height, new Paint());
        webView.draw(canvas);

        ImageUtils.saveBitmapToGallery(bitmap, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy so that no later code reaches the destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
