/*
 * Builds the channel customization screen as a four-column grid backed by a mutable copy of
 * CHANNELS. One ItemTouchHelper using ItemDragHelperCallback is attached to the grid and also
 * given to ChannelAdapter, whose long press starts the drag. The adapter then reorders the same
 * list instance the activity holds.
 */
package zg.android.com.channel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zg.android.com.channel.adapter.ChannelAdapter;
import zg.android.com.channel.helper.ItemDragHelperCallback;
import zg.android.com.classify.R;

/**
 * 频道定制页：四列网格显示我的频道，长按某个频道后拖动即可调整顺序
 */
public class MainChnnelActivity extends AppCompatActivity {

    private static final String[] CHANNELS = {"全部", "通知公告", "制度规范", "公司新闻", "热点追踪", "焦点事件"};

    private RecyclerView mRecyclerView;
    private ChannelAdapter mAdapter;
    private List<String> mChannelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_channel);
        mRecyclerView = findViewById(R.id.channelRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove and add calls made during a drag would throw UnsupportedOperationException.
        mChannelList.addAll(Arrays.asList(CHANNELS));
        ItemTouchHelper helper = new ItemTouchHelper(new ItemDragHelperCallback());
        helper.attachToRecyclerView(mRecyclerView);
        mAdapter = new ChannelAdapter(this, helper, mChannelList);
        mRecyclerView.setAdapter(mAdapter);
    }
}
