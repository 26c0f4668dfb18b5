/*
 * Receives a ProvinceListM from the waitOrder package, a CityM, or a ChoiceAddressCityM, each
 * through its own callback, or an error text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ChoiceAddressCityM;
import com.ixreren.antworker.model.CityM;
import com.ixreren.antworker.waitOrder.ProvinceListM;

public interface ConstructionSiteSearchIView extends BaseView{
    public void saveSecondCityAddress(ChoiceAddressCityM city);
    public void saveAddress(ProvinceListM pAddress);
    public void saveCityAddress(CityM cAddress);
    public void setError(String erro);
}
