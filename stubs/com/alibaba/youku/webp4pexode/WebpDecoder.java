// Stand-in for the WebP plug-in of the image decoder library (com.alibaba.youku.webp4pexode): the platform decodes WebP, so this accepts RIFF/WEBP data and decodes it there.
package com.alibaba.youku.webp4pexode;

import com.taobao.pexode.decoder.SystemDecoder;

public class WebpDecoder extends SystemDecoder {
    @Override
    public boolean canDecode(byte[] header) {
        return header != null && header.length >= 12
                && header[0] == 'R' && header[1] == 'I' && header[2] == 'F' && header[3] == 'F'
                && header[8] == 'W' && header[9] == 'E' && header[10] == 'B' && header[11] == 'P';
    }
}
