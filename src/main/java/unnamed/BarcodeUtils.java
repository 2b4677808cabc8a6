/*
 * Classifies decoded barcode results. toMaType picks an MaType from a RawCodeResult's type,
 * subType and text, using the prefix, host and exact-value helpers, while isPassType decides which
 * results a decoder keeps. Every helper is static and keeps no state.
 */
package unnamed;

import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.ma.common.result.MaType;

import pnf.this_.object.does.not.Exist;

public class BarcodeUtils {
    /**
     * True for a 20-character code starting with "8", or a 16-character code starting with "10" or
     * "11". For example, "10" plus 14 more characters passes, but a 16-character code starting
     * with "81" fails. Null or empty input gives false.
     */
    public static boolean isProductCode(String barcode) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z = false;
        if (!StringUtils2.isEmpty(barcode)) {
            if (barcode.startsWith("8") && barcode.length() == 20) {
                z = true;
            } else {
                if (barcode.startsWith("10") || barcode.startsWith("11")) {
                    if (barcode.length() == 16) {
                        z = true;
                    }
                }
            }
        }
        return z;
    }

    public static boolean isTbShortLink(String url){
        Exist.b(Exist.a() ? 1 : 0);
        boolean flag = false;

        if(!StringUtils2.isEmpty(url)){
            // Only the host is compared, ignoring case. Input with no host, such as a bare path,
            // leaves the flag false.
            Uri parsedUrl = Uri.parse(url);
            if(parsedUrl != null && parsedUrl.getHost() != null) {
                if(!TextUtils.equals("s.tb.cn", parsedUrl.getHost().toLowerCase()))
                {
                    flag = false;
                } else {
                    flag = true;
                }
            }
        }

        return flag;
    }

    /**
     * The isFlag checks test for exact equality, not bit membership, so a subType of 32768 + 1024
     * = 33792 matches none of them.
     */
    public static boolean isFlag2050(int code) {
        Exist.b(Exist.a() ? 1 : 0);
        return code == 2050;
    }

    public static boolean isFlag32768(int code) {
        Exist.b(Exist.a() ? 1 : 0);
        return code == 32768;
    }

    public static boolean isFlag1024(int code) {
        Exist.b(Exist.a() ? 1 : 0);
        return code == 1024;
    }

    /**
     * Returns null when data is null or empty, when the camera or its parameters are null, or when
     * the preview format, width or height is not positive. Otherwise it wraps the bytes with the
     * camera's current preview format and size.
     */
    public static YuvImage buildYuvImage(byte[] data, Camera camera) {
        Exist.b(Exist.a() ? 1 : 0);
        YuvImage yuv_image = null;
        if (data != null && data.length != 0) {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters != null) {
                    Camera.Size size = parameters.getPreviewSize();
                    if (!(size == null || camera.getParameters().getPreviewFormat() <= 0 || size.width <= 0 || size.height <= 0)) {
                        yuv_image = new YuvImage(data, camera.getParameters().getPreviewFormat(), size.width, size.height, null);
                    }
                }
            }
        }
        return yuv_image;
    }

    public static MaType toMaType(RawCodeResult result) {
        Exist.b(Exist.a() ? 1 : 0);
        MaType type = null;
        // Types other than 0, 1, 2 and 127 fall through and return null, as does type 127 with any
        // subType but 128.
        switch (result.type) {
            case 0:
                type = MaType.PRODUCT;
                break;
            case 1:
                // The short-link check runs first, so a matching link is TB_ANTI_FAKE whatever its
                // subType. Otherwise the first exact subType match wins, and anything else is QR.
                if (isTbShortLink(result.strCode)) {
                    type = MaType.TB_ANTI_FAKE;
                } else if (isFlag32768(result.subType)) {
                    type = MaType.GEN3;
                } else if (isFlag2050(result.subType)) {
                    type = MaType.TB_4G;
                } else if (isFlag1024(result.subType)) {
                    type = MaType.DM;
                } else {
                    type = MaType.QR;
                }
                break;
            case 2:
                if (isProductCode(result.strCode)) {
                    type = MaType.MEDICINE;
                } else {
                    type = MaType.EXPRESS;
                }
                break;
            case 127:
                if (result.subType == 128) {
                    type = MaType.PRODUCT;
                    break;
                }
                break;
        }
        return type;
    }

    /**
     * Keeps types 0 and 2, and type 127 only with subType 128; type 1 and every other pair are
     * rejected.
     */
    public static boolean isPassType(int type, int subType) {
        Exist.b(Exist.a() ? 1 : 0);
        return type == 0 || type == 2 || (type == 127 && subType == 128);
    }

    /**
     * True only for type 1 already mapped to QR with a code flag of exactly 512.
     */
    public static boolean isQrWithFlag512(int type, MaType maType, int codeFlag) {
        Exist.b(Exist.a() ? 1 : 0);
        return type == 1 && maType == MaType.QR && codeFlag == 512;
    }
}
