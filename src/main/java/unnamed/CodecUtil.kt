/*
 * toMd5Hex chains the other two: it takes the text's UTF-8 bytes, makes their 16-byte MD5 digest,
 * and writes that digest as 32 hex characters.
 */
package unnamed

import java.security.MessageDigest

/** Digests as the signature checks compare them: MD5, written as lower-case hex. */
object CodecUtil {

    @JvmStatic
    fun toMd5(bytes: ByteArray): ByteArray {
        return MessageDigest.getInstance("MD5").digest(bytes)
    }

    @JvmStatic
    fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // The 0xFF mask keeps byte -1 as "ff" instead of sign-extending it.
            sb.append(String.format("%02x", b.toInt() and 0xFF))
        }
        return sb.toString()
    }

    @JvmStatic
    fun toMd5Hex(text: String): String {
        return toHexString(toMd5(text.toByteArray(Charsets.UTF_8)))
    }
}
