/*
 * Fills the home screen from six requests that initData starts: ads, the PuTao and points
 * previews, the TaoPi and TaoTao cycle lookups, and the specials. Every request goes through post.
 * On success, post passes the answer to its Answer only while the binding exists and the fragment
 * is added, and it calls loaded on every outcome. The loading counter drops with each call, and
 * the refresh spinner and the footer text finish when it reaches zero. A cycle lookup that finds a
 * cycle starts a countdown kept in taopiTimer or taotaoTimer. It also raises the counter and
 * requests that cycle's goods, which go to a banner and, for TaoTao, to the showProductMore
 * section.
 */
package com.dalvatro.xitaotao.module.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitaotao.module.home.API;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.activity.ProductDetailActivity;
import com.dalvatro.xitaotao.module.home.activity.PuTaoActivity;
import com.dalvatro.xitaotao.module.home.activity.SheTaoActivity;
import com.dalvatro.xitaotao.module.home.activity.SoureActivity;
import com.dalvatro.xitaotao.module.home.activity.TaoPiActivity;
import com.dalvatro.xitaotao.module.home.activity.TaoTaoActivity;
import com.dalvatro.xitaotao.module.home.bean.AdsBean;
import com.dalvatro.xitaotao.module.home.bean.BannerBean;
import com.dalvatro.xitaotao.module.home.bean.TaoPiTitleBean;
import com.dalvatro.xitaotao.module.home.databinding.HomeFragmentHomeBinding;
import com.dalvatro.xitaotao.module.home.widget.PictureBanner;
import com.altavik.basecommon.base.BaseFragment;
import com.altavik.basecommon.common.activity.WebLinkCacheActivity;
import com.altavik.basecommon.common.model.GoodsBean;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.util.date.DateUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页: the search bar (opens SearchActivity), the ad banner and ad strips (HOME_ADS), the entry tiles of the
 * areas (PuTao, TaoTao, TaoPi, points, SheTao), previews of the PuTao and points goods, the running TaoPi and
 * TaoTao cycles with their countdowns and goods, and the specials (HOME_AREA_PRODUCT). Pulling down reloads
 * it all.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Stays null unless initContent ran; loaded and post check it before touching any view.
     */
    private HomeFragmentHomeBinding binding;
    /**
     * Requests of the current load still running; the refresh ends when it falls to 0.
     */
    private int loading;
    /**
     * Countdown of the shown TaoPi cycle's text, or null when none runs; countDown cancels it
     * before replacing it, and onDestroy cancels it.
     */
    private CountDownTimer taopiTimer;
    private CountDownTimer taotaoTimer;

    public HomeFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without network only the no-network content is set, and neither the binding nor any
        // request exists.
        if (app.isNetworkAvailable()) {
            initContent();
        } else {
            setNoNetWorkContent();
        }
    }

    @Override
    protected void initContent() {
        initView();
        initListener();
        initData();
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        // The content layout must be set before binding, because the binding wraps getContentView.
        setContentLayout(R.layout.home_fragment_home);
        binding = HomeFragmentHomeBinding.bind(getContentView());
        // Gives the search bar a solid, strongly rounded background in the theme's content
        // background color.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
        builder.setCornerRadius(100.0F);
        builder.into(binding.rlSearch);
        binding.showProduct.setTitle("特价专区");
        binding.showProductMore.setTitle("淘淘专区");
        // Both goods sections start hidden; HomeProductShowView shows one again only when it
        // receives a non-empty list.
        binding.showProduct.setVisibility(View.GONE);
        binding.showProductMore.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        refrshSetting(binding.refresh, true);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-runs initData, which resets the counter to 6 and reloads every part.
                initData();
            }
        });
        binding.rlSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                Intent intent = new Intent();
                // The search screen is started by intent action, not by class, so the system
                // resolves it from an intent filter.
                intent.setAction("com.dalvatro.xitaotao.search");
                startActivity(intent);
            }
        });
        open(binding.rlPutaoList, PuTaoActivity.class);
        open(binding.llPutaoShow, PuTaoActivity.class);
        open(binding.rlTaotaoList, TaoTaoActivity.class);
        open(binding.tvTaotaoMore, TaoTaoActivity.class);
        open(binding.rlTaopiList, TaoPiActivity.class);
        open(binding.tvTaopiMore, TaoPiActivity.class);
        open(binding.rlSoureList, SoureActivity.class);
        open(binding.llSoureShow, SoureActivity.class);
        open(binding.rlShetaoList, SheTaoActivity.class);
        // Setting this listener also makes the TaoTao section's "more" link visible.
        binding.showProductMore.setOnMoreClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(new Intent(getMyActivity(), TaoTaoActivity.class));
            }
        });
    }

    /**
     * Makes a tap on the view start the given activity.
     */
    private void open(View view, final Class<?> screen) {
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(new Intent(getMyActivity(), screen));
            }
        });
    }

    /**
     * (Re)loads every part of the page.
     */
    @Override
    protected void initData() {
        // Must equal the number of requests started below; with a smaller number the refresh would
        // end before the last answers, and with a larger one it would never end.
        loading = 6;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvLoading.setText("加载中...");
        loadAds();
        loadPreview("generalArea", binding.llPutaoShowFirst, binding.ivPutaoShowFirst, binding.tvPutaoShowFrist,
                binding.llPutaoShowSecond, binding.ivPutaoShowSecond, binding.tvPutaoShowSecond);
        loadPreview("pointsArea", binding.llSoureShowFirst, binding.ivSoureShowFirst, binding.tvSoureShowFrist,
                binding.llSoureShowSecond, binding.ivSoureShowSecond, binding.tvSoureShowSecond);
        loadCycle("taopiArea");
        loadCycle("taotaoArea");
        loadSpecials();
    }

    /**
     * Example: the six requests plus two cycle-goods requests give eight calls here; the two
     * increments in loadCycle make 6 + 2 − 8 = 0, which ends the refresh. The check is <= 0, so
     * extra calls past zero also end it.
     */
    private void loaded() {
        loading--;
        if (loading <= 0 && binding != null) {
            binding.refresh.finishRefresh();
            binding.progressBar.setVisibility(View.GONE);
            binding.tvLoading.setText("—— 已经到底了 ——");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both countdowns, so no tick writes to the text views after the fragment is gone.
        cancelTimers();
    }

    private void cancelTimers() {
        if (taopiTimer != null) {
            taopiTimer.cancel();
            taopiTimer = null;
        }
        if (taotaoTimer != null) {
            taotaoTimer.cancel();
            taotaoTimer = null;
        }
    }

    // ---- ads

    private void loadAds() {
        post(API.HOME_ADS, new HashMap<String, Object>(), new Answer() {
            @Override
            public void onData(JSONObject response) {
                // Missing or null data becomes an empty AdsBean, so showAds hides the banner and
                // all three ad slots.
                AdsBean ads = app.gson.fromJson(response.optString("data"), AdsBean.class);
                showAds(ads == null ? new AdsBean() : ads);
            }
        });
    }

    private void showAds(AdsBean ads) {
        // A null banner list counts as empty, and the banner is then hidden.
        final List<BannerBean> banners = ads.getBanner() == null ? new ArrayList<BannerBean>() : ads.getBanner();
        List<String> pictures = new ArrayList<>();
        for (BannerBean banner : banners) {
            pictures.add(banner.getPicture());
        }
        binding.convenientBanner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        PictureBanner.show(binding.convenientBanner, pictures, new PictureBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                // The pictures were added in banner order, so a page position indexes banners
                // directly.
                openAd(banners.get(position));
            }
        });
        showAd(ads.getAd1(), binding.ivAdFrist);
        showAd(ads.getAd2(), binding.ivAdSecond);
        showAd(ads.getAd3(), binding.ivAdThree);
    }

    private void showAd(final BannerBean ad, ImageView view) {
        // An absent ad hides its slot; showAds calls this for all three slots on every load, so an
        // ad that disappears on refresh is hidden again.
        if (ad == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        loadPicture(ad.getPicture(), view, R.mipmap.bc_ic_placeholder_large);
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                openAd(ad);
            }
        });
    }

    /**
     * An ad leads to its goods, else to its web page.
     */
    private void openAd(BannerBean ad) {
        // The goods id wins over the url; when both are empty, a tap does nothing.
        if (!TextUtils.isEmpty(ad.getGoodsId())) {
            openProduct(ad.getGoodsId());
        } else if (!TextUtils.isEmpty(ad.getUrl())) {
            Intent intent = new Intent(getMyActivity(), WebLinkCacheActivity.class);
            intent.putExtra("title", ad.getTitle());
            intent.putExtra("url", ad.getUrl());
            startActivity(intent);
        }
    }

    // ---- goods previews

    /**
     * The first two goods of the area into the two preview cells.
     */
    private void loadPreview(String areaCode, final View first, final ImageView firstPicture, final TextView firstName,
                             final View second, final ImageView secondPicture, final TextView secondName) {
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", areaCode);
        // Asks for only two goods, one for each preview cell.
        params.put("page", page(2));
        post(ApiUrls.goodsHomeUrl, params, new Answer() {
            @Override
            public void onData(JSONObject response) {
                List<GoodsBean> goods = goodsOf(response);
                // With fewer than two goods, the missing cells get null and are hidden.
                showPreview(goods.size() > 0 ? goods.get(0) : null, first, firstPicture, firstName);
                showPreview(goods.size() > 1 ? goods.get(1) : null, second, secondPicture, secondName);
            }
        });
    }

    private void showPreview(final GoodsBean bean, View cell, ImageView picture, TextView name) {
        if (bean == null) {
            // INVISIBLE rather than GONE keeps the empty cell's space, so the remaining cell does
            // not shift.
            cell.setVisibility(View.INVISIBLE);
            return;
        }
        cell.setVisibility(View.VISIBLE);
        loadPicture(bean.getFirstPicture(), picture, R.mipmap.bc_ic_placeholder_middle);
        name.setText(bean.getName());
        cell.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                openProduct(bean.getId());
            }
        });
    }

    /**
     * The area's first cycle (TAOPI_TITLE): its countdown, then its goods.
     */
    private void loadCycle(final String areaCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", areaCode);
        post(API.TAOPI_TITLE, params, new Answer() {
            @Override
            public void onData(JSONObject response) {
                List<TaoPiTitleBean> cycles = app.gson.fromJson(response.optString("data"),
                        new TypeToken<List<TaoPiTitleBean>>() {
                        }.getType());
                // Any code other than "taopiArea" uses the TaoTao views.
                boolean taopi = "taopiArea".equals(areaCode);
                View show = taopi ? binding.rlTaopiShow : binding.rlTaotaoShow;
                if (cycles == null || cycles.isEmpty()) {
                    show.setVisibility(View.GONE);
                    // Without a TaoTao cycle, the TaoTao goods section is hidden too, since its
                    // goods come from that cycle.
                    if (!taopi) {
                        binding.showProductMore.setVisibility(View.GONE);
                    }
                    return;
                }
                show.setVisibility(View.VISIBLE);
                TaoPiTitleBean cycle = cycles.get(0);
                // A positive time to start means the cycle has not begun, so the count runs to its
                // start; otherwise it runs to its end. Example: differOnlineTime 90000 gives "距开始
                // " and 90 s; differOnlineTime −5000 with differOfflineTime 3600000 gives "距结束 "
                // and one hour.
                String prefix = cycle.getDifferOnlineTime() > 0 ? "距开始 " : "距结束 ";
                long left = cycle.getDifferOnlineTime() > 0 ? cycle.getDifferOnlineTime() : cycle.getDifferOfflineTime();
                countDown(taopi, prefix, left);
                // Raised here, before post calls loaded for this lookup, so the counter cannot
                // reach zero while the goods request is still pending.
                loading++;
                loadCycleGoods(areaCode, cycle.getId(), prefix, left);
            }
        });
    }

    private void countDown(final boolean taopi, final String prefix, long left) {
        final TextView text = taopi ? binding.tvTaopiTimer : binding.tvTaotaoMark;
        CountDownTimer old = taopi ? taopiTimer : taotaoTimer;
        if (old != null) {
            old.cancel();
        }
        // Shows the starting value at once, because CountDownTimer's first tick does not arrive
        // synchronously; a past moment shows as zero.
        text.setText(prefix + DateUtils.formatDuration(Math.max(left, 0), 4));
        CountDownTimer timer = null;
        // With no time left, no timer is made, and the field below becomes null.
        if (left > 0) {
            timer = new CountDownTimer(left, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    text.setText(prefix + DateUtils.formatDuration(millisUntilFinished, 4));
                }

                @Override
                public void onFinish() {
                    text.setText(prefix + DateUtils.formatDuration(0, 4));
                }
            };
            timer.start();
        }
        // Stored so that the next countDown for the same area, or cancelTimers, can cancel it.
        if (taopi) {
            taopiTimer = timer;
        } else {
            taotaoTimer = timer;
        }
    }

    private void loadCycleGoods(final String areaCode, String cycleId, final String prefix, final long left) {
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", areaCode);
        params.put("goodsCycleId", cycleId);
        // Up to six goods of the cycle, newest first.
        params.put("page", page(6));
        post(ApiUrls.goodsHomeUrl, params, new Answer() {
            @Override
            public void onData(JSONObject response) {
                final List<GoodsBean> goods = goodsOf(response);
                boolean taopi = "taopiArea".equals(areaCode);
                List<String> pictures = new ArrayList<>();
                for (GoodsBean bean : goods) {
                    pictures.add(bean.getFirstPicture());
                }
                // The pictures are in goods order, so a page position indexes goods.
                PictureBanner.show(taopi ? binding.bannerTaopi : binding.bannerTaotao, pictures,
                        new PictureBanner.OnPageClickListener() {
                            @Override
                            public void onPageClick(int position) {
                                openProduct(goods.get(position).getId());
                            }
                        });
                if (!taopi) {
                    // The TaoTao section shows the same goods as timer cells, counting with the
                    // same prefix and time left.
                    binding.showProductMore.setTimerGoods(goods, prefix, left);
                }
            }
        });
    }

    /**
     * The specials of the home page (single-spec goods).
     */
    private void loadSpecials() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page(10));
        post(API.HOME_AREA_PRODUCT, params, new Answer() {
            @Override
            public void onData(JSONObject response) {
                // Shown as plain cells; an empty list hides the section.
                binding.showProduct.setGoods(goodsOf(response));
            }
        });
    }

    // ---- helpers

    private static Map<String, String> page(int size) {
        // First page of the given size, newest first by createTime.
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", String.valueOf(size));
        page.put("property", "createTime");
        page.put("direction", "DESC");
        return page;
    }

    /**
     * The goods of a goods list answer (data.data).
     */
    private List<GoodsBean> goodsOf(JSONObject response) {
        // The list sits under data.data. A missing data object, or a missing or null list, yields
        // an empty list, so callers never get null.
        JSONObject data = response.optJSONObject("data");
        Type type = new TypeToken<List<GoodsBean>>() {
        }.getType();
        List<GoodsBean> goods = data == null ? null : app.gson.<List<GoodsBean>>fromJson(data.optString("data"), type);
        return goods == null ? new ArrayList<GoodsBean>() : goods;
    }

    private void openProduct(String goodsId) {
        Intent intent = new Intent(getMyActivity(), ProductDetailActivity.class);
        intent.putExtra("id", goodsId);
        startActivity(intent);
    }

    private void loadPicture(String url, ImageView view, int placeholder) {
        // An empty url shows the placeholder directly instead of starting a load.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
        builder.setUrl(url);
        builder.setImageView(view);
        builder.setPlaceholder(placeholder);
        builder.setErrorImage(placeholder);
        builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
        imageLoaderUtil.loadImage(getMyActivity(), builder.build());
    }

    /**
     * Receives only successful answers, and only while the page is shown; post does the counting.
     */
    private abstract class Answer {
        abstract void onData(JSONObject response);
    }

    /**
     * Posts the request; a success goes to the answer while the page is shown; every outcome counts as loaded.
     */
    private void post(String url, Map<String, Object> params, final Answer answer) {
        NetworkRequest request = getNetWorkRequestInstance();
        request.postJson(url, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                // A late answer after the view is gone is dropped but still counted, so the
                // counter stays balanced.
                if (binding != null && isAdded()) {
                    answer.onData(response);
                }
                // Runs after the answer, so an increment made inside the answer comes before this
                // decrement.
                loaded();
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                // Failures and errors count as finished, so a failed part does not keep the
                // refresh spinning.
                loaded();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                loaded();
            }
        });
        request.execute();
    }
}
