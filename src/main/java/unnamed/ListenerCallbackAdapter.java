/*
 * Bridges the request library's cache-hit and request-start callbacks to an MtopResultListener.
 * mode picks the type that cache data is cast to and whether a null listener is tolerated.
 * onHitCache casts to Boolean for modes 1 and 3, UserProfile for 5 and 9, TinyRedPacketMo for 7,
 * and List for all others. onRequestStart only calls onPreExecute, with null checks just in modes
 * 2 and 6.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

public final class ListenerCallbackAdapter implements HitCacheAction, StartAction {
   public final int mode;
   public final MtopResultListener listener;

   public ListenerCallbackAdapter(MtopResultListener listener, int mode) {
      this.mode = mode;
      this.listener = listener;
   }

   @Override
   public void onHitCache(boolean fromCache, Object data) {
      // Modes 1, 5 and 9 call the listener with no null check, so a null listener throws there;
      // modes 3 and 7 skip the call when it is null.
      switch(this.mode) {
      case 1:
         this.listener.hitCache(fromCache, (Boolean)data);
         return;
      case 3: {
         MtopResultListener callback = this.listener;
         Boolean value = (Boolean)data;
         if (callback != null) {
            callback.hitCache(fromCache, value);
         }
         return;
      }
      case 5:
         this.listener.hitCache(fromCache, (UserProfile)data);
         return;
      case 7: {
         MtopResultListener callback = this.listener;
         TinyRedPacketMo redPacket = (TinyRedPacketMo)data;
         if (callback != null) {
            callback.hitCache(fromCache, redPacket);
         }
         return;
      }
      case 9:
         this.listener.hitCache(fromCache, (UserProfile)data);
         return;
      case 11: {
         MtopResultListener callback = this.listener;
         List list = (List)data;
         // Mode 11 and every unlisted mode, such as 0 or 2, forward only real cache hits: a false
         // fromCache is dropped, and a true one is passed on with the data cast to List.
         if (fromCache) {
            callback.hitCache(true, list);
         }
         return;
      }
      default: {
         MtopResultListener callback = this.listener;
         List list = (List)data;
         if (fromCache) {
            callback.hitCache(true, list);
         }
         return;
      }
      }
   }

   @Override
   public void onRequestStart(DoloresRequest request) {
      // Only modes 2 and 6 guard against a null listener; every other mode calls onPreExecute
      // directly.
      switch(this.mode) {
      case 0:
         this.listener.onPreExecute();
         return;
      case 2: {
         MtopResultListener callback = this.listener;
         if (callback != null) {
            callback.onPreExecute();
         }
         return;
      }
      case 4:
         this.listener.onPreExecute();
         return;
      case 6: {
         MtopResultListener callback = this.listener;
         if (callback != null) {
            callback.onPreExecute();
         }
         return;
      }
      case 8:
         this.listener.onPreExecute();
         return;
      case 10:
         this.listener.onPreExecute();
         return;
      default:
         this.listener.onPreExecute();
         return;
      }
   }

}
