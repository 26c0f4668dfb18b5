package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AddressM;
import com.ixreren.antworker.model.ResultModel;

/**
 * addressQeury gets an AddressM, while addressUpdateAndInsert gets a ResultModel.
 */
public interface AddressIView extends BaseView{
    public void addressQeury(AddressM con);
    public void addressUpdateAndInsert(ResultModel con);
}
