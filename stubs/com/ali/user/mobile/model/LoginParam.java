// Stand-in for the account sign-in SDK (com.ali.user.mobile.model): the parameters of a sign-in step
// that a sign-in page hands back; "ext" carries the extra flags (e.g. "_ap_action").
package com.ali.user.mobile.model;

import java.io.Serializable;
import java.util.Map;

public class LoginParam implements Serializable {

    public Map<String, String> ext;
}
