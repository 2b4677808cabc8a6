/*
 * Key event packet with id 10500 that holds a key code and a click, down or up operation, encoded
 * as two 4-byte ints.
 */
package com.renretra.tv.lib.ali_tvidclib.packet;

import com.pnf.dex2jar4;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;

import java.nio.ByteBuffer;

import unnamed.IdcPacketBase;

public class IdcRawPacket_OpCmd_Key extends IdcPacketBase {
  private String tag(){
    return LogEx.getfullClassInfo(this);
  }

  public static enum KeyCmdOp {
    keyClick,
    keyDown,
    keyUp,
  }
  
  public IdcRawPacket_OpCmd_Key() {
    super(10500); 
  }

  // ------------------------------------------------------------------------------------------------
  
  /**
   *  The key code of the key event.
   */
  public int       keyCode;
  public KeyCmdOp  op;
  
  @Override
  public void param_preEncode() {
  }

  @Override
  public int param_length() {
    // The two ints are keyCode followed by the op ordinal.
    return 8;
  }

  @Override
  public void param_encode(ByteBuffer out) {
    out.putInt(keyCode);
    // op must be set before encoding, and since its ordinal is sent, the KeyCmdOp order is part of
    // the format.
    out.putInt(op.ordinal());
  }

  @Override
  public boolean param_decode(ByteBuffer in) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    keyCode = in.getInt();
    
    int opVal = in.getInt();
    boolean succ;
    // Only 0 to 2 name a KeyCmdOp. A value such as 3 logs an error and fails the decode, leaving
    // op unchanged.
    if((opVal >= 0) && (opVal < KeyCmdOp.values().length)) {
      op = KeyCmdOp.values()[opVal];
      succ = true;
    } else {
      LogEx.e(tag(), "invalid op val: " + opVal);
      succ = false;
    }
    
    return succ;
  }

  @Override
  public String param_toString() {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    return " key code: " +keyCode+", op: " + op;
  }
}
