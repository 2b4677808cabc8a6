/*
 * Hosts the artiste detail page in a single fragment container. On first creation it makes sure
 * the intent extras carry an ArtisteMo with a non-empty id. When only the "artisteid" string is
 * given, it builds the ArtisteMo from it, and it finishes the activity when neither gives an id.
 * It then picks ArtisteDetailFragment when the page config asks to downgrade ARTISTE_DETAIL, and
 * ArtisteDetailFragmentNew otherwise. The chosen fragment gets the same bundle as arguments and is
 * added to R.id.content.
 */
package com.taobao.movie.android.app.cineaste.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.cineaste.ui.fragment.ArtisteDetailFragment;
import com.taobao.movie.android.app.cineaste.ui.fragment.ArtisteDetailFragmentNew;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.PageConfig;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;

import unnamed.ImmersionStatusBar;

/**
 * the main shell of the artiste detail page
 *
 */
public class ArtisteDetailActivity extends BaseActivity {
    // hot-patch hook: when a patch supports a method key, it replaces that method's body
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // The status bar is set to transparent with dark text before super.onCreate runs.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        //把状态栏的文字设置成夜间模式
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_container);
        setUTPageName("Page_MVActorDetail");
        // On recreation the fragment manager restores the fragment it already holds. Running this
        // block only without saved state keeps a second fragment from being stacked on top.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            // When there are no extras, no fragment is added and the activity is not finished.
            if (bundle != null) {
                ArtisteMo mo = (ArtisteMo) bundle.getSerializable("artistemo");
                if (mo == null) {
                    String artisteId = bundle.getString("artisteid");
                    if (TextUtils.isEmpty(artisteId)) {
                        this.finish();
                        return;
                    }
                    mo = new ArtisteMo();
                    mo.id = artisteId;
                    // Writing the built object back means the fragment, which receives this same
                    // bundle, always finds "artistemo". For example, extras {artisteid: "42"}
                    // become an ArtisteMo with id "42" stored under "artistemo".
                    bundle.putSerializable("artistemo", mo);
                } else if (TextUtils.isEmpty(mo.id)) {
                    finish();
                    return;
                }
                Fragment f;
                if(PageConfig.getInstance().isOneArchPageDowngrade(PageConfig.ARTISTE_DETAIL)){
                    //降级
                    f = new ArtisteDetailFragment();
                }else{
                    f = new ArtisteDetailFragmentNew();
                }

                f.setArguments(bundle);
                // The fragment is added only after the id checks pass, so a finished activity
                // never commits a transaction.
                getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();
            }
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return false;
    }
}
