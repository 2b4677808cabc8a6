/*
 * Decrypts a string with DES or AES, trying first the cipher named in the stored config and
 * falling back to the other when the first throws or yields empty text. When the fallback call
 * returns without throwing, its cipher name is written to the static field and to ConfigStore2, so
 * later calls try that cipher first. The DES key text comes from getKeyBytes.
 */
package unnamed;

import android.text.TextUtils;

import com.heytap.msp.push.encrypt.AESEncrypt;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class CipherDecryptor
{
    /**
     * Loaded from ConfigStore2 on first use and replaced whenever a fallback call returns without
     * throwing.
     */
    public static String cipherName;

    public static String keySource = "";

    /**
     * Returns keySource after a byte-pair swap, first filling keySource from a decoded constant
     * when it is empty.
     */
    private static String getKeyBytes(){
        if(TextUtils.isEmpty(keySource)){
            keySource = new String(ByteArrayUtil.decode("Y29tLm5lYXJtZS5tY3M="));
        }

        byte[] a;
        if(keySource != null){
            try{
                a = keySource.getBytes("UTF-8");
            } catch(UnsupportedEncodingException t_ex){
                a = new byte[0];
            }
        }else{
            a = new byte[0];
        }

        // swap each pair of neighbouring bytes
        int forLength = a.length % 2 == 0 ? a.length : (a.length - 1);
        for(int index = 0; index < forLength; index = index + 2){
            byte temp = a[index];
            a[index] = a[index + 1];
            a[index + 1] = temp;
        }

        String result = new String(a, Charset.forName("UTF-8"));

        return result;
    }

    /**
     * Returns "" for empty input; the result can also be empty when both attempts fail.
     */
    public static String decrypt(String cryptStr){
        if(TextUtils.isEmpty(cipherName)){
            cipherName = ConfigStore2.Holder.INSTANCE.getCipherName();
        }

        boolean DEStrue = "DES".equals(cipherName);
        String result = "";

        if(DEStrue){
            if(!TextUtils.isEmpty(cryptStr)){
                boolean decrypSucc = true;
                try{
                    result = DesDecryptor.decryptDes(cryptStr, getKeyBytes());
                } catch(Exception t_ex){
                    decrypSucc = false;
                    t_ex.toString();
                }

                // A call that returned empty text counts as a failure too and triggers the
                // fallback.
                decrypSucc = !TextUtils.isEmpty(result) && decrypSucc;
                if(!decrypSucc){
                    try{
                        result = AESEncrypt.decrypt("isvrbeT7qUywVEZ1Ia0/aUVA/TcFaeV0wC8qFLc8rg4=", cryptStr);
                        cipherName = "AES";
                        ConfigStore2.Holder.INSTANCE.setCipherName(cipherName);
                    } catch(Exception t_ex){
                        decrypSucc = false;
                        t_ex.toString();
                    }
                }
            }
        } else{
            if(!TextUtils.isEmpty(cryptStr)){
                boolean decrypSucc = true;
                try{
                    result = AESEncrypt.decrypt("isvrbeT7qUywVEZ1Ia0/aUVA/TcFaeV0wC8qFLc8rg4=", cryptStr);
                } catch(Exception t_ex){
                    decrypSucc = false;
                    t_ex.toString();
                }

                decrypSucc = !TextUtils.isEmpty(result) && decrypSucc;
                if(!decrypSucc){
                    try{
                        result = DesDecryptor.decryptDes(cryptStr, getKeyBytes());
                        cipherName = "DES";
                        ConfigStore2.Holder.INSTANCE.setCipherName(cipherName);
                    } catch(Exception t_ex){
                        decrypSucc = false;
                        t_ex.toString();
                    }
                }
            }
        }

        return result;
    }
}
