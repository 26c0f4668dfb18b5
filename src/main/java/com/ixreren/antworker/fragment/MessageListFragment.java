/*
 * Shows the paged messages of one category in a pull-to-refresh list. The category comes in the
 * arguments from getInstantiation and is read in onCreate, after the base class has attached the
 * presenter. onViewCreated asks for page 1; refresh asks for page 1 again and load-more asks for
 * pageNum + 1. The presenter answers through the MessageFragIView callbacks: saveOrderData stores
 * the rows and page counters, setErrorData and the adapter's setEmpty re-check the empty view, and
 * setFinally stops the spinners. needRefresh holds back a reload of a page that is off screen
 * until setMenuVisibility reports it visible.
 */
package com.ixreren.antworker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixreren.antworker.IView.MessageFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.MessageListAdapter;
import com.ixreren.antworker.model.MyMessListM;
import com.ixreren.antworker.persenter.MessageFragPresenter;
import com.ixreren.antworker.utils.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the message screens: the paged messages of one category (0 all, 1 order, 2 team,
 * 3 system, 4 funds), with pull to refresh and load more.
 */
public class MessageListFragment extends BaseFragment<MessageFragIView, MessageFragPresenter> implements MessageFragIView {
    /**
     * Bundle key under which getInstantiation stores the category and onCreate reads it back.
     */
    private static final String KEY_TYPE = "type";

    private SmartRefreshLayout mRefresh;
    private RecyclerView recyclerView;
    private LinearLayout layEmpty;

    /**
     * Rows handed to the adapter in onCreateView; showEmpty decides on the empty view from whether
     * this list is empty.
     */
    private List<MyMessListM.DataBean.MessageBean> list = new ArrayList<>();
    private MessageListAdapter adapter;
    /**
     * 消息分类
     */
    private int type;
    /**
     * Page count from the last response. It starts at 1, so load-more makes no request before the
     * first page has arrived, since pageNum 1 >= totalPage 1.
     */
    private int totalPage = 1;
    /**
     * Set by messageChange(false): the list reloads the next time its page is shown.
     */
    private boolean needRefresh;

    /**
     * The adapter calls setEmpty to have the empty view checked against the list again.
     */
    MessageListAdapter.MessageListListener mListener = new MessageListAdapter.MessageListListener() {
        @Override
        public void setEmpty() {
            showEmpty();
        }
    };

    /**
     * The type goes into the arguments rather than a field so that it is still there when the
     * system recreates the fragment.
     */
    public static MessageListFragment getInstantiation(int type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, or without the key, type stays 0 and the page shows the all
            // category.
            type = getArguments().getInt(KEY_TYPE, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        mRefresh = (SmartRefreshLayout) view.findViewById(R.id.rl_myorder_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recruitment_recl);
        layEmpty = (LinearLayout) view.findViewById(R.id.lay_empty);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps this list instance; it is only cleared and refilled.
        adapter = new MessageListAdapter(getActivity(), 1, R.layout.item_list_message, list, mListener);
        recyclerView.setAdapter(adapter);

        // Pull to refresh always reloads page 1 and shows no loading dialog.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // On the last page the spinner stops without a request. pageNum moves on only
                // when the next page has come, so a failed one is asked for again.
                if (pageNum >= totalPage) {
                    mRefresh.finishLoadmore();
                } else {
                    presenter.getMessage(getActivity(), pageNum + 1, type, false);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This first load is page 1 anyway, so a reload that is still pending would only repeat
        // it.
        needRefresh = false;
        // Only the page in sight shows the loading dialog; the pager makes its neighbours too.
        presenter.getMessage(getActivity(), 1, type, getUserVisibleHint());
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // A pending reload runs only once the view exists and the page becomes visible; until then
        // needRefresh stays set.
        if (getView() != null && menuVisible && needRefresh) {
            refresh();
        }
    }

    /**
     * Called after messages were deleted or cleared. true reloads page 1 now; false reloads it
     * the next time this page is shown.
     */
    public void messageChange(boolean isCurrent) {
        // Without a view, even the current page only marks itself, and reloads when
        // setMenuVisibility next shows it.
        if (isCurrent && getView() != null) {
            refresh();
        } else {
            needRefresh = true;
        }
    }

    private void refresh() {
        // The flag is cleared before the request, so a later messageChange(false) can set it
        // again.
        needRefresh = false;
        presenter.getMessage(getActivity(), 1, type, false);
    }

    private void showEmpty() {
        // layEmpty is null between onDestroyView and the next onCreateView, so late callbacks
        // change nothing here.
        if (layEmpty != null) {
            layEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void saveOrderData(int page, MyMessListM listM) {
        // A response without data is ignored and the rows and counters stay as they were. The
        // adapter is null until onCreateView has run.
        if (adapter == null || listM == null || listM.getData() == null) {
            return;
        }
        try {
            // A null or non-numeric totalPage falls back to the page just received, so load-more
            // stops there. For example, page 2 with totalPage "x" gives totalPage 2, and then
            // pageNum 2 >= 2.
            totalPage = Integer.parseInt(listM.getData().getTotalPage());
        } catch (NumberFormatException e) {
            totalPage = page;
        }
        List<MyMessListM.DataBean.MessageBean> datas = listM.getData().getData();
        // Page 1 replaces the rows, later pages are appended.
        adapter.addList(page, datas != null ? datas : new ArrayList<MyMessListM.DataBean.MessageBean>());
        // On a refresh this resets pageNum to 1, so the next load-more asks for page 2.
        pageNum = page;
        showEmpty();
    }

    @Override
    public void setErrorData(int page) {
        showEmpty();
    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setFinally() {
        // Stops whichever spinner started the request.
        setLoadMore();
    }

    @Override
    public void setLoadMore() {
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
        if (mRefresh != null) {
            mRefresh.finishLoadmore();
        }
    }

    @Override
    public void showToast(String msg) {
        // getActivity() is null once the fragment is detached, so a late response shows no toast.
        if (getActivity() != null) {
            CommonUtil.showToast(getActivity(), msg);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRefresh = null;
        recyclerView = null;
        layEmpty = null;
    }

    @Override
    protected MessageFragPresenter initPresenter() {
        return new MessageFragPresenter();
    }
}
