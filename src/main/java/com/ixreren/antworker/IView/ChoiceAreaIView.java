/*
 * Receives a CityDataM through saveCityData, a CityListM through savePData, or a toast text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CityDataM;
import com.ixreren.antworker.model.CityListM;

public interface ChoiceAreaIView extends BaseView{
    public void saveCityData(CityDataM masterBean);
    public void showToast(String tips);
    public void savePData(CityListM masterBean);
}
