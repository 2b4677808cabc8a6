/*
 * Serializable view of the member's current level: its name, description and upgrade gift text,
 * plus whether that gift has been drawn.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class MemberCurLevelWindowVO implements Serializable {

    public String curLevelName;
    public String curLevelDesc;
    public String upgradeGiftDesc;

    public boolean upgradeGiftDrawed;
}
