// Stand-in for NeoForge's IEventBus, which fires no event here.
package net.neoforged.bus.api;

public interface IEventBus {
}
