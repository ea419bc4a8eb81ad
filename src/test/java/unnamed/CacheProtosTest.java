/*
 * Plain JUnit tests of the nano protobuf messages in CacheProtos. They cover full encode and
 * decode round trips, which defaults are left out when writing, packed and unpacked repeated
 * numbers, unknown fields kept on decode, and enum fields that ignore values outside their range.
 * Many inputs are hand-built wire bytes, so these tests pin down field numbers and wire types as
 * well as values.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class CacheProtosTest {

	static <T extends MessageNano> T roundTrip(T empty, byte[] bytes) throws Exception {
		// This only decodes: it merges the bytes into the given message and returns that message.
		return MessageNano.mergeFrom(empty, bytes);
	}

	static byte[] bytes(int... values) {
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			// The cast keeps the low 8 bits, so values such as 0xff can be written as ints.
			bytes[i] = (byte) values[i];
		}
		return bytes;
	}

	static CacheProtos.KeyValue entry(String key, String value) {
		CacheProtos.KeyValue entry = new CacheProtos.KeyValue();
		entry.key = key;
		entry.value = value;
		return entry;
	}

	@Test
	public void everyFieldSurvivesEncodingAndDecoding() throws Exception {
		CacheProtos.CacheSettings settings = new CacheProtos.CacheSettings();
		// 1L << 40 needs more than 32 bits, and the negative values check that signs survive.
		settings.firstSeen = 1L << 40;
		settings.lastSeen = -5;
		settings.accessCount = 7;
		settings.url = "https://example.org/a";
		settings.priority = 3;
		settings.maxRetries = -2;
		settings.enabled = true;
		settings.entries = new CacheProtos.KeyValue[] {entry("a", "1"), entry("b", "")};
		settings.header = new CacheProtos.Descriptor();
		settings.header.kind = 26;
		settings.header.name = "n";
		settings.header.value = "v";
		settings.content = bytes(1, 2);
		settings.digest = bytes(3);
		settings.signature = bytes(4, 5, 6);
		settings.index = new CacheProtos.IndexData();
		settings.index.keys = new String[] {"k1", "k2"};
		settings.index.values = new String[] {"v1"};
		settings.index.ids = new int[] {1, -1, 300};
		settings.index.timestamps = new long[] {0, Long.MAX_VALUE};
		settings.path = "/tmp/x";
		settings.ttlMillis = 0;
		settings.payload = new CacheProtos.BytesPayload();
		settings.payload.data = bytes(9);
		settings.payload.chunks = new byte[][] {bytes(1), bytes(2, 3)};
		settings.payload.compressed = true;
		settings.checksum = bytes(0xff);
		settings.mode = 2;
		settings.pageIds = new int[] {5, 6, 7};
		settings.version = 42;
		settings.status = new CacheProtos.Status();
		settings.status.code = 17;

		byte[] encoded = MessageNano.toByteArray(settings);
		// getSerializedSize must predict the written length exactly.
		assertEquals(settings.getSerializedSize(), encoded.length);
		CacheProtos.CacheSettings decoded = roundTrip(new CacheProtos.CacheSettings(), encoded);
		assertEquals(settings, decoded);
		assertEquals(settings.hashCode(), decoded.hashCode());
		// Re-encoding the decoded message gives the same bytes, so the field order is stable.
		assertArrayEquals(encoded, MessageNano.toByteArray(decoded));
	}

	@Test
	public void defaultsAreNotWrittenAndTtlGoesAsZigzag() throws Exception {
		assertEquals(0, MessageNano.toByteArray(new CacheProtos.CacheSettings()).length);
		assertEquals(0, MessageNano.toByteArray(new CacheProtos.Descriptor()).length);
		CacheProtos.Status status = new CacheProtos.Status();
		// Status code defaults to -1, so an unset status writes nothing. Code 0 differs from that
		// default and is written as tag 0x08 (field 1, varint) followed by 0.
		assertEquals(0, MessageNano.toByteArray(status).length);
		assertEquals(-1, roundTrip(new CacheProtos.Status(), new byte[0]).code);
		status.code = 0;
		assertArrayEquals(bytes(0x08, 0), MessageNano.toByteArray(status));

		CacheProtos.CacheSettings settings = new CacheProtos.CacheSettings();
		settings.ttlMillis = -1;
		// ttlMillis is zigzag-encoded, so -1 becomes 1 after tag 0x78 (field 15, varint). Empty
		// input gives its default of 180000.
		assertArrayEquals(bytes(0x78, 1), MessageNano.toByteArray(settings));
		assertEquals(-1, roundTrip(new CacheProtos.CacheSettings(), bytes(0x78, 1)).ttlMillis);
		assertEquals(180000, roundTrip(new CacheProtos.CacheSettings(), new byte[0]).ttlMillis);
	}

	@Test
	public void packedAndUnpackedRepeatedNumbersBothDecode() throws Exception {
		// Tag bytes 0xa2 1 decode to 162, which is field 20 length-delimited, so 3, 1, 2, 3 is a
		// packed list of three. 0xa0 1 is field 20 as a single varint, and repeats append.
		// IndexData shows the same for field 3 and a packed field 4 of longs.
		assertArrayEquals(new int[] {1, 2, 3}, roundTrip(new CacheProtos.CacheSettings(), bytes(0xa2, 1, 3, 1, 2, 3)).pageIds);
		assertArrayEquals(new int[] {1, 2}, roundTrip(new CacheProtos.CacheSettings(), bytes(0xa0, 1, 1, 0xa0, 1, 2)).pageIds);
		assertArrayEquals(new int[] {7, 8, 9}, roundTrip(new CacheProtos.IndexData(), bytes(0x18, 7, 0x1a, 2, 8, 9)).ids);
		assertArrayEquals(new long[] {4, 5}, roundTrip(new CacheProtos.IndexData(), bytes(0x22, 2, 4, 5)).timestamps);
	}

	@Test
	public void unknownFieldsAreKeptWrittenBackAndCompared() throws Exception {
		// 0x98 6 is a varint tag of 792, field 99, which Descriptor does not know. Its value 5 is
		// kept, written back after name, and makes the message unequal to one without it, compared
		// either way.
		byte[] withUnknown = bytes(0x12, 1, 'n', 0x98, 6, 5);
		CacheProtos.Descriptor decoded = roundTrip(new CacheProtos.Descriptor(), withUnknown);
		assertEquals("n", decoded.name);
		assertArrayEquals(withUnknown, MessageNano.toByteArray(decoded));
		CacheProtos.Descriptor plain = new CacheProtos.Descriptor();
		plain.name = "n";
		assertNotEquals(plain, decoded);
		assertNotEquals(decoded, plain);
		assertEquals(plain, roundTrip(new CacheProtos.Descriptor(), bytes(0x12, 1, 'n')));
	}

	@Test
	public void enumValuesOutOfRangeAreIgnored() throws Exception {
		// An out-of-range value is dropped and the field keeps its default: kind accepts 26 but
		// not 27, Status code rejects 18 and stays -1, and mode (field 19) accepts 2 but not 3.
		assertEquals(0, roundTrip(new CacheProtos.Descriptor(), bytes(0x08, 27)).kind);
		assertEquals(26, roundTrip(new CacheProtos.Descriptor(), bytes(0x08, 26)).kind);
		assertEquals(-1, roundTrip(new CacheProtos.Status(), bytes(0x08, 18)).code);
		assertEquals(0, roundTrip(new CacheProtos.CacheSettings(), bytes(0x98, 1, 3)).mode);
		assertEquals(2, roundTrip(new CacheProtos.CacheSettings(), bytes(0x98, 1, 2)).mode);
	}
}
