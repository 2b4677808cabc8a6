// Stand-in for the older security SDK's security-body component (com.taobao.wireless.security.sdk): the type only; the stand-in manager offers no instance of it.
package com.taobao.wireless.security.sdk.securitybody;

public interface ISecurityBodyComponent {

    boolean putUserTrackRecord(String record);
}
