/*
 * Runnable bound to a PlayerControlManagerPlugin that refreshes the plugin's control state when
 * run, but only while its player context is non-null.
 */
package com.youku.player2.plugin.playercontrolmanager;

class PlayerControlManagerPlugin$1 implements Runnable {
  final PlayerControlManagerPlugin plugin;

  PlayerControlManagerPlugin$1(PlayerControlManagerPlugin plugin) {
    this.plugin = plugin;
  }
  
  public void run() {
    if (this.plugin.mPlayerContext != null) {
      this.plugin.updateControlState();
    }
  }
}
