// Stand-in for Minecraft's ServerPlayer: a player on the server, with the Player that its own client sees.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final Player client;

    public ServerPlayer(String name, Level level, double x, double y, double z) {
        super(name, level, x, y, z);
        client = new Player(name, new Level(true), x, y, z);
    }
}
