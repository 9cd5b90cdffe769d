package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_cashout, the cash-out form. hintText shows the available balance,
 * amountEdit is the bank name box, accountEdit the card number, nameEdit the real name, codeEdit
 * the ID number, phoneEdit the bank phone and clearEdit the amount; balanceText is the warning
 * under the amount, feeText the fee line and labelText the submit button.
 */
public abstract class CashoutBinding extends ViewDataBinding {
    public final TextView hintText;
    public final EditText amountEdit;
    public final EditText accountEdit;
    public final EditText nameEdit;
    public final EditText codeEdit;
    public final EditText phoneEdit;
    public final EditText clearEdit;
    public final TextView balanceText;
    public final TextView feeText;
    public final TextView labelText;

    protected CashoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etAmount, EditText etBankName, EditText etCardNumber, EditText etIdNumber,
        EditText etPhone, EditText etUserName, TextView tvBalance, TextView tvFee, TextView tvSubmit,
        TextView tvWarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintText = tvBalance;
        this.amountEdit = etBankName;
        this.accountEdit = etCardNumber;
        this.nameEdit = etUserName;
        this.codeEdit = etIdNumber;
        this.phoneEdit = etPhone;
        this.clearEdit = etAmount;
        this.balanceText = tvWarning;
        this.feeText = tvFee;
        this.labelText = tvSubmit;
    }

    /**
     * The view must be the root of a my_activity_cashout layout. Uses the default binding
     * component.
     */
    public static CashoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CashoutBinding bind(View view, Object component) {
        return (CashoutBinding)bind(component, view, R.layout.my_activity_cashout);
    }
}
