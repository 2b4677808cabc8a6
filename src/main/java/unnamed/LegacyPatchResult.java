/*
 * A patch result made from a success flag, a return code and a message; the constructor that also
 * takes a Throwable passes on only those three values.
 */
package unnamed;

import com.taobao.hotpatch.patch.PatchResult;

@Deprecated
public class LegacyPatchResult extends PatchResult {

    public LegacyPatchResult(boolean success,int ret,String message){
        super(success,ret,message);
    }

    public LegacyPatchResult(boolean success,int ret,String message,Throwable e){
        super(success,ret,message);
    }

}
