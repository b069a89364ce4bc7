package com.veltarex.scrm.Protocol.bean;

import java.util.ArrayList;

/**
 * The home data of a store: banners, statistics pages, menus and the weather where it is.
 */
public class HOME_DATA {
    public ArrayList<BANNER> banners;
    public ArrayList<STATISTICS> statistics;
    public ArrayList<HOME_MENU> home_menus;
    public ArrayList<USERCENTER_MENU> usercenter_menus;
    public String weather;
}
