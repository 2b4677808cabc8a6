/*
 * Runs one GLES image filter at a time into an output texture of fixed size. Each apply method
 * releases the previous shader program, builds a new one from a shared pass-through vertex shader
 * and a filter-specific fragment shader, fills lookup texture ids into textureIds, and draws the
 * given input texture id into the frame buffer bound to outputTexture. Lookup textures made from
 * drawables are cached by resource id in loadedTextures and reused across calls. Slot 0 holds the
 * main lookup map and slot 1 a vignette map for the Walden and Lomo filters; a slot still at -1
 * skips the draw.
 */
package com.ant.imagefilter.process;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.alipay.android.multimediaext.R;
import com.alipay.multimedia.gles.GlFrameBuffer;
import com.alipay.multimedia.gles.GlTexture;
import com.ant.imagefilter.filter.CommonFilter;
import com.ant.imagefilter.filter.CoolFilter;
import com.ant.imagefilter.filter.FilterColorManager;
import com.ant.imagefilter.filter.GrayFilter;
import com.ant.imagefilter.filter.LomoFilter;
import com.ant.imagefilter.filter.WaldenFilter;
import com.ant.imagefilter.gl.GlProgram;

public class FilterRender {
    /**
     * Lookup texture ids passed to each filter's draw; -1 marks an empty slot, and only slots 0
     * and 1 are ever filled by this class.
     */
    public int[] textureIds;
    Resources resources;
    private GlProgram program;
    /**
     * Gray lookup map, set only by applyGrayFilter; the other filters go through mapTexture.
     */
    GlTexture grayMapTexture;
    /**
     * Most recently loaded lookup texture; the Walden and Lomo filters overwrite it with the
     * vignette map after taking the main map's id.
     */
    GlTexture mapTexture;
    /**
     * Textures made from drawables, keyed by resource id, so each drawable is decoded and uploaded
     * at most once per successful load.
     */
    private final SparseArray<GlTexture> loadedTextures = new SparseArray<GlTexture>();
    private GlFrameBuffer frameBuffer;
    private GlTexture outputTexture;

    public FilterRender(Context context, int texWidth, int texHeight) {
        this.program = null;
        this.textureIds = new int[]{-1, -1, -1, -1, -1};
        this.mapTexture = null;
        this.resources = context.getResources();
        // Every filter renders into this texture through frameBuffer, so the output size is fixed
        // when the renderer is built.
        this.outputTexture = new GlTexture(3553, texWidth, texHeight);
        this.frameBuffer = new GlFrameBuffer(this.outputTexture.getID());
    }

    /**
     * Rasterizes a drawable at its intrinsic size into a new ARGB_8888 bitmap; a drawable
     * reporting no intrinsic size (-1) makes createBitmap throw, which loadTexture turns into a
     * null result.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // Loads a drawable resource into mapTexture, reusing the texture already made for that
    // resource; returns null if loading fails
    private GlTexture loadTexture(int resourceId) {
        try {
            // A cache hit still updates mapTexture, giving callers the same side effect as a fresh
            // load.
            GlTexture cached = this.loadedTextures.get(resourceId);
            if(cached != null) {
                this.mapTexture = cached;
                return cached;
            }

            Bitmap bitmap = FilterRender.drawableToBitmap(this.resources.getDrawable(resourceId));
            this.mapTexture = (bitmap != null ? new GlTexture(bitmap) : null);
            // Only a texture that was actually created is cached, so a failed load is attempted
            // again on the next call.
            if(this.mapTexture != null) {
                this.loadedTextures.put(resourceId, this.mapTexture);
            }
        }
        catch(Exception e) {
            // Any failure, such as an unknown resource id or a drawable that cannot be rasterized,
            // returns null and caches nothing.
            return null;
        }

        return this.mapTexture;
    }

    /**
     * Generic filter: the caller supplies the fragment shader source and the drawable used as the
     * single lookup map in slot 0.
     */
    public void applyFilterWithMap(int texture, String filterKernel, int resourceId) {
        // Only one program is held at a time, so the old one is released before its replacement is
        // compiled.
        if(this.program != null) {
            this.program.release();
        }

        this.program = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }", filterKernel);
        this.mapTexture = null;
        this.mapTexture = this.loadTexture(resourceId);
        GlTexture glTexture = this.mapTexture;
        if(glTexture != null) {
            this.textureIds[0] = glTexture.getID();
        }

