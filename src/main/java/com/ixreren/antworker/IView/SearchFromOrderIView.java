package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.WorkAddrOrderListM;
import com.ixreren.antworker.model.WorkerAddressOnlyM;
import com.ixreren.antworker.model.WorkerRefM;

/**
 * Has the same order, location, error and fail callbacks as SearchFromNameIView. Only saveNameData
 * differs.
 */
public interface SearchFromOrderIView extends BaseView{
    void saveOrderData(WorkAddrOrderListM data);

    void saveLocationData(WorkerAddressOnlyM data);

    void setError(String msg);

    void setFail();

    void saveNameData(WorkerRefM data);
}
