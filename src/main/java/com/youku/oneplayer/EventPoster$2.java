/*
 * Runnable that publishes the current playback position and buffer value as one position-change
 * event on the poster's event bus.
 */
package com.youku.oneplayer;

import com.youku.kubus.Event;

import java.util.HashMap;

class EventPoster$2 implements Runnable {
  final EventPoster eventPoster;
  final int currentPosition;
  final int buffer;

  EventPoster$2(EventPoster eventPoster, int currentPosition, int buffer) {
    this.eventPoster = eventPoster;
    this.currentPosition = currentPosition;
    this.buffer = buffer;
  }
  
  public void run() {
    Event event = new Event("kubus://player/notification/on_current_position_change");
    // Both values go in a single map, so listeners read currentPosition and buffer from the same
    // event's data.
    HashMap<Object, Object> hashMap = new HashMap<>();
    hashMap.put("currentPosition", Integer.valueOf(currentPosition));
    hashMap.put("buffer", Integer.valueOf(buffer));
    event.data = hashMap;
    eventPoster.eventBus.post(event);
  }
}
