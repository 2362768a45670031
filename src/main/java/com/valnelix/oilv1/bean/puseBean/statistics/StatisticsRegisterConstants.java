/*
 * Holds the event names recorded for usage statistics on the registration flow. They cover
 * launching and leaving the business-card page, successful card creation, and the edit, save and
 * exit steps for the avatar, name, position, industry, tags and location. They also cover the
 * three first-run guide pages, entry to the main page after registering, and the phone
 * verification screen.
 */
package com.valnelix.oilv1.bean.puseBean.statistics;

/**
 * The reported event is the string value, which does not always match the field name.
 * REGISTER_LAUNCER sends 'register_launcher', and REGISTER_NAME_EDIT_INTO sends
 * 'register_name_edit_info', so code that matches events must use the strings as written. The
 * events come in edit-into, save and out groups for each card field. Position has two save events:
 * REGISTER_POSITION_SELECT_SAVE for picking from a list and REGISTER_POSITION_SAVE for typed
 * input. Guide pages 1 to 3 each have a show and an out event, and only page 3 adds a click event.
 * The two verification events count every entry to the phone-number screen, whether the user came
 * from login or logout.
 */
public class StatisticsRegisterConstants {

    //    注册名片页面启动埋点：名片启动及成功次数
    public static final String REGISTER_LAUNCER = "register_launcher";
    //    退出名片编辑：页面：页面，退出
    public static final String REGISTER_OUT = "register_out";
    //    名片创建成功：名片成功次数
    public static final String REGISTER_SUCCESS = "register_success";
    //    注册-名片页-用户名片创建退出埋点
    public static final String REGISTER_CARD_CREATE_OUT = "register_card_create_out";
    //注册-名片创建页进入点击
    public static final String REGISTER_CARD_CREATE_INTO = "register_card_create_into";
    //注册-名片创建页跳转点击量
    public static final String REGISTER_CREATE_CARD_GOTO_XINHU_CLICK = "register_create_card_goto_xinhu_click";

    //    名片编辑页中名片头像：编辑成功：调用接口传递数据，成功次数
    public static final String HEAD_UPLOAD_SUCCESS = "head_upload_success";
    //    名片编辑页中名片头像：编辑：头像点击的次数
    public static final String HEAD_UPLOAD_CLICK = "head_upload_click";
    //    名片编辑页中姓名：进入：进入姓名编辑框
    public static final String REGISTER_NAME_EDIT_INTO = "register_name_edit_info";
    //    名片编辑页中姓名：保存：保存名字的次数
    public static final String REGISTER_NAME_SAVE = "register_name_save";
    //    名片编辑页中姓名：退出：退出编辑框
    public static final String REGISTER_NAME_OUT = "register_name_out";
    //    名片编辑页中名片职位人：编辑：编辑的次数
    public static final String REGISTER_POSITION_EDIT_INTO = "register_position_edit_into";
    //    名片编辑页中名片职位名：点击保存选择：点击选择
    public static final String REGISTER_POSITION_SELECT_SAVE = "register_position_select_save";
    //    名片编辑页中名片职位：保存：保存的次数，手输
    public static final String REGISTER_POSITION_SAVE = "register_position_save";
    //    名片编辑页中名片职位：退出：退出的次数
    public static final String REGISTER_POSITION_OUT = "register_position_out";
//    名片编辑页中名片行业：编辑：编辑的次数
    public static final String REGISTER_INDUSTRY_EDIT_INTO = "register_industry_edit_into";
//    名片编辑页中名片行业：保存：保存的次数
    public static final String REGISTER_INDUSTRY_SAVE = "register_industry_save";
//    名片编辑页中名片行业：退出：退出的个数
    public static final String REGISTER_INDUSTRY_OUT = "register_industry_out";
//    名片编辑页中名片标签：跳转：进入标签列表
    public static final String REGISTER_TAG_JUMP = "register_tag_jump";
//    名片编辑页中名片标签：保存：保存标签的次数
    public static final String REGISTER_TAG_SAVE = "register_tag_save";
//    名片编辑页中名片标签：退出：退出编辑框的次数
    public static final String REGISTER_TAG_OUT = "register_tag_out";
//    名片编辑页中名片所在地区：编辑：进入编辑
    public static final String REGISTER_COM_EDIT_INTO = "register_com_edit_into";
//    名片编辑页中名片所在地区：已职位名称为准：已名片职位为准
    public static final String REGISTER_COM_FREE_WORK_SAVE = "register_com_free_work_save";
//    名片编辑页中名片所在地区：保存：保存按钮点击量
    public static final String REGISTER_COM_SAVE = "register_com_save";
//    名片编辑页中名片所在地区：退出：添加退出按钮
    public static final String REGISTER_COM_OUT = "register_com_out";
//    初次引导注册：展示：指导页展示
    public static final String REGISTER_GUIDE_1_SHOW = "register_guide_1_show";
//    初次引导注册：退出：
    public static final String REGISTER_GUIDE_1_OUT = "register_guide_1_out";
//    初次引导注册：展示：指导页展示
    public static final String REGISTER_GUIDE_2_SHOW = "register_guide_2_show";
//    初次引导注册：退出：
    public static final String REGISTER_GUIDE_2_OUT = "register_guide_2_out";
//    初次引导注册：展示：指导页展示
    public static final String REGISTER_GUIDE_3_SHOW = "register_guide_3_show";
//    初次引导注册：退出：
    public static final String REGISTER_GUIDE_3_OUT = "register_guide_3_out";
//    初次引导注册：点击：
    public static final String REGISTER_GUIDE_3_CLICK = "register_guide_3_click";
    //注册成功，进入群组，统计名片创建成功且进入首页次数
    public static final String REGISTER_GOTO_MAIN_SUCCESS = "register_goto_main_success";
//    注册页面进入获取手机号界面就不管是Logout或login都是属于注册类别，包括统计页面路径和从什么页面跳转进来的，总进入的次数，统计页面登录过程中的出现失败访问过程
    public static final String REGISTER_VERIFICATION_FAIL = "register_verification_fail";
    //   注册页面进入获取手机号界面就不管是Logout或login
    //    都是属于注册类别，包括统计页面路径和从什么页面跳转进来的，总进入的次数，统计页面登录过程中的出现失败访问过程
    public static final String REGISTER_VERIFICATION_CLICK = "register_verification_click";
}
