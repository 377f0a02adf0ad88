/*
 * Read-only shape of a reply: an err code and a nested DataBean document. With no setters, values
 * can only arrive by reflection, as Gson fills fields; absent fields stay 0 or null, data
 * included.
 */
package com.selveno.kxcc.models;

/**
 * 分享文档：type 1 图片，type 2 网页
 */
public class ShareDocBean {
    private int err;
    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public int getErr() {
        return err;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int type;
        private String title;
        private String describe;
        private String img;
        private String url;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
