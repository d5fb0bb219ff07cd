// Stand-in for Forge 1.20.1, not the real loader.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An instance subscribes its @SubscribeEvent instance methods, a Class its static ones. */
    void register(Object target);

    /** Calls the listeners of the event's type; true when the event ends cancelled. */
    boolean post(Event event);
}
