/*
 * Exposes a record with the fields kind, varScope, name, meta and typeValue, plus an optional
 * moduleId, through the map interface. The six fields are held in Java fields, and any other key
 * goes to the inherited MapValueImpl storage. The static initializer stores defaults through
 * MapUtils.handleMapStore, casting each one to a union or finite type built on the spot. Every map
 * method treats the five fixed fields as always present. moduleId counts as present only after a
 * put and before a remove. Initialization can be suspended on a strand and resumed later from a
 * saved frame.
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
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$VariableDcl<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
   /**
    * Held as Object because its value is cast to a union of single-string finite types, not to one
    * Java class.
    */
   Object kind;
   Object varScope;
   MapValue name;
   MapValue meta;
   /**
    * Kept as Object because its declared type is a 29-member union mixing finite type-name strings
    * with types held in ___init.
    */
   Object typeValue;
   MapValue moduleId;
   /**
    * Decides whether moduleId counts as a key. It is set by putValue and cleared by remove, and
    * get, containsKey, entrySet, values, size and getKeys all check it, so a stored null still
    * counts as present once put.
    */
   boolean moduleId$isPresent;

   /**
    * Fills a fresh record with its defaults: kind "LOCAL", varScope "FUNCTION_SCOPE", newly
    * initialised name and meta records, and typeValue "()". moduleId is never stored, so it starts
    * absent. A cancelled strand throws a cancelled-future error before anything is stored, and the
    * method otherwise returns null.
    */
   public static Object VariableDcl__init_(Strand _strand, MapValue self) {
      if(_strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      Object checkedKind = null;
      String kindLiteral = null;
      String kindKey = null;
      Object checkedVarScope = null;
      Object innerCheckedVarScope = null;
      String varScopeLiteral = null;
      String varScopeKey = null;
      MapValue nameValue = null;
      String nameKey = null;
      MapValue metaValue = null;
      String metaKey = null;
      Object checkedTypeValue = null;
      String typeValueLiteral = null;
      String typeValueKey = null;
      Object result = null;
      int state = 0;
      // Restore the saved locals when the strand resumes
      if(_strand.resumeIndex > 0) {
         // Pops the most recent frame by decrementing resumeIndex before indexing, which mirrors
         // the post-increment the default branch uses when pushing.
         VariableDcl__init_Frame frame = (VariableDcl__init_Frame)_strand.frames[--_strand.resumeIndex];
         result = frame._1;
         self = frame.$__self;
         checkedKind = frame._2;
         kindLiteral = frame._3;
         kindKey = frame._5;
         checkedVarScope = frame._6;
         innerCheckedVarScope = frame._7;
         varScopeLiteral = frame._8;
         varScopeKey = frame._10;
         nameValue = frame._11;
         nameKey = frame._15;
         metaValue = frame._16;
         metaKey = frame._20;
         checkedTypeValue = frame._21;
         typeValueLiteral = frame._22;
         typeValueKey = frame._24;
         state = frame.state;
      }
      // State 0 runs the whole initialisation and falls through into case 1, which breaks. States
      // 1 to 3 do nothing, and any other state saves the locals to a new frame and returns early.
      switch(state) {
         case 0: {
            String defaultKind = "LOCAL";
            // kind's allowed type is a union of seven single-value finite types, one per literal.
            // "LOCAL" passes the cast because it matches the member at index 0, and a default
            // outside these seven literals would fail the cast.
            BType[] kindTypes = new BType[7];
            Set kindLocal = new LinkedHashSet<>();
            kindLocal.add("LOCAL");
            kindTypes[0] = new BFiniteType("$anonType$83", kindLocal, 6);
            Set kindTemp = new LinkedHashSet<>();
            kindTemp.add("TEMP");
            kindTypes[1] = new BFiniteType("$anonType$84", kindTemp, 6);
            Set kindReturn = new LinkedHashSet<>();
            kindReturn.add("RETURN");
            kindTypes[2] = new BFiniteType("$anonType$85", kindReturn, 6);
            Set kindArg = new LinkedHashSet<>();
            kindArg.add("ARG");
            kindTypes[3] = new BFiniteType("$anonType$86", kindArg, 6);
            Set kindGlobal = new LinkedHashSet<>();
            kindGlobal.add("GLOBAL");
            kindTypes[4] = new BFiniteType("$anonType$87", kindGlobal, 6);
            Set kindSelf = new LinkedHashSet<>();
            kindSelf.add("SELF");
            kindTypes[5] = new BFiniteType("$anonType$88", kindSelf, 6);
            Set kindConstant = new LinkedHashSet<>();
            kindConstant.add("CONSTANT");
            kindTypes[6] = new BFiniteType("$anonType$89", kindConstant, 6);
            MapUtils.handleMapStore(self, "kind", TypeChecker.checkCast(defaultKind, new BUnionType(kindTypes, 6)));
            String defaultScope = "FUNCTION_SCOPE";
            Set scopeFunction = new LinkedHashSet<>();
            scopeFunction.add("FUNCTION_SCOPE");
            // Here varScope's type is a single finite type holding only "FUNCTION_SCOPE", so the
            // default is checked against that one value.
            MapUtils.handleMapStore(self, "varScope",
                  TypeChecker.checkCast(defaultScope, new BFiniteType("$anonType$91", scopeFunction, 6)));
            // name and meta get fresh record instances, and each one's own $init runs on the same
            // strand before it is stored, so both are attached already carrying their defaults.
            $value$Name nameRecord = new $value$Name<>(___init.$type$Name);
            $value$Name.$init(_strand, nameRecord);
            MapUtils.handleMapStore(self, "name", nameRecord);
            $value$VariableDclMeta metaRecord = new $value$VariableDclMeta<>(___init.$type$VariableDclMeta);
            $value$VariableDclMeta.$init(_strand, metaRecord);
            MapUtils.handleMapStore(self, "meta", metaRecord);
            // typeValue's union holds single-string finite types for names such as "int", "any"
            // and "()" alongside shared types from ___init. The default "()" passes through the
            // member at index 3.
            String defaultTypeValue = "()";
            BType[] typeValueTypes = new BType[29];
            Set typeInt = new LinkedHashSet<>();
            typeInt.add("int");
            typeValueTypes[0] = new BFiniteType("$anonType$99", typeInt, 6);
            Set typeBoolean = new LinkedHashSet<>();
            typeBoolean.add("boolean");
            typeValueTypes[1] = new BFiniteType("$anonType$102", typeBoolean, 6);
            Set typeAny = new LinkedHashSet<>();
            typeAny.add("any");
            typeValueTypes[2] = new BFiniteType("$anonType$95", typeAny, 6);
            Set typeNil = new LinkedHashSet<>();
            typeNil.add("()");
            typeValueTypes[3] = new BFiniteType("$anonType$98", typeNil, 6);
            Set typeByte = new LinkedHashSet<>();
            typeByte.add("byte");
            typeValueTypes[4] = new BFiniteType("$anonType$104", typeByte, 6);
            Set typeFloat = new LinkedHashSet<>();
            typeFloat.add("float");
            typeValueTypes[5] = new BFiniteType("$anonType$101", typeFloat, 6);
            Set typeString = new LinkedHashSet<>();
            typeString.add("string");
            typeValueTypes[6] = new BFiniteType("$anonType$103", typeString, 6);
            typeValueTypes[7] = ___init.$type$BUnionType;
            typeValueTypes[8] = ___init.$type$BTupleType;
            typeValueTypes[9] = ___init.$type$BInvokableType;
            typeValueTypes[10] = ___init.$type$BArrayType;
            typeValueTypes[11] = ___init.$type$BRecordType;
            typeValueTypes[12] = ___init.$type$BObjectType;
            typeValueTypes[13] = ___init.$type$BMapType;
            typeValueTypes[14] = ___init.$type$BErrorType;
            Set typeAnydata = new LinkedHashSet<>();
            typeAnydata.add("anydata");
            typeValueTypes[15] = new BFiniteType("$anonType$96", typeAnydata, 6);
            Set typeNone = new LinkedHashSet<>();
            typeNone.add("none");
            typeValueTypes[16] = new BFiniteType("$anonType$97", typeNone, 6);
            typeValueTypes[17] = ___init.$type$BFutureType;
            Set typeJson = new LinkedHashSet<>();
            typeJson.add("json");
            typeValueTypes[18] = new BFiniteType("$anonType$105", typeJson, 6);
            typeValueTypes[19] = ___init.$type$Self;
            typeValueTypes[20] = ___init.$type$BTypeDesc;
            Set typeXml = new LinkedHashSet<>();
            typeXml.add("xml");
            typeValueTypes[21] = new BFiniteType("$anonType$106", typeXml, 6);
            typeValueTypes[22] = ___init.$type$BServiceType;
            typeValueTypes[23] = ___init.$type$BPlatformType;
            typeValueTypes[24] = ___init.$type$BFiniteType;
            typeValueTypes[25] = ___init.$type$BTableType;
            typeValueTypes[26] = ___init.$type$BStreamType;
            Set typeDecimal = new LinkedHashSet<>();
            typeDecimal.add("decimal");
            typeValueTypes[27] = new BFiniteType("$anonType$100", typeDecimal, 6);
            typeValueTypes[28] = ___init.$type$BTypeHandle;
            MapUtils.handleMapStore(self, "typeValue", TypeChecker.checkCast(defaultTypeValue, new BUnionType(typeValueTypes, 6)));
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
            // Copies every local and the current state into a new frame at position resumeIndex,
            // then increments the index. A later call that sees resumeIndex above zero pops this
            // frame and re-enters the switch at the same state.
            VariableDcl__init_Frame frame = new VariableDcl__init_Frame();
            frame._1 = result;
            frame.$__self = self;
            frame._2 = checkedKind;
            frame._3 = kindLiteral;
            frame._5 = kindKey;
            frame._6 = checkedVarScope;
            frame._7 = innerCheckedVarScope;
            frame._8 = varScopeLiteral;
            frame._10 = varScopeKey;
            frame._11 = nameValue;
            frame._15 = nameKey;
            frame._16 = metaValue;
            frame._20 = metaKey;
            frame._21 = checkedTypeValue;
            frame._22 = typeValueLiteral;
            frame._24 = typeValueKey;
            frame.state = state;
            _strand.frames[_strand.resumeIndex++] = frame;
            return result;
         }
      }
      return result;
   }

   /**
    * Fixed fields are read straight from their Java fields, and other keys from the inherited
    * storage. moduleId yields null while not present. A key that is not a String fails the cast
    * with ClassCastException.
    */
   @Override
   public V get(Object key) {
      String fieldName = (String)key;
      switch(fieldName) {
      case "varScope":
         return (V)this.varScope;
      case "moduleId":
         return this.moduleId$isPresent?(V)this.moduleId:null;
      case "kind":
         return (V)this.kind;
      case "meta":
         return (V)this.meta;
      case "name":
         return (V)this.name;
      case "typeValue":
         return (V)this.typeValue;
      default:
         return super.get(fieldName);
      }
   }

   /**
    * Swaps the matching field and returns its previous value. Putting moduleId also marks it
    * present, so even a null put makes containsKey report it. name, meta and moduleId are cast to
    * MapValue, so a value of another class throws ClassCastException here.
    */
   @Override
   protected V putValue(K key, V value) {
      String fieldName = (String)key;
      Object previous;
      MapValue previousMap;
      switch(fieldName) {
      case "kind":
         previous = this.kind;
         this.kind = value;
         return (V)previous;
      case "moduleId":
         previousMap = this.moduleId;
         this.moduleId = (MapValue)value;
         this.moduleId$isPresent = true;
         return (V)previousMap;
      case "name":
         previousMap = this.name;
         this.name = (MapValue)value;
         return (V)previousMap;
      case "meta":
         previousMap = this.meta;
         this.meta = (MapValue)value;
         return (V)previousMap;
      case "varScope":
         previous = this.varScope;
         this.varScope = value;
         return (V)previous;
      case "typeValue":
         previous = this.typeValue;
         this.typeValue = value;
         return (V)previous;
      default:
         return super.putValue(key, value);
      }
   }

   /**
    * Builds a new set on each call, in the order kind, varScope, name, meta, typeValue, then
    * moduleId if present, then the inherited entries. The entries are SimpleEntry copies, so
    * calling setValue on one does not write back into this record.
    */
   @Override
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet entries = new LinkedHashSet();
      entries.add(new AbstractMap.SimpleEntry("kind", this.kind));
      entries.add(new AbstractMap.SimpleEntry("varScope", this.varScope));
      entries.add(new AbstractMap.SimpleEntry("name", this.name));
      entries.add(new AbstractMap.SimpleEntry("meta", this.meta));
      entries.add(new AbstractMap.SimpleEntry("typeValue", this.typeValue));
      if(this.moduleId$isPresent) {
         entries.add(new AbstractMap.SimpleEntry("moduleId", this.moduleId));
      }

      entries.addAll(super.entrySet());
      return entries;
   }

   /**
    * The five fixed fields count as keys even when they hold null. moduleId follows its presence
    * flag, and other keys are checked in the inherited storage.
    */
   @Override
   public boolean containsKey(Object key) {
      String fieldName = (String)key;
      switch(fieldName) {
      case "kind":
      case "name":
      case "meta":
      case "varScope":
      case "typeValue":
         return true;
      case "moduleId":
         return this.moduleId$isPresent;
      default:
         return super.containsKey(fieldName);
      }
   }

   @Override
   public Collection<V> values() {
      ArrayList values = new ArrayList();
      values.add(this.kind);
      values.add(this.varScope);
      values.add(this.name);
      values.add(this.meta);
      values.add(this.typeValue);
      if(this.moduleId$isPresent) {
         values.add(this.moduleId);
      }

      values.addAll(super.values());
      return values;
   }

   /**
    * Counts the five fixed fields, plus one for a present moduleId, plus the inherited entries.
    * For example, a record with moduleId set and no extra keys reports 0 + 1 + 5 = 6.
    */
   @Override
   public int size() {
      return super.size() + (this.moduleId$isPresent?1:0) + 5;
   }

   /**
    * Clearing is refused because the fixed fields cannot be removed.
    */
   @Override
   public void clear() {
      throw new UnsupportedOperationException();
   }

   /**
    * validateFreezeStatus runs before any key is examined, so it applies to fixed, optional and
    * extra keys alike. Fixed fields throw UnsupportedOperationException. Removing moduleId clears
    * its flag, nulls the field and returns the old value, which is null if it was never put.
    */
   @Override
   public V remove(Object key) {
      String fieldName = (String)key;
      super.validateFreezeStatus();
      MapValue previous;
      switch(fieldName){
      case "kind":
      case "name":
      case "meta":
      case "varScope":
      case "typeValue":
         throw new UnsupportedOperationException();
      case "moduleId":
         this.moduleId$isPresent = false;
         previous = this.moduleId;
         this.moduleId = null;
         return (V)previous;
      default:
         return super.remove(fieldName);
      }
   }

   /**
    * Keys come in the same order as entrySet, and the LinkedHashSet drops any inherited key that
    * repeats a field name. The result is a String[] cast to K[], so callers must treat K as
    * String.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      keys.add("kind");
      keys.add("varScope");
      keys.add("name");
      keys.add("meta");
      keys.add("typeValue");
      if(this.moduleId$isPresent) {
         keys.add("moduleId");
      }

      keys.addAll(super.keySet());
      return (K[])keys.toArray(new String[keys.size()]);
   }

   /**
    * The fields stay null, and the flag false, until $init or a put fills them.
    */
   public $value$VariableDcl(BType type) {
      super(type);
   }

   /**
    * Runs the default-setting initializer on the given strand and discards its result.
    */
   public static void $init(Strand strand, MapValue value) {
      VariableDcl__init_(strand, value);
   }
}
