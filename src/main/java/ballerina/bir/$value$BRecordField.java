/*
 * Holds a Ballerina map value with three fixed keys kept in typed Java fields, while other keys go
 * to the MapValueImpl storage. Each map operation checks the fixed keys first and then defers to
 * the superclass, keeping them first in order and counting them in the size. The static init
 * routine stores no defaults, so after `$init` the fields keep their Java defaults: null for name
 * and typeValue, 0 for flags.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Value implementation for "bir:BRecordField".
 */
public class $value$BRecordField<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>
{
    /**
     * name and typeValue start as null and flags starts at 0; the init routine leaves all three
     * unchanged.
     */
    MapValue name;
    long flags;
    Object typeValue;

    /**
     * A fresh call passes through state 0, which only sets result to null; the frame saves and
     * restores just the result, the self map and the state.
     */
    public static Object BRecordField__init_(Strand __strand, MapValue mapValue)
    {
        if (__strand.cancel)
        {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;

        int state = 0;
        // Resuming a suspended strand: restore the saved locals
        if (__strand.resumeIndex > 0)
        {
        	// Pops the top frame, matching the push in the default branch.
        	BRecordField__init_Frame frame = (BRecordField__init_Frame)__strand.frames[--__strand.resumeIndex];

	        result = frame._1;
	        mapValue = frame.$__self;
	        state = frame.state;
        }

        switch (state)
        {
            case 0:
            {
                result = null;
            }
            case 1:
            {
                break;
            }
            case 2:
            {
                break;
            }
            case 3:
                break;
            // Any state outside 0 to 3 pushes a frame and returns early so the call can be resumed
            // later.
            default:
            {
                BRecordField__init_Frame frame = new BRecordField__init_Frame();
                frame._1 = result;
                frame.$__self = mapValue;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }



    /**
     * The primitive flags value is boxed to a Long on every read; other keys fall through to the
     * superclass.
     */
    public V get(Object o)
    {
        String key = (String)o;
        switch(key) {
		    case "name":
		      return (V)name;
		    case "flags":
		      return (V)Long.valueOf(this.flags);
		    case "typeValue":
		      return (V)typeValue;
        }
        return super.get(key);
    }


    /**
     * Returns the previous value of the key. name is cast to MapValue, and a value of the wrong
     * type throws ClassCastException.
     */
    protected V putValue(K o, V value) {
        String key = (String)o;
        switch(key) {
		    case "name": {
		      MapValue old = this.name;
		      this.name = (MapValue)value;
		      return (V)old;
		    }
		    // The old flags value is boxed before it is overwritten; the new value is converted
		    // through TypeChecker.anyToInt rather than cast.
		    case "flags": {
		      Long old = this.flags;
		      this.flags = TypeChecker.anyToInt(value);
		      return (V)old;
		    }
		    case "typeValue": {
		      Object old = this.typeValue;
		      this.typeValue = value;
		      return (V)old;
		    }
        }
        return super.putValue(o, value);
    }


    /**
     * Returns a fresh snapshot with the fixed keys first, flags boxed by autoboxing, followed by
     * the superclass entries.
     */
    public Set<Map.Entry<K,V>> entrySet() {
        Set set = new LinkedHashSet();
    		    set.add(new AbstractMap.SimpleEntry<>("name", name));
	    		    set.add(new AbstractMap.SimpleEntry<>("flags", flags));
	    		    set.add(new AbstractMap.SimpleEntry<>("typeValue", typeValue));
        set.addAll(super.entrySet());
        return set;
    }


    public boolean containsKey(Object o) {
        String key = (String)o;
        switch(key) {
		    case "name":
		    	return true;
		    case "flags":
		    	return true;
		    case "typeValue":
		    	return true;
        }
        return super.containsKey(key);
    }


    /**
     * Values come out in the same order as entrySet and getKeys.
     */
    public Collection<V> values() {
        List list = new ArrayList();
        		    list.add(name);
	    		    list.add(flags);
	    		    list.add(typeValue);
        list.addAll(super.values());
        return list;
    }


    /**
     * Counts all three fixed keys regardless of their values; one extra key gives a size of 4.
     */
    public int size() {
        int size = super.size();
        size += 3;
        return size;
    }


    public void clear() {
        throw new UnsupportedOperationException();
    }


    /**
     * Freeze status is checked first; the fixed keys cannot be removed.
     */
    public V remove(Object o) {
        String key = (String)o;
        super.validateFreezeStatus();
        switch(key) {
		    case "name":
		      throw new UnsupportedOperationException();
		    case "flags":
		      throw new UnsupportedOperationException();
		    case "typeValue":
		      throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }


    public K[] getKeys() {
        Set set = new LinkedHashSet();
        		    set.add("name");
				    set.add("flags");
				    set.add("typeValue");
        set.addAll(super.keySet());
        return (K[])set.toArray(new String[set.size()]);
    }

    /**
     * Leaves all fields at their Java defaults.
     */
    public $value$BRecordField(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue mapValue) {
		BRecordField__init_(strand, mapValue);
    }

}
