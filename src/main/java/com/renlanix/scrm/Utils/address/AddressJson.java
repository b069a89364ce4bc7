/*
 * Loads a province → city → area tree from a JSON asset and resolves an AdderssData location into
 * a BackAddress that carries region ids, a numeric code and display text. getAddressJson reads
 * "province3.json" through getJson and turns it into beans with parseData2. getEncoding and
 * getEncoding2 take that list and walk the same three levels. They differ only in how a level
 * matches: getEncoding compares titles with the AdderssData fields, and getEncoding2 checks
 * whether the district text contains each title. Nothing is cached: every call rereads the asset
 * or builds a fresh result.
 */
package com.renlanix.scrm.Utils.address;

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

public class AddressJson {
    /**
     * Reads and parses the asset on each call. A missing or unreadable file gives an empty string,
     * which parseData2 turns into an empty list.
     */
    public static List<AddressProvinceBean> getAddressJson(Context mContext) {
        //获取assets目录下的json文件数据
        String JsonData = getJson(mContext,"province3.json");
        List<AddressProvinceBean> provinceBeanList = parseData2(JsonData);
        return provinceBeanList;

    }
    //1.从Json文件中读出地址数据
    public static String getJson(Context context, String fileName) {

        // Lines are appended without separators, so line breaks are dropped. JSON treats them only
        // as whitespace, so this is harmless for well-formed files.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader on both paths. After an IOException the text read
        // so far is still returned, or an empty string if open itself failed.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }

    //2.将Json数据解析成相应的实体Bean类
    public static ArrayList<AddressProvinceBean> parseData2(String result)
    {
        ArrayList<AddressProvinceBean> detail = new ArrayList<>();
        try {
            // If the whole text is not a JSON array, the catch below leaves detail empty. If one
            // element fails mid-loop, the beans added before it are kept.
            org.json.JSONArray data = new org.json.JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is printed back to a string and read by Gson, so field mapping
                // follows the bean's field names.
                AddressProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Returns the argument as given on both branches. Comparisons routed through it therefore act
     * as plain equals or contains on the original titles.
     */
    public static String replaceArea(String area){
        if(TextUtils.isEmpty(area)){
            return area;
        }
        return area;
    }

    /**
     * 它的下级中遍历省市区县
     */
    public static BackAddress getEncoding(List<AddressProvinceBean> provinces, AdderssData adderssData){
        BackAddress backAddress = new BackAddress();
        BackAddress.AreaInfo areaInfo = new BackAddress.AreaInfo();
        // The stored address is the raw address, a space, then the place name.
        backAddress.setAddress(adderssData.getAddress()+" "+adderssData.getName());
        backAddress.setLat(String.valueOf(adderssData.getLat()));
        backAddress.setLng(String.valueOf(adderssData.getLng()));
        backAddress.setName(adderssData.getName());
        backAddress.setRegion(adderssData.getDistrict());
        List<RegionBean> regionList = new ArrayList<>();
        List<String> region_ids = new ArrayList<>();
        // Stays 0 when no province and city pair matches. setCode then stores the string "0".
        int code=0;
        // No loop breaks on a match. If several provinces, cities or areas match, regionList
        // collects all of them, and code and areaInfo reflect the last one.
        for (AddressProvinceBean province : provinces) {
            if(province.getTitle().equals(adderssData.getProvince())||replaceArea(province.getTitle()).equals(replaceArea(adderssData.getProvince()))){
                regionList.add(new RegionBean(province.getId(),province.getPid(),province.getTitle(),province.getLevel()));
                region_ids.add(String.valueOf(province.getId()));
                List<CityBean> children = province.getChildren();
                for (CityBean city : children) {
                    if(city.getTitle().equals(adderssData.getCity())||replaceArea(city.getTitle()).equals(replaceArea(adderssData.getCity()))){
                        regionList.add(new RegionBean(city.getId(),city.getPid(),city.getTitle(),city.getLevel()));
                        region_ids.add(String.valueOf(city.getId()));
                        boolean foundArea = false;
                        for (AreaBean area : city.getChildren()) {
                            if(area.getTitle().equals(adderssData.getArea())||replaceArea(area.getTitle()).equals(replaceArea(adderssData.getArea()))){
                                regionList.add(new RegionBean(area.getId(),area.getPid(),area.getTitle(),area.getLevel()));
                                region_ids.add(String.valueOf(area.getId()));
                                code=area.getId();
                                areaInfo.setLevel(area.getLevel());
                                areaInfo.setPid(area.getPid());
                                // Titles are joined with no separator, e.g. "P" + "C" + "A" gives
                                // "PCA".
                                areaInfo.setRegion_text(province.getTitle()+city.getTitle()+area.getTitle());
                                areaInfo.setText(area.getTitle());
                                areaInfo.setValue(area.getId());
                                foundArea = true;
                            }
                        }
                        // Fallback when no area title matches. regionList, region_ids and code
                        // take the city's first area, but areaInfo describes the city itself.
                        // Example: areas [A1, A2], none matching, gives ids [province, city, A1],
                        // code = A1's id, and areaInfo value = the city's id. A matched city must
                        // have at least one area, or get(0) throws IndexOutOfBoundsException.
                        if(!foundArea){
                            regionList.add(new RegionBean(city.getChildren().get(0).getId(),city.getChildren().get(0).getPid(),city.getChildren().get(0).getTitle(),city.getChildren().get(0).getLevel()));
                            region_ids.add(String.valueOf(city.getChildren().get(0).getId()));
                            code=city.getChildren().get(0).getId();
                            areaInfo.setLevel(city.getLevel());
                            areaInfo.setPid(city.getPid());
                            areaInfo.setRegion_text(province.getTitle()+city.getTitle());
                            areaInfo.setText(city.getTitle());
                            areaInfo.setValue(city.getId());
                        }
                    }
                }
            }
        }
        backAddress.setCode(String.valueOf(code));
        areaInfo.setRegion(regionList);
        areaInfo.setRegion_ids(region_ids);
        backAddress.setAreaInfo(areaInfo);
        return backAddress;
    }

    /**
     * 按district文本是否包含省、市、区名称逐级匹配
     */
    public static BackAddress getEncoding2(List<AddressProvinceBean> provinces, AdderssData adderssData){
        BackAddress backAddress = new BackAddress();
        BackAddress.AreaInfo areaInfo = new BackAddress.AreaInfo();
        backAddress.setAddress(adderssData.getAddress()+" "+adderssData.getName());
        backAddress.setLat(String.valueOf(adderssData.getLat()));
        backAddress.setLng(String.valueOf(adderssData.getLng()));
        backAddress.setName(adderssData.getName());
        backAddress.setRegion(adderssData.getDistrict());
        List<RegionBean> regionList = new ArrayList<>();
        List<String> region_ids = new ArrayList<>();
        int code=0;
        // Logs the district text that every level below is tested against.
        LogUtils.i(adderssData.getDistrict());
        for (AddressProvinceBean province : provinces) {
            // A substring test, so one district string can select more than one province, city or
            // area. Each hit appends its entries, and the last hit wins in code and areaInfo.
            if(adderssData.getDistrict().contains(replaceArea(province.getTitle()))){
                regionList.add(new RegionBean(province.getId(),province.getPid(),province.getTitle(),province.getLevel()));
                region_ids.add(String.valueOf(province.getId()));
                List<CityBean> children = province.getChildren();
                for (CityBean city : children) {
                    if(adderssData.getDistrict().contains(replaceArea(city.getTitle()))){
                        regionList.add(new RegionBean(city.getId(),city.getPid(),city.getTitle(),city.getLevel()));
                        region_ids.add(String.valueOf(city.getId()));
                        boolean foundArea = false;
                        for (AreaBean area : city.getChildren()) {
                            if(adderssData.getDistrict().contains(replaceArea(area.getTitle()))){
                                regionList.add(new RegionBean(area.getId(),area.getPid(),area.getTitle(),area.getLevel()));
                                region_ids.add(String.valueOf(area.getId()));
                                code=area.getId();
                                areaInfo.setLevel(area.getLevel());
                                areaInfo.setPid(area.getPid());
                                areaInfo.setRegion_text(province.getTitle()+city.getTitle()+area.getTitle());
                                areaInfo.setText(area.getTitle());
                                areaInfo.setValue(area.getId());
                                foundArea = true;
                            }
                        }
                        // Same fallback as in getEncoding: the first area goes into the id list
                        // and code, while areaInfo describes the city.
                        if(!foundArea){
                            regionList.add(new RegionBean(city.getChildren().get(0).getId(),city.getChildren().get(0).getPid(),city.getChildren().get(0).getTitle(),city.getChildren().get(0).getLevel()));
                            region_ids.add(String.valueOf(city.getChildren().get(0).getId()));
                            code=city.getChildren().get(0).getId();
                            areaInfo.setLevel(city.getLevel());
                            areaInfo.setPid(city.getPid());
                            areaInfo.setRegion_text(province.getTitle()+city.getTitle());
                            areaInfo.setText(city.getTitle());
                            areaInfo.setValue(city.getId());
                        }
                    }
                }
            }
        }
        backAddress.setCode(String.valueOf(code));
        areaInfo.setRegion(regionList);
        areaInfo.setRegion_ids(region_ids);
        backAddress.setAreaInfo(areaInfo);
        return backAddress;
    }
}
