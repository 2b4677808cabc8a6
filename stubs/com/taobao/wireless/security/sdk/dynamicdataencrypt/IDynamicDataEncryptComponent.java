// Stand-in for the older security SDK's dynamic data encryption component (the type only; the
// stand-in manager offers no instance of it).
package com.taobao.wireless.security.sdk.dynamicdataencrypt;

public interface IDynamicDataEncryptComponent {
    String dynamicEncrypt(String value);

    String dynamicDecrypt(String value);
}
