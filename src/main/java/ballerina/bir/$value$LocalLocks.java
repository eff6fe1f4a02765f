/*
 * A map value that holds the keys "localVar" and "fields" in Java fields, the second typed as an
 * ArrayValue, and any other key in the inherited map storage. Each keyed operation switches on the
 * key string, handles those two keys directly and passes other keys to the superclass. The
 * listings put localVar and fields first, then the inherited contents. The static initializer
 * follows the strand's suspend and resume protocol.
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$LocalLocks<K,V> extends MapValueImpl<K,V> implements MapValue<K,V>{

    MapValue localVar;
    ArrayValue fields;

    /**
     * A cancelled strand throws at once; when resumeIndex is positive the method pops its saved
     * frame and continues from the stored state rather than from state 0.
     */
    public static Object LocalLocks__init_(Strand strand, MapValue $self){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            // The pop pre-decrements resumeIndex, so resumeIndex 2 reads frames[1] and leaves 1
            // for the next frame down the stack.
            LocalLocks__init_Frame frame = (LocalLocks__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // State 0 resets the result and falls through to the break; states 1 to 3 keep the
                // restored result; other states save a frame and return.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // save the frame so the strand can resume here later
                LocalLocks__init_Frame frame = new LocalLocks__init_Frame();
                frame._1 = result;
                frame.$__self = $self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

	public V get(Object key) {
		// A key that is not a String fails this cast, and a null key makes the string switch
		// throw.
		String fieldName = (String)key;
		switch (fieldName){
			case "fields":
			    return (V)this.fields;
			case "localVar":
			    return (V)this.localVar;
		}
		return super.get(fieldName);
	}

	protected V putValue(K key, V value) {
		switch((String)key) {
			case "fields":
				ArrayValue oldFields = this.fields;
				// "fields" requires an ArrayValue and "localVar" a MapValue; a value of another
				// type fails the cast and the field keeps its old value.
				this.fields = (ArrayValue)value;
				return (V)oldFields;
			case "localVar":
				MapValue oldLocalVar = this.localVar;
				this.localVar = (MapValue)value;
				return (V)oldLocalVar;
		}

		return super.putValue(key, value);
	}

	public Set<Map.Entry<K, V>> entrySet() {
		Set mapEntries = new LinkedHashSet();
		// The listing order is localVar then fields, the reverse of the switch order, and values
		// and getKeys follow the same order.
		mapEntries.add(new AbstractMap.SimpleEntry("localVar", this.localVar));
		mapEntries.add(new AbstractMap.SimpleEntry("fields", this.fields));
		mapEntries.addAll(super.entrySet());
		return mapEntries;
	}

	public boolean containsKey(Object key) {
		String fieldName = (String)key;
		switch (fieldName){
			case "fields":
			case "localVar":
            return true;
		}
		return super.containsKey(fieldName);
	}

	public Collection<V> values() {
		List values = new ArrayList();
		values.add(this.localVar);
		values.add(this.fields);
		values.addAll(super.values());
		return values;
	}

	public int size() {
		// Both field keys count whether or not they hold null, so an otherwise empty map reports
		// size 2.
		return super.size()+2;
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public V remove(Object key) {
		String fieldName = (String)key;
		// The freeze check comes first, so a frozen map rejects every removal; the two field keys
		// can never be removed.
		this.validateFreezeStatus();
		switch (fieldName){
			case "fields":
			     throw new UnsupportedOperationException();
			case "localVar":
			     throw new UnsupportedOperationException();
		}
		return super.remove(fieldName);
	}
	public K[] getKeys(){
		Set mapKeys = new LinkedHashSet();
		mapKeys.add("localVar");
		mapKeys.add("fields");
		mapKeys.addAll(super.keySet());
		// The result is a String array cast to K[], field keys first and then the inherited keys.
		return (K[])mapKeys.toArray(new String[mapKeys.size()]);
	}

	public $value$LocalLocks(BType type) {
		super(type);
	}

	public static void $init(Strand strand, MapValue $self) {
		LocalLocks__init_(strand, $self);
	}
}
