/*
 * Builds a product page in two chained requests: getDetail fetches the product, and getRules then
 * fetches its spec list, after which initUI lays out the page and a bottom dialog. In the dialog
 * the user picks one item per spec and a quantity. Each complete choice fetches that spec's price
 * and stock through checkRule; these values replace the product-level price and stock fields, and
 * they fall back to the product values while the choice is incomplete. buy runs local checks, then
 * an authorization request for one area code, then checkStock, whose prepareId opens
 * ConfirmOrderActivity. The sales-window countdown and the start-time check both measure time from
 * loadedAt, the moment the detail arrived.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.dalvatro.xitaotao.module.home.API;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.bean.ProductDetailBean;
import com.dalvatro.xitaotao.module.home.bean.SelectConditionBean;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityProductDetailBinding;
import com.dalvatro.xitaotao.module.home.databinding.HomePopuSelectProductInfoBinding;
import com.dalvatro.xitaotao.module.home.databinding.NewsSelectListItemGridBinding;
import com.dalvatro.xitaotao.module.home.databinding.NewsSelectListItemTitleBinding;
import com.dalvatro.xitaotao.module.home.widget.PictureBanner;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.TagEntity;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.util.date.DateUtils;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品详情: shows a product (extra "id"; "userId" is the member who shared it), lets the user pick its spec and
 * quantity in a popup, checks the stock of that choice and opens ConfirmOrderActivity with the prepared
 * purchase (prepareId) and the product's area code.
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * Null until initUI runs, which happens only after both the detail and the spec requests have
     * succeeded.
     */
    private HomeActivityProductDetailBinding binding;
    private HomePopuSelectProductInfoBinding popuBinding;
    /**
     * Created in initPopup and shown from either page button; onDestroy dismisses it.
     */
    private Dialog popup;
    private SpecAdapter specAdapter;

    private String id;
    private String userId;
    private ProductDetailBean detail;
    /**
     * Replaced by getRules; initUI sizes chosen from it so index i of chosen belongs to spec row
     * i.
     */
    private List<SelectConditionBean> specs = new ArrayList<>();
    /**
     * The item name chosen for each spec, null while none is.
     */
    private String[] chosen = new String[0];
    /**
     * Price and stock of the chosen spec (of the product until every spec is chosen).
     */
    private String price;
    private int stock;
    /**
     * Mirrors the number typed in etNum through its TextWatcher; non-numeric text makes it 0.
     */
    private int num = 1;
    /**
     * Reassigned on every startTimer call, including the restart from onFinish, so onDestroy
     * cancels only the latest one.
     */
    private CountDownTimer countDownTimer;
    /**
     * When the detail came, on the elapsed realtime clock; its differ times count from here.
     */
    private long loadedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        // Without a network the request chain never starts and the base class's no-network content
        // is shown instead.
        if (app.isNetworkAvailable()) {
            initContent();
        } else {
            setNoNetWorkContent("商品详情");
        }
    }

    private void getData() {
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initContent() {
        // Only starts the request chain; the layout itself is set later, in initUI.
        getDetail();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, which would otherwise keep writing to the timer view after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Dismissing here keeps the dialog's window from outliving its activity.
        if (popup != null) {
            popup.dismiss();
        }
    }

    // ---- the page

    private void initUI() {
        initTitleWithNormal("商品详情", false);
        setContentLayout(R.layout.home_activity_product_detail);
        binding = HomeActivityProductDetailBinding.bind(getContentView());
        // All entries start null, meaning nothing chosen; this must follow getRules because its
        // length is specs.size().
        chosen = new String[specs.size()];
        // The product-level price and stock hold until a complete spec choice is checked.
        price = detail.getPrice();
        stock = detail.getStock();
        // The binding must already exist here because showDetail and the showChoice call inside
        // initPopup both write to it.
        showDetail();
        initPopup();
        // Both page buttons only open the dialog; the purchase itself starts from the dialog's buy
        // button.
        binding.rlSelect.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                popup.show();
            }
        });
        binding.btnBuyDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                popup.show();
            }
        });
    }

    private void showDetail() {
        List<String> pictures = new ArrayList<>();
        if (detail.getPictures() != null) {
            pictures.addAll(detail.getPictures());
        }
        // With no gallery pictures the first picture becomes a single page, so the counter reads
        // "1/1" rather than "1/0".
        if (pictures.isEmpty()) {
            pictures.add(detail.getFirstPicture());
        }
        final int pages = pictures.size();
        // Set once here because onPageSelected fires only on a page change; selecting position 2
        // of 3 then shows "3/3".
        binding.tvBanner.setText("1/" + pages);
        ViewPager pager = PictureBanner.show(binding.banner, pictures, null);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tvBanner.setText((position + 1) + "/" + pages);
            }
        });

        binding.tvPrice.setText("¥" + detail.getPrice());
        if (TextUtils.isEmpty(detail.getOriginalPrice())) {
            binding.tvOldPrice.setVisibility(View.GONE);
        } else {
            // ORs the strike-through flag into the existing paint flags so the other flags are
            // kept.
            binding.tvOldPrice.getPaint().setFlags(binding.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvOldPrice.setText("¥" + detail.getOriginalPrice());
        }
        binding.tvQuan.setVisibility(View.VISIBLE);
        // The page shows the earnings for a single piece; the dialog also shows the total for the
        // chosen quantity.
        binding.tvQuan.setText(earnText(1));
        binding.tvTitle.setText(detail.getName());
        binding.tvMallTotal.setText("已售" + detail.getSold() + "件");
        binding.tvTotal.setText("库存" + detail.getStock() + "件");
        // A limit of 0 or less means no per-person limit, and the same test is used in the dialog
        // and in buy.
        if (detail.getLimitNum() > 0) {
            binding.llRestrictions.setVisibility(View.VISIBLE);
            binding.tvRestrictions.setText("每人限购" + detail.getLimitNum() + "件");
        } else {
            binding.llRestrictions.setVisibility(View.GONE);
        }
        startTimer();
        binding.tvSpecs.setText(choiceText());

        // A missing list becomes an empty one so PictureAdapter can call size() safely.
        List<String> detailPictures = detail.getDetailPictures() == null ? new ArrayList<String>()
                : detail.getDetailPictures();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Leaves scrolling to the enclosing page so the picture list scrolls with the rest of the
        // details.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(new PictureAdapter(detailPictures));
    }

    /**
     * Goods of a sales cycle count down to its start, then to its end.
     */
    private void startTimer() {
        // The differ times are millisecond offsets measured when the detail arrived, so time
        // elapsed since then is subtracted. Example: with differOnline 60000 and 15000 ms passed,
        // online is 45000, so the timer counts down 45 s toward the start. When it finishes,
        // startTimer runs again, online is now at most 0, and the timer counts the remaining
        // offline time instead. When both values are at most 0 the timer is hidden.
        long passed = sinceLoad();
        long online = detail.getDifferOnlineTime() - passed;
        long offline = detail.getDifferOfflineTime() - passed;
        final String prefix;
        long left;
        if (online > 0) {
            prefix = "距开始 ";
            left = online;
        } else if (offline > 0) {
            prefix = "距结束 ";
            left = offline;
        } else {
            binding.tvTimer.setVisibility(View.GONE);
            return;
        }
        binding.tvTimer.setVisibility(View.VISIBLE);
        // Ticks once per second and runs for left milliseconds.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvTimer.setText(prefix + DateUtils.formatDuration(millisUntilFinished, 4));
            }

            @Override
            public void onFinish() {
                // online is the value from this call, so only a start countdown restarts; the
                // restart recomputes both offsets from the clock.
                if (online > 0) {
                    startTimer();
                } else {
                    // After the end countdown the label stays at zero instead of being hidden.
                    binding.tvTimer.setText(prefix + DateUtils.formatDuration(0, 4));
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Milliseconds since the detail came, which the differ times have counted down by.
     */
    private long sinceLoad() {
        // elapsedRealtime is monotonic, so changing the device clock does not shift the countdown
        // or the start check.
        return SystemClock.elapsedRealtime() - loadedAt;
    }

    /**
     * What buying count pieces earns: points in the points area, tickets back in TaoTao, tickets elsewhere.
     */
    private String earnText(int count) {
        // Points are multiplied as numbers, so 20 points times 3 gives "+60积分". Tickets are
        // multiplied as decimal text, so "1.5" times 3 gives "4.5". With count 1 the ticket string
        // is shown exactly as received.
        String area = detail.getAreaCode();
        if (AreaCodeUtil.isPointsArea(area)) {
            return "+" + detail.getPoints() * count + "积分";
        }
        String tickets = count == 1 ? detail.getTaoticket() : times(detail.getTaoticket(), count);
        return (AreaCodeUtil.isTaotaoArea(area) ? "返" : "+") + tickets + "券";
    }

    /**
     * BigDecimal keeps the decimal math exact, and stripTrailingZeros turns "2.50"×2 from "5.00"
     * into "5". toPlainString then avoids the exponent form, so 10 prints as "10" and not "1E+1".
     * A null or non-numeric amount throws, and the amount is then returned unchanged.
     */
    private static String times(String amount, int count) {
        try {
            return new java.math.BigDecimal(amount).multiply(new java.math.BigDecimal(count))
                    .stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return amount;
        }
    }

    /**
     * Stops at the first unchosen spec and asks for its title. Once every spec is chosen, the
     * items are joined with ";": for example Red and XL with num 2 give "已选 Red;XL ×2". A product
     * with no specs gives "数量 ×2".
     */
    private String choiceText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < chosen.length; i++) {
            if (chosen[i] == null) {
                return "请选择 " + specs.get(i).getTitle();
            }
            text.append(i == 0 ? "" : ";").append(chosen[i]);
        }
        return (text.length() == 0 ? "数量" : "已选 " + text) + " ×" + num;
    }

    /**
     * An empty array counts as fully chosen, so a product without specs passes buy's first check.
     */
    private boolean allChosen() {
        for (String name : chosen) {
            if (name == null) {
                return false;
            }
        }
        return true;
    }

    // ---- the spec and quantity popup

    private void initPopup() {
        // The dialog is anchored to the bottom, spans the full width, and has a transparent window
        // background so the layout's own background shows.
        popuBinding = HomePopuSelectProductInfoBinding.inflate(LayoutInflater.from(mContext));
        popup = new Dialog(this);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(popuBinding.getRoot());
        Window window = popup.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        loadPicture(detail.getFirstPicture(), popuBinding.ivPopuPic);
        popuBinding.tvPopuTitle.setText(detail.getName());
        popuBinding.tvPopuMall.setText("已售" + detail.getSold() + "件");
        popuBinding.tvAllSoure.setVisibility(View.GONE);
        // The TextWatcher is attached only later, so this initial text does not trigger it, and
        // showChoice is called directly on the next line.
        popuBinding.etNum.setText(String.valueOf(num));
        showChoice();

        specAdapter = new SpecAdapter();
        popuBinding.popuSelectList.setLayoutManager(new LinearLayoutManager(mContext));
        popuBinding.popuSelectList.setAdapter(specAdapter);

        popuBinding.ivPopuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popuBinding.rlReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons never set the field directly; they rewrite etNum, and the
                // TextWatcher then updates num and the totals. The reduce button never goes below
                // 1.
                if (num > 1) {
                    popuBinding.etNum.setText(String.valueOf(num - 1));
                }
            }
        });
        popuBinding.rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button stops at the per-person limit, but a larger number typed by hand
                // is only refused later, in buy.
                if (detail.getLimitNum() > 0 && num >= detail.getLimitNum()) {
                    ToastUtil.show("每人限购" + detail.getLimitNum() + "件");
                } else {
                    popuBinding.etNum.setText(String.valueOf(num + 1));
                }
            }
        });
        popuBinding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty or non-numeric entry sets num to 0; showChoice shows a zero total, and buy
            // refuses the purchase.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    num = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    num = 0;
                }
                showChoice();
            }
        });
        popuBinding.btnBuy.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                buy();
            }
        });
    }

    /**
     * Price, stock, totals and the choice line, for the chosen spec and quantity.
     */
    private void showChoice() {
        // Totals use max(num, 0), so a negative entry shows as 0. Example: price "12.5" with num 3
        // shows "合计 ¥37.5".
        popuBinding.tvPopuPrice.setText("¥" + price);
        popuBinding.tvPopuQuan.setVisibility(View.VISIBLE);
        popuBinding.tvPopuQuan.setText(earnText(1));
        popuBinding.tvPopuTotal.setText("库存" + stock + "件");
        popuBinding.tvAllPrice.setText("合计 ¥" + times(price, Math.max(num, 0)));
        popuBinding.tvAllQuan.setText(earnText(Math.max(num, 0)));
        popuBinding.tvPopuHint.setText(detail.getLimitNum() > 0 ? "(每人限购" + detail.getLimitNum() + "件)" : "");
        // Also refreshes the choice line on the page so it matches the dialog.
        if (binding != null) {
            binding.tvSpecs.setText(choiceText());
        }
    }

    /**
     * Tapping the already chosen item clears it, so with chosen[0] = "Red", tapping Red again sets
     * it back to null. The tags are redrawn so their colours follow the change. Once every spec is
     * chosen, the spec's own price and stock are fetched; otherwise both revert to the product
     * values.
     */
    private void choose(int spec, String name) {
        chosen[spec] = TextUtils.equals(chosen[spec], name) ? null : name;
        specAdapter.notifyDataSetChanged();
        if (allChosen() && chosen.length > 0) {
            checkRule();
        } else {
            price = detail.getPrice();
            stock = detail.getStock();
            showChoice();
        }
    }

    /**
     * Checks run in this order and the first failure shows a toast and stops: every spec chosen,
     * quantity of at least 1, the per-person limit, stock, the start time, and login.
     */
    private void buy() {
        if (!allChosen()) {
            ToastUtil.show(choiceText());
            return;
        }
        if (num < 1) {
            ToastUtil.show("请输入购买数量");
            return;
        }
        if (detail.getLimitNum() > 0 && num > detail.getLimitNum()) {
            ToastUtil.show("每人限购" + detail.getLimitNum() + "件");
            return;
        }
        // stock is the checked spec's stock once a choice is complete, otherwise the product's
        // stock.
        if (stock <= 0 || num > stock) {
            ToastUtil.show("库存不足");
            return;
        }
        // Uses the same load-relative offset as the countdown, so buying before the start is
        // refused even if the timer was not watched.
        if (detail.getDifferOnlineTime() - sinceLoad() > 0) {
            ToastUtil.show("活动尚未开始");
            return;
        }
        UserModel user = app.getUserModel();
        // A missing user or empty token opens the login screen through an implicit intent action,
        // and the purchase is not resumed afterwards.
        if (user == null || TextUtils.isEmpty(user.getAccessToken())) {
            Intent intent = new Intent();
            intent.setAction("com.dalvatro.xitaotao.login");
            startActivity(intent);
            return;
        }
        // Only this area code needs the authorization check before checkStock.
        if (AreaCodeUtil.isTaopiArea(detail.getAreaCode())) {
            checkTaopiAuth();
        } else {
            checkStock();
        }
    }

    private void openConfirmOrder(String prepareId) {
        // The dialog is closed before leaving, so it is already gone on return.
        popup.dismiss();
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("prepareId", prepareId);
        intent.putExtra("areaCode", detail.getAreaCode());
        startActivity(intent);
    }

    private void loadPicture(String url, ImageView view) {
        // An empty url shows the placeholder directly without going through the loader.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.bc_ic_placeholder_large);
            return;
        }
        ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
        builder.setUrl(url);
        builder.setImageView(view);
        builder.setPlaceholder(R.mipmap.bc_ic_placeholder_large);
        builder.setErrorImage(R.mipmap.bc_ic_placeholder_large);
        builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
        imageLoaderUtil.loadImage(mContext, builder.build());
    }

    /**
     * The chosen item names, sent as specsItemName1, specsItemName2 ...
     */
    private Map<String, Object> choiceParams() {
        // Items are numbered from 1, so Red and XL give specsItemName1=Red and specsItemName2=XL.
        // checkRule sends these parameters as they are, and checkStock adds buyNum and userId to
        // them.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        for (int i = 0; i < chosen.length; i++) {
            params.put("specsItemName" + (i + 1), chosen[i]);
        }
        return params;
    }

    // ---- requests

    /**
     * The product, then its specs; the page is built when both have come.
     */
    public void getDetail() {
        // The progress dialog stays open through getRules and is dismissed there or on any
        // failure.
        app.showProgressDialog(mContext, "");
        NetworkRequest request = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        request.postJson(API.PRODUCT_DETAIL, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                detail = app.gson.fromJson(response.optString("data"), ProductDetailBean.class);
                // The base time for sinceLoad, taken right as the response arrives so the differ
                // offsets line up with it.
                loadedAt = SystemClock.elapsedRealtime();
                if (detail == null) {
                    app.dismissProgressDialog();
                    setDataErrorContent("商品详情");
                } else {
                    // The page is built only after the specs have also arrived, because initUI
                    // sizes chosen from them.
                    getRules();
                }
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                app.dismissProgressDialog();
                setDataErrorContent("商品详情");
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                app.dismissProgressDialog();
                setDataErrorContent("商品详情");
            }
        });
        request.execute();
    }

    private void getRules() {
        NetworkRequest request = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        request.postJson(API.PRODUCT_RULE, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                // A TypeToken is needed so Gson can rebuild the generic List element type.
                List<SelectConditionBean> list = app.gson.fromJson(response.optString("data"),
                        new TypeToken<List<SelectConditionBean>>() {
                        }.getType());
                // A missing list becomes empty, leaving a product with no specs and a dialog with
                // quantity only.
                specs = list == null ? new ArrayList<SelectConditionBean>() : list;
                initUI();
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                app.dismissProgressDialog();
                setDataErrorContent("商品详情");
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                app.dismissProgressDialog();
                setDataErrorContent("商品详情");
            }
        });
        request.execute();
    }

    /**
     * Price and stock of the chosen spec.
     */
    private void checkRule() {
        // No progress dialog is shown here. When data is absent the current price and stock stay.
        // A missing price falls back to the product price, and a missing stock reads as 0, which
        // buy then refuses.
        NetworkRequest request = getNetWorkRequestInstance();
        request.postJson(API.CHECKOU_RULE, choiceParams(), "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    price = data.optString("price", detail.getPrice());
                    stock = data.optInt("stock");
                    // The dialog picture changes only when the spec has its own picture.
                    if (!TextUtils.isEmpty(data.optString("picture"))) {
                        loadPicture(data.optString("picture"), popuBinding.ivPopuPic);
                    }
                }
                showChoice();
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                // On failure the values revert to the product level so the totals still show.
                price = detail.getPrice();
                stock = detail.getStock();
                showChoice();
            }
        });
        request.execute();
    }

    /**
     * On approval the progress dialog is left open and checkStock shows it again and dismisses it.
     * A missing data object is treated as approved.
     */
    private void checkTaopiAuth() {
        app.showProgressDialog(mContext, "");
        NetworkRequest request = getNetWorkRequestInstance();
        request.postJson(API.CHECK_TAOPI_AUTH, new HashMap<String, Object>(), "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                if (data == null || data.optBoolean("auth")) {
                    checkStock();
                } else {
                    app.dismissProgressDialog();
                    ToastUtil.show("暂无淘批购买资格");
                }
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                app.dismissProgressDialog();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                app.dismissProgressDialog();
            }
        });
        request.execute();
    }

    /**
     * Asks the shop to set the chosen spec and quantity aside; its answer's prepareId opens the order
     * confirmation. A spec short of stock is refused (the refusal's message is shown).
     */
    private void checkStock() {
        // userId is sent only when the page was opened with one. A missing data object or an empty
        // prepareId shows the fixed out-of-stock toast.
        app.showProgressDialog(mContext, "");
        NetworkRequest request = getNetWorkRequestInstance();
        Map<String, Object> params = choiceParams();
        params.put("buyNum", num);
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        request.postJson(API.CHECKOU_STOCK, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                JSONObject data = response.optJSONObject("data");
                String prepareId = data == null ? "" : data.optString("prepareId");
                if (TextUtils.isEmpty(prepareId)) {
                    ToastUtil.show("库存不足");
                } else {
                    openConfirmOrder(prepareId);
                }
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                app.dismissProgressDialog();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                app.dismissProgressDialog();
            }
        });
        request.execute();
    }

    // ---- adapters

    /**
     * One row per spec: its name and its items as tags; the chosen tag is red.
     */
    private class SpecAdapter extends RecyclerView.Adapter<SpecAdapter.Holder> {

        @Override
        public int getItemCount() {
            return specs.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(NewsSelectListItemTitleBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The row index is copied into a final so the tag listener can use it after binding.
            final int spec = position;
            final SelectConditionBean bean = specs.get(position);
            holder.item.tvName.setText(bean.getTitle());
            // Each bind builds a new TagAdapter whose colours read chosen[spec] at draw time.
            holder.item.flowlayout.setAdapter(new TagAdapter(spec, bean.getChild()));
            holder.item.flowlayout.setItemClickListener(new com.altavik.basecommon.widget.MyTagCloud.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // position here is the tapped tag's index within this spec, not the row
                    // position.
                    choose(spec, bean.getChild().get(position).getName());
                }
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            final NewsSelectListItemTitleBinding item;

            Holder(NewsSelectListItemTitleBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }

    /**
     * Draws one spec's items; the item equal to chosen[spec] is highlighted, and choose calls
     * notifyDataSetChanged so the highlight follows each tap.
     */
    private class TagAdapter extends BaseAdapter {
        private final int spec;
        private final List<TagEntity> items;

        TagAdapter(int spec, List<TagEntity> items) {
            this.spec = spec;
            // A null item list becomes empty so the row shows no tags.
            this.items = items == null ? new ArrayList<TagEntity>() : items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NewsSelectListItemGridBinding item = NewsSelectListItemGridBinding.inflate(LayoutInflater.from(mContext),
                    parent, false);
            String name = items.get(position).getName();
            boolean selected = TextUtils.equals(chosen[spec], name);
            item.tvName.setText(name);
            // The selected tag is drawn with white text on red; the others are drawn with dark
            // text on light grey.
            item.tvName.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            item.tvName.setBackgroundColor(selected ? Color.parseColor("#E8382F") : Color.parseColor("#f5f5f5"));
            return item.getRoot();
        }
    }

    /**
     * The product's detail pictures, full width.
     */
    private class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.Holder> {
        private final List<String> pictures;

        PictureAdapter(List<String> pictures) {
            this.pictures = pictures;
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.home_item_peoduct_pic_recyclerview, parent,
                    false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Empty urls get the large placeholder through loadPicture.
            loadPicture(pictures.get(position), holder.picture);
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView picture;

            Holder(View view) {
                super(view);
                picture = (ImageView) view.findViewById(R.id.iv_pic);
            }
        }
    }
}
