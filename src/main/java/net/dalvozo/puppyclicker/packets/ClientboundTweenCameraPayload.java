/*
 * Defines a network payload that carries a single Vec3 position under the
 * puppyclicker:tween_camera id. TYPE wraps that id, CODEC serialises the record, and type() hands
 * back TYPE.
 */
package net.dalvozo.puppyclicker.packets;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

public record ClientboundTweenCameraPayload(Vec3 pos) implements CustomPacketPayload {

	public static final Identifier TWEEN_CAMERA_PAYLOAD_ID = Identifier.fromNamespaceAndPath(
		"puppyclicker", "tween_camera");

	public static final CustomPacketPayload.Type<ClientboundTweenCameraPayload> TYPE =
		new CustomPacketPayload.Type<>(TWEEN_CAMERA_PAYLOAD_ID);

	/**
	 * Writes pos with Vec3.STREAM_CODEC and rebuilds the record through its constructor on read,
	 * so any new record component needs its own codec pair here.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundTweenCameraPayload> CODEC =
		StreamCodec.composite(
			Vec3.STREAM_CODEC,                          ClientboundTweenCameraPayload::pos,
			ClientboundTweenCameraPayload::new
		);

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
