// Stand-in for the web core's media player kinds (com.uc.media.interfaces): only the platform player exists here.
package com.uc.media.interfaces;

public enum PlayerType {
    SYSTEM
}
