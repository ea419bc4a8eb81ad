/*
 * Six protocol-buffer nano message classes, each able to size, write, parse, compare and hash
 * itself in the protobuf wire format. CacheSettings is the outer message. It holds scalars, byte
 * strings and repeated page ids directly, and nests KeyValue entries, a Descriptor header,
 * IndexData, a BytesPayload and a Status, reading and writing them through readMessage and
 * writeMessage. In each class, computeSerializedSize and writeTo skip the same fields under the
 * same conditions, so the cached size matches the bytes actually written. Tags a mergeFrom switch
 * does not handle are kept as unknown field data and written back after the known fields by
 * super.writeTo.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Acts only as a namespace for the nested message classes and declares no members of its own.
 */
public interface CacheProtos { 

	/**
	 * Message with one enumerated int (field 1) and two strings (fields 2 and 3); a field holding
	 * its default, 0 or the empty string, takes no bytes on the wire.
	 */
	public final static class Descriptor extends ExtendableMessageNano<Descriptor> { 
		/**
		 * Parsing accepts only 0 through 0x1a; 0 is the default and is never written.
		 */
		public int kind = 0;
		public String name = "";
		public String value = "";
		public Descriptor() {
			super();
			// A null unknownFieldData means no unrecognised fields have been kept.
			this.unknownFieldData = null;
			// -1 marks the serialized size as not yet computed, so the library calls
			// computeSerializedSize the first time the size is needed.
			this.cachedSize = -1;
		}
		@Override
		protected final int computeSerializedSize() { 
			// Starts from the size of any stored unknown fields, which super.writeTo appends after
			// the known ones.
			int size = super.computeSerializedSize();
			if(this.kind != 0x00) { 
				// Example: kind 5 costs one tag byte plus one varint byte, so 2 bytes.
				size += CodedOutputByteBufferNano.computeInt32Size(0x01, this.kind);
			} 
			if(!this.name.equals("")) { 
				size += CodedOutputByteBufferNano.computeStringSize(0x02, this.name);
			} 
			if(!this.value.equals("")) { 
				size += CodedOutputByteBufferNano.computeStringSize(0x03, this.value);
			} 
			return size;
		}
		@Override
		public final MessageNano mergeFrom(final CodedInputByteBufferNano in) throws IOException { 
			int tag = 0x00;
			// readTag returns 0 at the end of the input, which ends the loop. Each tag is the
			// field number shifted left three bits, ORed with the wire type: 0x08 is field 1 as a
			// varint, and 0x12 and 0x1a are fields 2 and 3 as length-delimited data.
			while((tag = in.readTag()) != 0x00) { 
				int kindValue;
				switch (tag) { 
					case 0x00:
						return this;
					case 0x08:
						kindValue = in.readInt32();
						// values outside the known range are ignored
						switch(kindValue) { 
							case 0x00:
							case 0x01:
							case 0x02:
							case 0x03:
							case 0x04:
							case 0x05:
							case 0x06:
							case 0x07:
							case 0x08:
							case 0x09:
							case 0x0a:
							case 0x0b:
							case 0x0c:
							case 0x0d:
							case 0x0e:
							case 0x0f:
							case 0x10:
							case 0x11:
							case 0x12:
							case 0x13:
							case 0x14:
							case 0x15:
							case 0x16:
							case 0x17:
							case 0x18:
							case 0x19:
							case 0x1a:
								// Reached only through the listed cases; a rejected value such as
								// 0x1b leaves kind as it was, so an earlier 3 survives rather than
								// being reset to 0.
								this.kind = kindValue;
						}
						break;
					case 0x12:
						// A repeated occurrence of the field overwrites the earlier string, so the
						// last one read wins.
						this.name = in.readString();
						break;
					case 0x1a:
						this.value = in.readString();
						break;
					default:
						// Unrecognised tags are stored so that re-serialising writes them back
						// out; when storeUnknownField returns false, parsing stops and the message
						// is returned as filled so far.
						if(!super.storeUnknownField(in, tag)) { 
							return this;
						}
				} 
			} 
			return this;
		}
		@Override
		public final void writeTo(final CodedOutputByteBufferNano out) throws IOException { 
			if(this.kind != 0x00) { 
				out.writeInt32(0x01, this.kind);
			} 
			if(!this.name.equals("")) { 
				out.writeString(0x02, this.name);
			} 
			if(!this.value.equals("")) { 
				out.writeString(0x03, this.value);
			} 
			// Unknown fields are always written last, after every known field.
			super.writeTo(out);
		}
		@Override
		public final boolean equals(final Object obj) { 
			boolean result;
			if(obj == this) { 
				result = true;
			} else if(!(obj instanceof Descriptor)) { 
				result = false;
			} else { 
				final Descriptor castObj = (Descriptor) obj;
				if(this.kind != castObj.kind) { 
					result = false;
				} else { 
					if(this.name == null) { 
						if(castObj.name != null) { 
							return false;
						}
					} else if(!this.name.equals(castObj.name)) { 
						return false;
					} 
					if(this.value == null) { 
						if(castObj.value != null) { 
							return false;
						}
					} else if(!this.value.equals(castObj.value)) { 
						return false;
					} 
					// If this side holds unknown data, the other side's store must equal it;
					// otherwise the other side must hold none.
					if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) { 
						result = this.unknownFieldData.equals(castObj.unknownFieldData);
					} else if(castObj.unknownFieldData != null && !castObj.unknownFieldData.isEmpty()) { 
						result = false;
					} else { 
						result = true;
					}
				}
			} 
			return result;
		}
		@Override
		public final int hashCode() { 
			// Seeds with the class-name hash plus 527 (17 × 31), so messages of different classes
			// with equal fields tend to hash apart. Each field then folds in as result × 31 + its
			// hash, in the same order equals checks them.
			int result = this.getClass().getName().hashCode() + 527;
			result = 31 * result + this.kind;
			result *= 31;
			result += (this.name == null ? 0x00 : this.name.hashCode());
			result *= 31;
			result += (this.value == null ? 0x00 : this.value.hashCode());
			result *= 31;
			// A null store and an empty store both contribute 0, in step with equals treating them
			// alike.
			final int fieldContrib = this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0x00 : this.unknownFieldData.hashCode();
			result += fieldContrib;
			return result;
		}
	} 

	/**
	 * Message with two strings, key (field 1) and value (field 2); CacheSettings carries a
	 * repeated list of them.
	 */
	public final static class KeyValue extends ExtendableMessageNano<KeyValue> { 
		public String key = "";
		public String value = "";
		public KeyValue() {
			super();
			this.unknownFieldData = null;
			this.cachedSize = -1;
		}
		@Override
		protected final int computeSerializedSize() { 
			int size = super.computeSerializedSize();
			if(!this.key.equals("")) { 
				size += CodedOutputByteBufferNano.computeStringSize(0x01, this.key);
			} 
			if(!this.value.equals("")) { 
				size += CodedOutputByteBufferNano.computeStringSize(0x02, this.value);
			} 
			return size;
		}
		@Override
		public final MessageNano mergeFrom(final CodedInputByteBufferNano in) throws IOException { 
			int tag = 0x00;
			// Tag 0x0a is field 1 and 0x12 is field 2, both length-delimited strings; a repeated
			// tag overwrites the earlier value.
			while((tag = in.readTag()) != 0x00) { 
				switch (tag) { 
					case 0x00:
						return this;
					case 0x0a:
						this.key = in.readString();
						break;
					case 0x12:
						this.value = in.readString();
						break;
					default:
						if(!super.storeUnknownField(in, tag)) { 
							return this;
						}
				} 
			} 
			return this;
		}
		@Override
		public final void writeTo(final CodedOutputByteBufferNano out) throws IOException { 
			if(!this.key.equals("")) { 
				out.writeString(0x01, this.key);
			} 
			if(!this.value.equals("")) { 
				out.writeString(0x02, this.value);
			} 
			super.writeTo(out);
		}
		@Override
		public final boolean equals(final Object obj) { 
			boolean result;
			if(obj == this) { 
				result = true;
			} else if(!(obj instanceof KeyValue)) { 
				result = false;
			} else { 
				final KeyValue castObj = (KeyValue) obj;
				if(this.key == null) { 
					if(castObj.key != null) { 
						return false;
					}
				} else if(!this.key.equals(castObj.key)) { 
					return false;
				} 
				if(this.value == null) { 
					if(castObj.value != null) { 
						return false;
					}
				} else if(!this.value.equals(castObj.value)) { 
					return false;
				} 
				if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) { 
					result = this.unknownFieldData.equals(castObj.unknownFieldData);
				} else if(castObj.unknownFieldData != null && !castObj.unknownFieldData.isEmpty()) { 
					result = false;
				} else { 
					result = true;
				}
			} 
			return result;
		}
		@Override
		public final int hashCode() { 
			// Same scheme as Descriptor.hashCode, applied to key, value and the unknown-field
			// store.
			int result = this.getClass().getName().hashCode() + 527;
			result *= 31;
			result += (this.key == null ? 0x00 : this.key.hashCode());
			result *= 31;
			result += (this.value == null ? 0x00 : this.value.hashCode());
			result *= 31;
			final int fieldContrib = this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0x00 : this.unknownFieldData.hashCode();
			result += fieldContrib;
			return result;
		}
		/**
		 * Holds one zero-length array shared by every caller; volatile lets the unsynchronised
		 * first check see a fully published array.
		 */
		private volatile static KeyValue[] cachedEmpty;
		/**
		 * Double-checked lazy creation: the lock is taken only while the array is still null, and
		 * the second check inside it stops two threads from each creating one. A zero-length array
		 * has no slots, so sharing it cannot mix elements between messages, and mergeFrom replaces
		 * the array instead of writing into it.
		 */
		public static KeyValue[] getEmptyArray() { 
			if(cachedEmpty == null) { 
				synchronized(InternalNano.LAZY_INIT_LOCK) { 
					if(cachedEmpty == null) { 
						cachedEmpty = new KeyValue[0x00];
					}
				}
			}
			return cachedEmpty;
		}
	} 

	/**
	 * Message with a single enumerated int, code (field 1), whose default is -1 rather than 0, so
	 * a code of 0 is an explicit value and does get written.
	 */
	public final static class Status extends ExtendableMessageNano<Status> { 
		/**
		 * Parsing keeps only -1 through 0x11.
		 */
		public int code = -0x01;
		public Status() {
			super();
			this.unknownFieldData = null;
			this.cachedSize = -1;
		}
		@Override
		protected final int computeSerializedSize() { 
			int size = super.computeSerializedSize();
			// Example: code 0 is written as tag 0x08 plus a zero varint, 2 bytes, while code -1
			// adds nothing.
			if(this.code != -0x01) { 
				size += CodedOutputByteBufferNano.computeInt32Size(0x01, this.code);
			} 
			return size;
		}
		@Override
		public final MessageNano mergeFrom(final CodedInputByteBufferNano in) throws IOException { 
			int tag = 0x00;
			while((tag = in.readTag()) != 0x00) { 
				int codeValue;
				switch (tag) { 
					case 0x00:
						return this;
					case 0x08:
						codeValue = in.readInt32();
						// values outside the known range are ignored
						switch(codeValue) { 
							case -0x01:
							case 0x00:
							case 0x01:
							case 0x02:
							case 0x03:
							case 0x04:
							case 0x05:
							case 0x06:
							case 0x07:
							case 0x08:
							case 0x09:
							case 0x0a:
							case 0x0b:
							case 0x0c:
							case 0x0d:
							case 0x0e:
							case 0x0f:
							case 0x10:
							case 0x11:
								// As in Descriptor, a rejected value leaves the previous code
								// unchanged.
								this.code = codeValue;
						}
						break;
					default:
						if(!super.storeUnknownField(in, tag)) { 
							return this;
						}
				} 
			} 
			return this;
		}
		@Override
		public final void writeTo(final CodedOutputByteBufferNano out) throws IOException { 
			if(this.code != -0x01) { 
				out.writeInt32(0x01, this.code);
			} 
			super.writeTo(out);
		}
		@Override
		public final boolean equals(final Object obj) { 
			boolean result;
			if(obj == this) { 
				result = true;
			} else if(!(obj instanceof Status)) { 
				result = false;
			} else { 
				final Status castObj = (Status) obj;
				// code is compared first; a mismatch settles the result without looking at the
				// unknown fields.
				if(this.code != castObj.code) { 
					result = false;
				} else if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) { 
					result = this.unknownFieldData.equals(castObj.unknownFieldData);
				} else if(castObj.unknownFieldData != null && !castObj.unknownFieldData.isEmpty()) { 
					result = false;
				} else { 
					result = true;
				}
			} 
			return result;
		}
		@Override
		public final int hashCode() { 
			int result = this.getClass().getName().hashCode() + 527;
			result = 31 * result + this.code;
			result *= 31;
			final int fieldContrib = this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0x00 : this.unknownFieldData.hashCode();
			result += fieldContrib;
			return result;
		}
	} 

	/**
	 * Message with one byte string, data (field 1), a repeated list of byte strings, chunks (field
	 * 2), and a flag, compressed (field 3).
	 */
	public final static class BytesPayload extends ExtendableMessageNano<BytesPayload> { 
		public byte[] data = WireFormatNano.EMPTY_BYTES;
		public byte[][] chunks = WireFormatNano.EMPTY_BYTES_ARRAY;
		public boolean compressed = false;
		public BytesPayload() {
			super();
			this.unknownFieldData = null;
			this.cachedSize = -1;
		}
		@Override
		protected final int computeSerializedSize() { 
			int size = super.computeSerializedSize();
			// Arrays.equals compares contents, so any zero-length array counts as empty and is
			// skipped, not only the shared EMPTY_BYTES instance.
			if(!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) { 
				size += CodedOutputByteBufferNano.computeBytesSize(0x01, this.data);
			} 
			// Null chunk entries are skipped here and in writeTo, so they add neither bytes nor a
			// tag.
			if(this.chunks != null && this.chunks.length > 0x00) { 
				int valSize = 0x00;
				int dataArraySize = 0x00;
				for(int i = 0x00; i < this.chunks.length; ++i) { 
					final byte[] element = this.chunks[i];
					if(element != null) { 
						++dataArraySize;
						valSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
					} 
				}
				size += valSize;
				// One tag byte per non-null chunk, because tag 0x12 fits in a single varint byte.
				// Example: chunks of 3 and 200 bytes cost 1+3 and 2+200 for length prefix plus
				// data, plus 2 tag bytes, 208 bytes in all.
				size += dataArraySize * (0x01 * 0x01);
			} 
			if(this.compressed) { 
				// A boolean varint is one byte, so only the tag size needs computing.
				size += CodedOutputByteBufferNano.computeTagSize(0x03) + 0x01;
			} 
			return size;
		}
		@Override
		public final MessageNano mergeFrom(final CodedInputByteBufferNano in) throws IOException { 
			int tag = 0x00;
			while((tag = in.readTag()) != 0x00) { 
				int count;
				int oldLength;
				int i;
				byte[][] newChunks;
				switch (tag) { 
					case 0x00:
						return this;
					case 0x0a:
						this.data = in.readBytes();
						break;
					case 0x12:
						// getRepeatedFieldArrayLength counts how many consecutive 0x12 tags start
						// here, so the array can be sized once for the whole run.
						count = WireFormatNano.getRepeatedFieldArrayLength(in, 0x12);
						// A null array, possible only if a caller assigned one, counts as length
						// 0.
						final byte[][] oldChunks = this.chunks;
						oldLength = oldChunks == null ? 0x00 : oldChunks.length;
						// New chunks are appended after those from earlier runs of the same tag,
						// so interleaved runs add up rather than replace each other.
						newChunks = new byte[count + oldLength][];
						if(oldLength != 0x00) { 
							System.arraycopy(oldChunks, 0x00, newChunks, 0x00, oldLength);
						}
						i = oldLength;
						// Every element except the last is followed by a readTag that consumes the
						// next 0x12 tag; the tag after the last element is left for the outer
						// loop. Example: 2 old chunks and a run of 3 give length 5, with indexes 2
						// and 3 read inside the loop and index 4 after it.
						while(i < newChunks.length - 0x01) { 
							newChunks[i] = in.readBytes();
							// The returned tag is discarded because the counting step already
							// showed it is 0x12.
							in.readTag();
							i++;
						}
						newChunks[i] = in.readBytes();
						this.chunks = newChunks;
						break;
					case 0x18:
						this.compressed = in.readBool();
						break;
					default:
						if(!super.storeUnknownField(in, tag)) { 
							return this;
						}
				} 
			} 
			return this;
		}
		@Override
		public final void writeTo(final CodedOutputByteBufferNano out) throws IOException { 
			if(!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) { 
				out.writeBytes(0x01, this.data);
			} 
			if(this.chunks != null && this.chunks.length > 0x00) { 
				for(int i = 0x00; i < this.chunks.length; ++i) { 
					final byte[] element = this.chunks[i];
					if(element != null) { 
						out.writeBytes(0x02, element);
					} 
				}
			} 
			if(this.compressed) { 
				// Only true is written, as a tag plus a one-byte value; false stays off the wire.
				out.writeBool(0x03, this.compressed);
			} 
			super.writeTo(out);
		}
		@Override
		public final boolean equals(final Object obj) { 
			boolean result;
			if(obj == this) { 
				result = true;
			} else if(!(obj instanceof BytesPayload)) { 
				result = false;
			} else { 
				final BytesPayload castObj = (BytesPayload) obj;
				// data is compared by content, and chunks through InternalNano.equals.
				if(!Arrays.equals(this.data, castObj.data)) { 
					result = false;
				} else if(!InternalNano.equals(this.chunks, castObj.chunks)) { 
					result = false;
				} else if(this.compressed != castObj.compressed) { 
					result = false;
				} else if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) { 
					result = this.unknownFieldData.equals(castObj.unknownFieldData);
				} else if(castObj.unknownFieldData != null && !castObj.unknownFieldData.isEmpty()) { 
					result = false;
				} else { 
					result = true;
				}
			} 
			return result;
		}
		@Override
		public final int hashCode() { 
			int result = this.getClass().getName().hashCode() + 527;
			result *= 31;
			result += Arrays.hashCode(this.data);
			result *= 31;
			result += InternalNano.hashCode(this.chunks);
			result *= 31;
			// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
			result += (this.compressed ? 0x04cf : 0x04d5);
			result *= 31;
			final int fieldContrib = this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0x00 : this.unknownFieldData.hashCode();
			result += fieldContrib;
			return result;
		}
	} 

	/**
	 * Message with four repeated fields: strings keys (1) and values (2), int32 ids (3) and int64
	 * timestamps (4). Each array grows on its own while parsing.
	 */
	public final static class IndexData extends ExtendableMessageNano<IndexData> { 
		public String[] keys = WireFormatNano.EMPTY_STRING_ARRAY;
		public String[] values = WireFormatNano.EMPTY_STRING_ARRAY;
		public int[] ids = WireFormatNano.EMPTY_INT_ARRAY;
		public long[] timestamps = WireFormatNano.EMPTY_LONG_ARRAY;
		public IndexData() {
			super();
			this.unknownFieldData = null;
			this.cachedSize = -1;
		}
		@Override
		protected final int computeSerializedSize() { 
			int size = super.computeSerializedSize();
			// Each string costs its length prefix plus its UTF-8 bytes, plus one tag byte, since
			// tags 0x0a and 0x12 fit in a single byte.
			if(this.keys != null && this.keys.length > 0x00) { 
				int valSize = 0x00;
				int dataArraySize = 0x00;
				for(int i = 0x00; i < this.keys.length; ++i) { 
					final String element = this.keys[i];
					if(element != null) { 
						++dataArraySize;
						valSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
					} 
				}
				size += valSize;
				size += dataArraySize * (0x01 * 0x01);
			} 
			if(this.values != null && this.values.length > 0x00) { 
				int valSize = 0x00;
				int dataArraySize = 0x00;
				for(int i = 0x00; i < this.values.length; ++i) { 
					final String element = this.values[i];
					if(element != null) { 
						++dataArraySize;
						valSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
					} 
				}
				size += valSize;
				size += dataArraySize * (0x01 * 0x01);
			} 
			// Each id costs one tag byte plus its varint, matching the unpacked output of writeTo.
			// Example: ids {1, 300} cost (1+1)+(1+2) = 5 bytes; a negative id takes ten varint
			// bytes.
			if(this.ids != null && this.ids.length > 0x00) { 
				int valSize = 0x00;
				final int dataSize = this.ids.length;
				for(int i = 0x00; i < dataSize; ++i) { 
					final int element = this.ids[i];
					valSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
				}
				size += valSize;
				size += dataSize * (0x01 * 0x01);
			} 
			// int64 varints: a value below 128 takes one byte and a negative timestamp takes ten.
			if(this.timestamps != null && this.timestamps.length > 0x00) { 
				int valSize = 0x00;
				final int dataSize = this.timestamps.length;
				for(int i = 0x00; i < dataSize; ++i) { 
					final long element = this.timestamps[i];
					valSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
				}
				size += valSize;
				size += dataSize * (0x01 * 0x01);
			} 
			return size;
		}
		@Override
		public final MessageNano mergeFrom(final CodedInputByteBufferNano in) throws IOException { 
			int tag = 0x00;
			// The numeric fields can arrive unpacked, one tag per element, or packed under a
			// single length-delimited tag; both forms append to the same array.
			while((tag = in.readTag()) != 0x00) { 
				int count;
				int rawSize;
				int oldLimit;
				int valueIndex;
				long[] newTimestamps;
				int timestampsLength;
				int packedIdsLength;
				int[] newPackedIds;
				int packedIdIndex;
				int idIndex;
				int valuesLength;
				int idsLength;
				int[] newIds;
				int keyIndex;
				int keysLength;
				int timestampIndex;
				int packedTimestampIndex;
				String[] newValues;
				String[] newKeys;
				switch (tag) { 
					case 0x00:
						return this;
					case 0x0a:
						// Counting the run first lets a single allocation hold both old and new
						// keys, with the earlier keys kept in front.
						count = WireFormatNano.getRepeatedFieldArrayLength(in, 0x0a);
						final String[] oldKeys = this.keys;
						keysLength = oldKeys == null ? 0x00 : oldKeys.length;
						newKeys = new String[count + keysLength];
						if(keysLength != 0x00) { 
							System.arraycopy(oldKeys, 0x00, newKeys, 0x00, keysLength);
						}
						keyIndex = keysLength;
						while(keyIndex < newKeys.length - 0x01) { 
							newKeys[keyIndex] = in.readString();
							in.readTag();
							keyIndex++;
						}
						newKeys[keyIndex] = in.readString();
						this.keys = newKeys;
						break;
					case 0x12:
						// Same count, copy and append scheme as keys, for the field 2 strings.
						count = WireFormatNano.getRepeatedFieldArrayLength(in, 0x12);
						final String[] oldValues = this.values;
						valuesLength = oldValues == null ? 0x00 : oldValues.length;
						newValues = new String[count + valuesLength];
						if(valuesLength != 0x00) { 
							System.arraycopy(oldValues, 0x00, newValues, 0x00, valuesLength);
						}
						valueIndex = valuesLength;
						while(valueIndex < newValues.length - 0x01) { 
							newValues[valueIndex] = in.readString();
							in.readTag();
							valueIndex++;
						}
						newValues[valueIndex] = in.readString();
						this.values = newValues;
						break;
					// Unpacked ids: tag 0x18 is field 3 with varint wire type.
					case 0x18:
						count = WireFormatNano.getRepeatedFieldArrayLength(in, 0x18);
						final int[] oldIds = this.ids;
						idsLength = oldIds == null ? 0x00 : oldIds.length;
						newIds = new int[count + idsLength];
						if(idsLength != 0x00) { 
							System.arraycopy(oldIds, 0x00, newIds, 0x00, idsLength);
						}
						idIndex = idsLength;
						while(idIndex < newIds.length - 0x01) { 
							newIds[idIndex] = in.readInt32();
							in.readTag();
							idIndex++;
						}
						newIds[idIndex] = in.readInt32();
						this.ids = newIds;
						break;
					// Tag 0x1a is the same field 3 with wire type 2, a packed block of varints.
					case 0x1a:
						// packed encoding: count the values first, then read them
						rawSize = in.readInt32();
						// pushLimit caps reading at the end of the block so the counting loop
						// stops there; it returns the previous limit, which popLimit restores
						// afterwards.
						oldLimit = in.pushLimit(rawSize);
						count = 0x00;
						final int startPos = in.getPosition();
						while(in.getBytesUntilLimit() > 0x00) { 
							in.readInt32();
							count++;
						}
						// Rewinding replays the block so the values can be stored in an array
						// sized by the count. Example: a 3-byte block holding 1 and 300 counts 2
						// values, and with 4 ids already present the new array has 6 slots.
						in.rewindToPosition(startPos);
						final int[] currentIds = this.ids;
						packedIdsLength = currentIds == null ? 0x00 : currentIds.length;
						newPackedIds = new int[count + packedIdsLength];
						if(packedIdsLength != 0x00) { 
							System.arraycopy(currentIds, 0x00, newPackedIds, 0x00, packedIdsLength);
						}
						packedIdIndex = packedIdsLength;
						// Unlike the unpacked path, there is no trailing tag to manage, so every
						// element is read inside the loop.
						while(packedIdIndex < newPackedIds.length) { 
							newPackedIds[packedIdIndex] = in.readInt32();
							packedIdIndex++;
						}
						this.ids = newPackedIds;
						// Restores the enclosing limit so the outer loop can read past the block.
						in.popLimit(oldLimit);
						break;
					// Tag 0x20 is field 4 as single varints; 0x22 below is the packed form of the
					// same field.
					case 0x20:
						count = WireFormatNano.getRepeatedFieldArrayLength(in, 0x20);
						final long[] oldTimestamps = this.timestamps;
						timestampsLength = oldTimestamps == null ? 0x00 : oldTimestamps.length;
						newTimestamps = new long[count + timestampsLength];
						if(timestampsLength != 0x00) { 
							System.arraycopy(oldTimestamps, 0x00, newTimestamps, 0x00, timestampsLength);
						}
						timestampIndex = timestampsLength;
						while(timestampIndex < newTimestamps.length - 0x01) { 
							newTimestamps[timestampIndex] = in.readInt64();
							in.readTag();
							timestampIndex++;
						}
						newTimestamps[timestampIndex] = in.readInt64();
						this.timestamps = newTimestamps;
						break;
					case 0x22:
						// packed encoding: count the values first, then read them
						rawSize = in.readInt32();
						oldLimit = in.pushLimit(rawSize);
						count = 0x00;
						final int startPos2 = in.getPosition();
						while(in.getBytesUntilLimit() > 0x00) { 
							// Each int64 varint is decoded only to be counted; the values are read
							// again after the rewind.
							in.readInt64();
							count++;
						}
						in.rewindToPosition(startPos2);
						final long[] currentTimestamps = this.timestamps;
						timestampsLength = currentTimestamps == null ? 0x00 : currentTimestamps.length;
						newTimestamps = new long[count + timestampsLength];
						if(timestampsLength != 0x00) { 
							System.arraycopy(currentTimestamps, 0x00, newTimestamps, 0x00, timestampsLength);
						}
						packedTimestampIndex = timestampsLength;
						while(packedTimestampIndex < newTimestamps.length) { 
							newTimestamps[packedTimestampIndex] = in.readInt64();
							packedTimestampIndex++;
						}
						this.timestamps = newTimestamps;
						in.popLimit(oldLimit);
						break;
					default:
						if(!super.storeUnknownField(in, tag)) { 
							return this;
						}
				} 
			} 
			return this;
		}
		/**
		 * Arrays are compared by content, so two messages parsed from the packed and the unpacked
		 * encoding of the same values are equal.
		 */
		@Override
		public final boolean equals(final Object obj) { 
			boolean result;
			if(obj == this) { 
				result = true;
			} else if(!(obj instanceof IndexData)) { 
				result = false;
			} else { 
				final IndexData castObj = (IndexData) obj;
				if(!InternalNano.equals(this.keys, castObj.keys)) { 
					result = false;
				} else if(!InternalNano.equals(this.values, castObj.values)) { 
					result = false;
				} else if(!InternalNano.equals(this.ids, castObj.ids)) { 
					result = false;
				} else if(!InternalNano.equals(this.timestamps, castObj.timestamps)) { 
					result = false;
				} else if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) { 
					result = this.unknownFieldData.equals(castObj.unknownFieldData);
				} else if(castObj.unknownFieldData != null && !castObj.unknownFieldData.isEmpty()) { 
					result = false;
				} else { 
					result = true;
				}
			} 
			return result;
		}
		@Override
		public final int hashCode() { 
			int result = this.getClass().getName().hashCode() + 527;
			result *= 31;
			result += InternalNano.hashCode(this.keys);
			result *= 31;
			result += InternalNano.hashCode(this.values);
			result *= 31;
			result += InternalNano.hashCode(this.ids);
			result *= 31;
			result += InternalNano.hashCode(this.timestamps);
			result *= 31;
			final int fieldContrib = this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0x00 : this.unknownFieldData.hashCode();
			result += fieldContrib;
			return result;
		}
		@Override
		public final void writeTo(final CodedOutputByteBufferNano out) throws IOException { 
			if(this.keys != null && this.keys.length > 0x00) { 
				for(int i = 0x00; i < this.keys.length; ++i) { 
					final String element = this.keys[i];
					if(element != null) { 
						out.writeString(0x01, element);
					} 
				}
			} 
			if(this.values != null && this.values.length > 0x00) { 
				for(int i = 0x00; i < this.values.length; ++i) { 
					final String element = this.values[i];
					if(element != null) { 
						out.writeString(0x02, element);
					} 
				}
			} 
			if(this.ids != null && this.ids.length > 0x00) { 
				for(int i = 0x00; i < this.ids.length; ++i) { 
					final int element = this.ids[i];
					out.writeInt32(0x03, element);
				}
			} 
			if(this.timestamps != null && this.timestamps.length > 0x00) { 
				for(int i = 0x00; i < this.timestamps.length; ++i) { 
					final long element = this.timestamps[i];
					out.writeInt64(0x04, element);
				}
			} 
			super.writeTo(out);
		}
	} 

	/**
	 * Top-level message combining scalar metadata, byte strings, repeated KeyValue entries,
	 * repeated int32 pageIds and four nested messages that stay null until set or parsed.
	 */
	public final static class CacheSettings extends ExtendableMessageNano<CacheSettings> { 
		public long firstSeen = 0x00L;
		public long lastSeen = 0x00L;
		public long accessCount = 0x00L;
		public String url = "";
		public int priority = 0x00;
		public int maxRetries = 0x00;
		public boolean enabled = false;
		/**
		 * Starts as the shared zero-length array from getEmptyArray; parsing swaps in a new array.
		 */
		public KeyValue[] entries = KeyValue.getEmptyArray();
		public Descriptor header = null;
		public byte[] content = WireFormatNano.EMPTY_BYTES;
		public byte[] digest = WireFormatNano.EMPTY_BYTES;
		public byte[] signature = WireFormatNano.EMPTY_BYTES;
		public IndexData index = null;
		public String path = "";
		/**
		 * Non-zero default: writeTo and computeSerializedSize skip ttlMillis only when it equals
		 * 0x2bf20, so a value of 0 is written explicitly.
		 */
		public long ttlMillis = 0x2bf20L;
		public BytesPayload payload = null;
		public byte[] checksum = WireFormatNano.EMPTY_BYTES;
		/**
		 * Parsing keeps only 0, 1 and 2.
		 */
		public int mode = 0x00;
		public int[] pageIds = WireFormatNano.EMPTY_INT_ARRAY;
		public long version = 0x00L;
		public Status status = null;
		public CacheSettings() {
			super();
			this.unknownFieldData = null;
			this.cachedSize = -1;
		}
		@Override
		protected final int computeSerializedSize() { 
			// Fields are sized in the same order and under the same skip conditions writeTo uses;
			// a nested message counts its tag, a length prefix and its own serialized size.
			int size = super.computeSerializedSize();
			if(this.firstSeen != 0x00L) { 
				size += CodedOutputByteBufferNano.computeInt64Size(0x01, this.firstSeen);
			} 
			if(!this.url.equals("")) { 
				size += CodedOutputByteBufferNano.computeStringSize(0x02, this.url);
			} 
			// Null entries are skipped here and in writeTo.
			if(this.entries != null && this.entries.length > 0x00) { 
				for(int i = 0x00; i < this.entries.length; ++i) { 
					final KeyValue element = this.entries[i];
					if(element != null) { 
						size += CodedOutputByteBufferNano.computeMessageSize(0x03, element);
					} 
				}
			} 
			// content, digest, signature and checksum are skipped when zero-length, whether or not
			// the array is the shared EMPTY_BYTES.
			if(!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) { 
				size += CodedOutputByteBufferNano.computeBytesSize(0x06, this.content);
			} 
			if(this.index != null) { 
				size += CodedOutputByteBufferNano.computeMessageSize(0x07, this.index);
			} 
			if(!Arrays.equals(this.digest, WireFormatNano.EMPTY_BYTES)) { 
				size += CodedOutputByteBufferNano.computeBytesSize(0x08, this.digest);
			} 
			if(this.header != null) { 
				size += CodedOutputByteBufferNano.computeMessageSize(0x09, this.header);
			} 
			if(this.enabled) { 
				// enabled costs its tag plus one byte, and only when true.
				size += CodedOutputByteBufferNano.computeTagSize(0x0a) + 0x01;
			} 
			if(this.priority != 0x00) { 
				size += CodedOutputByteBufferNano.computeInt32Size(0x0b, this.priority);
			} 
			if(this.maxRetries != 0x00) { 
				size += CodedOutputByteBufferNano.computeInt32Size(0x0c, this.maxRetries);
			} 
			if(!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) { 
				size += CodedOutputByteBufferNano.computeBytesSize(0x0d, this.signature);
			} 
			if(!this.path.equals("")) { 
				size += CodedOutputByteBufferNano.computeStringSize(0x0e, this.path);
			} 
			// ttlMillis is zigzag encoded so small negative values stay short. Example: -1 encodes
			// to 1 and takes one varint byte plus one tag byte.
			if(this.ttlMillis != 0x2bf20L) { 
				final long t_zigzag64 = this.ttlMillis;
				size += CodedOutputByteBufferNano.computeTagSize(0x0f);
				size += CodedOutputByteBufferNano.computeInt64SizeNoTag(CodedOutputByteBufferNano.encodeZigZag64(t_zigzag64));
			} 
			if(this.payload != null) { 
				size += CodedOutputByteBufferNano.computeMessageSize(0x10, this.payload);
			} 
			if(this.lastSeen != 0x00L) { 
				size += CodedOutputByteBufferNano.computeInt64Size(0x11, this.lastSeen);
			} 
			if(!Arrays.equals(this.checksum, WireFormatNano.EMPTY_BYTES)) { 
				size += CodedOutputByteBufferNano.computeBytesSize(0x12, this.checksum);
			} 
			if(this.mode != 0x00) { 
				size += CodedOutputByteBufferNano.computeInt32Size(0x13, this.mode);
			} 
			if(this.pageIds != null && this.pageIds.length > 0x00) { 
				int valSize = 0x00;
				final int dataSize = this.pageIds.length;
				for(int i = 0x00; i < dataSize; ++i) { 
					final int element = this.pageIds[i];
					valSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
				}
				size += valSize;
				// Two tag bytes per id, because the tag for field 20, 0xa0 (160), needs two varint
				// bytes. Example: pageIds {5, 7} cost 2×1 + 2×2 = 6 bytes.
				size += dataSize * (0x02 * 0x01);
			} 
			if(this.accessCount != 0x00L) { 
				size += CodedOutputByteBufferNano.computeInt64Size(0x15, this.accessCount);
			} 
			if(this.version != 0x00L) { 
				size += CodedOutputByteBufferNano.computeInt64Size(0x16, this.version);
			} 
			if(this.status != null) { 
				size += CodedOutputByteBufferNano.computeMessageSize(0x17, this.status);
			} 
			return size;
		}
		@Override
		public final MessageNano mergeFrom(final CodedInputByteBufferNano in) throws IOException { 
			int tag = 0x00;
			// Tags for fields 16 and up are two-byte varints on the wire, but readTag returns the
			// decoded value, so they are matched here as plain ints such as 0x82.
			while((tag = in.readTag()) != 0x00) { 
				int oldLimit;
				int count;
				int rawSize;
				byte[] checksumValue;
				int modeValue;
				long int64Value;
				String pathValue;
				byte[] signatureValue;
				boolean enabledValue;
				byte[] digestValue;
				byte[] contentValue;
				String urlValue;
				long firstSeenValue;
				int pageIdsLength;
				int pageIdIndex;
				int entriesLength;
				int entryIndex;
				KeyValue[] newEntries;
				switch (tag) { 
					case 0x00:
						return this;
					case 0x08:
						firstSeenValue = in.readInt64();
						this.firstSeen = firstSeenValue;
						break;
					case 0x12:
						urlValue = in.readString();
						this.url = urlValue;
						break;
					// Each 0x1a element is a full KeyValue parsed by readMessage within its length
					// prefix; new entries are appended after existing ones.
					case 0x1a:
						count = WireFormatNano.getRepeatedFieldArrayLength(in, 0x1a);
						final KeyValue[] oldEntries = this.entries;
						entriesLength = oldEntries == null ? 0x00 : oldEntries.length;
						newEntries = new KeyValue[count + entriesLength];
						if(entriesLength != 0x00) { 
							System.arraycopy(oldEntries, 0x00, newEntries, 0x00, entriesLength);
						}
						entryIndex = entriesLength;
						// Every element except the last consumes the following 0x1a tag here.
						// Example: no old entries and a run of 2 fill slot 0 inside the loop and
						// slot 1 after it.
						while(entryIndex < newEntries.length - 0x01) { 
							newEntries[entryIndex] = new KeyValue();
							in.readMessage(newEntries[entryIndex]);
							in.readTag();
							entryIndex++;
						}
						newEntries[entryIndex] = new KeyValue();
						in.readMessage(newEntries[entryIndex]);
						this.entries = newEntries;
						break;
					case 0x32:
						contentValue = in.readBytes();
						this.content = contentValue;
						break;
					case 0x3a:
						// A nested message is created the first time it appears and reused
						// afterwards, so a repeated occurrence merges into the same object instead
						// of replacing it; header, payload and status work the same way.
						if(this.index == null) { 
							this.index = new IndexData();
						} 
						in.readMessage(this.index);
						break;
					case 0x42:
						digestValue = in.readBytes();
						this.digest = digestValue;
						break;
					case 0x4a:
						if(this.header == null) { 
							this.header = new Descriptor();
						} 
						in.readMessage(this.header);
						break;
					case 0x50:
						enabledValue = in.readBool();
						this.enabled = enabledValue;
						break;
					case 0x58:
						this.priority = in.readInt32();
						break;
					case 0x60:
						this.maxRetries = in.readInt32();
						break;
					case 0x6a:
						signatureValue = in.readBytes();
						this.signature = signatureValue;
						break;
					case 0x72:
						pathValue = in.readString();
						this.path = pathValue;
						break;
					case 0x78:
						// zigzag-encoded signed value
						final long zigzag64 = in.readInt64();
						// Example: wire value 3 gives (3 >>> 1) ^ -(3 & 1) = 1 ^ -1 = -2, and wire
						// value 4 gives 2 ^ 0 = 2.
						int64Value = (zigzag64 >>> 0x01L) ^ -(zigzag64 & 0x01L);
						this.ttlMillis = int64Value;
						break;
					case 0x82:
						if(this.payload == null) { 
							this.payload = new BytesPayload();
						} 
						in.readMessage(this.payload);
						break;
					case 0x88:
						int64Value = in.readInt64();
						this.lastSeen = int64Value;
						break;
					case 0x92:
						checksumValue = in.readBytes();
						this.checksum = checksumValue;
						break;
					case 0x98:
						modeValue = in.readInt32();
						// values outside the known range are ignored
						switch(modeValue) { 
							case 0x00:
							case 0x01:
							case 0x02:
								// A rejected mode leaves the previous value in place.
								this.mode = modeValue;
						}
						break;
					case 0xa0:
						// Unpacked pageIds arrive under tag 0xa0 (field 20, varint); the packed
						// form of the same field arrives as 0xa2.
						count = WireFormatNano.getRepeatedFieldArrayLength(in, 0xa0);
						final int[] oldPageIds = this.pageIds;
						pageIdsLength = oldPageIds == null ? 0x00 : oldPageIds.length;
						final int[] newPageIds = new int[count + pageIdsLength];
						if(pageIdsLength != 0x00) { 
							System.arraycopy(oldPageIds, 0x00, newPageIds, 0x00, pageIdsLength);
						}
						pageIdIndex = pageIdsLength;
						// Example: 1 existing id and a run of 3 tags give 4 slots; slots 1 and 2
						// are read with their following tag consumed, and slot 3 after the loop.
						while(pageIdIndex < newPageIds.length - 0x01) { 
							newPageIds[pageIdIndex] = in.readInt32();
							in.readTag();
							pageIdIndex++;
						}
						newPageIds[pageIdIndex] = in.readInt32();
						this.pageIds = newPageIds;
						break;
					case 0xa2:
						// packed encoding: count the values first, then read them
						rawSize = in.readInt32();
						oldLimit = in.pushLimit(rawSize);
						count = 0x00;
						final int startPos = in.getPosition();
						// Counts the varints up to the block limit before storing any; after the
						// rewind they are read a second time into an array that keeps earlier ids
						// in front.
						while(in.getBytesUntilLimit() > 0x00) { 
							in.readInt32();
							count++;
						}
						in.rewindToPosition(startPos);
						final int[] currentPageIds = this.pageIds;
						pageIdsLength = currentPageIds == null ? 0x00 : currentPageIds.length;
						final int[] newPackedPageIds = new int[count + pageIdsLength];
						if(pageIdsLength != 0x00) { 
							System.arraycopy(currentPageIds, 0x00, newPackedPageIds, 0x00, pageIdsLength);
						}
						pageIdIndex = pageIdsLength;
						while(pageIdIndex < newPackedPageIds.length) { 
							newPackedPageIds[pageIdIndex] = in.readInt32();
							pageIdIndex++;
						}
						this.pageIds = newPackedPageIds;
						in.popLimit(oldLimit);
						break;
					case 0xa8:
						int64Value = in.readInt64();
						this.accessCount = int64Value;
						break;
					case 0xb0:
						int64Value = in.readInt64();
						this.version = int64Value;
						break;
					case 0xba:
						if(this.status == null) { 
							this.status = new Status();
						} 
						in.readMessage(this.status);
						break;
					default:
						if(!super.storeUnknownField(in, tag)) { 
							return this;
						}
				} 
			} 
			return this;
		}
		@Override
		public final void writeTo(final CodedOutputByteBufferNano out) throws IOException { 
			if(this.firstSeen != 0x00L) { 
				out.writeInt64(0x01, this.firstSeen);
			} 
			if(!this.url.equals("")) { 
				out.writeString(0x02, this.url);
			} 
			if(this.entries != null && this.entries.length > 0x00) { 
				for(int i = 0x00; i < this.entries.length; ++i) { 
					final KeyValue element = this.entries[i];
					if(element != null) { 
						out.writeMessage(0x03, element);
					} 
				}
			} 
			if(!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) { 
				out.writeBytes(0x06, this.content);
			} 
			if(this.index != null) { 
				out.writeMessage(0x07, this.index);
			} 
			if(!Arrays.equals(this.digest, WireFormatNano.EMPTY_BYTES)) { 
				out.writeBytes(0x08, this.digest);
			} 
			if(this.header != null) { 
				out.writeMessage(0x09, this.header);
			} 
			if(this.enabled) { 
				out.writeBool(0x0a, this.enabled);
			} 
			if(this.priority != 0x00) { 
				out.writeInt32(0x0b, this.priority);
			} 
			if(this.maxRetries != 0x00) { 
				out.writeInt32(0x0c, this.maxRetries);
			} 
			if(!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) { 
				out.writeBytes(0x0d, this.signature);
			} 
			if(!this.path.equals("")) { 
				out.writeString(0x0e, this.path);
			} 
			if(this.ttlMillis != 0x2bf20L) { 
				long t_zigzag64 = this.ttlMillis;
				// Wire type 0 (varint) with the zigzag value written raw, which is why the size
				// code adds a tag size and a no-tag int64 size of the encoded value.
				out.writeTag(0x0f, 0x00);
				out.writeRawVarint64(CodedOutputByteBufferNano.encodeZigZag64(t_zigzag64));
			} 
			if(this.payload != null) { 
				out.writeMessage(0x10, this.payload);
			} 
			if(this.lastSeen != 0x00L) { 
				out.writeInt64(0x11, this.lastSeen);
			} 
			if(!Arrays.equals(this.checksum, WireFormatNano.EMPTY_BYTES)) { 
				out.writeBytes(0x12, this.checksum);
			} 
			if(this.mode != 0x00) { 
				out.writeInt32(0x13, this.mode);
			} 
			if(this.pageIds != null && this.pageIds.length > 0x00) { 
				for(int i = 0x00; i < this.pageIds.length; ++i) { 
					final int element = this.pageIds[i];
					// Written unpacked, with a two-byte tag per id, as the size code assumes.
					out.writeInt32(0x14, element);
				}
			} 
			if(this.accessCount != 0x00L) { 
				out.writeInt64(0x15, this.accessCount);
			} 
			if(this.version != 0x00L) { 
				out.writeInt64(0x16, this.version);
			} 
			if(this.status != null) { 
				out.writeMessage(0x17, this.status);
			} 
			super.writeTo(out);
		}
		@Override
		public final boolean equals(final Object obj) { 
			boolean result;
			if(obj == this) { 
				result = true;
			} else if(!(obj instanceof CacheSettings)) { 
				result = false;
			} else { 
				final CacheSettings castObj = (CacheSettings) obj;
				if(this.firstSeen != castObj.firstSeen) { 
					result = false;
				} else if(this.lastSeen != castObj.lastSeen) { 
					result = false;
				} else if(this.accessCount != castObj.accessCount) { 
					result = false;
				} else { 
					if(this.url == null) { 
						if(castObj.url != null) { 
							return false;
						}
					} else if(!this.url.equals(castObj.url)) { 
						return false;
					} 
					if(this.priority != castObj.priority) { 
						result = false;
					} else if(this.maxRetries != castObj.maxRetries) { 
						result = false;
					} else if(this.enabled != castObj.enabled) { 
						result = false;
					} else if(!InternalNano.equals(this.entries, castObj.entries)) { 
						result = false;
					} else { 
						if(this.header == null) { 
							if(castObj.header != null) { 
								return false;
							}
						} else if(!this.header.equals(castObj.header)) { 
							return false;
						} 
						if(!Arrays.equals(this.content, castObj.content)) { 
							result = false;
						} else if(!Arrays.equals(this.digest, castObj.digest)) { 
							result = false;
						} else if(!Arrays.equals(this.signature, castObj.signature)) { 
							result = false;
						} else { 
							if(this.index == null) { 
								if(castObj.index != null) { 
									return false;
								}
							} else if(!this.index.equals(castObj.index)) { 
								return false;
							} 
							if(this.path == null) { 
								if(castObj.path != null) { 
									return false;
								}
							} else if(!this.path.equals(castObj.path)) { 
								return false;
							} 
							if(this.ttlMillis != castObj.ttlMillis) { 
								result = false;
							} else { 
								if(this.payload == null) { 
									if(castObj.payload != null) { 
										return false;
									}
								} else if(!this.payload.equals(castObj.payload)) { 
									return false;
								} 
								if(!Arrays.equals(this.checksum, castObj.checksum)) { 
									result = false;
								} else if(this.mode != castObj.mode) { 
									result = false;
								} else if(!InternalNano.equals(this.pageIds, castObj.pageIds)) { 
									result = false;
								} else if(this.version != castObj.version) { 
									result = false;
								} else { 
									if(this.status == null) { 
										if(castObj.status != null) { 
											return false;
										}
									} else if(!this.status.equals(castObj.status)) { 
										return false;
									} 
									// Unknown data counts only when non-empty, the same rule the
									// nested classes follow.
									if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) { 
										result = this.unknownFieldData.equals(castObj.unknownFieldData);
									} else if(castObj.unknownFieldData != null && !castObj.unknownFieldData.isEmpty()) { 
										result = false;
									} else { 
										result = true;
									}
								}
							}
						}
					}
				}
			} 
			return result;
		}
		@Override
		public final int hashCode() { 
			// Mirrors equals: every field compared there is folded in here in the same order, so
			// equal messages give equal hashes.
			int result = this.getClass().getName().hashCode() + 527;
			result *= 31;
			// Folds the long into an int the way Long.hashCode does, XORing the high 32 bits into
			// the low 32.
			result += (int) (this.firstSeen ^(this.firstSeen >>> 0x20L));
			result *= 31;
			result += (int) (this.lastSeen ^(this.lastSeen >>> 0x20L));
			result *= 31;
			result += (int) (this.accessCount ^(this.accessCount >>> 0x20L));
			result *= 31;
			result += (this.url == null ? 0x00 : this.url.hashCode());
			result *= 31;
			result += this.priority;
			result *= 31;
			result += this.maxRetries;
			result *= 31;
			// Gives true and false the same two distinct constants used for
			// BytesPayload.compressed.
			result += (this.enabled ? 0x04cf : 0x04d5);
			result *= 31;
			result += InternalNano.hashCode(this.entries);
			result *= 31;
			result += (this.header == null ? 0x00 : this.header.hashCode());
			result *= 31;
			result += Arrays.hashCode(this.content);
			result *= 31;
			result += Arrays.hashCode(this.digest);
			result *= 31;
			result += Arrays.hashCode(this.signature);
			result *= 31;
			// A nested message contributes its own hashCode, or 0 when null.
			result += (this.index == null ? 0x00 : this.index.hashCode());
			result *= 31;
			result += (this.path == null ? 0x00 : this.path.hashCode());
			result *= 31;
			result += (int) (this.ttlMillis ^(this.ttlMillis >>> 0x20L));
			result *= 31;
			result += (this.payload == null ? 0x00 : this.payload.hashCode());
			result *= 31;
			result += Arrays.hashCode(this.checksum);
			result *= 31;
			result += this.mode;
			result *= 31;
			result += InternalNano.hashCode(this.pageIds);
			result *= 31;
			result += (int) (this.version ^(this.version >>> 0x20L));
			result *= 31;
			result += (this.status == null ? 0x00 : this.status.hashCode());
			result *= 31;
			final int fieldContrib = this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0x00 : this.unknownFieldData.hashCode();
			result += fieldContrib;
			return result;
		}
	} 
}
