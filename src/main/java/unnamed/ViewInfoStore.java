/*
 * Tracks layout information per holder for RecyclerView item animations. mLayoutHolderMap maps
 * each ViewHolder to a pooled InfoRecord that holds flag bits and pre- and post-layout
 * ItemHolderInfo. mOldChangedHolders keeps holders under long keys in a sorted sparse array, and
 * its internal arrays are edited directly here. A removal only marks a sparse entry as deleted and
 * sets mGarbage; addHolderById later reuses such slots or compacts them.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pools;
import android.support.v7.widget.RecyclerView;

public final class ViewInfoStore {
    public final ArrayMap<RecyclerView.ViewHolder, InfoRecord> mLayoutHolderMap = new ArrayMap<>();
    public final LongSparseArray<RecyclerView.ViewHolder> mOldChangedHolders = new LongSparseArray<>();

    public static final class InfoRecord {
        /**
         * Keeps at most 20 released records; records released while the pool is full are left to
         * the garbage collector.
         */
        static Pools.Pool<InfoRecord> sPool = new Pools.SimplePool<>(20);
        public int flags;
        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

        private InfoRecord() {
        }

        public static InfoRecord obtain() {
            InfoRecord infoRecord = sPool.acquire();
            return infoRecord == null ? new InfoRecord() : infoRecord;
        }

        /**
         * Fields are reset before release, so a reused record does not carry an earlier holder's
         * flags or infos.
         */
        public static void recycle(InfoRecord record) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            sPool.release(record);
        }

        public static void drainPool() {
            while (sPool.acquire() != null) {
            }
        }
    }

    // Clear all the data
    public final void clear() {
        mLayoutHolderMap.clear();
        LongSparseArray<RecyclerView.ViewHolder> longSparseArray = mOldChangedHolders;
        for (int i = 0; i < longSparseArray.mSize; i++) {
            longSparseArray.mValues[i] = null;
        }
        longSparseArray.mSize = 0;
        longSparseArray.mGarbage = false;
    }

    public final void addPreLayoutInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = mLayoutHolderMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            mLayoutHolderMap.put(holder, record);
        }
        record.preInfo = info;
        // Bit 4 is added to any flags already set, and a second call replaces preInfo.
        record.flags |= 4;
    }

    // Stores the holder under its key, keeping the keys sorted and growing the arrays when full
    public final void addHolderById(long key, RecyclerView.ViewHolder holder) {
        LongSparseArray<RecyclerView.ViewHolder> longSparseArray = mOldChangedHolders;
        // A miss returns the complement of the insertion point. With keys 3, 7 and 9 and key 5,
        // the search returns ~1, so insertAt is 1.
        int index = ContainerHelpers.binarySearch(longSparseArray.mKeys, longSparseArray.mSize, key);
        if (index >= 0) {
            longSparseArray.mValues[index] = holder;
        } else {
            int insertAt = ~index;
            // If the slot at the insertion point was marked deleted, it is reused, and the keys
            // stay sorted without any shift.
            if (insertAt < longSparseArray.mSize && longSparseArray.mValues[insertAt] == LongSparseArray.DELETED) {
                longSparseArray.mKeys[insertAt] = key;
                longSparseArray.mValues[insertAt] = holder;
                return;
            }
            // Compacting removes deleted entries and moves indices, so the insertion point has to
            // be searched again.
            if (longSparseArray.mGarbage && longSparseArray.mSize >= longSparseArray.mKeys.length) {
                longSparseArray.gc();
                insertAt = ~ContainerHelpers.binarySearch(longSparseArray.mKeys, longSparseArray.mSize, key);
            }
            if (longSparseArray.mSize >= longSparseArray.mKeys.length) {
                // The new capacity is the size ContainerHelpers picks for mSize + 1 entries.
                int idealSize = ContainerHelpers.idealLongArraySize(longSparseArray.mSize + 1);
                long[] newKeys = new long[idealSize];
                Object[] newValues = new Object[idealSize];
                System.arraycopy(longSparseArray.mKeys, 0, newKeys, 0, longSparseArray.mKeys.length);
                System.arraycopy(longSparseArray.mValues, 0, newValues, 0, longSparseArray.mValues.length);
                longSparseArray.mKeys = newKeys;
                longSparseArray.mValues = newValues;
            }
            // Shifts the tail one slot right to open index insertAt; skipped when appending at the
            // end.
            if (longSparseArray.mSize - insertAt != 0) {
                System.arraycopy(longSparseArray.mKeys, insertAt, longSparseArray.mKeys, insertAt + 1, longSparseArray.mSize - insertAt);
                System.arraycopy(longSparseArray.mValues, insertAt, longSparseArray.mValues, insertAt + 1, longSparseArray.mSize - insertAt);
            }
            // Continuing the example, 7 and 9 move to indices 2 and 3, key 5 goes to index 1, and
            // the size becomes 4.
            longSparseArray.mKeys[insertAt] = key;
            longSparseArray.mValues[insertAt] = holder;
            longSparseArray.mSize++;
        }
    }

    public final void markAppearedInPreLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = mLayoutHolderMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            mLayoutHolderMap.put(holder, record);
        }
        record.flags |= 1;
    }

    /**
     * Clears only bit 1. A holder that has no record is not given one.
     */
    public final void clearAppearedInPreLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = mLayoutHolderMap.get(holder);
        if (record != null) {
            record.flags &= ~1;
        }
    }

    public final void removeViewHolder(RecyclerView.ViewHolder holder) {
        // Scans from the end and stops at the first match, so each call marks at most one entry
        // for this holder.
        for (int i = mOldChangedHolders.size() - 1; i >= 0; i--) {
            if (holder == mOldChangedHolders.valueAt(i)) {
                // Only marks the entry as deleted; the arrays are compacted later
                LongSparseArray<RecyclerView.ViewHolder> longSparseArray = mOldChangedHolders;
                if (longSparseArray.mValues[i] != LongSparseArray.DELETED) {
                    longSparseArray.mValues[i] = LongSparseArray.DELETED;
                    longSparseArray.mGarbage = true;
                }
                break;
            }
        }
        InfoRecord record = mLayoutHolderMap.remove(holder);
        if (record != null) {
            InfoRecord.recycle(record);
        }
    }

    public interface ProcessCallback {
        void processDisappeared(RecyclerView.ViewHolder holder);

        void processAppeared(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preLayout, RecyclerView.ItemAnimator.ItemHolderInfo postLayout);

        void processPersistent(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preLayout, RecyclerView.ItemAnimator.ItemHolderInfo postLayout);

        void processChanged(RecyclerView.ViewHolder oldHolder, RecyclerView.ItemAnimator.ItemHolderInfo preLayout, RecyclerView.ItemAnimator.ItemHolderInfo postLayout);
    }
}
