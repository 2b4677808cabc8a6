/*
 * Declares an adapter built on AbstractKeyedHost that also acts as a touch listener, as the
 * portrait index view and as the video index item click listener. It declares no members of its
 * own apart from the static hook field.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;

import unnamed.AbstractKeyedHost;

public class VideoIndexAdapter extends AbstractKeyedHost<Object> implements View.OnTouchListener, IPortraitVideo.IPortraitIndexView, VideoIndexItem$OnVideoIndexItemClickListener {
    private static transient ISurgeon $surgeonFlag;

}
