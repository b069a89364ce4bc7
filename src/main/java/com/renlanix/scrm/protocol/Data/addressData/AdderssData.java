package com.renlanix.scrm.protocol.Data.addressData;

/**
 * A place offered by the map picker: its coordinates, names and region, and whether its row is
 * the selected one (1). district is the whole region text the picker matches against
 * province3.json. The adcode and the kind (1 geocoded, 2 search tip or placeholder) are taken but
 * not kept, as nothing reads them.
 */
public class AdderssData {
    private int selected;
    private double lat;
    private double lng;
    private final String name;
    private final String address;
    private final String province;
    private final String city;
    private final String area;
    private final String district;

    public AdderssData(int selected, String adcode, double lat, double lng, String name, String address,
                       String province, String city, String area, String district, int type) {
        this.selected = selected;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.address = address;
        this.province = province;
        this.city = city;
        this.area = area;
        this.district = district;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDistrict() {
        return district;
    }
}
