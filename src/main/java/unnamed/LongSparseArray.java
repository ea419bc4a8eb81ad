package unnamed;

/**
 * Map from long keys to values kept in two parallel sorted arrays. Removed entries are marked
 * DELETED and compacted away by gc.
 */
public final class LongSparseArray<E> {
    static final Object DELETED = new Object();
    boolean mGarbage = false;
    long[] mKeys;
    Object[] mValues;
    int mSize;

    public LongSparseArray() {
        // 10 rounds up to 14 slots.
        int capacity = ContainerHelpers.idealLongArraySize(10);
        mKeys = new long[capacity];
        mValues = new Object[capacity];
    }

    /**
     * Moves the live entries to the front, in order, and clears the slots left behind.
     */
    void gc() {
        int live = 0;
        for (int i = 0; i < mSize; i++) {
            Object value = mValues[i];
            if (value != DELETED) {
                // Entries are copied only once a deleted slot has opened a gap before them.
                if (i != live) {
                    mKeys[live] = mKeys[i];
                    mValues[live] = value;
                    // Clearing the old slot lets its value be collected; keys past mSize are left
                    // as they are.
                    mValues[i] = null;
                }
                live++;
            }
        }
        mGarbage = false;
        mSize = live;
    }

    public int size() {
        if (mGarbage) {
            gc();
        }
        return mSize;
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        // Compacting first makes index count only live entries.
        if (mGarbage) {
            gc();
        }
        return (E) mValues[index];
    }
}
