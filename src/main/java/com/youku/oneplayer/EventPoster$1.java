/*
 * Runnable that publishes a buffering-change notification on the poster's event bus, with the
 * buffering percent boxed in a map under the key percent.
 */
package com.youku.oneplayer;

import com.youku.kubus.Event;

import java.util.HashMap;

class EventPoster$1 implements Runnable {
  final EventPoster eventPoster;
  final int percent;

  EventPoster$1(EventPoster eventPoster, int percent) {
    this.eventPoster = eventPoster;
    this.percent = percent;
  }
  
  public void run() {
    Event event = new Event("kubus://player/notification/on_buffering_change");
    HashMap<Object, Object> hashMap = new HashMap<>();
    hashMap.put("percent", Integer.valueOf(percent));
    event.data = hashMap;
    eventPoster.eventBus.post(event);
  }
}
