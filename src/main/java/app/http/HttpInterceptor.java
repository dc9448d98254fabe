/*
 * Hook that edits each outgoing request and reads code, message and data from JSON replies.
 */
package app.http;

public interface HttpInterceptor {

    void onRequest(RequestBuilder request);
    String parseMsg(String json);
    String parseData(String json);
    int parseCode(String json);
    boolean isSuccessCode(int code);
}
