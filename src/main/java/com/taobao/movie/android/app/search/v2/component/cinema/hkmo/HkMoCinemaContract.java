/*
 * Declares the cinema card's model, presenter and view roles. Model and Presenter add no methods,
 * while View receives the bean, a background type that may be null, and whether to show a bottom
 * divider.
 */
package com.taobao.movie.android.app.search.v2.component.cinema.hkmo;

import androidx.compose.runtime.internal.StabilityInferred;

import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class HkMoCinemaContract implements IContract {
    public static final int $stable = 0;

    public interface Model {
    }

    public interface Presenter {
    }

    public interface View {
        void bindData(@NotNull HkMoCinemaBean hkMoCinemaBean);

        void setRenderSearchResultCardBg(@Nullable SearchConstant.ResultItemType itemType);

        void showBottomDivider(boolean show);
    }
}
