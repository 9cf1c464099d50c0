package apphost;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * What the device holds under one content authority (its contacts, its media store): every query
 * answers the same columns and rows.
 */
public class DeviceContent extends ContentProvider {

    private String[] columns;
    private Object[][] rows;

    /** Puts these rows under the authority, as the device's own provider would hold them. */
    public static void hold(String authority, String[] columns, Object[]... rows) {
        DeviceContent content = Robolectric.setupContentProvider(DeviceContent.class, authority);
        content.columns = columns;
        content.rows = rows;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
