/*
 * A section view: the constructor inflates its layout, with a title, a "more" link and a
 * horizontal RecyclerView. Each setGoods or setTimerGoods call copies its list into goods and sets
 * the timer flag, which picks one cell type for every position. In timer mode one CountDownTimer
 * updates the shared millisLeft every second and rebinds all cells. stopTimer cancels that timer
 * on each new list and on detach. The view hides itself when its list is empty.
 */
package com.dalvatro.xitaotao.module.home.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.activity.ProductDetailActivity;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemProductShowRecyclerviewBinding;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemProductShowTimerRecyclerviewBinding;
import com.dalvatro.xitaotao.module.home.databinding.HomeProductShowViewBinding;
import com.altavik.basecommon.common.model.GoodsBean;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.util.date.DateUtils;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods section of the home page (home_product_show_view): a title, a "more" link and a horizontal strip of
 * goods. The goods are shown as plain cells (picture, sold-out mark, tag, name, price, tickets, old price, sold
 * count) or, with a countdown, as timer cells that all count down to the same moment. A tap on a cell opens
 * the product.
 */
public class HomeProductShowView extends LinearLayout {

    /**
     * View types for GoodsAdapter; only one is in use at a time, as chosen by timer.
     */
    private static final int TYPE_PLAIN = 0;
    private static final int TYPE_TIMER = 1;

    private final HomeProductShowViewBinding binding;
    private final ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();
    /**
     * The view's own copy of the shown goods; the adapter reads positions from it.
     */
    private final List<GoodsBean> goods = new ArrayList<>();
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * True after setTimerGoods and false after setGoods; every position takes its view type from
     * it.
     */
    private boolean timer;
    private String timerPrefix = "";
    /**
     * Time left shared by all timer cells; the running timer lowers it, and bindTimer reads it.
     */
    private long millisLeft;
    private CountDownTimer countDownTimer;

