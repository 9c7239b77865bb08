/*
 * Maps each of the nine primitive classes, void included, to its wrapper and back, in two fixed
 * lookup tables built once at class load. toWrapper uses the first table to turn a primitive class
 * into its wrapper.
 */
package reflect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 原始类型
 */
public final class PrimitiveTypes {
	
	public static final Map<Class<?>, Class<?>> wrapperByPrimitive;
	public static final Map<Class<?>, Class<?>> primitiveByWrapper;
	
	static {
		Map<Class<?>,Class<?>> wrappers = new LinkedHashMap<>(16);
		Map<Class<?>,Class<?>> primitives = new LinkedHashMap<>(16);
		
		wrappers.put(boolean.class, Boolean.class);
		primitives.put(Boolean.class, boolean.class);
		
		wrappers.put(byte.class, Byte.class);
		primitives.put(Byte.class, byte.class);
		
		wrappers.put(char.class, Character.class);
		primitives.put(Character.class, char.class);
		
		wrappers.put(double.class, Double.class);
		primitives.put(Double.class, double.class);
		
		wrappers.put(float.class, Float.class);
		primitives.put(Float.class, float.class);
		
		wrappers.put(int.class, Integer.class);
		primitives.put(Integer.class, int.class);
		
		wrappers.put(long.class, Long.class);
		primitives.put(Long.class, long.class);
		
		wrappers.put(short.class, Short.class);
		primitives.put(Short.class, short.class);
		
		wrappers.put(void.class, Void.class);
		primitives.put(Void.class, void.class);
		
		// Only these read-only views are kept; the backing maps are locals, so the tables cannot
		// change after load.
		wrapperByPrimitive = Collections.unmodifiableMap(wrappers);
		primitiveByWrapper = Collections.unmodifiableMap(primitives);
	}
	
	
	@SuppressWarnings("unchecked")
	public static <T> Class<T> toWrapper(Class<T> cls) {
		Objects.requireNonNull(cls);
		Class<?> c = wrapperByPrimitive.get(cls);
		// Classes that are not keys come back unchanged: int.class gives Integer.class, while
		// String.class gives String.class; a null argument throws before the lookup.
		return  (Class<T>) ( c != null ? c : cls);
	}

}
