package android.taobao.windvane.webview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The web view's error page: a plain view laid over the page, shown when a load fails. */
public class WVUIModel {
    private final ViewGroup host;
    private View errorView;

    public WVUIModel(ViewGroup host) {
        this.host = host;
    }

    /** The error view (its click reloads, as the fragments set it). */
    public View b() {
        if (errorView == null) {
            errorView = new View(host.getContext());
            errorView.setBackgroundColor(Color.LTGRAY);
            errorView.setVisibility(View.GONE);
            host.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return errorView;
    }

    /** Hides the error view. */
    public void c() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /** Whether the error view shows. */
    public boolean e() {
        return errorView != null && errorView.getVisibility() == View.VISIBLE;
    }

    /** Shows the error view. */
    public void g() {
        b().setVisibility(View.VISIBLE);
    }
}
