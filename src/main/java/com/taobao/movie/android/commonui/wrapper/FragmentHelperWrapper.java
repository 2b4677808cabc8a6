/*
 * Declares what a fragment hands to its helper: destroy, pause, resume with page properties, and a
 * hook on each intent before it is launched. The rest comes from MovieFragmentResponsible.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.content.Intent;

import java.util.Properties;

public interface FragmentHelperWrapper extends MovieFragmentResponsible {

    void onDestroy();

    void onPause();

    void onResume(Properties pageProperties);

	void beforeStartActivity(Intent intent);
}
