package com.valnelix.oilv1.bean;

/**
 * 商品; 首页只用作列表的元素类型
 */
public class GoodsListBean {
}
