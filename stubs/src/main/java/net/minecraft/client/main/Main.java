// Stand-in for starting the game with Fabric Loader: loads the mod that fabric.mod.json names, then runs
// the players' actions read from standard input, one a line, until the input ends.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Main {
    private static final Level LEVEL = new Level(false);

    /**
     * Unlike the game's Main, this opens no window. It loads only the en_us language file into
     * Component.LANGUAGE, then replays text commands.
     */
    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject lang = read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        if (lang != null) lang.entrySet().forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // All main entrypoints run before any client one, and each class is built through its
        // no-argument constructor.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                // A command that throws a RuntimeException prints its message, and the loop goes
                // on to the next line.
                run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("cannot run '" + line.trim() + "': " + e.getMessage());
            }
        }
        // Ends the process as soon as input runs out, even while other threads are still running.
        System.exit(0);
    }

    // A JSON file on the classpath, or null where there is none.
    public static JsonObject read(String resource) {
        InputStream in = Main.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) return null;
        try (in) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object create(JsonElement entrypoint) throws Exception {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static void run(String[] words) throws InterruptedException {
        switch (words[0]) {
            case "join" -> LEVEL.players.add(new ServerPlayer(words[1], LEVEL, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            case "give" -> {
                Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(words[2]));
                if (item == null) throw new IllegalArgumentException("unknown item " + words[2]);
                player(words[1]).mainHand = new ItemStack(item);
            }
            case "hand" -> {
                Player from = player(words[1]);
                ItemStack stack = held(from);
                from.mainHand = null;
                player(words[2]).mainHand = stack;
            }
            case "enchant" -> held(player(words[1])).getEnchantments().set(LEVEL.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(words[2]))), Integer.parseInt(words[3]));
            case "crouch", "stand" -> player(words[1]).crouching = words[0].equals("crouch");
            case "use" -> {
                Player player = player(words[1]);
                ItemStack stack = held(player);
                if (player.getCooldowns().isOnCooldown(stack)) System.out.println(player.name + "'s " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " is on cooldown");
                else System.out.println(player.name + " used it: " + stack.getItem().use(LEVEL, player, InteractionHand.MAIN_HAND));
            }
            case "release" -> {
                Player player = player(words[1]);
                ItemStack stack = held(player);
                stack.getItem().releaseUsing(stack, LEVEL, player, 0);
            }
            case "leave" -> LEVEL.players.remove(player(words[1]));
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "look" -> {
                ServerPlayer player = player(words[1]);
                System.out.println(player.name + " looks at pitch " + player.getXRot() + ", yaw " + player.getYRot()
                        + " on the server; pitch " + player.client.getXRot() + ", yaw " + player.client.getYRot() + " on its client");
            }
            case "tab" -> System.out.println("tab " + words[1] + ": " + CreativeModeTabEvents.fill(Identifier.parse(words[1])).stream().map(BuiltInRegistries.ITEM::getKey).toList());
            default -> System.out.println("unknown command: " + words[0]);
        }
    }

    private static ServerPlayer player(String name) {
        for (Player player : LEVEL.players) if (player.name.equals(name)) return (ServerPlayer) player;
        throw new IllegalArgumentException("unknown player " + name);
    }

    private static ItemStack held(Player player) {
        if (player.mainHand == null) throw new IllegalArgumentException(player.name + " holds nothing");
        return player.mainHand;
    }
}
