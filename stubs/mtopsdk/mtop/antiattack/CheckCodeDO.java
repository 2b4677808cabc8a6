// Stand-in for the mtop SDK's anti-attack check-code record (mtopsdk.mtop.antiattack): the captcha the
// gateway asked for, passed to the check-code page in an intent.
package mtopsdk.mtop.antiattack;

import java.io.Serializable;

public class CheckCodeDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Where the captcha image is fetched from. */
    public String imageUrl;
}
