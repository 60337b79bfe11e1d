// Stand-in for Forge's EventBus: an object registers its instance handlers, a class its static ones.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object[]> handlers = new ArrayList<>();

	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method m : type.getMethods())
			if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass)
				handlers.add(new Object[] { isClass ? null : target, m });
	}

	/** Calls each handler whose parameter type (and type argument, for a generic event) fits. */
	public boolean post(Event event) {
		// Handlers run in the order they were registered, whereas Forge runs them in priority
		// order.
		for (Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[1];
			Type param = m.getGenericParameterTypes()[0];
			if (!m.getParameterTypes()[0].isInstance(event) || param instanceof ParameterizedType
					&& !((ParameterizedType) param).getActualTypeArguments()[0].equals(event.getGenericType()))
				continue;
			try {
				m.invoke(h[0], event);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// This always returns false, whereas Forge returns whether the event was cancelled; this
		// stub has no cancelling.
		return false;
	}
}
