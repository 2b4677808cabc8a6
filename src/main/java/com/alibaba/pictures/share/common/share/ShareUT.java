/*
 * Forwards click events to the host app's tracking hook when one is configured and drops them
 * otherwise.
 */
package com.alibaba.pictures.share.common.share;

import com.alibaba.pictures.share.ShareManager;

import java.util.Map;

/**
 * Tracking of the share module, through the host app's {@link ShareManager.IDogCat}.
 */
public final class ShareUT {

    private ShareUT() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static void trackClick(String pageName, String spm, String ctrlName, Map<String, String> args) {
            ShareManager.IDogCat dogCat = ShareManager.getInstance().getConfig().getDogCat();
            if (dogCat != null) {
                // The hook takes the control name before the spm, the reverse of trackClick's
                // parameter order.
                dogCat.click(pageName, ctrlName, spm, args);
            }
        }
    }
}
