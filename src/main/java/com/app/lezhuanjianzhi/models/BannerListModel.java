/*
 * Read-only banner entry made of three string fields with getters and no setters or constructor.
 * Nothing in this class assigns them, and toString prints all three for logging.
 */
package com.app.lezhuanjianzhi.models;

/**
 * 广告图
 */
public class BannerListModel {
    private String cover;
    private String relation_type;
    private String relation_id;

    @Override
    public String toString() {
        return "BannerListModel{" +
                "cover='" + cover + '\'' +
                ", relation_type='" + relation_type + '\'' +
                ", relation_id='" + relation_id + '\'' +
                '}';
    }

    public String getCover() {
        return cover;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public String getRelation_id() {
        return relation_id;
    }
}
