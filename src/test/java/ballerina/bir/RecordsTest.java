/*
 * Checks that every generated record class keeps its map view in step with its declared fields,
 * both as created and after each field is given a new value. recordClasses finds the classes in
 * the compiled output, create builds one of each through the type table and Bir.record, and
 * fitting finds a value that each field accepts. The test then compares getKeys, size, entrySet,
 * values and get, and checks that declared fields refuse removal while an extra key can be added
 * and removed.
 */
package ballerina.bir;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SuppressWarnings("unchecked")
class RecordsTest {

    /**
     * Finds the main classes folder by swapping "test-classes" for "classes" in the test code's
     * location, then keeps each "$value$" class that extends MapValueImpl.
     */
    static List<Class<?>> recordClasses() throws ClassNotFoundException {
        File dir = new File(RecordsTest.class.getProtectionDomain().getCodeSource().getLocation().getPath()
                .replace("test-classes", "classes"), "ballerina/bir");
        List<Class<?>> classes = new ArrayList<>();
        for (String file : dir.list()) {
            if (file.startsWith("$value$") && file.endsWith(".class")) {
                // Dropping the last six characters removes ".class", so "$value$Foo.class" loads
                // as ballerina.bir.$value$Foo.
                Class<?> c = Class.forName("ballerina.bir." + file.substring(0, file.length() - 6));
                if (MapValueImpl.class.isAssignableFrom(c)) {
                    classes.add(c);
                }
            }
        }
        return classes;
    }

    static MapValue<String, Object> create(Strand strand, Class<?> c) throws Exception {
        // Turns the class name back into the type's name, so "$value$_anonType_3" gives
        // "$anonType$3" and reads the static field "$type$$anonType$3".
        String name = c.getSimpleName().substring("$value$".length()).replace('_', '$');
        BType type = (BType) ___init.class.getField("$type$" + name).get(null);
        return Bir.record(strand, (MapValue) c.getConstructor(BType.class).newInstance(type), name);
    }

    // A value of another kind for each try, so that one of them fits the field's Java type; each
    // differs from the values tried for the other keys.
    static Object fitting(MapValue<String, Object> record, String key, Object old) {
        MapValue<String, Object> map = new MapValueImpl<>(BTypes.typeAny);
        map.put("key", key);
        ArrayValueImpl array = new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), -1L);
        array.add(0, key);
        // The boolean is the opposite of the old value when that is a Boolean, so the store always
        // changes the field.
        Object[] tries = {"changed " + key, (long) key.hashCode(), map, array,
                old instanceof Boolean ? !(Boolean) old : true};
        for (Object value : tries) {
            try {
                record.put(key, value);
                return value;
            } catch (ClassCastException e) {
                // A store that throws must leave the field's old value in place.
                assertEquals(old, record.get(key), key + " keeps its value after a refused store");
            }
        }
        // Reached only when all five tries are refused.
        throw new AssertionError("no value fits " + key);
    }

    @Test
    void everyRecordKeepsItsDeclaredFieldsInStep() throws Exception {
        Strand strand = new Strand();
        List<Class<?>> classes = recordClasses();
        // Fixed count of record classes, so adding or dropping a record type in the module changes
        // it.
        assertEquals(84, classes.size());
        for (Class<?> c : classes) {
            MapValue<String, Object> record = create(strand, c);
            String name = c.getSimpleName();
            List<String> keys = Arrays.asList(record.getKeys());
            assertEquals(keys.size(), record.size(), name);
            // Entries must come in the same order as getKeys.
            assertEquals(keys, record.entrySet().stream().map(Map.Entry::getKey).collect(Collectors.toList()), name);
            List<Object> values = new ArrayList<>(record.values());
            assertEquals(keys.size(), values.size(), name);
            for (int i = 0; i < keys.size(); i++) {
                assertTrue(record.containsKey(keys.get(i)), name + "." + keys.get(i));
                // values() must follow the same key order as getKeys.
                assertEquals(record.get(keys.get(i)), values.get(i), name + "." + keys.get(i));
            }
            Map<String, Object> stored = new java.util.LinkedHashMap<>();
            for (String key : keys) {
                stored.put(key, fitting(record, key, record.get(key)));
            }
            // After every field is replaced, both views must print exactly like an
            // insertion-ordered map of the stored values.
            assertEquals(stored.values().toString(), record.values().toString(), name);
            assertEquals(stored.entrySet().toString(), record.entrySet().toString(), name);
            for (String key : keys) {
                assertEquals(stored.get(key), record.get(key), name + "." + key);
                // Declared fields can be changed but not removed.
                assertThrows(UnsupportedOperationException.class, () -> record.remove(key), name + "." + key);
            }
            assertThrows(UnsupportedOperationException.class, record::clear, name);
            // A key that is not declared is accepted, counted in size, and can be removed again,
            // giving back its value.
            record.put("extra", 1L);
            assertEquals(keys.size() + 1, record.size(), name);
            assertEquals(1L, record.remove("extra"), name);
        }
    }
}
