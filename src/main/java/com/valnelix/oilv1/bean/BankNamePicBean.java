/*
 * Maps a bank code to a bank icon drawable resource.
 */
package com.valnelix.oilv1.bean;

import com.valnelix.oilv1.R;

/**
 * 银行图标
 */
public class BankNamePicBean {

    /**
     * "ICBC", "CCB" and "ABC" each get their own icon, and any other code gets bank_default.
     * equals is called on the literal, so a null bankId falls through to bank_default.
     */
    public Integer bank_Pic(String bankId) {
        return "ICBC".equals(bankId) ? R.drawable.bank_icbc : "CCB".equals(bankId) ? R.drawable.bank_ccb
                : "ABC".equals(bankId) ? R.drawable.bank_abc : R.drawable.bank_default;
    }
}
