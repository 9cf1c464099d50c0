/*
 * Screen with one button that, when tapped, opens the screen routed at "/app/test/BActivity"
 * through ElririxRoute and passes it a name parameter.
 */
package com.basic.elririx.zgbasiccomponentproject.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.basic.elririx.zgbasiccomponentproject.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import tsou.cn.lib_base.utils.ElririxRoute;

@Route(path = "/app/test/AActivity")
public class AActivity extends AppCompatActivity {
    Button btn_route;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a);
        btn_route = findViewById(R.id.btn_route);
        btn_route.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is reported to the GrowingIO agent before the routing work runs.
                VdsAgent.onClick(this, v);
                ElririxRoute<Object> elririxRoute = new ElririxRoute<Object>(null);
                HashMap<String, String> param = new HashMap<>();
                // The key "name" must match the extra that BActivity reads with getStringExtra;
                // renaming only one side leaves B showing null.
                param.put("name", "张三");
                // The path must equal BActivity's @Route string; AActivity.this is needed because
                // plain this here is the click listener.
                elririxRoute.startActivity(AActivity.this, "/app/test/BActivity",param);
            }
        });


    }
}
