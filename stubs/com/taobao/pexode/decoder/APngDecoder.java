// Stand-in for the image decoder library's animated-PNG decoder (com.taobao.pexode.decoder): shows the first frame (the plain PNG image) through the platform decoder.
package com.taobao.pexode.decoder;

public class APngDecoder extends SystemDecoder {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    @Override
    public boolean canDecode(byte[] header) {
        if (header == null || header.length < 4) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if (header[i] != PNG[i]) {
                return false;
            }
        }
        return true;
    }
}
