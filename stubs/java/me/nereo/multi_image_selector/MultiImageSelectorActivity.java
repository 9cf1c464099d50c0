// Stand-in for the multi-image-selector library: the picker screen.
// Holds only what this app uses (the Activity and the extras it sends and reads back).
// Lists the device's images from MediaStore, newest first, by file path. In single mode a tap
// returns that image; in multi mode taps select up to max_select_count images (default_list
// preselected) and the "OK" row returns them (none selected: RESULT_CANCELED). The paths come
// back in EXTRA_RESULT. The camera option (EXTRA_SHOW_CAMERA) is not offered.
// Needs a manifest entry:
//   <activity android:name="me.nereo.multi_image_selector.MultiImageSelectorActivity" />
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows here are plain text file paths in a ListView with an OK header row. The library shows a
 * grid of image thumbnails instead.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final String TAG = "MultiImageSelector";

    private final ArrayList<String> selected = new ArrayList<>();
    private ListView listView;
    private boolean multi;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        multi = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_SELECT_COUNT, 9));
        ArrayList<String> preselected = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        ArrayList<String> images = queryImages();

        listView = new ListView(this);
        listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        if (multi) {
            TextView done = new TextView(this);
            done.setText(android.R.string.ok);
            int pad = Math.round(16 * getResources().getDisplayMetrics().density);
            done.setPadding(pad, pad, pad, pad);
            listView.addHeaderView(done, null, true);
        }
        listView.setAdapter(new ArrayAdapter<>(this, multi
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, images));
        if (multi && preselected != null) {
            for (String path : preselected) {
                int index = images.indexOf(path);
                if (index >= 0 && selected.size() < maxCount) {
                    selected.add(path);
                    listView.setItemChecked(index + listView.getHeaderViewsCount(), true);
                }
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
        setContentView(listView);
    }

    private void onPick(int position) {
        int headers = listView.getHeaderViewsCount();
        if (position < headers) {
            finishWith(selected);
            return;
        }
        String path = (String) listView.getItemAtPosition(position);
        if (!multi) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (selected.remove(path)) {
            return;
        }
        // When the limit is reached, this stub just unchecks the tapped row without telling the
        // user. The library shows a toast about the limit instead.
        if (selected.size() >= maxCount) {
            listView.setItemChecked(position, false);
            return;
        }
        selected.add(path);
    }

    private void finishWith(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(paths)));
        }
        finish();
    }

    @SuppressWarnings("deprecation")
    private ArrayList<String> queryImages() {
        ArrayList<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null) {
                            paths.add(path);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to list images", e);
        }
        return paths;
    }
}
