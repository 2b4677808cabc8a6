/*
 * Shows a one-button guide screen named Page_FriendGuide through setUTPageName. The screen closes
 * when the button is pressed.
 */
package com.taobao.movie.android.common.friend;

import android.os.Bundle;
import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class FriendGuideActivity extends BaseActivity {

    private View button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_friend_guide);
        setUTPageName("Page_FriendGuide");
        button = findViewById(R.id.btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.finish();
        // Called after super.finish so that the alpha fade pair replaces the default exit
        // transition, whether the button or any other caller closes the screen.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
