/*
 * Record value on MapValueImpl whose single declared field, annotValueMap, lives in a Java field.
 * Every map operation first checks that name and defers other keys to the superclass. The static
 * init stores a fresh empty map as its default, and entrySet, values and getKeys put annotValueMap
 * ahead of the underlying entries. size adds one for the field, so the view stays consistent with
 * containsKey.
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
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class  $value$AnnotationRecordValue  <K, V> extends MapValueImpl<K, V> implements MapValue<K, V>{
	/**
	 * Holds the annotValueMap entry; putValue only accepts a MapValue here.
	 */
	MapValue annotValueMap;
	
	/**
	 * Resumable init: a fresh call has pc 0, so it builds the default map, stores it and returns
	 * null. A resumed call pops its saved frame to restore self, result and pc first.
	 */
	public static Object AnnotationRecordValue__init_(Strand __strand, MapValue self) {
    	// Checked first, so a cancelled strand throws before any state changes.
    	if(__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    	MapValue savedMap = null;
    	String savedString = null;
        Object result = null;
    	int __pc = 0;
    	// a resumed strand restores its locals from the saved frame
    	if (__strand.resumeIndex > 0) {
    		AnnotationRecordValue__init_Frame __frame = (AnnotationRecordValue__init_Frame) __strand.frames[--__strand.resumeIndex];
    		result = __frame._1;
    		self = __frame.$__self;
    		savedMap = __frame._2;
    		savedString = __frame._6;
    		__pc = __frame.state;
    	}
    	
    	switch (__pc) {
	        case 0:
	        	// default value: an empty map of annotation values
	        	MapValue defaultAnnotValueMap = new MapValueImpl(new BMapType( new BUnionType( new BType[] { ___init.$type$AnnotationLiteralValue, ___init.$type$AnnotationRecordValue, ___init.$type$AnnotationArrayValue }, 6)) );
	        	// A new map is built on each init call, so two records never share the same
	        	// default map.
	        	MapUtils.handleMapStore(self, "annotValueMap", defaultAnnotValueMap);
	        	result = null;
	        // Case 0 falls through to return; a restored pc of 1 to 3 returns straight away.
	        case 1:
	        case 2:
	        case 3: 
	            return result;
	    }

	    // Only a pc outside 0 to 3 gets here; the current locals are saved so a later call can
	    // resume.
	    AnnotationRecordValue__init_Frame __frame = new AnnotationRecordValue__init_Frame();
	    __frame._1 = result;
	    __frame.$__self = self;
	    __frame._2 = savedMap;
	    __frame._6 = savedString;
	    __frame.state = __pc;
	    // Push at resumeIndex and then increment it, the reverse of the pop at entry.
	    __strand.frames[__strand.resumeIndex++] = __frame;
	    return result;
    }

    /**
     * Runs the init once and ignores its result.
     */
    public static void $init(Strand strand, MapValue self) {
		AnnotationRecordValue__init_(strand, self);
	}
	/**
	 * A key that is not a String throws ClassCastException, and null throws NullPointerException
	 * from the string switch.
	 */
	@Override
	public V get(Object key) {
		String fieldName = (String) key;
		switch (fieldName) {
			case "annotValueMap":
				return (V) annotValueMap;
		}
		return super.get(fieldName);
	}

	/**
	 * Returns the old map. A value that is not a MapValue throws ClassCastException and the field
	 * keeps its old value.
	 */
	@Override
	protected V putValue(K key, V value) {
		String fieldName = (String) key;
		V ret = null;
		switch (fieldName) {
			case "annotValueMap":
				ret = (V) annotValueMap;
				annotValueMap = (MapValue) value;
				return ret;
		}
		return super.putValue((K) fieldName, value);
	}
    
    /**
     * The snapshot is rebuilt on each call; entries are detached copies, so setValue on them does
     * not change the record.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "annotValueMap", (V) annotValueMap));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    /**
     * True for annotValueMap even while the field is null, as before $init.
     */
    @Override
    public boolean containsKey(Object key) {
		String fieldName = (String) key;
		switch (fieldName) {
			case "annotValueMap":
				return true;
		}
		return super.containsKey(fieldName);
	}
    
    @Override
    public Collection<V> values() {
		List<V> fieldValues = new ArrayList<>();
		fieldValues.add((V) annotValueMap);
		fieldValues.addAll(super.values());
		return fieldValues;
	}
    
    /**
     * Example: a record with extra keys a and b reports 3.
     */
    @Override
    public int size() {
		return super.size() + 1;
	}
    
    /**
     * Always unsupported, because the declared field must stay present.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * The freeze check runs before the switch, so removing annotValueMap from a frozen record
     * fails the freeze check first. Otherwise it throws UnsupportedOperationException.
     */
    @Override
	public V remove(Object key) {
		String fieldName = (String) key;
		super.validateFreezeStatus();
		switch (fieldName) {
			case "annotValueMap":
				throw new UnsupportedOperationException();
		}
		return super.remove(fieldName);
	}
    
    /**
     * The result is a String array, so K must be String-compatible at runtime or the cast fails at
     * the call site.
     */
    public K[] getKeys() {
		Set<K> keySet = new LinkedHashSet<>();
		keySet.add((K) "annotValueMap");
		keySet.addAll(super.keySet());
		return keySet.toArray((K[]) new String[keySet.size()]);
	}

     
	/**
	 * Passes the type to MapValueImpl; annotValueMap stays null until $init stores the default.
	 */
	public $value$AnnotationRecordValue(BType mapType) {
        super(mapType);
    }
}
