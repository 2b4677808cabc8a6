// Stand-in for the dynamic-UI engine's image view interface (com.alibaba.gaiax.render.view.basic).
package com.alibaba.gaiax.render.view.basic;

import com.alibaba.gaiax.context.GXTemplateContext;
import com.alibaba.gaiax.render.view.GXIViewBindData;
import com.alibaba.gaiax.template.GXCss;

public interface GXIImageView extends GXIViewBindData {
    void setImageStyle(GXTemplateContext gxTemplateContext, GXCss gxCss);

    void setRoundCornerRadius(float[] radius);

    void setRoundCornerBorder(int color, float width, float[] radius);
}
