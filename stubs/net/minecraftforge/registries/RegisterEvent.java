// Stand-in for Forge 1.20.1, not the real loader.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted once on each mod bus: every DeferredRegister on it fills its entries. */
public class RegisterEvent extends Event {
}
