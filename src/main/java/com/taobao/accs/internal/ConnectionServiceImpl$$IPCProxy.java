/*
 * Dispatches string-keyed IPC calls onto one ConnectionServiceImpl instance held in a field.
 * create builds that instance from a constructor signature and an argument array. invoke then maps
 * a method signature to a direct call, casting each array element to its parameter type and
 * returning the call's value. Both normalise their keys with convert, so dotted type names match
 * the dollar-form case labels. create must run before invoke, since invoke uses the field without
 * checking it.
 */
package com.taobao.accs.internal;

import androidx.annotation.Keep;

import com.taobao.accs.AccsClientConfig;
import com.taobao.accs.base.AccsConnectStateListener;
import com.taobao.accs.data.Message;
import com.taobao.aranger.exception.IPCException;
import com.taobao.aranger.intf.IServiceProxy;

@Keep
public class ConnectionServiceImpl$$IPCProxy implements IServiceProxy {
  /**
   * Set only by create; every invoke branch dereferences it, so calls fail with
   * NullPointerException until a constructor id has matched.
   */
  private ConnectionServiceImpl object;

  @Override
  public void create(String constructorId, Object ... parameters) throws Exception {
    // An id like ConnectionServiceImpl(com.taobao.accs.AccsClientConfig,int) is converted to the
    // dollar form before matching; any other id throws code 16.
    switch(convert(constructorId)) {
      case "ConnectionServiceImpl(com$taobao$accs$AccsClientConfig,int)":
        // The Integer cast is unboxed into the int parameter, so a null second argument throws
        // NullPointerException rather than an IPCException.
        object = new ConnectionServiceImpl((com.taobao.accs.AccsClientConfig)
        parameters[0],
        (java.lang.Integer)
        parameters[1]);
        break;
      default:
        throw new IPCException(16, "can't find constructorId");
    }
    if (object == null)
      throw new IPCException(25, "ConnectionServiceImpl object is null");
  }

  @Override
  public Object invoke(String methodId, Object[] parameters) throws Exception {
    // Stays null for void methods such as start() or close(), so callers get null from them;
    // methods returning primitives have their values boxed into this Object.
    Object result = null;
    // Ids are matched after convert, so each label uses $ in place of every dot in parameter type
    // names; an unmatched id throws code 12.
    switch(convert(methodId)) {
      case "start()":
        object.start();
        break;
      case "ping(boolean,boolean)":
        object.ping((java.lang.Boolean)
        parameters[0],
        (java.lang.Boolean)
        parameters[1]);
        break;
      case "close()":
        object.close();
        break;
      case "cancel(java$lang$String)":
        result = object.cancel((java.lang.String)
        parameters[0]);
        break;
      case "getTag()":
        result = object.getTag();
        break;
      case "getConfigTag()":
        result = object.getConfigTag();
        break;
      case "startChannelService()":
        object.startChannelService();
        break;
      case "getAppkey()":
        result = object.getAppkey();
        break;
      case "onResult(com$taobao$accs$data$Message,int)":
        object.onResult((com.taobao.accs.data.Message)
        parameters[0],
        (java.lang.Integer)
        parameters[1]);
        break;
      case "getHost(java$lang$String)":
        result = object.getHost((java.lang.String)
        parameters[0]);
        break;
      case "getAppSecret()":
        result = object.getAppSecret();
        break;
      case "setTTid(java$lang$String)":
        object.setTTid((java.lang.String)
        parameters[0]);
        break;
      case "setAppkey(java$lang$String)":
        object.setAppkey((java.lang.String)
        parameters[0]);
        break;
      case "send(com$taobao$accs$data$Message,boolean)":
        object.send((com.taobao.accs.data.Message)
        parameters[0],
        (java.lang.Boolean)
        parameters[1]);
        break;
      case "updateConfig(com$taobao$accs$AccsClientConfig)":
        object.updateConfig((com.taobao.accs.AccsClientConfig)
        parameters[0]);
        break;
      case "isAppBinded(java$lang$String)":
        result = object.isAppBinded((java.lang.String)
        parameters[0]);
        break;
      case "isAppUnbinded(java$lang$String)":
        result = object.isAppUnbinded((java.lang.String)
        parameters[0]);
        break;
      case "isUserBinded(java$lang$String,java$lang$String)":
        result = object.isUserBinded((java.lang.String)
        parameters[0],
        (java.lang.String)
        parameters[1]);
        break;
      case "sendMessage(com$taobao$accs$data$Message)":
        object.sendMessage((com.taobao.accs.data.Message)
        parameters[0]);
        break;
      case "setForeBackState(int)":
        object.setForeBackState((java.lang.Integer)
        parameters[0]);
        break;
      case "setSendBackState(boolean)":
        object.setSendBackState((java.lang.Boolean)
        parameters[0]);
        break;
      case "getStoreId()":
        result = object.getStoreId();
        break;
      case "isConnected()":
        result = object.isConnected();
        break;
      case "getSendBackState()":
        result = object.getSendBackState();
        break;
      case "registerConnectStateListener(com$taobao$accs$base$AccsConnectStateListener)":
        object.registerConnectStateListener((com.taobao.accs.base.AccsConnectStateListener)
        parameters[0]);
        break;
      case "unRegisterConnectStateListener(com$taobao$accs$base$AccsConnectStateListener)":
        object.unRegisterConnectStateListener((com.taobao.accs.base.AccsConnectStateListener)
        parameters[0]);
        break;
      default:
        throw new IPCException(12, "can't find methodId");
    }
    return result;
  }

  /**
   * Returns null or an empty string unchanged; a null id then makes the calling switch throw
   * NullPointerException.
   */
  private String convert(String classOrSign) {
    if (classOrSign == null || classOrSign.length() == 0)
      return classOrSign;
    // The first dot found triggers replace, which swaps every dot at once, so later iterations
    // find none; for example cancel(java.lang.String) becomes cancel(java$lang$String).
    for (int i = 0; i < classOrSign.length(); i++) {
      if (classOrSign.charAt(i) == '.') {
        classOrSign = classOrSign.replace('.', '$');
      }
    }
    return classOrSign;
  }
}
