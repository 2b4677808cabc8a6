/*
 * Encodes text into a QR code with ZXing's Encoder and scales each module into a square block of a
 * BitMatrix centred in the requested size. It then fills an ARGB pixel array in which the inner
 * 3x3 modules of the three finder patterns get their own colour. When a logo is set, it scales the
 * logo to a size derived from the version's error-correction capacity and draws it at the centre
 * through overlayBitmap. A null Option is replaced by a default one, and ZXing's exception is
 * rethrown as this package's WriterException.
 */
package com.taobao.xcode.szxing.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.taobao.xcode.szxing.WriterException;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders a QR Code as a Bitmap, with colored position detection patterns and an optional centered logo.
 *
 */
public final class QRCodeEncoder {

  /**
   *  将bitmap2覆盖到bitmap1，对齐为bitmap1的中心
   * @param bitmap1: 大图
   * @param bitmap2: 覆盖图
   */
  private static Bitmap overlayBitmap(Bitmap bitmap1, Bitmap bitmap2, Bitmap.Config quality) {
    if (bitmap2 == null) {
      return null;
    }

    int bmWidth1 = bitmap1.getWidth();
    int bmHeight1 = bitmap1.getHeight();

    int bmWidth2 = bitmap2.getWidth();
    int bmHeight2 = bitmap2.getHeight();

    Bitmap resultbmp = Bitmap.createBitmap(bmWidth1, bmHeight1, quality);
    Canvas canvas = new Canvas(resultbmp);
    canvas.drawBitmap(bitmap1, 0, 0, null);
    // Integer halves centre the overlay; a 200x200 base with a 60x60 logo draws it at (70,70).
    canvas.drawBitmap(bitmap2, bmWidth1 / 2 - bmWidth2 / 2, bmHeight1 / 2 - bmHeight2 / 2, null);
    canvas.save(Canvas.ALL_SAVE_FLAG);
    canvas.restore();

    return resultbmp;
  }

  public static Bitmap encodeBitmap(String content,
                                    int width, int height,
                                    Option option) throws WriterException {
    // Reject empty contents and negative dimensions.
    if (content.length() == 0) {
      throw new WriterException("Found empty contents");
    }
    if (width < 0 || height < 0) {
      throw new WriterException("Requested dimensions are too small: " + width + 'x' + height);
    }
    if (option == null) {
      option = new Option();
    }
    ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
    Map<EncodeHintType,Object> hints = new HashMap<>();
    errorCorrectionLevel = option.getEcLevel();
    int margin = option.getMargin();
    String finalCharset = option.getCharacterSet();
    hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
    hints.put(EncodeHintType.MARGIN, margin);
    hints.put(EncodeHintType.CHARACTER_SET,finalCharset);

    QRCode code;
    try {
      code = Encoder.encode(content, errorCorrectionLevel,hints);
    } catch (com.google.zxing.WriterException e) {
      throw new WriterException(e);
    }

    ByteMatrix minGrid = code.getMatrix();
    int minWidth = minGrid.getWidth() + 2 * margin;
    int minHeight = minGrid.getHeight() + 2 * margin;
    int outputWidth = Math.max(width, minWidth);
    int outputHeight = Math.max(height, minHeight);
    // Worked example: a 25-module matrix with margin 4 needs at least 33; a 200x160 request gives
    // multiple min(200/33, 160/33) = min(6, 4) = 4.
    int multiple = Math.min(outputWidth / minWidth, outputHeight / minHeight);

    ByteMatrix byteGrid = code.getMatrix();
    if (byteGrid == null) {
      throw new IllegalStateException();
    }
    int tempInputWidth = byteGrid.getWidth();
    int tempInputHeight = byteGrid.getHeight();
    int tempMinOutputWidth = tempInputWidth + 2 * margin;
    int tempMinOutputHeight = tempInputHeight + 2 * margin;
    int tempOutputWidth = Math.max(width, tempMinOutputWidth);
    int tempOutputHeight = Math.max(height, tempMinOutputHeight);
    // These values repeat the ones above from the same matrix, so tempMultiple equals multiple,
    // which the finder-pattern test below relies on.
    int tempMultiple = Math.min(tempOutputWidth / tempMinOutputWidth,
      tempOutputHeight / tempMinOutputHeight);
    // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
    // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
    // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
    // handle all the padding from 100x100 (the actual QR) up to 200x160.
    int leftPadding = (tempOutputWidth - (tempInputWidth * tempMultiple)) / 2;
    int topPadding = (tempOutputHeight - (tempInputHeight * tempMultiple)) / 2;

    BitMatrix output = new BitMatrix(tempOutputWidth, tempOutputHeight);
    for (int inputY = 0, outputY = topPadding; inputY < tempInputHeight; inputY++, outputY += tempMultiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < tempInputWidth; inputX++, outputX += tempMultiple) {
        if (byteGrid.get(inputX, inputY) == 1) {
          // Each dark module becomes a tempMultiple x tempMultiple block starting at the padded
          // offset.
          output.setRegion(outputX, outputY, tempMultiple, tempMultiple);
        }
      }
    }

