/*
 * Packet with id 10600 that carries an Android text field's input type, IME options, action id and
 * label, hint and current text. retrieveAttributes fills it from an EditorInfo, and
 * assignAttributesToEditText applies it to an EditText. It is written as a fixed binary layout on
 * the wire and as a Parcelable, and both formats hold the same six fields in the same order.
 */
package com.renretra.tv.lib.ali_tvidclib.packet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pnf.dex2jar4;

import java.nio.ByteBuffer;

import unnamed.IdcPacketBase;
import unnamed.PacketCodec;
import unnamed.Strings;

/**
 * This packet will notify tv that an edittext is under editing, and will 
 * impress the editor attributes to tv.
 * 
 * */
public class IdcRawPacket_Ime_StartInput extends IdcPacketBase implements Parcelable {

  public IdcRawPacket_Ime_StartInput() {
    super(10600);
  }

  private int mInputType;
  private int mOptions;
  
  private int mActionId;
  private String mActionLabel;
  
  private String mHintText;
  private String mExistedText;

  @Override
  public void param_preEncode() {}

  @Override
  public int param_length() {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    // three ints followed by three strings
    return 12 + PacketCodec.lengthOf(mActionLabel) + PacketCodec.lengthOf(mHintText) + PacketCodec.lengthOf(mExistedText); 
  }

  @Override
  public void param_encode(ByteBuffer out) {
    // This field order must stay the same as in param_decode and param_length.
    out.putInt(mInputType);
    out.putInt(mOptions);
    
    out.putInt(mActionId);
    
    PacketCodec.putString(mActionLabel, out);
    PacketCodec.putString(mHintText, out);
    PacketCodec.putString(mExistedText, out);

  }

  @Override
  public boolean param_decode(ByteBuffer in) {
    // Fields are read in encode order with no validation, so the result is always true. A short
    // buffer makes getInt throw BufferUnderflowException rather than return false.
    mInputType = in.getInt();
    mOptions = in.getInt();
    mActionId = in.getInt();
    
    mActionLabel = PacketCodec.getString(in);
    mHintText = PacketCodec.getString(in);
    mExistedText = PacketCodec.getString(in);
    
    return true;
  }

  @Override
  public String param_toString() {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    return "inputType=0x"+Integer.toHexString(mInputType)+", options=0x"+
           Integer.toHexString(mOptions)+
           ", action id: "+mActionId+", action lable: "+mActionLabel+", hint: "+mHintText;
  }
  
  // ------------------------------------------------------------------
  
  /**
   * Retrieve view attributes for edittext. 
   */
  public void retrieveAttributes(EditorInfo editorInfo, String existedText) {
    
    mInputType = editorInfo.inputType;
    mOptions = editorInfo.imeOptions;
    mActionId = editorInfo.actionId;
    // The label and hint are copied only when they have text; otherwise the fields keep their
    // earlier values, which are null on a fresh packet.
    if (Strings.hasText(editorInfo.actionLabel))
      mActionLabel = editorInfo.actionLabel.toString();
    if (Strings.hasText(editorInfo.hintText))
    mHintText = editorInfo.hintText.toString();
    
    mExistedText = existedText;
  }
  
  /**
   * This method must be invoked in MAIN THREAD.
   * Assign view attributes to edittext. 
   */
  public void assignAttributesToEditText(EditText edit) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    
    edit.setInputType(mInputType);
    edit.setImeOptions(mOptions);
    
    edit.setHint(mHintText);
    
    // The action label and action id are applied together, and only when a label is present.
    if (Strings.hasText(mActionLabel))
      edit.setImeActionLabel(mActionLabel, mActionId);
    
    edit.setText(mExistedText);
    // With existing text the cursor moves to its end, for example to position 5 for "hello".
    if (Strings.hasText(mExistedText))
      edit.setSelection(mExistedText.length());
    
    return;
  }
  
  // -------------------------------------------------------------------
  
  private IdcRawPacket_Ime_StartInput(Parcel source) {
    readFromParcel(source);
  }
  
  // --
  // for Parcelable
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match readFromParcel.
    dest.writeInt(mInputType);
    dest.writeInt(mOptions);
    dest.writeInt(mActionId);
    dest.writeString(mActionLabel);
    dest.writeString(mHintText);
    dest.writeString(mExistedText);
  }
  
  /**
   * Packets are rebuilt through the private Parcel constructor, which reads the fields in
   * writeToParcel order.
   */
  public static final Parcelable.Creator<IdcRawPacket_Ime_StartInput> CREATOR = new Parcelable.Creator<IdcRawPacket_Ime_StartInput>() {

    @Override
    public IdcRawPacket_Ime_StartInput createFromParcel(Parcel source) {
      dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
      return new IdcRawPacket_Ime_StartInput(source);
    }

    @Override
    public IdcRawPacket_Ime_StartInput[] newArray(int size) {
      return new IdcRawPacket_Ime_StartInput[size];
    }
    
  };

  private void readFromParcel(Parcel source) {
    
    mInputType = source.readInt();
    mOptions = source.readInt();
    mActionId = source.readInt();
    mActionLabel = source.readString();
    mHintText = source.readString();
    mExistedText = source.readString();
  }
}
