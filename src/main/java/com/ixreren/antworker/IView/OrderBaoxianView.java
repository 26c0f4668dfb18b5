/*
 * Declares callbacks for order type, construction height, weather, tag, create, image and publish
 * models, plus a ResultModel and error strings. It matches OrderCreateIView's set, except that it
 * adds a HistorybaoxianM callback and has no SingleStringM callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.HistorybaoxianM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultModel;

public interface OrderBaoxianView extends BaseView {

    void saveBaoxian(ResultModel resultModel);

    void imageSuccse(OrderImageM orderImageM);

    void publishSuccese(OrderPublishM orderPublishM);

    void saveOrderType(OrderTypeM orderTypeM);

    void saveConstructionHeight(ConstructionHeightM constructionHeightM);

    void saveOrderWeather(CityWeatherM cityWeatherM);

    void saveOrderCreate(OrderCreateM orderCreateM);

    void saveOrdertag(OrderTagM orderTagM);
    void historySuccese(HistorybaoxianM resultModel);
    void setError(String msg);
}
