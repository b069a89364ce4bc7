package com.renlanix.scrm.protocol.Data;

/**
 * A tool entry of the common group (ShopListData.child), built from its three values.
 */
public class StaticList1Data extends StaticListData {

    public StaticList1Data(String icon, String link, String text) {
        this.icon = icon;
        this.link = link;
        this.text = text;
    }
}
