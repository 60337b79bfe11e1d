// Stand-in for Forge's IForgeRegistry: entries by registry name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<T> {
	void register(T value);

	@SuppressWarnings("unchecked")
	void registerAll(T... values);

	T getValue(ResourceLocation name);

	static <T> IForgeRegistry<T> create(Function<T, ResourceLocation> nameOf) {
		Map<ResourceLocation, T> entries = new LinkedHashMap<>();
		return new IForgeRegistry<T>() {
			@Override
			public void register(T value) {
				// A value whose name is null is stored under a null key in this stub, unlike
				// Forge, which rejects a null registry name.
				entries.put(nameOf.apply(value), value);
			}

			@Override
			@SafeVarargs
			public final void registerAll(T... values) {
				for (T v : values)
					register(v);
			}

			@Override
			public T getValue(ResourceLocation name) {
				return entries.get(name);
			}
		};
	}
}
