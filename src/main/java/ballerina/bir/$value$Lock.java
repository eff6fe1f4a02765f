/*
 * A map value that stores the keys "pos", "kind" and "lockBB" in Java fields and any other key in
 * the inherited map storage. Lookup, store, membership and removal switch on the key string, serve
 * the three field keys directly and pass other keys to the superclass. Entry, value and key
 * listings all start with pos, kind and lockBB, then the inherited contents. The static
 * initializer follows the strand's suspend and resume protocol.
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

public class $value$Lock<K,V> extends MapValueImpl<K,V> implements MapValue<K,V>{

    MapValue pos;
    Object kind;
    MapValue lockBB;

    /**
     * A cancelled strand aborts with an error; if resumeIndex is positive, the saved frame
     * replaces the fresh result, self and state before the switch runs.
     */
    public static Object Lock__init_(Strand strand, MapValue $self){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame, so resumeIndex 1 reads frames[0] and ends at 0.
            Lock__init_Frame frame = (Lock__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only state 0 clears the result; states 1 to 3 return the restored result
                // unchanged, and any other state is saved as a frame for a later resume.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // save the frame so the strand can resume here later
                Lock__init_Frame frame = new Lock__init_Frame();
                frame._1 = result;
                frame.$__self = $self;
                frame.state = state;
                // The frame goes into the slot at resumeIndex before the index is incremented, the
                // reverse of the pop above.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

	public V get(Object key) {
		// A non-String key fails this cast and a null key makes the switch throw before any field
		// or superclass lookup.
		String fieldName = (String)key;
		switch (fieldName){
			case "lockBB":
			    return (V)this.lockBB;
			case "pos":
			    return (V)this.pos;
			case "kind":
			    return (V)this.kind;
		}
		return super.get(fieldName);
	}

	protected V putValue(K key, V value) {
		switch((String)key) {
			case "lockBB":
				MapValue oldLockBB = this.lockBB;
				// "lockBB" and "pos" accept only MapValue instances, so any other value fails the
				// cast and leaves the field unchanged; "kind" takes any object.
				this.lockBB = (MapValue)value;
				return (V)oldLockBB;
			case "pos":
				MapValue oldPos = this.pos;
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
		// The listing order pos, kind, lockBB differs from the switch order, and values and
		// getKeys repeat this listing order.
		mapEntries.add(new AbstractMap.SimpleEntry("pos", this.pos));
		mapEntries.add(new AbstractMap.SimpleEntry("kind", this.kind));
		mapEntries.add(new AbstractMap.SimpleEntry("lockBB", this.lockBB));
		Set parentEntries = super.entrySet();
		mapEntries.addAll(parentEntries);
		return mapEntries;
	}

	public boolean containsKey(Object key) {
		String fieldName = (String)key;
		switch (fieldName){
			case "lockBB":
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
		values.add(this.lockBB);
		Collection superValues = super.values();
		values.addAll(superValues);
		return values;
	}

	public int size() {
		int superSize = super.size();
		// The three field keys always count, even as nulls, so with four inherited keys the size
		// is 7.
		return superSize+3;
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public V remove(Object key) {
		String fieldName = (String)key;
		// Freeze status is validated before the switch, so a frozen map throws for every key; pos,
		// kind and lockBB can never be removed.
		this.validateFreezeStatus();
		switch (fieldName){
			case "lockBB":
			     throw new UnsupportedOperationException();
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
		mapKeys.add("lockBB");
		Set parentKeys = super.keySet();
		mapKeys.addAll(parentKeys);
		// The String array is cast to K[], field keys first and inherited keys after.
		return (K[])mapKeys.toArray(new String[mapKeys.size()]);
	}

	public $value$Lock(BType type) {
		super(type);
	}

	public static void $init(Strand strand, MapValue $self) {
		Lock__init_(strand, $self);
	}
}
