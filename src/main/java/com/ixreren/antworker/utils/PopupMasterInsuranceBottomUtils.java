package com.ixreren.antworker.utils;

import com.ixreren.antworker.model.PeopleDataM;

import java.util.List;

/**
 * 师傅投保页底部的已选人数。
 * Only setNumChange has a caller (the page adapter, after a person is ticked or unticked); the
 * screen that would show this bottom bar is missing, so nothing here draws yet.
 */
public class PopupMasterInsuranceBottomUtils {

    private static PopupMasterInsuranceBottomUtils popupMasterInsuranceBottomUtils;
    private int selectNum = 0;

    public static PopupMasterInsuranceBottomUtils getInstance() {
        if (popupMasterInsuranceBottomUtils == null) {
            popupMasterInsuranceBottomUtils = new PopupMasterInsuranceBottomUtils();
        }
        return popupMasterInsuranceBottomUtils;
    }

    /**
     * Recounts the people whose check is 1 across the whole list.
     */
    public void setNumChange(List<PeopleDataM> list) {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheck() == 1) {
                num++;
            }
        }
        selectNum = num;
    }
}
