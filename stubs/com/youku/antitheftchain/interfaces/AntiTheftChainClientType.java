// Stand-in for the video anti-theft library's client kinds (com.youku.antitheftchain.interfaces).
package com.youku.antitheftchain.interfaces;

public enum AntiTheftChainClientType {
    Internal
}
