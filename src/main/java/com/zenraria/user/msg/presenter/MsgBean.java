package com.zenraria.user.msg.presenter;

/**
 * 消息: one row of the message list (data.page[] of the message query).
 */
public class MsgBean {
    private String name;
    private String content;
    private String time;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
