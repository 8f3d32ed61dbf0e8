/*
 * Holds one settings message, named "mato.mtunnel.Setting", for the protobuf-style runtime in
 * com.albetor.ndk.proto.runtime, together with the enum-like constant classes its fields use.
 * Scalar fields carry a presence bit in one of two int masks: setters set the bit and clear
 * methods reset it. Repeated fields keep a backing array beside an element count. writeTo emits
 * the present scalars and the first count elements of each list, and getSerializedSize sums the
 * same fields in the same order. mergeFrom routes each tagged value through the matching setter or
 * add method, and it drops enum numbers that forNumber rejects with IllegalArgumentException.
 */
package com.albetor.ndk;

import com.albetor.ndk.proto.runtime.CodedInput;
import com.albetor.ndk.proto.runtime.CodedOutput;
import com.albetor.ndk.proto.runtime.EnumValue;
import com.albetor.ndk.proto.runtime.Message;
import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder class. The message type and every enum-like class used by its fields are static
 * nested classes, so each one loads and initializes on its own first use rather than together with
 * this class.
 */
public final class SettingProto {
   /**
    * Private and empty, so no instance of the holder can be created from outside the class;
    * everything useful is reached through its static members.
    */
   private SettingProto() {}

   /**
    * Empty static method. A call only forces class initialization of SettingProto, and that runs
    * nothing because the outer class declares no static fields or initializer blocks.
    */
   public static void noOp() {}

   /**
    * Message whose whole state lives in the fields below. Every mutator calls checkMutable from
    * Message first, and each scalar setter also turns on a presence bit. Serialization, hashing
    * and isInitialized test those bits instead of comparing values with their defaults.
    */
   public static final class Setting extends Message {
      /**
       * Shared default instance, built through the private byte constructor during class
       * initialization. The static block below then gives it the same logLevel and reachability
       * defaults that a public construction gets, and both getDefaultInstance methods return this
       * one object.
       */
      private static final SettingProto.Setting DEFAULT_INSTANCE = new SettingProto.Setting((byte)0);
      /**
       * First presence mask. Bits 0 to 7 (values 1 to 128) mark logLevel, hostName, ipAddress,
       * userAgent, deviceId, appVersion, channelId and debugEnabled, in that order. Bits 24 to 31
       * (16777216 up to Integer.MIN_VALUE) mark reachability, clientId, clientSecret, token,
       * nonce, signature, maxRetries and keepAlive. For example, setToken sets bit 27, which is
       * value 134217728.
       */
      private int presenceBits;
      /**
       * Has no initializer, so it stays null until initDefaults assigns LogLevel.ERROR. The public
       * constructor and the static block both call initDefaults, so getLogLevel returns ERROR
       * while hasLogLevel is still false.
       */
      private SettingProto.LogLevel logLevel;
      /**
       * String scalars start as the empty string, which is the same value each clear method
       * restores, so a fresh message and a cleared one hold identical text.
       */
      private String hostName = "";
      private String ipAddress = "";
      private String userAgent = "";
      private String deviceId = "";
      private String appVersion = "";
      private String channelId = "";
      private boolean debugEnabled = false;
      /**
       * Repeated fields come in pairs: the count is how many elements are in use, and the array is
       * the backing storage. writeTo and getSerializedSize read only the first count entries,
       * while equals and hashCode walk the whole array. Each add grows a full array to exactly
       * count + 1, so the array length equals the count as long as elements are only added.
       */
      private int intListACount;
      private int[] intListA = new int[0];
      private int stringListACount;
      private String[] stringListA = new String[0];
      private int stringListBCount;
      private String[] stringListB = new String[0];
      private int intListBCount;
      private int[] intListB = new int[0];
      private int protocolListCount;
      /**
       * Enum lists hold the singleton constants created in the nested classes' static blocks,
       * which lets equals compare their elements by reference with != and ==.
       */
      private SettingProto.ProtocolType[] protocolList = new SettingProto.ProtocolType[0];
      private int stringListCCount;
      private String[] stringListC = new String[0];
      private int wsProtocolListCount;
      private SettingProto.WsProtocol[] wsProtocolList = new SettingProto.WsProtocol[0];
      private int stringListDCount;
      private String[] stringListD = new String[0];
      private int boolListACount;
      private boolean[] boolListA = new boolean[0];
      private int matchTypeListCount;
      private SettingProto.MatchType[] matchTypeList = new SettingProto.MatchType[0];
      private int intListCCount;
      private int[] intListC = new int[0];
      private int compressListCount;
      private SettingProto.CompressLevel[] compressList = new SettingProto.CompressLevel[0];
      private int boolListBCount;
      private boolean[] boolListB = new boolean[0];
      private int webpListCount;
      private SettingProto.WebpMode[] webpList = new SettingProto.WebpMode[0];
      private int networkModeListCount;
      private SettingProto.UrlFilterMode[] networkModeList = new SettingProto.UrlFilterMode[0];
      private int methodListCount;
      private SettingProto.BackendMethod[] methodList = new SettingProto.BackendMethod[0];
      /**
       * Like logLevel, this is null until initDefaults sets NotReachable. Its presence is bit 24
       * of presenceBits, and isInitialized tests that bit before anything else.
       */
      private SettingProto.NetworkReachability reachability;
      private String clientId = "";
      private String clientSecret = "";
      private String token = "";
      private String nonce = "";
      private String signature = "";
      /**
       * Each numeric default here is what the matching clear method restores: maxRetries -1,
       * timeoutMs 100, priority 3, intervalSeconds 120, pingIntervalSec 60, and 0 for the other
       * ints. A value equal to its default is still written out when its presence bit is set.
       */
      private int maxRetries = -1;
      private boolean keepAlive = false;
      private boolean autoReconnect = false;
      private int timeoutMs = 100;
      private String proxyUrl = "";
      private String proxyAuth = "";
      private int stringListECount;
      private String[] stringListE = new String[0];
      private int maxConnections = 0;
      private int priority = 3;
      /**
       * Sent as a fixed 64-bit value under field 60, which arrives as tag 481, rather than as a
       * varint, so its encoded size is the tag plus eight bytes whatever the value.
       */
      private double scaleFactor = 1.6D;
      private int intervalSeconds = 120;
      private boolean verbose = false;
      /**
       * dnsEnabled and tlsEnabled start true, unlike every other boolean in the message, and their
       * clear methods restore true rather than false.
       */
      private boolean dnsEnabled = true;
      private boolean tlsEnabled = true;
      private String region = "";
      private int sessionLimit = 0;
      private boolean useCompression = false;
      private boolean useCache = false;
      private int pingIntervalSec = 60;
      private String appId = "";
      private String sdkVersion = "";
      private boolean cacheEnabled = false;
      private boolean reportEnabled = false;
      private int stringListFCount;
      private String[] stringListF = new String[0];
      private int stringListGCount;
      private String[] stringListG = new String[0];
      private int intListDCount;
      private int[] intListD = new int[0];
      /**
       * Second presence mask, used for the scalars from autoReconnect onward. Bits 0 to 3 (values
       * 1, 2, 4, 8) mark autoReconnect, timeoutMs, proxyUrl and proxyAuth. Bits 5 to 20 (values 32
       * up to 1048576) mark maxConnections, priority, scaleFactor, intervalSeconds, verbose,
       * dnsEnabled, tlsEnabled, region, sessionLimit, useCompression, useCache, pingIntervalSec,
       * appId, sdkVersion, cacheEnabled and reportEnabled, in that order.
       */
      private int presenceBits2;

      static {
         // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in text
         // order. The byte constructor skips initDefaults, so this call is what gives the shared
         // instance non-null logLevel and reachability values.
         DEFAULT_INSTANCE.initDefaults();
      }

      /**
       * Passes the message name up to Message and then fills the two enum fields. Instance field
       * initializers have already run by then, so a newly built message holds no null scalar and
       * no null list array, and every presence bit is zero.
       */
      public Setting() {
         super("mato.mtunnel.Setting");
         this.initDefaults();
      }

      // Builds the shared default instance without a message name.
      private Setting(byte marker) {
      }

      /**
       * Returns the object built at class initialization rather than a new message;
       * getDefaultInstanceForType returns the same reference.
       */
      private static Setting getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      private static Setting getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Returns the stored constant whether or not bit 0 is set. A caller that must tell an unset
       * level from an explicit ERROR has to ask hasLogLevel.
       */
      private SettingProto.LogLevel getLogLevel() {
         return this.logLevel;
      }

      /**
       * Reads bit 0 of presenceBits. That bit is set by setLogLevel, and by mergeFrom when tag 8
       * carries a number that LogLevel.forNumber accepts.
       */
      private boolean hasLogLevel() {
         return (this.presenceBits & 1) != 0;
      }

      /**
       * The mask -2 equals ~1, so the AND zeroes only bit 0 and keeps every other presence bit.
       * The value goes back to ERROR, which matches initDefaults.
       */
      private void clearLogLevel() {
         this.checkMutable();
         this.presenceBits &= -2;
         this.logLevel = LogLevel.ERROR;
      }

      /**
       * checkMutable runs before the null test, as it does in every mutator here. A null argument
       * throws NullPointerException and leaves both the value and bit 0 untouched, because the bit
       * is set only in the else branch.
       */
      public final void setLogLevel(SettingProto.LogLevel value) {
         this.checkMutable();
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.presenceBits |= 1;
            this.logLevel = value;
         }
      }

      private String getHostName() {
         return this.hostName;
      }

      /**
       * Bit 1 (value 2) of presenceBits. While it is set, writeTo emits field 2 and hashCode adds
       * the string's hashCode times 31, even when the text is empty.
       */
      private boolean hasHostName() {
         return (this.presenceBits & 2) != 0;
      }

      /**
       * The mask -3 equals ~2, clearing just bit 1; hostName goes back to the empty string.
       */
      private void clearHostName() {
         this.checkMutable();
         this.presenceBits &= -3;
         this.hostName = "";
      }

      /**
       * Sets bit 1 before storing the value, so an explicitly stored empty string still counts as
       * present and is serialized under field 2. mergeFrom reaches this setter through tag 18,
       * which is field 2 with wire type 2.
       */
      public final void setHostName(String value) {
         this.checkMutable();
         this.presenceBits |= 2;
         this.hostName = value;
      }

      private String getIpAddress() {
         return this.ipAddress;
      }

      /**
       * Bit 2 (value 4). It gates field 3 in writeTo and in getSerializedSize.
       */
      private boolean hasIpAddress() {
         return (this.presenceBits & 4) != 0;
      }

      /**
       * The mask -5 equals ~4, so the AND drops bit 2 only.
       */
      private void clearIpAddress() {
         this.checkMutable();
         this.presenceBits &= -5;
         this.ipAddress = "";
      }

      /**
       * Every string setter has this shape: checkMutable, OR in the field's bit, store the value.
       * mergeFrom reaches this one through tag 26, which is field 3 shifted left three bits plus
       * wire type 2.
       */
      public final void setIpAddress(String value) {
         this.checkMutable();
         this.presenceBits |= 4;
         this.ipAddress = value;
      }

      private String getUserAgent() {
         return this.userAgent;
      }

      /**
       * Bit 3 (value 8). When it is set, the user agent is written as field 4.
       */
      private boolean hasUserAgent() {
         return (this.presenceBits & 8) != 0;
      }

      /**
       * The mask -9 equals ~8.
       */
      private void clearUserAgent() {
         this.checkMutable();
         this.presenceBits &= -9;
         this.userAgent = "";
      }

      /**
       * Reached from mergeFrom through tag 34, which is (4 << 3) | 2.
       */
      public final void setUserAgent(String value) {
         this.checkMutable();
         this.presenceBits |= 8;
         this.userAgent = value;
      }

      private String getDeviceId() {
         return this.deviceId;
      }

      /**
       * Bit 4 (value 16).
       */
      private boolean hasDeviceId() {
         return (this.presenceBits & 16) != 0;
      }

      /**
       * The mask -17 equals ~16, so deviceId's bit clears and bits 0 to 3 stay as they were.
       */
      private void clearDeviceId() {
         this.checkMutable();
         this.presenceBits &= -17;
         this.deviceId = "";
      }

      /**
       * mergeFrom reaches this setter through tag 42, which is field 5 with wire type 2. It is not
       * field number 42: that number belongs to clientId, whose tag is 338.
       */
      public final void setDeviceId(String value) {
         this.checkMutable();
         this.presenceBits |= 16;
         this.deviceId = value;
      }

      private String getAppVersion() {
         return this.appVersion;
      }

      /**
       * Bit 5 (value 32), which gates field 6.
       */
      private boolean hasAppVersion() {
         return (this.presenceBits & 32) != 0;
      }

      /**
       * The mask -33 equals ~32.
       */
      private void clearAppVersion() {
         this.checkMutable();
         this.presenceBits &= -33;
         this.appVersion = "";
      }

      /**
       * Tag 50 in mergeFrom is (6 << 3) | 2.
       */
      public final void setAppVersion(String value) {
         this.checkMutable();
         this.presenceBits |= 32;
         this.appVersion = value;
      }

      private String getChannelId() {
         return this.channelId;
      }

      /**
       * Bit 6 (value 64), which gates field 7.
       */
      private boolean hasChannelId() {
         return (this.presenceBits & 64) != 0;
      }

      /**
       * The mask -65 equals ~64.
       */
      private void clearChannelId() {
         this.checkMutable();
         this.presenceBits &= -65;
         this.channelId = "";
      }

      /**
       * Tag 58 in mergeFrom is (7 << 3) | 2.
       */
      public final void setChannelId(String value) {
         this.checkMutable();
         this.presenceBits |= 64;
         this.channelId = value;
      }

      /**
       * Returns false until a setter stores a value, whether or not bit 7 is set.
       */
      private boolean getDebugEnabled() {
         return this.debugEnabled;
      }

      /**
       * Bit 7 (value 128), the highest bit that the first group of scalars uses. If it is set and
       * the value is true, hashCode adds 33; if the value is false, it adds 0.
       */
      private boolean hasDebugEnabled() {
         return (this.presenceBits & 128) != 0;
      }

      /**
       * The mask -129 equals ~128.
       */
      private void clearDebugEnabled() {
         this.checkMutable();
         this.presenceBits &= -129;
         this.debugEnabled = false;
      }

      /**
       * Reached through tag 64, which is field 8 with wire type 0, so the boolean arrives as a
       * varint read by readBool.
       */
      public final void setDebugEnabled(boolean value) {
         this.checkMutable();
         this.presenceBits |= 128;
         this.debugEnabled = value;
      }

      /**
       * Number of elements in use; writeTo emits exactly this many field-21 entries, each with its
       * own tag.
       */
      private int getIntListACount() {
         return this.intListACount;
      }

      /**
       * Reads the backing array directly. The index is not compared with the count, so an index at
       * or past the array length throws ArrayIndexOutOfBoundsException.
       */
      private int getIntListA(int index) {
         return this.intListA[index];
      }

      /**
       * Grows only when capacity reaches the current length, and then to exactly capacity, copying
       * the first intListACount values; new slots start at 0. Example: with length 2 and count 2,
       * a call with 3 allocates int[3] holding the two old values. Because add asks for count + 1,
       * every append to a full array reallocates.
       */
      private void ensureIntListACapacity(int capacity) {
         if (capacity >= this.intListA.length) {
            int[] grown = new int[capacity];
            System.arraycopy(this.intListA, 0, grown, 0, this.intListACount);
            this.intListA = grown;
         }

      }

      /**
       * Overwrites a slot in place without changing the count or any presence bit. The index must
       * already lie inside the array.
       */
      private void setIntListA(int index, int value) {
         this.checkMutable();
         this.intListA[index] = value;
      }

      /**
       * Makes room for count + 1, then stores at the old count and increments it. mergeFrom calls
       * this both for the unpacked tag 168 and for each value in a packed run under tag 170.
       */
      public final void addIntListA(int value) {
         this.checkMutable();
         this.ensureIntListACapacity(this.intListACount + 1);
         this.intListA[this.intListACount++] = value;
      }

      /**
       * Exchanges two slots through a temporary. The indices are bounded only by the array length,
       * not by the count.
       */
      private void swapIntListA(int first, int second) {
         this.checkMutable();
         int temp = this.intListA[first];
         this.intListA[first] = this.intListA[second];
         this.intListA[second] = temp;
      }

      private void removeLastIntListA() {
         this.checkMutable();
         if (this.intListACount > 0) {
            this.intListA[this.intListACount--] = 0;
         }

      }

      private void clearIntListA() {
         this.checkMutable();

         while(this.intListACount > 0) {
            this.intListA[this.intListACount--] = 0;
         }

      }

      /**
       * Count of strings in use; writeTo emits that many field-22 entries.
       */
      private int getStringListACount() {
         return this.stringListACount;
      }

      /**
       * Direct array read that returns whatever add or set last stored in that slot.
       */
      private String getStringListA(int index) {
         return this.stringListA[index];
      }

      /**
       * Same growth rule as ensureIntListACapacity, but addStringListA repeats this logic inline
       * instead of calling it. New slots of a String array start as null until they are filled.
       */
      private void ensureStringListACapacity(int capacity) {
         if (capacity >= this.stringListA.length) {
            String[] grown = new String[capacity];
            System.arraycopy(this.stringListA, 0, grown, 0, this.stringListACount);
            this.stringListA = grown;
         }

      }

      /**
       * Replaces one stored string; the count and the array length do not change.
       */
      private void setStringListA(int index, String value) {
         this.checkMutable();
         this.stringListA[index] = value;
      }

      /**
       * Inline growth: when count + 1 reaches the array length, it allocates a String array of
       * exactly count + 1, copies the used prefix and swaps the new array in. Example: after three
       * adds the array has length 3; the fourth add sees 4 >= 3 and allocates length 4 before
       * storing at index 3.
       */
      public final void addStringListA(String value) {
         this.checkMutable();
         int newSize = this.stringListACount + 1;
         if (newSize >= this.stringListA.length) {
            String[] grown = new String[newSize];
            System.arraycopy(this.stringListA, 0, grown, 0, this.stringListACount);
            this.stringListA = grown;
         }

         this.stringListA[this.stringListACount++] = value;
      }

      /**
       * Swaps two stored strings. Neither index is checked against stringListACount.
       */
      private void swapStringListA(int first, int second) {
         this.checkMutable();
         String temp = this.stringListA[first];
         this.stringListA[first] = this.stringListA[second];
         this.stringListA[second] = temp;
      }

      private void removeLastStringListA() {
         this.checkMutable();
         if (this.stringListACount > 0) {
            this.stringListA[this.stringListACount--] = "";
         }

      }

      private void clearStringListA() {
         this.checkMutable();

         while(this.stringListACount > 0) {
            this.stringListA[this.stringListACount--] = "";
         }

      }

      /**
       * Count of field-23 strings.
       */
      private int getStringListBCount() {
         return this.stringListBCount;
      }

