/*
 * Mutable event holding a text message and an optional data object; the one-argument constructor
 * leaves data null.
 */
package event;

public class MessageEvent {
    public String message;
    public Object data;

    public MessageEvent() {

    }

    public MessageEvent(String message) {
        this(message, null);
    }

    public MessageEvent(String message, Object data) {
        this.message = message;
        this.data = data;
    }
}
