package event;

/**
 * Bus event with a type string and a payload (e.g. the WeChat auth answers "WX_AUTH_SUCCESS" with
 * the code, "WX_ERR_CANCEL" with the error text).
 */
public class EventMessage {
    public String type;
    public Object data;

    public EventMessage() {
    }

    public EventMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
