/*
 * Lets the user pick a construction-site address and hands the result back over EventBus. onCreate
 * and onNewIntent fill the province, city, area, street address, area id, coordinates and codes
 * from Intent extras, and show them joined with "-" in city_address. Clicking work_address_layout
 * opens an area picker; clicking the title's right button opens WorkSelectAddressActivity.
 * sure_button checks the area id, the coordinates and the typed door detail, then posts a
 * MessageEvent tagged Const.AddressSiteChoice and finishes. The presenter's view callbacks are all
 * empty.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.ConstructionSiteSearchIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ChoiceAddressCityM;
import com.ixreren.antworker.model.CityM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ScopeBusinessM;
import com.ixreren.antworker.persenter.ConstructionSiteSearchPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.waitOrder.ProvinceListM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkAddressActivity extends BaseActivity<ConstructionSiteSearchIView, ConstructionSiteSearchPresenter> implements ConstructionSiteSearchIView {
    @Bind(R.id.sure_button)
    TextView sure_button;
    @Bind(R.id.detail_address)
    EditText detail_address;
    @Bind(R.id.city_address)
    TextView city_address;

    /**
     * Selection state read by onClick. proviName and cityName start empty, but onCreate may
     * overwrite them with null, which the work_address_layout branch turns back into empty.
     */
    String address;
    String detailAddress;
    String proviName = "";
    String cityName = "";
    String areaName;
    String areaId;
    String lat;
    String lng;
    String provinceCode;
    String cityCode;


    @Override
    protected ConstructionSiteSearchPresenter initPresenter() {
        return new ConstructionSiteSearchPresenter();
    }

    @Override
    public void init() {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveAddress(ProvinceListM data) {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void saveCityAddress(CityM data) {

    }
    @Override
    public void saveSecondCityAddress(ChoiceAddressCityM data) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind after the base teardown.
        ButterKnife.unbind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_address);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("施工地址选择");
        showRight("常施工地址");
        init();
        // Any exception from reading extras or setting text is logged, and the screen keeps
        // whatever was set before it.
        try {
            // The extra keys differ from onNewIntent: here the area id comes from "areaxuanId",
            // there from "areaid". Only this path reads "detail_address".
            address = getIntent().getStringExtra("address");
            detailAddress = getIntent().getStringExtra("detail_address");
            proviName = getIntent().getStringExtra("proviName");
            cityName = getIntent().getStringExtra("cityName");
            areaName = getIntent().getStringExtra("areaName");
            areaId = getIntent().getStringExtra("areaxuanId");
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");
            provinceCode = getIntent().getStringExtra("proviCode");
            cityCode = getIntent().getStringExtra("cityCode");
            // Example: with province "A", city "B", area "C" and address "D" the text is
            // "A-B-C-D", and with a null or empty area it is "A-B-D". If province, city or address
            // is null, only the hint is set.
            if (proviName!=null&&cityName!=null&&address!=null){
                if (areaName!=null && !areaName.equals("")){
                    city_address.setText(proviName+"-"+cityName+"-"+areaName+"-"+address);
                }else
                    city_address.setText(proviName+"-"+cityName+"-"+address);

            }else {
                city_address.setHint("请选择");
            }


            detail_address.setText(detailAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Overwrites the whole selection with the new intent's extras and redraws city_address
        // with the same area rule as onCreate. The typed detail_address text is left as it is.
        super.onNewIntent(intent);
        proviName=intent.getStringExtra("proviName");
        cityName=intent.getStringExtra("cityName");
        areaName=intent.getStringExtra("areaName");
        address=intent.getStringExtra("address");
        areaId=intent.getStringExtra("areaid");
        lat=intent.getStringExtra("lat");
        lng=intent.getStringExtra("lng");
        provinceCode = intent.getStringExtra("proviCode");
        cityCode = intent.getStringExtra("cityCode");
        if (areaName!=null && !areaName.equals("")){
            city_address.setText(proviName+"-"+cityName+"-"+areaName+"-"+address);
        }else
            city_address.setText(proviName+"-"+cityName+"-"+address);
    }

    @OnClick({R.id.to_title_right, R.id.sure_button, R.id.work_address_layout})
    public void onClick(View view) {
        // All three ids are wired to this method by the binder, so the id alone picks the action.
        switch (view.getId()) {

            case R.id.to_title_right:
                Intent addActivity = new Intent(this, WorkSelectAddressActivity.class);
                startActivity(addActivity);
                break;
            case R.id.sure_button:
                try {
                    // Checks run in order: area id, then both coordinates, then non-blank door
                    // detail after trimming. The first failure shows its toast and the activity
                    // stays open; only when all pass is the event posted and the screen finished.
                    if (areaId != null && !areaId.equals("")) {
                        if (lat != null && !lat.equals("") && lng != null && !lng.equals("")) {
                            if (detail_address.getText().toString().trim().equals("")) {
                                ToastUtil.show(this, "请输入详细的门牌地址");
                                return;
                            }
                            // The detail text is posted as typed, untrimmed, together with the
                            // whole current selection.
                            EventBus.getDefault().post(new MessageEvent(Const.AddressSiteChoice, areaId,
                                    proviName, cityName, areaName, address, detail_address.getText().toString(), lat, lng, provinceCode, cityCode));
                            finish();
                        } else {
                            ToastUtil.show(this, "请选择省市经纬度");
                        }

                    } else {
                        ToastUtil.show(this, "请选择省市");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.work_address_layout:

                // Null names become empty so the equals calls below cannot throw.
                if (proviName==null){
                    proviName = "";
                }

                if (cityName==null){
                    cityName = "";
                }
                // Both empty means nothing has been chosen yet, so the full area choice screen
                // opens. Otherwise WorkAddressActivity2 gets a "city" extra: a DataBean whose
                // cityName holds the province and whose single AreaBean holds the city.
                if (proviName.equals("") &&cityName.equals("")){
                    Intent intent = new Intent(this, BusinessAreaChoiceActivity2.class);
                    startActivity(intent);
                }else {
                    ScopeBusinessM.DataBean bean = new ScopeBusinessM.DataBean();
                    bean.setCityName(proviName);
                    List<ScopeBusinessM.DataBean.AreaBean> beanList = new ArrayList<>();
                    ScopeBusinessM.DataBean.AreaBean item = new ScopeBusinessM.DataBean.AreaBean();
                    item.setAreaName(cityName);
                    beanList.add(item);
                    bean.setAreaList(beanList);
                    Intent intent = new Intent(this,WorkAddressActivity2.class);
                    intent.putExtra("city", bean);
                    startActivity(intent);
                }

                break;
        }
    }
}
