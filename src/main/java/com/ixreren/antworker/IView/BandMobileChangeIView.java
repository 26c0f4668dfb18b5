/*
 * Two callbacks take a ResultM (saveMaData and mobilechange), one takes a ComMaData, and one takes
 * an error text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ComMaData;
import com.ixreren.antworker.model.ResultM;

public interface BandMobileChangeIView extends BaseView{
    public void saveMaData(ResultM data);
    public void saveMaData2(ComMaData cData);
    public void setError(String tips);
    public void mobilechange(ResultM data);
}
