/*
 * A user-centre menu entry: its title and the page it opens.
 */
package com.veltarex.scrm.Protocol.bean;

public class USERCENTER_MENU {
    public String title;
    public String url;
}
