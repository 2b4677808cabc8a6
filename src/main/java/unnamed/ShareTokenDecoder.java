/*
 * Extracts a short code from a text. When the code length is 8 and a token is given, it first
 * tries a native decode through a shared AVMP instance, which is obtained lazily from the security
 * guard. If that yields nothing, or in other cases, it scans the text for a block of the code
 * length plus two check characters. A block matches when its check pair equals a CRC32-based
 * checksum of the code. Every step first asks the instrumentation hook for its method id and uses
 * the hook's result when it is supported.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;
import java.util.zip.CRC32;

public class ShareTokenDecoder {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Shared AVMP instance. It is volatile so that, with the double null check below, an instance
     * created by one thread is seen by the others.
     */
    public static volatile IAVMPGenericComponent.IAVMPGenericInstance avmpInstance;

    /**
     * Returns the code, with its two check characters appended when withChecksum is true, or ""
     * when nothing matches.
     */
    public static String decodeToken(String content, int codeLength, String token, String key, boolean withChecksum) {
        String decoded;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{content, Integer.valueOf(codeLength), token, key, Boolean.valueOf(withChecksum)});
        }
        // Length of one block: the code characters plus two check characters. For example, a code
        // length of 8 gives 10.
        int length = codeLength + 2;
        // The native decode is tried only for a code length of 8 with a non-empty token.
        if (codeLength == 8 && !TextUtils.isEmpty(token)) {
            ISurgeon avmpSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(avmpSurgeon, "5")) {
                decoded = (String) avmpSurgeon.surgeon$dispatch("5", new Object[]{content, token, key});
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // Double-checked creation. The outer test skips the lock once an instance exists.
                // The inner test stops a thread that was waiting on the lock from creating a
                // second one.
                if (!TextUtils.isEmpty(token) && avmpInstance == null) {
                    synchronized (ShareTokenDecoder.class) {
                        ISurgeon initSurgeon = $surgeonFlag;
                        // When the hook handles id "1", its result is discarded and no instance is
                        // created here.
                        if (InstrumentAPI.support(initSurgeon, "1")) {
                            ((Boolean) initSurgeon.surgeon$dispatch("1", new Object[0])).booleanValue();
                        } else {
                            // Any failure while getting the component or creating the instance is
                            // swallowed, which leaves avmpInstance null for a later call to retry.
                            try {
                                if (avmpInstance == null) {
                                    SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(MovieAppInfo.getInstance().getContext());
                                    IAVMPGenericComponent genericComponent = (IAVMPGenericComponent) securityGuardManager.getInterface(IAVMPGenericComponent.class);
                                    avmpInstance = genericComponent.createAVMPInstance("0c33_sharetoken", "sharetoken");
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
                ISurgeon invokeSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(invokeSurgeon, "2")) {
                    decoded = (String) invokeSurgeon.surgeon$dispatch("2", new Object[]{token, key, content, 300});
                } else {
                    try {
                        // The native call receives key, token and content as default-charset
                        // bytes, each followed by its byte length, plus the value 300. Its byte
                        // result is read back with the default charset. If the instance is still
                        // null or the call fails, the catch sets decoded to "", which falls
                        // through to the local scan.
                        decoded = new String((byte[]) avmpInstance.invokeAVMP("decode_token", new byte[0].getClass(), key.getBytes(), Integer.valueOf(key.getBytes().length), token.getBytes(), Integer.valueOf(token.getBytes().length), content.getBytes(), Integer.valueOf(content.getBytes().length), 300));
                    } catch (Throwable ignored) {
                        decoded = "";
                    }
                }
                HashMap hashMap = new HashMap();
                hashMap.put("avmpTime", String.valueOf(System.currentTimeMillis() - currentTimeMillis));
            }
            // A non-empty native result is returned as it stands. It skips the checksum scan, and
            // the withChecksum flag has no effect on it.
            if (!TextUtils.isEmpty(decoded)) {
                return decoded;
            }
        }
        // A text shorter than one block cannot hold a code.
        if (content.length() < length) {
            return "";
        }
        // Scan from the end for a block whose last two characters are the checksum of the rest
        try {
            // The window slides from the end of the text toward its start, and the first block
            // that matches is returned. For example, with a block length of 10 in a 12-character
            // text, offsets 0, 1 and 2 give the ranges [2,12), [1,11) and [0,10).
            for (int offset = 0; offset < (content.length() - length) + 1; offset++) {
                int start = (content.length() - offset) - length;
                int end = content.length() - offset;
                String block = content.substring(start, end);
                // code is the block without its last two characters, and check is those two
                // characters.
                String code = block.substring(0, block.length() - 2);
                String check = block.substring(block.length() - 2, block.length());
                ISurgeon checkSurgeon = $surgeonFlag;
                boolean isAlphanumeric = true;
                if (InstrumentAPI.support(checkSurgeon, "9")) {
                    isAlphanumeric = ((Boolean) checkSurgeon.surgeon$dispatch("9", new Object[]{block, Integer.valueOf(length)})).booleanValue();
                } else {
                    // k runs up to the full block length, so every character, the check pair
                    // included, must be an ASCII digit or letter for the block to count as
                    // alphanumeric.
                    int k = 0;
                    while (true) {
                        if (k >= length) {
                            break;
                        }
                        char charAt = block.charAt(k);
                        if ((charAt < '0' || charAt > '9') && ((charAt < 'a' || charAt > 'z') && (charAt < 'A' || charAt > 'Z'))) {
                            isAlphanumeric = false;
                            break;
                        }
                        k++;
                    }
                }
                if (isAlphanumeric) {
                    // Alphanumeric blocks are checked only against the 62-character alphabet, with
                    // modulus 62 * 62 = 3844.
                    if (TextUtils.equals(check, checksum(code, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", 62, 3844))) {
                        return withChecksum ? code + check : code;
                    }
                } else {
                    // Other blocks try, in order: each comma-separated alphabet from this list,
                    // then a fixed 155-character alphabet with modulus 155 * 155 = 24025, and
                    // finally the 62-character one. The first match returns.
                    if (!TextUtils.isEmpty("\u5b87\u65af\u8a89\u8bda\u9999\u514b\u4e00\u6570\u5143\u65e2\u5df4\u4e5f\u767d\u8fd9\u90a3\u51c6\u6839\u4e0d\u8f83\u5bf9\u4f55\u54ea\u8f6c\u5373\u4ee5\u8679\u82ac\u8d81\u65b9\u666e\u4e2a\u5206\u7279\u8981\u4ece\u6beb\u51b3\u83ab\u5374\u5e76\u602a\u52a8\u5dee\u6765\u5207\u5927\u5012\u5148\u5ba3\u8fdb\u9010\u5168\u521a\u5c06\u5e38\u975e\u7ecf\u5982\u6b63\u901a\u5f53\u636e\u516b\u53d8\u5b8c\u5f62\u7ec4\u9020\u547c\u4fdd\u575a\u770b\u7a81\u6602\u6c47\u8d77\u6e05\u5904\u5230\u522b\u6b64\u5355\u5f7c\u6545\u56e0\u9664\u501f\u4e3a\u524d\u7531\u4e0e\u957f\u5176\u6328\u591a\u7d2f\u5c61\u518d\u5306\u6025\u81ea\u5427\u6781\u8001\u4f1f\u5de8\u5e7f\u6269\u6700\u91cd\u5446\u66ff\u73b0\u8fbe\u5c82\u6bcf\u53ee\u8be5\u53ea\u5577\u5e94\u76f8\u9002\u53cd\u5f85\u7b49\u4e34\u505a\u53d7\u76f4\u9047\u906d\u96be\u53d6\u77e5\u7701\u82f1\u6587\u4f7f\u83b7\u89c9\u4f3c\u6709\u4ed6\u4f60\u5979\u597d\u5b83\u6211\u822c\u603b\u560e\u5c14\u9ad8\u5ffd")) {
                        String[] alphabets = "\u5b87\u65af\u8a89\u8bda\u9999\u514b\u4e00\u6570\u5143\u65e2\u5df4\u4e5f\u767d\u8fd9\u90a3\u51c6\u6839\u4e0d\u8f83\u5bf9\u4f55\u54ea\u8f6c\u5373\u4ee5\u8679\u82ac\u8d81\u65b9\u666e\u4e2a\u5206\u7279\u8981\u4ece\u6beb\u51b3\u83ab\u5374\u5e76\u602a\u52a8\u5dee\u6765\u5207\u5927\u5012\u5148\u5ba3\u8fdb\u9010\u5168\u521a\u5c06\u5e38\u975e\u7ecf\u5982\u6b63\u901a\u5f53\u636e\u516b\u53d8\u5b8c\u5f62\u7ec4\u9020\u547c\u4fdd\u575a\u770b\u7a81\u6602\u6c47\u8d77\u6e05\u5904\u5230\u522b\u6b64\u5355\u5f7c\u6545\u56e0\u9664\u501f\u4e3a\u524d\u7531\u4e0e\u957f\u5176\u6328\u591a\u7d2f\u5c61\u518d\u5306\u6025\u81ea\u5427\u6781\u8001\u4f1f\u5de8\u5e7f\u6269\u6700\u91cd\u5446\u66ff\u73b0\u8fbe\u5c82\u6bcf\u53ee\u8be5\u53ea\u5577\u5e94\u76f8\u9002\u53cd\u5f85\u7b49\u4e34\u505a\u53d7\u76f4\u9047\u906d\u96be\u53d6\u77e5\u7701\u82f1\u6587\u4f7f\u83b7\u89c9\u4f3c\u6709\u4ed6\u4f60\u5979\u597d\u5b83\u6211\u822c\u603b\u560e\u5c14\u9ad8\u5ffd".split(",");
                        if (alphabets != null && alphabets.length > 0) {
                            // Alphabets are tried from last to first. Each uses its own length as
                            // the base and its square as the modulus, so both check characters
                            // index into that same alphabet.
                            int index = alphabets.length;
                            while (true) {
                                index--;
                                if (index < 0) {
                                    break;
                                }
                                String alphabet = alphabets[index];
                                if (TextUtils.equals(check, checksum(code, alphabet, alphabet.length(), alphabet.length() * alphabet.length()))) {
                                    return withChecksum ? code + check : code;
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(code) && TextUtils.equals(check, checksum(code, "\u9706\u8861\u5112\u9759\u7ff0\u5fc6\u4e3d\u8000\u827a\u5dcd\u5170\u96ea\u5c27\u6167\u8fea\u8d5b\u777f\u5fb7\u96c5\u683c\u7eb3\u6b23\u7ef4\u9510\u4f73\u6c83\u665f\u6377\u798f\u8fbe\u4eae\u540d\u6b27\u7279\u8fb0\u5eb7\u94a7\u6b63\u84dd\u6602\u805a\u7565\u6c47\u5b87\u666e\u65af\u6052\u8f89\u7f18\u878d\u8a89\u8bda\u82f1\u8679\u82ac\u99a8\u8fc8\u806a\u5792\u701a\u9a81\u5148\u4f9d\u54f2\u66d9\u6e32\u745c\u83cf\u6613\u5a01\u9053\u552f\u6708\u4e39\u6587\u9999\u9f0e\u514b\u5229\u5361\u60a6\u660e\u7965\u9038\u81f4\u54c1\u5ead\u6714\u80b2\u542f\u632f\u8046\u7fcc\u8fce\u8317\u6770\u667a\u5a77\u8d8a\u6dfc\u4e1a\u610f\u83c1\u840c\u8bed\u8363\u8d6b\u5b81\u94ed\u6bc5\u81fb\u71d5\u707f\u9e92\u9e64\u51e1\u5de7\u79be\u7af9\u5e06\u79c0\u5b97\u8679\u7eaa\u4ead\u4fca\u579a\u79cb\u5029\u5bb8\u831c\u7433\u83e1\u8431\u76db\u4e9a\u534e\u6cf0\u946b\u521b\u661f\u8054\u6668\u745e\u5f69\u66e6\u666f\u5e06\u9a70\u901a\u9a8f\u9886\u8fc5\u9014\u76ca", 155, 24025))) {
                        return withChecksum ? code + check : code;
                    }
                    // This last fallback still accepts a block whose only non-ASCII characters are
                    // in the code part, provided the check pair is alphanumeric.
                    if (!TextUtils.isEmpty(code) && TextUtils.equals(check, checksum(code, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", 62, 3844))) {
                        return withChecksum ? code + check : code;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when no window matches, or when the scan throws and the catch swallows the
        // error.
        return "";
    }

    // Two characters of the alphabet encoding the input's CRC32 modulo the given modulus
    private static String checksum(String input, String alphabet, int base, int modulus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{input, alphabet, Integer.valueOf(base), Integer.valueOf(modulus)});
        }
        // The CRC32 is taken over the default-charset bytes, reduced by the modulus, and written
        // as two base digits: value / base, then value % base. Callers pass base squared as the
        // modulus, so both indexes stay below base. For example, with base 62, a remainder of 130
        // gives indexes 2 and 6, which is "26" in the alphanumeric alphabet.
        CRC32 crc32 = new CRC32();
        crc32.update(input.getBytes());
        long value = crc32.getValue() % modulus;
        StringBuilder builder = StringBuilderHelper.newBuilder("");
        long divisor = base;
        return builder.append(alphabet.charAt((int) (value / divisor))).append(alphabet.charAt((int) (value % divisor))).toString();
    }
}
