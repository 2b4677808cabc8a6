package com.facebook.drawee;

public final class R {
  public static final class attr {
    public static final int actualImageScaleType=0x7f0100f0;
    public static final int backgroundImage=0x7f0100f1;
    public static final int fadeDuration=0x7f0100e5;
    public static final int failureImage=0x7f0100eb;
    public static final int failureImageScaleType=0x7f0100ec;
    public static final int overlayImage=0x7f0100f2;
    public static final int placeholderImage=0x7f0100e7;
    public static final int placeholderImageScaleType=0x7f0100e8;
    public static final int pressedStateOverlayImage=0x7f0100f3;
    public static final int progressBarAutoRotateInterval=0x7f0100ef;
    public static final int progressBarImage=0x7f0100ed;
    public static final int progressBarImageScaleType=0x7f0100ee;
    public static final int retryImage=0x7f0100e9;
    public static final int retryImageScaleType=0x7f0100ea;
    public static final int roundAsCircle=0x7f0100f4;
    public static final int roundBottomLeft=0x7f0100f9;
    public static final int roundBottomRight=0x7f0100f8;
    public static final int roundTopLeft=0x7f0100f6;
    public static final int roundTopRight=0x7f0100f7;
    public static final int roundWithOverlayColor=0x7f0100fa;
    public static final int roundedCornerRadius=0x7f0100f5;
    public static final int roundingBorderColor=0x7f0100fc;
    public static final int roundingBorderWidth=0x7f0100fb;
    public static final int viewAspectRatio=0x7f0100e6;
  }
  public static final class styleable {
    /** Attributes that can be used with a GenericDraweeView.
    */
    public static final int[] GenericDraweeView={
      0x7f0100e5, 0x7f0100e6, 0x7f0100e7, 0x7f0100e8,
      0x7f0100e9, 0x7f0100ea, 0x7f0100eb, 0x7f0100ec,
      0x7f0100ed, 0x7f0100ee, 0x7f0100ef, 0x7f0100f0,
      0x7f0100f1, 0x7f0100f2, 0x7f0100f3, 0x7f0100f4,
      0x7f0100f5, 0x7f0100f6, 0x7f0100f7, 0x7f0100f8,
      0x7f0100f9, 0x7f0100fa, 0x7f0100fb, 0x7f0100fc
    };
    /**
      <p>This symbol is the offset where the <code>actualImageScaleType</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_actualImageScaleType = 11;
    /**
      <p>This symbol is the offset where the <code>backgroundImage</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_backgroundImage = 12;
    /**
      <p>This symbol is the offset where the <code>fadeDuration</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_fadeDuration = 0;
    /**
      <p>This symbol is the offset where the <code>failureImage</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_failureImage = 6;
    /**
      <p>This symbol is the offset where the <code>failureImageScaleType</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_failureImageScaleType = 7;
    /**
      <p>This symbol is the offset where the <code>overlayImage</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_overlayImage = 13;
    /**
      <p>This symbol is the offset where the <code>placeholderImage</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_placeholderImage = 2;
    /**
      <p>This symbol is the offset where the <code>placeholderImageScaleType</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_placeholderImageScaleType = 3;
    /**
      <p>This symbol is the offset where the <code>pressedStateOverlayImage</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_pressedStateOverlayImage = 14;
    /**
      <p>This symbol is the offset where the <code>progressBarAutoRotateInterval</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_progressBarAutoRotateInterval = 10;
    /**
      <p>This symbol is the offset where the <code>progressBarImage</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_progressBarImage = 8;
    /**
      <p>This symbol is the offset where the <code>progressBarImageScaleType</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_progressBarImageScaleType = 9;
    /**
      <p>This symbol is the offset where the <code>retryImage</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_retryImage = 4;
    /**
      <p>This symbol is the offset where the <code>retryImageScaleType</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_retryImageScaleType = 5;
    /**
      <p>This symbol is the offset where the <code>roundAsCircle</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_roundAsCircle = 15;
    /**
      <p>This symbol is the offset where the <code>roundBottomLeft</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_roundBottomLeft = 20;
    /**
      <p>This symbol is the offset where the <code>roundBottomRight</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_roundBottomRight = 19;
    /**
      <p>This symbol is the offset where the <code>roundTopLeft</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_roundTopLeft = 17;
    /**
      <p>This symbol is the offset where the <code>roundTopRight</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_roundTopRight = 18;
    /**
      <p>This symbol is the offset where the <code>roundWithOverlayColor</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_roundWithOverlayColor = 21;
    /**
      <p>This symbol is the offset where the <code>roundedCornerRadius</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_roundedCornerRadius = 16;
    /**
      <p>This symbol is the offset where the <code>roundingBorderColor</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_roundingBorderColor = 23;
    /**
      <p>This symbol is the offset where the <code>roundingBorderWidth</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_roundingBorderWidth = 22;
    /**
      <p>This symbol is the offset where the <code>viewAspectRatio</code>
      attribute's value can be found in the <code>GenericDraweeView</code> array.
    */
    public static final int GenericDraweeView_viewAspectRatio = 1;
  };
}
