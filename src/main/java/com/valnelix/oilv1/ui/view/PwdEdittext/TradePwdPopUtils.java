/*
 * Trade password popup: showPopWindow inflates the layout, keeps its views in public fields for
 * the caller and listens to the password field. It then shows a focusable full-width popup at the
 * bottom of parent and dims the activity window to half. Each change that leaves exactly 6
 * characters hands the text to the callback from setCallBackTradePwd, so the callback must be set
 * before typing.
 */
package com.valnelix.oilv1.ui.view.PwdEdittext;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnelix.oilv1.R;

/**
 * 交易密码弹窗: 输满6位数字交给回调
 */
public class TradePwdPopUtils implements TextWatcher {

    public View ll_invest_money, ll_pwd_title, iv_key_close, forget_pwd;
    public EditText ll_pwd;
    public TextView tv_key_money;
    public PopupWindow popWindow;
    private CallBackTradePwd callBack;

    public void setCallBackTradePwd(CallBackTradePwd callBack) {
        this.callBack = callBack;
    }

    public void showPopWindow(Context context, Activity activity, View parent) {
        View view = View.inflate(context, R.layout.pop_trade_pwd, null);
        ll_invest_money = view.findViewById(R.id.ll_invest_money);
        ll_pwd_title = view.findViewById(R.id.ll_pwd_title);
        ll_pwd = view.findViewById(R.id.ll_pwd);
        iv_key_close = view.findViewById(R.id.iv_key_close);
        forget_pwd = view.findViewById(R.id.forget_pwd);
        tv_key_money = view.findViewById(R.id.tv_key_money);
        ll_pwd.addTextChangedListener(this);
        // The final true makes the popup focusable, so its password field can take keyboard input.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setAlpha(activity, 0.5f);
    }

    /**
     * Window alpha 0.5 dims the activity behind the popup and 1 restores it; the change applies
     * once the attributes are set back on the window.
     */
    public static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int a, int b, int c) {
    }

    @Override
    public void onTextChanged(CharSequence s, int a, int b, int c) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires when the text reaches exactly 6 characters, for example on the sixth digit; a
        // seventh character does not fire it again.
        if (s.length() == 6) callBack.callBackTradePwd(s.toString());
    }

    public interface CallBackTradePwd {
        void callBackTradePwd(String pwd);
    }
}
