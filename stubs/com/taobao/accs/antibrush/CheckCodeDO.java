// Stand-in for the ACCS push SDK's anti-brush check-code record (com.taobao.accs.antibrush): the
// captcha a server asked for, passed to the check-code page in an intent.
package com.taobao.accs.antibrush;

import java.io.Serializable;

public class CheckCodeDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Where the captcha image is fetched from. */
    public String imageUrl;
}
