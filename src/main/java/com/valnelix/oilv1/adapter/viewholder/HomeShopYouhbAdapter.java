package com.valnelix.oilv1.adapter.viewholder;

/**
 * 首页只用作字段类型, 没有创建它的地方
 */
public class HomeShopYouhbAdapter {
}
