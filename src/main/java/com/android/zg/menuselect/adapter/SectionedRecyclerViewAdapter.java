/*
 * Flattens grouped data into one RecyclerView list by precomputing, for every adapter position,
 * its section, its index within that section, and whether it is a header or footer. setupIndices
 * rebuilds these four arrays and the count from the subclass's section callbacks, both on attach
 * and whenever the adapter's own observer hears a change. getItemViewType, onCreateViewHolder and
 * onBindViewHolder then dispatch by array lookup to the header, item or footer hooks.
 */
package com.android.zg.menuselect.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组列表 Adapter：把每组展开成“组头 + 组内条目 + 可选组尾”的平铺列表。
 * 子类给出组数、每组条目数和是否有组尾，并分别创建、绑定三种 ViewHolder；
 * 数据变化后调用 notifyDataSetChanged 即可重新计算各位置
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three types are negative and distinct, and onCreateViewHolder passes the chosen type on
     * to the matching create hook.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /** 每个位置所属的组 */
    private int[] sectionForPosition = new int[0];
    /** 每个位置在组内的序号（组头、组尾为 -1） */
    private int[] positionWithinSection = new int[0];
    /**
     * True at header positions; setupIndices never marks a position as both header and footer.
     */
    private boolean[] isHeader = new boolean[0];
    private boolean[] isFooter = new boolean[0];
    /**
     * Total number of flattened positions; zero until setupIndices first runs.
     */
    private int count = 0;

    public SectionedRecyclerViewAdapter() {
        super();
        // The observer is registered on the adapter itself, so notify calls made by this adapter
        // or a subclass reach setupIndices.
        registerAdapterDataObserver(new SectionDataObserver());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The tables are built here rather than in the constructor, which runs before any subclass
        // fields the callbacks may read are initialised.
        setupIndices();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    private void setupIndices() {
        // The count is taken first so the arrays can be sized exactly. The fill loop below must
        // get the same answers from the callbacks, or index runs past the arrays.
        count = countItems();
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        isHeader = new boolean[count];
        isFooter = new boolean[count];

        // Example with two sections of 2 and 1 items and a footer only in section 0: position 0 is
        // the header of s0, positions 1 and 2 are its items 0 and 1, position 3 is its footer,
        // position 4 is the header of s1, position 5 is its item 0, and count is 6.
        int index = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // Headers get a within-section index of -1, as footers do below.
            setPrecomputedItem(index++, true, false, s, -1);
            for (int i = 0; i < getItemCountForSection(s); i++) {
                setPrecomputedItem(index++, false, false, s, i);
            }
            if (hasFooterInSection(s)) {
                setPrecomputedItem(index++, false, true, s, -1);
            }
        }
    }

    private int countItems() {
        int total = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // Each section adds one header, its items, and one footer when present, so a section
            // with zero items still shows its header.
            total += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return total;
    }

    private void setPrecomputedItem(int index, boolean header, boolean footer, int section, int position) {
        isHeader[index] = header;
        isFooter[index] = footer;
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
    }

    @Override
    public int getItemViewType(int position) {
        // position must be below count, because the arrays are only as long as the last rebuild
        // made them.
        if (isHeader[position]) {
            return TYPE_SECTION_HEADER;
        } else if (isFooter[position]) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on the create hooks returning H for headers, F for footers and VH
        // for items.
        int section = sectionForPosition[position];
        int index = positionWithinSection[position];
        if (isHeader[position]) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isFooter[position]) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            // The position passed to the item hook is the index within the section, not the
            // adapter position.
            onBindItemViewHolder((VH) holder, section, index);
        }
    }

    /** 组数 */
    protected abstract int getSectionCount();

    /** 第 section 组的条目数 */
    protected abstract int getItemCountForSection(int section);

    /** 第 section 组是否有组尾 */
    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /**
     * 数据变化时重新计算位置
     */
    private class SectionDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Change, insert, remove and move notifications all rebuild every table regardless of the
         * range given. onItemRangeChanged keeps the default empty behaviour, so a range-changed
         * notification alone does not rebuild.
         */
        @Override
        public void onChanged() {
            setupIndices();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            setupIndices();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            setupIndices();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            setupIndices();
        }
    }
}
