/*
 * Declares the view, presenter and model roles of an artist search result card. Only the view has
 * methods; they draw the avatar, highlighted name, profession, masterpiece text and card
 * background shape, and toggle the divider line.
 */
package com.taobao.movie.android.app.search.v2.component.artist;

import android.text.SpannableString;

import androidx.compose.runtime.internal.StabilityInferred;

import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(
    parameters = 0
)
public final class ArtistContract implements IContract {
    public static final int $stable = 0;

    /**
     * Every render method takes a nullable argument.
     */
    public interface View {
        void hideDividerLine();

        void renderArtistAvatar(@Nullable String avatar);

        void renderArtistName(@Nullable SpannableString name);

        void renderBackground(@Nullable SearchConstant.ResultItemType type);

        void renderMasterpiece(@Nullable String data);

        void renderProfession(@Nullable String type);

        void showDividerLine();
    }

    public interface Presenter {
    }

    public interface Model {
    }
}