      /**
       * Reads the slot without a bounds check against the count.
       */
      private String getStringListB(int index) {
         return this.stringListB[index];
      }

      /**
       * Grows to exactly capacity when capacity is at least the current length, copying
       * stringListBCount entries.
       */
      private void ensureStringListBCapacity(int capacity) {
         if (capacity >= this.stringListB.length) {
            String[] grown = new String[capacity];
            System.arraycopy(this.stringListB, 0, grown, 0, this.stringListBCount);
            this.stringListB = grown;
         }

      }

      /**
       * Replaces a slot's string in place.
       */
      private void setStringListB(int index, String value) {
         this.checkMutable();
         this.stringListB[index] = value;
      }

      /**
       * Same inline growth as addStringListA. mergeFrom appends here for each tag 186, which is
       * (23 << 3) | 2.
       */
      public final void addStringListB(String value) {
         this.checkMutable();
         int newSize = this.stringListBCount + 1;
         if (newSize >= this.stringListB.length) {
            String[] grown = new String[newSize];
            System.arraycopy(this.stringListB, 0, grown, 0, this.stringListBCount);
            this.stringListB = grown;
         }

         this.stringListB[this.stringListBCount++] = value;
      }

      /**
       * Swaps two stored strings through a temporary.
       */
      private void swapStringListB(int first, int second) {
         this.checkMutable();
         String temp = this.stringListB[first];
         this.stringListB[first] = this.stringListB[second];
         this.stringListB[second] = temp;
      }

      private void removeLastStringListB() {
         this.checkMutable();
         if (this.stringListBCount > 0) {
            this.stringListB[this.stringListBCount--] = "";
         }

      }

      private void clearStringListB() {
         this.checkMutable();

         while(this.stringListBCount > 0) {
            this.stringListB[this.stringListBCount--] = "";
         }

      }

      /**
       * Count of field-24 integers.
       */
      private int getIntListBCount() {
         return this.intListBCount;
      }

      /**
       * Direct read from the backing int array.
       */
      private int getIntListB(int index) {
         return this.intListB[index];
      }

      /**
       * Copies the used prefix into an int array of exactly the requested capacity; the added
       * slots read 0.
       */
      private void ensureIntListBCapacity(int capacity) {
         if (capacity >= this.intListB.length) {
            int[] grown = new int[capacity];
            System.arraycopy(this.intListB, 0, grown, 0, this.intListBCount);
            this.intListB = grown;
         }

      }

      /**
       * Overwrites one integer without touching the count.
       */
      private void setIntListB(int index, int value) {
         this.checkMutable();
         this.intListB[index] = value;
      }

      /**
       * Appends through ensureIntListBCapacity. mergeFrom calls it for tag 192 and for each value
       * inside a packed tag 194 run. writeTo sends these values with writeInt32, whereas intListA
       * goes through writeTag and writeRawVarint32.
       */
      public final void addIntListB(int value) {
         this.checkMutable();
         this.ensureIntListBCapacity(this.intListBCount + 1);
         this.intListB[this.intListBCount++] = value;
      }

      /**
       * Swaps two integers; the indices are bounded only by the array length.
       */
      private void swapIntListB(int first, int second) {
         this.checkMutable();
         int temp = this.intListB[first];
         this.intListB[first] = this.intListB[second];
         this.intListB[second] = temp;
      }

      private void removeLastIntListB() {
         this.checkMutable();
         if (this.intListBCount > 0) {
            this.intListB[this.intListBCount--] = 0;
         }

      }

      private void clearIntListB() {
         this.checkMutable();

         while(this.intListBCount > 0) {
            this.intListB[this.intListBCount--] = 0;
         }

      }

      /**
       * Count of ProtocolType entries, written as field 25.
       */
      private int getProtocolListCount() {
         return this.protocolListCount;
      }

      /**
       * Returns the constant in that slot.
       */
      private SettingProto.ProtocolType getProtocolList(int index) {
         return this.protocolList[index];
      }

      /**
       * Grows the enum array to exactly capacity. Slots past the copied prefix start as null until
       * add fills them.
       */
      private void ensureProtocolListCapacity(int capacity) {
         if (capacity >= this.protocolList.length) {
            SettingProto.ProtocolType[] grown = new SettingProto.ProtocolType[capacity];
            System.arraycopy(this.protocolList, 0, grown, 0, this.protocolListCount);
            this.protocolList = grown;
         }

      }

      /**
       * Stores the given constant without a null test or any change to the count.
       */
      private void setProtocolList(int index, SettingProto.ProtocolType value) {
         this.checkMutable();
         this.protocolList[index] = value;
      }

      /**
       * Same inline growth as the string lists. mergeFrom calls this only with a non-null constant
       * from ProtocolType.forNumber, for both tag 200 and packed tag 202.
       */
      public final void addProtocolList(SettingProto.ProtocolType value) {
         this.checkMutable();
         int newSize = this.protocolListCount + 1;
         if (newSize >= this.protocolList.length) {
            SettingProto.ProtocolType[] grown = new SettingProto.ProtocolType[newSize];
            System.arraycopy(this.protocolList, 0, grown, 0, this.protocolListCount);
            this.protocolList = grown;
         }

         this.protocolList[this.protocolListCount++] = value;
      }

      /**
       * Swaps two protocol constants in place.
       */
      private void swapProtocolList(int first, int second) {
         this.checkMutable();
         SettingProto.ProtocolType temp = this.protocolList[first];
         this.protocolList[first] = this.protocolList[second];
         this.protocolList[second] = temp;
      }

      private void removeLastProtocolList() {
         this.checkMutable();
         if (this.protocolListCount > 0) {
            this.protocolList[this.protocolListCount--] = ProtocolType.PROTOCOL_BYPASS;
         }

      }

      private void clearProtocolList() {
         this.checkMutable();

         while(this.protocolListCount > 0) {
            this.protocolList[this.protocolListCount--] = ProtocolType.PROTOCOL_BYPASS;
         }

      }

      /**
       * Count of field-26 strings.
       */
      private int getStringListCCount() {
         return this.stringListCCount;
      }

      /**
       * Reads a stored string directly.
       */
      private String getStringListC(int index) {
         return this.stringListC[index];
      }

      /**
       * Same exact-size growth rule as the other string lists.
       */
      private void ensureStringListCCapacity(int capacity) {
         if (capacity >= this.stringListC.length) {
            String[] grown = new String[capacity];
            System.arraycopy(this.stringListC, 0, grown, 0, this.stringListCCount);
            this.stringListC = grown;
         }

      }

      /**
       * Replaces one string in place.
       */
      private void setStringListC(int index, String value) {
         this.checkMutable();
         this.stringListC[index] = value;
      }

      /**
       * Appends after growing a full array to count + 1. mergeFrom reaches it through tag 210.
       */
      public final void addStringListC(String value) {
         this.checkMutable();
         int newSize = this.stringListCCount + 1;
         if (newSize >= this.stringListC.length) {
            String[] grown = new String[newSize];
            System.arraycopy(this.stringListC, 0, grown, 0, this.stringListCCount);
            this.stringListC = grown;
         }

         this.stringListC[this.stringListCCount++] = value;
      }

      /**
       * Swaps two entries.
       */
      private void swapStringListC(int first, int second) {
         this.checkMutable();
         String temp = this.stringListC[first];
         this.stringListC[first] = this.stringListC[second];
         this.stringListC[second] = temp;
      }

      private void removeLastStringListC() {
         this.checkMutable();
         if (this.stringListCCount > 0) {
            this.stringListC[this.stringListCCount--] = "";
         }

      }

      private void clearStringListC() {
         this.checkMutable();

         while(this.stringListCCount > 0) {
            this.stringListC[this.stringListCCount--] = "";
         }

      }

      /**
       * Count of WsProtocol entries, field 27.
       */
      private int getWsProtocolListCount() {
         return this.wsProtocolListCount;
      }

      /**
       * Returns the stored constant.
       */
      private SettingProto.WsProtocol getWsProtocolList(int index) {
         return this.wsProtocolList[index];
      }

      /**
       * Exact-size growth; new slots are null.
       */
      private void ensureWsProtocolListCapacity(int capacity) {
         if (capacity >= this.wsProtocolList.length) {
            SettingProto.WsProtocol[] grown = new SettingProto.WsProtocol[capacity];
            System.arraycopy(this.wsProtocolList, 0, grown, 0, this.wsProtocolListCount);
            this.wsProtocolList = grown;
         }

      }

      /**
       * Replaces one constant.
       */
      private void setWsProtocolList(int index, SettingProto.WsProtocol value) {
         this.checkMutable();
         this.wsProtocolList[index] = value;
      }

      /**
       * Appends a constant that mergeFrom obtained from WsProtocol.forNumber, either singly under
       * tag 216 or from a packed run under tag 218.
       */
      public final void addWsProtocolList(SettingProto.WsProtocol value) {
         this.checkMutable();
         int newSize = this.wsProtocolListCount + 1;
         if (newSize >= this.wsProtocolList.length) {
            SettingProto.WsProtocol[] grown = new SettingProto.WsProtocol[newSize];
            System.arraycopy(this.wsProtocolList, 0, grown, 0, this.wsProtocolListCount);
            this.wsProtocolList = grown;
         }

         this.wsProtocolList[this.wsProtocolListCount++] = value;
      }

      /**
       * Swaps two constants.
       */
      private void swapWsProtocolList(int first, int second) {
         this.checkMutable();
         SettingProto.WsProtocol temp = this.wsProtocolList[first];
         this.wsProtocolList[first] = this.wsProtocolList[second];
         this.wsProtocolList[second] = temp;
      }

      private void removeLastWsProtocolList() {
         this.checkMutable();
         if (this.wsProtocolListCount > 0) {
            this.wsProtocolList[this.wsProtocolListCount--] = WsProtocol.WS_PROTO_NONE;
         }

      }

      private void clearWsProtocolList() {
         this.checkMutable();

         while(this.wsProtocolListCount > 0) {
            this.wsProtocolList[this.wsProtocolListCount--] = WsProtocol.WS_PROTO_NONE;
         }

      }

      /**
       * Count of field-28 strings.
       */
      private int getStringListDCount() {
         return this.stringListDCount;
      }

      /**
       * Direct read.
       */
      private String getStringListD(int index) {
         return this.stringListD[index];
      }

      /**
       * Exact-size growth with a copy of the used prefix.
       */
      private void ensureStringListDCapacity(int capacity) {
         if (capacity >= this.stringListD.length) {
            String[] grown = new String[capacity];
            System.arraycopy(this.stringListD, 0, grown, 0, this.stringListDCount);
            this.stringListD = grown;
         }

      }

      /**
       * Replaces one string.
       */
      private void setStringListD(int index, String value) {
         this.checkMutable();
         this.stringListD[index] = value;
      }

      /**
       * Appends with inline growth; mergeFrom reaches it through tag 226.
       */
      public final void addStringListD(String value) {
         this.checkMutable();
         int newSize = this.stringListDCount + 1;
         if (newSize >= this.stringListD.length) {
            String[] grown = new String[newSize];
            System.arraycopy(this.stringListD, 0, grown, 0, this.stringListDCount);
            this.stringListD = grown;
         }

         this.stringListD[this.stringListDCount++] = value;
      }

      /**
       * Swaps two strings.
       */
      private void swapStringListD(int first, int second) {
         this.checkMutable();
         String temp = this.stringListD[first];
         this.stringListD[first] = this.stringListD[second];
         this.stringListD[second] = temp;
      }

      private void removeLastStringListD() {
         this.checkMutable();
         if (this.stringListDCount > 0) {
            this.stringListD[this.stringListDCount--] = "";
         }

      }

      private void clearStringListD() {
         this.checkMutable();

         while(this.stringListDCount > 0) {
            this.stringListD[this.stringListDCount--] = "";
         }

      }

      /**
       * Count of booleans in field 29. getSerializedSize charges three bytes for each: one for the
       * value and two for the tag.
       */
      private int getBoolListACount() {
         return this.boolListACount;
      }

      /**
       * Direct read from the boolean array.
       */
      private boolean getBoolListA(int index) {
         return this.boolListA[index];
      }

      /**
       * Exact-size growth; new slots read false.
       */
      private void ensureBoolListACapacity(int capacity) {
         if (capacity >= this.boolListA.length) {
            boolean[] grown = new boolean[capacity];
            System.arraycopy(this.boolListA, 0, grown, 0, this.boolListACount);
            this.boolListA = grown;
         }

      }

      /**
       * Overwrites one boolean.
       */
      private void setBoolListA(int index, boolean value) {
         this.checkMutable();
         this.boolListA[index] = value;
      }

      /**
       * Appends through ensureBoolListACapacity. mergeFrom calls it for tag 232 and for each
       * readBool inside a packed tag 234 run.
       */
      public final void addBoolListA(boolean value) {
         this.checkMutable();
         this.ensureBoolListACapacity(this.boolListACount + 1);
         this.boolListA[this.boolListACount++] = value;
      }

      /**
       * Swaps two booleans.
       */
      private void swapBoolListA(int first, int second) {
         this.checkMutable();
         boolean temp = this.boolListA[first];
         this.boolListA[first] = this.boolListA[second];
         this.boolListA[second] = temp;
      }

      private void removeLastBoolListA() {
         this.checkMutable();
         if (this.boolListACount > 0) {
            this.boolListA[this.boolListACount--] = false;
         }

      }

      private void clearBoolListA() {
         this.checkMutable();

         while(this.boolListACount > 0) {
            this.boolListA[this.boolListACount--] = false;
         }

      }

      /**
       * Count of MatchType entries, field 30.
       */
      private int getMatchTypeListCount() {
         return this.matchTypeListCount;
      }

      /**
       * Returns the stored constant.
       */
      private SettingProto.MatchType getMatchTypeList(int index) {
         return this.matchTypeList[index];
      }

      /**
       * Exact-size growth; slots past the prefix are null.
       */
      private void ensureMatchTypeListCapacity(int capacity) {
         if (capacity >= this.matchTypeList.length) {
            SettingProto.MatchType[] grown = new SettingProto.MatchType[capacity];
            System.arraycopy(this.matchTypeList, 0, grown, 0, this.matchTypeListCount);
            this.matchTypeList = grown;
         }

      }

      /**
       * Replaces one constant.
       */
      private void setMatchTypeList(int index, SettingProto.MatchType value) {
         this.checkMutable();
         this.matchTypeList[index] = value;
      }

      /**
       * Appends a non-null constant that mergeFrom got from MatchType.forNumber under tag 240 or
       * packed tag 242.
       */
      public final void addMatchTypeList(SettingProto.MatchType value) {
         this.checkMutable();
         int newSize = this.matchTypeListCount + 1;
         if (newSize >= this.matchTypeList.length) {
            SettingProto.MatchType[] grown = new SettingProto.MatchType[newSize];
            System.arraycopy(this.matchTypeList, 0, grown, 0, this.matchTypeListCount);
            this.matchTypeList = grown;
         }

         this.matchTypeList[this.matchTypeListCount++] = value;
      }

      /**
       * Swaps two constants.
       */
      private void swapMatchTypeList(int first, int second) {
         this.checkMutable();
         SettingProto.MatchType temp = this.matchTypeList[first];
         this.matchTypeList[first] = this.matchTypeList[second];
         this.matchTypeList[second] = temp;
      }

      private void removeLastMatchTypeList() {
         this.checkMutable();
         if (this.matchTypeListCount > 0) {
            this.matchTypeList[this.matchTypeListCount--] = MatchType.MATCH_TYPE_HOST;
         }

      }

      private void clearMatchTypeList() {
         this.checkMutable();

         while(this.matchTypeListCount > 0) {
            this.matchTypeList[this.matchTypeListCount--] = MatchType.MATCH_TYPE_HOST;
         }

      }

      /**
       * Count of field-31 integers.
       */
      private int getIntListCCount() {
         return this.intListCCount;
      }

      /**
       * Direct array read.
       */
      private int getIntListC(int index) {
         return this.intListC[index];
      }

      /**
       * Exact-size growth of the int array.
       */
      private void ensureIntListCCapacity(int capacity) {
         if (capacity >= this.intListC.length) {
            int[] grown = new int[capacity];
            System.arraycopy(this.intListC, 0, grown, 0, this.intListCCount);
            this.intListC = grown;
         }

      }

      /**
       * Overwrites one integer.
       */
      private void setIntListC(int index, int value) {
         this.checkMutable();
         this.intListC[index] = value;
      }

      /**
       * Appends through the ensure method; the unpacked form is tag 248 and the packed form tag
       * 250. writeTo emits each value with writeInt32 under field 31.
       */
      public final void addIntListC(int value) {
         this.checkMutable();
         this.ensureIntListCCapacity(this.intListCCount + 1);
         this.intListC[this.intListCCount++] = value;
      }

      /**
       * Swaps two integers.
       */
      private void swapIntListC(int first, int second) {
         this.checkMutable();
         int temp = this.intListC[first];
         this.intListC[first] = this.intListC[second];
         this.intListC[second] = temp;
      }

      private void removeLastIntListC() {
         this.checkMutable();
         if (this.intListCCount > 0) {
            this.intListC[this.intListCCount--] = 0;
         }

      }

      private void clearIntListC() {
         this.checkMutable();

         while(this.intListCCount > 0) {
            this.intListC[this.intListCCount--] = 0;
         }

      }

      /**
       * Count of CompressLevel entries, field 32.
       */
      private int getCompressListCount() {
         return this.compressListCount;
      }

      /**
       * Returns the stored constant.
       */
      private SettingProto.CompressLevel getCompressList(int index) {
         return this.compressList[index];
      }

      /**
       * Exact-size growth of the constant array.
       */
      private void ensureCompressListCapacity(int capacity) {
         if (capacity >= this.compressList.length) {
            SettingProto.CompressLevel[] grown = new SettingProto.CompressLevel[capacity];
            System.arraycopy(this.compressList, 0, grown, 0, this.compressListCount);
            this.compressList = grown;
         }

      }

      /**
       * Replaces one constant.
       */
      private void setCompressList(int index, SettingProto.CompressLevel value) {
         this.checkMutable();
         this.compressList[index] = value;
      }

      /**
       * Appends after inline growth. Its inputs come from tag 256 and from packed tag 258.
       */
      public final void addCompressList(SettingProto.CompressLevel value) {
         this.checkMutable();
         int newSize = this.compressListCount + 1;
         if (newSize >= this.compressList.length) {
            SettingProto.CompressLevel[] grown = new SettingProto.CompressLevel[newSize];
            System.arraycopy(this.compressList, 0, grown, 0, this.compressListCount);
            this.compressList = grown;
         }

         this.compressList[this.compressListCount++] = value;
      }

      /**
       * Swaps two constants.
       */
      private void swapCompressList(int first, int second) {
         this.checkMutable();
         SettingProto.CompressLevel temp = this.compressList[first];
         this.compressList[first] = this.compressList[second];
         this.compressList[second] = temp;
      }

