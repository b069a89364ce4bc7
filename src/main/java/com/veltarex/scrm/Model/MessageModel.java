/*
 * Loads the message list and records the unread count in a static field that every instance and
 * any screen can read.
 */
package com.veltarex.scrm.Model;

import android.content.Context;

import com.ZalteZa.model.BaseModel;
import com.ZalteZa.model.BeeQuery;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.veltarex.scrm.Protocol.bean.MESSAGE;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages, and how many are unread (shared by every screen's badge).
 */
public class MessageModel extends BaseModel {

    /**
     * Zero until the first reply arrives.
     */
    private static int unreadMessageNum;
    public List<MESSAGE> list = new ArrayList<>();

    public MessageModel(Context context) {
        super(context);
    }

    public static int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void getList() {
        BeeQuery.ajax(this, "v1/message/list?no=40", new JsonObject(), data -> {
            // The list object is replaced, not refilled, so an adapter holding the old list keeps
            // showing it.
            list = GsonUtils.fromJson(data.getJSONArray("list").toString(), GsonUtils.getListType(MESSAGE.class));
            unreadMessageNum = data.getInt("unread_num");
        });
    }
}
