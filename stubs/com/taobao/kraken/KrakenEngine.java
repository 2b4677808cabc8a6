// Stand-in for the web-standards UI-toolkit runtime's engine handle (com.taobao.kraken): passed around only; no runtime runs here.
package com.taobao.kraken;

public class KrakenEngine {
}
