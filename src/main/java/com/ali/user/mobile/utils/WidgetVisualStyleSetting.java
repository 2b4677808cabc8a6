/*
 * Keeps a process-wide visual style value and pushes a new one to every AULineGroupItemInterface
 * view found by recursively walking an Activity's window view tree.
 */
package com.ali.user.mobile.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ali.user.mobile.ui.widget.AULineGroupItemInterface;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class WidgetVisualStyleSetting {
    private static int visualStyle = 16;
    public static int getVisualStyle(){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return visualStyle;
    }

    public static void setVisualStyle(Activity activity, int visualStyle){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Nothing happens for a null activity or an unchanged style, so repeat calls skip the tree
        // walk.
        if((activity == null) || (WidgetVisualStyleSetting.visualStyle == visualStyle)){
            return;
        }

        View parentView = activity.getWindow().getDecorView().getRootView();
        if(parentView == null){
            return;
        }

        if(parentView instanceof ViewGroup){
            setViewGroupVisualStyle((ViewGroup)parentView, visualStyle);
        }

        // The style is recorded after the walk, and also when the root is not a ViewGroup; a null
        // root leaves it unchanged.
        WidgetVisualStyleSetting.visualStyle = visualStyle;
    }

    private static void setViewGroupVisualStyle(ViewGroup viewGroup, int visualStyle){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        for(int i = 0; i < viewGroup.getChildCount(); i++){
            View view = viewGroup.getChildAt(i);

            if(view instanceof AULineGroupItemInterface){
                ((AULineGroupItemInterface)view).setVisualStyle(visualStyle);
            }

            // A view that is both an item and a ViewGroup is updated and then searched as well.
            if(view instanceof ViewGroup){
                setViewGroupVisualStyle((ViewGroup)view, visualStyle);
            }
        }
    }

}
