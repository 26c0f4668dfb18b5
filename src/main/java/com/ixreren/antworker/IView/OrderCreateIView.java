/*
 * Declares callbacks for order type, construction height, create, weather, tag, image and publish
 * models, a SingleStringM through saveOrderId, a ResultModel and an error string. Because each
 * model arrives through its own method, an implementer can handle each result on its own.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.SingleStringM;

public interface OrderCreateIView extends BaseView {

    void saveOrderType(OrderTypeM orderTypeM);

    void saveConstructionHeight(ConstructionHeightM constructionHeightM);

    void saveOrderCreate(OrderCreateM orderCreateM);

    void saveOrderId(SingleStringM singleStringM);

    void saveOrderWeather(CityWeatherM cityWeatherM);

    void saveOrdertag(OrderTagM orderTagM);

    void imageSuccse(OrderImageM orderImageM);

    void publishSuccese(OrderPublishM orderPublishM);

    void setError(String msg);
    void succseResult(ResultModel resultModel);
}
