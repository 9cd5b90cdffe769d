/*
 * Shows one order, loaded by the orderID from the launching intent, and runs payment or
 * cancellation for it. getDetail loads the order into detailBean. The first load builds the view
 * through initUI; later loads only redraw through initData. initData picks the mall, transfer or
 * self-pickup section from the order type and status, and may start a countdown that reloads the
 * order when it ends. Paying runs checkOrderPayStatus, which stores payId, then checkUserInfo,
 * which branches on the payType chosen in the pay-method rows. Finished payments post event codes
 * 50, 51 and 53 and open a status or wait page.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.dalvatro.xitaotao.module.home.API;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.bean.OrderDetailBean;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityOrderDetailBinding;
import com.dalvatro.xitaotao.module.home.util.IpsPayForm;
import com.dalvatro.xitatao.module.my.activity.setting.CenterInfoActivity;
import com.dalvatro.xitatao.module.my.bean.AddressListBean;
import com.dalvatro.xitatao.module.my.widget.PasswordCallback;
import com.dalvatro.xitatao.module.my.widget.PasswordInputPopup;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.activity.WebOrderWaitActivity;
import com.altavik.basecommon.dialog.MessageDialog;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.Constants;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.pay.PayUtils;
import com.altavik.basecommon.pay.wxpay.WXPayUrlBean;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.util.date.DateUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
	private String orderID;
	private OrderDetailBean detailBean;
	private AddressListBean addressBean;

	private HomeActivityOrderDetailBinding binding;
	/**
	 * Read by checkUserInfo and checkPayPw to pick the payment call, and also sent to the server
	 * and to PayUtils. The default of 3 matches initListener, which starts with the Alipay row
	 * checked.
	 */
	private int payType = 3;//0 余额;1幻讯 ;2 微信 ;3支付宝
	/**
	 * Payment id returned by checkOrderPayStatus. Every later payment request sends it, under the
	 * key uuid or payId depending on the endpoint, so it must be set before checkUserInfo runs.
	 */
	private String payId;
	/**
	 * Only one countdown is kept at a time. getDetail cancels it before each reload, and onDestroy
	 * cancels it so a pending onFinish cannot start another request.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Created on the thread that builds the activity, so a message 1 sent from a payment callback
	 * runs jumpOrderStatus on that thread. Other message codes are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				jumpOrderStatus();
			}
		}
	};

	@Override
	protected void initContent() {
		// Passing true makes the first successful response build the layout through initUI.
		getDetail(true);
	}

	/**
	 * Redraws the status area from detailBean. It runs on every reload, so it first hides every
	 * section and status view; otherwise a section from an earlier status could stay visible. It
	 * then shows only the branch for the current order type and status, rebinds that branch's
	 * buttons, restarts its countdown, and fills in the address and goods info.
	 */
	private void initData() {
		binding.rlOrderTop.setVisibility(View.GONE);
		binding.rlOrderZhuanTop.setVisibility(View.GONE);
		binding.rlOrderMentionTop.setVisibility(View.GONE);

		binding.rlNopay.setVisibility(View.GONE);
		binding.rlPayNoShipped.setVisibility(View.GONE);
		binding.rlPayShipped.setVisibility(View.GONE);
		binding.rlOrderFinish.setVisibility(View.GONE);

		binding.rlOrderZhuanRead.setVisibility(View.GONE);

		binding.rlOrderMentionShipped.setVisibility(View.GONE);
		binding.rlOrderMentionReceive.setVisibility(View.GONE);

		binding.tvOrderStatusMark.setVisibility(View.GONE);
		binding.llPayType.setVisibility(View.GONE);
		binding.tvOrderPayTime.setVisibility(View.GONE);
		binding.tvOrderCreateTime.setVisibility(View.GONE);
		// Mall orders: WAITEPAY, PAY and FINISH each have their own layout, and any other status
		// is shown as cancelled.
		if (TextUtils.equals(detailBean.getOrderType(), Constants.ORDER_TYPE)) {//商城的获取
			binding.rlOrderTop.setVisibility(View.VISIBLE);
			if (TextUtils.equals(detailBean.getOrderStatus(), "WAITEPAY")) {//待支付
				// Passing true skips a second progress dialog, because this runs inside
				// getDetail's response while its dialog is still showing. The balance ends up in
				// tvPayPrice.
				getAccountInfo(true);
				binding.rlNopay.setVisibility(View.VISIBLE);
				binding.ivOrderStatus.setImageResource(R.mipmap.order_nopay_icon);
				binding.tvOrderStatusMark.setVisibility(View.VISIBLE);
				binding.tvOrderStatus.setText("待支付");
				// CountDownTimer uses the server value directly as milliseconds. For example,
				// 125000 gives a tick about every second for 125 seconds before onFinish.
				long countdown = detailBean.getCountdown();//待支付倒计时
				countDownTimer = new CountDownTimer(countdown, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						// 格式化时间
						String timeText = DateUtils.formatChineseMinutesSeconds(millisUntilFinished);
						binding.tvOrderStatusMark.setText("还剩"+timeText);
					}

					@Override
					public void onFinish() {
						binding.tvOrderStatusMark.setText("还剩0分0秒");
						// Reloading with false lets the status the server now reports redraw the
						// page through initData without rebuilding the layout.
						getDetail(false);
					}
				};
				countDownTimer.start();
				binding.llPayType.setVisibility(View.VISIBLE);
				// Starts the payment chain: checkOrderPayStatus gets a payId, then checkUserInfo
				// continues with the selected payType.
				binding.btnNopayGo.setOnClickListener(new SafeClickListener() {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						checkOrderPayStatus();
					}
				});
				// Cancellation runs only after the user confirms in the dialog. orderCancle then
				// reloads the order.
				binding.btnNopayCancle.setOnClickListener(new SafeClickListener() {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						MessageDialog messageDialog = new MessageDialog(mContext);
						messageDialog.setContent("确认取消订单");
						messageDialog.setCancelButton("取消", new SafeClickListener() {
							@Override
							public void onClick(View v) {
								super.onClick(v);
								messageDialog.dismiss();
							}
						});
						messageDialog.setOkButton("确认", new SafeClickListener() {
							@Override
							public void onClick(View v) {
								super.onClick(v);
								orderCancle();
								messageDialog.dismiss();
							}
						});
						messageDialog.show();


					}
				});
			} else if (TextUtils.equals(detailBean.getOrderStatus(), "PAY")) {//已支付
				binding.ivOrderStatus.setImageResource(R.mipmap.order_pay_icon);
				binding.rlPayNoShipped.setVisibility(View.VISIBLE);
				binding.tvOrderStatusMark.setVisibility(View.VISIBLE);
				binding.tvOrderStatus.setText("已支付");
				binding.tvOrderStatusMark.setText("物流状态：待发货");
				// For a paid but unshipped order, this button calls orderCancle straight away,
				// without the confirm dialog used for unpaid orders.
				binding.btnPayNoShipped.setOnClickListener(new SafeClickListener() {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						orderCancle();
					}
				});
			} else if (TextUtils.equals(detailBean.getOrderStatus(), "FINISH")) {//已完成
				binding.ivOrderStatus.setImageResource(R.mipmap.order_finish_icon);
				binding.tvOrderStatusMark.setVisibility(View.GONE);
				binding.tvOrderStatus.setText("已完成");
			} else {//已取消
				binding.ivOrderStatus.setImageResource(R.mipmap.order_cancle_icon);
				binding.tvOrderStatusMark.setVisibility(View.GONE);
				binding.tvOrderStatus.setText("已取消");
			}
		} else if (TextUtils.equals(detailBean.getOrderType(), Constants.TRANSFER_ORDER_TYPE)) {//转手的获取
			binding.rlOrderZhuanTop.setVisibility(View.VISIBLE);
			binding.ivOrderZhuanStatus.setImageResource(R.mipmap.order_zhuan_icon);

			if (TextUtils.equals(detailBean.getOrderStatus(), "READYCHANGING")) {//转手准备
				binding.rlOrderZhuanRead.setVisibility(View.VISIBLE);
				binding.rlOrderZhuanFinishInfo.setVisibility(View.GONE);
				binding.tvOrderZhuanStatusMark.setVisibility(View.VISIBLE);
				binding.tvOrderZhuanStatus.setText("转手准备");
				// In this status, the three label and value pairs show the pre-transfer,
				// self-pickup and remaining counts. The other transfer statuses reuse the same
				// views for the transferred, untransferred and self-pickup counts.
				binding.tvReadZhuanHint.setText("预转手：");
				binding.tvReadZhuan.setText(String.valueOf(detailBean.getPreTurn()));
				binding.tvReadMentionHint.setText("自提数量：");
				binding.tvReadMention.setText(String.valueOf(detailBean.getSelfMention()));
				binding.tvReadSurplusHint.setText("剩余：");
				binding.tvReadSurplus.setText(String.valueOf(detailBean.getSurplus()));


				// changeHandsTime is used as milliseconds until the transfer opens. When it
				// reaches zero, the order is reloaded so the status the server now reports takes
				// over.
				long changeHandsTime = detailBean.getGoodsDetails().getChangeHandsTime();//可转手倒计时
				countDownTimer = new CountDownTimer(changeHandsTime, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						// 格式化时间（例如小时、分钟、秒）
						String timeText = DateUtils.formatDuration(millisUntilFinished,4);
						binding.tvOrderZhuanStatusMark.setText("可转手："+timeText);
					}

					@Override
					public void onFinish() {
						binding.tvOrderZhuanStatusMark.setText("可转手："+"0天 00:00:00");
						getDetail(false);
					}
				};
				countDownTimer.start();
				// This button and the pick-up button both open OrderEditZhuanActivity for this
				// orderID. The type extra is 0 here and 1 for the pick-up button.
				binding.btnOrderZhuanReadGo.setOnClickListener(new SafeClickListener() {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						Intent intent = new Intent(mContext, OrderEditZhuanActivity.class);
						intent.putExtra("orderID", orderID);
						intent.putExtra("type", 0);
						startActivity(intent);
					}
				});
				binding.btnOrderZhuanReadCancle.setOnClickListener(new SafeClickListener() {
					@Override
					public void onClick(View v) {
						super.onClick(v);
					}
				});
				binding.btnOrderZhuanReadMention.setOnClickListener(new SafeClickListener() {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						Intent intent = new Intent(mContext, OrderEditZhuanActivity.class);
						intent.putExtra("orderID", orderID);
						intent.putExtra("type", 1);
						startActivity(intent);
					}
				});
			} else if (TextUtils.equals(detailBean.getOrderStatus(), "CHANGING")) {//转手中

				binding.tvOrderZhuanStatusMark.setVisibility(View.VISIBLE);
				binding.rlOrderZhuanFinishInfo.setVisibility(View.GONE);
				binding.tvOrderZhuanStatus.setText("转手中");
				binding.tvReadZhuanHint.setText("已转手：");
				binding.tvReadZhuan.setText(String.valueOf(detailBean.getChangedHands()));
				binding.tvReadMentionHint.setText("未转手：");
				binding.tvReadMention.setText(String.valueOf(detailBean.getNoChange()));
				binding.tvReadSurplusHint.setText("自提数量：");
				binding.tvReadSurplus.setText(String.valueOf(detailBean.getSelfMention()));

				// changeHandsEnd is used as milliseconds left until the transfer ends. As with the
				// other countdowns, onFinish reloads the order.
				long changeHandsEnd = detailBean.getGoodsDetails().getChangeHandsEnd();//转手结束时间

				countDownTimer = new CountDownTimer(changeHandsEnd, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						// 格式化时间
						String timeText = DateUtils.formatDuration(millisUntilFinished,4);
						binding.tvOrderZhuanStatusMark.setText("转手结束："+timeText);
					}

					@Override
					public void onFinish() {
						binding.tvOrderZhuanStatusMark.setText("转手结束："+"0天 00:00:00");
						getDetail(false);
					}
				};
				countDownTimer.start();
			} else {//完成
				binding.rlOrderZhuanFinishInfo.setVisibility(View.GONE);
				binding.tvOrderZhuanStatusMark.setVisibility(View.GONE);
				binding.tvOrderZhuanStatus.setText("转手完成");
				binding.tvReadZhuanHint.setText("已转手：");
				binding.tvReadZhuan.setText(String.valueOf(detailBean.getChangedHands()));
				binding.tvReadMentionHint.setText("未转手：");
				binding.tvReadMention.setText(String.valueOf(detailBean.getNoChange()));
				binding.tvReadSurplusHint.setText("自提数量：");
				binding.tvReadSurplus.setText(String.valueOf(detailBean.getSelfMention()));
			}
		} else {//自提的状态
			// Every order type other than the mall and transfer constants lands here. The header
			// shows the same pending text whatever the status; only the self-pickup count changes.
			binding.rlOrderMentionTop.setVisibility(View.VISIBLE);
			binding.ivOrderMentionStatus.setImageResource(R.mipmap.mention_no_goods);
			binding.tvOrderStatusMentionMark.setVisibility(View.VISIBLE);
			binding.tvOrderMentionStatus.setText("待发货");
			binding.tvOrderStatusMentionMark.setText("自提数量："+String.valueOf(detailBean.getSelfMention()));
		}
