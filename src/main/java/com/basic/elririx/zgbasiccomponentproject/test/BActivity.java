/*
 * Screen at route "/app/test/BActivity" that shows the "name" extra from its starting intent as
 * the button's label.
 */
package com.basic.elririx.zgbasiccomponentproject.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.basic.elririx.zgbasiccomponentproject.R;

@Route(path = "/app/test/BActivity")
public class BActivity extends AppCompatActivity {
    Button btn_route;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b);
        btn_route = findViewById(R.id.btn_route);
        String name = getIntent().getStringExtra("name");
        // With no "name" extra the value is null, and the string concatenation turns it into the
        // text "B-界面:null".
        btn_route.setText("B-界面:"+name);
    }
}
