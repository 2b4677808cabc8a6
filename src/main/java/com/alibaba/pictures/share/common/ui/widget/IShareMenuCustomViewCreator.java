package com.alibaba.pictures.share.common.ui.widget;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Supplies extra views that the share panel shows below its channel list.
 */
public interface IShareMenuCustomViewCreator {

    List<View> onCreateViews(Context context);
}
