/*
 * Withdrawal form. It shows the available amount from the "money" extra, recomputes a 5% fee and
 * the net amount as the user types, validates bank details and amount on tap, then PUTs the
 * application to withdrawalApplyUrl. Setup runs as onCreate, then getData, then initContent.
 * initContent calls initView (layout, binding, styling), then initData (zero-fee line and
 * available amount), then initListener. The click handler copies the form fields into bankName
 * through phone and validates them. Only then does it call submitCashout, which reads those
 * fields, so submitCashout depends on that handler having run first.
 */
package com.dalvatro.xitatao.module.my.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.CashoutBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.util.SizeHelper;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CashoutActivity extends BaseActivity {
    private CashoutBinding binding;
    private String bankName = "";
    private String cardNumber = "";
    private String userName = "";
    private String idNumber = "";
    private String phone = "";

    /**
     * Upper limit for showFee's over-limit warning. It is 0 when the extra is missing, so any
     * positive multiple of 100 is flagged as over the limit.
     */
    private double money;
    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private void getData(){
        money = getIntent().getDoubleExtra("money",0);
    }

    /**
     * showFee("0") fills the fee line with zero amounts before anything is typed. hintText uses
     * Java's double-to-string, so 1500 shows as "¥1500.0".
     */
    private void initData(){
        //手续费展示
        showFee("0");
        //可用余额
        binding.hintText.setText("¥"+money);
    }

    private void initListener(){
        binding.clearEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Blank input dims the submit label to 40% and hides the warning. Non-blank input
            // restores full opacity, reveals the fee line and recomputes it from the trimmed text.
            // Entering "300" therefore shows the fee line with 15 and 285.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())){
                    binding.labelText.setAlpha(0.4f);
                    binding.balanceText.setVisibility(View.GONE);
                    showFee("0");
                }else {
                    binding.labelText.setAlpha(1);
                    binding.feeText.setVisibility(View.VISIBLE);
                    String amount = editable.toString().trim();
                    showFee(amount);
                }
            }
        });

        // labelText acts as the submit button. Fields are read and trimmed on every tap, and the
        // checks run in order: the first failure shows a toast and returns. bankName is taken from
        // amountEdit.
        binding.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankName = binding.amountEdit.getText().toString().trim();
                cardNumber = binding.accountEdit.getText().toString().trim();
                userName = binding.nameEdit.getText().toString().trim();
                idNumber = binding.codeEdit.getText().toString().trim();
                phone = binding.phoneEdit.getText().toString().trim();
                //验证
                if (TextUtils.isEmpty(bankName)){
                    ToastUtil.show("请选择银行名称");
                    return;
                }else if (TextUtils.isEmpty(cardNumber)){
                    ToastUtil.show("请输入您的银行卡号");
                    return;
                }else if (TextUtils.isEmpty(userName)){
                    ToastUtil.show("请输入您的真实姓名");
                    return;
                }else if (TextUtils.isEmpty(idNumber)){
                    ToastUtil.show("请输入您本人的身份证号码");
                    return;
                }else if (TextUtils.isEmpty(phone)){
                    ToastUtil.show("请输入银行预留手机号");
                    return;
                }else if (phone.length() != 11){
                    ToastUtil.show("请输入正确手机号");
                    return;
                }else if (TextUtils.isEmpty(binding.clearEdit.getText().toString().trim())){
                    ToastUtil.show("请输入体现金额");
                    return;
                }

                // The amount must parse as a whole number divisible by 100. "300" passes; "150"
                // fails the modulo check. "150.5" and "abc" throw NumberFormatException and get
                // the same toast.
                try {
                    if (Integer.parseInt(binding.clearEdit.getText().toString().trim())%100 != 0){
                        ToastUtil.show("请输入100的整数倍");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入100的整数倍");
                    return;
                }
                submitCashout();
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initView(){
        initTitleWithNormal("我要提现",false);
        setContentLayout(R.layout.my_activity_cashout);
        binding = CashoutBinding.bind(getContentView());

        // Gives the submit label a rounded background (radius 24) in the normal button colour.
        DrawableBuilder labelBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        labelBuilder.setCornerRadius(24f);
        labelBuilder.setSolidColor(ContextCompat.getColor(mContext,R.color.bank_btn_noraml));
        labelBuilder.into(binding.labelText);

        // Shrinks only the hint to 40% size; typed text keeps the edit field's own size.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.4f);
        String labelHint = "请输入提现金额";
        SpannableString sizeSpanString = new SpannableString(labelHint);
        sizeSpanString.setSpan(sizeSpan,0,labelHint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.clearEdit.setHint(sizeSpanString);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initContent() {
        initView();

        initData();

        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets money before initContent, because initData and showFee read it.
        getData();
        initContent();
    }

    /**
     * Computes fee = amount × 0.05 and net = amount − fee through SizeHelper. It then colours
     * three parts of the message: "5%", the fee and the net amount. For "300" the fee is 15 and
     * the net is 285, both rendered by SizeHelper.format with "元" appended.
     */
    private void showFee(String amount){
        double cashOutAmount = SizeHelper.getInstance().toDouble(amount);
        double fee = SizeHelper.getInstance().multiply(cashOutAmount,0.05);
        double arrivalAmount = SizeHelper.getInstance().subtract(cashOutAmount,fee);
        String feeString = SizeHelper.getInstance().format(fee)+"元";
        String arrivalAmountString = SizeHelper.getInstance().format(arrivalAmount)+"元";
        String formatString = "提现手续费率5%，提现手续费："+feeString+"，实际到账："+arrivalAmountString;
        SpannableString feeHint = new SpannableString(formatString);
        int percentIndex = formatString.indexOf("5%");
        int feeIndex = formatString.indexOf(feeString);
        // Uses lastIndexOf because the fee and net strings can be identical. At amount 0 both
        // format the same, so indexOf would colour the fee twice and leave the net uncoloured.
        int arrivalIndex = formatString.lastIndexOf(arrivalAmountString);
        feeHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.bank_btn_noraml)),percentIndex,percentIndex+2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        feeHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.bank_btn_noraml)),feeIndex,feeIndex+feeString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        feeHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.bank_btn_noraml)),arrivalIndex,arrivalIndex+arrivalAmountString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.feeText.setText(feeHint);

        // Sets the warning line. Not being a multiple of 100 takes priority over exceeding the
        // limit. With money 1000: 150 shows the multiple-of-100 warning, 1100 shows the over-limit
        // warning, and 500 hides the line.
        if (cashOutAmount % 100 !=0){
            binding.balanceText.setVisibility(View.VISIBLE);
            binding.balanceText.setText("请输入100的整数倍");
        }else if (cashOutAmount>money){
            binding.balanceText.setVisibility(View.VISIBLE);
            binding.balanceText.setText("提现金额超限");
        }else {
            binding.balanceText.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the fields captured by the click handler. The ID number is upper-cased, so a trailing
     * "x" goes as "X", and the amount is sent as the trimmed text. Uses PUT with a timeout
     * argument of 60. On success it toasts and finishes, which returns to AccountDetailsActivity,
     * whose onRestart reloads the balance. On failure only the dialog is dismissed and the form
     * stays filled.
     */
    public void submitCashout(){
        app.showProgressDialog(mContext,"");
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String,Object> params = new HashMap<>();
        params.put("bankName",bankName);
        params.put("cardNumber",cardNumber);
        params.put("userName",userName);
        params.put("idNumber",idNumber.toUpperCase());
        params.put("phone",phone);
        params.put("amount",binding.clearEdit.getText().toString().trim());

        request.postJsonWithTimeout(MyApiUrls.withdrawalApplyUrl,params,"put",60);
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String message, int statecode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                ToastUtil.show("提现申请已提交，请等待审核");
                app.dismissProgressDialog();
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
}
