/*
 * Runs the goods search screen. On start it loads stored search terms from the local database and
 * shows them as a tag cloud; a term then arrives from the keyboard's search action or from a
 * tapped tag. Either path writes the shared field content and calls search, which hides the
 * history and asks getList for page 1. getList posts a paged request and fills dataList, which the
 * inner ListAdapter draws. page_index moves forward only after a full page, so load-more requests
 * from the list reuse the same content and fetch the next page.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivitySearchBinding;
import com.altavik.basecommon.adapter.CategoryAdapter;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.BaseItemGoodsListBinding;
import com.altavik.basecommon.common.model.GoodsBean;
import com.altavik.basecommon.database.DatabaseManager;
import com.altavik.basecommon.database.model.SearchModel;
import com.altavik.basecommon.db.dao.SearchModelDao;
import com.altavik.basecommon.dialog.MessageDialog;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.widget.GridViewForAutoLoad;
import com.altavik.basecommon.widget.MyTagCloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    /**
     * Created once, on the first non-empty history, and only notified after that, so it must keep
     * pointing at the same searchList instance; that is why clearing uses clear() and not a new
     * list.
     */
    private CategoryAdapter tclAdapter;
    private HomeActivitySearchBinding binding;
    /**
     * Read from the database once in initData; terms inserted later by onEditorAction are written
     * only to the database, not to this list.
     */
    private List<SearchModel> searchList;

    /**
     * One-based page number sent as pageNo; reset to 1 by a refresh and advanced only when the
     * last response held a full page.
     */
    private int page_index = 1;//当前页数
    /**
     * Current query text, read by getList; the text watcher, the editor action and a history tag
     * click all overwrite it, and the last writer wins.
     */
    private String content = "";

    /**
     * Backing list for ListAdapter; cleared when page 1 loads and appended to on later pages.
     */
    private List<GoodsBean> dataList = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * Holds the binding of whichever row getView bound most recently; each getView call reassigns
     * it before use.
     */
    private BaseItemGoodsListBinding itemBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void initContent() {
        // initView must run first because it assigns binding, which initData and initListener both
        // use.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setStatusBar(false);
        setContentLayout(R.layout.home_activity_search);
        binding = HomeActivitySearchBinding.bind(getContentView());
        DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        drawableBuilder.setStroke(1, ThemeUtils.getAttrColor(R.attr.forbid_font_color, mContext));
        drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        // A corner radius this large rounds the ends of the search bar into a pill shape at
        // ordinary bar heights.
        drawableBuilder.setCornerRadius(100.0F);
        drawableBuilder.into(binding.rlSearch);
    }

    private void initData() {
        adapter = new ListAdapter();
        binding.listView.initAdapterAndListener(adapter);
        // No footer is shown before the first search.
        binding.listView.updateFootView(GridViewForAutoLoad.NONE);

        //查询搜索历史记录
        searchList = DatabaseManager.getDaoSession(mContext).getSearchModelDao().queryBuilder().list();
        // Shows the history block only when the database returned at least one term.
        initSearchHistory();
    }

    private void initListener() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reads the field on every editor action, so content is updated even when the
                // action is not search and false is returned.
                content = binding.etSearch.getText().toString().trim();
                // Only the search action is handled; returning false for any other action leaves
                // it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.show("请输入搜索内容");
                        return true;
                    }

                    // Looks up the exact trimmed text, so repeating a search does not store a
                    // second row for the same term.
                    SearchModel searchModel = DatabaseManager.getDaoSession(mContext).getSearchModelDao().queryBuilder().where(SearchModelDao.Properties.Content.eq(content)).unique();
                    if(searchModel==null){
                        searchModel = new SearchModel();
                        searchModel.setContent(content);
                        DatabaseManager.getDaoSession(mContext).getSearchModelDao().insert(searchModel);
                    }
                    // Called whether or not the term was new, so every submitted search starts
                    // from page 1.
                    search();
                    return true;
                }
                return false;
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field shows ivBack and hides tvCancle; an empty one does the
                // reverse. Both buttons close the screen.
                content = s.toString().trim();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.ivBack.setVisibility(View.VISIBLE);
                    binding.tvCancle.setVisibility(View.GONE);
                } else {
                    binding.ivBack.setVisibility(View.GONE);
                    binding.tvCancle.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.tvCancle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                SearchActivity.this.finish();
            }
        });

        binding.ivBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                SearchActivity.this.finish();
            }
        });

        // Asks for confirmation before wiping the history; the cancel button only closes the
        // dialog.
        binding.ivDelHistory.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                final MessageDialog dialog = new MessageDialog(mContext);
                dialog.setContent("是否清除搜索历史");
                dialog.setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOkButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the table, then the in-memory list that the adapter shares;
                        // initSearchHistory then finds the list empty and hides the block.
                        DatabaseManager.getDaoSession(mContext).getSearchModelDao().deleteAll();
                        searchList.clear();
                        initSearchHistory();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        binding.listView.setLoadMoreListener(new GridViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When offline, no request is sent and page_index stays as it is; the tap-to-retry
                // footer is shown instead.
                if (app.isNetworkAvailable()) {
                    getList(false);
                } else {
                    binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
                }
            }
        });
    }

    private void initSearchHistory() {
        // A null or empty list hides the whole history block.
        if (searchList != null && searchList.size() > 0) {
            binding.llHistory.setVisibility(View.VISIBLE);
            if (tclAdapter == null) {
                tclAdapter = new CategoryAdapter(mContext, searchList);
                binding.flowlayout.setAdapter(tclAdapter);
                binding.flowlayout.setItemClickListener(new MyTagCloud.TagItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        // position indexes searchList, the same list the tag adapter was built
                        // from.
                        content = searchList.get(position).getContent();
                        search();
                    }
                });
            } else {
                tclAdapter.notifyDataSetChanged();
            }
        } else {
            binding.llHistory.setVisibility(View.GONE);
        }
    }

    private void search() {
        // Swaps the history block for the result list before the first page arrives.
        binding.llHistory.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
        getList(true);
    }

    public void getList(final boolean isRefresh) {
        //加载框
        app.showProgressDialog(mContext, "");

        // A refresh always asks for page 1; a load-more keeps page_index, which the last full page
        // already advanced.
        if (isRefresh) {
            page_index = 1;
        }

        final NetworkRequest networkRequest = getNetWorkRequestInstance();

        // Body sent is {"name": content, "page": {"pageNo": "1", "pageSize": "20", "property":
        // "createTime", "direction": "DESC"}}, with the page values as strings and newest items
        // first.
        Map<String, Object> map_body = new HashMap<>();
        map_body.put("name", content);

        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNo", String.valueOf(page_index));
        map.put("pageSize", String.valueOf(20));
        map.put("property", "createTime");
        map.put("direction", "DESC");

        map_body.put("page", map);

        // The listeners are attached after postJson and before execute, so both are in place when
        // the request runs.
        networkRequest.postJson(ApiUrls.goodsHomeUrl, map_body, "post");

        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                //关闭弹框
                app.dismissProgressDialog();

                // The response nests the goods array as a JSON string in the data field of the
                // outer data object.
                JSONObject data = result.optJSONObject("data");
                List<GoodsBean> list = app.gson.fromJson(data.optString("data"), new TypeToken<List<GoodsBean>>() {
                }.getType());

                // Clearing also on page 1 means that a load-more fired before any page was
                // complete replaces the rows instead of doubling them.
                if (isRefresh || page_index == 1) {
                    dataList.clear();
                }

                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();

                // Only this page's item count is passed, with page size 20 and the current page
                // number, to classifyState. Its result picks the footer: none found, end of list,
                // or more to load.
                int all_count = list == null ? 0 : list.size();
                int current_type = networkRequest.classifyState(all_count, 20, page_index);

                if (current_type == networkRequest.TYPE_NONE) {
                    binding.listView.updateFootView(GridViewForAutoLoad.NO_SEARCH);
                } else if (current_type == networkRequest.TYPE_LOW) {
                    binding.listView.updateFootView(GridViewForAutoLoad.NONE);
                } else if (current_type == networkRequest.TYPE_HIGH) {
                    // Only a full-looking page moves page_index on. For example, page 1 classified
                    // as TYPE_HIGH leaves page_index at 2, so the next onLoadMore asks for page 2.
                    page_index = page_index + 1;
                    binding.listView.updateFootView(GridViewForAutoLoad.LOADING);
                }
            }

            @Override
            public void onRequestFail(String failMsg, int errorType) {
                //关闭弹框
                app.dismissProgressDialog();
                // Failure and error handle the same way: close the dialog and show the
                // tap-to-retry footer. page_index is unchanged, so a retry asks for the same page.
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String message) {
                //关闭弹框
                app.dismissProgressDialog();
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });
        networkRequest.execute();
    }


    /**
     * Reads the outer dataList directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids are not stable across a refresh.
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row carries its binding in its tag, so inflation happens only for new
            // rows.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.basecommon_item_goods_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (BaseItemGoodsListBinding) convertView.getTag();
            }

            // Both backgrounds are rebuilt on every bind, even for a recycled row.
            DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
            drawableBuilder.setCornerRadius(3.0F);
            drawableBuilder.into(itemBinding.llGoodsItem);

            DrawableBuilder drawableBuilder2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
            drawableBuilder2.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
            drawableBuilder2.setTopLeftRadius(10.0F);
            drawableBuilder2.setBottomRightRadius(10.0F);
            drawableBuilder2.into(itemBinding.tvDiscount);
            // ORing in the strike-through flag keeps the existing paint flags, and setting it
            // again on a recycled row changes nothing.
            itemBinding.tvOriginalPrice.getPaint().setFlags(itemBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

            final GoodsBean bean = dataList.get(position);

            //商品名称
            itemBinding.tvName.setText(bean.getName());

            // An empty picture URL sets the placeholder directly, so a recycled row does not keep
            // the previous item's image.
            if (!TextUtils.isEmpty(bean.getFirstPicture())) {
                ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
                builder.setUrl(bean.getFirstPicture());
                builder.setImageView(itemBinding.ivGoods);
                builder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
                builder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);

                ImageLoadConfig config = builder.build();

                imageLoaderUtil.loadImage(mContext, config);
            } else {
                itemBinding.ivGoods.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }


            //商品售价
            itemBinding.tvPrice.setText("¥" + bean.getPrice());

            // The original price shows only when it is present and the area is neither a Taotao
            // nor a Shetao area.
            if (!TextUtils.isEmpty(bean.getOriginalPrice())) {
                //原价
                if (AreaCodeUtil.isTaotaoArea(bean.getAreaCode())) {
                    itemBinding.tvOriginalPrice.setVisibility(View.GONE);
                } else if (AreaCodeUtil.isShetaoArea(bean.getAreaCode())) {
                    itemBinding.tvOriginalPrice.setVisibility(View.GONE);
                } else {
                    itemBinding.tvOriginalPrice.setVisibility(View.VISIBLE);
                    itemBinding.tvOriginalPrice.setText("¥" + bean.getOriginalPrice());
                }
            } else {
                itemBinding.tvOriginalPrice.setVisibility(View.GONE);
            }
            // Sets the first value of tvPoints; the area-code block below can hide or rewrite it.
            if (bean.getPoints() > 0) {
                //积分
                itemBinding.tvPoints.setVisibility(View.VISIBLE);
                itemBinding.tvPoints.setText("+" + bean.getPoints() + "积分");
            } else {
                itemBinding.tvPoints.setVisibility(View.GONE);
            }

            // A stock of zero or less shows the sold-out mark.
            if (bean.getStock() <= 0) {
                itemBinding.ivSoldOut.setVisibility(View.VISIBLE);
            } else {
                itemBinding.ivSoldOut.setVisibility(View.GONE);
            }

            // Items with a non-empty area code that is not general get an area icon, and the
            // matching branch sets tvDiscount and tvPoints.
            if (!TextUtils.isEmpty(bean.getAreaCode()) && !AreaCodeUtil.isGeneralArea(bean.getAreaCode())) {
                //专区类型icon
                itemBinding.ivAreaType.setVisibility(View.VISIBLE);
                // A points area shows points even when they are zero, which overrides the check on
                // the points count above.
                if (AreaCodeUtil.isPointsArea(bean.getAreaCode())) {
                    itemBinding.ivAreaType.setImageResource(R.mipmap.soure_type_icon);
                    itemBinding.tvDiscount.setVisibility(View.GONE);

                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+" + bean.getPoints() + "积分");
                } else if (AreaCodeUtil.isTaotaoArea(bean.getAreaCode())) {
                    itemBinding.ivAreaType.setImageResource(R.mipmap.tt_type_icon);
                    itemBinding.tvDiscount.setVisibility(View.VISIBLE);
                    itemBinding.tvDiscount.setText("返" + bean.getTaoticket() + "券");

                    itemBinding.tvPoints.setVisibility(View.GONE);
                } else if (AreaCodeUtil.isTaopiArea(bean.getAreaCode())) {
                    itemBinding.tvDiscount.setVisibility(View.VISIBLE);
                    itemBinding.tvDiscount.setText(bean.getDiscount() + "折");

                    itemBinding.ivAreaType.setImageResource(R.mipmap.tp_type_icon);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+" + bean.getTaoticket() + "券");
                } else if (AreaCodeUtil.isShetaoArea(bean.getAreaCode())) {
                    itemBinding.tvDiscount.setVisibility(View.VISIBLE);
                    itemBinding.tvDiscount.setText(bean.getDiscount() + "折");

                    itemBinding.ivAreaType.setImageResource(R.mipmap.shetao_icon);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+" + bean.getTaoticket() + "券");
                }
            } else {
                // An empty or general area code hides the icon and discount and puts the ticket
                // count in tvPoints. For example, an item with 5 points and no area code first
                // gets "+5积分" above, which is then replaced by its ticket count here.
                itemBinding.ivAreaType.setVisibility(View.GONE);
                itemBinding.tvDiscount.setVisibility(View.GONE);

                itemBinding.tvPoints.setVisibility(View.VISIBLE);
                itemBinding.tvPoints.setText("+" + bean.getTaoticket() + "券");
            }
            itemBinding.tvSold.setText("已售" + bean.getSold() + "件");

            // The listener is replaced on every bind, so the bean it captures always matches the
            // row's current position. Tapping opens the detail screen with the goods id as the
            // "id" extra.
            itemBinding.llGoodsItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }

    /**
     * Nothing is saved, so after the activity is recreated, content, page_index and dataList start
     * from their initial values.
     */
    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }
}
