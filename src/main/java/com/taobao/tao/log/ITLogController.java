package com.taobao.tao.log;

/** The switches of TLog: on or off, destroyed, level and end time, and how lines are written. */
public interface ITLogController {
    /** Turns logging on or off. */
    void a(boolean open);

    /** Marks TLog as destroyed. */
    void b(boolean destroyed);

    /** Sets the lowest level that is written. */
    void c(String level);

    /** Sets the time at which a remote switch ends. */
    void a(long endTime);

    /** The bytes of a log line as they are written to the file. */
    byte[] encode(byte[] data);

    byte[] encrypt(byte[] data);
}
