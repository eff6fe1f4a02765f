/*
 * Record value on MapValueImpl with four declared fields, moduleId, pos, annotTagRef and
 * annotValues, each kept in its own Java field. Every map operation first switches on these four
 * names and hands any other key to the superclass. entrySet, values and getKeys always give them
 * in declaration order before the map's own entries, and size adds 4. The static init fills only
 * annotValues with an empty array, so the other three stay null until a caller puts them.
 */
package ballerina.bir;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class  $value$AnnotationAttachment  <K, V> extends MapValueImpl<K, V> implements MapValue<K, V>{
	/**
	 * The first three fields are typed MapValue and annotValues is an ArrayValue; putValue
	 * enforces these types through casts.
	 */
	MapValue moduleId;
	MapValue pos;
	MapValue annotTagRef;
	ArrayValue annotValues;
	
	/**
	 * Runs as a resumable step: a fresh call has pc 0, stores the default annotValues array and
	 * returns null. A resumed call pops the last saved frame and continues from its state.
	 */
	public static Object AnnotationAttachment__init_(Strand __strand, MapValue self) {
    	// Checked before any work, so a cancelled strand throws without touching self or the frame
    	// stack.
    	if(__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    	ArrayValue annotValuesValue = null;
    	long annotValuesSize = 0L;
    	String annotValuesKey = null;
        Object result = null;
    	int __pc = 0;
    	// a resumed strand restores its locals from the saved frame
    	if (__strand.resumeIndex > 0) {
    		AnnotationAttachment__init_Frame __frame = (AnnotationAttachment__init_Frame) __strand.frames[--__strand.resumeIndex];
    		result = __frame._1;
    		self = __frame.$__self;
    		annotValuesValue = __frame._2;
    		annotValuesSize = __frame._3;
    		annotValuesKey = __frame._5;
    		__pc = __frame.state;
    	}
    	
    	switch (__pc) {
	        case 0:
	        	// default value: an empty array of annotation values
	        	long arraySize = -1;
	        	// The elements may be literal, record or array annotation values, or nil.
	        	BArrayType arrayType = new BArrayType(new BUnionType( new BType[] { ___init.$type$AnnotationLiteralValue, ___init.$type$AnnotationRecordValue, ___init.$type$AnnotationArrayValue, BTypes.typeNull }, 7), (int)-1L);
	        	// Only annotValues gets a default; moduleId, pos and annotTagRef are left null.
	        	MapUtils.handleMapStore(self, "annotValues", new ArrayValueImpl(arrayType, arraySize));
	        	result = null;
	        // Reached by fall-through from case 0 or by a restored pc of 1 to 3; any other pc
	        // leaves the switch and is pushed as a new frame.
	        case 1:
	        case 2:
	        case 3: 
	            return result;
	    }

	    AnnotationAttachment__init_Frame __frame = new AnnotationAttachment__init_Frame();
	    __frame._1 = result;
	    __frame.$__self = self;
	    __frame._2 = annotValuesValue;
	    __frame._3 = annotValuesSize;
	    __frame._5 = annotValuesKey;
	    __frame.state = __pc;
	    // Stores the frame at the current resumeIndex and then increments it, matching the
	    // pre-decrement read at entry.
	    __strand.frames[__strand.resumeIndex++] = __frame;
	    return result;
    }

    /**
     * Discards the null result of the init routine.
     */
    public static void $init(Strand strand, MapValue self) {
		AnnotationAttachment__init_(strand, self);
	}
	/**
	 * A non-String key throws ClassCastException and a null key throws NullPointerException at the
	 * switch, before the superclass is consulted.
	 */
	@Override
	public V get(Object key) {
		String fieldName = (String) key;
		switch (fieldName) {
			case "moduleId":
				return (V) moduleId;
			case "pos":
				return (V) pos;
			case "annotTagRef":
				return (V) annotTagRef;
			case "annotValues":
				return (V) annotValues;
		}
		return super.get(fieldName);
	}

	/**
	 * Each case returns the old field value; a wrong-typed value, such as a map for annotValues,
	 * throws ClassCastException and leaves the field unchanged.
	 */
	@Override
	protected V putValue(K key, V value) {
		String fieldName = (String) key;
		V ret = null;
		switch (fieldName) {
			case "moduleId":
				ret = (V) moduleId;
				moduleId = (MapValue) value;
				return ret;
			case "pos":
				ret = (V) pos;
				pos = (MapValue) value;
				return ret;
			case "annotTagRef":
				ret = (V) annotTagRef;
				annotTagRef = (MapValue) value;
				return ret;
			case "annotValues":
				ret = (V) annotValues;
				annotValues = (ArrayValue) value;
				return ret;
		}
		return super.putValue((K) fieldName, value);
	}
    
    /**
     * Gives a new set on each call, starting with the four declared fields even when they are
     * null; changing an entry does not reach the record.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "moduleId", (V) moduleId));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "pos", (V) pos));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "annotTagRef", (V) annotTagRef));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "annotValues", (V) annotValues));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    /**
     * The four declared names are always present, whatever they hold.
     */
    @Override
    public boolean containsKey(Object key) {
		String fieldName = (String) key;
		switch (fieldName) {
			case "moduleId":
				return true;
			case "pos":
				return true;
			case "annotTagRef":
				return true;
			case "annotValues":
				return true;
		}
		return super.containsKey(fieldName);
	}
    
    @Override
    public Collection<V> values() {
		List<V> fieldValues = new ArrayList<>();
		fieldValues.add((V) moduleId);
		fieldValues.add((V) pos);
		fieldValues.add((V) annotTagRef);
		fieldValues.add((V) annotValues);
		fieldValues.addAll(super.values());
		return fieldValues;
	}
    
    /**
     * Counts all four fields whether set or null, so an empty underlying map still reports 4.
     */
    @Override
    public int size() {
		return super.size() + 4;
	}
    
    /**
     * Clearing would drop the declared fields, so it always throws.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Declared fields cannot be removed; the freeze check comes first, so a frozen value fails
     * with the freeze error before that.
     */
    @Override
	public V remove(Object key) {
		String fieldName = (String) key;
		super.validateFreezeStatus();
		switch (fieldName) {
			case "moduleId":
				throw new UnsupportedOperationException();
			case "pos":
				throw new UnsupportedOperationException();
			case "annotTagRef":
				throw new UnsupportedOperationException();
			case "annotValues":
				throw new UnsupportedOperationException();
		}
		return super.remove(fieldName);
	}
    
    /**
     * Example: with extra key note in the map, this returns [moduleId, pos, annotTagRef,
     * annotValues, note].
     */
    public K[] getKeys() {
		Set<K> keySet = new LinkedHashSet<>();
		keySet.add((K) "moduleId");
		keySet.add((K) "pos");
		keySet.add((K) "annotTagRef");
		keySet.add((K) "annotValues");
		keySet.addAll(super.keySet());
		return keySet.toArray((K[]) new String[keySet.size()]);
	}

     
	/**
	 * The four fields start null; $init sets only annotValues.
	 */
	public $value$AnnotationAttachment(BType mapType) {
        super(mapType);
    }
}