        // The draw runs only when slot 0 holds a texture id; when it is still -1 nothing is
        // rendered.
        if(this.textureIds[0] != -1) {
            CommonFilter.draw(this.program, this.frameBuffer.getID(), texture, GlProgram.positionData, GlProgram.textureCoordinateData, this.textureIds);
        }
    }

    /**
     * Black-and-white filter: the shader weights red, green and blue by 0.3, 0.6 and 0.1 and looks
     * the gray level up in the inkwellmap row at y .16666, e.g. pure red (1,0,0) gives a lookup x
     * of 0.3.
     */
    public void applyGrayFilter(int texture) {
        if(this.program != null) {
            this.program.release();
        }

        this.program = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }", "precision lowp float;\n    varying vec2 textureCoordinate;\n\n    uniform sampler2D inputImageTexture;\n    uniform sampler2D inputImageTexture2;\n\n    void main()\n    {\n        vec3 color = texture2D(inputImageTexture, textureCoordinate).rgb;\n\n        float gray = dot(vec3(0.3, 0.6, 0.1), color);\n\n        float mapped_gray = texture2D(inputImageTexture2, vec2(gray, .16666)).r;\n        gl_FragColor = vec4(mapped_gray, mapped_gray, mapped_gray, 1.0);\n    }");
        this.grayMapTexture = this.loadTexture(R.drawable.inkwellmap);
        GlTexture glTexture = this.grayMapTexture;
        if(glTexture != null) {
            this.textureIds[0] = glTexture.getID();
        }

        if(this.textureIds[0] != -1) {
            GrayFilter.draw(this.program, this.frameBuffer.getID(), texture, GlProgram.positionData, GlProgram.textureCoordinateData, this.textureIds);
        }
    }

    /**
     * Walden filter: each channel is remapped through walden_map rows at y .16666, .5 and .83333,
     * then through vignette_map by squared distance from the centre (0 at the centre, 2 at a
     * corner), and the result is weighted 60% against 40% of the original colour.
     */
    public void applyWaldenFilter(int texture) {
        if(this.program != null) {
            this.program.release();
        }

        this.program = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }", " precision mediump float;\n \n varying mediump vec2 textureCoordinate;\n\n uniform sampler2D inputImageTexture;\n uniform sampler2D inputImageTexture2; //map\n uniform sampler2D inputImageTexture3; //vigMap\n \n void main()\n{\n    vec4 originColor = texture2D(inputImageTexture, textureCoordinate);\n    vec3 texel = texture2D(inputImageTexture, textureCoordinate).rgb;\n    texel = vec3(\n                 texture2D(inputImageTexture2, vec2(texel.r, .16666)).r,\n                 texture2D(inputImageTexture2, vec2(texel.g, .5)).g,\n                 texture2D(inputImageTexture2, vec2(texel.b, .83333)).b);\n    \n    vec2 tc = (2.0 * textureCoordinate) - vec2(1.0);\n    float d = dot(tc, tc);\n    vec2 lookup = vec2(d, texel.r);\n    texel.r = texture2D(inputImageTexture3, lookup).r;\n    lookup.y = texel.g;\n    texel.g = texture2D(inputImageTexture3, lookup).g;\n    lookup.y = texel.b;\n    texel.b\t= texture2D(inputImageTexture3, lookup).b;\n    \n    texel.rgb = mix(originColor.rgb, texel.rgb, 0.6);\n\n    gl_FragColor = vec4(texel, 1.0);\n}");
        this.mapTexture = this.loadTexture(R.drawable.walden_map);
        GlTexture glTexture = this.mapTexture;
        if(glTexture != null) {
            this.textureIds[0] = glTexture.getID();
        }

        // Reusing mapTexture here leaves it holding the vignette texture; slot 0 has already
        // captured the walden_map id.
        this.mapTexture = this.loadTexture(R.drawable.vignette_map);
        GlTexture vignetteTexture = this.mapTexture;
        if(vignetteTexture != null) {
            this.textureIds[1] = vignetteTexture.getID();
        }

        // Both lookup slots must be filled before drawing, because the shader samples two maps.
        if(this.textureIds[0] != -1 && this.textureIds[1] != -1) {
            WaldenFilter.draw(this.program, this.frameBuffer.getID(), texture, GlProgram.positionData, GlProgram.textureCoordinateData, this.textureIds);
        }
    }

    /**
     * Lomo filter: the same two-texture pattern as Walden, with lomomap_new in slot 0,
     * vignette_map in slot 1 and the fragment shader taken from LomoFilter; vignette_map comes
     * from the cache if an earlier filter already loaded it.
     */
    public void applyLomoFilter(int texture) {
        if(this.program != null) {
            this.program.release();
        }

        this.program = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }", LomoFilter.fragmentShader);
        this.mapTexture = this.loadTexture(R.drawable.lomomap_new);
        GlTexture glTexture = this.mapTexture;
        if(glTexture != null) {
            this.textureIds[0] = glTexture.getID();
        }

        this.mapTexture = this.loadTexture(R.drawable.vignette_map);
        GlTexture vignetteTexture = this.mapTexture;
        if(vignetteTexture != null) {
            this.textureIds[1] = vignetteTexture.getID();
        }

        if(this.textureIds[0] != -1 && this.textureIds[1] != -1) {
            LomoFilter.draw(this.program, this.frameBuffer.getID(), texture, GlProgram.positionData, GlProgram.textureCoordinateData, this.textureIds);
        }
    }

    /**
     * Cool filter: a per-channel curve lookup, a level lookup through the map's alpha, then
     * value*1.25 - 0.12549 (0.5 becomes 0.49951), and finally 54.9% of the original colour blended
     * back in.
     */
    public void applyCoolFilter(int texture) {
        if(this.program != null) {
            this.program.release();
        }

        this.program = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }", " varying highp vec2 textureCoordinate;\n precision highp float;\n \n uniform sampler2D inputImageTexture;\n uniform sampler2D inputImageTexture2;\n \n void main()\n{\n    lowp vec4 textureColor;\n    lowp vec4 textureColorOri;\n    \n    float xCoordinate = textureCoordinate.x;\n    float yCoordinate = textureCoordinate.y;\n    \n    highp float redCurveValue;\n    highp float greenCurveValue;\n    highp float blueCurveValue;\n    \n    textureColor = texture2D( inputImageTexture, vec2(xCoordinate, yCoordinate));\n    textureColorOri = textureColor;\n    // step1 curve\n    redCurveValue = texture2D(inputImageTexture2, vec2(textureColor.r, 0.0)).r;\n    greenCurveValue = texture2D(inputImageTexture2, vec2(textureColor.g, 0.0)).g;\n    blueCurveValue = texture2D(inputImageTexture2, vec2(textureColor.b, 0.0)).b;\n    // step2 level\n    redCurveValue = texture2D(inputImageTexture2, vec2(redCurveValue, 0.0)).a;\n    greenCurveValue = texture2D(inputImageTexture2, vec2(greenCurveValue, 0.0)).a;\n    blueCurveValue = texture2D(inputImageTexture2, vec2(blueCurveValue, 0.0)).a;\n    // step3 brightness/constrast adjust\n    redCurveValue = redCurveValue * 1.25 - 0.12549;\n    greenCurveValue = greenCurveValue * 1.25 - 0.12549;\n    blueCurveValue = blueCurveValue * 1.25 - 0.12549;\n    //redCurveValue = (((redCurveValue) > (1.0)) ? (1.0) : (((redCurveValue) < (0.0)) ? (0.0) : (redCurveValue)));\n    //greenCurveValue = (((greenCurveValue) > (1.0)) ? (1.0) : (((greenCurveValue) < (0.0)) ? (0.0) : (greenCurveValue)));\n    //blueCurveValue = (((blueCurveValue) > (1.0)) ? (1.0) : (((blueCurveValue) < (0.0)) ? (0.0) : (blueCurveValue)));\n    // step4 normal blending with original\n    textureColor = vec4(redCurveValue, greenCurveValue, blueCurveValue, 1.0);\n    textureColor = (textureColorOri - textureColor) * 0.549 + textureColor;\n    \n    gl_FragColor = vec4(textureColor.r, textureColor.g, textureColor.b, 1.0);\n}");
        // The colour map comes from FilterColorManager instead of a drawable, so it bypasses
        // loadTexture and loadedTextures.
        this.mapTexture = FilterColorManager.getColorTexture();
        GlTexture glTexture = this.mapTexture;
        if(glTexture != null) {
            this.textureIds[0] = glTexture.getID();
        }

        if(this.textureIds[0] != -1) {
            CoolFilter.draw(this.program, this.frameBuffer.getID(), texture, GlProgram.positionData, GlProgram.textureCoordinateData, this.textureIds);
        }
    }
}
