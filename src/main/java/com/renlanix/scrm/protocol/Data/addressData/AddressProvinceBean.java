package com.renlanix.scrm.protocol.Data.addressData;

import java.util.List;

/**
 * A province of province3.json with its cities.
 */
public class AddressProvinceBean extends AreaBean {
    private List<CityBean> children;

    public List<CityBean> getChildren() {
        return children;
    }
}