    // The result is {left, top, width, height} of the set bits, so the tests below use left+width
    // and top+height as the right and bottom edges.
    int[] pdpPositions = output.getEnclosingRectangle();
    final int color           = option.getForegroundColor();
    final int backgroundColor = option.getBackgroundColor();
    final Integer PDP_INNER_COLOR = option.getPdpInnerColor();
    // The pixel array uses the requested size, and output is at least that large in each
    // direction, so output.get(w, h) stays in bounds.
    int[] pixels = new int[width * height];
    for (int h = 0; h < height; ++h) {
      for (int w = 0; w < width; ++w) {
        // 判断是否是pdp位置
        // 左上角、左下角、右上角
        boolean isPdp = (
          ((pdpPositions[0] + 2*multiple <= w && w < pdpPositions[0] + 5*multiple) && (pdpPositions[1] + 2*multiple <= h && h < pdpPositions[1] + 5*multiple)) ||
            ((pdpPositions[0] + 2*multiple <= w && w < pdpPositions[0] + 5*multiple) && (pdpPositions[3] + pdpPositions[1] - 2*multiple > h && h >= pdpPositions[3] + pdpPositions[1] - 5*multiple)) ||
            ((pdpPositions[2] + pdpPositions[0] - 2*multiple > w && w >= pdpPositions[2] + pdpPositions[0] - 5*multiple) && (pdpPositions[1] + 2*multiple <= h && h < pdpPositions[1] + 5*multiple))
        );
        if (isPdp) {
          pixels[h * width + w] = output.get(w, h) ? PDP_INNER_COLOR : backgroundColor;
        } else {
          pixels[h * width + w] = output.get(w, h) ? color : backgroundColor;
        }
      }
    }
    Bitmap resultBitmap = Bitmap.createBitmap(width, height, option.getColorDepth());
    resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

    // 加logo
    Bitmap logoBitmap = option.getLogo();
    if (logoBitmap != null) {
      // The cast applies to the square root before multiplying; for example, with 26 total EC
      // codewords: 26/3.3*8 ≈ 63.0, sqrt ≈ 7.9, truncated to 7, times multiple 4 gives 28 pixels.
      int logoSize = (int) Math.sqrt(code.getVersion().getECBlocksForLevel(errorCorrectionLevel).getTotalECCodewords() / 3.3f * 8.0f) * multiple;
      // Only wider logos are shrunk, to a square of logoSize whatever their aspect ratio; smaller
      // logos keep their own size.
      if (logoBitmap.getWidth() > logoSize) {
        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, logoSize, logoSize, true);
      }
      resultBitmap = overlayBitmap(resultBitmap, logoBitmap, option.getColorDepth());
    }

    return resultBitmap;
  }
}
