/*
 * Keeps one live room's settings. On every render call it builds a fresh TBDWInstance marked as
 * live with this room id, params and render listener, tags it with the message id, and renders the
 * response into it.
 */
package com.taobao.avplayer.live;

import android.app.Activity;

import com.pnf.dex2jar0;
import com.taobao.avplayer.TBDWInstance;
import com.taobao.avplayer.common.IDWLiveRenderListener;
import com.taobao.avplayer.model.DWResponse;

import java.util.HashMap;

public class TBDWLiveInstance {

  private String roomId;
  private HashMap<String, String> params;
  private Activity activity;
  private IDWLiveRenderListener renderListener;
  protected boolean interactive;

  public TBDWLiveInstance(Activity activity, String roomId, HashMap<String, String> params, IDWLiveRenderListener renderListener, boolean interactive) {
    this.activity = activity;
    this.roomId = roomId;
    this.params = params;
    this.renderListener = renderListener;
    this.interactive = interactive;
  }

  public void render(String msgId, DWResponse dwResponse) {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    // A null response does nothing, and no player instance is built.
    if (null != dwResponse) {
      TBDWInstance.TBBuilder builder = new TBDWInstance.TBBuilder(activity);
      builder.setRoomId(roomId);
      builder.setLive(true);
      builder.setParams(params);
      builder.setLiveRenderListener(renderListener);
      // A new instance is created per call, and none is kept by this object.
      TBDWInstance instance = builder.build();
      instance.msgId = msgId;
      instance.render(msgId, dwResponse);
    }
  }
}
