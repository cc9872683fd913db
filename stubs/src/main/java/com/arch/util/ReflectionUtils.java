// Stand-in for the missing com.arch framework: reads the generic types and fields of the application's classes.
package com.arch.util;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

public final class ReflectionUtils {

	private ReflectionUtils() {
	}

	@SuppressWarnings("unchecked")
	public static <T> Class<T> typeArgument(final Class<?> type, final int index) {
		Class<?> current = type;
		while (!(current.getGenericSuperclass() instanceof ParameterizedType)) {
			current = current.getSuperclass();
		}
		return (Class<T>) ((ParameterizedType) current.getGenericSuperclass()).getActualTypeArguments()[index];
	}

	public static Object value(final Object target, final String field) {
		try {
			final Field declared = target.getClass().getDeclaredField(field);
			declared.setAccessible(true);
			return declared.get(target);
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
	}

}
