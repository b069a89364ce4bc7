package com.renlanix.scrm.protocol.Data.addressData;

import java.util.List;

/**
 * The map picker's result, sent as JSON through Gson (field names are the keys): the address, its
 * coordinates, the region text, the id of its deepest region (code) and the region path.
 */
public class BackAddress {
    private String address;
    private String lat;
    private String lng;
    private String name;
    private String region;
    private String code;
    private AreaInfo areaInfo;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    /**
     * The matched region: the deepest node found (value, pid, level, its name as text and the
     * joined names as region_text) and the path from the province down (region, region_ids).
     */
    public static class AreaInfo {
        private int level;
        private int pid;
        private int value;
        private String region_text;
        private String text;
        private List<RegionBean> region;
        private List<String> region_ids;

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setRegion_text(String region_text) {
            this.region_text = region_text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setRegion(List<RegionBean> region) {
            this.region = region;
        }

        public List<String> getRegion_ids() {
            return region_ids;
        }

        public void setRegion_ids(List<String> region_ids) {
            this.region_ids = region_ids;
        }
    }
}
