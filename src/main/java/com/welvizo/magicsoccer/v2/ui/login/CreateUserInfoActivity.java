/*
 * Shows the activity_create_user_info layout and nothing else; this screen has no input handling
 * or logic of its own.
 */
package com.welvizo.magicsoccer.v2.ui.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvizo.magicsoccer.R;

public class CreateUserInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_user_info);
    }
}
