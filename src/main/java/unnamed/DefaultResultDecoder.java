/*
 * Accepts a wrapper only when BarcodeUtils.isQrWithFlag512 holds for its type, maType and subType,
 * returning maType with strCode; otherwise returns null.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class DefaultResultDecoder extends ResultDecoder {

    @Override
    public MaResult decode(MaWrapperResult wrapper) {
        Exist.b(Exist.a() ? 1 : 0);
        if (! (BarcodeUtils.isQrWithFlag512(wrapper.type, wrapper.maType, wrapper.subType))) {
            return null;
        } else {
            return new MaResult(wrapper.maType, wrapper.strCode);
        }
    }

}
