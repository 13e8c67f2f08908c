// Stand-in for DataFixerUpper's Codec: constants only, nothing is saved here.
package com.mojang.serialization;

public class Codec<A> {
    public static final Codec<Integer> INT = new Codec<>();
    public static final Codec<String> STRING = new Codec<>();
}
