/*
 * Exposes a record with the fields pos, kind, lhsOp, exprList and thenBB through the map
 * interface, keeping them in Java fields and delegating other keys to MapValueImpl. Its
 * initializer stores no defaults, so every field stays null until a caller puts a value. Even so,
 * containsKey reports all five as present and size counts them. Reads, writes, listing and the
 * refusal to remove or clear follow the same pattern as the other record classes here.
 */
package ballerina.bir;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$Wait<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
   MapValue pos;
   Object kind;
   MapValue lhsOp;
   ArrayValue exprList;
   MapValue thenBB;

   /**
    * Checks cancellation and handles the frame save and restore. State 0 stores nothing and
    * returns null, so the fields keep whatever the constructor left, which is null.
    */
   public static Object Wait__init_(Strand _strand, MapValue self) {
      if(_strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      Object result = null;
      int state = 0;
      // Restore the saved locals when the strand resumes
      if(_strand.resumeIndex > 0) {
         // Pops the most recent frame; only result, self and state are saved, since this
         // initializer has no other locals.
         Wait__init_Frame frame = (Wait__init_Frame)_strand.frames[--_strand.resumeIndex];
         result = frame._1;
         self = frame.$__self;
         state = frame.state;
      }
      switch(state) {
         case 0: {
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
            Wait__init_Frame frame = new Wait__init_Frame();
            frame._1 = result;
            frame.$__self = self;
            frame.state = state;
            _strand.frames[_strand.resumeIndex++] = frame;
            return result;
         }
      }
      return result;
   }

   @Override
   public V get(Object key) {
      String fieldName = (String)key;
      switch(fieldName) {
      case "pos":
         return (V)this.pos;
      case "kind":
         return (V)this.kind;
      case "lhsOp":
         return (V)this.lhsOp;
      case "exprList":
         return (V)this.exprList;
      case "thenBB":
         return (V)this.thenBB;
      default:
         return super.get(fieldName);
      }
   }

   /**
    * exprList is cast to ArrayValue, and pos, lhsOp and thenBB to MapValue, so a value of another
    * class fails here with ClassCastException. kind accepts any object.
    */
   @Override
   protected V putValue(K key, V value) {
      String fieldName = (String)key;
      MapValue previousMap;
      Object previous;
      switch(fieldName) {
      case "pos":
         previousMap = this.pos;
         this.pos = (MapValue)value;
         return (V)previousMap;
      case "kind":
         previous = this.kind;
         this.kind = value;
         return (V)previous;
      case "lhsOp":
         previousMap = this.lhsOp;
         this.lhsOp = (MapValue)value;
         return (V)previousMap;
      case "exprList":
         ArrayValue previousList = this.exprList;
         this.exprList = (ArrayValue)value;
         return (V)previousList;
      case "thenBB":
         previousMap = this.thenBB;
         this.thenBB = (MapValue)value;
         return (V)previousMap;
      default:
         return super.putValue(key, value);
      }
   }

   /**
    * Entries for fields that were never put carry null values, because none of these fields is
    * optional.
    */
   @Override
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet entries = new LinkedHashSet();
      entries.add(new AbstractMap.SimpleEntry("pos", this.pos));
      entries.add(new AbstractMap.SimpleEntry("kind", this.kind));
      entries.add(new AbstractMap.SimpleEntry("lhsOp", this.lhsOp));
      entries.add(new AbstractMap.SimpleEntry("exprList", this.exprList));
      entries.add(new AbstractMap.SimpleEntry("thenBB", this.thenBB));
      entries.addAll(super.entrySet());
      return entries;
   }

   @Override
   public boolean containsKey(Object key) {
      String fieldName = (String)key;
      switch(fieldName) {
      case "pos":
      case "kind":
      case "lhsOp":
      case "exprList":
      case "thenBB":
         return true;
      default:
         return super.containsKey(fieldName);
      }
   }

   @Override
   public Collection<V> values() {
      ArrayList values = new ArrayList();
      values.add(this.pos);
      values.add(this.kind);
      values.add(this.lhsOp);
      values.add(this.exprList);
      values.add(this.thenBB);
      values.addAll(super.values());
      return values;
   }

   /**
    * Reports five more than the inherited count, even for a freshly built record whose fields are
    * all null.
    */
   @Override
   public int size() {
      return super.size() + 5;
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException();
   }

   /**
    * validateFreezeStatus runs before the key check. The five fixed fields always throw
    * UnsupportedOperationException, and only inherited keys can be removed.
    */
   @Override
   public V remove(Object key) {
      String fieldName = (String)key;
      super.validateFreezeStatus();
      switch(fieldName) {
      case "pos":
      case "kind":
      case "lhsOp":
      case "exprList":
      case "thenBB":
         throw new UnsupportedOperationException();
      default:
         return super.remove(fieldName);
      }
   }

   /**
    * Key order matches entrySet and values. The array is a String[] cast to K[], so K must be
    * String for callers.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      keys.add("pos");
      keys.add("kind");
      keys.add("lhsOp");
      keys.add("exprList");
      keys.add("thenBB");
      keys.addAll(super.keySet());
      return (K[])keys.toArray(new String[keys.size()]);
   }

   public $value$Wait(BType type) {
      super(type);
   }

   public static void $init(Strand strand, MapValue value) {
      Wait__init_(strand, value);
   }
}
