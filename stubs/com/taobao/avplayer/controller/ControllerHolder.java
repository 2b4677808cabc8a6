// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the views of the play controller bar (none is built here).
package com.taobao.avplayer.controller;

public class ControllerHolder {
}
