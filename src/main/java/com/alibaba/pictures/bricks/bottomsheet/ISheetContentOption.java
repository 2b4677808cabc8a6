package com.alibaba.pictures.bricks.bottomsheet;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provide the view and style of the sheet
 */
public interface ISheetContentOption {

    /**
     * Return the sheet view style
     */
    @NotNull
    SheetStyle getSheetStyle() ;

    /**
     * Return sheet content layout resource id
     */
    int getContentResId();

    /**
     * Return sheet content view instance
     */
    @Nullable
    View getView();

    /**
     * Return sheet content view instance
     */
    @Nullable
    View getSheetContentView();

    /**
     * Implementations without their own inset can return
     * SheetContentOptionUtil.resolveBottomInsetHeight(this).
     */
    int getBottomInsetHeight();

    final class SheetContentOptionUtil {
        private static transient ISurgeon $surgeonFlag;

        // Default bottom inset height
        public static int resolveBottomInsetHeight(@NotNull ISheetContentOption option) {
            // When the surgeon flag supports key "1", its result replaces the default; a null
            // result would fail when unboxed.
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Integer) surgeon.surgeon$dispatch("1", new Object[]{option});
            }
            // Without that dispatch the inset is 0 and option is not used.
            return 0;
        }
    }
}
