/*
 * Converts a raw scan result into a CodeResult holding its MaType and text. It returns null for
 * any type and subType pair that isPassType rejects, including every type 1 result.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class ScanResultConverter extends ResultDecoder {
    @Override
    public CodeResult decode(RawCodeResult result) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!BarcodeUtils.isPassType(result.type, result.subType)) {
            return null;
        }
        return new CodeResult(BarcodeUtils.toMaType(result), result.strCode);
    }
}
