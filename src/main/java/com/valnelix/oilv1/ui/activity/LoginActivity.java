/*
 * Login form. On tap it needs a phone (trimmed) and a password (as typed), both non-empty. It then
 * posts them as form fields, and LoginCallback stores the session and closes the screen.
 */
package com.valnelix.oilv1.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.net.ApiUrls;
import com.valnelix.oilv1.net.http.RequestBuilder;
import com.valnelix.oilv1.ui.view.ToastMaker;
import com.valnelix.oilv1.util.StringUtils;

/**
 * 登录: 成功后保存 uid, phone, token 并返回 RESULT_OK
 */
public class LoginActivity extends android.app.Activity implements View.OnClickListener {

    EditText etPhone;
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = etPhone.getText().toString().trim();
        // Not trimmed, so leading or trailing spaces stay part of the password.
        String password = etPassword.getText().toString();
        // If either field is empty, nothing is sent; only a toast is shown.
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password)) {
            ToastMaker.showShortToast("请输入手机号和密码");
            return;
        }
        // No uid or token is sent, since no session exists yet.
        RequestBuilder.builder().url(ApiUrls.host + "user/login.dos")
                .addParam("phone", phone)
                .addParam("password", password)
                .build().execute(new LoginCallback(this));
    }
}
