/*
 * Record value on MapValueImpl whose two declared fields, literalType and literalValue, live in
 * untyped Java fields, with every map operation switching on those names before deferring to the
 * superclass. Unlike its sibling records, its init stores no default, so both fields stay null
 * until a caller puts them. entrySet, values and getKeys list literalType before literalValue,
 * then the map's own entries.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class  $value$AnnotationLiteralValue  <K, V> extends MapValueImpl<K, V> implements MapValue<K, V>{
	/**
	 * Both fields are Object, so putValue stores any value with no cast or type check.
	 */
	Object literalType;
	Object literalValue;
	
	/**
	 * Keeps the same resumable shape as the other inits but stores nothing, so a fresh call just
	 * returns null. A resumed call pops its frame and restores self, result and pc.
	 */
	public static Object AnnotationLiteralValue__init_(Strand __strand, MapValue self) {
    	// A cancelled strand throws here, before any frame is popped.
    	if(__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
    	int __pc = 0;
    	// a resumed strand restores its locals from the saved frame
    	if (__strand.resumeIndex > 0) {
    		AnnotationLiteralValue__init_Frame __frame = (AnnotationLiteralValue__init_Frame) __strand.frames[--__strand.resumeIndex];
    		result = __frame._1;
    		self = __frame.$__self;
    		__pc = __frame.state;
    	}
    	
    	switch (__pc) {
	        case 0:
	        	// No field defaults exist, so case 0 sets only the result and falls through to
	        	// return it.
	        	result = null;
	        case 1:
	        case 2:
	        case 3: 
	            return result;
	    }

	    AnnotationLiteralValue__init_Frame __frame = new AnnotationLiteralValue__init_Frame();
	    __frame._1 = result;
	    __frame.$__self = self;
	    __frame.state = __pc;
	    // Reached only when a restored pc is outside 0 to 3; the frame is pushed at resumeIndex,
	    // which is then incremented.
	    __strand.frames[__strand.resumeIndex++] = __frame;
	    return result;
    }

    /**
     * Calls the init routine and drops its result; both fields stay null afterwards.
     */
    public static void $init(Strand strand, MapValue self) {
		AnnotationLiteralValue__init_(strand, self);
	}
	/**
	 * The switch checks literalValue before literalType, but the outcome does not depend on that
	 * order. A null or non-String key throws before the superclass lookup.
	 */
	@Override
	public V get(Object key) {
		String fieldName = (String) key;
		switch (fieldName) {
			case "literalValue":
				return (V) literalValue;
			case "literalType":
				return (V) literalType;
		}
		return super.get(fieldName);
	}

	/**
	 * Returns the previous value. Any value, including null, is accepted for either field.
	 */
	@Override
	protected V putValue(K key, V value) {
		String fieldName = (String) key;
		V ret = null;
		switch (fieldName) {
			case "literalValue":
				ret = (V) literalValue;
				literalValue = value;
				return ret;
			case "literalType":
				ret = (V) literalType;
				literalType = value;
				return ret;
		}
		return super.putValue((K) fieldName, value);
	}
    
    /**
     * The declared pair always comes first, even if unset. Example: with extra key x this yields
     * literalType, literalValue, x. The set is a fresh copy on each call.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "literalType", (V) literalType));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "literalValue", (V) literalValue));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    /**
     * True for both declared names even when their fields hold null.
     */
    @Override
    public boolean containsKey(Object key) {
		String fieldName = (String) key;
		switch (fieldName) {
			case "literalValue":
				return true;
			case "literalType":
				return true;
		}
		return super.containsKey(fieldName);
	}
    
    @Override
    public Collection<V> values() {
		List<V> fieldValues = new ArrayList<>();
		fieldValues.add((V) literalType);
		fieldValues.add((V) literalValue);
		fieldValues.addAll(super.values());
		return fieldValues;
	}
    
    /**
     * Always counts the two fields, so a value holding only the declared fields reports 2.
     */
    @Override
    public int size() {
		return super.size() + 2;
	}
    
    /**
     * Always throws, so the declared fields cannot be wiped in bulk.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * validateFreezeStatus runs before the name check, so a frozen value fails even for keys the
     * superclass would remove.
     */
    @Override
	public V remove(Object key) {
		String fieldName = (String) key;
		super.validateFreezeStatus();
		switch (fieldName) {
			case "literalValue":
				throw new UnsupportedOperationException();
			case "literalType":
				throw new UnsupportedOperationException();
		}
		return super.remove(fieldName);
	}
    
    /**
     * Declared names come first; the LinkedHashSet drops any repeated name from the superclass
     * keys.
     */
    public K[] getKeys() {
		Set<K> keySet = new LinkedHashSet<>();
		keySet.add((K) "literalType");
		keySet.add((K) "literalValue");
		keySet.addAll(super.keySet());
		return keySet.toArray((K[]) new String[keySet.size()]);
	}

     
	/**
	 * Only hands the type to MapValueImpl; both fields start null.
	 */
	public $value$AnnotationLiteralValue(BType mapType) {
        super(mapType);
    }
}
