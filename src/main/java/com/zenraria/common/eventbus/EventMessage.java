package com.zenraria.common.eventbus;

/**
 * Bus payload with a free-form type string. data is null when built with only a type.
 */
public class EventMessage {

    public String type;
    public Object data;

    public EventMessage() {
    }

    public EventMessage(String type) {
        this(type, null);
    }

    public EventMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }

}
