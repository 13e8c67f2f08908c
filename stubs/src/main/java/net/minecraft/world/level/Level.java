// Stand-in for Minecraft's Level: one side's world and its players; sounds show on standard output.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    private static final RegistryAccess REGISTRIES = new RegistryAccess();
    public final List<Player> players = new CopyOnWriteArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public RegistryAccess registryAccess() { return REGISTRIES; }

    public Player getPlayerByUUID(UUID uuid) {
        for (Player player : players) if (player.getUUID().equals(uuid)) return player;
        return null;
    }

    /**
     * Only prints: the excluded player, source and position decide nothing here, unlike Minecraft,
     * which sends the sound to nearby players other than the excluded one.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound.location() + " volume " + volume + " pitch " + pitch + " at " + pos);
    }

    public void playLocalSound(Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("local sound " + sound.location() + " volume " + volume + " pitch " + pitch + " for " + entity.name);
    }
}
