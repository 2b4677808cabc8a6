/*
 * Finds a checksummed token inside free text. parseToken slides a window of the tag length plus
 * two characters from the end of the text toward its start. Each window splits into a body and a
 * two-character checksum. The first window whose checksum equals crcChecksumPair of its body,
 * under one of several alphabets, is returned. For tag length 8 with a non-empty config, a decode
 * through the AVMP security component is tried before the scan, using one lazily created shared
 * instance.
 */
package com.taobao.movie.android.common.sharetoken;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;
import java.util.zip.CRC32;

public class TokenWrapperNew {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created at most once, under the class lock in avmpDecodeNew, and shared by all callers; it
     * stays null if creation throws.
     */
    public static volatile IAVMPGenericComponent.IAVMPGenericInstance avmpInstance;

    public static String parseToken(String content, int tag_length, String config, String data_section, boolean containChecksum) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{content, Integer.valueOf(tag_length), config, data_section, Boolean.valueOf(containChecksum)});
        }
        // The window holds the tag plus two checksum characters; for example, tag 8 gives 10.
        int tokenLength = tag_length + 2;
        if (tag_length == 8 && !TextUtils.isEmpty(config)) {
            ISurgeon iSurgeon2 = $surgeonFlag;
            String avmpDecodeNew = InstrumentAPI.support(iSurgeon2, "5") ? (String) iSurgeon2.surgeon$dispatch("5", new Object[]{content, config, data_section}) : avmpDecodeNew(content, config, data_section);
            if (!TextUtils.isEmpty(avmpDecodeNew)) {
                return avmpDecodeNew;
            }
        }
        // Text shorter than one window cannot hold a token, so "" is returned.
        if (content.length() < tokenLength) {
            return "";
        }
        // Windows run from the end of the text toward its start. With a length of 12 and a window
        // of 10, i2 takes 0, 1 and 2, giving substrings (2,12), (1,11) and (0,10), so the
        // rightmost match wins.
        for (int i2 = 0; i2 < (content.length() - tokenLength) + 1; i2++) {
            try {
                String candidate = content.substring((content.length() - i2) - tokenLength, content.length() - i2);
                String body = candidate.substring(0, candidate.length() - 2);
                String checksum = candidate.substring(candidate.length() - 2, candidate.length());
                boolean valid = true;
                ISurgeon iSurgeon3 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon3, "9")) {
                    valid = ((Boolean) iSurgeon3.surgeon$dispatch("9", new Object[]{candidate, Integer.valueOf(tokenLength)})).booleanValue();
                } else {
                    int i3 = 0;
                    // valid stays true only if every character of the window is an ASCII digit or
                    // letter; any other character stops the loop with valid false.
                    while (true) {
                        if (i3 >= tokenLength) {
                            break;
                        }
                        char charAt = candidate.charAt(i3);
                        if (charAt < '0' || charAt > '9') {
                            if (charAt >= 'a' && charAt <= 'z') {
                                i3++;
                            } else if (charAt < 'A' || charAt > 'Z') {
                                valid = false;
                                break;
                            } else {
                                i3++;
                            }
                        } else {
                            i3++;
                        }
                    }
                }
                // Windows made only of ASCII letters and digits are checked against the
                // 62-character alphabet alone; windows containing other characters go through the
                // alternative alphabets below.
                if (valid) {
                    if (TextUtils.equals(checksum, crcChecksumPair(body, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", 62, 3844))) {
                        return containChecksum ? body + checksum : body;
                    }
                } else {
                    if (!TextUtils.isEmpty("\u5b87\u65af\u8a89\u8bda\u9999\u514b\u4e00\u6570\u5143\u65e2\u5df4\u4e5f\u767d\u8fd9\u90a3\u51c6\u6839\u4e0d\u8f83\u5bf9\u4f55\u54ea\u8f6c\u5373\u4ee5\u8679\u82ac\u8d81\u65b9\u666e\u4e2a\u5206\u7279\u8981\u4ece\u6beb\u51b3\u83ab\u5374\u5e76\u602a\u52a8\u5dee\u6765\u5207\u5927\u5012\u5148\u5ba3\u8fdb\u9010\u5168\u521a\u5c06\u5e38\u975e\u7ecf\u5982\u6b63\u901a\u5f53\u636e\u516b\u53d8\u5b8c\u5f62\u7ec4\u9020\u547c\u4fdd\u575a\u770b\u7a81\u6602\u6c47\u8d77\u6e05\u5904\u5230\u522b\u6b64\u5355\u5f7c\u6545\u56e0\u9664\u501f\u4e3a\u524d\u7531\u4e0e\u957f\u5176\u6328\u591a\u7d2f\u5c61\u518d\u5306\u6025\u81ea\u5427\u6781\u8001\u4f1f\u5de8\u5e7f\u6269\u6700\u91cd\u5446\u66ff\u73b0\u8fbe\u5c82\u6bcf\u53ee\u8be5\u53ea\u5577\u5e94\u76f8\u9002\u53cd\u5f85\u7b49\u4e34\u505a\u53d7\u76f4\u9047\u906d\u96be\u53d6\u77e5\u7701\u82f1\u6587\u4f7f\u83b7\u89c9\u4f3c\u6709\u4ed6\u4f60\u5979\u597d\u5b83\u6211\u822c\u603b\u560e\u5c14\u9ad8\u5ffd")) {
                        // try each comma-separated alphabet, last one first
                        String[] alphabets = "\u5b87\u65af\u8a89\u8bda\u9999\u514b\u4e00\u6570\u5143\u65e2\u5df4\u4e5f\u767d\u8fd9\u90a3\u51c6\u6839\u4e0d\u8f83\u5bf9\u4f55\u54ea\u8f6c\u5373\u4ee5\u8679\u82ac\u8d81\u65b9\u666e\u4e2a\u5206\u7279\u8981\u4ece\u6beb\u51b3\u83ab\u5374\u5e76\u602a\u52a8\u5dee\u6765\u5207\u5927\u5012\u5148\u5ba3\u8fdb\u9010\u5168\u521a\u5c06\u5e38\u975e\u7ecf\u5982\u6b63\u901a\u5f53\u636e\u516b\u53d8\u5b8c\u5f62\u7ec4\u9020\u547c\u4fdd\u575a\u770b\u7a81\u6602\u6c47\u8d77\u6e05\u5904\u5230\u522b\u6b64\u5355\u5f7c\u6545\u56e0\u9664\u501f\u4e3a\u524d\u7531\u4e0e\u957f\u5176\u6328\u591a\u7d2f\u5c61\u518d\u5306\u6025\u81ea\u5427\u6781\u8001\u4f1f\u5de8\u5e7f\u6269\u6700\u91cd\u5446\u66ff\u73b0\u8fbe\u5c82\u6bcf\u53ee\u8be5\u53ea\u5577\u5e94\u76f8\u9002\u53cd\u5f85\u7b49\u4e34\u505a\u53d7\u76f4\u9047\u906d\u96be\u53d6\u77e5\u7701\u82f1\u6587\u4f7f\u83b7\u89c9\u4f3c\u6709\u4ed6\u4f60\u5979\u597d\u5b83\u6211\u822c\u603b\u560e\u5c14\u9ad8\u5ffd".split(",");
                        if (alphabets != null && alphabets.length > 0) {
                            for (int i3 = alphabets.length - 1; i3 >= 0; i3--) {
                                String alphabet = alphabets[i3];
                                // Each alphabet's base is its length and its modulus is that
                                // length squared, so both checksum indices stay inside the
                                // alphabet.
                                if (TextUtils.equals(checksum, crcChecksumPair(body, alphabet, alphabet.length(), alphabet.length() * alphabet.length()))) {
                                    return containChecksum ? body + checksum : body;
                                }
                            }
                        }
                    }
                    // Next comes the fixed alphabet with base 155 and modulus 24025 (155 squared),
                    // then the 62-character one; an empty body is passed over in both of these
                    // steps.
                    if (!TextUtils.isEmpty(body) && TextUtils.equals(checksum, crcChecksumPair(body, "\u9706\u8861\u5112\u9759\u7ff0\u5fc6\u4e3d\u8000\u827a\u5dcd\u5170\u96ea\u5c27\u6167\u8fea\u8d5b\u777f\u5fb7\u96c5\u683c\u7eb3\u6b23\u7ef4\u9510\u4f73\u6c83\u665f\u6377\u798f\u8fbe\u4eae\u540d\u6b27\u7279\u8fb0\u5eb7\u94a7\u6b63\u84dd\u6602\u805a\u7565\u6c47\u5b87\u666e\u65af\u6052\u8f89\u7f18\u878d\u8a89\u8bda\u82f1\u8679\u82ac\u99a8\u8fc8\u806a\u5792\u701a\u9a81\u5148\u4f9d\u54f2\u66d9\u6e32\u745c\u83cf\u6613\u5a01\u9053\u552f\u6708\u4e39\u6587\u9999\u9f0e\u514b\u5229\u5361\u60a6\u660e\u7965\u9038\u81f4\u54c1\u5ead\u6714\u80b2\u542f\u632f\u8046\u7fcc\u8fce\u8317\u6770\u667a\u5a77\u8d8a\u6dfc\u4e1a\u610f\u83c1\u840c\u8bed\u8363\u8d6b\u5b81\u94ed\u6bc5\u81fb\u71d5\u707f\u9e92\u9e64\u51e1\u5de7\u79be\u7af9\u5e06\u79c0\u5b97\u8679\u7eaa\u4ead\u4fca\u579a\u79cb\u5029\u5bb8\u831c\u7433\u83e1\u8431\u76db\u4e9a\u534e\u6cf0\u946b\u521b\u661f\u8054\u6668\u745e\u5f69\u66e6\u666f\u5e06\u9a70\u901a\u9a8f\u9886\u8fc5\u9014\u76ca", 155, 24025))) {
                        return containChecksum ? body + checksum : body;
                    }
                    if (!TextUtils.isEmpty(body) && TextUtils.equals(checksum, crcChecksumPair(body, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", 62, 3844))) {
                        return containChecksum ? body + checksum : body;
                    }
                }
            } catch (Throwable unused) {
                return "";
            }
        }
        return "";
    }

    /**
     * Creates the shared instance if needed, then calls "decode_token" with the data section,
     * config and content, each as bytes followed by its length, plus 300. Any failure leaves the
     * result as "", including a failure caused by an instance that could not be created.
     */
    private static String avmpDecodeNew(String content, String config, String dataSection) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(config) && avmpInstance == null) {
            synchronized (TokenWrapperNew.class) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[0])).booleanValue();
                } else {
                    try {
                        // Checked again inside the lock so that a thread which waited does not
                        // create a second instance.
                        if (avmpInstance == null) {
                            avmpInstance = ((IAVMPGenericComponent) SecurityGuardManager.getInstance(MovieAppInfo.getInstance().getContext()).getInterface(IAVMPGenericComponent.class)).createAVMPInstance("0c33_sharetoken", "sharetoken");
                        }
                    } catch (Throwable unused) {
                    }
                }
            }
        }
        String decoded;
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "2")) {
            decoded = (String) iSurgeon2.surgeon$dispatch("2", new Object[]{config, dataSection, content, Integer.valueOf(300)});
        } else {
            decoded = "";
            try {
                byte[] bytes = (byte[]) avmpInstance.invokeAVMP("decode_token", byte[].class, dataSection.getBytes(), dataSection.getBytes().length, config.getBytes(), config.getBytes().length, content.getBytes(), content.getBytes().length, 300);
                decoded = new String(bytes);
            } catch (Throwable unused) {
            }
        }
        new HashMap<>().put("avmpTime", String.valueOf(System.currentTimeMillis() - startTime));
        return decoded;
    }

    /**
     * Takes the CRC32 of the content's default-charset bytes modulo modulus and writes it as two
     * base-digits: value / base, then value % base. With base 62 and modulus 3844, a remainder of
     * 125 gives indices 2 and 1, that is "21". The modulus must not exceed base squared, or the
     * first index runs past the alphabet.
     */
    private static String crcChecksumPair(String content, String alphabet, int base, int modulus) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (String) iSurgeon.surgeon$dispatch("6", new Object[]{content, alphabet, Integer.valueOf(base), Integer.valueOf(modulus)});
        }
        CRC32 crc32 = new CRC32();
        crc32.update(content.getBytes());
        long value = crc32.getValue() % modulus;
        // The leading "" makes this string concatenation; without it the two chars would be added
        // as ints.
        return "" + alphabet.charAt((int) (value / base)) + alphabet.charAt((int) (value % base));
    }
}
