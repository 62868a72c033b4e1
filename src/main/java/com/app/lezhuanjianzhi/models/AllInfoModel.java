/*
 * Holds six site-wide text settings as plain strings, with a getter and setter for each, an
 * all-fields constructor and an empty one; nothing is validated, so any field may be null or
 * empty.
 */
package com.app.lezhuanjianzhi.models;

/**
 * 全部设置
 */
public class AllInfoModel {
    private String site_name;
    private String site_keyword;
    private String site_desc;
    private String site_logo;
    private String tongji;
    private String app_redirect_url;//安卓包下载地址

    /**
     * Each field is wrapped in single quotes, so a null field prints as 'null' and looks the same
     * as the literal text null.
     */
    @Override
    public String toString() {
        return "AllInfoModel{" +
                "site_name='" + site_name + '\'' +
                ", site_keyword='" + site_keyword + '\'' +
                ", site_desc='" + site_desc + '\'' +
                ", site_logo='" + site_logo + '\'' +
                ", tongji='" + tongji + '\'' +
                ", app_redirect_url='" + app_redirect_url + '\'' +
                '}';
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getSite_keyword() {
        return site_keyword;
    }

    public void setSite_keyword(String site_keyword) {
        this.site_keyword = site_keyword;
    }

    public String getSite_desc() {
        return site_desc;
    }

    public void setSite_desc(String site_desc) {
        this.site_desc = site_desc;
    }

    public String getSite_logo() {
        return site_logo;
    }

    public void setSite_logo(String site_logo) {
        this.site_logo = site_logo;
    }

    public String getTongji() {
        return tongji;
    }

    public void setTongji(String tongji) {
        this.tongji = tongji;
    }

    public String getApp_redirect_url() {
        return app_redirect_url;
    }

    public void setApp_redirect_url(String app_redirect_url) {
        this.app_redirect_url = app_redirect_url;
    }

    /**
     * Arguments are positional and all of type String, so passing two of them in swapped order
     * still compiles and stores each value under the other name.
     */
    public AllInfoModel(String site_name, String site_keyword, String site_desc, String site_logo, String tongji, String app_redirect_url) {
        this.site_name = site_name;
        this.site_keyword = site_keyword;
        this.site_desc = site_desc;
        this.site_logo = site_logo;
        this.tongji = tongji;
        this.app_redirect_url = app_redirect_url;
    }

    /**
     * Leaves every field null, so values must come later through the setters or a reflective
     * reader.
     */
    public AllInfoModel() {
    }
}
