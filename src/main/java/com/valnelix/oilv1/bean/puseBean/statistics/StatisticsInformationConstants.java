/*
 * Holds the event names recorded for usage statistics on the information feed. They cover entering
 * the page, browsing items and details, likes from the list or the detail view, taps on likers,
 * and the find-people, find-opportunity and publish entries. Each event is a fixed string
 * constant, so every place that records the same action reports the identical name.
 */
package com.valnelix.oilv1.bean.puseBean.statistics;

/**
 * The constants fall into two groups. The first group counts user actions such as page entries,
 * views, likes and clicks. The second group, named with INFORMATION_PUBLISH_, describes a
 * published item: labels used, preset topics, detail word count, and counts for finding peers,
 * opportunities and talents or for collaborating. The string value identifies the event, not the
 * field name. For example, INFORMATION_INFO_PAGE reports 'information_into_page'.
 */
public class StatisticsInformationConstants {

    /**
     * 用户进入资讯页面
     */
    public static final String INFORMATION_INFO_PAGE="information_into_page";
    /**
     * 用户浏览资讯条数
     */
    public static final String INFORMATION_VIEW_ITEM_NUM="information_view_item_num";

    /**
     * 资讯浏览次数
     */
    public static final String INFORMATION_VIEW_DETAIL_NUM="information_view_detail_num";

    /**
     * 浏览详情点赞数
     */
    public static final String INFORMATION_DETAIL_INTEREST="information_detail_interest";
    /**
     * 列表点赞次数
     */
    public static final String INFORMATION_LIST_INTEREST="information_list_interest";

    /**
     * 点击点赞人的次数
     */
    public static final String INFORMATION_INTEREST_PERSON_CLICK="information_interest_person_click";

    /**
     * 找同行点击次数
     */
    public static final String INFORMATION_FIND_PEOPLE="information_find_people";

    /**
     * 找商机点击次数
     */
    public static final String INFORMATION_FIND_COM="information_find_com";

    /**
     * 发布资讯点击次数
     */
    public static final String INFORMATION_PUBLISH="information_publish";

    /**
     * 资讯发布成功
     */
    public static final String INFORMATION_PUBLISH_SUCCESS="information_publish_success";

    /**
     * 提问次数
     */
    public static final String INFORMATION_PUBLISH_QUESTION_NUM="information_publish_question_num";

    /**
     * 标签数
     */
    public static final String INFORMATION_PUBLISH_USE_LABEL_TOTAL="information_publish_use_label_total";

    /**
     * 使用预设主题个数
     */
    public static final String INFORMATION_PUBLISH_USE_PRESUPPOSE_TOPIC_NUM="information_publish_use_presuppose_topic_num";

    /**
     * 详介字数
     */
    public static final String INFORMATION_PUBLISH_DETAIL_WORD_NUM="information_publish_detail_word_num";

    /**
     * 找同行数量
     */
    public static final String INFORMATION_PUBLISH_FIND_PEER_NUM="information_publish_find_peer_num";

    /**
     * 找商机数量
     */
    public static final String INFORMATION_PUBLISH_FIND_OPPORTUNITY_NUM="information_publish_find_opportunity_num";

    /**
     * 找人才数量
     */
    public static final String INFORMATION_PUBLISH_FIND_TALENTS_NUM="information_publish_find_talents_num";

    /**
     * 合作数量
     */
    public static final String INFORMATION_PUBLISH_COLLABORATE_NUM="information_publish_collaborate_num";

    /**
     * 群组横幅
     */
    public static final String INFORMATION_GROUP_BANNER="information_group_banner";


}
