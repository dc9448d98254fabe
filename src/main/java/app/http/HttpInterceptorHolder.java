/*
 * Global slot for the interceptor that dispatch reads on every request it sends.
 */
package app.http;

public class HttpInterceptorHolder {

    public static HttpInterceptor interceptor;

    public static void setInterceptor(HttpInterceptor interceptor){
        HttpInterceptorHolder.interceptor = interceptor;
    }
}
