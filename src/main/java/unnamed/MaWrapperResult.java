/*
 * Mutable carrier for a raw scan result; DefaultResultDecoder reads type, subType and maType to
 * accept it and takes strCode as the text.
 */
package unnamed;

import com.taobao.ma.common.result.MaType;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class MaWrapperResult {
	
	
	public  int type;
	public  int subType = 0;
	public  String strCode;
	public  byte[] decodeBytes;
	public  String hiddenData;
	public  MaType maType;

	@Override
	public String toString() {
	    Exist.b(Exist.a() ? 1 : 0);
		return "MaWapperResult [type=" + type + ", subType=" + subType + ", strCode=" + strCode + ", decodeBytes=" + Arrays.toString(decodeBytes)
				+ ", hiddenData=" + hiddenData + "]";
	}

}
