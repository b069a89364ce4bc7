/*
 * Models one menu entry with display strings, a sort number, a badge count and child entries of
 * the same type, forming a tree. fromJson recurses into the menus array and builds a child
 * TOOLKIT_MENU for each element. toJson writes only the entry's own sort number and strings.
 */
package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TOOLKIT_MENU implements Serializable {
    /**
     * sort_no : 10
     * title : 工单管理
     * url_title :
     * logo :
     * url :
     * badge : 0
     * menus : [{"sort_no":10,"title":"到店客户","url_title":"","Logo":"","url":""},{"sort_no":11,"title":"服务单据","url_title":"","Logo":"","url":""},{"sort_no":11,"title":"财务信息","url_title":"","Logo":"","url":""}]
     */
    public int sort_no;
    public String title;
    public String url_title;
    public String logo;
    public String url;
    public int badge;
    /**
     * Created empty in the constructor and only ever appended to, so repeated fromJson calls add
     * duplicate children.
     */
    public final List<TOOLKIT_MENU> menus;
    /**
     * A final field with a constant initialiser, so it is false for every instance.
     */
    public final boolean isTitle = false;

    public TOOLKIT_MENU() {
        menus = new ArrayList<>();
    }

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        sort_no = jsonObject.optInt("sort_no", 0);
        title = jsonObject.optString("title");
        url_title = jsonObject.optString("url_title");
        logo = jsonObject.optString("logo");
        url = jsonObject.optString("url");
        badge = jsonObject.optInt("badge");
        final JSONArray array = jsonObject.optJSONArray("menus");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // A non-object element makes getJSONObject throw JSONException, leaving the
                // earlier children already added. Nesting depth follows the input, since each
                // child parses its own menus.
                JSONObject jso = array.getJSONObject(i);
                TOOLKIT_MENU menu = new TOOLKIT_MENU();
                menu.fromJson(jso);
                this.menus.add(menu);
            }
        }
    }

    /**
     * badge and menus are not written. title, url_title, logo and url are put without null checks;
     * org.json drops a key whose value is null, so null fields are simply left out.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        jsonObject.put("sort_no", sort_no);

        jsonObject.put("title", title);
        jsonObject.put("url_title", url_title);
        jsonObject.put("logo", logo);
        jsonObject.put("url", url);
        return jsonObject;
    }
}
