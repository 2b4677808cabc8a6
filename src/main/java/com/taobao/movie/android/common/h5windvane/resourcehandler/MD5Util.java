/*
 * Computes MD5 digests: digest hashes raw bytes with a new MessageDigest on each call, and md5Hex
 * encodes a string as UTF-8, hashes it through digest and renders the 16 bytes via HexStringUtil.
 * digest turns a missing algorithm into a RuntimeException, which md5Hex catches along with any
 * other Throwable, logging the message and returning null.
 */
package com.taobao.movie.android.common.h5windvane.resourcehandler;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;

import java.security.MessageDigest;

public class MD5Util {
    private static transient ISurgeon $surgeonFlag;

    public static byte[] digest(byte[] input)
    {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (byte[]) surgeon.surgeon$dispatch("2", new Object[]{input});
        }
        // A second hook check can supply the MessageDigest instance itself instead of creating
        // one.
        ISurgeon digestSurgeon = $surgeonFlag;
        MessageDigest messageDigest;
        if (InstrumentAPI.support(digestSurgeon, "1")) {
            messageDigest = (MessageDigest) digestSurgeon.surgeon$dispatch("1", new Object[0]);
        } else {
            try
            {
                // A fresh instance per call means no digest state is shared between callers.
                messageDigest = MessageDigest.getInstance("MD5");
            }
            catch (Exception exception)
            {
                throw new RuntimeException(exception);
            }
        }
        messageDigest.update(input);
        return messageDigest.digest();
    }

    public static String md5Hex(String text)
    {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{text});
        }
        try
        {
            // A null text throws inside this try as well, so it also ends in the logged null
            // result.
            return HexStringUtil.toHexString(digest(text.getBytes("UTF-8")));
        }
        catch (Throwable throwable)
        {
            LogUtil.logError("MD5Util", throwable.getMessage());
        }
        return null;
    }
}
