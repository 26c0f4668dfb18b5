/*
 * Pages of MobileRecordM arrive with their page number, and a failed page is reported by its
 * number alone.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MobileRecordM;

public interface MobileRecordIView extends  BaseView{
      void saveRecordData(int page, MobileRecordM dataList);

      void setErrorData(int page);

      void setAddPage();

      void setFinally();

      void setLoadMore();
  }
