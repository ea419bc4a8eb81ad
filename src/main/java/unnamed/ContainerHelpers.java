package unnamed;

/**
 * Sorted-array helpers for LongSparseArray.
 */
final class ContainerHelpers {

    private ContainerHelpers() {
    }

    /**
     * Returns the index of the key among the first size keys, or the bitwise complement of the
     * index where it would be inserted.
     */
    static int binarySearch(long[] keys, int size, long key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even if low + high overflows int.
            int mid = (low + high) >>> 1;
            long midKey = keys[mid];
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // The complement is always negative: a key smaller than all others gives ~0 = -1, and
        // ~result gives back the insertion index.
        return ~low;
    }

    /**
     * Smallest capacity of at least need longs whose array fills an allocation block of a power
     * of two bytes, less a 12-byte header.
     */
    static int idealLongArraySize(int need) {
        // need 10 is 80 bytes; the first block that fits is 128 - 12 = 116, so the result is 14
        // longs.
        int bytes = need * 8;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                return ((1 << i) - 12) / 8;
            }
        }
        return need;
    }
}
