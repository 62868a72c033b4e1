/*
 * Wraps a single list of banner entries; the list is stored and returned by reference, so a caller
 * that changes the returned list also changes this model's list.
 */
package com.app.lezhuanjianzhi.models;

import java.util.ArrayList;

/**
 * 广告栏目
 */
public class BannerModel {
    private ArrayList<BannerListModel> banner;

    @Override
    public String toString() {
        return "BannerModel{" +
                "banner=" + banner +
                '}';
    }

    public ArrayList<BannerListModel> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerListModel> banner) {
        this.banner = banner;
    }

    public BannerModel(ArrayList<BannerListModel> banner) {
        this.banner = banner;
    }

    public BannerModel() {
    }
}
