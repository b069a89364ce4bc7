package com.renlanix.scrm.m_const;

import com.blankj.utilcode.util.SPUtils;
import com.renlanix.scrm.ZhuanAppConst;

/**
 * The signed-in session in memory: the token and the page URLs of app/conf/index. It starts from
 * what UserSP stored under the same keys, so a cold start has them before the settings reply.
 */
public class SESSION {
    private static SESSION instance;

    public String token;
    // the first version's user id
    public String uid;
    public String memberBill;
    public String editMemberInspect;
    public String moreAdaptation;
    public String news;
    public String backendUrl;
    public String frontendUrl;
    public String addMember;
    public String memberDetail;

    private SESSION() {
        SPUtils spU = SPUtils.getInstance(ZhuanAppConst.USERINFO);
        token = spU.getString("token", "");
        uid = spU.getString("uid", "");
        memberBill = spU.getString("memberBill", "");
        editMemberInspect = spU.getString("editMemberInspect", "");
        moreAdaptation = spU.getString("moreAdaptation", "");
        news = spU.getString("news", "");
        backendUrl = spU.getString("backendUrl", "");
        frontendUrl = spU.getString("frontendUrl", "");
        addMember = spU.getString("addMember", "");
        memberDetail = spU.getString("memberDetail", "");
    }

    public static synchronized SESSION getInstance() {
        if (instance == null) {
            instance = new SESSION();
        }
        return instance;
    }
}
