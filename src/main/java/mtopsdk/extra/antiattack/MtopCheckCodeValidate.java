/*
 * Mtop-side validator that reads a CheckCodeDO from the Intent's "checkcode" extra and hands it to
 * AntiAttackUtil to get image bytes and answer results.
 */
package mtopsdk.extra.antiattack;

import android.content.Intent;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.antiattack.AntiAttackUtil;
import mtopsdk.mtop.antiattack.CheckCodeDO;
import mtopsdk.mtop.util.Result;

public class MtopCheckCodeValidate implements ICheckCodeValidate {
    private CheckCodeDO checkCode;

    @Override
    public void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // If the cast or read throws, the field keeps its old value, which is null for a new
        // instance, so getImageData returns null and validate returns true.
        try {
            checkCode = (CheckCodeDO) intent.getSerializableExtra("checkcode");
        } catch (Exception e) {
            TBSdkLog.e("MtopCheckCodeValidate", "parse CheckCodeDO from intent bundle error");
        }
    }
    @Override
    public byte[] getImageData() {
        byte[] imageData = null;
        if(checkCode!=null){
            Result result = AntiAttackUtil.parseCheckCodeImageData(checkCode.imageUrl);
            // A failed Result yields null image bytes, so the screen keeps showing its previous
            // image.
            if (result.isSuccess()) {
                imageData = (byte[])result.getModel();
            }
        }
        return imageData;
    }

    @Override
    public boolean validate(String checkcode) {
        boolean bizResult = false;
        if(checkCode!=null){
            Result<Boolean> result = AntiAttackUtil.parseCheckCodeValidateResult(checkcode,checkCode);
            // A failed Result counts as a wrong answer, while a missing CheckCodeDO counts as a
            // pass.
            if (result.isSuccess()) {
                bizResult = result.getModel().booleanValue();
            }
        }else{
            bizResult = true;
        }
        return bizResult;
    }

    @Override
    public void reset() {
        AntiAttackUtil.removeLoadedFlag();
    }
}
