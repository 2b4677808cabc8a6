/*
 * Lets the check-code screen fetch image bytes, check answers, read launch data and reset, per
 * backend.
 */
package mtopsdk.extra.antiattack;

import android.content.Intent;

/**
 * Abstraction for CheckCode Validate
 *
 */
public interface ICheckCodeValidate {
    public byte[] getImageData();

    public boolean validate(String checkcode);

    public void parseIntent(Intent intent);

    public void reset();
}
