/*
 * Action subtype adding two public string fields: trackType and autoTrack.
 */
package com.velnotor.gaiax.container.gaiax;

import com.velnotor.oneservice.nav.Action;

public class GaiaxAction extends Action {

    public String trackType;

    public String autoTrack;
}
