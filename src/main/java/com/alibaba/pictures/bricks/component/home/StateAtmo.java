package com.alibaba.pictures.bricks.component.home;

/** The atmosphere state sent with the "KEY_EVENT_ATMOSPHERE_STATE" event, with an optional payload. */
public class StateAtmo {
    private final State state;
    private final Object data;

    public StateAtmo(State state, Object data) {
        this.state = state;
        this.data = data;
    }

    public State getState() {
        return state;
    }

    public Object getData() {
        return data;
    }
}
