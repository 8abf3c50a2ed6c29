/*
 * Single shared holder of a per-class map from field name to reflected Field.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ReflectionCache {
    public final static ReflectionCache instance = new ReflectionCache();

    public final Map<Class, Map<String, Field>> fieldCache = new HashMap<Class, Map<String, Field>>();

}
