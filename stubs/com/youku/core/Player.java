// Stand-in for the video SDK's core player type (com.youku.core).
package com.youku.core;

public class Player {
}
