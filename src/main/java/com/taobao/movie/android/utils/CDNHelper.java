/*
 * Turns image paths into sized, quality-tagged CDN URLs. The URL getters pass their input to
 * resolveImageUrl, which sends relative paths and cdnHosts URLs to buildCdnUrl, hands hosts
 * accepted by OSSCDNHelper.isTrustedHost to that helper, and returns other URLs unchanged.
 * buildCdnUrl snaps the size to the nearest sizeTable entry, caches it in sizeCache, appends
 * suffixes and lets qualityProcessor fill placeholders. The static webpEnabled flag and sizeCache
 * are shared by all callers. Each method first offers its call to $surgeonFlag under a string key
 * and, when InstrumentAPI.support accepts it, returns the dispatched result instead.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.ImgResExtraInfo;
import com.alibaba.pictures.moimage.ImgResQuality;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.AppEntry;
import unnamed.BulletTextAppender;
import unnamed.NetworkUtils2;
import unnamed.StringUtils6;

public class CDNHelper {
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    /**
     * Global switch read by buildCdnUrl and used as the default WebP choice of getImageUrl and
     * getImageUrlForView; because it is static, setWebpEnabled affects every caller.
     */
    private static boolean webpEnabled = true;
    /**
     * Maps a requested "WxH" key to the chosen sizeTable entry, so the linear search runs once per
     * distinct size; entries are never removed.
     */
    @NonNull
    private static Map<String, String> sizeCache = new HashMap();
    /**
     * Width and height pairs that buildCdnUrl chooses its size token from; order matters because
     * the nearest-size search keeps the first entry among equal distances.
     */
    @NonNull
    private static int[][] sizeTable = {new int[]{16, 16}, new int[]{20, 20}, new int[]{24, 24}, new int[]{30, 30}, new int[]{32, 32}, new int[]{36, 36}, new int[]{40, 40}, new int[]{48, 48}, new int[]{50, 50}, new int[]{60, 30}, new int[]{60, 60}, new int[]{60, 90}, new int[]{64, 64}, new int[]{70, 70}, new int[]{70, 1000}, new int[]{72, 72}, new int[]{75, 75}, new int[]{75, 100}, new int[]{80, 40}, new int[]{80, 60}, new int[]{81, 65}, new int[]{80, 80}, new int[]{80, 1000}, new int[]{88, 88}, new int[]{90, 45}, new int[]{90, 60}, new int[]{90, 90}, new int[]{90, 135}, new int[]{96, 54}, new int[]{100, 50}, new int[]{100, 100}, new int[]{100, 150}, new int[]{100, 1000}, new int[]{110, 90}, new int[]{110, 110}, new int[]{115, 100}, new int[]{120, 60}, new int[]{120, 90}, new int[]{120, 120}, new int[]{120, 160}, new int[]{121, 75}, new int[]{125, 125}, new int[]{128, 128}, new int[]{130, 130}, new int[]{140, 70}, new int[]{140, 100}, new int[]{140, 140}, new int[]{142, 142}, new int[]{145, 145}, new int[]{150, 150}, new int[]{150, 200}, new int[]{160, 80}, new int[]{160, 90}, new int[]{160, 160}, new int[]{160, 180}, new int[]{160, 240}, new int[]{165, 5000}, new int[]{170, 170}, new int[]{170, 120}, new int[]{180, 90}, new int[]{180, 180}, new int[]{180, 230}, new int[]{190, 43}, new int[]{190, 190}, new int[]{196, 196}, new int[]{200, 100}, new int[]{200, 200}, new int[]{210, 140}, new int[]{210, 210}, new int[]{210, 1000}, new int[]{220, 220}, new int[]{220, 330}, new int[]{220, 5000}, new int[]{240, 5000}, new int[]{230, 87}, new int[]{230, 230}, new int[]{234, 234}, new int[]{240, 240}, new int[]{250, 225}, new int[]{250, 250}, new int[]{264, 100}, new int[]{270, 180}, new int[]{270, 270}, new int[]{270, 450}, new int[]{280, 410}, new int[]{284, 284}, new int[]{288, 480}, new int[]{290, 290}, new int[]{292, 292}, new int[]{294, 430}, new int[]{300, 1000}, new int[]{310, 310}, new int[]{300, 300}, new int[]{315, 315}, new int[]{320, 320}, new int[]{320, 480}, new int[]{320, 5000}, new int[]{336, 336}, new int[]{350, 350}, new int[]{350, 1000}, new int[]{360, 360}, new int[]{400, 152}, new int[]{400, 400}, new int[]{420, 280}, new int[]{430, 430}, new int[]{440, 440}, new int[]{450, 600}, new int[]{450, 5000}, new int[]{460, 460}, new int[]{468, 468}, new int[]{480, 420}, new int[]{480, 480}, new int[]{485, 175}, new int[]{490, 330}, new int[]{490, 490}, new int[]{500, 450}, new int[]{500, 1000}, new int[]{540, 540}, new int[]{560, 370}, new int[]{560, 560}, new int[]{560, 840}, new int[]{570, 570}, new int[]{580, 580}, new int[]{600, 600}, new int[]{640, 480}, new int[]{640, 640}, new int[]{660, 440}, new int[]{670, 670}, new int[]{720, 720}, new int[]{728, 728}, new int[]{760, 760}, new int[]{790, 420}, new int[]{960, 960}, new int[]{970, 970}, new int[]{1080, 1800}, new int[]{1152, 1920}, new int[]{1200, 1200}, new int[]{2200, 2200}};
    /**
     * Hosts whose URLs resolveImageUrl sends to buildCdnUrl; the comparison with the extracted
     * host is exact and case-sensitive, so a port or a different case prevents a match.
     */
    public String[] cdnHosts = {"gw.alicdn.com", "img.alicdn.com"};
    /**
     * Default placeholder filler: quality becomes q90 on a metered network and q75 otherwise, and
     * the acutance placeholder is removed.
     */
    private CDNQuality qualityProcessor = new CDNQuality() { // from class: com.taobao.movie.android.utils.CDNHelper.1
        private static transient /* synthetic */ ISurgeon $surgeonFlag;

        @Override // com.taobao.movie.android.utils.CDNHelper.CDNQuality
        public String fillQuality(Context context, @NonNull String str) {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "1") ? (String) iSurgeon.surgeon$dispatch("1", new Object[]{this, context, str}) : str.replace(CDNHelper.CDNQuality.QUALITY_HOLDER_PLACE, NetworkUtils2.isMetered() ? "q90" : "q75");
        }

        @Override // com.taobao.movie.android.utils.CDNHelper.CDNQuality
        public String fillAcutance(Context context, @NonNull String str) {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "2") ? (String) iSurgeon.surgeon$dispatch("2", new Object[]{this, context, str}) : str.replace(CDNQuality.ACUTANCE_HOLDER_PLACE, "");
        }
    };

    /**
     * buildCdnUrl writes these placeholders into URLs, and an implementation of the two fill
     * methods replaces them afterwards.
     */
    public interface CDNQuality {
        public static final String ACUTANCE_HOLDER_PLACE = "_ACUTANCE_";
        public static final String QUALITY_HOLDER_PLACE = "_QUALITY_";

        String fillAcutance(Context context, String str);

        String fillQuality(Context context, String str);
    }

    /**
     * Holder class, so INSTANCE is created on the first getInstance call and the JVM's class
     * initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        public static CDNHelper INSTANCE = new CDNHelper();
    }

    private CDNHelper() {
    }

    /**
     * Chooses how to treat str by its host. Relative paths (those not starting with "http") and
     * cdnHosts URLs go to buildCdnUrl, hosts accepted by OSSCDNHelper.isTrustedHost get that
     * helper's sizing, and other URLs come back untouched; empty input gives null. i is the width,
     * i2 the height and str2 a preset size string.
     */
    @Nullable
    private String resolveImageUrl(@NonNull Context context, @NonNull String str, @Nullable int i, int i2, String str2, ImgResQuality imgResQuality, ImgResExtraInfo imgResExtraInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return (String) iSurgeon.surgeon$dispatch("14", new Object[]{this, context, str, Integer.valueOf(i), Integer.valueOf(i2), str2, imgResQuality, imgResExtraInfo});
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            if (str.startsWith("http")) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                String host = "";
                if (InstrumentAPI.support(iSurgeon2, "18")) {
                    host = (String) iSurgeon2.surgeon$dispatch("18", new Object[]{str});
                } else if (!TextUtils.isEmpty(str) && str.contains("//")) {
                    // host starts after a leading "//" or after the scheme's "://"
                    int hostStart;
                    if (str.startsWith("//")) {
                        hostStart = 2;
                    } else {
                        int schemeEnd = str.indexOf("://");
                        hostStart = schemeEnd < 0 ? 0 : schemeEnd + 3;
                    }
                    // A URL ending right after "://" leaves host empty, and an empty host matches
                    // no CDN host.
                    if (hostStart < str.length()) {
                        int slash = str.indexOf(47, hostStart);
                        host = str.substring(hostStart, slash < 0 ? str.length() : slash);
                    }
                }
                ISurgeon iSurgeon3 = $surgeonFlag;
                boolean isCdnHost = false;
                if (InstrumentAPI.support(iSurgeon3, "3")) {
                    isCdnHost = ((Boolean) iSurgeon3.surgeon$dispatch("3", new Object[]{this, host})).booleanValue();
                } else if (!TextUtils.isEmpty(host)) {
                    for (String cdnHost : cdnHosts) {
                        if (TextUtils.equals(cdnHost, host)) {
                            isCdnHost = true;
                            break;
                        }
                    }
                }
                if (isCdnHost) {
                    return buildCdnUrl(context, str, i, i2, str2, imgResQuality, imgResExtraInfo);
                }
                if (OSSCDNHelper.isTrustedHost(host)) {
                    return OSSCDNHelper.resolveImageUrlWithSize(context, i, i2, str);
                }
                return str;
            }
            return buildCdnUrl(context, str, i, i2, str2, imgResQuality, imgResExtraInfo);
        }
    }

    /**
     * Appends a size token, quality and acutance placeholders and an optional WebP suffix to the
     * trimmed path, then fills the placeholders. GIF and WebP paths only get the CDN address
     * prefixed. Absolute URLs pass through unchanged unless they are gw or img alicdn
     * .jpg/.png/.jpeg URLs with no earlier image extension.
     */
    @Nullable
    private String buildCdnUrl(@NonNull Context context, @NonNull String str, int i, int i2, String str2, ImgResQuality imgResQuality, ImgResExtraInfo imgResExtraInfo) {
        String str3;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return (String) iSurgeon.surgeon$dispatch("15", new Object[]{this, context, str, Integer.valueOf(i), Integer.valueOf(i2), str2, imgResQuality, imgResExtraInfo});
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            String trim = str.trim();
            if (trim.endsWith(".gif") || trim.endsWith(".webp")) {
                return prependCdnAddress(trim);
            }
            if (trim.startsWith("http")) {
                if (!Pattern.matches("^https?://(gw|img)\\.alicdn\\.com/.*\\.(jpg|png|jpeg)$", trim)) {
                    return trim;
                }
                if (Pattern.matches("^https?://(gw|img)\\.alicdn\\.com/.*\\.(jpg|png|jpeg).*\\.(jpg|png|jpeg)$", trim)) {
                    return trim;
                }
            }
            ISurgeon iSurgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon2, "16")) {
                str3 = (String) iSurgeon2.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            } else if (i <= 0 || i2 <= 0) {
                str3 = AppEntry.getNotifyGroups().isExpected("cdn_ori_switch", "on", true) ? "0x0" : "";
            } else {
                String str4 = i + "x" + i2;
                String str5 = sizeCache.get(str4);
                if (str5 == null) {
                    // pick the supported size closest to the requested one
                    int i3 = 0;
                    int i4 = 0;
                    // The starting best distance is 10000000; if every entry is farther than that,
                    // index 0 (16x16) stays selected.
                    int i5 = 10000000;
                    while (true) {
                        int[][] iArr = sizeTable;
                        if (i3 >= iArr.length) {
                            break;
                        }
                        // Distance is |table width - width| + |table height - height|, and only a
                        // strictly smaller value replaces the best, so ties keep the earlier
                        // entry. For 100x140, 90x135 scores 15 and 100x150 scores 10, so "100x150"
                        // is cached under "100x140".
                        int abs = Math.abs(iArr[i3][0] - i) + Math.abs(sizeTable[i3][1] - i2);
                        if (abs < i5) {
                            i4 = i3;
                            i5 = abs;
                        }
                        i3++;
                    }
                    int[][] iArr2 = sizeTable;
                    str5 = iArr2[i4][0] + "x" + iArr2[i4][1];
                    sizeCache.put(str4, str5);
                }
                str3 = str5;
            }
            StringBuilder sb = new StringBuilder();
            // Relative paths get the configured CDN address in front; absolute alicdn URLs keep
            // their own host.
            if (!trim.startsWith("http")) {
                sb.append(getCdnAddress());
            }
            sb.append(trim);
            sb.append("_");
            // Size token priority is the extra info's size, then the preset str2, then the table
            // token; if all three are empty, nothing is added after the "_".
            String extraSize = imgResExtraInfo != null ? imgResExtraInfo.getExtraSize() : null;
            if (!TextUtils.isEmpty(extraSize)) {
                sb.append(extraSize);
            } else if (!TextUtils.isEmpty(str2)) {
                sb.append(str2);
            } else if (!TextUtils.isEmpty(str3)) {
                sb.append(str3);
            }
            // BulletTextAppender.append receives the builder with both placeholders and ".jpg";
            // the replacements below act on those placeholders wherever they appear in the built
            // string.
            BulletTextAppender.append(sb, CDNQuality.QUALITY_HOLDER_PLACE, CDNQuality.ACUTANCE_HOLDER_PLACE, ".jpg");
            String str6 = "_.webp";
            // WebP is requested only while webpEnabled is set and the extra info is either absent
            // or has enableWebp TRUE; an info object with enableWebp unset or FALSE suppresses it.
            if (webpEnabled && (imgResExtraInfo == null || Boolean.TRUE.equals(imgResExtraInfo.getEnableWebp()))) {
                sb.append(str6);
            }
            String sb2 = sb.toString();
            // An explicit quality other than NON replaces the quality placeholder with
            // imgResQuality.getValue(); otherwise qualityProcessor picks q90 or q75 from the
            // network state. The acutance placeholder is filled last in both cases.
            return this.qualityProcessor.fillAcutance(context, (imgResQuality == null || imgResQuality == ImgResQuality.NON) ? this.qualityProcessor.fillQuality(context, sb.toString()) : sb2.replace(CDNQuality.QUALITY_HOLDER_PLACE, imgResQuality.getValue()));
        }
    }

    /**
     * The base address comes from the app config provider and is fetched on each call.
     */
    @NonNull
    private String getCdnAddress() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "20") ? (String) iSurgeon.surgeon$dispatch("20", new Object[]{this}) : AppEntry.getDispatcher().getAppConfigProvider().getCDNAddress();
    }

    public static CDNHelper getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (CDNHelper) iSurgeon.surgeon$dispatch("1", new Object[0]) : SingletonHolder.INSTANCE;
    }

    /**
     * Returns null and empty input as is, returns http-prefixed input trimmed, and prefixes the
     * CDN address to anything else; no size or quality suffix is added.
     */
    @Nullable
    public String prependCdnAddress(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return (String) iSurgeon.surgeon$dispatch("19", new Object[]{this, str});
        } else if (TextUtils.isEmpty(str)) {
            return str;
        } else {
            String trim = str.trim();
            if (trim.startsWith("http")) {
                return trim;
            }
            return StringUtils6.concat(new StringBuilder(), getCdnAddress(), trim);
        }
    }

    /**
     * Uses the current webpEnabled value as the WebP choice.
     */
    @Nullable
    public String getImageUrl(@NonNull Context context, int i, int i2, @Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "9") ? (String) iSurgeon.surgeon$dispatch("9", new Object[]{this, context, Integer.valueOf(i), Integer.valueOf(i2), str}) : getImageUrlWithExtra(context, i, i2, str, webpEnabled);
    }

    /**
     * Passes an empty preset size, so the extra info's size or the table size is used, and lets
     * the caller set the quality.
     */
    @Nullable
    public String getImageUrlWithQuality(@NonNull Context context, int i, int i2, @Nullable String str, ImgResQuality imgResQuality, ImgResExtraInfo imgResExtraInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "13") ? (String) iSurgeon.surgeon$dispatch("13", new Object[]{this, context, Integer.valueOf(i), Integer.valueOf(i2), str, imgResQuality, imgResExtraInfo}) : resolveImageUrl(context, str, i, i2, "", imgResQuality, imgResExtraInfo);
    }

    @Nullable
    public String getImageUrlWithExtra(@NonNull Context context, int i, int i2, @Nullable String str, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "11") ? (String) iSurgeon.surgeon$dispatch("11", new Object[]{this, context, Integer.valueOf(i), Integer.valueOf(i2), str, Boolean.valueOf(z)}) : getImageUrlWithInfo(context, i, i2, str, z, "");
    }

    /**
     * With z true, an extra info asking for WebP is created. With z false the info stays null, and
     * a null info still lets buildCdnUrl append the WebP suffix when webpEnabled is on.
     */
    @Nullable
    public String getImageUrlWithInfo(@NonNull Context context, int i, int i2, @Nullable String str, boolean z, String str2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return (String) iSurgeon.surgeon$dispatch("12", new Object[]{this, context, Integer.valueOf(i), Integer.valueOf(i2), str, Boolean.valueOf(z), str2});
        }
        ImgResExtraInfo imgResExtraInfo = null;
        if (z) {
            imgResExtraInfo = new ImgResExtraInfo();
            imgResExtraInfo.setEnableWebp(Boolean.TRUE);
        }
        return resolveImageUrl(context, str, i, i2, str2, null, imgResExtraInfo);
    }

    /**
     * Sizes of -1 send buildCdnUrl to its no-size branch, which gives a "0x0" or empty size token.
     */
    @Nullable
    public String getDefaultImageUrl(@NonNull Context context, @Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "8") ? (String) iSurgeon.surgeon$dispatch("8", new Object[]{this, context, str}) : getImageUrl(context, -1, -1, str);
    }

    // The same urls under the names some callers use.

    @Nullable
    public String convertUrl(@NonNull Context context, @Nullable String str) {
        return getDefaultImageUrl(context, str);
    }

    @Nullable
    public String getResizedUrl(@NonNull Context context, int width, int height, @Nullable String str) {
        return getImageUrl(context, width, height, str);
    }

    @Nullable
    public String getSizedImageUrl(@NonNull Context context, int width, int height, @Nullable String str, boolean webp) {
        return getImageUrlWithExtra(context, width, height, str, webp);
    }

    /**
     * Sizes come from the view's measured width and height, so a view not yet measured reports 0
     * and gets the no-size token; a null view yields null. The WebP flag is read before hook "7"
     * so the dispatch receives it.
     */
    @Nullable
    public String getImageUrlForView(@Nullable View view, @Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (String) iSurgeon.surgeon$dispatch("6", new Object[]{this, view, str});
        }
        boolean z = webpEnabled;
        ISurgeon iSurgeon2 = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon2, "7") ? (String) iSurgeon2.surgeon$dispatch("7", new Object[]{this, view, str, Boolean.valueOf(z)}) : view == null ? null : getImageUrlWithInfo(view.getContext(), view.getMeasuredWidth(), view.getMeasuredHeight(), str, z, "");
    }

    /**
     * Changes the static flag, which affects later URLs from every caller.
     */
    public void setWebpEnabled(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z)});
        } else {
            webpEnabled = z;
        }
    }
}
