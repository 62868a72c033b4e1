/*
 * Holds one job posting as flat data: nineteen text fields and three boolean flags, each with a
 * getter and setter, plus a constructor taking all twenty-two values and an empty one. No field is
 * parsed or checked, so numbers and times stay as the text they were given. When read by Gson with
 * default settings, each field is filled from the JSON key with the identical name, so renaming a
 * field silently stops it from being read.
 */
package com.app.lezhuanjianzhi.models;

//兼职招聘实体
public class JobsModel {
    /**
     * The identifier is kept as a String, so two ids compare with equals and never numerically.
     */
    private String id;
    private String title;
    private String jieshuan_type;
    private String time_type;
    private String sex_type;
    /**
     * Price is text, not a number, so arithmetic or sorting needs an explicit parse; compared as
     * strings, "9.5" sorts after "10" because '9' is greater than '1'.
     */
    private String price;
    private String price_unit;
    private String seller_name;
    private String seller_image;
    /**
     * The score is also stored as text and is never converted in this class.
     */
    private String seller_score;
    private String mobile;
    private String qq;
    private String weixin;
    private String kefu;
    private String content;
    private String work_num;
    private String work_time;
    private String work_place;
    /**
     * The creation time is kept exactly as received; no date parsing or time zone handling happens
     * here.
     */
    private String created_at;
    /**
     * The three flags default to false, so an object built empty, or filled from data that lacks
     * these keys, reads false for each of them.
     */
    private boolean jizhao;
    private boolean favourite;
    private boolean enroll;

    /**
     * Includes every field, the contact values and the full content text among them, so the output
     * can be long; strings are quoted and booleans are not.
     */
    @Override
    public String toString() {
        return "JobsModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", jieshuan_type='" + jieshuan_type + '\'' +
                ", time_type='" + time_type + '\'' +
                ", sex_type='" + sex_type + '\'' +
                ", price='" + price + '\'' +
                ", price_unit='" + price_unit + '\'' +
                ", seller_name='" + seller_name + '\'' +
                ", seller_image='" + seller_image + '\'' +
                ", seller_score='" + seller_score + '\'' +
                ", mobile='" + mobile + '\'' +
                ", qq='" + qq + '\'' +
                ", weixin='" + weixin + '\'' +
                ", kefu='" + kefu + '\'' +
                ", content='" + content + '\'' +
                ", work_num='" + work_num + '\'' +
                ", work_time='" + work_time + '\'' +
                ", work_place='" + work_place + '\'' +
                ", created_at='" + created_at + '\'' +
                ", jizhao=" + jizhao +
                ", favourite=" + favourite +
                ", enroll=" + enroll +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJieshuan_type() {
        return jieshuan_type;
    }

    public void setJieshuan_type(String jieshuan_type) {
        this.jieshuan_type = jieshuan_type;
    }

    public String getTime_type() {
        return time_type;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public String getSex_type() {
        return sex_type;
    }

    public void setSex_type(String sex_type) {
        this.sex_type = sex_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_image() {
        return seller_image;
    }

    public void setSeller_image(String seller_image) {
        this.seller_image = seller_image;
    }

    public String getSeller_score() {
        return seller_score;
    }

    public void setSeller_score(String seller_score) {
        this.seller_score = seller_score;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWork_num() {
        return work_num;
    }

    public void setWork_num(String work_num) {
        this.work_num = work_num;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getWork_place() {
        return work_place;
    }

    public void setWork_place(String work_place) {
        this.work_place = work_place;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Boolean fields use the is prefix for their getters while text fields use get, which matters
     * to any tool that finds properties by accessor name.
     */
    public boolean isJizhao() {
        return jizhao;
    }

    public void setJizhao(boolean jizhao) {
        this.jizhao = jizhao;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isEnroll() {
        return enroll;
    }

    public void setEnroll(boolean enroll) {
        this.enroll = enroll;
    }

    /**
     * Parameters follow the field declaration order, with nineteen String parameters before the
     * three booleans, so swapping two of them compiles without error and silently mislabels the
     * data.
     */
    public JobsModel(String id, String title, String jieshuan_type, String time_type, String sex_type, String price, String price_unit, String seller_name, String seller_image, String seller_score, String mobile, String qq, String weixin, String kefu, String content, String work_num, String work_time, String work_place, String created_at, boolean jizhao, boolean favourite, boolean enroll) {
        this.id = id;
        this.title = title;
        this.jieshuan_type = jieshuan_type;
        this.time_type = time_type;
        this.sex_type = sex_type;
        this.price = price;
        this.price_unit = price_unit;
        this.seller_name = seller_name;
        this.seller_image = seller_image;
        this.seller_score = seller_score;
        this.mobile = mobile;
        this.qq = qq;
        this.weixin = weixin;
        this.kefu = kefu;
        this.content = content;
        this.work_num = work_num;
        this.work_time = work_time;
        this.work_place = work_place;
        this.created_at = created_at;
        this.jizhao = jizhao;
        this.favourite = favourite;
        this.enroll = enroll;
    }

    /**
     * Leaves all text fields null and all flags false, ready to be filled by the setters or by
     * reflection.
     */
    public JobsModel() {
    }
}
