/*
 * Lists the company's workers in a grid and lets the user select any of them by tapping. The
 * confirm button removes the selected workers through a server call. On creation the views are
 * bound, the adapter is set up over the shared list, and the presenter is asked for the people;
 * savePersonData appends the entries whose isContractor value is not "1" and switches between the
 * grid and an empty-state label. The confirm button joins the selected worker ids and asks for
 * confirmation in a dialog, then yiChu posts them. On success the list is emptied and reloaded.
 * The cancel button clears every selection.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.PersonIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ZhiPaiAdapter;
import com.ixreren.antworker.model.ApplyDataM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.PersonPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 删除管理
 */

public class DeleteManageActivity extends BaseActivity<PersonIView, PersonPresenter> implements PersonIView{

    @Bind(R.id.zhipai_gridview)
    GridView zhipai_gridview;
    @Bind(R.id.zhipai_cancle)
    TextView zhipai_cancle;
    @Bind(R.id.sure_zhipai)
    TextView sure_zhipai;
    @Bind(R.id.no_message)
    TextView no_message;

    ZhiPaiAdapter adapter;

    private TextView tv_Right;//右边
    private String orderId;
    /**
     * Passed to the adapter in init and edited in place by the loaders and click handlers; each
     * edit is followed by notifyDataSetChanged so the grid redraws.
     */
    private List<CompanyPersonM.DataBean> list=new ArrayList<>();
    private int count=0;
    /**
     * Comma-joined ids of the selected workers, rebuilt on each confirm press and read later by
     * the dialog's sure callback.
     */
    private String workerId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_person);

        // Binding must come before init, which sets the adapter on zhipai_gridview; that field is
        // null until bind runs.
        ButterKnife.bind(this);
        transparentStatusBar();

        init();
        orderId=getIntent().getStringExtra("orderId");
        presenter.getPerson(this,"");
    }


    @Override
    protected PersonPresenter initPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void init() {
        changeTitle("\u56e2\u961f\u7ba1\u7406");

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        // The adapter is built over list itself, so later edits to list show once
        // notifyDataSetChanged is called.
        adapter=new ZhiPaiAdapter(this, R.layout.item_zhipai, list);
        zhipai_gridview.setAdapter(adapter);
        zhipai_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A check value of 1 marks a selected worker. Any other value counts as unselected
                // and becomes 1 on a tap, while 1 becomes 2; a worker with check 2 tapped twice
                // goes 2, 1, 2.
                CompanyPersonM.DataBean bean=list.get(position);
                // The bean is removed and put back at the same index, so its place in the grid
                // does not change.
                list.remove(position);
                if(bean.getCheck()==1){
                    bean.setCheck(2);
                    count-=1;
                }else{
                    count+=1;
                    bean.setCheck(1);
                }

                list.add(position,bean);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void saveApplyData(ApplyDataM data) {

    }

    @Override
    public void setError(String message) {

    }

    @Override
    public void setApplyChange(CommonStringM data) {

    }

    @Override
    public void savePersonData(CompanyPersonM data) {
        // Entries are appended rather than replacing the current ones, so a reload must clear list
        // first, as yiChu does.
        for(int  i=0;i<data.getData().size();i++){
         // Entries whose isContractor value is "1" are skipped, so they are never offered for
         // removal.
         if (!data.getData().get(i).getIsContractor().equals("1")){
            list.add(data.getData().get(i));
         }
        }
        adapter.notifyDataSetChanged();
        // Shows the grid when at least one entry was kept, otherwise the empty-state label.
        if(list.size()>0){
            no_message.setVisibility(View.GONE);
            zhipai_gridview.setVisibility(View.VISIBLE);
        }else{

            no_message.setVisibility(View.VISIBLE);
            zhipai_gridview.setVisibility(View.GONE);
        }
    }

    @Override
    public void saveHongDianData(ApplyDataM data) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.sure_zhipai, R.id.zhipai_cancle})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.zhipai_cancle:
                // Resets every check of 1 to 2. The index stays valid because each bean goes back
                // to the position it came from.
                for(int i=0;i<list.size();i++){
                    if(list.get(i).getCheck()==1){
                        CompanyPersonM.DataBean bean=list.get(i);
                        list.remove(i);
                        bean.setCheck(2);
                        list.add(i,bean);
                        adapter.notifyDataSetChanged();
                    }
                }


                break;
            case R.id.sure_zhipai:
                // Reset so that ids from an earlier press are not carried over.
                workerId="";
                // Joins the selected ids in list order: selected workers with ids 7 and 9 give
                // "7,9", and a single selection gives "7" with no comma.
                for(int i=0;i<list.size();i++){
                    if(list.get(i).getCheck()==1){
                        if(workerId.equals("")){
                            workerId=list.get(i).getWorkerId();
                        }else{
                            workerId=workerId+","+list.get(i).getWorkerId();
                        }
                    }
                }

                // Stops with a toast when nothing is selected, so no dialog is shown and no
                // request is made for an empty id string.
                if(workerId.length()==0){
                   ToastUtil.show(this,"\u8bf7\u9009\u62e9\u8981\u79fb\u9664\u7684\u5e08\u5085");
                   return;
                }
                DialogComentUtil.getInstance(this).showContentDialog("\u6e29\u99a8\u63d0\u793a", "\u786e\u5b9a\u79fb\u9664\u5e08\u5085\u5417\uff1f", "\u53d6\u6d88", "\u786e\u5b9a",new DialogComentUtil.OnDialogClicklister() {

                    @Override
                    public void onClickSure(String... parmar) {
                        // Reads the workerId field as it stands when the sure button is pressed,
                        // which holds the ids joined above.
                        yiChu(workerId);
                        DialogComentUtil.getInstance(DeleteManageActivity.this);
                        DialogComentUtil.dismissDialog();
                    }

                    @Override
                    public void onClickCancle(String... parmar) {

                    }
                });
                break;

        }
    }

    @Override
    public void succseDate(ResultModel data) {
 // Closes the screen only when the result code is "0".
 if(data.getResult().getCode().equals("0")){
     finish();
 }
    }
    /**
     * 移除选中的师傅
     */
    private void yiChu(String userIds){
        // POSTs the comma-joined ids under the key "ids". The JSON body is built from that map
        // together with the "tel" value stored in preferences.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/deleteEmployee.do", Const.POST);
        Map<String, String> prams = new HashMap<String,String>();
        prams.put("ids", userIds);
        InterfaceHead head =new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CommonStringM>(this, true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM objectT, String resultStr) {
                // The list is emptied before requesting the people again. savePersonData appends,
                // so without this the old entries, removed workers included, would stay beside the
                // reloaded ones.
                list.clear();
                presenter.getPerson(DeleteManageActivity.this,"");
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }
}
