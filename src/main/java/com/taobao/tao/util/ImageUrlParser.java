/*
 * Parses image URLs into an ImageUrlInfo. parseUrl splits off the fragment or query tail and reads
 * the file suffix. parseImageSuffix matches the final underscore-led size/quality segment after
 * the last slash, copies its captured fields into the given info, and strips that segment from the
 * URL. The compiled pattern is built on first use and kept in a static field for later calls.
 */
package com.taobao.tao.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.TLogger;

public class ImageUrlParser {
    /**
     * Built lazily by parseImageSuffix and reused by every later call.
     */
    private static Pattern urlPattern;

    /**
     * 解析URL，拆分出片段/查询部分和后缀
     */
    public static ImageUrlInfo parseUrl(String url) {
        ImageUrlInfo info = new ImageUrlInfo();
        // '#' is checked before '?'. A leading '#' or '?' at index 0 is not split off, so the
        // whole string stays in url.
        int fragmentStart = url.indexOf("#");
        if (fragmentStart > 0) {
            info.queryFragment = url.substring(fragmentStart);
            info.url = url.substring(0, fragmentStart);
        } else {
            int queryStart = url.indexOf("?");
            if (queryStart > 0) {
                info.queryFragment = url.substring(queryStart);
                info.url = url.substring(0, queryStart);
            } else {
                info.queryFragment = "";
                info.url = url;
            }
        }
        
        // The dot must come after the last slash, so "a.b/c" gets no suffix and suffix stays null.
        // Example: "x/p.jpg?w=1" gives url "x/p.jpg", queryFragment "?w=1", suffix ".jpg".
        int suffixStart = info.url.lastIndexOf('.');
        if (suffixStart > 0 && suffixStart > info.url.lastIndexOf('/')) {
            info.suffix = info.url.substring(suffixStart);
        }
        
        return info;
    }
    
    static ImageUrlInfo parseImageSuffix(String url, ImageUrlInfo info) {
        // A URL with no dot yields null and leaves info untouched.
        int suffixStart = url.lastIndexOf('.');
        if (suffixStart < 0) {
            return null;
        } else {
            info.suffix = url.substring(suffixStart);
        }
        
        if (urlPattern == null) {
            // 匹配有固定格式的图片过程的正则表达式
            final String regex = "_" + // 内容开始标记
                    "(?:" + // 支持图片结尾是.webp，后面可以跟图片压缩参数，也可以直接结尾
                    "(?:(?:\\.webp)|(?:\\.heic))|" + // 匹配.webp，或者.heic
                    "(" + // 第一组匹配
                    "(?:(?:(\\d+)x(\\d+)(xz)?(co0)?(c[xy]\\d+i\\d)?)" + // 匹配 宽x高xz 的属性段
                    "|([Qq]\\d{2})" + // 匹配 q50 的属性段，后面加上数字，表示图片的质量
                    "|(s\\d{2,3})" + // size，图片的物理尺寸，比如：s250, s160
                    "){1,3}" + // 固定宽高、缩放、裁剪、质量类别的属性段，最多三段
                    "(?:\\.jpg)?" + // 可以加上jpg后缀
                    "(?:_(?:(?:\\.webp)|(?:\\.heic)))?)" + // 可以加上webp或heic后缀
                    ")" +
                    "(?:END_IMAGE_URL)?$"; // 可选的固定结尾字符串，永远匹配到结尾
            urlPattern = Pattern.compile(regex);
        }
        Matcher matcher = urlPattern.matcher(url);
        int lastSlash = url.lastIndexOf('/');
        // Searching starts at the last slash, so only the final path segment can match; the
        // trailing $ forces the match to end the string.
        boolean find = matcher.find(lastSlash < 0 ? 0 : lastSlash);
        if (!find) {
            return null;
        }
        
        if (matcher.groupCount() < 6) {
            return null;
        }
        
        // Example: "p.jpg_100x200q90.jpg" captures width 100, height 200 and qualityTag "q90", and
        // url becomes "p.jpg".
        try {
            String width = matcher.group(2);
            String height = matcher.group(3);
            String xz = matcher.group(4);
            String co0 = matcher.group(5);
            String cxy = matcher.group(6);
            String qualityTag = matcher.group(7);
            String sizeTag = matcher.group(8);
            
            // These flags are set before any number is parsed, so they survive a parse failure.
            info.hasCo0 = !TextUtils.isEmpty(co0);
            info.hasCxy = !TextUtils.isEmpty(cxy);
            if (!TextUtils.isEmpty(width)) {
                info.width = Integer.parseInt(width);
            }
            if (!TextUtils.isEmpty(height)) {
                info.height = Integer.parseInt(height);
            }
            if (!TextUtils.isEmpty(xz)) {
                info.xzFlag = xz;
            }
            if (!TextUtils.isEmpty(qualityTag)) {
                info.qualityTag = qualityTag;
            }
            if (!TextUtils.isEmpty(sizeTag)) {
                info.sizeTag = sizeTag;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            TLogger.error("STRATEGY.ALL", "ImageStrategyExtra parseImageUrl convert number error:%s", e.getMessage());
        }
        
        info.url = matcher.replaceFirst("");
        return info;
    }
    
    public static class ImageUrlInfo {
        public String suffix;
        public String url;
        public int width;
        public int height;
        /**
         * Empty rather than null when the URL has no such flag; width and height likewise stay 0.
         */
        public String xzFlag = "";
        public String queryFragment;
        public boolean hasCo0;
        public boolean hasCxy;
        /**
         * 质量标识，比如原始URL中包含Q50
         */
        public String qualityTag;
        /**
         * 物理尺寸，比如：原始URL中包含s250
         */
        public String sizeTag;
    }
}
