/*
 * Test launcher screen, registered with ARouter at its @Route path, that wires its buttons to
 * other screens. The MVP button goes through ElririxRoute with a path and a parameter map. The
 * route, channel, classify and menu buttons start their activities directly with explicit Intents.
 * Every click handler first reports the click to GrowingIO's VdsAgent and then navigates.
 */
package com.basic.elririx.zgbasiccomponentproject.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.zg.homebusiness.ui.activity.HomeMenuActivity;
import com.basic.elririx.zgbasiccomponentproject.R;
import com.basic.elririx.zgbasiccomponentproject.test.AActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import tsou.cn.lib_base.utils.ElririxRoute;

import zg.android.com.channel.MainChnnelActivity;
import zg.android.com.classify.MainClassifyActivity;

@Route(path = "/app/test/MainActivity")
public class MainActivity extends AppCompatActivity {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SONIC = 1;

    Button btn_channel;
    Button btn_classify;

    Button btn_hybrid;

    Button btn_mvp;
    Button btn_route;
    Button btn_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        /**启动mvp测试页面*/
        btn_mvp = this.findViewById(R.id.btn_mvp);
        btn_mvp.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to VdsAgent before the handler does its own work; every
                // listener in this screen follows this order.
                VdsAgent.onClick(this, v);
                // The route helper is built with a null argument, and the map is passed with the
                // target path to startActivity. Here the map holds a single entry, name mapped to
                // 张三.
                ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "张三");
                elririxRoute.startActivity(MainActivity.this, "/app/test/TestMvpActivity", map);
            }
        });

        /**启动类静自动化路由*/
        btn_route = this.findViewById(R.id.btn_route);
        btn_route.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Explicit Intent straight to AActivity, without the path-based routing used by
                // the MVP button.
                Intent intent = new Intent(MainActivity.this, AActivity.class);
                startActivity(intent);
            }
        });



        /**启动频道主页定制*/
        btn_channel = this.findViewById(R.id.btn_channel);
        btn_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent channel = new Intent(MainActivity.this, MainChnnelActivity.class);
                startActivity(channel);
            }
        });


        /****
         * 启动频道分类*
         * * */
        btn_classify = this.findViewById(R.id.btn_classify);
        btn_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent classify = new Intent(MainActivity.this, MainClassifyActivity.class);
                startActivity(classify);
            }
        });

        /****
         * 首页菜单相关
         * **/
        btn_menu = findViewById(R.id.btn_menu);
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent menu = new Intent(MainActivity.this, HomeMenuActivity.class);
                startActivity(menu);
            }
        });
    }

}
