package com.taobao.xcode.szxing.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * How QRCodeEncoder draws a code: error correction, quiet zone in modules, text charset, the
 * colors of the modules, of the background and of the finder pattern centers, bitmap depth and an
 * optional logo in the middle. The defaults draw black on white with no logo.
 */
public class Option {
    private ErrorCorrectionLevel ecLevel = ErrorCorrectionLevel.L;
    private int margin = 4;
    private String characterSet = "UTF-8";
    private int foregroundColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    private Integer pdpInnerColor = Color.BLACK;
    private Bitmap.Config colorDepth = Bitmap.Config.ARGB_8888;
    private Bitmap logo;

    public ErrorCorrectionLevel getEcLevel() {
        return ecLevel;
    }

    public void setEcLevel(ErrorCorrectionLevel ecLevel) {
        this.ecLevel = ecLevel;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Integer getPdpInnerColor() {
        return pdpInnerColor;
    }

    public void setPdpInnerColor(int pdpInnerColor) {
        this.pdpInnerColor = pdpInnerColor;
    }

    public Bitmap.Config getColorDepth() {
        return colorDepth;
    }

    public void setColorDepth(Bitmap.Config colorDepth) {
        this.colorDepth = colorDepth;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }
}
