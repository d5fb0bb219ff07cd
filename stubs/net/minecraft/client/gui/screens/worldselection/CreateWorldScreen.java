// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CreateWorldScreen extends Screen {
    public CreateWorldScreen() { super(Component.m_237113_("Create New World")); }
}
