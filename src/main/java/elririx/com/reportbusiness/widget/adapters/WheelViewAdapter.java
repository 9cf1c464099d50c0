package elririx.com.reportbusiness.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import elririx.com.reportbusiness.widget.config.ScrollerConfig;

/**
 * Wheel view adapter
 */
public interface WheelViewAdapter {

    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     * 
     * @param observer
     *            the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     * 
     * @param observer
     *            the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * Get a View for an item
     * 
     * @param index
     *            the item index
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the View for the specified item
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Get a View for an empty item
     * 
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the View for an empty item
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Gets items count
     * 
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Exposes the ScrollerConfig attached to this adapter, and setConfig replaces it. The
     * interface sets no rule on null or on when the wheel rereads it.
     */
    ScrollerConfig getConfig();

    /**
     * Nothing in this contract says that setting a config notifies registered DataSetObservers.
     */
    void setConfig(ScrollerConfig config);
}
