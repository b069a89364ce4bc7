package com.renlanix.scrm.protocol.Data.addressData;

/**
 * One level of a picked address as BackAddress sends it: the node's id, pid, title and level.
 */
public class RegionBean extends AreaBean {

    public RegionBean(int id, int pid, String title, int level) {
        this.id = id;
        this.pid = pid;
        this.title = title;
        this.level = level;
    }
}
