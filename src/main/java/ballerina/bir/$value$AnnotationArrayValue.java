/*
 * Record value built on MapValueImpl whose one declared field, annotValueArray, lives in a Java
 * field and not in the underlying map. get, putValue, containsKey and remove check that name first
 * and pass every other key to the superclass. entrySet, values and getKeys list the field ahead of
 * the map's own entries. The static init stores a default empty array under that key, so a new
 * instance holds null in the field until $init has run.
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

public class  $value$AnnotationArrayValue  <K, V> extends MapValueImpl<K, V> implements MapValue<K, V>{
	/**
	 * Backing store for the annotValueArray key; get reads it and putValue replaces it.
	 */
	ArrayValue annotValueArray;
	
	/**
	 * On a fresh call pc starts at 0, so the routine stores the default array and returns null; a
	 * resumed call first pops its saved frame from strand.frames to restore result, self and pc.
	 */
	public static Object AnnotationArrayValue__init_(Strand __strand, MapValue self) {
    	// Cancellation is checked before any frame is popped or pushed.
    	if(__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    	ArrayValue savedArray = null;
    	long savedLong = 0L;
    	String savedString = null;
        Object result = null;
    	int __pc = 0;
    	// a resumed strand restores its locals from the saved frame
    	if (__strand.resumeIndex > 0) {
    		AnnotationArrayValue__init_Frame __frame = (AnnotationArrayValue__init_Frame) __strand.frames[--__strand.resumeIndex];
    		result = __frame._1;
    		self = __frame.$__self;
    		savedArray = __frame._2;
    		savedLong = __frame._3;
    		savedString = __frame._5;
    		__pc = __frame.state;
    	}
    	
    	switch (__pc) {
	        case 0:
	        	// default value: an empty array of annotation values
	        	long arraySize = -1;
	        	// The element type is a union of the three annotation value types and nil, so the
	        	// array accepts any of them or nil.
	        	BArrayType arrayType = new BArrayType(new BUnionType( new BType[] { ___init.$type$AnnotationLiteralValue, ___init.$type$AnnotationRecordValue, ___init.$type$AnnotationArrayValue, BTypes.typeNull }, 7), (int)-1L);
	        	MapUtils.handleMapStore(self, "annotValueArray", new ArrayValueImpl(arrayType, arraySize));
	        	result = null;
	        // Case 0 falls through to this return; a pc outside 0 to 3 skips the switch and is
	        // saved as a frame below.
	        case 1:
	        case 2:
	        case 3: 
	            return result;
	    }

	    AnnotationArrayValue__init_Frame __frame = new AnnotationArrayValue__init_Frame();
	    __frame._1 = result;
	    __frame.$__self = self;
	    __frame._2 = savedArray;
	    __frame._3 = savedLong;
	    __frame._5 = savedString;
	    __frame.state = __pc;
	    // Writes at resumeIndex and then increments it, the reverse of the pre-decrement pop
	    // above, so frames act as a stack.
	    __strand.frames[__strand.resumeIndex++] = __frame;
	    return result;
    }

    public static void $init(Strand strand, MapValue self) {
		AnnotationArrayValue__init_(strand, self);
	}
	/**
	 * The key must be a String: any other type throws ClassCastException, and null throws
	 * NullPointerException at the switch.
	 */
	@Override
	public V get(Object key) {
		String fieldName = (String) key;
		switch (fieldName) {
			case "annotValueArray":
				return (V) annotValueArray;
		}
		return super.get(fieldName);
	}

	/**
	 * Returns the previous field value; a value that is not an ArrayValue fails the cast before
	 * the field changes.
	 */
	@Override
	protected V putValue(K key, V value) {
		String fieldName = (String) key;
		switch (fieldName) {
			case "annotValueArray":
				V oldValue = (V) annotValueArray;
				annotValueArray = (ArrayValue) value;
				return oldValue;
		}
		return super.putValue((K) fieldName, value);
	}
    
    /**
     * Builds a fresh snapshot on each call; SimpleEntry copies the value, so calling setValue on
     * an entry does not write back into the record.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "annotValueArray", (V) annotValueArray));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    /**
     * Answers true for the field name even when the field holds null.
     */
    @Override
    public boolean containsKey(Object key) {
		String fieldName = (String) key;
		switch (fieldName) {
			case "annotValueArray":
				return true;
		}
		return super.containsKey(fieldName);
	}
    
    @Override
    public Collection<V> values() {
		List<V> fieldValues = new ArrayList<>();
		fieldValues.add((V) annotValueArray);
		fieldValues.addAll(super.values());
		return fieldValues;
	}
    
    /**
     * The field always counts, so a map with two extra keys reports 3.
     */
    @Override
    public int size() {
		return super.size() + 1;
	}
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * The freeze check runs first, so a frozen value fails before the declared-field case is
     * checked.
     */
    @Override
	public V remove(Object key) {
		String fieldName = (String) key;
		super.validateFreezeStatus();
		switch (fieldName) {
			case "annotValueArray":
				throw new UnsupportedOperationException();
		}
		return super.remove(fieldName);
	}
    
    /**
     * Example: with one extra map key x, this returns [annotValueArray, x]. A duplicate name
     * collapses in the LinkedHashSet.
     */
    public K[] getKeys() {
		Set<K> keySet = new LinkedHashSet<>();
		keySet.add((K) "annotValueArray");
		keySet.addAll(super.keySet());
		return keySet.toArray((K[]) new String[keySet.size()]);
	}

     
	public $value$AnnotationArrayValue(BType mapType) {
        super(mapType);
    }
}
