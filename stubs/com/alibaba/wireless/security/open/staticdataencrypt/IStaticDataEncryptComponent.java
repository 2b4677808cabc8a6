// Stand-in for the security guard SDK's static data encryption component (com.alibaba.wireless.security.open); the stand-in manager's instance fails every call with SecException.
package com.alibaba.wireless.security.open.staticdataencrypt;

import com.alibaba.wireless.security.open.SecException;

public interface IStaticDataEncryptComponent {

    byte[] staticBinarySafeEncryptNoB64(int mode, String key, byte[] data, String authCode) throws SecException;
}
