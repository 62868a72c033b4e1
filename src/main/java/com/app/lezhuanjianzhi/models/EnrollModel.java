/*
 * Read-only record of a job in a list. It has twelve string fields, each with a getter and none
 * with a setter, so nothing in this class assigns them.
 */
package com.app.lezhuanjianzhi.models;

/**
 * 报名、收藏列表中的兼职
 */
public class EnrollModel {
    private String jid;
    private String title;
    private String price;
    private String price_unit;
    private String jieshuan_type;
    private String time_type;
    private String sex_type;
    private String seller_name;
    private String seller_image;
    private String mobile;
    private String qq;
    private String weixin;

    @Override
    public String toString() {
        // Prints only five fields: jid, title, price, price_unit and seller_name. The type fields,
        // the image and the mobile, qq and weixin values stay out of the log text.
        return "EnrollModel{" +
                "jid='" + jid + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", price_unit='" + price_unit + '\'' +
                ", seller_name='" + seller_name + '\'' +
                '}';
    }

    public String getJid() {
        return jid;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public String getJieshuan_type() {
        return jieshuan_type;
    }

    public String getTime_type() {
        return time_type;
    }

    public String getSex_type() {
        return sex_type;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSeller_image() {
        return seller_image;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getWeixin() {
        return weixin;
    }
}
