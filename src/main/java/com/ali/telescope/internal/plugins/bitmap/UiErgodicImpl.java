/*
 * Walks a window's view tree depth-first, parent before children, handing every view to the given
 * UiAnalyzer. The walk starts at the android content view when it can be found, and otherwise at
 * the decor view.
 */
package com.ali.telescope.internal.plugins.bitmap;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class UiErgodicImpl implements UiErgodic {

    private final UiAnalyzer uiAnalyzer;

    public UiErgodicImpl(UiAnalyzer uiAnalyzer) {
        this.uiAnalyzer = uiAnalyzer;
    }

    @Override
    public void ergodic(View decorView) {
        View contentView = null;
        if (ID.CONTENT_ID != View.NO_ID) {
            contentView = decorView.findViewById(ID.CONTENT_ID);
        }

        if (contentView != null) {
            innerErgodic(contentView);
        } else {
            innerErgodic(decorView);
        }
    }

    private void innerErgodic(View view) {
        uiAnalyzer.analysis(view);
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                if (child == null) {
                    // A null child stops the scan of this parent's remaining children.
                    break;
                }
                innerErgodic(child);
            }
        }
    }

    /**
     * Initialized on first use of CONTENT_ID, which is the first ergodic call. Global's context
     * must be set by then: a null context fails outside the try and breaks class initialization.
     */
    private static class ID {

        private static final int CONTENT_ID;

        static {
            final Resources resources = Global.instance().context().getResources();
            int id;
            try {
                id = resources.getIdentifier("content", "id", "android");
            } catch (Throwable throwable) {
                id = View.NO_ID;
            }
            CONTENT_ID = id;
        }
    }
}
