/*
 * Pairs one page of enrollment entries with its pagination data; after the no-arg constructor the
 * list is null while pagination is a fresh PageModel, so only getList needs a null check.
 */
package com.app.lezhuanjianzhi.models;

import java.util.List;

/**
 * 报名列表
 */
public class EnrollListModel {

    private PageModel pagination = new PageModel();
    private List<EnrollModel> list;

    public EnrollListModel(List<EnrollModel> list, PageModel pagination) {
        this.list = list;
        this.pagination = pagination;
    }

    public EnrollListModel() {
    }

    public List<EnrollModel> getList() {
        return list;
    }

    public void setList(List<EnrollModel> list) {
        this.list = list;
    }

    public PageModel getPagination() {
        return pagination;
    }

    public void setPagination(PageModel pagination) {
        this.pagination = pagination;
    }
}
