/*
 * Carries one message whose int type tells the receiver which fields were filled. Each constructor
 * sets type plus one group of fields and leaves the rest at Java defaults, null for references and
 * 0 for ints. A receiver must therefore read only the fields that match the type it checks.
 */
package com.ixreren.antworker.model;

import com.luck.picture.lib.entity.LocalMedia;

import idcard.CardInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageEvent {

    public int type;
    public String areaId;
    public String address;
    public int position;
    public String lat;
    public String lng;
    public int status;
    public String zhengPath;
    public String fanPath;

    public List<PictureBean> pictures;
    public CardInfo info;
    public ScopeBusinessM.DataBean bean;
    public List<HistoryDataM.HistoryBean> historys;
    public String photoPath;
    public String time;
    public String day;
    public String weatherData;
    public String jsonContect;
    public List<AccountWageBean> jsonContacts;
    public ArrayList<LocalMedia> temp_pic;
    public String orderType;
    public String orderCodz;
    public String orderSatus;
    public String refreshDel; //刷新类型
    public String proviName;
    public String cityName;
    public String areaName;
    public String detail_address;
    public String provinceCode;
    public String cityCode;

    /**
     * Package-private with no getter, so only code in this package can read what the
     * OrderDetailZiLiaoM constructor stores.
     */
    OrderDetailZiLiaoM data;
    public MessageEvent(int type, OrderDetailZiLiaoM dataM) {
        this.type = type;
        this.data = dataM;
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, int position, ScopeBusinessM.DataBean bean) {
        this.type = type;
        this.position = position;
        this.bean = bean;
    }

    public MessageEvent(int type, String areaId, String address, String lat, String lng) {
        this.type = type;
        this.areaId = areaId;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }
    /**
     * Arguments are taken by position and many are Strings, so swapping two, such as provinceCode
     * and cityCode, still compiles but stores the wrong values. The assignment order below differs
     * from the parameter order, yet each value goes to its own field.
     */
    public MessageEvent(int type, String areaId, String proviName, String cityName, String areaName, String address, String detail_address, String lat, String lng, String provinceCode, String cityCode) {
        this.type = type;
        this.areaId = areaId;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.proviName = proviName;
        this.cityName = cityName;
        this.areaName = areaName;
        this.detail_address = detail_address;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
    }
    public MessageEvent(int type, String time, String day) {
        this.type = type;
        this.time = time;
        this.day = day;
    }

    public MessageEvent(int type, List<HistoryDataM.HistoryBean> datas) {
        this.type = type;
        this.historys = datas;
    }

    /**
     * The List comes first here because with the int first this constructor would erase to the
     * same (int, List) signature as the history-list constructor and would not compile.
     */
    public MessageEvent(List<PictureBean> picture, int type) {
        this.type = type;
        this.pictures = picture;
    }

    public MessageEvent(int idCardInfoAuth, CardInfo cardinfo, String photoPath, String zhengPath, String fanPath) {
        this.type = idCardInfoAuth;
        this.info = cardinfo;
        this.photoPath = photoPath;
        this.zhengPath = zhengPath;
        this.fanPath = fanPath;
    }

    public MessageEvent(int connectService, String json, List<AccountWageBean> accountWageBeanList) {
        this.type = connectService;
        this.jsonContect = json;
        this.jsonContacts = accountWageBeanList;
    }

    public MessageEvent(int connectService, String json) {
        this.type = connectService;
        this.jsonContect = json;
    }

    /**
     * A bare null as the second argument of a two-argument constructor is ambiguous among the
     * String, List, ArrayList and OrderDetailZiLiaoM overloads and fails to compile, so null needs
     * a cast.
     */
    public MessageEvent(int order_pictureChange, ArrayList<LocalMedia> temp_pic) {
        this.type = order_pictureChange;
        this.temp_pic = temp_pic;
    }

    public MessageEvent(int type, int status) {
        this.type = type;
        this.status = status;
    }

    public MessageEvent(int type, String orderType, String address,String orderCodz, String orderSatus, String mid_cont) {
        this.type = type;
        this.orderType = orderType;
        this.address = address;
        this.orderCodz = orderCodz;
        this.orderSatus = orderSatus;
    }

    /**
     * Sets only refreshDel, so type stays 0 and receivers that switch on type see 0 for this
     * event.
     */
    public MessageEvent(String refreshDel) {
        this.refreshDel = refreshDel;
    }
}
