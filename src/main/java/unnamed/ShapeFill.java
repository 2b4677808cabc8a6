/*
 * Immutable Lottie content model for a shape fill, holding a name, a fill type, optional animated
 * color and opacity, and a hidden flag. The renderer turns it into drawable content through
 * toContent, which hands this model to a new FillContent together with the drawable and the layer.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.FillContent;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeFill implements ContentModel {
    private final boolean fillEnabled;
    /**
     * Null when no color keyframes were given; getColor returns that null unchanged.
     */
    @Nullable
    private final IntegerKeyframes color;
    private final Path.FillType fillType;
    private final String name;
    @Nullable
    private final IntegerKeyframeWrapper opacity;
    private final boolean hidden;

    public ShapeFill(String str, boolean z, Path.FillType fillType, @Nullable IntegerKeyframes integerKeyframes, @Nullable IntegerKeyframeWrapper integerKeyframeWrapper, boolean z2) {
        this.name = str;
        this.fillEnabled = z;
        this.fillType = fillType;
        this.color = integerKeyframes;
        this.opacity = integerKeyframeWrapper;
        this.hidden = z2;
    }

    @Nullable
    public IntegerKeyframes getColor() {
        return this.color;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public String getName() {
        return this.name;
    }

    @Nullable
    public IntegerKeyframeWrapper getOpacity() {
        return this.opacity;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Creates a new FillContent on each call, so every call gets its own content object.
     */
    @Override // com.airbnb.lottie.model.content.ContentModel
    public Content toContent(LottieDrawable lottieDrawable, BaseLayer bVar) {
        return new FillContent(lottieDrawable, bVar, this);
    }

    @Override // java.lang.Object
    public String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}