    public HomeProductShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated without attaching, then added with full width, so the section spans its parent.
        binding = HomeProductShowViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Hidden until setOnMoreClickListener gives it a listener.
        binding.tvProductMore.setVisibility(GONE);
    }

    public void setTitle(CharSequence title) {
        binding.tvProductTitle.setText(title);
    }

    /**
     * Shows "more", which calls the listener.
     */
    public void setOnMoreClickListener(OnClickListener listener) {
        // A null listener hides the link again.
        binding.tvProductMore.setVisibility(listener == null ? GONE : VISIBLE);
        binding.tvProductMore.setOnClickListener(listener);
    }

    /**
     * Shows the goods as plain cells.
     */
    public void setGoods(List<GoodsBean> list) {
        // The old timer is stopped first, so its ticks cannot redraw the new plain cells.
        stopTimer();
        timer = false;
        show(list);
    }

    /**
     * Shows the goods as timer cells, each reading prefix and the time left of millisLeft, counted down from now.
     */
    public void setTimerGoods(List<GoodsBean> list, String prefix, long millisLeft) {
        stopTimer();
        timer = true;
        // A null prefix becomes empty, so the cells never read "null".
        timerPrefix = prefix == null ? "" : prefix;
        // A negative time is clamped to 0; then no timer starts, and the cells show zero.
        this.millisLeft = Math.max(0, millisLeft);
        show(list);
        if (this.millisLeft > 0) {
            // Example: 65000 ms left ticks about once a second; each tick stores the remainder and
            // redraws; onFinish sets 0.
            countDownTimer = new CountDownTimer(this.millisLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    HomeProductShowView.this.millisLeft = millisUntilFinished;
                    // All cells show the same time, so the whole list is rebound instead of single
                    // items.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFinish() {
                    HomeProductShowView.this.millisLeft = 0;
                    adapter.notifyDataSetChanged();
                }
            };
            countDownTimer.start();
        }
    }

    private void show(List<GoodsBean> list) {
        goods.clear();
        if (list != null) {
            goods.addAll(list);
        }
        // An empty list hides the whole section, title and "more" link included.
        setVisibility(goods.isEmpty() ? GONE : VISIBLE);
        // Notifying after the timer flag is set makes the RecyclerView ask for view types again
        // and create holders of the new type.
        adapter.notifyDataSetChanged();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown when the view leaves the window, so it does not keep ticking.
        stopTimer();
        super.onDetachedFromWindow();
    }

    private void loadPicture(String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            return;
        }
        ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
        builder.setUrl(url);
        builder.setImageView(view);
        builder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
        builder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
        builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
        imageLoaderUtil.loadImage(getContext(), builder.build());
    }

    private void openProduct(GoodsBean bean) {
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        intent.putExtra("id", bean.getId());
        getContext().startActivity(intent);
    }

    private void bindPlain(HomeItemProductShowRecyclerviewBinding item, final GoodsBean bean) {
        loadPicture(bean.getFirstPicture(), item.ivPhoto);
        // Stock of 0 or below shows the sold-out mark.
        item.ivSellout.setVisibility(bean.getStock() <= 0 ? VISIBLE : GONE);
        item.tvName.setText(bean.getName());
        item.tvPrice.setText("¥" + bean.getPrice());
        // The flag is ORed in, keeping the other paint flags; repeating it on a reused cell
        // changes nothing.
        item.tvOldPrice.setPaintFlags(item.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // With no original price, the struck-out text is left blank rather than a lone "¥".
        item.tvOldPrice.setText(TextUtils.isEmpty(bean.getOriginalPrice()) ? "" : "¥" + bean.getOriginalPrice());
        item.tvNum.setText("已售" + bean.getSold() + "件");
        String area = bean.getAreaCode();
        // The mark and the icon are reset first, because cells are reused across areas.
        item.tvMark.setVisibility(GONE);
        item.ivProduct.setVisibility(VISIBLE);
        // The area picks the icon and the reward text: points area "+N积分", TaoTao "返N券", TaoPi or
        // SheTao "+N券" with a discount mark, and any other area "+N券" with no icon.
        if (AreaCodeUtil.isPointsArea(area)) {
            item.ivProduct.setImageResource(R.mipmap.soure_type_icon);
            item.tvQuan.setText("+" + bean.getPoints() + "积分");
        } else if (AreaCodeUtil.isTaotaoArea(area)) {
            item.ivProduct.setImageResource(R.mipmap.tt_type_icon);
            item.tvQuan.setText("返" + bean.getTaoticket() + "券");
        } else if (AreaCodeUtil.isTaopiArea(area) || AreaCodeUtil.isShetaoArea(area)) {
            item.ivProduct.setImageResource(AreaCodeUtil.isTaopiArea(area) ? R.mipmap.tp_type_icon : R.mipmap.shetao_icon);
            item.tvQuan.setText("+" + bean.getTaoticket() + "券");
            // A discount that is empty or "0" shows no mark; "8.5" shows "8.5折".
            if (!TextUtils.isEmpty(bean.getDiscount()) && !TextUtils.equals(bean.getDiscount(), "0")) {
                item.tvMark.setVisibility(VISIBLE);
                item.tvMark.setText(bean.getDiscount() + "折");
            }
        } else {
            item.ivProduct.setVisibility(GONE);
            item.tvQuan.setText("+" + bean.getTaoticket() + "券");
        }
        item.tvQuan.setVisibility(VISIBLE);
        item.layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openProduct(bean);
            }
        });
    }

    private void bindTimer(HomeItemProductShowTimerRecyclerviewBinding item, final GoodsBean bean) {
        loadPicture(bean.getFirstPicture(), item.ivProduct);
        item.tvName.setText(bean.getName());
        item.tvPrice.setText("¥" + bean.getPrice());
        // Reads the shared millisLeft, so each rebind after a tick shows the current time.
        item.tvTimer.setText(timerPrefix + DateUtils.formatDuration(millisLeft, 4));
        item.layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openProduct(bean);
            }
        });
    }

    private class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {

        @Override
        public int getItemViewType(int position) {
            // Every position gets the same type; mixed plain and timer cells never occur.
            return timer ? TYPE_TIMER : TYPE_PLAIN;
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_TIMER) {
                return new Holder(HomeItemProductShowTimerRecyclerviewBinding.inflate(inflater, parent, false));
            }
            return new Holder(HomeItemProductShowRecyclerviewBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The holder's binding class decides the bind method, which matches the view type it
            // was created for.
            if (holder.item instanceof HomeItemProductShowTimerRecyclerviewBinding) {
                bindTimer((HomeItemProductShowTimerRecyclerviewBinding) holder.item, goods.get(position));
            } else {
                bindPlain((HomeItemProductShowRecyclerviewBinding) holder.item, goods.get(position));
            }
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * Holds one of the two item binding types; onBindViewHolder tells them apart.
             */
            final Object item;

            Holder(HomeItemProductShowRecyclerviewBinding item) {
                super(item.getRoot());
                this.item = item;
            }

            Holder(HomeItemProductShowTimerRecyclerviewBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
