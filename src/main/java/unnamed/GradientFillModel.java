/*
 * Immutable model of a Lottie gradient fill: the constructor stores the gradient type, path fill
 * type, colors, opacity, start and end points, name and hidden flag, the getters expose them, and
 * toContent turns the model into the content object a LottieDrawable draws.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFillModel implements ContentModel {
    private final GradientType gradientType;
    /**
     * Decides which regions of the path count as inside when the gradient is painted, following
     * android.graphics.Path.FillType rules.
     */
    private final Path.FillType fillType;
    private final d6 colors;
    private final e6 opacity;
    private final g6 startPoint;
    private final g6 endPoint;
    private final String name;
    private final boolean hidden;

    public GradientFillModel(String name, GradientType gradientType, Path.FillType fillType, d6 colors, e6 opacity, g6 startPoint, g6 endPoint, c6 highlightLength, c6 highlightAngle, boolean hidden) {
        super();
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.colors = colors;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.hidden = hidden;
    }

    public g6 getEndPoint() {
        return this.endPoint;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public d6 getColors() {
        return this.colors;
    }

    public GradientType getGradientType() {
        return this.gradientType;
    }

    public String getName() {
        return this.name;
    }

    public e6 getOpacity() {
        return this.opacity;
    }

    public g6 getStartPoint() {
        return this.startPoint;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Passes the drawable, the layer argument and this model to the content constructor, so every
     * content built from one model reads the same stored values.
     */
    @Override // com.airbnb.lottie.model.content.ContentModel
    public Content toContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.b bVar) {
        return new com.airbnb.lottie.animation.content.f(lottieDrawable, bVar, this);
    }
}
