/*
 * Models a three-level category tree. The top level has an int cid, a name and a list of
 * second-level nodes. Each of those has a name and a list of leaves that carry a name and an image
 * string. Only the leaf image getter transforms data; every other accessor reads or writes its
 * field directly.
 */
package com.cyvera.store.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Every level implements Serializable, so the whole tree can be serialized together, as long as
 * the lists assigned to it are serializable too.
 */
public class ClassifyBean implements Serializable {
    private int cid;
    private List<ClassifyBean2> data;
    private String name;

    public static class ClassifyBean2 implements Serializable {
        private List<ClassifyBean3> data;
        private String name;

        public static class ClassifyBean3 implements Serializable {
            private String image;
            private String name;

            /**
             * A null or empty image is first written back into the field as "", so this getter has
             * a side effect. Strings containing native are returned unchanged. Otherwise every
             * -600 becomes -100, e.g. a-600.png returns a-100.png.
             */
            public String getImage() {
                if (TextUtils.isEmpty(this.image)) {
                    this.image = "";
                }
                return this.image.contains("native") ? this.image : this.image.replace("-600", "-100");
            }

            public String getName() {
                return this.name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public List<ClassifyBean3> getData() {
            return this.data;
        }

        public String getName() {
            return this.name;
        }

        public void setData(List<ClassifyBean3> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public int getCid() {
        return this.cid;
    }

    public List<ClassifyBean2> getData() {
        return this.data;
    }

    public String getName() {
        return this.name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setData(List<ClassifyBean2> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }
}
