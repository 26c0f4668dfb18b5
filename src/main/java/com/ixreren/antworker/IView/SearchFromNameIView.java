/*
 * Declares the callbacks a BaseView implementer must provide to receive order, location and
 * person-list results, plus error text or a bare failure signal.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.PersonEntity;
import com.ixreren.antworker.model.WorkAddrOrderListM;
import com.ixreren.antworker.model.WorkerAddressOnlyM;

import java.util.List;

/**
 * 搜索师傅
 *
 */
public interface SearchFromNameIView extends BaseView{
    void saveOrderData(WorkAddrOrderListM data);

    void saveLocationData(WorkerAddressOnlyM data);

    void setError(String msg);

    void setFail();

    void savePData(List<PersonEntity> mData);
}
