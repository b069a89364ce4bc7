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
        String address = getJson(context, "province3.json");
        return parseData2(address);
    }

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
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
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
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
    public static BackAddress getEncoding(List<AddressProvinceBean> list, AdderssData adders) {

        BackAddress ad = new BackAddress();
        BackAddress.AreaInfo ai = new BackAddress.AreaInfo();

        ad.setAddress(adders.getAddress() + " " + adders.getName());
        ad.setLat(String.valueOf(adders.getLat()));
        ad.setLng(String.valueOf(adders.getLng()));
        ad.setName(adders.getName());

        ad.setRegion(adders.getDistrict());
        int addressId = 0;
        List<RegionBean> rsl = new ArrayList<>();
        List<String> rs2 = new ArrayList<>();
        for (AddressProvinceBean pro : list) {
            //匹配省信息
            if (pro.getTitle().equals(adders.getProvince())
                    || replaceArea(pro.getTitle()).equals(replaceArea(adders.getProvince()))) {
                //构建省信息
                rsl.add(new RegionBean(pro.getId(), pro.getPid(), pro.getTitle(), pro.getLevel()));
                rs2.add(String.valueOf(pro.getId()));

                for (CityBean ctt : pro.getChildren()) {
                    //匹配市信息
                    if (ctt.getTitle().equals(adders.getCity())
                            || replaceArea(ctt.getTitle()).equals(replaceArea(adders.getCity()))) {
                        //构建市信息
                        rsl.add(new RegionBean(ctt.getId(), ctt.getPid(), ctt.getTitle(), ctt.getLevel()));
                        rs2.add(String.valueOf(ctt.getId()));

                        boolean is = false;
                        for (AreaBean args : ctt.getChildren()) {
                            if (args.getTitle().equals(adders.getArea())
                                    || replaceArea(args.getTitle()).equals(replaceArea(adders.getArea()))) {
                                //完全匹配
                                rsl.add(new RegionBean(args.getId(), args.getPid(), args.getTitle(), args.getLevel()));
                                rs2.add(String.valueOf(args.getId()));

                                addressId = args.getId();

                                ai.setLevel(args.getLevel());
                                ai.setPid(args.getPid());
                                ai.setRegion_text(pro.getTitle() + ctt.getTitle() + args.getTitle());
                                ai.setText(args.getTitle());
                                ai.setValue(args.getId());
                                is = true;

                            }
                        }

                        //无法完全匹配地区的情况下 只匹配到市
                        if (!is) {
                            rsl.add(new RegionBean(ctt.getChildren().get(0).getId(), ctt.getChildren().get(0).getPid(), ctt.getChildren().get(0).getTitle(), ctt.getChildren().get(0).getLevel()));
                            rs2.add(String.valueOf(ctt.getChildren().get(0).getId()));

                            addressId = ctt.getChildren().get(0).getId();

                            ai.setLevel(ctt.getLevel());
                            ai.setPid(ctt.getPid());
                            ai.setRegion_text(pro.getTitle() + ctt.getTitle());
                            ai.setText(ctt.getTitle());
                            ai.setValue(ctt.getId());
                        }
                    }
                }
            }
        }
        ad.setCode(String.valueOf(addressId));
        ai.setRegion(rsl);
        ai.setRegion_ids(rs2);
        ad.setAreaInfo(ai);
        return ad;
    }

    //根据地址信息匹配接口接口地址信息
    public static BackAddress getEncoding2(List<AddressProvinceBean> list, AdderssData adders) {

        BackAddress ad = new BackAddress();
        BackAddress.AreaInfo ai = new BackAddress.AreaInfo();

        ad.setAddress(adders.getAddress() + " " + adders.getName());
        ad.setLat(String.valueOf(adders.getLat()));
        ad.setLng(String.valueOf(adders.getLng()));
        ad.setName(adders.getName());

        ad.setRegion(adders.getDistrict());
        int addressId = 0;
        List<RegionBean> rsl = new ArrayList<>();
        List<String> rs2 = new ArrayList<>();
        LogUtils.i(adders.getDistrict());

        for (AddressProvinceBean pro : list) {
            //匹配省信息
            if (adders.getDistrict().contains(replaceArea(pro.getTitle()))) {
                //构建省信息
                rsl.add(new RegionBean(pro.getId(), pro.getPid(), pro.getTitle(), pro.getLevel()));
                rs2.add(String.valueOf(pro.getId()));
                for (CityBean ctt : pro.getChildren()) {
                    //匹配市信息
                    if (adders.getDistrict().contains(replaceArea(ctt.getTitle()))) {
                        //构建市信息
                        rsl.add(new RegionBean(ctt.getId(), ctt.getPid(), ctt.getTitle(), ctt.getLevel()));
                        rs2.add(String.valueOf(ctt.getId()));

                        boolean is = false;
                        for (AreaBean args : ctt.getChildren()) {
                            if (adders.getDistrict().contains(replaceArea(args.getTitle()))) {
                                //完全匹配
                                rsl.add(new RegionBean(args.getId(), args.getPid(), args.getTitle(), args.getLevel()));

                                rs2.add(String.valueOf(args.getId()));

                                addressId = args.getId();

                                ai.setLevel(args.getLevel());
                                ai.setPid(args.getPid());
                                ai.setRegion_text(pro.getTitle() + ctt.getTitle() + args.getTitle());
                                ai.setText(args.getTitle());
                                ai.setValue(args.getId());
                                is = true;

                            }
                        }

                        //无法完全匹配地区的情况下 只匹配到市
                        if (!is) {
                            rsl.add(new RegionBean(ctt.getChildren().get(0).getId(), ctt.getChildren().get(0).getPid(), ctt.getChildren().get(0).getTitle(), ctt.getChildren().get(0).getLevel()));
                            rs2.add(String.valueOf(ctt.getChildren().get(0).getId()));

                            addressId = ctt.getChildren().get(0).getId();

                            ai.setLevel(ctt.getLevel());
                            ai.setPid(ctt.getPid());
                            ai.setRegion_text(pro.getTitle() + ctt.getTitle());
                            ai.setText(ctt.getTitle());
                            ai.setValue(ctt.getId());
                        }
                    }
                }
            }
        }

        ad.setCode(String.valueOf(addressId));
        ai.setRegion(rsl);
        ai.setRegion_ids(rs2);
        ad.setAreaInfo(ai);
        return ad;
    }

}
