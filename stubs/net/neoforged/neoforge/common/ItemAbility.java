// Stand-in for NeoForge's ItemAbility: a named action that a tool may perform.
package net.neoforged.neoforge.common;

public record ItemAbility(String name) {
    @Override
    public String toString() {
        return name;
    }
}
