/*
 * Tests ViewInfoStore's two maps. One is the id-keyed LongSparseArray of old changed holders,
 * inspected through its package-visible arrays; the other maps each holder to a layout record with
 * flags, backed by a shared record pool. JUnit makes a new instance for each test, so each test
 * starts with an empty store.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewInfoStoreTest {
	final ViewInfoStore store = new ViewInfoStore();
	final LongSparseArray<RecyclerView.ViewHolder> old = store.mOldChangedHolders;

	static RecyclerView.ViewHolder holder() {
		return new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
		};
	}

	long[] keys() {
		// Only the first mSize keys are in use; the rest of the array is spare capacity.
		return Arrays.copyOf(old.mKeys, old.mSize);
	}

	@Test
	public void holdersByIdStaySortedAndTheArraysGrow() {
		int capacity = old.mKeys.length;
		RecyclerView.ViewHolder[] holders = new RecyclerView.ViewHolder[capacity + 3];
		long[] expected = new long[holders.length];
		for (int i = 0; i < holders.length; i++) {
			// Ids are inserted out of order. For i = 1 the key is 70, which sorts to index 7, as
			// the valueAt(7) check expects.
			long id = (i * 7L) % holders.length;
			holders[i] = holder();
			store.addHolderById(id * 10, holders[i]);
			expected[i] = i * 10L;
		}
		assertTrue(old.mKeys.length > capacity);
		assertEquals(holders.length, old.size());
		assertArrayEquals(expected, keys());
		assertSame(holders[1], old.valueAt(7));

		RecyclerView.ViewHolder replacement = holder();
		// Adding a key that already exists replaces the holder in place and leaves the size
		// unchanged.
		store.addHolderById(70, replacement);
		assertEquals(holders.length, old.size());
		assertSame(replacement, old.valueAt(7));
	}

	@Test
	public void removedHoldersAreMarkedThenReusedOrCompacted() {
		RecyclerView.ViewHolder[] holders = new RecyclerView.ViewHolder[old.mKeys.length];
		for (int i = 0; i < holders.length; i++) {
			holders[i] = holder();
			store.addHolderById(i * 10L, holders[i]);
		}
		// Removal marks the slot DELETED and sets mGarbage instead of shifting. A new key that
		// sorts into that slot (15, between 10 and 20) then reuses it.
		store.removeViewHolder(holders[2]);
		assertSame(LongSparseArray.DELETED, old.mValues[2]);
		assertTrue(old.mGarbage);
		RecyclerView.ViewHolder reused = holder();
		store.addHolderById(15, reused);
		assertEquals(15, old.mKeys[2]);
		assertSame(reused, old.mValues[2]);

		store.removeViewHolder(holders[4]);
		int capacity = old.mKeys.length;
		// With the arrays full and one slot deleted, adding compacts instead of growing: key 50
		// moves down to index 4, 1000 goes last, and capacity and size stay the same.
		store.addHolderById(1000, holder());
		assertEquals(capacity, old.mKeys.length);
		assertFalse(old.mGarbage);
		assertEquals(capacity, old.size());
		assertEquals(1000, old.mKeys[capacity - 1]);
		assertEquals(50, old.mKeys[4]);
	}

	@Test
	public void clearEmptiesBothMaps() {
		RecyclerView.ViewHolder holder = holder();
		store.addPreLayoutInfo(holder, new RecyclerView.ItemAnimator.ItemHolderInfo());
		store.addHolderById(1, holder);
		store.clear();
		assertTrue(store.mLayoutHolderMap.isEmpty());
		assertEquals(0, old.size());
		// clear also nulls the stored values, so no holder stays referenced.
		assertNull(old.mValues[0]);
	}

	@Test
	public void recordFlagsAreSetAndClearedAndRemovedRecordsGoBackToThePoolClean() {
		// The pool is shared, so it is drained first; the next obtain must then return the record
		// released in this test.
		ViewInfoStore.InfoRecord.drainPool();
		RecyclerView.ViewHolder holder = holder();
		RecyclerView.ItemAnimator.ItemHolderInfo info = new RecyclerView.ItemAnimator.ItemHolderInfo();
		// Clearing a flag for a holder with no record does not create one.
		store.clearAppearedInPreLayout(holder);
		assertTrue(store.mLayoutHolderMap.isEmpty());
		store.addPreLayoutInfo(holder, info);
		store.markAppearedInPreLayout(holder);
		ViewInfoStore.InfoRecord record = store.mLayoutHolderMap.get(holder);
		// 5 is bit 4, from the pre-layout info, plus bit 1, from appeared; clearing appeared
		// leaves 4.
		assertEquals(5, record.flags);
		assertSame(info, record.preInfo);
		store.clearAppearedInPreLayout(holder);
		assertEquals(4, record.flags);

		// Removing the holder sends its record back to the pool with flags and preInfo reset.
		store.removeViewHolder(holder);
		assertTrue(store.mLayoutHolderMap.isEmpty());
		ViewInfoStore.InfoRecord pooled = ViewInfoStore.InfoRecord.obtain();
		assertSame(record, pooled);
		assertEquals(0, pooled.flags);
		assertNull(pooled.preInfo);
	}
}
