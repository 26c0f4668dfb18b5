/*
 * Receives an ExtraMasterListM or ExtraMasterRecordListM keyed by an int id, a ProvinceListM, an
 * ExterSkillBean and an ExtraMasterAreaM, with errors reported either as text or as an id.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ExterSkillBean;
import com.ixreren.antworker.model.ExtraMasterAreaM;
import com.ixreren.antworker.model.ExtraMasterListM;
import com.ixreren.antworker.model.ExtraMasterRecordListM;
import com.ixreren.antworker.waitOrder.ProvinceListM;

public interface ExternalMasterIView extends BaseView{
    public void saveMasterData(int id, ExtraMasterListM masterList);
    public void saveProvinceList(ProvinceListM provinceList);
    public void saveJiNengType(ExterSkillBean skillBean);
    public void saveAearData(ExtraMasterAreaM masterData);

    /**
     * setFinally, setAddPage and setLoadMore carry no data.
     */
    public void setFinally();
    public void setAddPage();
    public void saveRecordData(int id, ExtraMasterRecordListM masterList);
    public void setLoadMore();
    public void setError(String tip);
    public void setErrorData(int id);
}
