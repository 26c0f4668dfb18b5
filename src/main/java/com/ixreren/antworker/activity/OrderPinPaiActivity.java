/*
 * Shows a brand list grouped by the first letter of each name's spelling and returns the chosen
 * brand to the caller. requestSuccese flattens a loaded OrderPinPaiM, and initDateView sorts the
 * rows, builds the adapter and wires the letter index, scroll, search and item-click listeners.
 * Typed text filters the rows in place against a full sorted copy, while clearing the box calls
 * the presenter's load again. Picking a row, adding a brand through the dialog, or pressing back
 * all end in backFinish, which sets result 100 with a name and an id and then finishes.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderPinPaiView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.SlidePinpaiAdapter;
import com.ixreren.antworker.model.OrderAddPinPaiM;
import com.ixreren.antworker.model.OrderPinPaiM;
import com.ixreren.antworker.model.SortModel;
import com.ixreren.antworker.persenter.OrderPinpaiPresenter;
import com.ixreren.antworker.utils.DialogPopupWindowUtil;
import com.ixreren.antworker.utils.PinyinComparator;
import com.ixreren.antworker.utils.pinyin.CharacterParser;
import com.ixreren.antworker.view.LetterIndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderPinPaiActivity extends BaseActivity<OrderPinPaiView,OrderPinpaiPresenter> implements OrderPinPaiView {


    @Bind(R.id.pinpai_listview)
    ListView pinpai_listview;

    @Bind(R.id.pinpai_search)
    EditText pinpai_search;

    @Bind(R.id.show_letter_in_center)
    TextView textView;

    @Bind(R.id.letter_index_view)
    LetterIndexView letterIndexView;

    /**
     * A new adapter is built on each initDateView call. The listeners read whichever adapter this
     * field holds when an event arrives.
     */
    private SlidePinpaiAdapter adapter;

    /**
     * Both are created in initDateView, and filledData and filterData use them, so neither method
     * may run before initDateView has run once.
     */
    CharacterParser characterParser;
    PinyinComparator pinyinComparator;

    private List<SortModel> SourceDateList;    //存放从服务器传过来的全部数据

    /**
     * Holds a sorted copy of the full list, taken before any filtering. filterData always searches
     * this copy, because SourceDateList is overwritten with the matches.
     */
    private List<SortModel> allDateList;

    /**
     * Kept so that a rebuild in initDateView can remove the previous watcher before adding a new
     * one. Without it, each reload would stack another watcher on the search box.
     */
    private TextWatcher searchWatcher;

    /**
     * Reused across loads and cleared in requestSuccese. Its SortModels carry only a name and an
     * id; filledData copies them into new objects with sort letters.
     */
    List<SortModel> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pinpai);
        // bind must follow setContentView, because it looks the ids up in the content view. It
        // must also precede the first load, because initDateView uses the bound fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        // init runs after bind and sets its own click listener on to_title_right, replacing the
        // one bind installed for onClick.
        init();
        presenter.getPinPaiDataInfo(this);
    }

    @Override
    protected OrderPinpaiPresenter initPresenter() {
        return new OrderPinpaiPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Flattens the cyBrands of every group into stringList. The list is cleared first, so each
     * successful load replaces whatever earlier loads left in it.
     */
    @Override
    public void requestSuccese(OrderPinPaiM orderPinPaiM) {
        stringList.clear();
        for(int i=0;i<orderPinPaiM.getData().size();i++){
            // A group with an empty cyBrands list adds nothing. An empty data list leaves
            // stringList empty, and initDateView then builds an empty adapter.
            List<OrderPinPaiM.DataBean.ChildBusListBean> listBeen =orderPinPaiM.getData().get(i).getCyBrands();
            for(int j=0;j<listBeen.size();j++){
                SortModel model = new SortModel();
                model.setName(listBeen.get(j).getBrandName());
                model.setBrandId(listBeen.get(j).getId());
                stringList.add(model);
            }

        }
        initDateView(stringList);
    }



    @Override
    public void saveSucces(OrderAddPinPaiM addPinPaiM) {
        // A brand added through the dialog is returned at once with the name and id carried by the
        // reply; it is not added to the list.
        backFinish(addPinPaiM.getData().getBrandName(),addPinPaiM.getData().getId());
    }

    /**
     * 标题布局设置
     */
    @Override
    public void init() {
        changeTitle("品牌选择");
        showRightBlue("其他品牌", "#463c4b");
        // The title's right-hand view is looked up directly. Setting its colour after
        // showRightBlue leaves R.color.Lan as the colour shown.
        TextView tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            DialogPopupWindowUtil.getInstance(OrderPinPaiActivity.this).showAddPinPaiDialog(new DialogPopupWindowUtil.OnDialogClicklister3() {
                @Override
                public void onClick(String first, String second, String third) {

                }

                @Override
                public void onClick2(String brandName) {
                presenter.addPinPaiDataInfo(OrderPinPaiActivity.this,brandName);
                }

                @Override
                public void onClick(String first, String second) {

                }
            });
            }
        });
    }

    /**
     * 填充数据,绘制布局
     */
    private void initDateView(List<SortModel> stringList) {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // filledData builds fresh SortModels, so sorting and later filtering never touch the
        // objects in stringList.
        SourceDateList = filledData(stringList);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        allDateList = new ArrayList<>(SourceDateList);
        adapter = new SlidePinpaiAdapter(this, SourceDateList);
        pinpai_listview.setAdapter(adapter);
        // 设置中心字母显示
        letterIndexView.setTextViewDialog(textView);
        //设置右侧触摸监听
        letterIndexView.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String currentChar) {
                Log.i("obj+++",currentChar);
                // 该字母首次出现的位置
                try {
                    // The '#' group holds names whose spelling does not start with a letter, and
                    // it has no jump target here. For a letter, getPositionForSection receives its
                    // first char, and any exception from that call is printed and ignored.
                    if(currentChar.equals("#")){
                        Log.i("obj+++===  ",currentChar);
                    }else {
                        int position = adapter.getPositionForSection(currentChar.charAt(0));
                        pinpai_listview.setSelection(position);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        //listview滑动显示右侧部分字母
        pinpai_listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
            }



            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                try {
                    // Maps the first visible row to its section, so the index highlights the
                    // letter at the top of the list while scrolling. Any exception is printed and
                    // the update is skipped.
                    int section = adapter.getSectionForPosition(firstVisibleItem);
                    letterIndexView.updateLetterIndexView(section);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        //EditText回车键事件处理
        pinpai_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // An Enter key event is consumed, so the box takes no further action on it. Editor
                // actions that arrive with a null event return false.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    return true;
                }

                return false;
            }
        });
        //EditText搜索监听事件
        if (searchWatcher != null) {
            pinpai_search.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 根据输入框输入值的改变来过滤搜索

                if (s.toString().length() == 0) {
                        presenter.getPinPaiDataInfo(OrderPinPaiActivity.this);

                } else {
                    filterData(s.toString());
                }
            }
        };
        pinpai_search.addTextChangedListener(searchWatcher);
        pinpai_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes SourceDateList, which filterData rewrites in place with the
                // current matches, so after a search i refers to the i-th match.
                String name = SourceDateList.get(i).getName();
                String pinpaiId = SourceDateList.get(i).getBrandId();
                backFinish(name,pinpaiId);
            }
        });
    }
    /**
     * 填充数据
     */
    private List<SortModel> filledData(List<SortModel> stringList) {
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < stringList.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(stringList.get(i).getName());
            sortModel.setBrandId(stringList.get(i).getBrandId());
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(stringList.get(i).getName());
            // Only the first character of the spelling sets the group. A spelling starting with
            // 'z' is stored under 'Z', while one starting with '3' does not match [A-Z] and falls
            // under '#'.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        try {
            List<SortModel> filterDateList = new ArrayList<SortModel>();
            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = SourceDateList;
            } else {
                filterDateList.clear();
                // A row matches when its name contains filterStr or its full spelling starts with
                // it. Both tests are case-sensitive, so typing 'ha' matches a spelling that begins
                // 'ha' but not one that begins 'Ha'.
                for (SortModel sortModel : allDateList) {
                    String name = sortModel.getName();
                    if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(
                            filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
            // 根据a-z进行排序
            Collections.sort(filterDateList, pinyinComparator);
            // Replaces the rows of SourceDateList with the matches; each query searches the full
            // list kept in allDateList.
            SourceDateList.clear();
            SourceDateList.addAll(filterDateList);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.to_title_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right:
                // Starts MailAddressEditActivity with an address_title extra. Once onCreate has
                // finished, the listener set in init takes this view's clicks instead.
                Intent intent = new Intent(this, MailAddressEditActivity.class);
                intent.putExtra("address_title", "添加地址");
                startActivity(intent);
                break;
        }
    }

    private void backFinish(String name,String id){
        // The launching Intent is reused, so its original extras travel back alongside pinpaiName
        // and pinpaiId.
        Intent intent = getIntent();
        intent.putExtra("pinpaiName", name);
        intent.putExtra("pinpaiId",id);
        // Result code 100 is set both for a chosen brand and for a back press. The two differ only
        // in the empty name and id sent on back.
        setResult(100, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        backFinish("","");
    }
}
