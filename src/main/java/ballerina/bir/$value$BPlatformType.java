/*
 * Holds a Ballerina map value with one fixed key, typeName, kept in a Java field, while all other
 * keys go to the MapValueImpl storage. Each map operation checks typeName first and then defers to
 * the superclass, so typeName always comes first in iteration order and always adds one to the
 * size. `$init` runs the static init routine, which stores "platform" as typeName under the same
 * strand suspend and resume protocol that the other value classes use.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Value implementation for "bir:BPlatformType".
 */
public class $value$BPlatformType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>
{
    /**
     * Stays null until the init routine or a put sets it.
     */
    Object typeName;

    /**
     * A fresh call runs state 0, stores typeName and returns null; the cancellation check comes
     * before the store, so a cancelled strand leaves the map unchanged.
     */
    public static Object BPlatformType__init_(Strand __strand, MapValue mapValue)
    {
        if (__strand.cancel)
        {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object checkedTypeName = null;
        String typeNameLiteral = null;
        String typeNameKey = null;

        Object result = null;

        int state = 0;
        // Resuming a suspended strand: restore the saved locals
        if (__strand.resumeIndex > 0)
        {
        	// Pops the top frame, matching the push in the default branch, and restores the locals
        	// and the state from it.
        	BPlatformType__init_Frame frame = (BPlatformType__init_Frame)__strand.frames[--__strand.resumeIndex];

	        result = frame._1;
	        mapValue = frame.$__self;
	        checkedTypeName = frame._2;
	        typeNameLiteral = frame._3;
	        typeNameKey = frame._5;
	        state = frame.state;
        }

        switch (state)
        {
            case 0:
            {
                // The finite type has "platform" as its only member, so the cast accepts only that
                // string.
                String typeNameValue = "platform";
                Set set = new LinkedHashSet<>();
                set.add("platform");
                MapUtils.handleMapStore(mapValue, "typeName",
                    TypeChecker.checkCast(typeNameValue,
                                          new BFiniteType(
                                          "$anonType$109", set, 6)));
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
            // Any state outside 0 to 3 saves the locals into a new frame, pushes it and returns
            // the current result.
            default:
            {
                BPlatformType__init_Frame frame = new BPlatformType__init_Frame();
                frame._1 = result;
                frame.$__self = mapValue;
                frame._2 = checkedTypeName;
                frame._3 = typeNameLiteral;
                frame._5 = typeNameKey;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }



    /**
     * typeName is read from the field; every other key comes from the superclass. A non-String key
     * makes the cast fail.
     */
    public V get(Object o)
    {
        String key = (String)o;
        switch(key) {
		    case "typeName":
		      return (V)typeName;
        }
        return super.get(key);
    }


    /**
     * Returns the previous value of typeName; no type check is made on the new value here.
     */
    protected V putValue(K o, V value) {
        String key = (String)o;
        switch(key) {
		    case "typeName": {
		      Object old = this.typeName;
		      this.typeName = value;
		      return (V)old;
		    }
        }
        return super.putValue(o, value);
    }


    /**
     * Returns a fresh snapshot with typeName first, followed by the superclass entries.
     */
    public Set<Map.Entry<K,V>> entrySet() {
        Set set = new LinkedHashSet();
    		    set.add(new AbstractMap.SimpleEntry<>("typeName", typeName));
        set.addAll(super.entrySet());
        return set;
    }


    public boolean containsKey(Object o) {
        String key = (String)o;
        switch(key) {
		    case "typeName":
		    	return true;
        }
        return super.containsKey(key);
    }


    public Collection<V> values() {
        List list = new ArrayList();
        		    list.add(typeName);
        list.addAll(super.values());
        return list;
    }


    /**
     * Counts typeName even when it is null; an empty superclass map gives a size of 1.
     */
    public int size() {
        int size = super.size();
        size += 1;
        return size;
    }


    public void clear() {
        throw new UnsupportedOperationException();
    }


    /**
     * Freeze status is checked before the key; typeName itself cannot be removed.
     */
    public V remove(Object o) {
        String key = (String)o;
        super.validateFreezeStatus();
        switch(key) {
		    case "typeName":
		      throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }


    /**
     * Keys are returned in the same order as entrySet, as a String[] cast to K[].
     */
    public K[] getKeys() {
        Set set = new LinkedHashSet();
        		    set.add("typeName");
        set.addAll(super.keySet());
        return (K[])set.toArray(new String[set.size()]);
    }

    public $value$BPlatformType(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue mapValue) {
		BPlatformType__init_(strand, mapValue);
    }

}
