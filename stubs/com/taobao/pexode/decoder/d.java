// Stand-in for the image decoder library's first built-in decoder (com.taobao.pexode.decoder): the platform decoder.
package com.taobao.pexode.decoder;

public class d extends SystemDecoder {
}
