package app.note;

import app.config.AppConfig;

/**
 * Endpoints of the bookkeeping part (user info, ledgers, sync, budgets, uploads, VIP and payment),
 * under AppConfig.apiUrl as it is when this class first loads. User paths follow the older
 * UserHttpConstants / AdHttpConstants.
 */
public class ApiUrls {
    /** 用户信息 (product_id) */
    public static final String userInfoUrl = AppConfig.apiUrl + "/user/info";
    /** 修改用户或账本资料 (user_id, name, value) */
    public static final String updateUserUrl = AppConfig.apiUrl + "/user/update";
    /** 账本列表 -> data.page[] {id, name} */
    public static final String queryChildUsersUrl = AppConfig.apiUrl + "/user/queryChildUsers";
    /** 新建账本 (name) */
    public static final String registerChildUsersUrl = AppConfig.apiUrl + "/user/registerChildUser";
    /** 校验邀请码 (code) */
    public static final String checkCodeUrl = AppConfig.apiUrl + "/user/checkCode";
    /** 会员邀请返利 (code, product_id) */
    public static final String recommendVipUrl = AppConfig.apiUrl + "/user/recommendVip";

    /** 备份记录 (notes, device_, user_id) -> data.curr_time */
    public static final String submitNotesUrl = AppConfig.apiUrl + "/note/submitNotes";
    /** 更新记录 (device_, last_time, user_id) -> data {notes, currTime} */
    public static final String fetchSimpleNotesUrl = AppConfig.apiUrl + "/note/fetchSimpleNotes";
    /** 备份账户 (counts, user_id) */
    public static final String submitCountsUrl = AppConfig.apiUrl + "/note/submitCounts";
    /** 更新账户 (user_id, device_) -> data.counts[] */
    public static final String fetchCountsUrl = AppConfig.apiUrl + "/note/fetchCounts";
    /** 分类 (type, user_id) -> data.classify */
    public static final String queryClassifyUrl = AppConfig.apiUrl + "/note/queryClassify";
    /** 保存分类 (classify, itemid, type, user_id) */
    public static final String updateClassifyUrl = AppConfig.apiUrl + "/note/updateClassify";

    /** 预算 (user_id, date) -> data {total, classify[]} */
    public static final String queryBudgetUrl = AppConfig.apiUrl + "/budget/query";
    /** 添加或修改预算 (user_id, amount, date, classify) */
    public static final String addOrEditBudgetUrl = AppConfig.apiUrl + "/budget/addOrEdit";
    /** 删除预算 (budget_id) */
    public static final String deleteBudgetUrl = AppConfig.apiUrl + "/budget/delete";

    /** 图片上传的 STS 临时凭证 -> data {accessKeyId, accessKeySecret, securityToken} */
    public static final String stsUrl = AppConfig.apiUrl + "/oss/sts";

    /** 在线配置 (keys) -> data.<key> */
    public static final String appConfigUrl = AppConfig.apiUrl + "/manage/appConfig";
    /** 管理配置 (keys, product_id) -> data.<key> */
    public static final String manageConfigUrl = AppConfig.apiUrl + "/manage/config";

    /** 微信预支付 (product_name, trade_no, price) -> data.params */
    public static final String prepayUrl = AppConfig.apiUrl + "/pay/wechatPrepay";
    /** 金币支付 (price) */
    public static final String coinsPayUrl = AppConfig.apiUrl + "/pay/coinsPay";
}
