package com.renlanix.scrm.protocol.Data.addressData;

/**
 * A node of assets/province3.json (Gson): id, parent id, name and level (1 province, 2 city,
 * 3 area). Areas are the leaves; CityBean and AddressProvinceBean add their children.
 */
public class AreaBean {
    protected int id;
    protected int pid;
    protected String title;
    protected int level;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }
}
