/*
 * Mirrors a paged activity-list response, filled by fastjson through its public fields by name.
 * page holds the current rows and the paging counters pageOn, total and totalPage.
 */
package com.valnelix.oilv1.bean;

import java.util.List;

/**
 * 活动列表 map (fastjson 按字段名填充)
 */
public class Activity {

    public PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * Stays null when the response has no rows key.
         */
        public List<RowsBean> rows;
        public int pageOn;
        public int total;
        public int totalPage;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getPageOn() {
            return pageOn;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * A row carries only a title, which WelfareActivityAdapter shows.
         */
        public static class RowsBean {
            public String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