      private void removeLastCompressList() {
         this.checkMutable();
         if (this.compressListCount > 0) {
            this.compressList[this.compressListCount--] = CompressLevel.COMPRESS_NONE;
         }

      }

      private void clearCompressList() {
         this.checkMutable();

         while(this.compressListCount > 0) {
            this.compressList[this.compressListCount--] = CompressLevel.COMPRESS_NONE;
         }

      }

      /**
       * Count of field-33 booleans. As with boolListA, getSerializedSize counts three bytes per
       * element.
       */
      private int getBoolListBCount() {
         return this.boolListBCount;
      }

      /**
       * Direct read.
       */
      private boolean getBoolListB(int index) {
         return this.boolListB[index];
      }

      /**
       * Exact-size growth; new slots are false.
       */
      private void ensureBoolListBCapacity(int capacity) {
         if (capacity >= this.boolListB.length) {
            boolean[] grown = new boolean[capacity];
            System.arraycopy(this.boolListB, 0, grown, 0, this.boolListBCount);
            this.boolListB = grown;
         }

      }

      /**
       * Overwrites one boolean.
       */
      private void setBoolListB(int index, boolean value) {
         this.checkMutable();
         this.boolListB[index] = value;
      }

      /**
       * Appends through ensureBoolListBCapacity; mergeFrom uses tag 264 and packed tag 266.
       */
      public final void addBoolListB(boolean value) {
         this.checkMutable();
         this.ensureBoolListBCapacity(this.boolListBCount + 1);
         this.boolListB[this.boolListBCount++] = value;
      }

      /**
       * Swaps two booleans.
       */
      private void swapBoolListB(int first, int second) {
         this.checkMutable();
         boolean temp = this.boolListB[first];
         this.boolListB[first] = this.boolListB[second];
         this.boolListB[second] = temp;
      }

      private void removeLastBoolListB() {
         this.checkMutable();
         if (this.boolListBCount > 0) {
            this.boolListB[this.boolListBCount--] = false;
         }

      }

      private void clearBoolListB() {
         this.checkMutable();

         while(this.boolListBCount > 0) {
            this.boolListB[this.boolListBCount--] = false;
         }

      }

      /**
       * Count of WebpMode entries, field 34.
       */
      private int getWebpListCount() {
         return this.webpListCount;
      }

      /**
       * Returns the stored constant.
       */
      private SettingProto.WebpMode getWebpList(int index) {
         return this.webpList[index];
      }

      /**
       * Exact-size growth.
       */
      private void ensureWebpListCapacity(int capacity) {
         if (capacity >= this.webpList.length) {
            SettingProto.WebpMode[] grown = new SettingProto.WebpMode[capacity];
            System.arraycopy(this.webpList, 0, grown, 0, this.webpListCount);
            this.webpList = grown;
         }

      }

      /**
       * Replaces one constant.
       */
      private void setWebpList(int index, SettingProto.WebpMode value) {
         this.checkMutable();
         this.webpList[index] = value;
      }

      /**
       * Appends a constant decoded under tag 272 or packed tag 274.
       */
      public final void addWebpList(SettingProto.WebpMode value) {
         this.checkMutable();
         int newSize = this.webpListCount + 1;
         if (newSize >= this.webpList.length) {
            SettingProto.WebpMode[] grown = new SettingProto.WebpMode[newSize];
            System.arraycopy(this.webpList, 0, grown, 0, this.webpListCount);
            this.webpList = grown;
         }

         this.webpList[this.webpListCount++] = value;
      }

      /**
       * Swaps two constants.
       */
      private void swapWebpList(int first, int second) {
         this.checkMutable();
         SettingProto.WebpMode temp = this.webpList[first];
         this.webpList[first] = this.webpList[second];
         this.webpList[second] = temp;
      }

      private void removeLastWebpList() {
         this.checkMutable();
         if (this.webpListCount > 0) {
            this.webpList[this.webpListCount--] = WebpMode.WEBP_NONE;
         }

      }

      private void clearWebpList() {
         this.checkMutable();

         while(this.webpListCount > 0) {
            this.webpList[this.webpListCount--] = WebpMode.WEBP_NONE;
         }

      }

      /**
       * Count of UrlFilterMode entries, which are sent as field 35.
       */
      private int getNetworkModeListCount() {
         return this.networkModeListCount;
      }

      /**
       * Returns the stored UrlFilterMode constant.
       */
      private SettingProto.UrlFilterMode getNetworkModeList(int index) {
         return this.networkModeList[index];
      }

      /**
       * Exact-size growth of the UrlFilterMode array.
       */
      private void ensureNetworkModeListCapacity(int capacity) {
         if (capacity >= this.networkModeList.length) {
            SettingProto.UrlFilterMode[] grown = new SettingProto.UrlFilterMode[capacity];
            System.arraycopy(this.networkModeList, 0, grown, 0, this.networkModeListCount);
            this.networkModeList = grown;
         }

      }

      /**
       * Replaces one constant.
       */
      private void setNetworkModeList(int index, SettingProto.UrlFilterMode value) {
         this.checkMutable();
         this.networkModeList[index] = value;
      }

      /**
       * Appends a constant decoded under tag 280 or packed tag 282.
       */
      public final void addNetworkModeList(SettingProto.UrlFilterMode value) {
         this.checkMutable();
         int newSize = this.networkModeListCount + 1;
         if (newSize >= this.networkModeList.length) {
            SettingProto.UrlFilterMode[] grown = new SettingProto.UrlFilterMode[newSize];
            System.arraycopy(this.networkModeList, 0, grown, 0, this.networkModeListCount);
            this.networkModeList = grown;
         }

         this.networkModeList[this.networkModeListCount++] = value;
      }

      /**
       * Swaps two constants.
       */
      private void swapNetworkModeList(int first, int second) {
         this.checkMutable();
         SettingProto.UrlFilterMode temp = this.networkModeList[first];
         this.networkModeList[first] = this.networkModeList[second];
         this.networkModeList[second] = temp;
      }

      private void removeLastNetworkModeList() {
         this.checkMutable();
         if (this.networkModeListCount > 0) {
            this.networkModeList[this.networkModeListCount--] = UrlFilterMode.NONE;
         }

      }

      private void clearNetworkModeList() {
         this.checkMutable();

         while(this.networkModeListCount > 0) {
            this.networkModeList[this.networkModeListCount--] = UrlFilterMode.NONE;
         }

      }

      /**
       * Count of BackendMethod entries, field 36.
       */
      private int getMethodListCount() {
         return this.methodListCount;
      }

      /**
       * Returns the stored constant.
       */
      private SettingProto.BackendMethod getMethodList(int index) {
         return this.methodList[index];
      }

      /**
       * Exact-size growth.
       */
      private void ensureMethodListCapacity(int capacity) {
         if (capacity >= this.methodList.length) {
            SettingProto.BackendMethod[] grown = new SettingProto.BackendMethod[capacity];
            System.arraycopy(this.methodList, 0, grown, 0, this.methodListCount);
            this.methodList = grown;
         }

      }

      /**
       * Replaces one constant.
       */
      private void setMethodList(int index, SettingProto.BackendMethod value) {
         this.checkMutable();
         this.methodList[index] = value;
      }

      /**
       * Appends with inline growth. BackendMethod has no constant for 0, so a zero read under tag
       * 288 or 290 is dropped in mergeFrom before it ever gets here.
       */
      public final void addMethodList(SettingProto.BackendMethod value) {
         this.checkMutable();
         int newSize = this.methodListCount + 1;
         if (newSize >= this.methodList.length) {
            SettingProto.BackendMethod[] grown = new SettingProto.BackendMethod[newSize];
            System.arraycopy(this.methodList, 0, grown, 0, this.methodListCount);
            this.methodList = grown;
         }

         this.methodList[this.methodListCount++] = value;
      }

      /**
       * Swaps two constants.
       */
      private void swapMethodList(int first, int second) {
         this.checkMutable();
         SettingProto.BackendMethod temp = this.methodList[first];
         this.methodList[first] = this.methodList[second];
         this.methodList[second] = temp;
      }

      private void removeLastMethodList() {
         this.checkMutable();
         if (this.methodListCount > 0) {
            this.methodList[this.methodListCount--] = BackendMethod.GET;
         }

      }

      private void clearMethodList() {
         this.checkMutable();

         while(this.methodListCount > 0) {
            this.methodList[this.methodListCount--] = BackendMethod.GET;
         }

      }

      /**
       * Returns NotReachable (number 0) until a setter stores another constant, whether or not bit
       * 24 is set.
       */
      private SettingProto.NetworkReachability getReachability() {
         return this.reachability;
      }

      /**
       * Bit 24, value 16777216, which is 1 << 24. isInitialized checks it first, so a message
       * without it never reports itself initialized.
       */
      private boolean hasReachability() {
         return (this.presenceBits & 16777216) != 0;
      }

      /**
       * The mask -16777217 equals ~16777216, zeroing bit 24 alone; the value returns to
       * NotReachable.
       */
      private void clearReachability() {
         this.checkMutable();
         this.presenceBits &= -16777217;
         this.reachability = NetworkReachability.NotReachable;
      }

