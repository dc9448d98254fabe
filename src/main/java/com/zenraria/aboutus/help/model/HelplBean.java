package com.zenraria.aboutus.help.model;

/**
 * 帮助: one topic of the help list (data.page[] of the help list request).
 */
public class HelplBean {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
