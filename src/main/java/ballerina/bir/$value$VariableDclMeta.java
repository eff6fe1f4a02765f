/*
 * Holds a record with the fields name, endBBID, startBBID and insOffset in Java fields while
 * exposing them through the map interface. Any other key is delegated to MapValueImpl. The
 * initializer stores empty strings into the three string fields and 0 into insOffset through
 * MapUtils.handleMapStore, saving or restoring its locals in strand frames like the other record
 * classes here. All four fields are always reported as present and cannot be removed. insOffset is
 * kept as a primitive long and boxed with Long.valueOf whenever it leaves the object.
 */
package ballerina.bir;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$VariableDclMeta<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
   String name;
   String endBBID;
   String startBBID;
   /**
    * A primitive, so it is never null: a fresh instance reads 0 before $init runs, while the
    * string fields read null.
    */
   long insOffset;

   /**
    * Cancellation is checked before any store, so a cancelled strand leaves the record untouched.
    */
   public static Object VariableDclMeta__init_(Strand _strand, MapValue self) {
      if(_strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      String nameValue = null;
      String nameKey = null;
      String endBBIDValue = null;
      String endBBIDKey = null;
      String startBBIDValue = null;
      String startBBIDKey = null;
      long insOffsetValue = 0L;
      String insOffsetKey = null;
      Object result = null;
      int state = 0;
      // Restore the saved locals when the strand resumes
      if(_strand.resumeIndex > 0) {
         // Pops the most recent frame, decrementing resumeIndex before indexing to match the
         // post-increment used when it was pushed.
         VariableDclMeta__init_Frame frame = (VariableDclMeta__init_Frame)_strand.frames[--_strand.resumeIndex];
         result = frame._1;
         self = frame.$__self;
         nameValue = frame._2;
         nameKey = frame._4;
         endBBIDValue = frame._5;
         endBBIDKey = frame._7;
         startBBIDValue = frame._8;
         startBBIDKey = frame._10;
         insOffsetValue = frame._11;
         insOffsetKey = frame._13;
         state = frame.state;
      }
      // State 0 stores all four defaults and falls into case 1, which breaks. Any state outside 0
      // to 3 pushes a frame of the locals instead and returns early.
      switch(state) {
         case 0: {
            MapUtils.handleMapStore(self, "name", "");
            MapUtils.handleMapStore(self, "endBBID", "");
            MapUtils.handleMapStore(self, "startBBID", "");
            MapUtils.handleMapStore(self, "insOffset", 0L);
            result = null;
         }
         case 1: {
            break;
         }
         case 2: {
            break;
         }
         case 3:
            break;
         default: {
            VariableDclMeta__init_Frame frame = new VariableDclMeta__init_Frame();
            frame._1 = result;
            frame.$__self = self;
            frame._2 = nameValue;
            frame._4 = nameKey;
            frame._5 = endBBIDValue;
            frame._7 = endBBIDKey;
            frame._8 = startBBIDValue;
            frame._10 = startBBIDKey;
            frame._11 = insOffsetValue;
            frame._13 = insOffsetKey;
            frame.state = state;
            _strand.frames[_strand.resumeIndex++] = frame;
            return result;
         }
      }
      return result;
   }

   /**
    * insOffset is boxed on every read, so callers get a Long rather than the primitive. Unknown
    * keys fall back to the inherited storage.
    */
   @Override
   public V get(Object key) {
      String fieldName = (String)key;
      switch(fieldName) {
      case "startBBID":
         return (V)this.startBBID;
      case "endBBID":
         return (V)this.endBBID;
      case "insOffset":
         return (V)Long.valueOf(this.insOffset);
      case "name":
         return (V)this.name;
      default:
         return super.get(fieldName);
      }
   }

   /**
    * insOffset goes through TypeChecker.anyToInt rather than a cast, and the previous value
    * returned is the boxed old long, for example 0L right after $init. The three string fields are
    * cast to String and throw ClassCastException on any other class.
    */
   @Override
   protected V putValue(K key, V value) {
      String fieldName = (String)key;
      String previous;
      switch(fieldName) {
      case "startBBID":
         previous = this.startBBID;
         this.startBBID = (String)value;
         return (V)previous;
      case "endBBID":
         previous = this.endBBID;
         this.endBBID = (String)value;
         return (V)previous;
      case "insOffset":
         Long previousOffset = Long.valueOf(this.insOffset);
         this.insOffset = TypeChecker.anyToInt(value);
         return (V)previousOffset;
      case "name":
         previous = this.name;
         this.name = (String)value;
         return (V)previous;
      default:
         return super.putValue(key, value);
      }
   }

   /**
    * Builds a new set each call in the order name, endBBID, startBBID, insOffset, then the
    * inherited entries.
    */
   @Override
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet entries = new LinkedHashSet();
      entries.add(new AbstractMap.SimpleEntry("name", this.name));
      entries.add(new AbstractMap.SimpleEntry("endBBID", this.endBBID));
      entries.add(new AbstractMap.SimpleEntry("startBBID", this.startBBID));
      entries.add(new AbstractMap.SimpleEntry("insOffset", Long.valueOf(this.insOffset)));
      entries.addAll(super.entrySet());
      return entries;
   }

   @Override
   public boolean containsKey(Object key) {
      String fieldName = (String)key;
      switch(fieldName) {
      case "startBBID":
      case "endBBID":
      case "insOffset":
      case "name":
         return true;
      default:
         return super.containsKey(fieldName);
      }
   }

   @Override
   public Collection<V> values() {
      ArrayList values = new ArrayList();
      values.add(this.name);
      values.add(this.endBBID);
      values.add(this.startBBID);
      values.add(Long.valueOf(this.insOffset));
      values.addAll(super.values());
      return values;
   }

   /**
    * Always four fixed keys plus the inherited count, since none of these fields is optional.
    */
   @Override
   public int size() {
      return super.size() + 4;
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException();
   }

   /**
    * validateFreezeStatus runs before any key is examined. The four fixed fields can never be
    * removed, and only inherited keys are passed on.
    */
   @Override
   public V remove(Object key) {
      String fieldName = (String)key;
      super.validateFreezeStatus();
      switch(fieldName) {
      case "startBBID":
      case "endBBID":
      case "insOffset":
      case "name":
         throw new UnsupportedOperationException();
      default:
         return super.remove(fieldName);
      }
   }

   /**
    * Same key order as entrySet; the String[] is cast to K[], so K must be String for callers.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      keys.add("name");
      keys.add("endBBID");
      keys.add("startBBID");
      keys.add("insOffset");
      keys.addAll(super.keySet());
      return (K[])keys.toArray(new String[keys.size()]);
   }

   public $value$VariableDclMeta(BType type) {
      super(type);
   }

   public static void $init(Strand strand, MapValue value) {
      VariableDclMeta__init_(strand, value);
   }
}