//		获取地址
		initAddress();
		// initAddress and this call run for every order type, so detailBean must carry a mailing
		// address and goods details in every case.
		initPublicGoodsInfo();
	}

	/**
	 * 公共的商品信息
	 */
	private void initPublicGoodsInfo() {
		// Fills the goods card, price lines and reward labels shared by all order types. The spec
		// line joins the two spec names with a semicolon, so Red and XL become Red;XL. The prices
		// and the reward wording depend on the area code of the goods.
		OrderDetailBean.GoodsDetailsBean goodsDetails = detailBean.getGoodsDetails();
		//商品图片
			if (!TextUtils.isEmpty(goodsDetails.getPicture())) {
				ImageLoadConfig.Builder build = new ImageLoadConfig.Builder();
				build.setUrl(goodsDetails.getPicture());
				build.setImageView(binding.ivPopuPic);
				build.setPlaceholder(R.mipmap.bc_ic_placeholder_large);
				build.setErrorImage(R.mipmap.bc_ic_placeholder_large);
				build.setType(ImageLoadConfig.TYPE_CENTER_CROP);
				ImageLoadConfig config = build.build();
				imageLoaderUtil.loadImage(mContext,config);
			} else {
				// With no picture URL, the placeholder is set directly and the image loader is
				// skipped.
				binding.ivPopuPic.setImageResource(R.mipmap.bc_ic_placeholder_large);
			}
		//价格
		binding.tvPopuPrice.setText("¥ "+goodsDetails.getPrice());
		//商品名称
		binding.tvPopuTitle.setText(goodsDetails.getName());
		//规格
		binding.tvProductMark.setText(goodsDetails.getSpecsItemName1() + ";" + goodsDetails.getSpecsItemName2());
		//数量
		binding.tvProductNum.setText(String.valueOf(goodsDetails.getBuyNum()));
		//数量
		binding.tvBuyNum.setText("×"+String.valueOf(goodsDetails.getBuyNum()));
		//运费
		binding.tvFreight.setText(goodsDetails.getFreight());
		// Both totals start at the buy price. The Taotao area branch below overwrites them with
		// original prices.
		binding.tvProductPrice.setText("¥ "+goodsDetails.getBuyPrice());
		binding.tvOrderPrice.setText("¥ "+goodsDetails.getBuyPrice());
		//优惠券
		binding.tvProductQuan.setVisibility(View.GONE);
		// Only tvProductQuan is hidden up front. When no area branch matches, tvPopuQuan and
		// tvOrderQuan keep whatever visibility they already had.
		if (AreaCodeUtil.isGeneralArea(goodsDetails.getAreaCode())) {
			binding.tvPopuQuan.setVisibility(View.VISIBLE);
			binding.tvProductQuan.setVisibility(View.VISIBLE);
			binding.tvOrderQuan.setVisibility(View.VISIBLE);
			binding.tvPopuQuan.setText("+"+goodsDetails.getTaoticket()+"券");
			// The buy-ticket labels hide only when the server sends exactly the string "0". Any
			// other value, such as "0.0", is shown.
			if (TextUtils.equals(goodsDetails.getBuyTaoticket(), "0")) {
				binding.tvOrderQuan.setVisibility(View.GONE);
				binding.tvProductQuan.setVisibility(View.GONE);
			} else {
				binding.tvOrderQuan.setText("+"+goodsDetails.getBuyTaoticket()+"券");
				binding.tvProductQuan.setText("+"+goodsDetails.getBuyTaoticket()+"券");
			}
		} else if (AreaCodeUtil.isPointsArea(goodsDetails.getAreaCode())) {//积分
			binding.tvPopuQuan.setVisibility(View.VISIBLE);
			binding.tvOrderQuan.setVisibility(View.VISIBLE);
			binding.tvProductQuan.setVisibility(View.VISIBLE);
			binding.tvPopuQuan.setText("+"+goodsDetails.getPoints()+"积分");
			if (TextUtils.equals(goodsDetails.getBuyPoints(), "0")) {
				binding.tvOrderQuan.setVisibility(View.GONE);
				binding.tvProductQuan.setVisibility(View.GONE);
			} else {
				binding.tvOrderQuan.setText("+"+goodsDetails.getBuyPoints()+"积分");
				binding.tvProductQuan.setText("+"+goodsDetails.getBuyPoints()+"积分");
			}
		} else if (AreaCodeUtil.isTaotaoArea(goodsDetails.getAreaCode())) {
			// This area shows original prices instead of buy prices, and words the reward as a
			// rebate (返) rather than a plus.
			binding.tvOrderPrice.setText("¥ "+goodsDetails.getBuyOriginalPrice());
			binding.tvPopuPrice.setText("¥ "+goodsDetails.getOriginalPrice());
			binding.tvPopuQuan.setVisibility(View.VISIBLE);
			binding.tvOrderQuan.setVisibility(View.VISIBLE);
			binding.tvProductQuan.setVisibility(View.VISIBLE);
			binding.tvPopuQuan.setText("返"+goodsDetails.getTaoticket()+"券");
			binding.tvProductPrice.setText("¥ "+goodsDetails.getBuyOriginalPrice());
			if (TextUtils.equals(goodsDetails.getBuyTaoticket(), "0")) {
				binding.tvOrderQuan.setVisibility(View.GONE);
				binding.tvProductQuan.setVisibility(View.GONE);
			} else {
				binding.tvOrderQuan.setText("返"+goodsDetails.getBuyTaoticket()+"券");
				binding.tvProductQuan.setText("返"+goodsDetails.getBuyTaoticket()+"券");
			}
		} else if (AreaCodeUtil.isTaopiArea(goodsDetails.getAreaCode()) || AreaCodeUtil.isShetaoArea(goodsDetails.getAreaCode())) {
			// These two areas always show the buy-ticket labels, even when the value is "0".
			binding.tvPopuQuan.setVisibility(View.VISIBLE);
			binding.tvOrderQuan.setVisibility(View.VISIBLE);
			binding.tvProductQuan.setVisibility(View.VISIBLE);
			binding.tvPopuQuan.setText("+"+goodsDetails.getTaoticket()+"券");
			binding.tvOrderQuan.setText("+"+goodsDetails.getBuyTaoticket()+"券");
			binding.tvProductQuan.setText("+"+goodsDetails.getBuyTaoticket()+"券");
		}
		//单号
		binding.tvOrderNum.setText("订单编号："+detailBean.getOrderNo());

	}

	/**
	 * 地址
	 */
	private void initAddress() {
		// Stores the mailing address in addressBean. The city name and street address are joined
		// with no separator.
		addressBean = detailBean.getMailingAddress();
		binding.tvName.setText(addressBean.getName());
		binding.tvPhone.setText(addressBean.getMobile());
		binding.tvAddress.setText(addressBean.getCityName() + addressBean.getAddress());
	}

	/**
	 * Sets the initial check marks to match payType's default of 3 and makes the four pay rows act
	 * as a single choice. Each row checks its own icon, clears the other three and stores its code
	 * in payType. Called only from initUI, so the rows are wired once per layout.
	 */
	private void initListener() {
//		余额
		binding.ivCheckBalance.setImageResource(R.mipmap.check_normal_red);
//		幻讯
		binding.ivCheckHuanxun.setImageResource(R.mipmap.check_normal_red);
//		微信
		binding.ivCheckWeixin.setImageResource(R.mipmap.check_normal_red);
//		支付宝
		binding.ivCheckAli.setImageResource(R.mipmap.check_press_red);


		binding.rlPayBalance.setOnClickListener(new SafeClickListener() {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				binding.ivCheckBalance.setImageResource(R.mipmap.check_press_red);
				binding.ivCheckWeixin.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckAli.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckHuanxun.setImageResource(R.mipmap.check_normal_red);
				payType = 0;
			}
		});
		binding.rlPayHuanxun.setOnClickListener(new SafeClickListener() {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				binding.ivCheckBalance.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckWeixin.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckAli.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckHuanxun.setImageResource(R.mipmap.check_press_red);
				payType = 1;
			}
		});
		binding.rlPayWeixin.setOnClickListener(new SafeClickListener() {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				binding.ivCheckBalance.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckHuanxun.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckAli.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckWeixin.setImageResource(R.mipmap.check_press_red);
				payType = 2;
			}
		});
		binding.rlPayAli.setOnClickListener(new SafeClickListener() {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				binding.ivCheckBalance.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckHuanxun.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckWeixin.setImageResource(R.mipmap.check_normal_red);
				binding.ivCheckAli.setImageResource(R.mipmap.check_press_red);
				payType = 3;
			}
		});

	}

	/**
	 * Order matters: initView must create the binding before initData and initListener touch it.
	 */
	private void initUI() {
		initView();
		initData();
		initListener();
	}

	/**
	 * Inflates and binds the layout, then gives the three header areas the same gradient
	 * background built from the two order detail colors.
	 */
	private void initView() {
		initTitleWithNormal("订单详情", false);
		setContentLayout(R.layout.home_activity_order_detail);
		binding = HomeActivityOrderDetailBinding.bind(getContentView());

		DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
		drawableBuilder.setGradientColors(R.color.orderdetail_top_bg_start,R.color.orderdetail_top_bg_end);
		drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color,mContext));
		drawableBuilder.into(binding.rlOrderTop);

		DrawableBuilder drawableBuilder2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
		drawableBuilder2.setGradientColors(R.color.orderdetail_top_bg_start,R.color.orderdetail_top_bg_end);
		drawableBuilder2.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color,mContext));
		// The transfer background goes on rlOrderZhuanTopInfo, not on rlOrderZhuanTop, which
		// initData toggles.
		drawableBuilder2.into(binding.rlOrderZhuanTopInfo);


		DrawableBuilder drawableBuilder3 = DrawableFactory.create(GradientDrawable.RECTANGLE);
		drawableBuilder3.setGradientColors(R.color.orderdetail_top_bg_start,R.color.orderdetail_top_bg_end);
		drawableBuilder3.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color,mContext));
		drawableBuilder3.into(binding.rlOrderMentionTop);
	}

	/**
	 * Nothing is saved or restored. A recreated activity reads orderID from its intent again and
	 * reloads the order.
	 */
	@Override
	protected void onRestoreState(Bundle savedInstanceState) {

	}

	private void getData() {
		// orderID comes only from the orderID intent extra, and every order request sends it.
		orderID = getIntent().getStringExtra("orderID");
	}

	@Override
	protected void onSaveState(Bundle outState) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getData must run before initContent, because getDetail puts orderID into its request.
		getData();
		if (app.isNetworkAvailable()) {
			initContent();
		} else {
			// Without a network no request is sent, so initView never runs and binding stays null.
			setNoNetWorkContent("订单详情");
		}
	}

	/**
	 * Posts orderId to the order detail endpoint and parses the data field into detailBean. With
	 * isFirst true, the whole screen is built through initUI. With false, it only redraws through
	 * initData, which needs the binding from an earlier first load. Failures and errors replace
	 * the content with the data error page.
	 */
	public void getDetail(boolean isFirst) {
		app.showProgressDialog(mContext, "");
		NetworkRequest request = new NetworkRequest(app.getApplicationContext());
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("orderId", orderID);
		request.postJson(API.ORDER_DETAIL, parameters, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {
			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();
				setDataErrorContent("订单详情");
			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {
				Log.i("订单详情", jsonObject.toString());
				// Cancels the running countdown before the new state is drawn, so the old timer
				// cannot tick into the views or trigger another reload.
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				detailBean = app.gson.fromJson(jsonObject.optString("data"), new TypeToken<OrderDetailBean>(){}.getType());
				// When parsing gives null, the error page is shown and nothing is drawn.
				if (detailBean == null) {
					app.dismissProgressDialog();
					setDataErrorContent("订单详情");
					return;
				}
				if (isFirst) {
					initUI();
				} else {
					initData();
				}
				// The progress dialog is dismissed only after drawing, which is why initData's
				// getAccountInfo(true) can skip showing its own.
				app.dismissProgressDialog();
			}
		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {
			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
				setDataErrorContent("订单详情");
			}
		});
		request.execute();
	}

	/**
	 * 获取用户余额
	 */
	public void getAccountInfo(boolean isInitData) {
		// Fetches the user's balance with an empty parameter map and writes data.balance into
		// tvPayPrice. With isInitData true, a caller's progress dialog is already up, so none is
		// shown here. Every callback dismisses the dialog either way.
		if (!isInitData) {
			app.showProgressDialog(mContext, "");
		}
		NetworkRequest request = new NetworkRequest(mContext.getApplicationContext());
		Map<String, Object> params = new HashMap<>();
		request.postJson(ApiUrls.financeQueryUrl, params, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {

			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();
			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {

				String balance = jsonObject.optJSONObject("data").optString("balance");
				binding.tvPayPrice.setText(balance);
				app.dismissProgressDialog();
			}
		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {

			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
			}
		});
		request.execute();
	}
	/**
	 * 结算
	 */
	public void checkOrderPayStatus() {
		// First payment step: asks the server for a payId for this order, stores it in payId, then
		// calls checkUserInfo. Fail and error responses only close the progress dialog, so the
		// chain stops there.
		app.showProgressDialog(mContext, "");
		NetworkRequest request = new NetworkRequest(app.getApplicationContext());
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("orderId", orderID);
		request.postJson(API.ORDER_CHECKOUT_PAY_STATUS, parameters, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {
			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();
			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {
				app.dismissProgressDialog();
				Log.i(TAG+"支付回调1",jsonObject.toString());
				payId = jsonObject.optJSONObject("data").optString("payId");
				checkUserInfo();


			}
		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {
			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
			}
		});
		request.execute();
	}

	/**
	 * 校验支付密码，通过后按支付方式发起支付
	 */
	public void checkPayPw(String payPassword) {
		// Sends the user's mobile and the entered password to the password check endpoint. On
		// success, payType 0 continues with balancePay and any other value with huanxunPay. The
		// progress dialog stays up because those calls show their own.
		app.showProgressDialog(mContext, "");
		NetworkRequest request = new NetworkRequest(app.getApplicationContext());
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("phone", app.getUserModel().getMobile());
		parameters.put("payPassword", payPassword);
		request.postJson(API.CHECKOUT_PAY_PW, parameters, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {
			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();
			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {
				if (payType == 0) {
					balancePay();
				} else {
					huanxunPay();
				}
			}
		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {
			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
			}
		});
		request.execute();
	}

	/**
	 * 输入支付密码：输完六位后校验（checkPayPw），通过后发起所选的支付
	 */
	private void showPwDialog() {
		// The popup is anchored to the bottom of the window's decor view. Finishing input
		// dismisses it before the password is checked; cancelling only dismisses it and no payment
		// starts.
		final PasswordInputPopup popup = new PasswordInputPopup(this);
		popup.setFinishListener(new PasswordCallback() {
			@Override
			public void onFinish(String password) {
				popup.dismiss();
				checkPayPw(password);
			}

			@Override
			public void onCancel() {
				popup.dismiss();
			}
		});
		popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 校验用户信息后按支付方式发起支付
	 */
	public void checkUserInfo() {
		// Second payment step: sends payId as uuid together with payType, then picks the payment
		// path. Balance (0) goes through the password popup, Huanxun (1) through the name check
		// below, WeChat (2) to weixinPay and Alipay (3) to aliPay. Any other code starts nothing.
		app.showProgressDialog(mContext, "");
		NetworkRequest request = new NetworkRequest(app.getApplicationContext());
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("uuid", payId);
		parameters.put("payType", payType);
		request.postJson(API.ORDER_CHECKOUT_USERINFO, parameters, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {
			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();

			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {
				Log.i("checkUserInfo",jsonObject.toString());
				app.dismissProgressDialog();
				if (payType != 0) {
					if (payType == 1) {
					}
				}
				// The progress dialog is already closed here, and each branch below starts its own
				// request or dialog.
				if (payType == 0) {
					showPwDialog();
				} else if (payType == 1) {//幻讯
					// Huanxun payment goes ahead only for a name-verified user. Otherwise the
					// dialog offers CenterInfoActivity and no payment is started.
					if (app.getUserModel().getName_verified() == false) {
						MessageDialog messageDialog = new MessageDialog(mContext);
						messageDialog.setContent("未实名绑卡");
						messageDialog.setMark("您尚未实名绑定银行卡，请先完成绑定");
						messageDialog.setCancelButton("取消", new SafeClickListener() {
							@Override
							public void onClick(View v) {
								super.onClick(v);
								messageDialog.dismiss();
							}
						});
						messageDialog.setOkButton("去绑卡", new SafeClickListener() {
							@Override
							public void onClick(View v) {
								super.onClick(v);
								Intent intent = new Intent(mContext, CenterInfoActivity.class);
								startActivity(intent);
								messageDialog.dismiss();
							}
						});
						messageDialog.show();
					} else {
						huanxunPay();
					}
				} else if (payType == 2) {//微信
					weixinPay();
				} else if (payType == 3) {
					aliPay();
				}
			}
		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {
			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
			}
		});
		request.execute();
	}

	/**
	 * 幻讯支付
	 */

	public void huanxunPay() {
		// Posts payId and turns the returned data into HTML with IpsPayForm.toHtml. It then opens
		// WebOrderWaitActivity with that HTML, the orderID and the goods area code as type, posts
		// events 50, 51 and 53, and finishes this page.
		app.showProgressDialog(mContext, "");
		NetworkRequest request = new NetworkRequest(app.getApplicationContext());
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("payId", payId);
		request.postJson(API.ORDER_HUANXUN_PAY, parameters, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {
			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();

			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {
				String data = jsonObject.optString("data");
				String content = IpsPayForm.toHtml(data);
				Log.e("转换的结果",content);
				Intent intent = new Intent(mContext, WebOrderWaitActivity.class);
				intent.putExtra("content",content);
				intent.putExtra("orderID", orderID);
				intent.putExtra("type", detailBean.getGoodsDetails().getAreaCode());
				startActivity(intent);
				EventBusUtil.post(new EventMessage(50));
				EventBusUtil.post(new EventMessage(51));
				EventBusUtil.post(new EventMessage(53));
				finish();
			}
		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {
			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
			}
		});
		request.execute();
	}

	/**
	 * 微信支付
	 */

	public void weixinPay() {
		// Posts payId as uuid and hands the whole response and payType to PayUtils to start the
		// payment. The success callback is routed through handler, so jumpOrderStatus runs on the
		// handler's thread.
		app.showProgressDialog(mContext, "");
		NetworkRequest request = new NetworkRequest(app.getApplicationContext());
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("uuid", payId);
		request.postJson(API.WX_PAY, parameters, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {
			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();

			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {
				app.dismissProgressDialog();
				WXPayUrlBean wxPayUrlBean = gson.fromJson(jsonObject.optString("data"), WXPayUrlBean.class);
				//微信支付成功
				PayUtils.getInstance().setOnPaySuccess(new PayUtils.onPaySuccess() {
					@Override
					public void paySuccess() {
						handler.sendEmptyMessage(1);
					}
				}).pay(jsonObject, payType, OrderDetailActivity.this);
			}

		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {
			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
			}
		});
		request.execute();
	}

	/**
	 * 支付宝支付
	 */

	public void aliPay() {
		// Posts payId as uuid, then opens AlipayWebviewActivity with the returned data string as
		// payUrl. It uses request code 1101, which onActivityResult matches.
		app.showProgressDialog(mContext, "");
		NetworkRequest request = new NetworkRequest(app.getApplicationContext());
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("uuid", payId);
		request.postJson(API.ALI_PAY, parameters, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {
			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();

			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {
				app.dismissProgressDialog();
				//跳转支付宝
				try {
					startActivityForResult(new Intent(OrderDetailActivity.this, AlipayWebviewActivity.class).putExtra("payUrl", jsonObject.getString("data")), 1101);
				} catch (JSONException e) {
					// A response with no data field makes getString throw. The exception is only
					// logged, and no page opens.
					e.printStackTrace();
				}
			}

		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {
			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
			}
		});
		request.execute();
	}

	/**
	 * 余额支付
	 */

	public void balancePay() {
		// Pays from the balance with payId after the password check. It then opens
		// PayStatusActivity for this order and area code, posts events 50, 51 and 53, and
		// finishes.
		app.showProgressDialog(mContext, "");
		NetworkRequest request = new NetworkRequest(app.getApplicationContext());
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("payId", payId);
		request.postJson(API.ORDER_BALANCE_PAY, parameters, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {
			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();

			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {
				Intent intent = new Intent(mContext, PayStatusActivity.class);
				intent.putExtra("orderID", orderID);
				intent.putExtra("type", detailBean.getGoodsDetails().getAreaCode());
				startActivity(intent);
				EventBusUtil.post(new EventMessage(50));
				EventBusUtil.post(new EventMessage(51));
				EventBusUtil.post(new EventMessage(53));
				finish();
			}
		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {
			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
			}
		});
		request.execute();
	}

	/**
	 * 订单取消接口
	 */
	public void orderCancle() {
		// Cancels this order on the server. On success it shows a toast, reloads with
		// getDetail(false) so the status area redraws, and posts event 51. That reload shows and
		// dismisses its own progress dialog.
		app.showProgressDialog(mContext, "");
		NetworkRequest request = new NetworkRequest(app.getApplicationContext());
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("orderId", orderID);
		request.postJson(API.ORDER_CANCLE, parameters, "post");
		request.setResponseListener(new NetworkRequest.ResponseListener() {
			@Override
			public void onRequestFail(String failMsg, int failContent) {
				app.dismissProgressDialog();

			}

			@Override
			public void onRequestSuccess(JSONObject jsonObject) {
				ToastUtil.show("取消订单成功");
				getDetail(false);
				EventBusUtil.post(new EventMessage(51));
			}
		});
		request.setErrorListener(new NetworkRequest.RequestErrorListener() {
			@Override
			public void onRequestError(String error) {
				app.dismissProgressDialog();
			}
		});
		request.execute();
	}

	/**
	 * Holds the Alipay confirmation dialog built in onActivityResult.
	 */
	AlertDialog dialog;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//需要跳转到支付宝支付后的操作
		if (requestCode == 1101 && resultCode == RESULT_OK) {
			// Only a RESULT_OK return from the Alipay page started with 1101 asks the user; other
			// results do nothing.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("是否支付完成？");
			// Not cancelable, so the user has to answer yes or no. Yes sends message 1, so
			// jumpOrderStatus runs through handler.
			builder.setCancelable(false);
			builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					handler.sendEmptyMessage(1);
				}
			});
			builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialog = builder.create();
			dialog.show();
		}
	}
	/**
	 * 跳转支付状态页
	 */
	private void jumpOrderStatus() {
		// Posts events 50, 51 and 53 and opens PayStatusActivity with the orderID and goods area
		// code. Unlike balancePay and huanxunPay, it does not call finish itself; this page closes
		// only if its own event 50 reaches receiveEvent.
		EventBusUtil.post(new EventMessage(50));
		EventBusUtil.post(new EventMessage(51));
		EventBusUtil.post(new EventMessage(53));
		Intent intent = new Intent(mContext, PayStatusActivity.class);
		intent.putExtra("orderID", orderID);
		intent.putExtra("type", detailBean.getGoodsDetails().getAreaCode());
		startActivity(intent);
	}

	/**
	 * Code 50 closes this page; the payment paths post it after a payment. Every other code is
	 * ignored.
	 */
	@Override
	protected void receiveEvent(EventMessage event) {
		if (event.getCode() == 50) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer keeps its onFinish from calling getDetail after the page is gone.
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
