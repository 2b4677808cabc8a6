/*
 * Shows a full-screen presale hint page: onCreate hides the action bar, inflates the hint layout,
 * makes the confirm button close the activity, and loads a remote help image into the redeem_help
 * view. Both onCreate and the click handler first read their own $surgeonFlag, and when
 * InstrumentAPI.support reports a handler for key "1" the arguments go to surgeon$dispatch and the
 * normal body is skipped.
 */
package com.taobao.movie.android.app.product.ui.presale;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;

public class PresaleHintActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "PresaleHintActivity";
    private Button btnConfirm;

    public PresaleHintActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
        } else {
            super.onCreate(savedInstanceState);
            ActionBar actionBar = this.getSupportActionBar();
            // getSupportActionBar returns null when the activity's theme provides no action bar,
            // so hide is only called when one exists.
            if (actionBar != null) {
                actionBar.hide();
            }

            this.setContentView(R.layout.activity_presale_hint);
            this.btnConfirm = this.findViewById(R.id.confirm);
            this.btnConfirm.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    // Confirm only finishes the activity; no result is set for the caller.
                    if (!InstrumentAPI.support(surgeon, "1")) {
                        PresaleHintActivity.this.finish();
                    } else {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    }
                }
            });
            // The image is fetched from a fixed remote URL each time the page is created.
            CommonImageProloadUtil.loadImageSrc((ImageView) this.findViewById(R.id.redeem_help), "http://img.cdn.example/tfs/TB10.2GeRCw3KVjSZFlXXcJkFXa-708-582.png");
        }
    }
}
