// Stand-in for the older security SDK's static data encryption component (com.taobao.wireless.security.sdk): the type only; the stand-in manager offers no instance of it.
package com.taobao.wireless.security.sdk.staticdataencrypt;

public interface IStaticDataEncryptComponent {

    byte[] staticBinarySafeEncryptNoB64(int mode, String key, byte[] data);
}
