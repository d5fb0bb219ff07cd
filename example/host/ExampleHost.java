// Example host: plays the game's part for the mod on the stand-in in stubs/, driven by lines on standard input.
package host;

import com.evsafen.EvsaFen;
import com.evsafen.data.OneBlockSavedData;
import com.evsafen.entity.AirdropCrateEntity;
import com.evsafen.entity.ModEntities;
import com.evsafen.handler.OneBlockHandler;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** Loads the mod as a single-player client does, opens the world and logs in one op player. */
public class ExampleHost {
    private static final String HELP = "Komutlar: /<komut>, console <komut>, break [n], tick [n], give <eşya> [adet] [isim...], "
            + "tp <x> <y> <z>, relog, look, client [tip], quit";

    /**
     * Loads the mod on the client side before any server exists, so its registrations and event
     * handlers are in place when the world opens. The world directory is the first argument, or
     * "world" when none is given. One player, "Oyuncu", logs in at permission level 4.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.loadMod(EvsaFen.class, Dist.CLIENT);
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        server.start();
        ServerPlayer player = server.login("Oyuncu", 4);
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Input is read as UTF-8 so the Turkish item names and messages survive. The loop ends at
        // end of input or on a line that is "quit" once trimmed, and the server is stopped after
        // it in both cases.
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            // A RuntimeException from one line, such as a bad number or an unknown item, is
            // printed and the loop carries on. Checked exceptions thrown by run still leave main.
            try {
                run(server, player, line.trim());
            } catch (RuntimeException e) {
                System.out.println("Hata: " + e);
            }
        }
        server.stop();
    }

    /**
     * The first word picks the action. The lines "quit", "give" with no item and "tp" without
     * exactly three coordinates all fall through to the help text.
     */
    private static void run(MinecraftServer server, ServerPlayer player, String line) throws Exception {
        ServerLevel level = server.m_129783_();
        String[] w = line.split("\\s+");
        // The shared count comes from the second word only if that word is all digits. "tick 20"
        // gives 20, while "tick", "tick x" and "tick -5" all give 1. A digit string too large for
        // an int throws NumberFormatException, which main catches.
        int n = w.length > 1 && w[1].matches("\\d+") ? Integer.parseInt(w[1]) : 1;
        if (line.startsWith("/")) {
            // A slash command runs with the player as its source, so the player's own permission
            // level decides which commands exist for it.
            server.runCommand(new CommandSourceStack(level, player, player.getPermissionLevel()), line.substring(1));
        } else if (w[0].equals("console")) {
            // The source has no player and level 4, as a server console would. substring(7) cuts
            // off the word "console", so "console evsafen info" runs "evsafen info".
            server.runCommand(new CommandSourceStack(level, null, 4), line.substring(7).trim());
        } else if (w[0].equals("break")) {
            // The OneBlock position is read again on every pass, so each break hits the block at
            // the current saved position.
            for (int i = 0; i < n; i++) player.destroyBlock(OneBlockSavedData.get(level).getOneBlockPos());
        } else if (w[0].equals("tick")) {
            for (int i = 0; i < n; i++) server.tick();
        } else if (w[0].equals("give") && w.length > 1) {
            // Item.byId returning null becomes an exception with the unknown name, which main then
            // prints.
            Item item = Item.byId(w[1]);
            if (item == null) throw new IllegalArgumentException("Bilinmeyen eşya " + w[1]);
            ItemStack stack = new ItemStack(item, w.length > 2 && w[2].matches("\\d+") ? Integer.parseInt(w[2]) : 1);
            // The name starts at word 3 when a count was given, otherwise at word 2. For "give
            // diamond 5 Big Gem" the split limit of 4 yields ["give","diamond","5","Big Gem"], so
            // the name keeps its inner space.
            int nameAt = w.length > 2 && w[2].matches("\\d+") ? 3 : 2;
            if (w.length > nameAt) {
                String[] all = line.split("\\s+", nameAt + 1);
                stack.m_41714_(Component.m_237113_(all[nameAt]));
            }
            if (player.m_21205_().m_41619_()) player.m_150109_().m_6836_(0, stack);
            else player.m_150109_().m_36054_(stack);
        } else if (w[0].equals("tp") && w.length == 4) {
            // Any coordinate that is not a number throws NumberFormatException, which is reported
            // by main.
            player.m_8999_(level, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), 0, 0);
        } else if (w[0].equals("relog")) {
            // The same player object logs out and back in, so the mod's login handling runs again
            // on it.
            server.logout(player);
            server.login(player);
        } else if (w[0].equals("look")) {
            look(level, player);
        } else if (w[0].equals("client")) {
            // Unlike the shared count, this number is parsed without a digit check, so "client x"
            // throws.
            client(level, w.length > 1 ? Integer.parseInt(w[1]) : 1);
        } else {
            System.out.println(HELP);
        }
    }

    /**
     * Prints the OneBlock and the block below it first. It then prints every other stored block
     * whose x, y and z are each within 12 of the OneBlock, a 25 by 25 by 25 cube. A block entity,
     * when m_7702_ returns one, is printed after its block.
     */
    private static void look(ServerLevel level, ServerPlayer player) {
        BlockPos pos = OneBlockSavedData.get(level).getOneBlockPos();
        System.out.println("OneBlock " + pos.m_123344_() + ": " + level.m_8055_(pos) + " on " + level.m_8055_(pos.m_7495_()));
        level.getBlocks().forEach((p, state) -> {
            if (!p.equals(pos) && !p.equals(pos.m_7495_()) && Math.abs(p.m_123341_() - pos.m_123341_()) <= 12
                    && Math.abs(p.m_123343_() - pos.m_123343_()) <= 12 && Math.abs(p.m_123342_() - pos.m_123342_()) <= 12) {
                Object chest = level.m_7702_(p);
                System.out.println("  " + p.m_123344_() + ": " + state + (chest != null ? " " + chest : ""));
            }
        });
        level.getEntities().forEach(e -> System.out.println("  entity " + e));
        System.out.println("Bar: " + OneBlockHandler.getBossBar());
        System.out.println(player.getName() + String.format(" at %.1f %.1f %.1f", player.m_20185_(), player.m_20186_(), player.m_20189_())
                + " inventory " + player.m_150109_());
    }

    @SuppressWarnings("unchecked")
    private static void client(ServerLevel level, int type) {
        // Opens the create-world screen at 427 by 240 and prints each of its widgets. It then
        // builds the renderer registered for the airdrop crate type and draws one crate of the
        // given type at height 100. The renderer writes its output to standard output as
        // "[render]" lines.
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.setScreen(new CreateWorldScreen(), 427, 240);
        minecraft.getScreen().children().forEach(widget -> System.out.println("[screen] " + widget));
        EntityRendererProvider<AirdropCrateEntity> provider =
                (EntityRendererProvider<AirdropCrateEntity>) minecraft.renderers.get(ModEntities.AIRDROP_CRATE.get());
        EntityRenderer<AirdropCrateEntity> renderer = provider.create(new EntityRendererProvider.Context());
        renderer.m_7392_(new AirdropCrateEntity(level, 0, 100, 0, type), 0, 0, new PoseStack(), new MultiBufferSource() { }, 15728880);
    }
}
