/*
 * Splits image URLs into their parts. parse separates the path from a trailing fragment or query
 * and takes a file extension from the last path segment. fillImageInfo instead looks for an image
 * strategy suffix at the end of the URL, such as size, crop, quality or sharpen codes. It records
 * those values in an ImageUrlInfo and sets its path to the URL with that suffix removed. The regex
 * is compiled lazily, once, and shared by all calls.
 */
package com.taobao.tao.util;

import android.text.TextUtils;

import com.taobao.tao.image.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageStrategyExtra {
  public static class ImageUrlInfo {
    public String extension;
    public int width;
    public int height;
    public boolean hasCo;
    public boolean hasCrop;
    public String flag;
    public String qualityCode;
    public String sizeCode;
    public String path;
    public String suffix;

    public ImageUrlInfo(){
    	// flag starts empty rather than null, and stays that way unless fillImageInfo finds an
    	// "xz" part.
    	flag="";
    }
  }
  private static Pattern pattern;


  public static ImageUrlInfo parse(String url){
	  ImageUrlInfo imageUrlInfo= new ImageUrlInfo();
		  // A '#' takes precedence over '?'. A delimiter at position 0 does not split, so the
		  // whole URL becomes the path. Example: "a/b.jpg?x=1" gives suffix "?x=1", path "a/b.jpg"
		  // and extension ".jpg".
		  int indexOf=url.indexOf("#");
		  if(indexOf>0){
			  imageUrlInfo.suffix= url.substring(indexOf);
			  imageUrlInfo.path=url.substring(0, indexOf);
		  }else {
			  indexOf=url.indexOf("?");
			  if(indexOf>0){
				  imageUrlInfo.suffix= url.substring(indexOf);
				  imageUrlInfo.path=url.substring(0, indexOf);
			  }else{
				  imageUrlInfo.suffix="";
				  imageUrlInfo.path=url;
			  }

		  }
		  // extension only counts if the last dot is after the last slash
		  int extensionIndex = imageUrlInfo.path.lastIndexOf('.');
		  // extensionIndex > 0 also rules out a path whose only dot is its first character. The
		  // extension keeps its leading dot.
		  if (extensionIndex > 0 && extensionIndex > imageUrlInfo.path.lastIndexOf('/')) {
			  imageUrlInfo.extension = imageUrlInfo.path.substring(extensionIndex);
		  }
		  return imageUrlInfo;

	}

  static ImageUrlInfo fillImageInfo(String url, ImageUrlInfo imageUrlInfo) {

    // The extension is taken from the last dot anywhere in the URL and is written before matching,
    // so it stays set even when null is returned.
    int extensionIndex = url.lastIndexOf('.');
    if (extensionIndex < 0) {
      return null;
    }
    imageUrlInfo.extension = url.substring(extensionIndex);

    if (pattern == null) {
      // trailing strategy suffix: size/crop, quality and sharpen parts, optional format suffix
      pattern = Pattern.compile("_(?:(?:(?:\\.webp)|(?:\\.heic))|((?:(?:(\\d+)x(\\d+)(xz)?(co0)?(c[xy]\\d+i\\d)?)|([Qq]\\d{2})|(s\\d{2,3})){1,3}(?:\\.jpg)?(?:_(?:(?:\\.webp)|(?:\\.heic)))?))(?:END_IMAGE_URL)?$");
    }

    Matcher matcher = pattern.matcher(url);
    int start = url.lastIndexOf('/');
    // The search starts at the last '/', so only the final path segment is scanned.
    if (!matcher.find(start < 0 ? 0 : start)) {
      return null;
    }
    if (matcher.groupCount() < 6) {
      return null;
    }

    try {
      // With the {1,3} repetition, each group keeps its last capture. For
      // ".../a.jpg_120x90q90.jpg", width is 120, height is 90, quality is "q90" and the extension
      // is ".jpg".
      String width = matcher.group(2);
      String height = matcher.group(3);
      String co = matcher.group(4);
      imageUrlInfo.hasCo = !TextUtils.isEmpty(matcher.group(5));
      imageUrlInfo.hasCrop = !TextUtils.isEmpty(matcher.group(6));
      String qualityCode = matcher.group(7);
      String sizeCode = matcher.group(8);
      if (!TextUtils.isEmpty(width)) {
        imageUrlInfo.width = Integer.parseInt(width);
      }
      if (!TextUtils.isEmpty(height)) {
        imageUrlInfo.height = Integer.parseInt(height);
      }
      if (!TextUtils.isEmpty(co)) {
        // flag receives the "xz" marker text itself.
        imageUrlInfo.flag = co;
      }
      if (!TextUtils.isEmpty(qualityCode)) {
        imageUrlInfo.qualityCode = qualityCode;
      }
      if (!TextUtils.isEmpty(sizeCode)) {
        imageUrlInfo.sizeCode = sizeCode;
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
      Logger.error("STRATEGY.ALL", "ImageStrategyExtra parseImageUrl convert number error:%s", e.getMessage());
    }

    // The pattern is anchored with $, so the text removed is the trailing suffix. For example,
    // "a.jpg_.webp" becomes "a.jpg".
    imageUrlInfo.path = matcher.replaceFirst("");
    return imageUrlInfo;
  }
}
