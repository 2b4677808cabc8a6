/*
 * Shows an agreement web page under the bind flow's title bar, with the close button hidden. Links
 * tapped inside the page open in the same WebView. The back button asks the hosting
 * BindConfirmActivity to switch back to the bind screen (tag 2).
 */
package com.ali.auth.third.accountlink.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.auth.third.ui.R;

/**
 * 协议页
 */
public class AgreementFragment extends Fragment {

    private WebView mWebView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.aliauth_agreement_page, container, false);

        TextView title = root.findViewById(R.id.com_taobao_tae_sdk_web_view_title_bar_title);
        title.setText(R.string.aliauth_bind);


        mWebView = root.findViewById(R.id.aliauth_webview);
        mWebView.loadUrl("http://terms.example/legal-agreement/terms/TD/TD201608031631_71011.html");
        // Returning true after loading the URL in this view keeps navigation inside the fragment,
        // so links do not go to an external browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        ImageView backButton = root.findViewById(R.id.com_taobao_tae_sdk_web_view_title_bar_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back button does nothing unless the host is BindConfirmActivity. The switch
                // only hides this fragment and does not remove it, so loading is stopped to halt a
                // page that is still loading out of sight.
                if (getActivity() instanceof BindConfirmActivity) {
                    ((BindConfirmActivity) getActivity()).showFragment(2);
                    mWebView.stopLoading();
                }
            }
        });

        ImageView closeButton = root.findViewById(R.id.com_taobao_tae_sdk_web_view_title_bar_close_button);
        // With close hidden, back is the only way out of this page from the title bar.
        closeButton.setVisibility(View.GONE);

        return root;
    }


}
