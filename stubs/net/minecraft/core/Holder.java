// Stand-in for the game's registry holder: answers tag membership for its value.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public final class Holder<T> {
    private final Set<TagKey<T>> tags;

    public Holder(Set<TagKey<T>> tags) {
        this.tags = tags;
    }

    public boolean is(TagKey<T> tag) {
        return tags.contains(tag);
    }
}
