package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AddressM;
import com.ixreren.antworker.model.ResultModel;

/**
 * addressQuery gets an AddressM, while addressUpdateAndInsert gets a ResultModel.
 */
public interface AddressIView extends BaseView{
    public void addressQuery(AddressM con);
    public void addressUpdateAndInsert(ResultModel con);
}
