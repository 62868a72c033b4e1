/*
 * Carries one paging flag saying whether a further page exists, exposed read-only through
 * isHasNext and printed by toString.
 */
package com.app.lezhuanjianzhi.models;

/**
 * 分页信息
 */
public class PageModel {
    private boolean hasNext;

    public boolean isHasNext() {
        return hasNext;
    }

    @Override
    public String toString() {
        return "PageModel{" +
                "hasNext=" + hasNext +
                '}';
    }
}
