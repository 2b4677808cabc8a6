/*
 * Static helpers for anti-fraud request data and for ids that may carry the markers "ap" or "np".
 * buildAntiFraudParams maps caller extras plus a per-context random key onto the keys AC1 to AC10.
 * ensureNpSuffix and isNumeric both look for those markers inside an id. md5OfFile streams a file
 * through an MD5 digest, which toHexString turns into lowercase hex. The methods share no state,
 * and only buildAntiFraudParams is synchronized, on the class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class AntiFraudUtil {

    /**
     * 不含ap或np时加上"np"后缀
     */
    public static String ensureNpSuffix(String sessionId) {
        // Null or empty input comes back unchanged, so a caller can still get null.
        if (TextUtils.isEmpty(sessionId)){
            return sessionId;
        }
        // 如果已含ap或np，原样返回，否则加"np"
        if (sessionId.contains("ap")||sessionId.contains("np")){
            return  sessionId;
        }
        // Example: "12345" has neither marker, so it and "np" go to StringJoinUtil.join, while
        // "12ap3" would already have returned at the check above.
        return StringJoinUtil.join(sessionId, "np");
    }
    /**
     * Returns null for a missing path, a directory or a zero-length file, and also when opening,
     * reading or hashing fails; otherwise it returns the 32-character lowercase hex MD5.
     */
    public static String md5OfFile(File file) {
        try {
            if ((!file.exists()) || (!file.isFile()) || (file.length() == 0L)) {
                return null;
            }
            // The file is read in 1024-byte chunks, so large files never need a buffer of their
            // full size.
            byte[] buffer = new byte[1024];
            FileInputStream fis = null;
            //用于保存结果
            String result = "";
            try
            {
                //拿到一个MD5转换器
                MessageDigest digest = MessageDigest.getInstance("MD5");
                fis = new FileInputStream(file);
                //循环读取
                int numRead;
                while ((numRead = fis.read(buffer, 0, buffer.length))!= -1)
                {
                    digest.update(buffer, 0, numRead);
                }
                result = toHexString(digest);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any failure inside the hashing block becomes a null result instead of an
                // exception.
                result = null;
            }
            finally
            {
                // Closing runs on both paths, and a failure to close is ignored without changing
                // the result.
                try
                {
                    if (fis != null)
                    {
                        fis.close();
                    }
                }
                catch (Exception e)
                {
                }
            }
            return result;
        }catch (Throwable throwable){
            // The outer catch covers errors raised outside the inner block, such as by the file
            // checks, and logs them before null is returned.
            SoPatchLogger.printException(throwable);
        }
        return null;

    }

    /**
     * digest() finishes the hash and resets the digest, so this is called once after all updates.
     * Each byte becomes two hex digits: -1 becomes 255 and then "ff", and 10 becomes "0a" through
     * the zero padding below.
     */
    public static String toHexString(MessageDigest digest) {
        byte[] bytes = digest.digest();//update完毕，所有数据都在digest中了，拿出来即可
        StringBuilder md5str = new StringBuilder();
        //把数组每一字节换成16进制连成md5字符串
        int digestInt;
        for (byte byteItem : bytes)
        {
            digestInt = byteItem;
            if (digestInt < 0)
            {
                //负数加256，转为0~255
                digestInt += 256;
            }
            // Values 0 to 15 give only one hex digit, so a leading zero keeps every byte at two
            // characters.
            if (digestInt < 16)
            {
                md5str.append(0);
            }
            md5str.append(Integer.toHexString(digestInt));
        }
        return md5str.toString().toLowerCase();
    }

    /**
     * True when the text, after removing every "ap" (or, if it has none, every "np"), parses as a
     * float. For example, "12np" checks "12", while "ap" alone leaves "" and fails;
     * Float.parseFloat also accepts forms such as "1e3" or "NaN".
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)){
            return false;
        }
        try {
            if (str.contains("ap")){
                Float.parseFloat(str.replace("ap",""));
            }else if (str.contains("np")){
                Float.parseFloat(str.replace("np",""));
            }else {
                Float.parseFloat(str);
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * 构建反作弊参数
     */
    public static synchronized Map<String,String> buildAntiFraudParams(Context context, Map<String,String> extras){
        // AC1 to AC9 are always put, with AC3 and AC7 always empty, and each extra is read with ""
        // passed as the fallback to StringUtil2.getOrDefault.
        HashMap<String,String> params=new HashMap<String,String>();

        String tid= StringUtil2.getOrDefault(extras,"tid","");
        String utdid=StringUtil2.getOrDefault(extras,"utdid","");
        String userid=StringUtil2.getOrDefault(extras,"userId","");
        String appName=StringUtil2.getOrDefault(extras,"appName","");
        String appKeyClient=StringUtil2.getOrDefault(extras,"appKeyClient","");
        String tmxSessionId=StringUtil2.getOrDefault(extras,"tmxSessionId","");
        String randomKey= RandomKeyProvider.getRandomKey(context);
        String npSession=StringUtil2.getOrDefault(extras,"sessionId","");
        params.put("AC1",tid);
        params.put("AC2",utdid);
        params.put("AC3","");
        params.put("AC4",randomKey);
        params.put("AC5",userid);
        params.put("AC6",tmxSessionId);
        params.put("AC7","");
        params.put("AC8",appName);
        params.put("AC9",appKeyClient);
        // AC10 is added only when the sessionId extra is non-empty.
        if(StringUtil2.isNotEmpty(npSession)) {
            params.put("AC10", npSession);
        }
        return  params;
    }
}
