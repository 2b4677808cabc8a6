/*
 * Generic serializable result of a load: the constructor fixes success and the payload, and
 * failWith can later copy error codes from an ApiResult2. Serializing an instance needs res to be
 * serializable too.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.ApiResult2;

public class LoadResult<T> implements Serializable {
	private static transient ISurgeon $surgeonFlag;

	public T res;
	public boolean success;
	public String returnCode;
	public String returnMsg;
	public int bizReturnCode;
	public String bizReturnMessage;

	public LoadResult(boolean success, T res){
		this.success = success;
		this.res = res;
	}

	/**
	 * A null result leaves all four codes untouched, and success and res are never changed here.
	 */
	public void failWith(ApiResult2 result){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, result});
			return;
		}
		if(result != null){
			returnCode = result.getReturnCode();
			returnMsg = result.getReturnMsg();
			bizReturnCode = result.getBizReturnCode();
			bizReturnMessage = result.getBizReturnMessage();
		}
	}
}
