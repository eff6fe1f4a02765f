/*
 * A record-like map value that keeps the keys "pos" and "kind" in two Java fields and every other
 * key in the inherited map storage. Lookup, store, membership and removal each switch on the key
 * string, handle the two field keys themselves and pass any other key to the superclass. Iteration
 * lists the two field entries first, then the inherited ones. The static initializer follows the
 * strand's suspend and resume protocol.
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

public class $value$Instruction<K,V> extends MapValueImpl<K,V> implements MapValue<K,V>{

    MapValue pos;
    Object kind;

    /**
     * A cancelled strand aborts with an error before any work; when resumeIndex is positive, the
     * saved frame supplies result, self and state in place of the fresh defaults.
     */
    public static Object Instruction__init_(Strand strand, MapValue $self){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame, so with resumeIndex 1 the frame comes from
            // frames[0] and resumeIndex ends at 0.
            Instruction__init_Frame frame = (Instruction__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // State 0 clears the result and falls through to the break; states 1 to 3 skip
                // that step and return whatever result the frame restored.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // save the frame so the strand can resume here later
                Instruction__init_Frame frame = new Instruction__init_Frame();
                frame._1 = result;
                frame.$__self = $self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

	public V get(Object key){
		// A key that is not a String fails this cast, and a null key makes the string switch
		// throw, before any lookup happens.
		String fieldName = (String)key;
		switch (fieldName){
			case "pos":
			    return (V)this.pos;
			case "kind":
			    return (V)this.kind;
		}
		return super.get(fieldName);
	}

	protected V putValue(K key, V value) {
		switch((String)key) {
			case "pos":
				MapValue oldPos = this.pos;
				// A value for "pos" that is not a MapValue fails the cast before the field
				// changes; "kind" accepts any object.
				this.pos = (MapValue)value;
				return (V)oldPos;
			case "kind":
				Object oldKind = this.kind;
				this.kind = value;
				return (V)oldKind;
		}

		return super.putValue(key, value);
	}

	public Set<Map.Entry<K, V>> entrySet() {
		Set mapEntries = new LinkedHashSet();
		mapEntries.add(new AbstractMap.SimpleEntry("pos", this.pos));
		mapEntries.add(new AbstractMap.SimpleEntry("kind", this.kind));
		mapEntries.addAll(super.entrySet());
		return mapEntries;
	}

	public boolean containsKey(Object key){
		String fieldName = (String)key;
		switch (fieldName){
			case "pos":
			case "kind":
            return true;
		}
		return super.containsKey(fieldName);
	}

	public Collection<V> values() {
		List values = new ArrayList();
		values.add(this.pos);
		values.add(this.kind);
		values.addAll(super.values());
		return values;
	}

	public int size() {
		int superSize = super.size();
		// Both field keys count even when their fields hold null, so with one inherited key the
		// size is 3.
		return superSize+2;
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public V remove(Object key){
		String fieldName = (String)key;
		// The freeze check runs before the switch, so a frozen map rejects every removal; the two
		// field keys can never be removed.
		this.validateFreezeStatus();
		switch (fieldName){
			case "pos":
			     throw new UnsupportedOperationException();
			case "kind":
			     throw new UnsupportedOperationException();
		}
		return super.remove(fieldName);
	}
	public K[] getKeys(){
		Set mapKeys = new LinkedHashSet();
		mapKeys.add("pos");
		mapKeys.add("kind");
		mapKeys.addAll(super.keySet());
		// The keys come back as a String array cast to K[], in the same order as entrySet and
		// values.
		return (K[])mapKeys.toArray(new String[mapKeys.size()]);
	}

	public $value$Instruction(BType type) {
		super(type);
	}

	public static void $init(Strand strand, MapValue $self) {
		Instruction__init_(strand, $self);
	}
}
