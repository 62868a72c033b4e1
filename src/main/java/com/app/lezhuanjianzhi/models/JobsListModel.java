/*
 * Carries one page of job entries plus paging data, shaped like the enrollment list; the two-arg
 * constructor takes the list first and may replace the default PageModel with null.
 */
package com.app.lezhuanjianzhi.models;

import java.util.List;

/**
 * 工作列表
 */
public class JobsListModel {
    private PageModel pagination = new PageModel();
    private List<JobsModel> list;

    public JobsListModel(List<JobsModel> list, PageModel pagination) {
        this.list = list;
        this.pagination = pagination;
    }

    public JobsListModel() {
    }

    public List<JobsModel> getList() {
        return list;
    }

    public void setList(List<JobsModel> list) {
        this.list = list;
    }

    public PageModel getPagination() {
        return pagination;
    }

    public void setPagination(PageModel pagination) {
        this.pagination = pagination;
    }
}
