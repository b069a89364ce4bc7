/*
 * Loads a nested province, city and area list from a bundled JSON asset and matches a located
 * address against it to build a BackAddress. getAddressJson reads the asset through getJson and
 * turns it into beans with parseData2. The caller passes that list, together with an AdderssData,
 * into getEncoding or getEncoding2. getEncoding compares the address's province, city and area
 * fields with the titles, while getEncoding2 looks for each title inside the single district
 * string. Both walk a province, then its cities, then each city's areas, appending every hit to
 * the region lists and taking the code from the deepest match.
 */
package com.renlanix.scrm.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.renlanix.scrm.protocol.Data.addressData.AdderssData;
import com.renlanix.scrm.protocol.Data.addressData.AddressProvinceBean;
import com.renlanix.scrm.protocol.Data.addressData.AreaBean;
import com.renlanix.scrm.protocol.Data.addressData.BackAddress;
import com.renlanix.scrm.protocol.Data.addressData.CityBean;
import com.renlanix.scrm.protocol.Data.addressData.RegionBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressJson {

    public static List<AddressProvinceBean> getAddressJson(Context context) {
        // Reads and parses the asset on every call and caches nothing, so a caller matching many
        // addresses can keep the returned list and reuse it.
        String address = getJson(context, "province3.json");
        return parseData2(address);
    }

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Lines are appended without their separators, which JSON tolerates because newlines
        // outside strings are only whitespace. A missing asset or a read error is logged, and
        // whatever was read so far is returned, possibly an empty string.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager
                .open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static ArrayList<AddressProvinceBean> parseData2(String result) {

        ArrayList<AddressProvinceBean> detail = new ArrayList<>();
        try {
            // An empty or malformed string makes this constructor throw, and the catch below turns
            // that into an empty list.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is serialised again and handed to Gson. A non-object element gives
                // null from optJSONObject, and the resulting exception ends the loop, leaving only
                // the provinces parsed before it.
                AddressProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressProvinceBean.class);
                detail.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    // Returns the name unchanged
    public static String replaceArea(String area) {
        TextUtils.isEmpty(area);
        return area;
    }

    //根据地址信息匹配接口接口地址信息
    public static BackAddress getEncoding(List<AddressProvinceBean> provinces, AdderssData adderssData) {

        // If no province title matches, the code stays "0", both region lists stay empty and
        // areaInfo has none of its fields set.
        BackAddress backAddress = new BackAddress();
        BackAddress.AreaInfo areaInfo = new BackAddress.AreaInfo();

        // The street address and the place name are joined by one space; for example "12 Road" and
        // "Tower" give "12 Road Tower".
        backAddress.setAddress(adderssData.getAddress() + " " + adderssData.getName());
        backAddress.setLat(String.valueOf(adderssData.getLat()));
        backAddress.setLng(String.valueOf(adderssData.getLng()));
        backAddress.setName(adderssData.getName());

        backAddress.setRegion(adderssData.getDistrict());
        int addressId = 0;
        List<RegionBean> regionList = new ArrayList<>();
        List<String> regionIds = new ArrayList<>();
        // Titles must equal the AdderssData fields exactly. A null field in the address never
        // matches, but a null title in the asset data throws NullPointerException.
        for (AddressProvinceBean province : provinces) {
            //匹配省信息
            if (province.getTitle().equals(adderssData.getProvince())
                    || replaceArea(province.getTitle()).equals(replaceArea(adderssData.getProvince()))) {
                //构建省信息
                regionList.add(new RegionBean(province.getId(), province.getPid(), province.getTitle(), province.getLevel()));
                regionIds.add(String.valueOf(province.getId()));

                // No loop breaks, so every matching city and area is appended in list order, and
                // the last one processed decides addressId and areaInfo.
                for (CityBean city : province.getChildren()) {
                    //匹配市信息
                    if (city.getTitle().equals(adderssData.getCity())
                            || replaceArea(city.getTitle()).equals(replaceArea(adderssData.getCity()))) {
                        //构建市信息
                        regionList.add(new RegionBean(city.getId(), city.getPid(), city.getTitle(), city.getLevel()));
                        regionIds.add(String.valueOf(city.getId()));

                        boolean foundArea = false;
                        for (AreaBean area : city.getChildren()) {
                            if (area.getTitle().equals(adderssData.getArea())
                                    || replaceArea(area.getTitle()).equals(replaceArea(adderssData.getArea()))) {
                                //完全匹配
                                regionList.add(new RegionBean(area.getId(), area.getPid(), area.getTitle(), area.getLevel()));
                                regionIds.add(String.valueOf(area.getId()));

                                // On a full match the area supplies the code and areaInfo's value,
                                // pid and level, and region_text joins the three titles with no
                                // separator.
                                addressId = area.getId();

                                areaInfo.setLevel(area.getLevel());
                                areaInfo.setPid(area.getPid());
                                areaInfo.setRegion_text(province.getTitle() + city.getTitle() + area.getTitle());
                                areaInfo.setText(area.getTitle());
                                areaInfo.setValue(area.getId());
                                foundArea = true;

                            }
                        }

                        //无法完全匹配地区的情况下 只匹配到市
                        if (!foundArea) {
                            // This needs the city to have at least one child area, because get(0)
                            // throws on an empty list. The first area goes into the lists and
                            // supplies the code, while areaInfo describes the city itself. For
                            // example, a city with id 10 whose first area has id 101 gives code
                            // "101" but value 10.
                            regionList.add(new RegionBean(city.getChildren().get(0).getId(), city.getChildren().get(0).getPid(), city.getChildren().get(0).getTitle(), city.getChildren().get(0).getLevel()));
                            regionIds.add(String.valueOf(city.getChildren().get(0).getId()));

                            addressId = city.getChildren().get(0).getId();

                            areaInfo.setLevel(city.getLevel());
                            areaInfo.setPid(city.getPid());
                            areaInfo.setRegion_text(province.getTitle() + city.getTitle());
                            areaInfo.setText(city.getTitle());
                            areaInfo.setValue(city.getId());
                        }
                    }
                }
            }
        }
        backAddress.setCode(String.valueOf(addressId));
        areaInfo.setRegion(regionList);
        areaInfo.setRegion_ids(regionIds);
        backAddress.setAreaInfo(areaInfo);
        return backAddress;
    }

    //根据地址信息匹配接口接口地址信息
    public static BackAddress getEncoding2(List<AddressProvinceBean> provinces, AdderssData adderssData) {

        // Gives the same result layout as getEncoding; only the matching differs.
        BackAddress backAddress = new BackAddress();
        BackAddress.AreaInfo areaInfo = new BackAddress.AreaInfo();

        backAddress.setAddress(adderssData.getAddress() + " " + adderssData.getName());
        backAddress.setLat(String.valueOf(adderssData.getLat()));
        backAddress.setLng(String.valueOf(adderssData.getLng()));
        backAddress.setName(adderssData.getName());

        backAddress.setRegion(adderssData.getDistrict());
        int addressId = 0;
        List<RegionBean> regionList = new ArrayList<>();
        List<String> regionIds = new ArrayList<>();
        LogUtils.i(adderssData.getDistrict());

        // Substring matching lets one district string such as "AProvBCityCArea" match province
        // "AProv", city "BCity" and area "CArea" in a single pass. A null district throws
        // NullPointerException at the first contains.
        for (AddressProvinceBean province : provinces) {
            //匹配省信息
            if (adderssData.getDistrict().contains(replaceArea(province.getTitle()))) {
                //构建省信息
                regionList.add(new RegionBean(province.getId(), province.getPid(), province.getTitle(), province.getLevel()));
                regionIds.add(String.valueOf(province.getId()));
                for (CityBean city : province.getChildren()) {
                    //匹配市信息
                    if (adderssData.getDistrict().contains(replaceArea(city.getTitle()))) {
                        //构建市信息
                        regionList.add(new RegionBean(city.getId(), city.getPid(), city.getTitle(), city.getLevel()));
                        regionIds.add(String.valueOf(city.getId()));

                        boolean foundArea = false;
                        for (AreaBean area : city.getChildren()) {
                            // A short title contained in a longer one matches as well. With areas
                            // "X" and "XY" and a district ending in "XY", both are appended and
                            // the later one in the list sets the code.
                            if (adderssData.getDistrict().contains(replaceArea(area.getTitle()))) {
                                //完全匹配
                                regionList.add(new RegionBean(area.getId(), area.getPid(), area.getTitle(), area.getLevel()));

                                regionIds.add(String.valueOf(area.getId()));

                                addressId = area.getId();

                                areaInfo.setLevel(area.getLevel());
                                areaInfo.setPid(area.getPid());
                                areaInfo.setRegion_text(province.getTitle() + city.getTitle() + area.getTitle());
                                areaInfo.setText(area.getTitle());
                                areaInfo.setValue(area.getId());
                                foundArea = true;

                            }
                        }

                        //无法完全匹配地区的情况下 只匹配到市
                        if (!foundArea) {
                            // Same fallback as getEncoding: the city needs at least one area, the
                            // first area supplies the code, and areaInfo describes the city.
                            regionList.add(new RegionBean(city.getChildren().get(0).getId(), city.getChildren().get(0).getPid(), city.getChildren().get(0).getTitle(), city.getChildren().get(0).getLevel()));
                            regionIds.add(String.valueOf(city.getChildren().get(0).getId()));

                            addressId = city.getChildren().get(0).getId();

                            areaInfo.setLevel(city.getLevel());
                            areaInfo.setPid(city.getPid());
                            areaInfo.setRegion_text(province.getTitle() + city.getTitle());
                            areaInfo.setText(city.getTitle());
                            areaInfo.setValue(city.getId());
                        }
                    }
                }
            }
        }

        backAddress.setCode(String.valueOf(addressId));
        areaInfo.setRegion(regionList);
        areaInfo.setRegion_ids(regionIds);
        backAddress.setAreaInfo(areaInfo);
        return backAddress;
    }

}
