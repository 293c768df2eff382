/*
 * Puts a thin progress bar inside a WebView and drives it from a WebChromeClient's progress
 * callback. The bar is 3 dp high, about 9 px at density 3. It sits at the web view's top-left and
 * spans the full width.
 */
package airplane.simulator.feiji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView with a ProgressView bar along its top that follows the load and hides when done.
 */
public class ProgressWebView extends WebView {
    private final ProgressView progressView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // Any WebChromeClient set on this view later replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressView.setProgress(newProgress);
                // Any value below 100 shows the bar again, so a new load after a finished one
                // brings it back.
                progressView.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
    }
}
