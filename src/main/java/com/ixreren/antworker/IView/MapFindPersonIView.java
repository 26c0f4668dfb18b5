/*
 * Receives a WorkerAddressOnlyM and an OrderTelxBean, each through its own callback and nothing
 * more.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.WorkerAddressOnlyM;

public interface MapFindPersonIView extends BaseView {
        void saveLocationData(WorkerAddressOnlyM workerAddressOnlyM);
       void  saveTelxCall(OrderTelxBean orderTelxBean);
    }
