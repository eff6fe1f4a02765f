/*
 * A map value that keeps five keys, "pos", "kind", "lhsOp", "rhsOp" and "typeVal", in Java fields
 * and any other key in the inherited map storage. Every keyed operation switches on the key
 * string, serves the five field keys itself and passes the rest to the superclass. The entry,
 * value and key listings share one order, the five fields first and then the inherited contents.
 * The static initializer follows the strand's suspend and resume protocol.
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

public class $value$IsLike<K,V> extends MapValueImpl<K,V> implements MapValue<K,V>{

    MapValue pos;
    Object kind;
    MapValue lhsOp;
    MapValue rhsOp;
    Object typeVal;

    /**
     * A cancelled strand aborts with an error first; on resume the frame at the top of
     * strand.frames restores result, self and state before the state switch runs.
     */
    public static Object IsLike__init_(Strand strand, MapValue $self){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            IsLike__init_Frame frame = (IsLike__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only a fresh entry in state 0 clears the result; states 1 to 3 return the
                // restored result unchanged, and any other state is pushed back as a frame.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // save the frame so the strand can resume here later
                IsLike__init_Frame frame = new IsLike__init_Frame();
                frame._1 = result;
                frame.$__self = $self;
                frame.state = state;
                // Post-increment stores the frame at the current index, the mirror of the pop
                // above, so a later resume reads it back from the same slot.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

	public V get(Object key) {
		// A non-String key fails this cast and a null key makes the switch throw; neither reaches
		// the superclass.
		String fieldName = (String)key;
		switch (fieldName){
			case "typeVal":
			    return (V)this.typeVal;
			case "pos":
			    return (V)this.pos;
			case "kind":
			    return (V)this.kind;
			case "lhsOp":
			    return (V)this.lhsOp;
			case "rhsOp":
			    return (V)this.rhsOp;
		}
		return super.get(fieldName);
	}

	protected V putValue(K key, V value) {
		switch((String)key) {
			case "typeVal":
				Object oldTypeVal = this.typeVal;
				this.typeVal = value;
				return (V)oldTypeVal;
			case "pos":
				MapValue oldPos = this.pos;
				// "pos", "lhsOp" and "rhsOp" must hold MapValue instances or the cast throws
				// before the field changes; "kind" and "typeVal" accept any object.
				this.pos = (MapValue)value;
				return (V)oldPos;
			case "kind":
				Object oldKind = this.kind;
				this.kind = value;
				return (V)oldKind;
			case "lhsOp":
				MapValue oldLhsOp = this.lhsOp;
				this.lhsOp = (MapValue)value;
				return (V)oldLhsOp;
			case "rhsOp":
				MapValue oldRhsOp = this.rhsOp;
				this.rhsOp = (MapValue)value;
				return (V)oldRhsOp;
		}

		return super.putValue(key, value);
	}

	public Set<Map.Entry<K, V>> entrySet() {
		Set mapEntries = new LinkedHashSet();
		// The listing order is pos, kind, lhsOp, rhsOp, typeVal, which differs from the switch
		// order in get and putValue; values and getKeys use the same listing order.
		mapEntries.add(new AbstractMap.SimpleEntry("pos", this.pos));
		mapEntries.add(new AbstractMap.SimpleEntry("kind", this.kind));
		mapEntries.add(new AbstractMap.SimpleEntry("lhsOp", this.lhsOp));
		mapEntries.add(new AbstractMap.SimpleEntry("rhsOp", this.rhsOp));
		mapEntries.add(new AbstractMap.SimpleEntry("typeVal", this.typeVal));
		mapEntries.addAll(super.entrySet());
		return mapEntries;
	}

	public boolean containsKey(Object key) {
		String fieldName = (String)key;
		switch (fieldName){
			case "typeVal":
			case "pos":
			case "kind":
			case "lhsOp":
			case "rhsOp":
			return true;
		}
		return super.containsKey(fieldName);
	}

	public Collection<V> values() {
		List values = new ArrayList();
		values.add(this.pos);
		values.add(this.kind);
		values.add(this.lhsOp);
		values.add(this.rhsOp);
		values.add(this.typeVal);
		values.addAll(super.values());
		return values;
	}

	public int size() {
		// The five field keys always count, null or not, so with two inherited keys the size is 7.
		return super.size() + 5;
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public V remove(Object key) {
		String fieldName = (String)key;
		// Freeze status is checked before the switch, so a frozen map throws even for inherited
		// keys; the field keys always throw.
		this.validateFreezeStatus();
		switch (fieldName){
			case "typeVal":
			     throw new UnsupportedOperationException();
			case "pos":
			     throw new UnsupportedOperationException();
			case "kind":
			     throw new UnsupportedOperationException();
			case "lhsOp":
			     throw new UnsupportedOperationException();
			case "rhsOp":
			     throw new UnsupportedOperationException();
		}
		return super.remove(fieldName);
	}
	public K[] getKeys() {
		Set mapKeys = new LinkedHashSet();
		mapKeys.add("pos");
		mapKeys.add("kind");
		mapKeys.add("lhsOp");
		mapKeys.add("rhsOp");
		mapKeys.add("typeVal");
		mapKeys.addAll(super.keySet());
		return (K[])mapKeys.toArray(new String[mapKeys.size()]);
	}

	public $value$IsLike(BType type) {
		super(type);
	}

	public static void $init(Strand strand, MapValue $self) {
		IsLike__init_(strand, $self);
	}
}
