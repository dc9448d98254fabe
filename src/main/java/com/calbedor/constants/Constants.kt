/*
 * Holds fixed web addresses as static constants. AUTH_WEB embeds RETURN_URL as its redirect, so
 * changing RETURN_URL changes the authorization link too.
 */
package com.calbedor.constants

interface Constants {
    companion object {
        @JvmStatic
        val URL_WEB: String = "https://oss.demo-store.example/diandian/index.html"

        @JvmStatic
        val RETURN_URL: String = "https://www.demo-store.example/v4.0/debug"

        @JvmStatic
        val AUTH_WEB: String =
            "https://oauth.taobao.com/authorize?response_type=token&client_id=YOUR_TAOBAO_APP_KEY&view=wap&redirect_uri=$RETURN_URL"
    }
}
