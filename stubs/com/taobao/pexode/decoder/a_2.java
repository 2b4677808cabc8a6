// Stand-in for the image decoder library's second built-in decoder (com.taobao.pexode.decoder): the animated-PNG decoder.
package com.taobao.pexode.decoder;

public class a_2 extends APngDecoder {
}
