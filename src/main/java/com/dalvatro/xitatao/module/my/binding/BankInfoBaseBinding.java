/*
 * Declares the views of the bank-info edit layout as public final fields, set once from the
 * constructor and never changed. Two static bind methods attach a binding to a view already
 * inflated from my_activity_edit_bank_info. A subclass builds an instance by casting the views
 * found in the layout and passing them in this constructor's parameter order.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public abstract class BankInfoBaseBinding extends ViewDataBinding {

    public final TextView okButton;
    public final TextView bankNameText;

    public final EditText cardEdit;
    public final EditText codeEdit;
    public final EditText mobileEdit;

    public final EditText nameEdit;
    public final EditText numberEdit;

    public final RelativeLayout selectBankLayout;
    public final TextView sendCodeView;

    /**
     * Parameters are positional, and many share a type. A subclass that swaps two EditTexts still
     * compiles but wires the wrong widget to the field.
     */
    protected BankInfoBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView okButton,
                                  TextView bankNameText,
                                  EditText cardEdit,
                                  EditText codeEdit,
                                  EditText mobileEdit,

                                  EditText nameEdit,
                                  EditText numberEdit,

                                  RelativeLayout selectBankLayout,
                                  TextView bankNameHint,

                                  TextView cardHint,
                                  TextView codeHint,
                                  TextView mobileHint,
                                  TextView nameHint,
                                  TextView numberHint,
                                  TextView sendCodeView) {
        super(bindingComponent, root, localFieldCount);

        this.okButton = okButton;
        this.bankNameText = bankNameText;

        this.cardEdit = cardEdit;
        this.codeEdit = codeEdit;
        this.mobileEdit = mobileEdit;

        this.nameEdit = nameEdit;
        this.numberEdit = numberEdit;

        this.selectBankLayout = selectBankLayout;
        this.sendCodeView = sendCodeView;
    }

    public static BankInfoBaseBinding bind(View view) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BankInfoBaseBinding bind(View view, Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is of another type.
        return (BankInfoBaseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.my_activity_edit_bank_info);
    }

}
