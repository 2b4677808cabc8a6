/*
 * Empty base type that LightnessClient extends, adding no state or behaviour.
 */
package com.hihonor.mcs.media.video;

public class VideoServiceBase {
}
