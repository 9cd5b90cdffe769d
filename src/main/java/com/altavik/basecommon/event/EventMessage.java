package com.altavik.basecommon.event;

/**
 * The message every screen posts and receives through {@link EventBusUtil}: an event code and an
 * optional payload (a String, a Bundle or a bean, depending on the code).
 */
public class EventMessage {

    private final int code;
    private final Object data;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
