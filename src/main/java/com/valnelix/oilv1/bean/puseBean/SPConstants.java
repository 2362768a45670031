/*
 * Holds the names of the app's preference files and the string keys under which settings, refresh
 * times, login data and flags are stored. Every reader and writer must use these same constants,
 * because a value saved under one string cannot be read back under another.
 */
package com.valnelix.oilv1.bean.puseBean;

/**
 * sharePreference常量
 */
public class SPConstants {

    /**
     * sharePreference文件名
     */
    public static final String SHARED_PREFERENCEK_FILE_NAME = "ciapc_anxin";


    /**
     * 以下是Sharefpreference的key <br/>
     * <b>注意:</b> sharePreference的key都是string类型
     */
    public static final String INITIALIZE = "initialize";
    /**
     * 用户sharePreference文件名
     */
    public static final String USER_SHARED_PREFERENCEK_FILE_NAME = "user_ciapc_anxin";

    public static final String COLLEAGUE_LASTTIME = "colleagueLastTime";// 同事信息，最后一次刷新时间

    public static final String PEOPLEBASECOMPANY_LASTTIME = "peopleBaseCompanyLastTime";// 根据公司id查询员工信息，最后一次刷新时间

    public static final String PEOPLEBASESELF_LASTTIME = "peopleBaseSelfLastTime";// 根据userId查询区域，最后一次刷新时间

    public static final String CONSTANT_LASTTIME_REFRESH = "constantRefreshLastTime";// 刷新常量表时间

    public static final String GROUP_ADD = "groupAddLastTime";// 申请加群

    public static final String UPLOAD_CONTACTS = "uploadContacts";// 上传通讯录

    public static final String IS_BACK_FROM_REGISTER = "is_back_from_register";// 从注册页面返回

    public static final String FIRST_PERFECT_INFO = "first_perfect_innfo";// 首次完善信息

    /**
     * This key is separate from FIRST_PERFECT_INFO. The two store their values under different
     * strings, so neither one sees the other's value.
     */
    public static final String ISPERFECTINFO = "isPerfectInfo";

    /**
     * These are plain key strings. Changing any value here means entries already saved under the
     * old string are no longer found.
     */
    public static final String TOKEN = "token";
    public static final String PHONE = "phone";

    public static final String IGNORED_VERSION = "ignored_version";

    public static final String SHAKE = "shake";
    public static final String SOUND = "sound";

    public static final String PWD = "pwd"; // 保存用户密码

    public static final String NEWINFO_REMIND = "newinforemind";

    public static final String HEAD = "head"; // 保存用户头像地址

    /**
     * The stored string is 'register_first', whatever the field is called.
     */
    public static final String RRGISTER_FIRST= "register_first";

    //保存mob点击目标页面成功状态
    public static final String HAS_MOB_CLICK_GOTO_MAIN_SUCCESS  = "has_mob_click_goto_main_success";

}
