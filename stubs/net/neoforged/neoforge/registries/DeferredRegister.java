// Stand-in for NeoForge's DeferredRegister: registers a mod's entries as "modid:name".
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.IEventBus;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String namespace;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<String, T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        entries.put(namespace + ":" + name, supplier);
        // The holder stays empty here, while NeoForge's resolves to the registered entry.
        return new DeferredHolder<>();
    }

    /** Registers every entry; NeoForge does it when the game fires its registry event on the bus. */
    public void register(IEventBus bus) {
        entries.forEach((id, supplier) -> registry.put(id, supplier.get()));
    }
}
