/*
 * Protobuf nano message classes for system payloads: a counter map, a list of topic users, a text
 * message with string extras, and per-topic statistics. Each follows one pattern: clear sets
 * defaults and resets cachedSize, computeSerializedSize and writeTo emit only fields that differ
 * from their defaults, and mergeFrom reads tags until the input ends, skipping fields it does not
 * know. parseFrom runs mergeFrom on a fresh instance; CountPowerMessage and TextPowerMessage
 * decode their payloads with CountInfo and TextMessage.
 */
package com.taobao.tao.powermsg.common.protocol.sysData.nano;

import com.pnf.dex2jar2;

import java.util.Map;

/**
 * Holds no methods of its own; it only groups the nested message classes.
 */
public interface SysBizV1 {
  /**
   * Counter name to 64-bit count, stored as map field 1.
   */
  @SuppressWarnings("hiding")
  public static final class CountInfo extends com.google.protobuf.nano.MessageNano {
    
    /**
     * null means no entries; sizing and writing then skip field 1.
     */
    public Map<String,Long> counts;
    
    public CountInfo() {
      clear();
    }
    
    public CountInfo clear() {
      counts = null;
      // -1 marks the cached size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      if (this.counts != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(output,
            this.counts, 1,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_INT64);
      }
      super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      // Must match writeTo byte for byte, since the library sizes the output buffer from this
      // value before writing.
      int size = super.computeSerializedSize();
      if (this.counts != null) {
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
            this.counts, 1,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_INT64);
      }
      return size;
    }
    
    @Override
    public CountInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      // Supplies the map created when the first entry arrives.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory
          = com.google.protobuf.nano.MapFactories.getMapFactory();
      while (true) {
        // A tag is the field number shifted left three bits plus the wire type; 0 means the input
        // has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped; false signals an end-group tag, which stops parsing.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 is field 1 with length-delimited wire type; each occurrence carries one entry,
          // entries accumulate into counts, and a repeated key overwrites the earlier value.
          case 10: {
            // Within an entry the key arrives under tag 10 as a string and the value under tag 16,
            // field 2 as a varint int64.
            this.counts = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.counts,
                mapFactory, com.google.protobuf.nano.InternalNano.TYPE_STRING,
                com.google.protobuf.nano.InternalNano.TYPE_INT64,
                null, 10, 16);
            break;
          }
        }
      }
    }
    
    public static CountInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Bytes that fail to parse throw; an empty array yields a CountInfo whose counts is null.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CountInfo(), data);
    }
  }
  
  /**
   * List of User submessages stored as repeated field 1.
   */
  @SuppressWarnings("hiding")
  public static final class TopicUser extends com.google.protobuf.nano.MessageNano {
    
    public User[] users;
    
    public TopicUser() {
      clear();
    }
    
    public TopicUser clear() {
      // A shared zero-length array rather than null, so code iterating users after clear meets no
      // null.
      users = User.emptyArray();
      cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      if (this.users != null && this.users.length > 0) {
        for (int i = 0; i < this.users.length; i++) {
          User element = this.users[i];
          // Null slots are skipped, so they vanish after a round trip.
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      // Each user is sized as its own length-prefixed submessage under field 1, mirroring the loop
      // in writeTo.
      int size = super.computeSerializedSize();
      if (this.users != null && this.users.length > 0) {
        for (int i = 0; i < this.users.length; i++) {
          User element = this.users[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }
    
    @Override
    public TopicUser mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Counts how many consecutive tag-10 entries lie ahead, including the current one, so
            // they can be read in one batch.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Starts appending after any users already present, so merging two payloads
            // concatenates their lists.
            int i = this.users == null ? 0 : this.users.length;
            // Example: two users already held and three entries ahead give an array of five; slots
            // 0 and 1 are copied, then slots 2 to 4 are read.
            User[] newArray = new User[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.users, 0, newArray, 0, i);
            }
            // Each read but the last is followed by readTag, consuming the next tag 10 that the
            // count promised; the last read leaves the following tag for the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new User();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new User();
            input.readMessage(newArray[i]);
            this.users = newArray;
            break;
          }
        }
      }
    }
    
    public static TopicUser parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // An empty array yields a TopicUser with a zero-length users array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TopicUser(), data);
    }

    /**
     * One user: id, nickname and last-seen value in fields 1 to 3.
     */
    public static final class User extends com.google.protobuf.nano.MessageNano {
      
      /**
       * Volatile with a double check under the library lock, so one zero-length array is created
       * and seen by all threads.
       */
      private static volatile User[] _emptyArray;
      public static User[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new User[0];
            }
          }
        }
        return _emptyArray;
      }
      
      public String userId;
      
      public String nickname;
      
      public long lastSeen;
      
      public User() {
        clear();
      }
      
      public User clear() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        userId = "";
        nickname = "";
        lastSeen = 0L;
        cachedSize = -1;
        return this;
      }
      
      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Empty strings and zero are treated as defaults and not written; they read back the same
        // because clear sets those defaults.
        if (!this.userId.equals("")) {
          output.writeString(1, this.userId);
        }
        if (!this.nickname.equals("")) {
          output.writeString(2, this.nickname);
        }
        if (this.lastSeen != 0L) {
          output.writeInt64(3, this.lastSeen);
        }
        super.writeTo(output);
      }
      
      @Override
      protected int computeSerializedSize() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        int size = super.computeSerializedSize();
        if (!this.userId.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(1, this.userId);
        }
        if (!this.nickname.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(2, this.nickname);
        }
        if (this.lastSeen != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64Size(3, this.lastSeen);
        }
        return size;
      }
      
      @Override
      public User mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tags 10, 18 and 24 are fields 1, 2 and 3: two length-delimited strings and one
            // varint.
            case 10: {
              this.userId = input.readString();
              break;
            }
            case 18: {
              this.nickname = input.readString();
              break;
            }
            case 24: {
              // A later occurrence of the same field replaces the earlier value, as for every
              // scalar field in these classes.
              this.lastSeen = input.readInt64();
              break;
            }
          }
        }
      }
    }
  }
  
  /**
   * Text in field 1 and a string-to-string extras map in field 2.
   */
  @SuppressWarnings("hiding")
  public static final class TextMessage extends com.google.protobuf.nano.MessageNano {
    
    public String text;
    
    public Map<String,String> extras;
    
    public TextMessage() {
      clear();
    }
    
    public TextMessage clear() {
      text = "";
      // null and an empty map both encode to no field 2 bytes.
      extras = null;
      cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      if (!this.text.equals("")) {
        output.writeString(1, this.text);
      }
      // Extras are written entry by entry as nested key-value messages under field 2.
      if (this.extras != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(output,
            this.extras, 2,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      int size = super.computeSerializedSize();
      if (!this.text.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.text);
      }
      if (this.extras != null) {
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
            this.extras, 2,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      return size;
    }
    
    @Override
    public TextMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory
          = com.google.protobuf.nano.MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.text = input.readString();
            break;
          }
          case 18: {
            // Field 2 arrives under tag 18; inside each entry the key uses tag 10 and the value
            // tag 18, both strings.
            this.extras = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.extras,
                mapFactory, com.google.protobuf.nano.InternalNano.TYPE_STRING,
                com.google.protobuf.nano.InternalNano.TYPE_STRING,
                null, 10, 18);
            break;
          }
        }
      }
    }
    
    public static TextMessage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TextMessage(), data);
    }
  }
  
  /**
   * Per-topic counters kept as int32 fields 1 to 5.
   */
  @SuppressWarnings("hiding")
  public static final class TopicStat extends com.google.protobuf.nano.MessageNano {
    
    public int userCount;
    
    public int msgCount;
    
    public int ackCount;
    
    public int dropCount;
    
    public int latencyMs;

    public long totalNum;

    public long onlineNum;

    public long digNum;

    public long viewNum;
    
    public TopicStat() {
      clear();
    }
    
    public TopicStat clear() {
      userCount = 0;
      msgCount = 0;
      ackCount = 0;
      dropCount = 0;
      latencyMs = 0;
      cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      // Zero values are skipped; a negative int32 is encoded as a ten-byte varint, because
      // protobuf sign-extends it to 64 bits.
      if (this.userCount != 0) {
        output.writeInt32(1, this.userCount);
      }
      if (this.msgCount != 0) {
        output.writeInt32(2, this.msgCount);
      }
      if (this.ackCount != 0) {
        output.writeInt32(3, this.ackCount);
      }
      if (this.dropCount != 0) {
        output.writeInt32(4, this.dropCount);
      }
      if (this.latencyMs != 0) {
        output.writeInt32(5, this.latencyMs);
      }
      super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      // Each counter adds its tag plus its varint length, so a negative value costs ten bytes plus
      // the tag.
      int size = super.computeSerializedSize();
      if (this.userCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.userCount);
      }
      if (this.msgCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.msgCount);
      }
      if (this.ackCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.ackCount);
      }
      if (this.dropCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(4, this.dropCount);
      }
      if (this.latencyMs != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.latencyMs);
      }
      return size;
    }
    
    @Override
    public TopicStat mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Same loop as the other classes; unknown tags, such as any higher field number, are
      // skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 8 to 40 in steps of 8 are fields 1 to 5, each a varint.
          case 8: {
            this.userCount = input.readInt32();
            break;
          }
          case 16: {
            this.msgCount = input.readInt32();
            break;
          }
          case 24: {
            this.ackCount = input.readInt32();
            break;
          }
          case 32: {
            this.dropCount = input.readInt32();
            break;
          }
          case 40: {
            this.latencyMs = input.readInt32();
            break;
          }
        }
      }
    }
    
    public static TopicStat parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TopicStat(), data);
    }
  }
}
