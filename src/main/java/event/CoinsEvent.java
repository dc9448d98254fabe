package event;

/**
 * Bus event about the user's coins. type names what happened ("GET_COINS_SUCCESS": the balance
 * changed, listeners reload it); action carries an account action such as "LOGIN_SUCCESS".
 */
public class CoinsEvent {
    public String type;
    public String action;

    /**
     * Tells every coin display to reload.
     */
    public static void refresh() {
        CoinsEvent event = new CoinsEvent();
        event.type = "GET_COINS_SUCCESS";
        EventUtils2.post(event);
    }
}