      /**
       * Same null rule as setLogLevel. mergeFrom calls it for tag 328, which is field 41 with wire
       * type 0, and only when forNumber accepts the number.
       */
      public final void setReachability(SettingProto.NetworkReachability value) {
         this.checkMutable();
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.presenceBits |= 16777216;
            this.reachability = value;
         }
      }

      private String getClientId() {
         return this.clientId;
      }

      /**
       * Bit 25, value 33554432. It is one of the five bits isInitialized requires.
       */
      private boolean hasClientId() {
         return (this.presenceBits & 33554432) != 0;
      }

      /**
       * The mask -33554433 equals ~33554432.
       */
      private void clearClientId() {
         this.checkMutable();
         this.presenceBits &= -33554433;
         this.clientId = "";
      }

      /**
       * Reached through tag 338, which is (42 << 3) | 2. Calling it satisfies the clientId
       * requirement in isInitialized even with an empty string.
       */
      public final void setClientId(String value) {
         this.checkMutable();
         this.presenceBits |= 33554432;
         this.clientId = value;
      }

      private String getClientSecret() {
         return this.clientSecret;
      }

      /**
       * Bit 26, value 67108864, which isInitialized also requires.
       */
      private boolean hasClientSecret() {
         return (this.presenceBits & 67108864) != 0;
      }

      /**
       * The mask -67108865 equals ~67108864.
       */
      private void clearClientSecret() {
         this.checkMutable();
         this.presenceBits &= -67108865;
         this.clientSecret = "";
      }

      /**
       * Reached through tag 346, which is (43 << 3) | 2.
       */
      public final void setClientSecret(String value) {
         this.checkMutable();
         this.presenceBits |= 67108864;
         this.clientSecret = value;
      }

      private String getToken() {
         return this.token;
      }

      /**
       * Bit 27, value 134217728, also required by isInitialized.
       */
      private boolean hasToken() {
         return (this.presenceBits & 134217728) != 0;
      }

      /**
       * The mask -134217729 equals ~134217728.
       */
      private void clearToken() {
         this.checkMutable();
         this.presenceBits &= -134217729;
         this.token = "";
      }

      /**
       * Reached through tag 354, which is (44 << 3) | 2.
       */
      public final void setToken(String value) {
         this.checkMutable();
         this.presenceBits |= 134217728;
         this.token = value;
      }

      private String getNonce() {
         return this.nonce;
      }

      /**
       * Bit 28, value 268435456. Its result is the final answer of isInitialized once the four
       * earlier checks pass.
       */
      private boolean hasNonce() {
         return (this.presenceBits & 268435456) != 0;
      }

      /**
       * The mask -268435457 equals ~268435456.
       */
      private void clearNonce() {
         this.checkMutable();
         this.presenceBits &= -268435457;
         this.nonce = "";
      }

      /**
       * Reached through tag 362, which is (45 << 3) | 2.
       */
      public final void setNonce(String value) {
         this.checkMutable();
         this.presenceBits |= 268435456;
         this.nonce = value;
      }

      private String getSignature() {
         return this.signature;
      }

      /**
       * Bit 29, value 536870912. Unlike the four fields before it, isInitialized does not require
       * this one.
       */
      private boolean hasSignature() {
         return (this.presenceBits & 536870912) != 0;
      }

      /**
       * The mask -536870913 equals ~536870912.
       */
      private void clearSignature() {
         this.checkMutable();
         this.presenceBits &= -536870913;
         this.signature = "";
      }

      /**
       * Reached through tag 370, which is (46 << 3) | 2.
       */
      public final void setSignature(String value) {
         this.checkMutable();
         this.presenceBits |= 536870912;
         this.signature = value;
      }

      /**
       * Returns -1 until something is stored.
       */
      private int getMaxRetries() {
         return this.maxRetries;
      }

      /**
       * Bit 30, value 1073741824.
       */
      private boolean hasMaxRetries() {
         return (this.presenceBits & 1073741824) != 0;
      }

      /**
       * The mask -1073741825 equals ~1073741824; the value goes back to -1.
       */
      private void clearMaxRetries() {
         this.checkMutable();
         this.presenceBits &= -1073741825;
         this.maxRetries = -1;
      }

      /**
       * mergeFrom feeds this setter from tag 376 via readRawVarint32, and writeTo sends it back
       * with writeInt32 under field 47. While the bit is set, hashCode adds the value times 33, so
       * -1 contributes -33.
       */
      public final void setMaxRetries(int value) {
         this.checkMutable();
         this.presenceBits |= 1073741824;
         this.maxRetries = value;
      }

      private boolean getKeepAlive() {
         return this.keepAlive;
      }

      /**
       * Bit 31 is the sign bit, Integer.MIN_VALUE. When it is set, the AND yields a negative
       * number, which is why the test is != 0 rather than > 0.
       */
      private boolean hasKeepAlive() {
         return (this.presenceBits & Integer.MIN_VALUE) != 0;
      }

      /**
       * Integer.MAX_VALUE has every bit except the sign bit, so the AND clears only bit 31.
       */
      private void clearKeepAlive() {
         this.checkMutable();
         this.presenceBits &= Integer.MAX_VALUE;
         this.keepAlive = false;
      }

      /**
       * ORing in Integer.MIN_VALUE makes presenceBits negative. That does not affect the other bit
       * tests, which all mask before comparing with zero. The value arrives through tag 384, which
       * is field 48.
       */
      public final void setKeepAlive(boolean value) {
         this.checkMutable();
         this.presenceBits |= Integer.MIN_VALUE;
         this.keepAlive = value;
      }

      private boolean getAutoReconnect() {
         return this.autoReconnect;
      }

      /**
       * Bit 0 of presenceBits2. The first mask has no room left after keepAlive took bit 31.
       */
      private boolean hasAutoReconnect() {
         return (this.presenceBits2 & 1) != 0;
      }

      /**
       * The mask -2 clears bit 0 of the second mask and leaves the first mask alone.
       */
      private void clearAutoReconnect() {
         this.checkMutable();
         this.presenceBits2 &= -2;
         this.autoReconnect = false;
      }

      /**
       * Reached through tag 416, which is (52 << 3) | 0.
       */
      public final void setAutoReconnect(boolean value) {
         this.checkMutable();
         this.presenceBits2 |= 1;
         this.autoReconnect = value;
      }

      /**
       * Returns 100 until a value is stored.
       */
      private int getTimeoutMs() {
         return this.timeoutMs;
      }

      /**
       * Bit 1 (value 2) of presenceBits2.
       */
      private boolean hasTimeoutMs() {
         return (this.presenceBits2 & 2) != 0;
      }

      /**
       * Restores 100 along with clearing the bit.
       */
      private void clearTimeoutMs() {
         this.checkMutable();
         this.presenceBits2 &= -3;
         this.timeoutMs = 100;
      }

      /**
       * Reached through tag 424 via readRawVarint32, and written back as field 53.
       */
      public final void setTimeoutMs(int value) {
         this.checkMutable();
         this.presenceBits2 |= 2;
         this.timeoutMs = value;
      }

      private String getProxyUrl() {
         return this.proxyUrl;
      }

      /**
       * Bit 2 (value 4) of the second mask.
       */
      private boolean hasProxyUrl() {
         return (this.presenceBits2 & 4) != 0;
      }

      /**
       * The mask -5 clears bit 2 of presenceBits2.
       */
      private void clearProxyUrl() {
         this.checkMutable();
         this.presenceBits2 &= -5;
         this.proxyUrl = "";
      }

      /**
       * Reached through tag 442, which is (55 << 3) | 2.
       */
      public final void setProxyUrl(String value) {
         this.checkMutable();
         this.presenceBits2 |= 4;
         this.proxyUrl = value;
      }

      private String getProxyAuth() {
         return this.proxyAuth;
      }

      /**
       * Bit 3 (value 8) of the second mask.
       */
      private boolean hasProxyAuth() {
         return (this.presenceBits2 & 8) != 0;
      }

      /**
       * The mask -9 clears bit 3.
       */
      private void clearProxyAuth() {
         this.checkMutable();
         this.presenceBits2 &= -9;
         this.proxyAuth = "";
      }

      /**
       * Reached through tag 450, which is (56 << 3) | 2.
       */
      public final void setProxyAuth(String value) {
         this.checkMutable();
         this.presenceBits2 |= 8;
         this.proxyAuth = value;
      }

      /**
       * Count of field-57 strings, which writeTo emits between proxyAuth and maxConnections.
       */
      private int getStringListECount() {
         return this.stringListECount;
      }

      /**
       * Direct read.
       */
      private String getStringListE(int index) {
         return this.stringListE[index];
      }

      /**
       * Exact-size growth with a copy of the used prefix.
       */
      private void ensureStringListECapacity(int capacity) {
         if (capacity >= this.stringListE.length) {
            String[] grown = new String[capacity];
            System.arraycopy(this.stringListE, 0, grown, 0, this.stringListECount);
            this.stringListE = grown;
         }

      }

      /**
       * Replaces one string.
       */
      private void setStringListE(int index, String value) {
         this.checkMutable();
         this.stringListE[index] = value;
      }

      /**
       * Appends with inline growth; mergeFrom reaches it through tag 458.
       */
      public final void addStringListE(String value) {
         this.checkMutable();
         int newSize = this.stringListECount + 1;
         if (newSize >= this.stringListE.length) {
            String[] grown = new String[newSize];
            System.arraycopy(this.stringListE, 0, grown, 0, this.stringListECount);
            this.stringListE = grown;
         }

         this.stringListE[this.stringListECount++] = value;
      }

      /**
       * Swaps two strings.
       */
      private void swapStringListE(int first, int second) {
         this.checkMutable();
         String temp = this.stringListE[first];
         this.stringListE[first] = this.stringListE[second];
         this.stringListE[second] = temp;
      }

      private void removeLastStringListE() {
         this.checkMutable();
         if (this.stringListECount > 0) {
            this.stringListE[this.stringListECount--] = "";
         }

      }

      private void clearStringListE() {
         this.checkMutable();

         while(this.stringListECount > 0) {
            this.stringListE[this.stringListECount--] = "";
         }

      }

      private int getMaxConnections() {
         return this.maxConnections;
      }

      /**
       * Bit 5 (value 32) of presenceBits2.
       */
      private boolean hasMaxConnections() {
         return (this.presenceBits2 & 32) != 0;
      }

      /**
       * The mask -33 equals ~32.
       */
      private void clearMaxConnections() {
         this.checkMutable();
         this.presenceBits2 &= -33;
         this.maxConnections = 0;
      }

      /**
       * Reached through tag 464, which is (58 << 3) | 0.
       */
      public final void setMaxConnections(int value) {
         this.checkMutable();
         this.presenceBits2 |= 32;
         this.maxConnections = value;
      }

      /**
       * Returns 3 until a value is stored.
       */
      private int getPriority() {
         return this.priority;
      }

      /**
       * Bit 6 (value 64) of the second mask.
       */
      private boolean hasPriority() {
         return (this.presenceBits2 & 64) != 0;
      }

      /**
       * Restores 3 as well as clearing the bit.
       */
      private void clearPriority() {
         this.checkMutable();
         this.presenceBits2 &= -65;
         this.priority = 3;
      }

      /**
       * Reached through tag 472; written back as field 59.
       */
      public final void setPriority(int value) {
         this.checkMutable();
         this.presenceBits2 |= 64;
         this.priority = value;
      }

      /**
       * Returns 1.6 until a value is stored.
       */
      private double getScaleFactor() {
         return this.scaleFactor;
      }

      /**
       * Bit 7 (value 128) of presenceBits2.
       */
      private boolean hasScaleFactor() {
         return (this.presenceBits2 & 128) != 0;
      }

      /**
       * Restores 1.6, matching the field initializer.
       */
      private void clearScaleFactor() {
         this.checkMutable();
         this.presenceBits2 &= -129;
         this.scaleFactor = 1.6D;
      }

      /**
       * mergeFrom builds the argument from eight little-endian bytes through
       * Double.longBitsToDouble, so every bit pattern, including NaN and infinities, reaches this
       * setter unchanged.
       */
      public final void setScaleFactor(double value) {
         this.checkMutable();
         this.presenceBits2 |= 128;
         this.scaleFactor = value;
      }

      /**
       * Returns 120 until a value is stored.
       */
      private int getIntervalSeconds() {
         return this.intervalSeconds;
      }

      /**
       * Bit 8 (value 256).
       */
      private boolean hasIntervalSeconds() {
         return (this.presenceBits2 & 256) != 0;
      }

      /**
       * Restores 120.
       */
      private void clearIntervalSeconds() {
         this.checkMutable();
         this.presenceBits2 &= -257;
         this.intervalSeconds = 120;
      }

      /**
       * Reached through tag 488, which is (61 << 3) | 0.
       */
      public final void setIntervalSeconds(int value) {
         this.checkMutable();
         this.presenceBits2 |= 256;
         this.intervalSeconds = value;
      }

      private boolean getVerbose() {
         return this.verbose;
      }

      /**
       * Bit 9 (value 512).
       */
      private boolean hasVerbose() {
         return (this.presenceBits2 & 512) != 0;
      }

      /**
       * The mask -513 equals ~512.
       */
      private void clearVerbose() {
         this.checkMutable();
         this.presenceBits2 &= -513;
         this.verbose = false;
      }

      /**
       * Reached through tag 496, which is field 62.
       */
      public final void setVerbose(boolean value) {
         this.checkMutable();
         this.presenceBits2 |= 512;
         this.verbose = value;
      }

      /**
       * Returns true by default, so an unset flag reads as enabled.
       */
      private boolean getDnsEnabled() {
         return this.dnsEnabled;
      }

      /**
       * Bit 10 (value 1024). writeTo emits field 63 only while this bit is set, even though the
       * default is true.
       */
      private boolean hasDnsEnabled() {
         return (this.presenceBits2 & 1024) != 0;
      }

      /**
       * Clears bit 10 and puts the value back to true, not false.
       */
      private void clearDnsEnabled() {
         this.checkMutable();
         this.presenceBits2 &= -1025;
         this.dnsEnabled = true;
      }

      /**
       * Private, unlike most setters here, so code outside the class cannot set this flag;
       * mergeFrom reaches it through tag 504.
       */
      private void setDnsEnabled(boolean value) {
         this.checkMutable();
         this.presenceBits2 |= 1024;
         this.dnsEnabled = value;
      }

      private boolean getTlsEnabled() {
         return this.tlsEnabled;
      }

      /**
       * Bit 11 (value 2048).
       */
      private boolean hasTlsEnabled() {
         return (this.presenceBits2 & 2048) != 0;
      }

      /**
       * Restores true, the same default as the field initializer.
       */
      private void clearTlsEnabled() {
         this.checkMutable();
         this.presenceBits2 &= -2049;
         this.tlsEnabled = true;
      }

      /**
       * Private as well; set only from mergeFrom through tag 512, which is (64 << 3) | 0.
       */
      private void setTlsEnabled(boolean value) {
         this.checkMutable();
         this.presenceBits2 |= 2048;
         this.tlsEnabled = value;
      }

      private String getRegion() {
         return this.region;
      }

      /**
       * Bit 12 (value 4096).
       */
      private boolean hasRegion() {
         return (this.presenceBits2 & 4096) != 0;
      }

      /**
       * The mask -4097 equals ~4096.
       */
      private void clearRegion() {
         this.checkMutable();
         this.presenceBits2 &= -4097;
         this.region = "";
      }

      /**
       * Reached through tag 522, which is (65 << 3) | 2.
       */
      public final void setRegion(String value) {
         this.checkMutable();
         this.presenceBits2 |= 4096;
         this.region = value;
      }

      private int getSessionLimit() {
         return this.sessionLimit;
      }

      /**
       * Bit 13 (value 8192).
       */
      private boolean hasSessionLimit() {
         return (this.presenceBits2 & 8192) != 0;
      }

      /**
       * Restores 0.
       */
      private void clearSessionLimit() {
         this.checkMutable();
         this.presenceBits2 &= -8193;
         this.sessionLimit = 0;
      }

      /**
       * Reached through tag 528, which is field 66.
       */
      public final void setSessionLimit(int value) {
         this.checkMutable();
         this.presenceBits2 |= 8192;
         this.sessionLimit = value;
      }

      private boolean getUseCompression() {
         return this.useCompression;
      }

      /**
       * Bit 14 (value 16384).
       */
      private boolean hasUseCompression() {
         return (this.presenceBits2 & 16384) != 0;
      }

      /**
       * The mask -16385 equals ~16384.
       */
      private void clearUseCompression() {
         this.checkMutable();
         this.presenceBits2 &= -16385;
         this.useCompression = false;
      }

      /**
       * Private; mergeFrom sets it from tag 536.
       */
      private void setUseCompression(boolean value) {
         this.checkMutable();
         this.presenceBits2 |= 16384;
         this.useCompression = value;
      }

      private boolean getUseCache() {
         return this.useCache;
      }

      /**
       * Bit 15 (value 32768).
       */
      private boolean hasUseCache() {
         return (this.presenceBits2 & 32768) != 0;
      }

      /**
       * The mask -32769 equals ~32768.
       */
      private void clearUseCache() {
         this.checkMutable();
         this.presenceBits2 &= -32769;
         this.useCache = false;
      }

      /**
       * Reached through tag 544, which is field 68.
       */
      public final void setUseCache(boolean value) {
         this.checkMutable();
         this.presenceBits2 |= 32768;
         this.useCache = value;
      }

      /**
       * Returns 60 until a value is stored.
       */
      private int getPingIntervalSec() {
         return this.pingIntervalSec;
      }

      /**
       * Bit 16 (value 65536).
       */
      private boolean hasPingIntervalSec() {
         return (this.presenceBits2 & 65536) != 0;
      }

      /**
       * Restores 60.
       */
      private void clearPingIntervalSec() {
         this.checkMutable();
         this.presenceBits2 &= -65537;
         this.pingIntervalSec = 60;
      }

      /**
       * Reached through tag 552, which is (69 << 3) | 0.
       */
      public final void setPingIntervalSec(int value) {
         this.checkMutable();
         this.presenceBits2 |= 65536;
         this.pingIntervalSec = value;
      }

      private String getAppId() {
         return this.appId;
      }

      /**
       * Bit 17 (value 131072).
       */
      private boolean hasAppId() {
         return (this.presenceBits2 & 131072) != 0;
      }

      /**
       * The mask -131073 equals ~131072.
       */
      private void clearAppId() {
         this.checkMutable();
         this.presenceBits2 &= -131073;
         this.appId = "";
      }

      /**
       * Reached through tag 562, which is (70 << 3) | 2.
       */
      public final void setAppId(String value) {
         this.checkMutable();
         this.presenceBits2 |= 131072;
         this.appId = value;
      }

      private String getSdkVersion() {
         return this.sdkVersion;
      }

      /**
       * Bit 18 (value 262144).
       */
      private boolean hasSdkVersion() {
         return (this.presenceBits2 & 262144) != 0;
      }

      /**
       * The mask -262145 equals ~262144.
       */
      private void clearSdkVersion() {
         this.checkMutable();
         this.presenceBits2 &= -262145;
         this.sdkVersion = "";
      }

      /**
       * Reached through tag 570, which is field 71.
       */
      public final void setSdkVersion(String value) {
         this.checkMutable();
         this.presenceBits2 |= 262144;
         this.sdkVersion = value;
      }

      private boolean getCacheEnabled() {
         return this.cacheEnabled;
      }

      /**
       * Bit 19 (value 524288).
       */
      private boolean hasCacheEnabled() {
         return (this.presenceBits2 & 524288) != 0;
      }

      /**
       * The mask -524289 equals ~524288.
       */
      private void clearCacheEnabled() {
         this.checkMutable();
         this.presenceBits2 &= -524289;
         this.cacheEnabled = false;
      }

      /**
       * Reached through tag 576, which is field 72.
       */
      public final void setCacheEnabled(boolean value) {
         this.checkMutable();
         this.presenceBits2 |= 524288;
         this.cacheEnabled = value;
      }

      private boolean getReportEnabled() {
         return this.reportEnabled;
      }

      /**
       * Bit 20 (value 1048576), the highest bit that presenceBits2 uses.
       */
      private boolean hasReportEnabled() {
         return (this.presenceBits2 & 1048576) != 0;
      }

      /**
       * The mask -1048577 equals ~1048576.
       */
      private void clearReportEnabled() {
         this.checkMutable();
         this.presenceBits2 &= -1048577;
         this.reportEnabled = false;
      }

      /**
       * Reached through tag 584, which is (73 << 3) | 0.
       */
      public final void setReportEnabled(boolean value) {
         this.checkMutable();
         this.presenceBits2 |= 1048576;
         this.reportEnabled = value;
      }

      /**
       * Count of field-81 strings.
       */
      private int getStringListFCount() {
         return this.stringListFCount;
      }

      /**
       * Direct read.
       */
      private String getStringListF(int index) {
         return this.stringListF[index];
      }

      /**
       * Exact-size growth.
       */
      private void ensureStringListFCapacity(int capacity) {
         if (capacity >= this.stringListF.length) {
            String[] grown = new String[capacity];
            System.arraycopy(this.stringListF, 0, grown, 0, this.stringListFCount);
            this.stringListF = grown;
         }

      }

      /**
       * Replaces one string.
       */
      private void setStringListF(int index, String value) {
         this.checkMutable();
         this.stringListF[index] = value;
      }

      /**
       * Appends with inline growth; mergeFrom reaches it through tag 650.
       */
      public final void addStringListF(String value) {
         this.checkMutable();
         int newSize = this.stringListFCount + 1;
         if (newSize >= this.stringListF.length) {
            String[] grown = new String[newSize];
            System.arraycopy(this.stringListF, 0, grown, 0, this.stringListFCount);
            this.stringListF = grown;
         }

         this.stringListF[this.stringListFCount++] = value;
      }

      /**
       * Swaps two strings.
       */
      private void swapStringListF(int first, int second) {
         this.checkMutable();
         String temp = this.stringListF[first];
         this.stringListF[first] = this.stringListF[second];
         this.stringListF[second] = temp;
      }

      private void removeLastStringListF() {
         this.checkMutable();
         if (this.stringListFCount > 0) {
            this.stringListF[this.stringListFCount--] = "";
         }

      }

      private void clearStringListF() {
         this.checkMutable();

         while(this.stringListFCount > 0) {
            this.stringListF[this.stringListFCount--] = "";
         }

      }

      /**
       * Count of field-82 strings.
       */
      private int getStringListGCount() {
         return this.stringListGCount;
      }

      /**
       * Direct read.
       */
      private String getStringListG(int index) {
         return this.stringListG[index];
      }

      /**
       * Exact-size growth.
       */
      private void ensureStringListGCapacity(int capacity) {
         if (capacity >= this.stringListG.length) {
            String[] grown = new String[capacity];
            System.arraycopy(this.stringListG, 0, grown, 0, this.stringListGCount);
            this.stringListG = grown;
         }

      }

      /**
       * Replaces one string.
       */
      private void setStringListG(int index, String value) {
         this.checkMutable();
         this.stringListG[index] = value;
      }

      /**
       * Appends with inline growth; mergeFrom reaches it through tag 658.
       */
      public final void addStringListG(String value) {
         this.checkMutable();
         int newSize = this.stringListGCount + 1;
         if (newSize >= this.stringListG.length) {
            String[] grown = new String[newSize];
            System.arraycopy(this.stringListG, 0, grown, 0, this.stringListGCount);
            this.stringListG = grown;
         }

         this.stringListG[this.stringListGCount++] = value;
      }

      /**
       * Swaps two strings.
       */
      private void swapStringListG(int first, int second) {
         this.checkMutable();
         String temp = this.stringListG[first];
         this.stringListG[first] = this.stringListG[second];
         this.stringListG[second] = temp;
      }

      private void removeLastStringListG() {
         this.checkMutable();
         if (this.stringListGCount > 0) {
            this.stringListG[this.stringListGCount--] = "";
         }

      }

      private void clearStringListG() {
         this.checkMutable();

         while(this.stringListGCount > 0) {
            this.stringListG[this.stringListGCount--] = "";
         }

      }

      /**
       * Count of field-83 integers, the last field that writeTo emits.
       */
      private int getIntListDCount() {
         return this.intListDCount;
      }

      /**
       * Direct read.
       */
      private int getIntListD(int index) {
         return this.intListD[index];
      }

      /**
       * Exact-size growth of the int array.
       */
      private void ensureIntListDCapacity(int capacity) {
         if (capacity >= this.intListD.length) {
            int[] grown = new int[capacity];
            System.arraycopy(this.intListD, 0, grown, 0, this.intListDCount);
            this.intListD = grown;
         }

      }

      /**
       * Overwrites one integer.
       */
      private void setIntListD(int index, int value) {
         this.checkMutable();
         this.intListD[index] = value;
      }

      /**
       * Appends through the ensure method; the unpacked tag is 664 and the packed tag is 666.
       */
      public final void addIntListD(int value) {
         this.checkMutable();
         this.ensureIntListDCapacity(this.intListDCount + 1);
         this.intListD[this.intListDCount++] = value;
      }

      /**
       * Swaps two integers.
       */
      private void swapIntListD(int first, int second) {
         this.checkMutable();
         int temp = this.intListD[first];
         this.intListD[first] = this.intListD[second];
         this.intListD[second] = temp;
      }

      private void removeLastIntListD() {
         this.checkMutable();
         if (this.intListDCount > 0) {
            this.intListD[this.intListDCount--] = 0;
         }

      }

      private void clearIntListD() {
         this.checkMutable();

         while(this.intListDCount > 0) {
            this.intListD[this.intListDCount--] = 0;
         }

      }

      /**
       * Touches only the two enum fields, because every other field already has an initializer.
       * Both constructors run those initializers, but only the public one calls this method
       * itself; the shared instance gets it from the static block.
       */
      private void initDefaults() {
         this.logLevel = LogLevel.ERROR;
         this.reachability = NetworkReachability.NotReachable;
      }

      /**
       * Returns true only when reachability, clientId, clientSecret, token and nonce all have
       * their presence bits set, checked in that order. Default values count as long as a setter
       * stored them; signature and all the lists are not checked.
       */
      @Override
      public final boolean isInitialized() {
         if (!this.hasReachability()) {
            return false;
         } else if (!this.hasClientId()) {
            return false;
         } else if (!this.hasClientSecret()) {
            return false;
         } else if (!this.hasToken()) {
            return false;
         } else {
            return this.hasNonce();
         }
      }

      /**
       * Compares values only, not presence bits, so a field set explicitly to its default equals
       * the same field left unset. Scalars are compared in field order, and the first difference
       * returns false.
       */
      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (!(object instanceof SettingProto.Setting)) {
            return false;
         } else {
            SettingProto.Setting other = (SettingProto.Setting)object;
            // Enum fields compare by reference. This works because each number has a single
            // constant object, created once in its class's static block.
            if (this.logLevel != other.logLevel) {
               return false;
            } else if (!this.hostName.equals(other.hostName)) {
               return false;
            } else if (!this.ipAddress.equals(other.ipAddress)) {
               return false;
            } else if (!this.userAgent.equals(other.userAgent)) {
               return false;
            } else if (!this.deviceId.equals(other.deviceId)) {
               return false;
            } else if (!this.appVersion.equals(other.appVersion)) {
               return false;
            } else if (!this.channelId.equals(other.channelId)) {
               return false;
            } else if (this.debugEnabled != other.debugEnabled) {
               return false;
            } else {
               int index;
               // List checks compare array lengths first and then each element. Because add grows
               // arrays to exactly the element count, two lists built by the same number of adds
               // have equal lengths.
               if (this.intListA.length != other.intListA.length) {
                  return false;
               } else {
                  for(index = 0; index < this.intListA.length; ++index) {
                     if (this.intListA[index] != other.intListA[index]) {
                        return false;
                     }
                  }

                  if (this.stringListA.length != other.stringListA.length) {
                     return false;
                  } else {
                     for(index = 0; index < this.stringListA.length; ++index) {
                        // String elements compare with String.equals, so equal text in different
                        // objects matches.
                        if (!this.stringListA[index].equals(other.stringListA[index])) {
                           return false;
                        }
                     }

                     if (this.stringListB.length != other.stringListB.length) {
                        return false;
                     } else {
                        for(index = 0; index < this.stringListB.length; ++index) {
                           if (!this.stringListB[index].equals(other.stringListB[index])) {
                              return false;
                           }
                        }

                        if (this.intListB.length != other.intListB.length) {
                           return false;
                        } else {
                           for(index = 0; index < this.intListB.length; ++index) {
                              if (this.intListB[index] != other.intListB[index]) {
                                 return false;
                              }
                           }

                           if (this.protocolList.length != other.protocolList.length) {
                              return false;
                           } else {
                              for(index = 0; index < this.protocolList.length; ++index) {
                                 // Enum list elements use != like the enum scalars, relying on the
                                 // one-object-per-number constants.
                                 if (this.protocolList[index] != other.protocolList[index]) {
                                    return false;
                                 }
                              }

                              if (this.stringListC.length != other.stringListC.length) {
                                 return false;
                              } else {
                                 for(index = 0; index < this.stringListC.length; ++index) {
                                    if (!this.stringListC[index].equals(other.stringListC[index])) {
                                       return false;
                                    }
                                 }

                                 if (this.wsProtocolList.length != other.wsProtocolList.length) {
                                    return false;
                                 } else {
                                    for(index = 0; index < this.wsProtocolList.length; ++index) {
                                       if (this.wsProtocolList[index] != other.wsProtocolList[index]) {
                                          return false;
                                       }
                                    }

                                    if (this.stringListD.length != other.stringListD.length) {
                                       return false;
                                    } else {
                                       for(index = 0; index < this.stringListD.length; ++index) {
                                          if (!this.stringListD[index].equals(other.stringListD[index])) {
                                             return false;
                                          }
                                       }

                                       if (this.boolListA.length != other.boolListA.length) {
                                          return false;
                                       } else {
                                          for(index = 0; index < this.boolListA.length; ++index) {
                                             if (this.boolListA[index] != other.boolListA[index]) {
                                                return false;
                                             }
                                          }

                                          if (this.matchTypeList.length != other.matchTypeList.length) {
                                             return false;
                                          } else {
                                             for(index = 0; index < this.matchTypeList.length; ++index) {
                                                if (this.matchTypeList[index] != other.matchTypeList[index]) {
                                                   return false;
                                                }
                                             }

                                             if (this.intListC.length != other.intListC.length) {
                                                return false;
                                             } else {
                                                for(index = 0; index < this.intListC.length; ++index) {
                                                   if (this.intListC[index] != other.intListC[index]) {
                                                      return false;
                                                   }
                                                }

                                                if (this.compressList.length != other.compressList.length) {
                                                   return false;
                                                } else {
                                                   for(index = 0; index < this.compressList.length; ++index) {
                                                      if (this.compressList[index] != other.compressList[index]) {
                                                         return false;
                                                      }
                                                   }

                                                   if (this.boolListB.length != other.boolListB.length) {
                                                      return false;
                                                   } else {
                                                      for(index = 0; index < this.boolListB.length; ++index) {
                                                         if (this.boolListB[index] != other.boolListB[index]) {
                                                            return false;
                                                         }
                                                      }

                                                      if (this.webpList.length != other.webpList.length) {
                                                         return false;
                                                      } else {
                                                         for(index = 0; index < this.webpList.length; ++index) {
                                                            if (this.webpList[index] != other.webpList[index]) {
                                                               return false;
                                                            }
                                                         }

                                                         if (this.networkModeList.length != other.networkModeList.length) {
                                                            return false;
                                                         } else {
                                                            for(index = 0; index < this.networkModeList.length; ++index) {
                                                               if (this.networkModeList[index] != other.networkModeList[index]) {
                                                                  return false;
                                                               }
                                                            }

                                                            if (this.methodList.length != other.methodList.length) {
                                                               return false;
                                                            } else {
                                                               for(index = 0; index < this.methodList.length; ++index) {
                                                                  if (this.methodList[index] != other.methodList[index]) {
                                                                     return false;
                                                                  }
                                                               }

                                                               // The second group of scalars, from reachability
                                                               // onward, is checked in the same order that writeTo
                                                               // uses.
                                                               if (this.reachability != other.reachability) {
                                                                  return false;
                                                               } else if (!this.clientId.equals(other.clientId)) {
                                                                  return false;
                                                               } else if (!this.clientSecret.equals(other.clientSecret)) {
                                                                  return false;
                                                               } else if (!this.token.equals(other.token)) {
                                                                  return false;
                                                               } else if (!this.nonce.equals(other.nonce)) {
                                                                  return false;
                                                               } else if (!this.signature.equals(other.signature)) {
                                                                  return false;
                                                               } else if (this.maxRetries != other.maxRetries) {
                                                                  return false;
                                                               } else if (this.keepAlive != other.keepAlive) {
                                                                  return false;
                                                               } else if (this.autoReconnect != other.autoReconnect) {
                                                                  return false;
                                                               } else if (this.timeoutMs != other.timeoutMs) {
                                                                  return false;
                                                               } else if (!this.proxyUrl.equals(other.proxyUrl)) {
                                                                  return false;
                                                               } else if (!this.proxyAuth.equals(other.proxyAuth)) {
                                                                  return false;
                                                               } else {
                                                                  if (this.stringListE.length != other.stringListE.length) {
                                                                     return false;
                                                                  } else {
                                                                     for(index = 0; index < this.stringListE.length; ++index) {
                                                                        if (!this.stringListE[index].equals(other.stringListE[index])) {
                                                                           return false;
                                                                        }
                                                                     }

                                                                     if (this.maxConnections != other.maxConnections) {
                                                                        return false;
                                                                     } else if (this.priority != other.priority) {
                                                                        // The double is compared with !=, so a message with
                                                                        // 1.6 equals another with 1.6 no matter how each
                                                                        // value was produced.
                                                                        return false;
                                                                     } else if (this.scaleFactor != other.scaleFactor) {
                                                                        return false;
                                                                     } else if (this.intervalSeconds != other.intervalSeconds) {
                                                                        return false;
                                                                     } else if (this.verbose != other.verbose) {
                                                                        return false;
                                                                     } else if (this.dnsEnabled != other.dnsEnabled) {
                                                                        return false;
                                                                     } else if (this.tlsEnabled != other.tlsEnabled) {
                                                                        return false;
                                                                     } else if (!this.region.equals(other.region)) {
                                                                        return false;
                                                                     } else if (this.sessionLimit != other.sessionLimit) {
                                                                        return false;
                                                                     } else if (this.useCompression != other.useCompression) {
                                                                        return false;
                                                                     } else if (this.useCache != other.useCache) {
                                                                        return false;
                                                                     } else if (this.pingIntervalSec != other.pingIntervalSec) {
                                                                        return false;
                                                                     } else if (!this.appId.equals(other.appId)) {
                                                                        return false;
                                                                     } else if (!this.sdkVersion.equals(other.sdkVersion)) {
                                                                        return false;
                                                                     } else if (this.cacheEnabled != other.cacheEnabled) {
                                                                        return false;
                                                                     } else if (this.reportEnabled != other.reportEnabled) {
                                                                        return false;
                                                                     } else {
                                                                        if (this.stringListF.length != other.stringListF.length) {
                                                                           return false;
                                                                        } else {
                                                                           for(index = 0; index < this.stringListF.length; ++index) {
                                                                              if (!this.stringListF[index].equals(other.stringListF[index])) {
                                                                                 return false;
                                                                              }
                                                                           }

                                                                           if (this.stringListG.length != other.stringListG.length) {
                                                                              return false;
                                                                           } else {
                                                                              for(index = 0; index < this.stringListG.length; ++index) {
                                                                                 if (!this.stringListG[index].equals(other.stringListG[index])) {
                                                                                    return false;
                                                                                 }
                                                                              }

                                                                              if (this.intListD.length != other.intListD.length) {
                                                                                 return false;
                                                                              } else {
                                                                                 for(index = 0; index < this.intListD.length; ++index) {
                                                                                    if (this.intListD[index] != other.intListD[index]) {
                                                                                       return false;
                                                                                    }
                                                                                 }

                                                                                 // Reached only when every field and every element of
                                                                                 // every list matched.
                                                                                 return true;
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      /**
       * Starts from the class name's hashCode times 41. For each scalar it adds a term only when
       * the presence bit is set: strings contribute hashCode times 31, enum scalars hashCode times
       * 37, and ints and booleans their value times 33. List elements always contribute. All sums
       * wrap on int overflow.
       */
      @Override
      public final int hashCode() {
         int hash = this.getClass().getName().hashCode() * 41;
         if (this.hasLogLevel()) {
            hash += this.logLevel.hashCode() * 37;
         }

         if (this.hasHostName()) {
            hash += this.hostName.hashCode() * 31;
         }

         if (this.hasIpAddress()) {
            hash += this.ipAddress.hashCode() * 31;
         }

         if (this.hasUserAgent()) {
            hash += this.userAgent.hashCode() * 31;
         }

         if (this.hasDeviceId()) {
            hash += this.deviceId.hashCode() * 31;
         }

         if (this.hasAppVersion()) {
            hash += this.appVersion.hashCode() * 31;
         }

         if (this.hasChannelId()) {
            hash += this.channelId.hashCode() * 31;
         }

         if (this.hasDebugEnabled()) {
            // A true flag adds 33 and a false one adds 0, so for hashing an explicit false looks
            // the same as an unset flag.
            hash += (this.debugEnabled ? 1 : 0) * 33;
         }

         int index;
         for(index = 0; index < this.intListA.length; ++index) {
            // Every element adds value times 19. Example: {2, 5} adds 38 + 95 = 133.
            hash += this.intListA[index] * 19;
         }

         for(index = 0; index < this.stringListA.length; ++index) {
            hash += this.stringListA[index].hashCode() * 19;
         }

         for(index = 0; index < this.stringListB.length; ++index) {
            hash += this.stringListB[index].hashCode() * 19;
         }

         for(index = 0; index < this.intListB.length; ++index) {
            hash += this.intListB[index] * 19;
         }

         for(index = 0; index < this.protocolList.length; ++index) {
            // Enum lists add the constant's wire number times 13. Example: PROTOCOL_REJECT, number
            // 9, adds 117.
            hash += this.protocolList[index].getNumber() * 13;
         }

         for(index = 0; index < this.stringListC.length; ++index) {
            hash += this.stringListC[index].hashCode() * 19;
         }

         for(index = 0; index < this.wsProtocolList.length; ++index) {
            hash += this.wsProtocolList[index].getNumber() * 13;
         }

         for(index = 0; index < this.stringListD.length; ++index) {
            hash += this.stringListD[index].hashCode() * 19;
         }

         for(index = 0; index < this.boolListA.length; ++index) {
            // Each boolean adds a fixed 19 for true or 17 for false, so even false entries change
            // the hash.
            hash += (this.boolListA[index] ? 19 : 17);
         }

         for(index = 0; index < this.matchTypeList.length; ++index) {
            hash += this.matchTypeList[index].getNumber() * 13;
         }

         for(index = 0; index < this.intListC.length; ++index) {
            hash += this.intListC[index] * 19;
         }

         for(index = 0; index < this.compressList.length; ++index) {
            hash += this.compressList[index].getNumber() * 13;
         }

         for(index = 0; index < this.boolListB.length; ++index) {
            hash += (this.boolListB[index] ? 19 : 17);
         }

         for(index = 0; index < this.webpList.length; ++index) {
            hash += this.webpList[index].getNumber() * 13;
         }

         for(index = 0; index < this.networkModeList.length; ++index) {
            hash += this.networkModeList[index].getNumber() * 13;
         }

         for(index = 0; index < this.methodList.length; ++index) {
            hash += this.methodList[index].getNumber() * 13;
         }

         if (this.hasReachability()) {
            hash += this.reachability.hashCode() * 37;
         }

         if (this.hasClientId()) {
            hash += this.clientId.hashCode() * 31;
         }

         if (this.hasClientSecret()) {
            hash += this.clientSecret.hashCode() * 31;
         }

         if (this.hasToken()) {
            hash += this.token.hashCode() * 31;
         }

         if (this.hasNonce()) {
            hash += this.nonce.hashCode() * 31;
         }

         if (this.hasSignature()) {
            hash += this.signature.hashCode() * 31;
         }

         if (this.hasMaxRetries()) {
            hash += this.maxRetries * 33;
         }

         if (this.hasKeepAlive()) {
            hash += (this.keepAlive ? 1 : 0) * 33;
         }

         if (this.hasAutoReconnect()) {
            hash += (this.autoReconnect ? 1 : 0) * 33;
         }

         if (this.hasTimeoutMs()) {
            hash += this.timeoutMs * 33;
         }

         if (this.hasProxyUrl()) {
            hash += this.proxyUrl.hashCode() * 31;
         }

         if (this.hasProxyAuth()) {
            hash += this.proxyAuth.hashCode() * 31;
         }

         for(index = 0; index < this.stringListE.length; ++index) {
            hash += this.stringListE[index].hashCode() * 19;
         }

         if (this.hasMaxConnections()) {
            hash += this.maxConnections * 33;
         }

         if (this.hasPriority()) {
            hash += this.priority * 33;
         }

         if (this.hasScaleFactor()) {
            // The double term is added in floating point and then truncated toward zero. Example:
            // with hash 100 and scaleFactor 1.6, 100 + 52.8 = 152.8 becomes 152.
            hash = (int)((double)hash + 33.0D * this.scaleFactor);
         }

         if (this.hasIntervalSeconds()) {
            hash += this.intervalSeconds * 33;
         }

         if (this.hasVerbose()) {
            hash += (this.verbose ? 1 : 0) * 33;
         }

         if (this.hasDnsEnabled()) {
            hash += (this.dnsEnabled ? 1 : 0) * 33;
         }

         if (this.hasTlsEnabled()) {
            hash += (this.tlsEnabled ? 1 : 0) * 33;
         }

         if (this.hasRegion()) {
            hash += this.region.hashCode() * 31;
         }

         if (this.hasSessionLimit()) {
            hash += this.sessionLimit * 33;
         }

         if (this.hasUseCompression()) {
            hash += (this.useCompression ? 1 : 0) * 33;
         }

         if (this.hasUseCache()) {
            hash += (this.useCache ? 1 : 0) * 33;
         }

         if (this.hasPingIntervalSec()) {
            hash += this.pingIntervalSec * 33;
         }

         if (this.hasAppId()) {
            hash += this.appId.hashCode() * 31;
         }

         if (this.hasSdkVersion()) {
            hash += this.sdkVersion.hashCode() * 31;
         }

         if (this.hasCacheEnabled()) {
            hash += (this.cacheEnabled ? 1 : 0) * 33;
         }

         if (this.hasReportEnabled()) {
            hash += (this.reportEnabled ? 1 : 0) * 33;
         }

         for(index = 0; index < this.stringListF.length; ++index) {
            hash += this.stringListF[index].hashCode() * 19;
         }

         for(index = 0; index < this.stringListG.length; ++index) {
            hash += this.stringListG[index].hashCode() * 19;
         }

         for(index = 0; index < this.intListD.length; ++index) {
            hash += this.intListD[index] * 19;
         }

         // Field order matters only for overflow; since every term is added, the same set of
         // values gives the same hash.
         return hash;
      }

      /**
       * Writes fields in ascending field number: 1 to 8, then the repeated fields 21 to 36, then
       * 41 to 48, 52 and 53, 55 to 73 with stringListE at 57, and 81 to 83. A scalar appears only
       * while its presence bit is set. Every list element gets its own tag, with no packed form,
       * and only the first count elements are written.
       */
      @Override
      public final void writeTo(CodedOutput output) throws IOException {
         if (this.hasLogLevel()) {
            // Sends the enum as its wire number, here one of 0 to 4.
            output.writeEnum(1, this.logLevel.getNumber());
         }

         if (this.hasHostName()) {
            output.writeString(2, this.hostName);
         }

         if (this.hasIpAddress()) {
            output.writeString(3, this.ipAddress);
         }

         if (this.hasUserAgent()) {
            output.writeString(4, this.userAgent);
         }

         if (this.hasDeviceId()) {
            output.writeString(5, this.deviceId);
         }

         if (this.hasAppVersion()) {
            output.writeString(6, this.appVersion);
         }

         if (this.hasChannelId()) {
            output.writeString(7, this.channelId);
         }

         if (this.hasDebugEnabled()) {
            output.writeBool(8, this.debugEnabled);
         }

         int index;
         for(index = 0; index < this.intListACount; ++index) {
            int value = this.intListA[index];
            // Field 21 with wire type 0 makes tag 168, which needs two varint bytes. That is why
            // getSerializedSize counts two bytes per element.
            output.writeTag(21, 0);
            output.writeRawVarint32(value);
         }

         for(index = 0; index < this.stringListACount; ++index) {
            output.writeString(22, this.stringListA[index]);
         }

         for(index = 0; index < this.stringListBCount; ++index) {
            output.writeString(23, this.stringListB[index]);
         }

         for(index = 0; index < this.intListBCount; ++index) {
            // writeInt32 writes its own tag, so this loop needs no separate writeTag call.
            output.writeInt32(24, this.intListB[index]);
         }

         for(index = 0; index < this.protocolListCount; ++index) {
            // Each constant is written through getNumber. For example, PROTOCOL_TLS_CONNECT goes
            // out as 8 under field 25.
            output.writeEnum(25, this.protocolList[index].getNumber());
         }

         for(index = 0; index < this.stringListCCount; ++index) {
            output.writeString(26, this.stringListC[index]);
         }

         for(index = 0; index < this.wsProtocolListCount; ++index) {
            output.writeEnum(27, this.wsProtocolList[index].getNumber());
         }

         for(index = 0; index < this.stringListDCount; ++index) {
            output.writeString(28, this.stringListD[index]);
         }

         for(index = 0; index < this.boolListACount; ++index) {
            // Each boolean gets its own field-29 tag followed by one value byte.
            output.writeBool(29, this.boolListA[index]);
         }

         for(index = 0; index < this.matchTypeListCount; ++index) {
            output.writeEnum(30, this.matchTypeList[index].getNumber());
         }

         for(index = 0; index < this.intListCCount; ++index) {
            output.writeInt32(31, this.intListC[index]);
         }

         for(index = 0; index < this.compressListCount; ++index) {
            output.writeEnum(32, this.compressList[index].getNumber());
         }

         for(index = 0; index < this.boolListBCount; ++index) {
            output.writeBool(33, this.boolListB[index]);
         }

         for(index = 0; index < this.webpListCount; ++index) {
            output.writeEnum(34, this.webpList[index].getNumber());
         }

         for(index = 0; index < this.networkModeListCount; ++index) {
            output.writeEnum(35, this.networkModeList[index].getNumber());
         }

         for(index = 0; index < this.methodListCount; ++index) {
            output.writeEnum(36, this.methodList[index].getNumber());
         }

         // The second scalar group starts at field 41, after the repeated fields 21 to 36.
         if (this.hasReachability()) {
            output.writeEnum(41, this.reachability.getNumber());
         }

         if (this.hasClientId()) {
            output.writeString(42, this.clientId);
         }

         if (this.hasClientSecret()) {
            output.writeString(43, this.clientSecret);
         }

         if (this.hasToken()) {
            output.writeString(44, this.token);
         }

         if (this.hasNonce()) {
            output.writeString(45, this.nonce);
         }

         if (this.hasSignature()) {
            output.writeString(46, this.signature);
         }

         if (this.hasMaxRetries()) {
            output.writeInt32(47, this.maxRetries);
         }

         if (this.hasKeepAlive()) {
            output.writeBool(48, this.keepAlive);
         }

         if (this.hasAutoReconnect()) {
            // Field 52 is the first one gated by presenceBits2.
            output.writeBool(52, this.autoReconnect);
         }

         if (this.hasTimeoutMs()) {
            output.writeInt32(53, this.timeoutMs);
         }

         if (this.hasProxyUrl()) {
            output.writeString(55, this.proxyUrl);
         }

         if (this.hasProxyAuth()) {
            output.writeString(56, this.proxyAuth);
         }

         // stringListE sits between two scalar groups, so its position in this sequence matches
         // field 57 in ascending order.
         for(index = 0; index < this.stringListECount; ++index) {
            output.writeString(57, this.stringListE[index]);
         }

         if (this.hasMaxConnections()) {
            output.writeInt32(58, this.maxConnections);
         }

         if (this.hasPriority()) {
            output.writeInt32(59, this.priority);
         }

         // Reads the double into a local and sends its raw eight bytes after the field-60 tag.
         // mergeFrom decodes this as tag 481.
         if (this.hasScaleFactor()) {
            double scale = this.scaleFactor;
            // Wire type 1: fixed 64-bit value
            output.writeTag(60, 1);
            output.writeDoubleNoTag(scale);
         }

         if (this.hasIntervalSeconds()) {
            output.writeInt32(61, this.intervalSeconds);
         }

         if (this.hasVerbose()) {
            output.writeBool(62, this.verbose);
         }

         if (this.hasDnsEnabled()) {
            output.writeBool(63, this.dnsEnabled);
         }

         if (this.hasTlsEnabled()) {
            output.writeBool(64, this.tlsEnabled);
         }

         if (this.hasRegion()) {
            output.writeString(65, this.region);
         }

         if (this.hasSessionLimit()) {
            output.writeInt32(66, this.sessionLimit);
         }

         if (this.hasUseCompression()) {
            output.writeBool(67, this.useCompression);
         }

         if (this.hasUseCache()) {
            output.writeBool(68, this.useCache);
         }

         if (this.hasPingIntervalSec()) {
            output.writeInt32(69, this.pingIntervalSec);
         }

         if (this.hasAppId()) {
            output.writeString(70, this.appId);
         }

         if (this.hasSdkVersion()) {
            output.writeString(71, this.sdkVersion);
         }

         if (this.hasCacheEnabled()) {
            output.writeBool(72, this.cacheEnabled);
         }

         if (this.hasReportEnabled()) {
            output.writeBool(73, this.reportEnabled);
         }

         // The final three repeated fields, 81 to 83, are written after every scalar.
         for(index = 0; index < this.stringListFCount; ++index) {
            output.writeString(81, this.stringListF[index]);
         }

         for(index = 0; index < this.stringListGCount; ++index) {
            output.writeString(82, this.stringListG[index]);
         }

         for(index = 0; index < this.intListDCount; ++index) {
            output.writeInt32(83, this.intListD[index]);
         }

      }

      /**
       * Must add up, byte for byte, what writeTo emits, field by field in the same order. A field
       * added to one of the two methods without the other would make the two disagree.
       */
      @Override
      public final int getSerializedSize() {
         int size = 0;
         if (this.hasLogLevel()) {
            // Each scalar adds the size of its tag and value only under the same presence test
            // that writeTo uses.
            size += CodedOutput.computeEnumSize(1, this.logLevel.getNumber());
         }

         if (this.hasHostName()) {
            size += CodedOutput.computeStringSize(2, this.hostName);
         }

         if (this.hasIpAddress()) {
            size += CodedOutput.computeStringSize(3, this.ipAddress);
         }

         if (this.hasUserAgent()) {
            size += CodedOutput.computeStringSize(4, this.userAgent);
         }

         if (this.hasDeviceId()) {
            size += CodedOutput.computeStringSize(5, this.deviceId);
         }

         if (this.hasAppVersion()) {
            size += CodedOutput.computeStringSize(6, this.appVersion);
         }

         if (this.hasChannelId()) {
            size += CodedOutput.computeStringSize(7, this.channelId);
         }

         if (this.hasDebugEnabled()) {
            size += CodedOutput.computeBoolSize(8, this.debugEnabled);
         }

         // Repeated fields: element sizes plus two bytes of tag per element
         int index;
         int elementsSize = 0;
         for(index = 0; index < this.intListACount; ++index) {
            elementsSize += CodedOutput.computeRawVarint32Size(this.intListA[index]);
         }

         // Example: intListA holding {5, 300} has element sizes 1 + 2 = 3 varint bytes, plus 2 * 2
         // = 4 tag bytes, so it adds 7.
         size += elementsSize + this.intListACount * 2;
         elementsSize = 0;

         for(index = 0; index < this.stringListACount; ++index) {
            // Uses the no-tag string size, since the tag bytes are added separately as count * 2.
            elementsSize += CodedOutput.computeStringSizeNoTag(this.stringListA[index]);
         }

         size += elementsSize + this.stringListACount * 2;
         elementsSize = 0;

         for(index = 0; index < this.stringListBCount; ++index) {
            elementsSize += CodedOutput.computeStringSizeNoTag(this.stringListB[index]);
         }

         size += elementsSize + this.stringListBCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.intListBCount; ++index) {
            // Uses computeInt32SizeNoTag because writeTo sends these values with writeInt32;
            // intListA uses the raw varint size to match writeRawVarint32.
            elementsSize += CodedOutput.computeInt32SizeNoTag(this.intListB[index]);
         }

         size += elementsSize + this.intListBCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.protocolListCount; ++index) {
            // Enum lists are sized by the varint length of each wire number. Example: three
            // constants with numbers 0, 4 and 12 take 1 byte each, 3 in total, plus 6 tag bytes.
            elementsSize += CodedOutput.computeRawVarint32Size(this.protocolList[index].getNumber());
         }

         size += elementsSize + this.protocolListCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.stringListCCount; ++index) {
            elementsSize += CodedOutput.computeStringSizeNoTag(this.stringListC[index]);
         }

         size += elementsSize + this.stringListCCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.wsProtocolListCount; ++index) {
            elementsSize += CodedOutput.computeRawVarint32Size(this.wsProtocolList[index].getNumber());
         }

         size += elementsSize + this.wsProtocolListCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.stringListDCount; ++index) {
            elementsSize += CodedOutput.computeStringSizeNoTag(this.stringListD[index]);
         }

         // Folds boolListA into the stringListD line: each boolean takes one value byte plus two
         // tag bytes. Example: four booleans add 4 + 8 = 12.
         size += elementsSize + this.stringListDCount * 2 + this.boolListACount * 1 + this.boolListACount * 2;
         elementsSize = 0;

         for(index = 0; index < this.matchTypeListCount; ++index) {
            elementsSize += CodedOutput.computeRawVarint32Size(this.matchTypeList[index].getNumber());
         }

         size += elementsSize + this.matchTypeListCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.intListCCount; ++index) {
            elementsSize += CodedOutput.computeInt32SizeNoTag(this.intListC[index]);
         }

         size += elementsSize + this.intListCCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.compressListCount; ++index) {
            elementsSize += CodedOutput.computeRawVarint32Size(this.compressList[index].getNumber());
         }

         // Likewise adds boolListB at three bytes per element alongside the compressList total.
         size += elementsSize + this.compressListCount * 2 + this.boolListBCount * 1 + this.boolListBCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.webpListCount; ++index) {
            elementsSize += CodedOutput.computeRawVarint32Size(this.webpList[index].getNumber());
         }

         size += elementsSize + this.webpListCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.networkModeListCount; ++index) {
            elementsSize += CodedOutput.computeRawVarint32Size(this.networkModeList[index].getNumber());
         }

         size += elementsSize + this.networkModeListCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.methodListCount; ++index) {
            elementsSize += CodedOutput.computeRawVarint32Size(this.methodList[index].getNumber());
         }

         size += elementsSize + this.methodListCount * 2;
         if (this.hasReachability()) {
            // From here on, scalars are sized with the same field numbers that writeTo uses for
            // them.
            size += CodedOutput.computeEnumSize(41, this.reachability.getNumber());
         }

         if (this.hasClientId()) {
            size += CodedOutput.computeStringSize(42, this.clientId);
         }

         if (this.hasClientSecret()) {
            size += CodedOutput.computeStringSize(43, this.clientSecret);
         }

         if (this.hasToken()) {
            size += CodedOutput.computeStringSize(44, this.token);
         }

         if (this.hasNonce()) {
            size += CodedOutput.computeStringSize(45, this.nonce);
         }

         if (this.hasSignature()) {
            size += CodedOutput.computeStringSize(46, this.signature);
         }

         if (this.hasMaxRetries()) {
            size += CodedOutput.computeInt32Size(47, this.maxRetries);
         }

         if (this.hasKeepAlive()) {
            size += CodedOutput.computeBoolSize(48, this.keepAlive);
         }

         if (this.hasAutoReconnect()) {
            size += CodedOutput.computeBoolSize(52, this.autoReconnect);
         }

         if (this.hasTimeoutMs()) {
            size += CodedOutput.computeInt32Size(53, this.timeoutMs);
         }

         if (this.hasProxyUrl()) {
            size += CodedOutput.computeStringSize(55, this.proxyUrl);
         }

         if (this.hasProxyAuth()) {
            size += CodedOutput.computeStringSize(56, this.proxyAuth);
         }

         elementsSize = 0;
         for(index = 0; index < this.stringListECount; ++index) {
            elementsSize += CodedOutput.computeStringSizeNoTag(this.stringListE[index]);
         }

         // Adds the field-57 strings at the same position they hold in writeTo.
         size += elementsSize + this.stringListECount * 2;
         if (this.hasMaxConnections()) {
            size += CodedOutput.computeInt32Size(58, this.maxConnections);
         }

         if (this.hasPriority()) {
            size += CodedOutput.computeInt32Size(59, this.priority);
         }

         // The double adds a fixed eight bytes, matching writeDoubleNoTag in writeTo.
         if (this.hasScaleFactor()) {
            // Tag plus eight bytes of the double
            size += CodedOutput.computeTagSize(60) + 8;
         }

         if (this.hasIntervalSeconds()) {
            size += CodedOutput.computeInt32Size(61, this.intervalSeconds);
         }

         if (this.hasVerbose()) {
            size += CodedOutput.computeBoolSize(62, this.verbose);
         }

         if (this.hasDnsEnabled()) {
            size += CodedOutput.computeBoolSize(63, this.dnsEnabled);
         }

         if (this.hasTlsEnabled()) {
            size += CodedOutput.computeBoolSize(64, this.tlsEnabled);
         }

         if (this.hasRegion()) {
            size += CodedOutput.computeStringSize(65, this.region);
         }

         if (this.hasSessionLimit()) {
            size += CodedOutput.computeInt32Size(66, this.sessionLimit);
         }

         if (this.hasUseCompression()) {
            size += CodedOutput.computeBoolSize(67, this.useCompression);
         }

         if (this.hasUseCache()) {
            size += CodedOutput.computeBoolSize(68, this.useCache);
         }

         if (this.hasPingIntervalSec()) {
            size += CodedOutput.computeInt32Size(69, this.pingIntervalSec);
         }

         if (this.hasAppId()) {
            size += CodedOutput.computeStringSize(70, this.appId);
         }

         if (this.hasSdkVersion()) {
            size += CodedOutput.computeStringSize(71, this.sdkVersion);
         }

         if (this.hasCacheEnabled()) {
            size += CodedOutput.computeBoolSize(72, this.cacheEnabled);
         }

         if (this.hasReportEnabled()) {
            size += CodedOutput.computeBoolSize(73, this.reportEnabled);
         }

         elementsSize = 0;
         for(index = 0; index < this.stringListFCount; ++index) {
            elementsSize += CodedOutput.computeStringSizeNoTag(this.stringListF[index]);
         }

         // Tags for fields 81 to 83 are 650 to 666, still two varint bytes each, so the same count
         // * 2 term applies.
         size += elementsSize + this.stringListFCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.stringListGCount; ++index) {
            elementsSize += CodedOutput.computeStringSizeNoTag(this.stringListG[index]);
         }

         size += elementsSize + this.stringListGCount * 2;
         elementsSize = 0;

         for(index = 0; index < this.intListDCount; ++index) {
            elementsSize += CodedOutput.computeInt32SizeNoTag(this.intListD[index]);
         }

         size += elementsSize + this.intListDCount * 2;
         // The total depends on the content of every field, so a caller that sizes a buffer should
         // call this only after the last mutation.
         return size;
      }

      /**
       * Wraps the stream in a CodedInput and merges the whole stream into a fresh message. Any
       * IOException from the reader propagates to the caller.
       */
      private static SettingProto.Setting parseFrom(InputStream stream) throws IOException {
         CodedInput input = CodedInput.newInstance(stream);
         SettingProto.Setting setting = new SettingProto.Setting();
         setting.mergeFrom(input);
         return setting;
      }

      /**
       * Same as the stream version, but for a reader the caller already holds, which mergeFrom
       * consumes until it returns.
       */
      private static Setting parseFrom(CodedInput input) throws IOException {
         SettingProto.Setting setting = new SettingProto.Setting();
         setting.mergeFrom(input);
         return setting;
      }

      /**
       * Returns a brand-new message with the constructor defaults, not the shared default
       * instance.
       */
      @Override
      public final Message newInstance() {
         return new SettingProto.Setting();
      }

      /**
       * Loops over tags until readTag returns 0. Each case value is (field number << 3) | wire
       * type. Scalars go through their setters, so a later occurrence overwrites an earlier one
       * and sets the presence bit. Repeated values are appended, and packed runs are read up to a
       * pushed limit. Unknown tags go to skipField, and merging stops when skipField returns
       * false.
       */
      @Override
      public final void mergeFrom(CodedInput input) throws IOException {
         this.checkMutable();

         while(true) {
            int tag = input.readTag();
            switch(tag) {
            // Tag 0 means readTag found no further field, which ends the merge normally.
            case 0:
               return;
            // Tag 8 is field 1 with wire type 0.
            case 8:
               // forNumber throws IllegalArgumentException for a number outside the enum. Such a
               // value is skipped and the merge goes on.
               int levelNumber = input.readRawVarint32();
               SettingProto.LogLevel level;
               try {
                  level = LogLevel.forNumber(levelNumber);
               } catch (IllegalArgumentException e) {
                  level = null;
               }
               if (level != null) {
                  this.setLogLevel(level);
               }
               break;
            // Tag 18 is field 2 with wire type 2, so readString consumes a length prefix and that
            // many bytes.
            case 18:
               this.setHostName(input.readString());
               break;
            case 26:
               this.setIpAddress(input.readString());
               break;
            case 34:
               this.setUserAgent(input.readString());
               break;
            case 42:
               this.setDeviceId(input.readString());
               break;
            case 50:
               this.setAppVersion(input.readString());
               break;
            case 58:
               this.setChannelId(input.readString());
               break;
            // Tag 64 is (8 << 3) | 0: debugEnabled arrives as a varint boolean.
            case 64:
               this.setDebugEnabled(input.readBool());
               break;
            // Tag 168 is field 21 with wire type 0, a single unpacked value.
            case 168:
               this.addIntListA(input.readRawVarint32());
               break;
            // The length and oldLimit locals declared in this case stay in scope for the later
            // cases, because the whole switch body is one block; each later case assigns them
            // before use.
            case 170:
               // Packed encoding: length-delimited run of values
               int length = input.readRawVarint32();
               int oldLimit = input.pushLimit(length);

               while(input.getBytesUntilLimit() > 0) {
                  this.addIntListA(input.readRawVarint32());
               }

               // Restoring the outer limit lets the remaining fields after the packed run be read
               // normally.
               input.popLimit(oldLimit);
               break;
            case 178:
               this.addStringListA(input.readString());
               break;
            case 186:
               this.addStringListB(input.readString());
               break;
            // Tag 192 is field 24 unpacked; tag 194 below is the packed form of the same field.
            case 192:
               this.addIntListB(input.readRawVarint32());
               break;
            case 194:
               length = input.readRawVarint32();
               oldLimit = input.pushLimit(length);

               while(input.getBytesUntilLimit() > 0) {
                  this.addIntListB(input.readRawVarint32());
               }

               input.popLimit(oldLimit);
               break;
            // Tag 200 is field 25 with wire type 0. An unknown protocol number is dropped and
            // merging continues.
            case 200:
               SettingProto.ProtocolType protocol;
               try {
                  protocol = ProtocolType.forNumber(input.readRawVarint32());
               } catch (IllegalArgumentException e) {
                  protocol = null;
               }
               if (protocol != null) {
                  this.addProtocolList(protocol);
               }
               break;
            // Packed protocol run. Each number is decoded on its own, so unknown numbers inside
            // the run are skipped one at a time while the loop continues to the limit. Example:
            // the run 1, 99, 4 appends PROTOCOL_CLEAR_HTTP1 and PROTOCOL_TLS_HTTP2_TCP.
            case 202:
               oldLimit = input.pushLimit(input.readRawVarint32());

               while(input.getBytesUntilLimit() > 0) {
                  try {
                     protocol = ProtocolType.forNumber(input.readRawVarint32());
                  } catch (IllegalArgumentException e) {
                     protocol = null;
                  }
                  if (protocol != null) {
                     this.addProtocolList(protocol);
                  }
               }

               input.popLimit(oldLimit);
               break;
            case 210:
               this.addStringListC(input.readString());
               break;
            // Tag 216 is field 27 unpacked; tag 218 is its packed form.
            case 216:
               SettingProto.WsProtocol wsProtocol;
               try {
                  wsProtocol = WsProtocol.forNumber(input.readRawVarint32());
               } catch (IllegalArgumentException e) {
                  wsProtocol = null;
               }
               if (wsProtocol != null) {
                  this.addWsProtocolList(wsProtocol);
               }
               break;
            case 218:
               oldLimit = input.pushLimit(input.readRawVarint32());

               while(input.getBytesUntilLimit() > 0) {
                  try {
                     wsProtocol = WsProtocol.forNumber(input.readRawVarint32());
                  } catch (IllegalArgumentException e) {
                     wsProtocol = null;
                  }
                  if (wsProtocol != null) {
                     this.addWsProtocolList(wsProtocol);
                  }
               }

               input.popLimit(oldLimit);
               break;
            case 226:
               this.addStringListD(input.readString());
               break;
            // Tag 232 is field 29, a single varint boolean; tag 234 carries a packed run of them.
            case 232:
               this.addBoolListA(input.readBool());
               break;
            case 234:
               length = input.readRawVarint32();
               oldLimit = input.pushLimit(length);

               while(input.getBytesUntilLimit() > 0) {
                  this.addBoolListA(input.readBool());
               }

               input.popLimit(oldLimit);
               break;
            // Tag 240 is field 30 unpacked.
            case 240:
               SettingProto.MatchType matchType;
               try {
                  matchType = MatchType.forNumber(input.readRawVarint32());
               } catch (IllegalArgumentException e) {
                  matchType = null;
               }
               if (matchType != null) {
                  this.addMatchTypeList(matchType);
               }
               break;
            case 242:
               oldLimit = input.pushLimit(input.readRawVarint32());

               while(input.getBytesUntilLimit() > 0) {
                  try {
                     matchType = MatchType.forNumber(input.readRawVarint32());
                  } catch (IllegalArgumentException e) {
                     matchType = null;
                  }
                  if (matchType != null) {
                     this.addMatchTypeList(matchType);
                  }
               }

               input.popLimit(oldLimit);
               break;
            // Tag 248 is field 31 unpacked; tag 250 is its packed form.
            case 248:
               this.addIntListC(input.readRawVarint32());
               break;
            case 250:
               length = input.readRawVarint32();
               oldLimit = input.pushLimit(length);

               while(input.getBytesUntilLimit() > 0) {
                  this.addIntListC(input.readRawVarint32());
               }

               input.popLimit(oldLimit);
               break;
            // Tag 256 is field 32 unpacked.
            case 256:
               SettingProto.CompressLevel compressLevel;
               try {
                  compressLevel = CompressLevel.forNumber(input.readRawVarint32());
               } catch (IllegalArgumentException e) {
                  compressLevel = null;
               }
               if (compressLevel != null) {
                  this.addCompressList(compressLevel);
               }
               break;
            case 258:
               oldLimit = input.pushLimit(input.readRawVarint32());

               while(input.getBytesUntilLimit() > 0) {
                  try {
                     compressLevel = CompressLevel.forNumber(input.readRawVarint32());
                  } catch (IllegalArgumentException e) {
                     compressLevel = null;
                  }
                  if (compressLevel != null) {
                     this.addCompressList(compressLevel);
                  }
               }

               input.popLimit(oldLimit);
               break;
            // Tag 264 is field 33, a single boolean; tag 266 carries a packed run.
            case 264:
               this.addBoolListB(input.readBool());
               break;
            case 266:
               length = input.readRawVarint32();
               oldLimit = input.pushLimit(length);

               while(input.getBytesUntilLimit() > 0) {
                  this.addBoolListB(input.readBool());
               }

               input.popLimit(oldLimit);
               break;
            // Tag 272 is field 34 unpacked.
            case 272:
               SettingProto.WebpMode webpMode;
               try {
                  webpMode = WebpMode.forNumber(input.readRawVarint32());
               } catch (IllegalArgumentException e) {
                  webpMode = null;
               }
               if (webpMode != null) {
                  this.addWebpList(webpMode);
               }
               break;
            case 274:
               oldLimit = input.pushLimit(input.readRawVarint32());

               while(input.getBytesUntilLimit() > 0) {
                  try {
                     webpMode = WebpMode.forNumber(input.readRawVarint32());
                  } catch (IllegalArgumentException e) {
                     webpMode = null;
                  }
                  if (webpMode != null) {
                     this.addWebpList(webpMode);
                  }
               }

               input.popLimit(oldLimit);
               break;
            // Tag 280 is field 35; values decode through UrlFilterMode and land in
            // networkModeList.
            case 280:
               SettingProto.UrlFilterMode filterMode;
               try {
                  filterMode = UrlFilterMode.forNumber(input.readRawVarint32());
               } catch (IllegalArgumentException e) {
                  filterMode = null;
               }
               if (filterMode != null) {
                  this.addNetworkModeList(filterMode);
               }
               break;
            case 282:
               oldLimit = input.pushLimit(input.readRawVarint32());

               while(input.getBytesUntilLimit() > 0) {
                  try {
                     filterMode = UrlFilterMode.forNumber(input.readRawVarint32());
                  } catch (IllegalArgumentException e) {
                     filterMode = null;
                  }
                  if (filterMode != null) {
                     this.addNetworkModeList(filterMode);
                  }
               }

               input.popLimit(oldLimit);
               break;
            // Tag 288 is field 36. BackendMethod accepts only 1 to 3, so a 0 on the wire is
            // dropped.
            case 288:
               SettingProto.BackendMethod method;
               try {
                  method = BackendMethod.forNumber(input.readRawVarint32());
               } catch (IllegalArgumentException e) {
                  method = null;
               }
               if (method != null) {
                  this.addMethodList(method);
               }
               break;
            case 290:
               oldLimit = input.pushLimit(input.readRawVarint32());

               while(input.getBytesUntilLimit() > 0) {
                  try {
                     method = BackendMethod.forNumber(input.readRawVarint32());
                  } catch (IllegalArgumentException e) {
                     method = null;
                  }
                  if (method != null) {
                     this.addMethodList(method);
                  }
               }

               input.popLimit(oldLimit);
               break;
            // Tag 328 is field 41. If the number is unknown, bit 24 stays clear, so the message
            // remains uninitialized unless another occurrence supplies a valid value.
            case 328:
               SettingProto.NetworkReachability networkReachability;
               try {
                  networkReachability = NetworkReachability.forNumber(input.readRawVarint32());
               } catch (IllegalArgumentException e) {
                  networkReachability = null;
               }
               if (networkReachability != null) {
                  this.setReachability(networkReachability);
               }
               break;
            // Tags 338, 346, 354, 362 and 370 are fields 42 to 46, all length-delimited strings.
            case 338:
               this.setClientId(input.readString());
               break;
            case 346:
               this.setClientSecret(input.readString());
               break;
            case 354:
               this.setToken(input.readString());
               break;
            case 362:
               this.setNonce(input.readString());
               break;
            case 370:
               this.setSignature(input.readString());
               break;
            // Tag 376 is field 47; the varint is read as a 32-bit int.
            case 376:
               this.setMaxRetries(input.readRawVarint32());
               break;
            case 384:
               this.setKeepAlive(input.readBool());
               break;
            // Tag 416 is field 52 with wire type 0.
            case 416:
               this.setAutoReconnect(input.readBool());
               break;
            case 424:
               this.setTimeoutMs(input.readRawVarint32());
               break;
            case 442:
               this.setProxyUrl(input.readString());
               break;
            case 450:
               this.setProxyAuth(input.readString());
               break;
            case 458:
               this.addStringListE(input.readString());
               break;
            case 464:
               this.setMaxConnections(input.readRawVarint32());
               break;
            case 472:
               this.setPriority(input.readRawVarint32());
               break;
            // Tag 481 is field 60 with wire type 1. Eight little-endian bytes are read as a long
            // and reinterpreted as the double's bit pattern.
            case 481:
               this.setScaleFactor(Double.longBitsToDouble(input.readRawLittleEndian64()));
               break;
            case 488:
               this.setIntervalSeconds(input.readRawVarint32());
               break;
            case 496:
               this.setVerbose(input.readBool());
               break;
            // Tags 504, 512 and 536 call the private setters, which makes mergeFrom one of the
            // ways these flags can change.
            case 504:
               this.setDnsEnabled(input.readBool());
               break;
            case 512:
               this.setTlsEnabled(input.readBool());
               break;
            case 522:
               this.setRegion(input.readString());
               break;
            case 528:
               this.setSessionLimit(input.readRawVarint32());
               break;
            case 536:
               this.setUseCompression(input.readBool());
               break;
            case 544:
               this.setUseCache(input.readBool());
               break;
            case 552:
               this.setPingIntervalSec(input.readRawVarint32());
               break;
            case 562:
               this.setAppId(input.readString());
               break;
            case 570:
               this.setSdkVersion(input.readString());
               break;
            case 576:
               this.setCacheEnabled(input.readBool());
               break;
            case 584:
               this.setReportEnabled(input.readBool());
               break;
            // Tags 650 and 658 are fields 81 and 82, one string per occurrence.
            case 650:
               this.addStringListF(input.readString());
               break;
            case 658:
               this.addStringListG(input.readString());
               break;
            case 664:
               this.addIntListD(input.readRawVarint32());
               break;
            // Tag 666 is the packed form of field 83.
            case 666:
               length = input.readRawVarint32();
               oldLimit = input.pushLimit(length);

               while(input.getBytesUntilLimit() > 0) {
                  this.addIntListD(input.readRawVarint32());
               }

               input.popLimit(oldLimit);
               break;
            // Tags not listed above, including valid field numbers sent with an unexpected wire
            // type, go to skipField. When skipField returns false, the merge ends without reading
            // further.
            default:
               if (!input.skipField(tag)) {
                  return;
               }
            }
         }
      }
   }

   /**
    * Enum-like class with wire numbers 0 to 2. Unlike most of the enum classes here, both
    * forNumber and findValueByNumber repeat the full switch instead of one delegating to the
    * other.
    */
   public static final class QueryType extends EnumValue {
      private static SettingProto.QueryType[] internalValueArray;
      /**
       * Has no initializer, so it holds 0, the default int value, when the static block below
       * reads it.
       */
      private static int QUERY_A_4A_NUMBER;
      private static int QUERY_A_NUMBER = 1;
      private static int QUERY_4A_NUMBER = 2;
      private static SettingProto.QueryType QUERY_A_4A;
      private static SettingProto.QueryType QUERY_A;
      private static SettingProto.QueryType QUERY_4A;

      private QueryType(int number, String name) {
         super(number, name);
      }

      /**
       * Maps 0, 1 and 2 to the three constants and throws IllegalArgumentException carrying the
       * number as text for anything else, so forNumber(3) throws with message "3".
       */
      private static SettingProto.QueryType forNumber(int number) {
         switch(number) {
         case 0:
            return QUERY_A_4A;
         case 1:
            return QUERY_A;
         case 2:
            return QUERY_4A;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      /**
       * Returns the class's own array, not a copy, so any write into it would be seen by every
       * later caller.
       */
      private static SettingProto.QueryType[] values() {
         return internalValueArray;
      }

      /**
       * Same mapping as forNumber, written out again.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         switch(number) {
         case 0:
            return QUERY_A_4A;
         case 1:
            return QUERY_A;
         case 2:
            return QUERY_4A;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      static {
         // The number fields above are already assigned, because static initializers run in text
         // order before this block.
         QUERY_A_4A = new SettingProto.QueryType(QUERY_A_4A_NUMBER, "QUERY_A_4A");
         QUERY_A = new SettingProto.QueryType(QUERY_A_NUMBER, "QUERY_A");
         QUERY_4A = new SettingProto.QueryType(QUERY_4A_NUMBER, "QUERY_4A");
         internalValueArray = new SettingProto.QueryType[]{QUERY_A_4A, QUERY_A, QUERY_4A};
      }
   }

   /**
    * Enum-like class with wire numbers 1 to 3 and no constant for 0, which is why mergeFrom drops
    * a 0 read for methodList.
    */
   public static final class BackendMethod extends EnumValue {
      private static SettingProto.BackendMethod[] internalValueArray;
      private static int GET_NUMBER = 1;
      private static int POST_NUMBER = 2;
      private static int ALL_NUMBER = 3;
      public static final SettingProto.BackendMethod GET;
      private static SettingProto.BackendMethod POST;
      public static final SettingProto.BackendMethod ALL;

      private BackendMethod(int number, String name) {
         super(number, name);
      }

      /**
       * Public so that code outside this class can decode method numbers. It throws
       * IllegalArgumentException for anything other than 1, 2 or 3.
       */
      public static SettingProto.BackendMethod forNumber(int number) {
         switch(number) {
         case 1:
            return GET;
         case 2:
            return POST;
         case 3:
            return ALL;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.BackendMethod[] values() {
         return internalValueArray;
      }

      /**
       * Delegates to forNumber, so both lookups agree.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         return forNumber(number);
      }

      static {
         // The display names differ from the field names: GET is created with the name
         // "BACKEND_METHOD_GET".
         GET = new SettingProto.BackendMethod(GET_NUMBER, "BACKEND_METHOD_GET");
         POST = new SettingProto.BackendMethod(POST_NUMBER, "BACKEND_METHOD_POST");
         ALL = new SettingProto.BackendMethod(ALL_NUMBER, "BACKEND_METHOD_ALL");
         internalValueArray = new SettingProto.BackendMethod[]{GET, POST, ALL};
      }
   }

   /**
    * Enum-like class for networkModeList entries, with wire numbers 0 to 2.
    */
   public static final class UrlFilterMode extends EnumValue {
      private static SettingProto.UrlFilterMode[] internalValueArray;
      private static int NONE_NUMBER;
      private static int NORMAL_NUMBER = 1;
      private static int URL_FILTERD_NUMBER = 2;
      public static final SettingProto.UrlFilterMode NONE;
      public static final SettingProto.UrlFilterMode NORMAL;
      public static final SettingProto.UrlFilterMode URL_FILTERD;

      private UrlFilterMode(int number, String name) {
         super(number, name);
      }

      /**
       * Maps 0, 1 and 2 and throws for any other number, including negatives.
       */
      public static SettingProto.UrlFilterMode forNumber(int number) {
         switch(number) {
         case 0:
            return NONE;
         case 1:
            return NORMAL;
         case 2:
            return URL_FILTERD;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.UrlFilterMode[] values() {
         return internalValueArray;
      }

      /**
       * Delegates to forNumber.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         return forNumber(number);
      }

      static {
         // NONE_NUMBER has no initializer, so NONE gets number 0.
         NONE = new SettingProto.UrlFilterMode(NONE_NUMBER, "NONE");
         NORMAL = new SettingProto.UrlFilterMode(NORMAL_NUMBER, "NORMAL");
         URL_FILTERD = new SettingProto.UrlFilterMode(URL_FILTERD_NUMBER, "URL_FILTERD");
         internalValueArray = new SettingProto.UrlFilterMode[]{NONE, NORMAL, URL_FILTERD};
      }
   }

   /**
    * Log levels numbered 0 to 4 in increasing order; Setting uses ERROR, number 3, as its default.
    */
   public static final class LogLevel extends EnumValue {
      private static SettingProto.LogLevel[] internalValueArray;
      /**
       * Unassigned, so INFO gets number 0.
       */
      private static int INFO_NUMBER;
      private static int NOTICE_NUMBER = 1;
      private static int WARN_NUMBER = 2;
      private static int ERROR_NUMBER = 3;
      private static int FATAL_NUMBER = 4;
      public static final SettingProto.LogLevel INFO;
      private static SettingProto.LogLevel NOTICE;
      private static SettingProto.LogLevel WARN;
      public static final SettingProto.LogLevel ERROR;
      private static SettingProto.LogLevel FATAL;

      private LogLevel(int number, String name) {
         super(number, name);
      }

      /**
       * Switches on the wire number. A level read as 5 or higher makes mergeFrom leave logLevel as
       * it was.
       */
      public static SettingProto.LogLevel forNumber(int number) {
         switch(number) {
         case 0:
            return INFO;
         case 1:
            return NOTICE;
         case 2:
            return WARN;
         case 3:
            return ERROR;
         case 4:
            return FATAL;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.LogLevel[] values() {
         return internalValueArray;
      }

      /**
       * Delegates to forNumber.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         return forNumber(number);
      }

      static {
         // These constants are created when LogLevel initializes, which happens at the latest when
         // initDefaults first reads ERROR.
         INFO = new SettingProto.LogLevel(INFO_NUMBER, "INFO");
         NOTICE = new SettingProto.LogLevel(NOTICE_NUMBER, "NOTICE");
         WARN = new SettingProto.LogLevel(WARN_NUMBER, "WARN");
         ERROR = new SettingProto.LogLevel(ERROR_NUMBER, "ERROR");
         FATAL = new SettingProto.LogLevel(FATAL_NUMBER, "FATAL");
         internalValueArray = new SettingProto.LogLevel[]{INFO, NOTICE, WARN, ERROR, FATAL};
      }
   }

   /**
    * Enum-like class with wire numbers 0 to 2 for webpList.
    */
   public static final class WebpMode extends EnumValue {
      private static SettingProto.WebpMode[] internalValueArray;
      private static int WEBP_NONE_NUMBER;
      private static int WEBP_NOALPHA_NUMBER = 1;
      private static int WEBP_ALL_NUMBER = 2;
      public static final SettingProto.WebpMode WEBP_NONE;
      public static final SettingProto.WebpMode WEBP_NOALPHA;
      public static final SettingProto.WebpMode WEBP_ALL;

      private WebpMode(int number, String name) {
         super(number, name);
      }

      /**
       * Maps 0 to 2 and throws for anything else.
       */
      public static SettingProto.WebpMode forNumber(int number) {
         switch(number) {
         case 0:
            return WEBP_NONE;
         case 1:
            return WEBP_NOALPHA;
         case 2:
            return WEBP_ALL;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.WebpMode[] values() {
         return internalValueArray;
      }

      /**
       * Delegates to forNumber.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         return forNumber(number);
      }

      static {
         // WEBP_NONE_NUMBER has no initializer, so WEBP_NONE is number 0.
         WEBP_NONE = new SettingProto.WebpMode(WEBP_NONE_NUMBER, "WEBP_NONE");
         WEBP_NOALPHA = new SettingProto.WebpMode(WEBP_NOALPHA_NUMBER, "WEBP_NOALPHA");
         WEBP_ALL = new SettingProto.WebpMode(WEBP_ALL_NUMBER, "WEBP_ALL");
         internalValueArray = new SettingProto.WebpMode[]{WEBP_NONE, WEBP_NOALPHA, WEBP_ALL};
      }
   }

   /**
    * Enum-like class with wire numbers 0 to 4 for compressList.
    */
   public static final class CompressLevel extends EnumValue {
      private static SettingProto.CompressLevel[] internalValueArray;
      private static int COMPRESS_NONE_NUMBER;
      private static int COMPRESS_LOW_NUMBER = 1;
      private static int COMPRESS_MEDIUM_NUMBER = 2;
      private static int COMPRESS_HIGH_NUMBER = 3;
      private static int COMPRESS_LOSSLESS_NUMBER = 4;
      public static final SettingProto.CompressLevel COMPRESS_NONE;
      public static final SettingProto.CompressLevel COMPRESS_LOW;
      public static final SettingProto.CompressLevel COMPRESS_MEDIUM;
      public static final SettingProto.CompressLevel COMPRESS_HIGH;
      public static final SettingProto.CompressLevel COMPRESS_LOSSLESS;

      private CompressLevel(int number, String name) {
         super(number, name);
      }

      /**
       * Maps 0 to 4. Example: 2 gives COMPRESS_MEDIUM and 5 throws.
       */
      public static SettingProto.CompressLevel forNumber(int number) {
         switch(number) {
         case 0:
            return COMPRESS_NONE;
         case 1:
            return COMPRESS_LOW;
         case 2:
            return COMPRESS_MEDIUM;
         case 3:
            return COMPRESS_HIGH;
         case 4:
            return COMPRESS_LOSSLESS;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.CompressLevel[] values() {
         return internalValueArray;
      }

      /**
       * Delegates to forNumber.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         return forNumber(number);
      }

      static {
         // COMPRESS_NONE_NUMBER is unassigned and therefore 0.
         COMPRESS_NONE = new SettingProto.CompressLevel(COMPRESS_NONE_NUMBER, "COMPRESS_NONE");
         COMPRESS_LOW = new SettingProto.CompressLevel(COMPRESS_LOW_NUMBER, "COMPRESS_LOW");
         COMPRESS_MEDIUM = new SettingProto.CompressLevel(COMPRESS_MEDIUM_NUMBER, "COMPRESS_MEDIUM");
         COMPRESS_HIGH = new SettingProto.CompressLevel(COMPRESS_HIGH_NUMBER, "COMPRESS_HIGH");
         COMPRESS_LOSSLESS = new SettingProto.CompressLevel(COMPRESS_LOSSLESS_NUMBER, "COMPRESS_LOSSLESS");
         internalValueArray = new SettingProto.CompressLevel[]{COMPRESS_NONE, COMPRESS_LOW, COMPRESS_MEDIUM, COMPRESS_HIGH, COMPRESS_LOSSLESS};
      }
   }

   /**
    * Enum-like class with wire numbers 0 to 3 for wsProtocolList.
    */
   public static final class WsProtocol extends EnumValue {
      private static SettingProto.WsProtocol[] internalValueArray;
      private static int WS_PROTO_NONE_NUMBER;
      private static int WS_PROTO_HTTPS_NUMBER = 1;
      private static int WS_PROTO_TCP_NUMBER = 2;
      private static int WS_PROTO_HTTPS_TCP_NUMBER = 3;
      public static final SettingProto.WsProtocol WS_PROTO_NONE;
      public static final SettingProto.WsProtocol WS_PROTO_HTTPS;
      public static final SettingProto.WsProtocol WS_PROTO_TCP;
      public static final SettingProto.WsProtocol WS_PROTO_HTTPS_TCP;

      private WsProtocol(int number, String name) {
         super(number, name);
      }

      /**
       * Maps 0 to 3 and throws otherwise.
       */
      public static SettingProto.WsProtocol forNumber(int number) {
         switch(number) {
         case 0:
            return WS_PROTO_NONE;
         case 1:
            return WS_PROTO_HTTPS;
         case 2:
            return WS_PROTO_TCP;
         case 3:
            return WS_PROTO_HTTPS_TCP;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.WsProtocol[] values() {
         return internalValueArray;
      }

      /**
       * Delegates to forNumber.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         return forNumber(number);
      }

      static {
         // WS_PROTO_NONE takes number 0 from its unassigned number field.
         WS_PROTO_NONE = new SettingProto.WsProtocol(WS_PROTO_NONE_NUMBER, "WS_PROTO_NONE");
         WS_PROTO_HTTPS = new SettingProto.WsProtocol(WS_PROTO_HTTPS_NUMBER, "WS_PROTO_HTTPS");
         WS_PROTO_TCP = new SettingProto.WsProtocol(WS_PROTO_TCP_NUMBER, "WS_PROTO_TCP");
         WS_PROTO_HTTPS_TCP = new SettingProto.WsProtocol(WS_PROTO_HTTPS_TCP_NUMBER, "WS_PROTO_HTTPS_TCP");
         internalValueArray = new SettingProto.WsProtocol[]{WS_PROTO_NONE, WS_PROTO_HTTPS, WS_PROTO_TCP, WS_PROTO_HTTPS_TCP};
      }
   }

   /**
    * Enum-like class with thirteen constants, wire numbers 0 to 12, used for protocolList.
    */
   public static final class ProtocolType extends EnumValue {
      private static SettingProto.ProtocolType[] internalValueArray;
      private static int PROTOCOL_BYPASS_NUMBER;
      private static int PROTOCOL_CLEAR_HTTP1_NUMBER = 1;
      private static int PROTOCOL_CLEAR_HTTP2_TCP_NUMBER = 2;
      private static int PROTOCOL_CLEAR_HTTP2_WMP_NUMBER = 3;
      private static int PROTOCOL_TLS_HTTP2_TCP_NUMBER = 4;
      private static int PROTOCOL_TLS_HTTP2_WMP_NUMBER = 5;
      private static int PROTOCOL_TLS_DIRECT_TCP_NUMBER = 6;
      private static int PROTOCOL_TLS_DIRECT_WMP_NUMBER = 7;
      private static int PROTOCOL_TLS_CONNECT_NUMBER = 8;
      private static int PROTOCOL_REJECT_NUMBER = 9;
      private static int PROTOCOL_TLS_DIRECT_APP_TCP_NUMBER = 10;
      private static int PROTOCOL_TLS_DIRECT_APP_WMP_NUMBER = 11;
      private static int PROTOCOL_TLS_CONNECT_APP_NUMBER = 12;
      public static final SettingProto.ProtocolType PROTOCOL_BYPASS;
      public static final SettingProto.ProtocolType PROTOCOL_CLEAR_HTTP1;
      public static final SettingProto.ProtocolType PROTOCOL_CLEAR_HTTP2_TCP;
      public static final SettingProto.ProtocolType PROTOCOL_CLEAR_HTTP2_WMP;
      public static final SettingProto.ProtocolType PROTOCOL_TLS_HTTP2_TCP;
      public static final SettingProto.ProtocolType PROTOCOL_TLS_HTTP2_WMP;
      public static final SettingProto.ProtocolType PROTOCOL_TLS_DIRECT_TCP;
      public static final SettingProto.ProtocolType PROTOCOL_TLS_DIRECT_WMP;
      public static final SettingProto.ProtocolType PROTOCOL_TLS_CONNECT;
      public static final SettingProto.ProtocolType PROTOCOL_REJECT;
      public static final SettingProto.ProtocolType PROTOCOL_TLS_DIRECT_APP_TCP;
      public static final SettingProto.ProtocolType PROTOCOL_TLS_DIRECT_APP_WMP;
      public static final SettingProto.ProtocolType PROTOCOL_TLS_CONNECT_APP;

      private ProtocolType(int number, String name) {
         super(number, name);
      }

      /**
       * Maps each number from 0 to 12 to its constant. Example: 10 gives
       * PROTOCOL_TLS_DIRECT_APP_TCP and 13 throws.
       */
      public static SettingProto.ProtocolType forNumber(int number) {
         switch(number) {
         case 0:
            return PROTOCOL_BYPASS;
         case 1:
            return PROTOCOL_CLEAR_HTTP1;
         case 2:
            return PROTOCOL_CLEAR_HTTP2_TCP;
         case 3:
            return PROTOCOL_CLEAR_HTTP2_WMP;
         case 4:
            return PROTOCOL_TLS_HTTP2_TCP;
         case 5:
            return PROTOCOL_TLS_HTTP2_WMP;
         case 6:
            return PROTOCOL_TLS_DIRECT_TCP;
         case 7:
            return PROTOCOL_TLS_DIRECT_WMP;
         case 8:
            return PROTOCOL_TLS_CONNECT;
         case 9:
            return PROTOCOL_REJECT;
         case 10:
            return PROTOCOL_TLS_DIRECT_APP_TCP;
         case 11:
            return PROTOCOL_TLS_DIRECT_APP_WMP;
         case 12:
            return PROTOCOL_TLS_CONNECT_APP;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.ProtocolType[] values() {
         return internalValueArray;
      }

      /**
       * Delegates to forNumber.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         return forNumber(number);
      }

      static {
         // PROTOCOL_BYPASS_NUMBER has no initializer, so PROTOCOL_BYPASS is number 0.
         PROTOCOL_BYPASS = new SettingProto.ProtocolType(PROTOCOL_BYPASS_NUMBER, "PROTOCOL_BYPASS");
         PROTOCOL_CLEAR_HTTP1 = new SettingProto.ProtocolType(PROTOCOL_CLEAR_HTTP1_NUMBER, "PROTOCOL_CLEAR_HTTP1");
         PROTOCOL_CLEAR_HTTP2_TCP = new SettingProto.ProtocolType(PROTOCOL_CLEAR_HTTP2_TCP_NUMBER, "PROTOCOL_CLEAR_HTTP2_TCP");
         PROTOCOL_CLEAR_HTTP2_WMP = new SettingProto.ProtocolType(PROTOCOL_CLEAR_HTTP2_WMP_NUMBER, "PROTOCOL_CLEAR_HTTP2_WMP");
         PROTOCOL_TLS_HTTP2_TCP = new SettingProto.ProtocolType(PROTOCOL_TLS_HTTP2_TCP_NUMBER, "PROTOCOL_TLS_HTTP2_TCP");
         PROTOCOL_TLS_HTTP2_WMP = new SettingProto.ProtocolType(PROTOCOL_TLS_HTTP2_WMP_NUMBER, "PROTOCOL_TLS_HTTP2_WMP");
         PROTOCOL_TLS_DIRECT_TCP = new SettingProto.ProtocolType(PROTOCOL_TLS_DIRECT_TCP_NUMBER, "PROTOCOL_TLS_DIRECT_TCP");
         PROTOCOL_TLS_DIRECT_WMP = new SettingProto.ProtocolType(PROTOCOL_TLS_DIRECT_WMP_NUMBER, "PROTOCOL_TLS_DIRECT_WMP");
         PROTOCOL_TLS_CONNECT = new SettingProto.ProtocolType(PROTOCOL_TLS_CONNECT_NUMBER, "PROTOCOL_TLS_CONNECT");
         PROTOCOL_REJECT = new SettingProto.ProtocolType(PROTOCOL_REJECT_NUMBER, "PROTOCOL_REJECT");
         PROTOCOL_TLS_DIRECT_APP_TCP = new SettingProto.ProtocolType(PROTOCOL_TLS_DIRECT_APP_TCP_NUMBER, "PROTOCOL_TLS_DIRECT_APP_TCP");
         PROTOCOL_TLS_DIRECT_APP_WMP = new SettingProto.ProtocolType(PROTOCOL_TLS_DIRECT_APP_WMP_NUMBER, "PROTOCOL_TLS_DIRECT_APP_WMP");
         PROTOCOL_TLS_CONNECT_APP = new SettingProto.ProtocolType(PROTOCOL_TLS_CONNECT_APP_NUMBER, "PROTOCOL_TLS_CONNECT_APP");
         // The array lists the constants in wire-number order, so index i holds the constant
         // numbered i.
         internalValueArray = new SettingProto.ProtocolType[]{PROTOCOL_BYPASS, PROTOCOL_CLEAR_HTTP1, PROTOCOL_CLEAR_HTTP2_TCP, PROTOCOL_CLEAR_HTTP2_WMP, PROTOCOL_TLS_HTTP2_TCP, PROTOCOL_TLS_HTTP2_WMP, PROTOCOL_TLS_DIRECT_TCP, PROTOCOL_TLS_DIRECT_WMP, PROTOCOL_TLS_CONNECT, PROTOCOL_REJECT, PROTOCOL_TLS_DIRECT_APP_TCP, PROTOCOL_TLS_DIRECT_APP_WMP, PROTOCOL_TLS_CONNECT_APP};
      }
   }

   /**
    * Enum-like class with wire numbers 0 to 2 for matchTypeList.
    */
   public static final class MatchType extends EnumValue {
      private static SettingProto.MatchType[] internalValueArray;
      private static int MATCH_TYPE_HOST_NUMBER;
      private static int MATCH_TYPE_PATH_NUMBER = 1;
      private static int MATCH_TYPE_PARAMETER_NUMBER = 2;
      public static final SettingProto.MatchType MATCH_TYPE_HOST;
      public static final SettingProto.MatchType MATCH_TYPE_PATH;
      public static final SettingProto.MatchType MATCH_TYPE_PARAMETER;

      private MatchType(int number, String name) {
         super(number, name);
      }

      /**
       * Maps 0 to 2 and throws otherwise.
       */
      public static SettingProto.MatchType forNumber(int number) {
         switch(number) {
         case 0:
            return MATCH_TYPE_HOST;
         case 1:
            return MATCH_TYPE_PATH;
         case 2:
            return MATCH_TYPE_PARAMETER;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.MatchType[] values() {
         return internalValueArray;
      }

      /**
       * Delegates to forNumber.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         return forNumber(number);
      }

      static {
         // MATCH_TYPE_HOST takes number 0 from its unassigned number field.
         MATCH_TYPE_HOST = new SettingProto.MatchType(MATCH_TYPE_HOST_NUMBER, "MATCH_TYPE_HOST");
         MATCH_TYPE_PATH = new SettingProto.MatchType(MATCH_TYPE_PATH_NUMBER, "MATCH_TYPE_PATH");
         MATCH_TYPE_PARAMETER = new SettingProto.MatchType(MATCH_TYPE_PARAMETER_NUMBER, "MATCH_TYPE_PARAMETER");
         internalValueArray = new SettingProto.MatchType[]{MATCH_TYPE_HOST, MATCH_TYPE_PATH, MATCH_TYPE_PARAMETER};
      }
   }

   /**
    * Enum-like class whose numbers are not contiguous: 0, 1, 2, 100 and 199.
    */
   public static final class BackendType extends EnumValue {
      private static SettingProto.BackendType[] internalValueArray;
      private static int BACKEND_NORMAL_NUMBER;
      private static int BACKEND_NET_DETECT_AUTO_NUMBER = 1;
      private static int BACKEND_NET_DETECT_MANUAL_NUMBER = 2;
      private static int BACKEND_THIRD_PARTY_TEST_NUMBER = 100;
      private static int BACKEND_THIRD_PARTY_TEST_MAX_NUMBER = 199;
      private static SettingProto.BackendType BACKEND_NORMAL;
      private static SettingProto.BackendType BACKEND_NET_DETECT_AUTO;
      private static SettingProto.BackendType BACKEND_NET_DETECT_MANUAL;
      private static SettingProto.BackendType BACKEND_THIRD_PARTY_TEST;
      private static SettingProto.BackendType BACKEND_THIRD_PARTY_TEST_MAX;

      private BackendType(int number, String name) {
         super(number, name);
      }

      /**
       * Only the five listed numbers map to constants. Example: 150 throws even though it lies
       * between 100 and 199.
       */
      private static SettingProto.BackendType forNumber(int number) {
         switch(number) {
         case 0:
            return BACKEND_NORMAL;
         case 1:
            return BACKEND_NET_DETECT_AUTO;
         case 2:
            return BACKEND_NET_DETECT_MANUAL;
         case 100:
            return BACKEND_THIRD_PARTY_TEST;
         case 199:
            return BACKEND_THIRD_PARTY_TEST_MAX;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.BackendType[] values() {
         return internalValueArray;
      }

      /**
       * Repeats the same five-case switch as forNumber.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         switch(number) {
         case 0:
            return BACKEND_NORMAL;
         case 1:
            return BACKEND_NET_DETECT_AUTO;
         case 2:
            return BACKEND_NET_DETECT_MANUAL;
         case 100:
            return BACKEND_THIRD_PARTY_TEST;
         case 199:
            return BACKEND_THIRD_PARTY_TEST_MAX;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      static {
         // BACKEND_NORMAL_NUMBER is unassigned, so BACKEND_NORMAL is number 0.
         BACKEND_NORMAL = new SettingProto.BackendType(BACKEND_NORMAL_NUMBER, "BACKEND_NORMAL");
         BACKEND_NET_DETECT_AUTO = new SettingProto.BackendType(BACKEND_NET_DETECT_AUTO_NUMBER, "BACKEND_NET_DETECT_AUTO");
         BACKEND_NET_DETECT_MANUAL = new SettingProto.BackendType(BACKEND_NET_DETECT_MANUAL_NUMBER, "BACKEND_NET_DETECT_MANUAL");
         BACKEND_THIRD_PARTY_TEST = new SettingProto.BackendType(BACKEND_THIRD_PARTY_TEST_NUMBER, "BACKEND_THIRD_PARTY_TEST");
         BACKEND_THIRD_PARTY_TEST_MAX = new SettingProto.BackendType(BACKEND_THIRD_PARTY_TEST_MAX_NUMBER, "BACKEND_THIRD_PARTY_TEST_MAX");
         // Array index does not equal wire number here: BACKEND_THIRD_PARTY_TEST is number 100 but
         // sits at index 3.
         internalValueArray = new SettingProto.BackendType[]{BACKEND_NORMAL, BACKEND_NET_DETECT_AUTO, BACKEND_NET_DETECT_MANUAL, BACKEND_THIRD_PARTY_TEST, BACKEND_THIRD_PARTY_TEST_MAX};
      }
   }

   /**
    * Enum-like class with wire numbers 0 to 4 for the reachability field; NotReachable, number 0,
    * is the Setting default.
    */
   public static final class NetworkReachability extends EnumValue {
      private static SettingProto.NetworkReachability[] internalValueArray;
      private static int NOT_REACHABLE_NUMBER;
      private static int WIFI_NUMBER = 1;
      private static int VIA_2G_NUMBER = 2;
      private static int VIA_3G_NUMBER = 3;
      private static int VIA_4G_NUMBER = 4;
      public static final SettingProto.NetworkReachability NotReachable;
      public static final SettingProto.NetworkReachability ReachableViaWiFi;
      public static final SettingProto.NetworkReachability ReachableVia2G;
      public static final SettingProto.NetworkReachability ReachableVia3G;
      public static final SettingProto.NetworkReachability ReachableVia4G;

      private NetworkReachability(int number, String name) {
         super(number, name);
      }

      /**
       * Maps 0 to 4 and throws for anything else, which makes mergeFrom skip that reachability
       * value.
       */
      public static SettingProto.NetworkReachability forNumber(int number) {
         switch(number) {
         case 0:
            return NotReachable;
         case 1:
            return ReachableViaWiFi;
         case 2:
            return ReachableVia2G;
         case 3:
            return ReachableVia3G;
         case 4:
            return ReachableVia4G;
         default:
            throw new IllegalArgumentException(Integer.toString(number));
         }
      }

      private static SettingProto.NetworkReachability[] values() {
         return internalValueArray;
      }

      /**
       * Delegates to forNumber.
       */
      @Override
      public final EnumValue findValueByNumber(int number) {
         return forNumber(number);
      }

      static {
         // NOT_REACHABLE_NUMBER has no initializer, so NotReachable gets number 0.
         NotReachable = new SettingProto.NetworkReachability(NOT_REACHABLE_NUMBER, "NotReachable");
         ReachableViaWiFi = new SettingProto.NetworkReachability(WIFI_NUMBER, "ReachableViaWiFi");
         ReachableVia2G = new SettingProto.NetworkReachability(VIA_2G_NUMBER, "ReachableVia2G");
         ReachableVia3G = new SettingProto.NetworkReachability(VIA_3G_NUMBER, "ReachableVia3G");
         ReachableVia4G = new SettingProto.NetworkReachability(VIA_4G_NUMBER, "ReachableVia4G");
         internalValueArray = new SettingProto.NetworkReachability[]{NotReachable, ReachableViaWiFi, ReachableVia2G, ReachableVia3G, ReachableVia4G};
      }
   }
}
