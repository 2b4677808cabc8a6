/*
 * Declares the view contract for the film card: the view receives a HkMoFilmBean, toggles its
 * bottom divider and takes a result item type for its background. The Model and Presenter
 * interfaces are empty markers.
 */
package com.taobao.movie.android.app.search.v2.component.film.hkmo;

import androidx.compose.runtime.internal.StabilityInferred;

import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class HkMoFilmContract implements IContract {

    public static final int $stable = 0;

    public interface Model {

    }

    public interface View  {

        /**
         * The data is annotated NotNull, while its overseaFilmInfo may still be null.
         */
        void bindData(@NotNull HkMoFilmBean data);

        void showBottomDivider(boolean isShow);

        /**
         * The item type is Nullable, so implementations must handle a null type.
         */
        void setRenderSearchResultCardBg(@Nullable SearchConstant.ResultItemType itemType);

    }

    public interface Presenter {

    }

}
