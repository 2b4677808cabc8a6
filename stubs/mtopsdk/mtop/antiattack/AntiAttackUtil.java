// Stand-in for the mtop SDK's anti-attack helper (mtopsdk.mtop.antiattack): fetches the captcha image;
// this build's gateway stand-in has no captcha check, so an answer is never accepted.
package mtopsdk.mtop.antiattack;

import com.taobao.accs.antibrush.AntiBrush;

import mtopsdk.mtop.util.Result;

public final class AntiAttackUtil {

    private static volatile boolean loaded;

    private AntiAttackUtil() {
    }

    public static Result<byte[]> parseCheckCodeImageData(String imageUrl) {
        byte[] data = AntiBrush.a(null, imageUrl);
        loaded = data != null;
        return new Result<>(data != null, data);
    }

    public static Result<Boolean> parseCheckCodeValidateResult(String checkcode, CheckCodeDO checkCode) {
        return new Result<>(true, Boolean.FALSE);
    }

    public static void removeLoadedFlag() {
        loaded = false;
    }
}
