/*
 * Lets the user rate each worker on one order with stars, tags and text. onCreate takes the order
 * id from the intent and posts it to the evaluation-prepare endpoint; the response fills tags (the
 * shared pool of tag definitions) and userIds (one list row per worker). CommentAdapter draws one
 * row per worker. Choosing stars refills that row's tag grid from the tags whose star field
 * matches. The row's submit button checks that there is text and at least one checked tag, then
 * passes the worker key, stars, text and tag ids to the presenter's evaluation call, recording the
 * row in index. showMessage then acts on the ResultModel it receives: code "0" drops that row, or
 * closes the screen when only one row is left.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.OrderTagAdapter;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.ResultCommentModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.CommentPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.MyGridView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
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
 * Implements CommentView itself; BaseActivity is parameterized with this view type and the
 * presenter type returned by initPresenter.
 */
public class CommentActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView {

    @Bind(R.id.comment_listview)
    ListView comment_listview;
    private int ratNumber = 0;//星星数目
    private String tagIds = "";//评论tag
    private String orderId;//订单id
    /**
     * Tag definitions from the prepare response: getV1 is the id sent on submit, getV2 the shown
     * name, and getV3 a comma-separated field matched against the star count. It is null until the
     * response arrives.
     */
    List<ResultCommentModel.TagsBean> tags;
    private CommentAdapter commentAdapter;
    /**
     * Backs the adapter directly, so getCount and getItem follow this list. doWork replaces it
     * with the response list, and showMessage removes entries from it.
     */
    List<ResultCommentModel.UserIdsBean> userIds = new ArrayList<>();
    /**
     * Position of the row whose submit button was last tapped; showMessage removes this position
     * on success.
     */
    int index = 0;
    /**
     * Comment box of the row whose submit button was last tapped. showMessage clears it on success.
     */
    EditText et_submitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_order_detail);
        // Must run before comment_listview is used by setAdapter below.
        ButterKnife.bind(CommentActivity.this);
        transparentStatusBar();
        changeTitle("评价");
        ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
        ((ImageView) findViewById(R.id.btn_back)).setBackgroundResource(R.mipmap.icon_close);
        orderId = getIntent().getStringExtra("orderId");
        initView();
        commentUser(CommentActivity.this, orderId);
        commentAdapter = new CommentAdapter();

        comment_listview.setAdapter(commentAdapter);
    }

    public void initView() {
    }

    @Override
    protected CommentPresenter initPresenter() {

        return new CommentPresenter();
    }

    /**
     * Sends orderId in a JSON body built by RequesterUtil together with the stored "tel"
     * preference. On a parsed ResultCommentModel it installs tags and userIds and redraws the
     * list.
     */
    public void commentUser(final Context context, final String orderId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderEvalDataPrepare.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip
                ((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultCommentModel>(context, true, ResultCommentModel.class) {
            @Override
            public void doWork(ResultCommentModel data, String isOne) {
                // Any exception while reading the payload, such as a missing data object, leads to
                // the same "no data" toast as an empty worker list.
                try {
                    tags = data.getData().getTags();
                    userIds = data.getData().getUserIds();
                    commentAdapter.notifyDataSetChanged();
                    // An empty list still gets installed, so the screen shows zero rows.
                    if (userIds.size() == 0) {
                        ToastUtil.show(CommentActivity.this, "没有获取到评价信息");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(CommentActivity.this, "没有获取到评价信息");


                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);
    }

    @Override
    public void cancleSuccse() {

    }

    @Override
    public void showMessage(ResultModel resultModel) {
        // When this is the last remaining row, only result code "0" closes the screen and nothing
        // else happens. With more rows, the row at index is removed only when the code is "0".
        if (userIds.size() == 1) {
            if (resultModel.getResult().getCode().equals("0")) {
                finish();

            }

        } else if (resultModel.getResult().getCode().equals("0")) {
            ToastUtil.show(CommentActivity.this, "评论成功");
            // Stays null until some row has been submitted.
            if (et_submitted != null) {
                et_submitted.setText("");
            }
            // Removing shifts later workers up one position. Their rows rebind by position, and
            // their kept state follows them because it is keyed by worker.
            userIds.remove(index);
            commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Per-worker state lives in maps keyed by the UserIdsBean objects from userIds, not by row
     * position. This way a recycled row view, or a removal that shifts positions, still shows each
     * worker's own stars, tags and text.
     */
    class CommentAdapter extends BaseAdapter {

        /** Each worker's tags, stars and words, kept by the worker since a row view is reused for others. */
        private final Map<ResultCommentModel.UserIdsBean, List<OrderTagM.DataBean>> rowTags = new HashMap<>();
        private final Map<ResultCommentModel.UserIdsBean, Float> rowStars = new HashMap<>();
        private final Map<ResultCommentModel.UserIdsBean, String> rowWords = new HashMap<>();

        @Override
        public int getCount() {
            return userIds.size();
        }

        @Override
        public Object getItem(int i) {
            return userIds.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is the position, so ids shift when showMessage removes a row.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            try {
                final ViewHolder holder;
                // Inflates and caches child views only for a new row. A recycled convertView
                // reuses the ViewHolder stored in its tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(CommentActivity.this).inflate(R.layout.comment_order_item, null);
                    holder = new ViewHolder();
                    holder.tv_coment = (TextView) convertView.findViewById(R.id.tv_coment);
                    holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder.et_pingjia = (EditText) convertView.findViewById(R.id.et_pingjia);
                    holder.gridView = (MyGridView) convertView.findViewById(R.id.gv_tab);
                    holder.ratingBar = (SimpleRatingBar) convertView.findViewById(R.id.orderLevel);
                    convertView.setTag(holder);
                } else {
                    holder = (CommentAdapter.ViewHolder) convertView.getTag();
                }
                final ResultCommentModel.UserIdsBean item = userIds.get(position);
                holder.tv_title.setText(item.getValue());
                // The tag adapter is rebuilt on every getView call over the worker's own kept tags.
                if (!rowTags.containsKey(item)) {
                    rowTags.put(item, new ArrayList<OrderTagM.DataBean>());
                }
                // The grid adapter, the tag click listener, the rating listener and the submit
                // listener all capture this same list object. Edits made by one are therefore seen
                // by the others and kept in rowTags.
                final List<OrderTagM.DataBean> list_orderTag = rowTags.get(item);
                final OrderTagAdapter tagAdapter = new OrderTagAdapter(CommentActivity.this, R.layout.item_order_tag, list_orderTag);
                holder.gridView.setAdapter(tagAdapter);
                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        // Removing and reinserting at the same index leaves the order unchanged,
                        // so only the bean's check flag flips. For example, tapping the second tag
                        // twice checks it and then unchecks it.
                        OrderTagM.DataBean bean = list_orderTag.get(i);
                        list_orderTag.remove(i);
                        if (bean.isCheck()) {
                            bean.setCheck(false);
                            list_orderTag.add(i, bean);
                        } else {
                            bean.setCheck(true);
                            list_orderTag.add(i, bean);

                        }
                        tagAdapter.notifyDataSetChanged();
                    }
                });

                // The listener is detached first so that setRating below cannot reach a listener
                // bound to a worker this recycled view showed earlier.
                holder.ratingBar.setOnRatingBarChangeListener((SimpleRatingBar.OnRatingBarChangeListener) null);
                // A worker who has not been rated yet shows zero stars.
                holder.ratingBar.setRating(rowStars.containsKey(item) ? rowStars.get(item) : 0);
                holder.ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                        rowStars.put(item, rating);
                        // The rating is truncated, so 3.5 becomes 3. ratNumber is shared by all
                        // rows, and is reread from the tapped row's bar on submit.
                        int rat = (int) rating;
                        ratNumber = rat;
                        // Clearing drops checks made under a previous star value. The list is then
                        // rebuilt from the tag pool with all new beans unchecked.
                        list_orderTag.clear();
                        for (int i = 0; i < tags.size(); i++) {
                            String[] strs = tags.get(i).getV3().split(",");
                            for (int j = 0; j < strs.length; j++) {
                                // This is a substring test on each comma piece. At 4 stars, a tag
                                // whose field is "3,4" is added because its piece "4" contains
                                // "4". A piece "14" would also match. A tag is added once per
                                // matching piece.
                                if (strs[j].contains(rat + "")) {
                                    OrderTagM.DataBean bean = new OrderTagM.DataBean();
                                    bean.setTagName(tags.get(i).getV2());
                                    bean.setTagId(tags.get(i).getV1());
                                    list_orderTag.add(bean);
                                }
                            }
                        }

                        tagAdapter.notifyDataSetChanged();
                    }
                });

                // The old watcher captured the worker previously shown in this view, so it must be
                // removed before setText; otherwise that worker's entry in rowWords would be
                // overwritten.
                holder.et_pingjia.removeTextChangedListener(holder.words);
                // Set only when it differs, so a bind while typing keeps the cursor.
                String words = rowWords.containsKey(item) ? rowWords.get(item) : "";
                if (!words.equals(holder.et_pingjia.getText().toString())) {
                    holder.et_pingjia.setText(words);
                }
                holder.words = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        rowWords.put(item, s.toString());
                    }
                };
                holder.et_pingjia.addTextChangedListener(holder.words);

                // Each bind installs a fresh click listener that captures this row's position,
                // holder and tag list.
                holder.tv_coment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                            // Reset on every tap, so ids from an earlier row or attempt are never
                            // carried over.
                            tagIds = "";

                            index = position;

                            // Joins checked tag ids with commas. For example, checked ids "3" and
                            // "7" give "3,7", and no checked tags give "".
                            for (int i = 0; i < list_orderTag.size(); i++) {
                                if (list_orderTag.get(i).isCheck()) {
                                    if (tagIds.equals("")) {
                                        tagIds = list_orderTag.get(i).getTagId();
                                    } else {
                                        tagIds = tagIds + "," + list_orderTag.get(i).getTagId();

                                    }
                                }

                            }

                            if (userIds.size() > 0) {
                                final String comentContent = holder.et_pingjia.getText().toString();
                                Log.i("obj++++", comentContent);
                                // Only an exactly empty string is rejected; text made of spaces
                                // passes.
                                if (comentContent.equals("")) {
                                    ToastUtil.show(CommentActivity.this, "评论内容不能为空");
                                    return;
                                } else if (tagIds.equals("")) {
                                    ToastUtil.show(CommentActivity.this, "请选择评价标签");
                                    return;

                                } else {
                                    // The stars are read from this row's own bar and truncated,
                                    // rather than taken from ratNumber, which the last rated row
                                    // may have set.
                                    ratNumber = (int) holder.ratingBar.getRating();
                                    presenter.evaluation(CommentActivity.this, orderId, userIds.get(position).getKey(), ratNumber + "", comentContent, tagIds);
                                    // Cleared in showMessage once the result reports success.
                                    et_submitted = holder.et_pingjia;

                                }


                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return convertView;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return null;
                } catch (Exception e1) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * words holds the watcher currently attached to et_pingjia, so the next bind can remove
         * it.
         */
        class ViewHolder {
            private TextView tv_coment;
            private TextView tv_title;
            EditText et_pingjia;
            TextWatcher words;
            SimpleRatingBar ratingBar;
            MyGridView gridView;
        }
    }
}
