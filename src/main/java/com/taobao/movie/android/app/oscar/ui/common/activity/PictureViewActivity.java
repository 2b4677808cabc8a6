/*
 * Shows a list of image URLs, starting at a given position, by placing PictureViewFragment in
 * container_picview. The title-bar back button gets its own listener, and the system back key also
 * logs a tracker event.
 */
package com.taobao.movie.android.app.oscar.ui.common.activity;

import android.os.Bundle;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.common.fragment.PictureViewFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;

import java.util.ArrayList;

import unnamed.OscarHallTracker;
import unnamed.PictureViewBackClickListener;

public class PictureViewActivity extends BaseActivity
{
  @Override
  public void initTitleBar(MTitleBar paramMTitleBar)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    paramMTitleBar.setLeftButtonText(getString(R.string.iconf_back));
    paramMTitleBar.setLeftButtonListener(new PictureViewBackClickListener(this));
  }

  @Override
  public void onBackPressed()
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    super.onBackPressed();
    OscarHallTracker.logPresaleClick();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    super.onCreate(paramBundle);
    setContentView(R.layout.oscar_activity_pictureview);
    int i = getIntent().getIntExtra("position", 0);
    ArrayList<String> localArrayList = getIntent().getStringArrayListExtra("imgUrls");
    // Only on first creation: after recreation the FragmentManager restores the fragment tagged
    // picViewFragment, and replacing again would discard it. Position defaults to 0 and imgUrls
    // may be null when the extras are absent.
    if (paramBundle == null)
      getSupportFragmentManager().beginTransaction().replace(R.id.container_picview, PictureViewFragment.newInstance(i, localArrayList), "picViewFragment").commit();
  }
}
