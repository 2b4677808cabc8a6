/*
 * Decodes an image file into a Bitmap, optionally downsampled to a requested size and rotated to
 * match its EXIF orientation. When both sizes are positive, a bounds-only first pass reads the
 * dimensions, computeRawSampleSize and calculateInSampleSize turn them into a sample factor, and a
 * second pass decodes the pixels. Rotation then copies the bitmap through a Matrix.
 */
package com.taobao.ma.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class ImageTool
{
  /**
   * Same sampling as decodeFileWithRotation, with the EXIF orientation left unapplied.
   */
  public static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight)
  {
    return decodeFileWithRotation(file, reqWidth, reqHeight, false);
  }

  public static Bitmap decodeFileWithRotation(File file, int reqWidth, int reqHeight, boolean applyExifRotation)
  {
    Bitmap bitmap = null;
    if ((file != null) && (file.exists()))
    {
      BitmapFactory.Options options;
      // If either size is zero or negative, options stays null and the file is decoded at full
      // size.
      if ((reqWidth > 0) && (reqHeight > 0))
      {
        options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight and allocates no pixels, so the factor is
        // known before the large allocation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // The smaller side bounds each dimension and the product is a pixel budget: 800 by 600
        // gives 600 and 480000.
        options.inSampleSize = calculateInSampleSize(options, Math.min(reqWidth, reqHeight), reqWidth * reqHeight);
        options.inJustDecodeBounds = false;
        options.inInputShareable = true;
        options.inPurgeable = true;
      }
      else
      {
        options = null;
      }
      try
      {
        // An OutOfMemoryError leaves bitmap null, which the caller then receives.
        bitmap = BitmapFactory.decodeFile(file.getPath(), options);
      }
      catch (OutOfMemoryError error)
      {
        String message = "e" + error.getLocalizedMessage();
      }
      if ((bitmap != null) && (applyExifRotation))
      {
        int rotation = getExifRotation(file.getAbsolutePath());
        if (rotation != 0)
        {
          Matrix matrix = new Matrix();
          matrix.postRotate(rotation);
          try
          {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
          }
          catch (OutOfMemoryError outOfMemoryError)
          {
            // keep the unrotated bitmap
          }
        }
      }
    }
    return bitmap;
  }

  /**
   * Returns 180, 90 or 270 for tag values 3, 6 and 8; an unreadable file, a missing tag or any
   * other value gives 0.
   */
  private static int getExifRotation(String path)
  {
    int rotation = 0;
    ExifInterface exifInterface;
    try
    {
      exifInterface = new ExifInterface(path);
    }
    catch (IOException ioException)
    {
      ioException.printStackTrace();
      exifInterface = null;
    }
    if (exifInterface != null)
    {
      switch (exifInterface.getAttributeInt("Orientation", 0))
      {
      case 3:
        rotation = 180;
        break;
      case 6:
        rotation = 90;
        break;
      case 8:
        rotation = 270;
        break;
      default:
        break;
      }
    }
    return rotation;
  }

  /**
   * A raw factor up to 8 rounds up to a power of two and a larger one to a multiple of 8: raw 5
   * gives 8 and raw 13 gives 16.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels)
  {
    int rawSize = computeRawSampleSize(options, minSideLength, maxNumOfPixels);
    int sampleSize;
    if (rawSize <= 8)
    {
      // smallest power of two not below the raw size
      for (sampleSize = 1; sampleSize < rawSize; sampleSize <<= 1)
      {
      }
    }
    else
    {
      sampleSize = 8 * ((rawSize + 7) / 8);
    }
    return sampleSize;
  }

  /**
   * lowerBound keeps the pixel count within budget, and upperBound keeps both sides at least
   * minSideLength; -1 turns either limit off. For 4000 by 3000 with 600 and 480000, lowerBound is
   * ceil(sqrt(25)) = 5, upperBound is min(6, 5) = 5, and 5 is returned.
   */
  private static int computeRawSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels)
  {
    double width = options.outWidth;
    double height = options.outHeight;
    int lowerBound;
    if (maxNumOfPixels == -1)
    {
      lowerBound = 1;
    }
    else
    {
      lowerBound = (int)Math.ceil(Math.sqrt(width * height / maxNumOfPixels));
    }
    int upperBound;
    if (minSideLength == -1)
    {
      upperBound = 128;
    }
    else
    {
      upperBound = (int)Math.min(Math.floor(width / minSideLength), Math.floor(height / minSideLength));
    }
    // If the bounds overlap and a side limit is set, the side factor wins; if upperBound is below
    // lowerBound, the budget factor stands.
    if (upperBound >= lowerBound)
    {
      if ((maxNumOfPixels == -1) && (minSideLength == -1))
      {
        lowerBound = 1;
      }
      else if (minSideLength != -1)
      {
        lowerBound = upperBound;
      }
    }
    return lowerBound;
  }
}
