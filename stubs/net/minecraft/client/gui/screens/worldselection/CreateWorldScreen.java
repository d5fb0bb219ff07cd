// Stand-in for Minecraft 1.20.1 (not served by any registry here): plain replacement, not the game's code.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CreateWorldScreen extends Screen {
    public CreateWorldScreen() { super(Component.m_237113_("Create New World")); }

    @Override
    protected void init() {
        addRenderableWidget(Button.m_253074_(Component.m_237113_("Create New World"), b -> { })
                .m_252987_(f_96543_ / 2 - 155, height - 28, 150, 20).m_253136_());
        addRenderableWidget(Button.m_253074_(Component.m_237113_("Cancel"), b -> { })
                .m_252987_(f_96543_ / 2 + 5, height - 28, 150, 20).m_253136_());
    }
}
