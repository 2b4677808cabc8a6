/*
 * Client side of an IPC link to a bound service that takes JSON agent commands. One shared Fido
 * keeps a single Connection and a static Context, and init binds the service. Each request goes
 * through fido(), which drops a dead binder, rebinds and blocks on mLock until the connection
 * callback posts to mFidoReconnectedHandler. A request is a serialised AgentAPI placed in a list,
 * and the service's integer result is mapped to a ResultType. The reply is read from the list's
 * second element and parsed by Response. NotifyTask sends a notify command off the calling thread.
 */
package com.garletra.android.framework.agent;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.garletra.android.framework.Version;
import com.garletra.android.framework.agent.api.AgentAPI;
import com.garletra.android.framework.agent.api.MfacOut;
import com.garletra.android.framework.agent.api.NotifyResultIn;
import com.garletra.android.framework.agent.api.OstpIn;
import com.garletra.android.framework.agent.api.OstpOut;
import com.garletra.android.framework.agent.api.ResultType;
import com.garletra.android.framework.service.IFidoService;
import com.garletra.android.framework.types.JsonObjectAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Fido {
	private static Context mContext = null;
	/**
	 * validate treats the service's integer result as a position in this array.
	 */
	private static ResultType[] mResultTypeValues = ResultType.values();
	private static Fido mFido;
	private Connection mFidoConnection = null;
	
	/**
	 * Monitor that fido() waits on after rebinding; mFidoReconnectedHandler notifies it.
	 */
	Object mLock = new Object();
	
	private Fido() {}
	
	/**
	 * Creates the shared instance on first call.
	 */
	public static Fido Instance() {
		if(mFido == null) {
			mFido = new Fido();
		}
		
		return mFido;
	}
	
	/**
	 * Returns SUCCESS once binding has started, not once it is connected. The handler gets an
	 * empty message when onServiceConnected runs, or right away if a connection already exists. A
	 * different Context drops the old connection first, so the service is rebound with the new
	 * one.
	 */
	public ResultType init(Context context, final Handler fido_init_handler) {
		ResultType result;

		if (mContext == null) {
			mContext = context;
		}
		else if (!mContext.equals(context)) {
			// this is a new context so connection must be refreshed
			uninit();
			mContext = context;
		}
		
		if (mFidoConnection == null) {
			// 0 means a compatible service, -1 not installed, and 1 an API below AGENT_API.
			switch (Version.checkServiceVersion(context)) {
			case 0:
				try {
					Connection fidoConnection =
							new Connection(mContext, fido_init_handler);
					// The connection is kept only when bindService reports that a matching service
					// was found.
					if (!fidoConnection.bindService()) {
						result = ResultType.NOT_INSTALLED;
					}
					else {
						mFidoConnection = fidoConnection;
						result = ResultType.SUCCESS;
					}
				} catch (ServiceException e) {
					mFido.uninit();
					result = ResultType.NOT_INSTALLED;
				}
				break;
			case -1:
				result = ResultType.NOT_INSTALLED;
				break;
			case 1:
				result = ResultType.NOT_COMPATIBLE;
				break;
			default:
				throw new EnumConstantNotPresentException(null, "service version returned illegal state");
			}
		} else{
			result = ResultType.SUCCESS;			
			fido_init_handler.sendEmptyMessage(0);
		}
		
		return result;
	}
	
    // Wakes up fido() once the service connection has been (re)established
    private Handler mFidoReconnectedHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
        	synchronized (mLock)
        	{
        		mLock.notify();
        	}
        }
    };

	public void uninit() {
		if (mFidoConnection != null) {
			mFidoConnection.unbindService();
		}
		mFidoConnection = null;
	}

	/**
	 * Copies only the four request fields of ostpIn into a fresh OstpIn, so null gives an empty
	 * one. It wraps that with appRef as Origin and serverInfo in an OSTP command, then parses the
	 * reply the service leaves at index 1 of the list.
	 */
	public Response process(OstpIn ostpIn, String appRef, String serverInfo)
			throws ServiceException, RequestException
	{
		Gson gson = JsonObjectAdapter.GsonBuilder().create();
		AgentAPI agentAPI = new AgentAPI();
		agentAPI.Op = AgentAPI.OpType.OSTP.name();
		agentAPI.Origin = appRef;
		
		OstpIn mOstpIn = new OstpIn();
		if(ostpIn != null) {
			mOstpIn.request = ostpIn.request;
			mOstpIn.checkPolicyOnly = ostpIn.checkPolicyOnly;
			mOstpIn.requestParams = ostpIn.requestParams;
			mOstpIn.deferredCommit = ostpIn.deferredCommit;
		}
		
		agentAPI.ServerInfo = serverInfo;
		agentAPI.In = (JsonObject) gson.toJsonTree(mOstpIn);
		List<String> sCommand = new ArrayList<String>();
		sCommand.add(gson.toJson(agentAPI));
		ResultType result = fido().sendXmlCommand(sCommand);
		return new Response(result, sCommand.get(1));
	}
	
    @SuppressLint("NewApi")
	public void NotifyResponse(String regId, final ProcessCallbacks callBack) {
    	if(regId != null) {
    		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				new NotifyTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, regId, callBack);
			} else {
				new NotifyTask().execute(regId, callBack);
			}	
    	}
    }

    
    class NotifyTask extends AsyncTask<Object, Void, ResultType> {

            ProcessCallbacks callBack = null;

            private NotifyTask() {}

			@Override
			protected ResultType doInBackground(Object... params) {
				return notifyResult(params);
			}

			/**
			 * params are (regId, callBack) as passed by NotifyResponse, and callBack is kept for
			 * onPostExecute. Any exception, whether from the service or from parsing, is reported
			 * as FAILURE instead of thrown.
			 */
			protected  ResultType notifyResult(Object... params) {

		    	String regId = params.length>0? (String)params[0]: null;
		    	if(params.length>1) {
					callBack =  (ProcessCallbacks) params[1];
				}
		    	try {
			    	Gson gson = JsonObjectAdapter.GsonBuilder().create();
			    	NotifyResultIn notifyResultIn = new NotifyResultIn();
			    	notifyResultIn.regId = regId;
			    	AgentAPI agentAPI = new AgentAPI();
			    	agentAPI.Op = AgentAPI.OpType.NotifyResult.name();
			    	agentAPI.In = (JsonObject) gson.toJsonTree(notifyResultIn);
				    List<String> sCommand = new ArrayList<String>();		    
				    sCommand.add(gson.toJson(agentAPI));
				    ResultType result = fido().sendXmlCommand(sCommand);
				    Response resp = new Response(result, sCommand.get(1));
				    return resp.status();
			    } catch (Exception rx) {
		    		return ResultType.FAILURE;			    	
			    }
			}

			/**
			 * Runs on the UI thread with the value returned by notifyResult.
			 */
			protected void onPostExecute(ResultType resp) {
	            if(callBack != null) {
	            	callBack.NotifyResponseCompleted(resp);
	            }
	     	}
    }    
    
    
	public static class Response {
		private ResultType mStatus;
		private String mMessage = "";
		private List<String> mRegisteredUsers = new ArrayList<String>();
		private List<String> mSyncedRegTokens = new ArrayList<String>();
		private String mResponseParams;
		private String mRegistrationID = null;
		
		/**
		 * Decodes the reply JSON. When Out is present, its OstpOut fields replace the defaults
		 * (empty message and lists); otherwise the defaults stay. Any parse error, including a
		 * null reply that leaves agentAPI null, becomes ServiceException.
		 */
		private Response(ResultType status, String response) throws ServiceException {
			mStatus = status;
			try {
				Gson gson = JsonObjectAdapter.GsonBuilder().create();
				AgentAPI agentAPI = gson.fromJson(response, AgentAPI.class);
				if(agentAPI.Out != null) {
					OstpOut ostpOut = gson.fromJson(agentAPI.Out, OstpOut.class);
					mMessage = ostpOut.response;
					mRegisteredUsers = ostpOut.registeredUsers;
					mSyncedRegTokens = ostpOut.syncedRegTokens;
					mResponseParams = ostpOut.responseParams;
					mRegistrationID = ostpOut.registrationID;
				}

			} catch (Exception e) {
				e.printStackTrace();
                throw new ServiceException("Failed to parse response");
			}
		}
		
		public ResultType status() {
			return mStatus;
		}
		
		public String message() {
			return mMessage;
		}
		
		public List<String> registeredUserList() {
			return mRegisteredUsers;
		}
		
		public List<String> syncedRegTokens() {
			return mSyncedRegTokens;
		}
		
		/**
		 * False for both a null list and an empty one.
		 */
		public boolean isRegistered() {
			return mRegisteredUsers != null && mRegisteredUsers.size() != 0;
		}
		
		public String getResponseParams() { return mResponseParams; }
		public void setResponseParams(String params) {  mResponseParams = params; }
		public String getRegistrationID() { return mRegistrationID; }
	}
	
	public static class ServiceException extends Exception {
		private static final long serialVersionUID = 1L;

		private ServiceException(String message) {
			super(message);
		}
	}

	public static class RequestException extends Exception {
		private static final long serialVersionUID = 1L;

		private RequestException(String message) {
			super(message);
		}
	}

	 /**
	  * Sends an MFAC command with no input. Returns null unless the result is SUCCESS and the
	  * reply carries an Out object.
	  */
	 public MfacOut getMFACInfo() throws ServiceException, RequestException
	{
		Gson gson = JsonObjectAdapter.GsonBuilder().create();
    	AgentAPI agentAPI = new AgentAPI();
    	agentAPI.Op = AgentAPI.OpType.MFAC.name();
	    List<String> sCommand = new ArrayList<String>();		    
	    sCommand.add(gson.toJson(agentAPI));
	    ResultType result = fido().sendXmlCommand(sCommand);
		if(result == ResultType.SUCCESS) {
	    	AgentAPI agentAPIResponse = gson.fromJson(sCommand.get(1), AgentAPI.class);
	    	if(agentAPIResponse.Out != null) {
	    		MfacOut mfacInfo = gson.fromJson(agentAPIResponse.Out, MfacOut.class);
	    		return mfacInfo;
	    	}
		}
		return null;
	}
	
	/**
	 * Returns a live service connection, reconnecting and waiting for it if needed.
	 * @throws ServiceException
	 */
	private Connection fido() throws ServiceException {
		// A connection whose binder was cleared by onServiceDisconnected, or whose ping fails, is
		// torn down so the block below rebinds.
		if ((mFidoConnection != null && mFidoConnection.mFidoService == null) ||
			(mFidoConnection != null && !mFidoConnection.mFidoService.asBinder().pingBinder()))
		{
			//reset everything
			mFido.uninit();
		}
		
		if (mFidoConnection == null) {
			synchronized (mLock)
			{
				try {			
					// Passing mFidoReconnectedHandler makes onServiceConnected notify mLock. A
					// non-SUCCESS result skips the wait and surfaces as ServiceException through
					// the catch.
					if(!mFido.init(mContext, mFidoReconnectedHandler).equals(ResultType.SUCCESS)) {	
						throw new InterruptedException();
					}
					mLock.wait();
				} catch ( InterruptedException ex) { 
					throw new ServiceException("Fido not connected");			
				}
			}
			if (mFidoConnection == null) {
				throw new ServiceException("Fido not connected");
			}
		}
		return mFidoConnection;
	}

	/**
	 * Wraps one bind: mFidoService is set by the callback once the system connects, and cleared on
	 * disconnect or unbind.
	 */
	static class Connection {
		IFidoService mFidoService = null;
		private ServiceConnection mServiceConnection = null;
		Context mContext = null;

		/**
		 * @param context
		 * @throws ServiceException
		 */
		private Connection(Context context, final Handler handler) throws ServiceException {
			if (handler == null || context == null) {
				throw new ServiceException("Invalid parameter exception");
			}
			mContext = context;

			mFidoService = null;
			mServiceConnection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					// Only a binder from the package in Version.MFAC_PACKAGE_NAME is accepted and
					// others are unbound. The handler is signalled either way, so a waiter always
					// wakes.
					if (name.getPackageName().equals(Version.MFAC_PACKAGE_NAME)) {
						mFidoService = IFidoService.Stub.asInterface(service);
					}
					else {
						mContext.unbindService(this);
					}
					handler.sendEmptyMessage(0);
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
					mFidoService = null ;
				}

			};
		}

		private boolean bindService() {
			// Binds by using the interface's class name as the intent action.
			Intent fidoServiceIntent = new Intent(IFidoService.class.getName());
			return mContext.bindService(fidoServiceIntent, mServiceConnection,
					Context.BIND_AUTO_CREATE);
		}

		private void unbindService() {
			// unbindService throws IllegalArgumentException when the connection is not registered,
			// for example after onServiceConnected already unbound it. That exception is logged
			// and ignored.
			try {
				mContext.unbindService(mServiceConnection);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			mFidoService = null;
		}

		/**
		 * @param sCommand
		 * @return
		 * @throws ServiceException
		 */
		private ResultType sendXmlCommand(List<String> sCommand) throws ServiceException, RequestException
		{
			try {
				// The service gets the list holding the request, and afterwards index 1, if
				// present, holds its reply, which goes to validate as the message. A null
				// mFidoService shows up as NullPointerException and, like RemoteException, resets
				// the connection.
				return validate(mFidoService.processXmlCommand(sCommand), (sCommand.size() > 1 ? sCommand.get(1) : null));
			} catch (RemoteException e) {
				//reset everything
				mFido.uninit();
				throw new ServiceException("Remote exception");
			} catch (NullPointerException e) {
				//reset everything
				mFido.uninit();
				throw new ServiceException("Null pointer exception");
			}
		}

		/**
		 * @param index
		 * @return
		 * @throws ServiceException
		 * @throws RequestException
		 */
		private ResultType validate(int index, String errorMsg) throws ServiceException, RequestException {
			// With n enum constants, codes 0 to n-1 return that constant, code n throws
			// RequestException, and anything else throws ServiceException. In the first case a
			// missing reply also throws, using the fallback text.
			String errMsg = errorMsg;
			if (!( errMsg != null )){
				errMsg = "Validate string is null";
			}
			
			if ((index >= 0) && (index < mResultTypeValues.length)) {
				ResultType result = mResultTypeValues[index];

				/* In errorneous case for now we expect user to receive appropriate error msg. */
				if( !( errorMsg != null )) {
					throw new ServiceException(errMsg);
				}
				
				return result;
			}
			else if (index == mResultTypeValues.length) {
				throw new RequestException(errMsg);
			}
			else  {
				throw new ServiceException(errMsg);
			}
		}
	}
}
