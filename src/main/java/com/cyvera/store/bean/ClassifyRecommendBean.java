package com.cyvera.store.bean;

import java.io.Serializable;

/**
 * A recommended third-level category (/store/queryClassify "page" entry): the first-level cid,
 * the three level names and the picture, as /store/recordClassify records them.
 */
public class ClassifyRecommendBean implements Serializable {
    private int cid;
    private String name1;
    private String name2;
    private String name3;
    private String image;

    public int getCid() {
        return cid;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getImage() {
        return image;
    }
}
