/*
 * A map value that holds five keys in Java fields, four strings and the primitive boolean
 * "isUnnamed", and any other key in the inherited map storage. The map key "org" is backed by the
 * field org_2, so the key and the field name differ. Keyed operations switch on the key string,
 * serve the five field keys directly and pass the rest to the superclass. The static initializer
 * seeds the five keys through MapUtils.handleMapStore and follows the strand's suspend and resume
 * protocol.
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
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ModuleID<K,V> extends MapValueImpl<K,V> implements MapValue<K,V>{

    String org_2;
    String name;
    String modVersion;
    boolean isUnnamed;
    String sourceFilename;

    /**
     * A cancelled strand aborts with an error first; on resume the saved frame restores result,
     * self, the ten temporaries and state, so state 0 work runs only on a fresh call.
     */
    public static Object ModuleID__init_(Strand strand, MapValue $self){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These temporaries are only initialised, copied into a saved frame and restored from it;
        // the state 0 path does not read them.
        String temp2 = null;
        String temp4 = null;
        String temp5 = null;
        String temp7 = null;
        String temp8 = null;
        String temp10 = null;
        boolean flag11 = false;
        String temp13 = null;
        String temp14 = null;
        String temp16 = null;
        Object result = null;
        int state = 0;
        // restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame, so resumeIndex 1 reads frames[0] and ends at 0.
            ModuleID__init_Frame frame = (ModuleID__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$__self;
            temp2 = frame._2;
            temp4 = frame._4;
            temp5 = frame._5;
            temp7 = frame._7;
            temp8 = frame._8;
            temp10 = frame._10;
            flag11 = frame._11;
            temp13 = frame._13;
            temp14 = frame._14;
            temp16 = frame._16;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Each of the five keys gets a default, with false for "isUnnamed"; the stores
                // happen only in state 0, so a call resumed in states 1 to 3 skips them.
                MapUtils.handleMapStore($self, "org", "");
                MapUtils.handleMapStore($self, "name", "");
                MapUtils.handleMapStore($self, "modVersion", "");
                MapUtils.handleMapStore($self, "isUnnamed", false);
                MapUtils.handleMapStore($self, "sourceFilename", "");
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            // Any state other than 0 to 3 copies the result, self, the temporaries and the state
            // into a new frame so a later resume can restore them.
            default:
                // save the frame so the strand can resume here later
                ModuleID__init_Frame frame = new ModuleID__init_Frame();
                frame._1 = result;
                frame.$__self = $self;
                frame._2 = temp2;
                frame._4 = temp4;
                frame._5 = temp5;
                frame._7 = temp7;
                frame._8 = temp8;
                frame._10 = temp10;
                frame._11 = flag11;
                frame._13 = temp13;
                frame._14 = temp14;
                frame._16 = temp16;
                frame.state = state;
                // The frame is stored at the current resumeIndex, which is then incremented, the
                // reverse of the pop above.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

	public V get(Object key) {
		// A non-String key fails this cast, and a null key makes the string switch throw.
		String fieldName = (String)key;
		switch (fieldName){
			case "sourceFilename":
			    return (V)this.sourceFilename;
			case "isUnnamed":
			    // The primitive field is boxed to Boolean so it can be returned as V.
			    return (V)(Boolean) this.isUnnamed;
			case "org":
			    return (V)this.org_2;
			case "name":
			    return (V)this.name;
			case "modVersion":
			    return (V)this.modVersion;
		}
		return super.get(fieldName);
	}

	protected V putValue(K key, V value) {
		switch((String)key) {
			case "sourceFilename":
				String oldSourceFilename = this.sourceFilename;
				// Each string key requires a String value, or the cast fails before the field
				// changes.
				this.sourceFilename = (String)value;
				return (V)oldSourceFilename;
			case "isUnnamed":
				Boolean oldIsUnnamed = this.isUnnamed;
				// The Boolean cast followed by unboxing means a value that is not a Boolean, or a
				// null, throws and leaves isUnnamed unchanged; the old value is boxed for the
				// return.
				this.isUnnamed = (Boolean)value;
				return (V)oldIsUnnamed;
			case "org":
				String oldOrg = this.org_2;
				this.org_2 = (String)value;
				return (V)oldOrg;
			case "name":
				String oldName = this.name;
				this.name = (String)value;
				return (V)oldName;
			case "modVersion":
				String oldModVersion = this.modVersion;
				this.modVersion = (String)value;
				return (V)oldModVersion;
		}

		return super.putValue(key, value);
	}

	public Set<Map.Entry<K, V>> entrySet() {
		Set mapEntries = new LinkedHashSet();
		// Entries appear as org, name, modVersion, isUnnamed, sourceFilename, then inherited
		// entries; the "org" entry reads org_2, and isUnnamed is boxed when the entry is built.
		mapEntries.add(new AbstractMap.SimpleEntry("org", this.org_2));
		mapEntries.add(new AbstractMap.SimpleEntry("name", this.name));
		mapEntries.add(new AbstractMap.SimpleEntry("modVersion", this.modVersion));
		mapEntries.add(new AbstractMap.SimpleEntry("isUnnamed", this.isUnnamed));
		mapEntries.add(new AbstractMap.SimpleEntry("sourceFilename", this.sourceFilename));
		mapEntries.addAll(super.entrySet());
		return mapEntries;
	}

	public boolean containsKey(Object key) {
		String fieldName = (String)key;
		switch (fieldName){
			case "sourceFilename":
			case "isUnnamed":
			case "org":
			case "name":
			case "modVersion":
            return true;
		}
		return super.containsKey(fieldName);
	}

	public Collection<V> values() {
		List values = new ArrayList();
		values.add(this.org_2);
		values.add(this.name);
		values.add(this.modVersion);
		values.add(this.isUnnamed);
		values.add(this.sourceFilename);
		values.addAll(super.values());
		return values;
	}

	public int size() {
		// All five field keys always count, so an otherwise empty map reports size 5.
		return super.size() + 5;
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public V remove(Object key) {
		String fieldName = (String)key;
		// Freeze status is checked before the switch, so a frozen map throws for any key; the five
		// field keys can never be removed.
		this.validateFreezeStatus();
		switch (fieldName){
			case "sourceFilename":
			     throw new UnsupportedOperationException();
			case "isUnnamed":
			     throw new UnsupportedOperationException();
			case "org":
			     throw new UnsupportedOperationException();
			case "name":
			     throw new UnsupportedOperationException();
			case "modVersion":
			     throw new UnsupportedOperationException();
		}
		return super.remove(fieldName);
	}
	public K[] getKeys(){
		Set mapKeys = new LinkedHashSet();
		mapKeys.add("org");
		mapKeys.add("name");
		mapKeys.add("modVersion");
		mapKeys.add("isUnnamed");
		mapKeys.add("sourceFilename");
		mapKeys.addAll(super.keySet());
		// The keys come back as a String array cast to K[], in the same order as entrySet and
		// values.
		return (K[])mapKeys.toArray(new String[mapKeys.size()]);
	}

	public $value$ModuleID(BType type) {
		super(type);
	}

	/**
	 * Delegates to the state machine above with its initial state, which seeds the defaults on a
	 * fresh strand.
	 */
	public static void $init(Strand strand, MapValue $self) {
		ModuleID__init_(strand, $self);
	}
}
