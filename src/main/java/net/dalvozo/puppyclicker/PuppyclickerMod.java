/*
 * Common entry point: on startup it logs, runs the load methods of the sound, tab, item and data
 * component holders in that order, and registers the camera tween payload type and codec for
 * server-to-client play packets. It also offers two static helpers, used by the clicker item and
 * the client receiver, that turn a target position into the pitch and yaw an entity needs to face
 * it from an anchor such as its eyes.
 */
package net.dalvozo.puppyclicker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.dalvozo.puppyclicker.data.PuppyclickerDataComponents;
import net.dalvozo.puppyclicker.init.PuppyclickerModItems;
import net.dalvozo.puppyclicker.init.PuppyclickerModSounds;
import net.dalvozo.puppyclicker.init.PuppyclickerModTabs;
import net.dalvozo.puppyclicker.packets.ClientboundTweenCameraPayload;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
public class PuppyclickerMod implements ModInitializer {

    /**
     * Shared logger; the client initializer and the data component holder also write through it.
     */
    public static final Logger LOGGER = LogManager.getLogger(PuppyclickerMod.class);

    /**
     * Namespace for the identifiers built by the sound and data component holders.
     */
    public static final String MODID = "puppyclicker";

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Puppy Clicker");

        PuppyclickerModSounds.load();
        PuppyclickerModTabs.load();
        PuppyclickerModItems.load();
        PuppyclickerDataComponents.load();

        // The payload type must be registered here before the server can send it or the client
        // receiver can decode it.
        PayloadTypeRegistry.clientboundPlay().register(
                ClientboundTweenCameraPayload.TYPE,
                ClientboundTweenCameraPayload.CODEC
        );

    }

    // Pitch the entity needs, from the given anchor, to look at the position.
    public static float getLookAtX(Entity entity, EntityAnchorArgument.Anchor anchor, Vec3 pos) {
        Vec3 from = anchor.apply(entity);
        double xd = pos.x - from.x;
        double yd = pos.y - from.y;
        double zd = pos.z - from.z;
        // Horizontal distance. Pitch is the angle of the height difference over it: a target 1 up
        // and 1 away gives atan2(1,1) = 45°, negated to -45 because negative pitch looks up.
        double sd = Math.sqrt(xd * xd + zd * zd);
        return Mth.wrapDegrees((float)(-(Mth.atan2(yd, sd) * 180.0F / (float)Math.PI)));
    }

    // Yaw the entity needs, from the given anchor, to look at the position.
    public static float getLookAtY(Entity entity, EntityAnchorArgument.Anchor anchor, Vec3 pos) {
        Vec3 from = anchor.apply(entity);
        double xd = pos.x - from.x;
        double zd = pos.z - from.z;
        // atan2(zd, xd) is measured from the +X axis, and subtracting 90 gives the game's yaw,
        // where 0 faces +Z. For example, a target straight along +Z gives atan2(1,0) = 90, minus
        // 90 = 0.
        return Mth.wrapDegrees((float)(Mth.atan2(zd, xd) * 180.0F / (float)Math.PI) - 90.0F);
    }

}
