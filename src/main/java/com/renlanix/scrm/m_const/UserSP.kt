/*
 * Keeps the signed-in user's data and a few app flags in the "user_info" preferences file through
 * one shared SPUtils instance, with a put and get pair for each key. login and logout keep the
 * in-memory SESSION token and the stored keys in step. Getters return an empty string or false
 * when a key was never written or has been removed.
 */
package com.renlanix.scrm.m_const

import com.blankj.utilcode.util.SPUtils
import com.renlanix.scrm.protocol.Data.SettingData
import com.renlanix.scrm.protocol.Data.User

object UserSP {

    private val spU = SPUtils.getInstance("user_info")



    // 存储字符串
    fun putUser(v: String) {
        spU.put("user", v)
    }
    // 获取字符串
    fun getUser(): String {
        // Returns an empty string before any login and after logout, since logout removes this
        // key.
        return spU.getString("user", "")
    }



    // 存储字符串
    fun putMobile(v: String) {
        spU.put("mobile", v)
    }
    // 获取字符串
    fun getMobile(): String {
        return spU.getString("mobile", "")
    }



    // 存储字符串
    fun putToken(v: String) {
        spU.put("token", v)
    }
    // 获取字符串
    fun getToken(): String {
        return spU.getString("token", "")
    }



    // 存储boolean类型
    fun putIsLogin(v: Boolean) {
        spU.put("isLogin", v)
    }
    // 获取boolean类型
    fun getIsLogin(): Boolean {
        return spU.getBoolean("isLogin", false)
    }



    // 存储字符串
    fun put_ad_img_file_path(v: String) {
        spU.put("ad_img_file_path", v)
    }
    // 获取字符串
    fun get_ad_img_file_path(): String {
        return spU.getString("ad_img_file_path", "")
    }



    // 存储字符串
    fun put_message_url(v: String) {
        spU.put("message_url", v)
    }
    // 获取字符串
    fun get_message_url(): String {
        return spU.getString("message_url", "")
    }
    // 删除字符串
    fun remove_message_url() {
        // After removal, get_message_url returns an empty string again.
        spU.remove("message_url")
    }



    // 存储boolean类型
    fun put_ind_push_sw(v: Boolean) {
        spU.put("ind_push_sw", v)
    }
    // 获取boolean类型
    fun get_ind_push_sw(): Boolean {
        return spU.getBoolean("ind_push_sw", false)
    }








    /**
     * Sets the SESSION token first so in-memory reads see it at once, then stores the login flag,
     * mobile, user JSON and token; user.reg() runs only after every key is written.
     */
    fun login(user: User, mobile: String) {
        SESSION.getInstance().token = user.token
        putIsLogin(true)
        putMobile(mobile)
        putUser(user.toJson().toString())
        putToken(user.token)

        user.reg()
    }

    /**
     * Only the user entry is removed; the token is overwritten with an empty string, and mobile,
     * ad image path, message url and push switch stay stored, so getMobile still returns the last
     * login's number.
     */
    fun logout() {
        SESSION.getInstance().token = ""
        putIsLogin(false)
        spU.remove("user")
        putToken("")
    }



    // 保存设置信息
    fun putSettingData(v: SettingData) {
        // Each field goes under its own key; for backend and frontend only their url is stored.
        spU.put("memberBill", v.memberBill)
        spU.put("editMemberInspect", v.editMemberInspect)
        spU.put("moreAdaptation", v.moreAdaptation)
        spU.put("news", v.news)
        spU.put("backendUrl", v.backend.url)
        spU.put("frontendUrl", v.frontend.url)
        spU.put("addMember", v.addMember)
        spU.put("memberDetail", v.memberDetail)
    }
}
