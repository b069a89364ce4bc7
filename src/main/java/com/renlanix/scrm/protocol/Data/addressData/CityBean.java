package com.renlanix.scrm.protocol.Data.addressData;

import java.util.List;

/**
 * A city of province3.json with its areas.
 */
public class CityBean extends AreaBean {
    private List<AreaBean> children;

    public List<AreaBean> getChildren() {
        return children;
    }
}
