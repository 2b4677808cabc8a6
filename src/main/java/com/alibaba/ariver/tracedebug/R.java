package com.alibaba.ariver.tracedebug;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class string {
        public static final int tiny_trace_debug_connect_interrupt = 2131943441;
        public static final int tiny_trace_debug_connected = 2131943442;
        public static final int tiny_trace_debug_connecting = 2131943443;
        public static final int tiny_trace_debug_disconnected = 2131943444;
        public static final int tiny_trace_debug_experience_connect_interrupt = 2131943445;
        public static final int tiny_trace_debug_experience_connected = 2131943446;
        public static final int tiny_trace_debug_experience_disconnected = 2131943447;
        public static final int tiny_trace_debug_network_connect_interrupt = 2131943448;
        public static final int tiny_trace_debug_network_connected = 2131943449;
        public static final int tiny_trace_debug_network_disconnected = 2131943450;
    }
}
