/*
 * Holds the single DispatchEngine; the nested holder class creates the Dispatcher, and with it the
 * engine, when getInstance is first called.
 */
package com.efs.sdk.base.core.dispatch;

import unnamed.DispatchEngine;

public final class Dispatcher {
  public DispatchEngine engine;

  public static final class SingletonHolder {
    private final static Dispatcher instance = new Dispatcher();

    public static Dispatcher getInstance() {
      return instance;
    }
  }

  private Dispatcher() {
    this.engine = new DispatchEngine();
  }
}
