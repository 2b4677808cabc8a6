// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.apxmmusic.interrupt;

import com.alipay.multimedia.apxmmusic.APMusicPlayerService;
import com.alipay.multimedia.apxmmusic.CountController;

public interface IInterruptMonitor {
    void startMonitor();

    void cancelMonitor();

    void setAudioInterruptListener(APMusicPlayerService.IAudioInterruptListener listener);

    void setCountController(CountController controller);
}
